/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the session tokens.
 * POST /login issues a token for a number; every other call must carry it in the request header
 * "Authorization", either bare ("Authorization: <token>") or as "Authorization: Bearer <token>".
 * A call without a known token is answered 401.
 */
package stubs.operator;

import com.sun.net.httpserver.HttpExchange;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tokens {

    public static final String HEADER = "Authorization";
    private static final String BEARER = "Bearer ";

    private final Map<String, String> numbers = new HashMap<>();

    /** A new token for that number; tokens issued before stay valid. */
    public synchronized String issue(String number) {
        String token = UUID.randomUUID().toString();
        numbers.put(token, number);
        return token;
    }

    /** The token no longer passes. */
    public synchronized void revoke(String token) {
        numbers.remove(token);
    }

    /** The number whose token the call carries, or null when it carries no known token. */
    public synchronized String numberOf(HttpExchange exchange) {
        String token = tokenOf(exchange);
        return token == null ? null : numbers.get(token);
    }

    /** The token the call carries (Bearer prefix taken off), or null. */
    public static String tokenOf(HttpExchange exchange) {
        String value = exchange.getRequestHeaders().getFirst(HEADER);
        if (value == null) {
            return null;
        }
        value = value.trim();
        return value.startsWith(BEARER) ? value.substring(BEARER.length()).trim() : value;
    }
}
