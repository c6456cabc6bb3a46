/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the answer to a call.
 * Bodies are never empty (Retrofit 1 hands a null body to the app for a zero-length one).
 */
package stubs.operator;

import com.google.gson.JsonObject;

public class Reply {

    public static final String JSON = "application/json; charset=UTF-8";
    public static final String TEXT = "text/plain; charset=UTF-8";

    public final int status;
    public final String contentType;
    public final String body;

    public Reply(int status, String contentType, String body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A plain-text answer with status 200. */
    public static Reply text(String body) {
        return new Reply(200, TEXT, body);
    }

    /** An error answer: {"error": message}. */
    public static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return new Reply(status, JSON, error.toString());
    }

    public static Reply notFound() {
        return error(404, "not found");
    }

    public static Reply badRequest(String message) {
        return error(400, message);
    }
}
