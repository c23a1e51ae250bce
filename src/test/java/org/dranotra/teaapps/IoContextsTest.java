/*
 * Exercises the encoding, crypto, bean, file and HTTP contexts through Host. Encodings are checked
 * by round trips and fixed outputs, and digests against known values. The HTTP test runs a plain
 * server and a TLS server on free local ports; the TLS key is made by keytool at run time, and the
 * client trusts it only for the length of the test.
 */
package org.dranotra.teaapps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileAlreadyExistsException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.dranotra.teaapps.contexts.BeanContext;
import org.dranotra.teaapps.contexts.BeanContextException;
import org.dranotra.teaapps.contexts.CryptoContext;
import org.dranotra.teaapps.contexts.EncodingContext;
import org.dranotra.teaapps.contexts.FileSystemContext;
import org.dranotra.teaapps.contexts.HttpContext;
import org.dranotra.teaservlet.Application;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * EncodingContext, CryptoContext, BeanContext, FileSystemContext and HttpContext, served by
 * DefaultApplication.
 */
public class IoContextsTest {

    /**
     * A fresh directory for each test, deleted afterwards; it holds the test files and the key
     * store.
     */
    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    @Test
    public void eachDecodeUndoesItsEncode() throws Exception {
        Application encoding = Host.serve(EncodingContext.class);
        // é takes two bytes in UTF-8, so the input is six bytes and encodes to eight characters
        // with no padding; five bytes would have needed one '='.
        assertEquals("aMOpbGxv", Host.call(encoding, "encodeBase64", "h\u00e9llo"));
        assertEquals("h\u00e9llo", Host.call(encoding, "decodeBase64", "aMOpbGxv"));
        // Hex comes out lowercase, two digits a byte: -1 is ff, 16 is 10.
        assertEquals("00ff10", Host.call(encoding, "encodeHex", new byte[] {0, -1, 16}));
        assertArrayEquals(new byte[] {0, -1, 16}, (byte[]) Host.call(encoding, "decodeHex", "00FF10"));
        assertEquals("hi", Host.call(encoding, "decodeHexToString", "6869"));
        // Two bytes make three Base64 characters and one '=' of padding.
        assertEquals("AP8=", Host.call(encoding, "encodeByteArray", new byte[] {0, -1}));
        assertArrayEquals(new byte[] {0, -1}, (byte[]) Host.call(encoding, "decodeByteArray", "AP8="));
        assertEquals("1,-2,3", Host.call(encoding, "encodeIntArray", new int[] {1, -2, 3}));
        assertArrayEquals(new int[] {1, -2, 3}, (int[]) Host.call(encoding, "decodeIntArray", "1,-2,3"));
        // An empty string decodes to an empty array, not to one element.
        assertArrayEquals(new int[0], (int[]) Host.call(encoding, "decodeIntArray", ""));
        // An ArrayList is serializable and compares by content, so the round trip can be checked
        // with equals.
        ArrayList<String> list = new ArrayList<String>(List.of("a", "b"));
        assertEquals(list, Host.call(encoding, "deserialize", Host.call(encoding, "serialize", list)));
        assertEquals(list, Host.call(encoding, "deserializeBase64", Host.call(encoding, "serializeBase64", list)));
    }

