package org.dranotra.teaapps.contexts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import java.util.stream.Collectors;

/**
 * Encodes and decodes strings, bytes, int arrays and serializable objects. Each decode undoes
 * its encode.
 */
public class EncodingContext {

    /** The Base64 form of the string's UTF-8 bytes. */
    public String encodeBase64(String str) {
        return encodeByteArray(str.getBytes(StandardCharsets.UTF_8));
    }

    public String decodeBase64(String str) {
        return new String(decodeByteArray(str), StandardCharsets.UTF_8);
    }

    /** The Base64 form of the bytes. */
    public String encodeByteArray(byte[] input) {
        return Base64.getEncoder().encodeToString(input);
    }

    public byte[] decodeByteArray(String input) {
        return Base64.getDecoder().decode(input);
    }

    /** The bytes in lower case hexadecimal, two digits a byte. */
    public String encodeHex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }

    public byte[] decodeHex(String str) {
        return HexFormat.of().parseHex(str);
    }

    /** The UTF-8 string whose bytes the hexadecimal gives. */
    public String decodeHexToString(String str) {
        return new String(decodeHex(str), StandardCharsets.UTF_8);
    }

    /** The ints in decimal, separated by commas. */
    public String encodeIntArray(int[] input) {
        return Arrays.stream(input).mapToObj(String::valueOf).collect(Collectors.joining(","));
    }

    public int[] decodeIntArray(String input) {
        return input.isEmpty() ? new int[0] : Arrays.stream(input.split(",")).mapToInt(Integer::parseInt).toArray();
    }

    /** The value in Java serialization. */
    public byte[] serialize(Serializable value) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        }
        return bytes.toByteArray();
    }

    public Object deserialize(byte[] rawBytes) throws IOException, ClassNotFoundException {
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(rawBytes))) {
            return in.readObject();
        }
    }

    public String serializeBase64(Serializable value) throws IOException {
        return encodeByteArray(serialize(value));
    }

    public Object deserializeBase64(String input) throws IOException, ClassNotFoundException {
        return deserialize(decodeByteArray(input));
    }
}
