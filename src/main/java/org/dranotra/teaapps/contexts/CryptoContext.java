package org.dranotra.teaapps.contexts;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Digests and signatures for templates.
 */
public class CryptoContext {

    /** The RFC 2104 HMAC (HmacSHA1) of the data's UTF-8 bytes under the key, Base64-encoded. */
    public String calculateRFC2104HMAC(String data, String key) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    public String md5Base64Digest(String signature) throws NoSuchAlgorithmException {
        return md5Base64Digest(signature, "UTF-8");
    }

    /** The Base64 form of the MD5 digest of the signature's bytes in the charset. */
    public String md5Base64Digest(String signature, String charsetName) throws NoSuchAlgorithmException {
        return Base64.getEncoder().encodeToString(md5Digest(signature.getBytes(Charset.forName(charsetName))));
    }

    public byte[] md5Digest(byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(bytes);
    }

    public String md5HexDigest(String signature) throws NoSuchAlgorithmException {
        return md5HexDigest(signature, "UTF-8");
    }

    /** The hexadecimal form of the MD5 digest of the signature's bytes in the charset. */
    public String md5HexDigest(String signature, String charsetName) throws NoSuchAlgorithmException {
        return HexFormat.of().formatHex(md5Digest(signature.getBytes(Charset.forName(charsetName))));
    }

    /** The SHA-1 digest of the bytes. */
    public byte[] shaDigest(byte[] bytes) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-1").digest(bytes);
    }
}
