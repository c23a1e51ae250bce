package org.dranotra.teaapps.contexts;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sends GET and POST requests over http and https and returns the response body, read in the
 * charset that its Content-Type names, else as UTF-8. The headers may be null; the timeout, in
 * milliseconds, bounds the connect and each read. An error status ends in an IOException that
 * names it.
 */
public class HttpContext {

    private static final Pattern CHARSET = Pattern.compile("(?i)charset=\"?([^\";\\s]+)");

    public String doGet(String host, String path, int port, Map headers, int timeout) throws IOException {
        return request("http", host, path, null, port, headers, timeout);
    }

    public String doPost(String host, String path, String postData, int port, Map headers, int timeout)
            throws IOException {
        return request("http", host, path, postData, port, headers, timeout);
    }

    public String doSecureGet(String host, String path, int port, Map headers, int timeout) throws IOException {
        return request("https", host, path, null, port, headers, timeout);
    }

    public String doSecurePost(String host, String path, String postData, int port, Map headers, int timeout)
            throws IOException {
        return request("https", host, path, postData, port, headers, timeout);
    }

    /** A GET where postData is null, else a POST with postData as its body. */
    private static String request(String protocol, String host, String path, String postData, int port,
            Map headers, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(protocol, host, port, path).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        if (headers != null) {
            for (Object header : headers.entrySet()) {
                Map.Entry entry = (Map.Entry) header;
                connection.setRequestProperty(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        if (postData != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(postData.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        if (status >= HttpURLConnection.HTTP_BAD_REQUEST) {
            throw new IOException("HTTP status " + status + " from " + connection.getURL());
        }
        Matcher charset = CHARSET.matcher(String.valueOf(connection.getContentType()));
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), charset.find() ? Charset.forName(charset.group(1)) : StandardCharsets.UTF_8);
        }
    }
}