    @Test
    public void digestsAndSignatures() throws Exception {
        Application crypto = Host.serve(CryptoContext.class);
        String md5 = "900150983cd24fb0d6963f7d28e17f72";
        assertEquals(md5, Host.call(crypto, "md5HexDigest", "abc"));
        // The helper re-encodes the bytes of the hex digest, so the Base64 form must carry the
        // same digest.
        assertEquals(base64(md5), Host.call(crypto, "md5Base64Digest", "abc"));
        // In ISO-8859-1, é is the single byte 0xe9, so the charset argument decides which bytes
        // are digested, and both calls must agree.
        assertEquals(HexFormat.of().formatHex((byte[]) Host.call(crypto, "md5Digest", new byte[] {(byte) 0xe9})),
            Host.call(crypto, "md5HexDigest", "\u00e9", "ISO-8859-1"));
        // Forty hex digits: a 20-byte digest of the UTF-8 bytes of abc.
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d",
            HexFormat.of().formatHex((byte[]) Host.call(crypto, "shaDigest", "abc".getBytes(StandardCharsets.UTF_8))));
        // The data comes first and the key second; the expected value is a 20-byte MAC given in
        // Base64.
        assertEquals(base64("effcdf6ae5eb2fa2d27416d5f184df9c259a7c79"),
            Host.call(crypto, "calculateRFC2104HMAC", "what do ya want for nothing?", "Jefe"));
    }

    private static String base64(String hex) {
        return Base64.getEncoder().encodeToString(HexFormat.of().parseHex(hex));
    }

    @Test
    public void beanPropertiesAreReadByPathAndSet() throws Exception {
        Application beans = Host.serve(BeanContext.class);
        Place venue = new Place("Hall", new Place("Oslo", null));
        // Dotted keys walk the bean path on get: inside.name reads venue.getInside().getName().
        Map<?, ?> map = (Map<?, ?>) Host.call(beans, "getBeanMap", venue);
        assertEquals("Oslo", map.get("inside.name"));
        // As a whole, the map holds only the top-level properties, with class coming from
        // getClass; dotted paths answer get without being entries.
        assertEquals(Map.of("name", "Hall", "inside", venue.getInside(), "class", Place.class), map);
        assertNull(map.get("inside.inside.name"));
        // With true, the same walk throws instead of answering null, and the exception names the
        // full path.
        Map<?, ?> failing = (Map<?, ?>) Host.call(beans, "getBeanMap", venue, true);
        try {
            failing.get("inside.inside.name");
            fail("walked past a null");
        } catch (BeanContextException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("inside.inside.name"));
        }
        Host.call(beans, "set", venue, "name", "Arena");
        assertEquals("Arena", venue.getName());
        try {
            // class has a getter but no setter.
            Host.call(beans, "set", venue, "class", null);
            fail("set a read-only property");
        } catch (IllegalArgumentException expected) {
        }
    }

    /** A bean with a path of properties. */
    public static class Place {
        private String mName;
        private final Place mInside;

        public Place(String name, Place inside) {
            mName = name;
            mInside = inside;
        }

        public String getName() {
            return mName;
        }

        public void setName(String name) {
            mName = name;
        }

        public Place getInside() {
            return mInside;
        }
    }

    @Test
    public void filesAreWrittenReadListedMovedAndDeleted() throws Exception {
        Application files = Host.serve(FileSystemContext.class);
        String a = new File(mFolder.getRoot(), "a.txt").getPath();
        String b = new File(mFolder.getRoot(), "b.txt").getPath();
        Host.call(files, "writeToFile", a, "first");
        Host.call(files, "writeToFile", b, new byte[] {'x'});
        // Only the file names come back, not full paths, with a.txt first.
        assertArrayEquals(new String[] {"a.txt", "b.txt"}, (String[]) Host.call(files, "listFiles", mFolder.getRoot().getPath()));
        try {
            // Without the overwrite flag, a move onto an existing file throws.
            Host.call(files, "moveFile", a, b);
            fail("replaced a file without overwrite");
        } catch (FileAlreadyExistsException expected) {
        }
        assertEquals("x", Host.call(files, "readFileAsString", b));
        Host.call(files, "moveFile", a, b, true);
        assertArrayEquals("first".getBytes(StandardCharsets.UTF_8), (byte[]) Host.call(files, "getFileBytes", b));
        assertEquals(true, Host.call(files, "deleteFile", b));
        // Nothing is left, so the move took a away rather than copying it.
        assertEquals(0, ((String[]) Host.call(files, "listFiles", mFolder.getRoot().getPath())).length);
    }

    @Test
    public void requestsGoOverHttpAndHttps() throws Exception {
        Application http = Host.serve(HttpContext.class);
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        HttpsServer secure = HttpsServer.create(new InetSocketAddress("localhost", 0), 0);
        SSLContext ssl = testSsl();
        secure.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer each : new HttpServer[] {server, secure}) {
            each.createContext("/echo", IoContextsTest::echo);
            each.start();
        }
        server.createContext("/latin", IoContextsTest::latin);
        // HttpsURLConnection's default factory is JVM-wide, so it is saved here and put back in
        // the finally block once the calls are done.
        SSLSocketFactory trusted = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        try {
            int port = server.getAddress().getPort();
            int securePort = secure.getAddress().getPort();
            Map<String, String> headers = Map.of("X-Test", "1");
            // Method, empty body and header value are joined by spaces, hence the two spaces after
            // GET.
            assertEquals("GET  1", Host.call(http, "doGet", "localhost", "/echo", port, headers, 5000));
            // No headers are sent, so the missing X-Test header prints as null.
            assertEquals("POST data null", Host.call(http, "doPost", "localhost", "/echo", "data", port, null, 5000));
            // The bytes are ISO-8859-1, so café comes back only if doGet decodes with the charset
            // that the response names.
            assertEquals("caf\u00e9", Host.call(http, "doGet", "localhost", "/latin", port, null, 5000));
            assertEquals("GET  1", Host.call(http, "doSecureGet", "localhost", "/echo", securePort, headers, 5000));
            assertEquals("POST data 1", Host.call(http, "doSecurePost", "localhost", "/echo", "data", securePort, headers, 5000));
            try {
                // No handler serves /missing, so the server answers 404, which the exception
                // message must carry.
                Host.call(http, "doGet", "localhost", "/missing", port, null, 5000);
                fail("no error for a missing page");
            } catch (IOException e) {
                assertTrue(e.getMessage(), e.getMessage().contains("404"));
            }
        } finally {
            HttpsURLConnection.setDefaultSSLSocketFactory(trusted);
            server.stop(0);
            secure.stop(0);
        }
    }

    /** Answers with the method, the body and the X-Test header. */
    private static void echo(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        byte[] answer = (exchange.getRequestMethod() + " " + body + " " + exchange.getRequestHeaders().getFirst("X-Test"))
            .getBytes(StandardCharsets.UTF_8);
        // The length must be declared, as the exact byte count, before the body is written.
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /** Answers in the charset that its Content-Type names. */
    private static void latin(HttpExchange exchange) throws IOException {
        // é is one ISO-8859-1 byte here, matching the declared charset.
        byte[] answer = "caf\u00e9".getBytes(StandardCharsets.ISO_8859_1);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=ISO-8859-1");
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    /** An SSL context whose key, made for this test by keytool, is also the only one it trusts. */
    private SSLContext testSsl() throws Exception {
        File store = new File(mFolder.getRoot(), "test.p12");
        // Runs the keytool of the running JDK; a CN and SAN of localhost let the client's host
        // name check pass for localhost.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
            "-alias", "test", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost",
            "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret",
            "-keypass", "secret").inheritIO().start();
        // A non-zero exit fails the test before the store is read.
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance(store, "secret".toCharArray());
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The trust managers come from the same store, so the self-signed test key is the only
        // certificate trusted.
        trustManagers.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return ssl;
    }
}
