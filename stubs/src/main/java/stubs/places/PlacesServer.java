/*
 * Stand-in for the Google Places autocomplete web service that the phone app's
 * SearchSuggestionsAdapter calls (GET <base>/autocomplete/json?...&input=<text>, base
 * "https://maps.googleapis.com/maps/api/place"). It answers from its own list of Belgian places:
 * every place with a name word that starts with the input (ignoring case and accents), at most 5, as
 * {"predictions":[{"description":"Leuven, Belgium","terms":[{"offset":0,"value":"Leuven"},
 * {"offset":8,"value":"Belgium"}]}, ...],"status":"OK"} ("ZERO_RESULTS" when none match,
 * "INVALID_REQUEST" without input).
 *
 * In a test:   PlacesServer server = new PlacesServer();
 *              server.start(0);                     // 0: any free port
 *              String base = server.getUrl();       // "http://127.0.0.1:<port>/maps/api/place"
 *              ...
 *              server.stop();
 * By hand:     java -cp <stubs classes + gson> stubs.places.PlacesServer 8090
 */
package stubs.places;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.Locale;

public class PlacesServer {

    /** Path of the autocomplete call under the server root. */
    public static final String BASE_PATH = "/maps/api/place";
    private static final int MAX_PREDICTIONS = 5;

    /** Place name, then the larger areas it lies in. */
    static final String[][] PLACES = {
            {"Brussels", "Belgium"},
            {"Antwerp", "Belgium"},
            {"Ghent", "Belgium"},
            {"Bruges", "Belgium"},
            {"Leuven", "Belgium"},
            {"Liège", "Belgium"},
            {"Namur", "Belgium"},
            {"Mons", "Belgium"},
            {"Charleroi", "Belgium"},
            {"Mechelen", "Belgium"},
            {"Hasselt", "Belgium"},
            {"Kortrijk", "Belgium"},
            {"Ostend", "Belgium"},
            {"Aalst", "Belgium"},
            {"Genk", "Belgium"},
            {"Wavre", "Belgium"},
            {"Arlon", "Belgium"},
            {"Tournai", "Belgium"},
            {"Sint-Niklaas", "Belgium"},
            {"Louvain-la-Neuve", "Belgium"},
            {"Rue Neuve", "Brussels", "Belgium"},
            {"Meir", "Antwerp", "Belgium"},
            {"Bondgenotenlaan", "Leuven", "Belgium"},
            {"Grand-Place", "Brussels", "Belgium"},
    };

    private HttpServer server;

    /** Starts on 127.0.0.1:port (0 for a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(BASE_PATH + "/autocomplete/json", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String input = parameter(exchange.getRequestURI().getRawQuery(), "input");
                byte[] body = autocomplete(input).toString().getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return getPort();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** What the app's places base address must be, without a trailing slash. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + BASE_PATH;
    }

    public void stop() {
        server.stop(0);
    }

    static JsonObject autocomplete(String input) {
        JsonObject answer = new JsonObject();
        JsonArray predictions = new JsonArray();
        answer.add("predictions", predictions);
        if (input == null || input.trim().isEmpty()) {
            answer.addProperty("status", "INVALID_REQUEST");
            return answer;
        }
        String wanted = fold(input.trim());
        for (String[] place : PLACES) {
            if (predictions.size() < MAX_PREDICTIONS && matches(place[0], wanted)) {
                predictions.add(prediction(place));
            }
        }
        answer.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
        return answer;
    }

    /** The whole input starts the name, or starts one of its words. */
    private static boolean matches(String name, String wanted) {
        String folded = fold(name);
        if (folded.startsWith(wanted)) {
            return true;
        }
        for (String word : folded.split("[ -]")) {
            if (word.startsWith(wanted)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject prediction(String[] place) {
        StringBuilder description = new StringBuilder();
        JsonArray terms = new JsonArray();
        for (String value : place) {
            if (description.length() > 0) {
                description.append(", ");
            }
            JsonObject term = new JsonObject();
            term.addProperty("offset", description.length());
            term.addProperty("value", value);
            terms.add(term);
            description.append(value);
        }
        JsonObject prediction = new JsonObject();
        prediction.addProperty("description", description.toString());
        prediction.add("terms", terms);
        return prediction;
    }

    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    private static String parameter(String rawQuery, String name) throws UnsupportedEncodingException {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(name)) {
                return URLDecoder.decode(pair.substring(equals + 1), "UTF-8");
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        PlacesServer server = new PlacesServer();
        int port = server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Places autocomplete stand-in on http://127.0.0.1:" + port + BASE_PATH);
    }
}
