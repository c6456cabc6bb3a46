/*
 * Part of the stand-in for the operator's API server (see OperatorServer): base of the handler of
 * one area of the API (one class per area, registered in OperatorServer for its context path).
 * It checks the caller's token (see Tokens), hands the call to answer() and sends the reply.
 * Calls are answered one at a time (locked on the server), so areas keep plain in-memory state.
 * A body that is not the JSON expected gives 400, an unmatched path or method 404.
 */
package stubs.operator;

import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public abstract class AreaHandler implements HttpHandler {

    protected final OperatorServer server;

    protected AreaHandler(OperatorServer server) {
        this.server = server;
    }

    /** False for the calls a caller makes before having a token (login). */
    protected boolean needsToken() {
        return true;
    }

    /** The answer to a call of this area; Reply.notFound() for what the area does not serve. */
    protected abstract Reply answer(Call call) throws IOException;

    /** A JSON answer with status 200: the object as Gson writes it (a JsonElement as is). */
    protected Reply json(Object body) {
        return new Reply(200, Reply.JSON, server.gson().toJson(body));
    }

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            synchronized (server) {
                String number = server.tokens().numberOf(exchange);
                if (needsToken() && number == null) {
                    reply = Reply.error(401, "no valid token in header " + Tokens.HEADER);
                } else {
                    reply = answer(new Call(exchange, number));
                }
            }
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException
                | ClassCastException | NumberFormatException e) {
            reply = Reply.badRequest("bad request body: " + e);
        } catch (RuntimeException e) {
            reply = Reply.error(500, e.toString());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
        if (server.verbose) {
            System.err.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        }
    }
}
