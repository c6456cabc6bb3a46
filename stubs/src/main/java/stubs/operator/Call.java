/*
 * Part of the stand-in for the operator's API server (see OperatorServer): one incoming call as
 * the area handlers read it.
 */
package stubs.operator;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Call {

    /** The context path the area is registered for ("/message"). */
    public final String area;
    /** GET, POST, PUT, ... */
    public final String method;
    /** The path segments after the area's context path: "/message/12/interaction" gives ["12", "interaction"]. */
    public final String[] path;
    /** The decoded query parameters. */
    public final Map<String, String> query;
    /** The request body as text ("" when none). */
    public final String body;
    /** The number of the logged-in caller (from the token), null on calls that need none. */
    public final String number;
    public final HttpExchange exchange;

    Call(HttpExchange exchange, String number) throws IOException {
        this.exchange = exchange;
        this.number = number;
        method = exchange.getRequestMethod().toUpperCase();
        area = exchange.getHttpContext().getPath();
        String rest = exchange.getRequestURI().getPath().substring(area.length());
        rest = rest.replaceAll("^/+|/+$", "");
        String[] segments = rest.isEmpty() ? new String[0] : rest.split("/+");
        for (int i = 0; i < segments.length; i++) {
            segments[i] = decode(segments[i]);
        }
        path = segments;
        query = parseForm(exchange.getRequestURI().getRawQuery());
        body = readAll(exchange.getRequestBody());
    }

    /** True when the method is that one and the path has exactly these segments ("*" matches any one). */
    public boolean is(String method, String... segments) {
        if (!this.method.equals(method) || segments.length != path.length) {
            return false;
        }
        for (int i = 0; i < segments.length; i++) {
            if (!segments[i].equals("*") && !segments[i].equals(path[i])) {
                return false;
            }
        }
        return true;
    }

    /** The body as a JSON object; a form-encoded body gives an object of its fields as strings. */
    public JsonObject fields() {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject fields = new JsonObject();
            for (Map.Entry<String, String> field : parseForm(body).entrySet()) {
                fields.addProperty(field.getKey(), field.getValue());
            }
            return fields;
        }
        return JsonParser.parseString(body).getAsJsonObject();
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    fields.put(decode(pair), "");
                } else {
                    fields.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
                }
            }
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
