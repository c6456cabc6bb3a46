/*
 * Part of the stand-in for the operator's API server (see OperatorServer): what the app core
 * reads about the logged-in customer. Registered for three areas:
 *
 *   GET /user       the caller's entry of users.json, without the password
 *   GET /consult    {"cards": [...]}  the caller's usage cards of consult.json
 *   GET /dataguard  {"active": true|false}  the caller's data guard of consult.json
 *
 * consult.json maps each number to {"cards": [...], "dataGuard": {...}}; a number that it does
 * not list has no cards and an inactive data guard.
 */
package stubs.operator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class ConsultHandler extends AreaHandler {

    private final JsonObject consult;

    public ConsultHandler(OperatorServer server) {
        super(server);
        consult = server.seeds().read("consult.json").getAsJsonObject();
    }

    @Override
    protected Reply answer(Call call) {
        if (!call.is("GET")) {
            return Reply.notFound();
        }
        String area = call.exchange.getHttpContext().getPath();
        JsonObject own = consult.has(call.number) ? consult.getAsJsonObject(call.number) : new JsonObject();
        if ("/user".equals(area)) {
            JsonObject user = server.users().find(call.number).deepCopy();
            user.remove("password");
            return json(user);
        } else if ("/consult".equals(area)) {
            JsonObject answer = new JsonObject();
            answer.add("cards", own.has("cards") ? own.get("cards") : new JsonArray());
            return json(answer);
        } else if ("/dataguard".equals(area)) {
            if (own.has("dataGuard")) {
                return json(own.get("dataGuard"));
            }
            JsonObject inactive = new JsonObject();
            inactive.addProperty("active", false);
            return json(inactive);
        }
        return Reply.notFound();
    }
}
