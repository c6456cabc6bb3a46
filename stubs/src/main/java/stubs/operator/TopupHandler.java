/*
 * Part of the stand-in for the operator's API server (see OperatorServer): top-up requests, the
 * amounts seeded from topup.json.
 *
 *   GET  /topup/amounts   {"amounts": [{"type": "FIXED", "amount": 10}, ...,
 *                                      {"type": "VARIABLE", "min": 5, "max": 100}]}
 *   POST /topup/request   {"amount": n, "message": text} -> 201, the stored request
 *                         {"id", "number", "amount", "message"}; 400 when the amount is not
 *                         one of the fixed amounts nor within the variable range; 403 when the
 *                         caller's number is not prepaid (only prepaid credit is topped up)
 */
package stubs.operator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class TopupHandler extends AreaHandler {

    private final JsonObject amounts;
    private final List<JsonObject> requests = new ArrayList<>();

    public TopupHandler(OperatorServer server) {
        super(server);
        amounts = server.seeds().read("topup.json").getAsJsonObject();
    }

    /** The requests received so far, oldest first. */
    public List<JsonObject> requests() {
        synchronized (server) {
            return new ArrayList<>(requests);
        }
    }

    @Override
    protected Reply answer(Call call) {
        if (call.is("GET", "amounts")) {
            return json(amounts);
        }
        if (call.is("POST", "request")) {
            JsonObject fields = call.fields();
            if (!fields.has("amount") || fields.get("amount").isJsonNull()) {
                return Reply.badRequest("amount is required");
            }
            int amount = fields.get("amount").getAsInt();
            if (!allowed(amount)) {
                return Reply.badRequest("amount " + amount + " can't be requested");
            }
            JsonObject user = server.users().find(call.number);
            if (user == null || !"PREPAID".equals(user.get("contractType").getAsString())) {
                return Reply.error(403, "only prepaid numbers can request a top-up");
            }
            JsonObject request = new JsonObject();
            request.addProperty("id", String.valueOf(requests.size() + 1));
            request.addProperty("number", call.number);
            request.addProperty("amount", amount);
            request.add("message", fields.has("message") ? fields.get("message") : null);
            requests.add(request);
            return new Reply(201, Reply.JSON, server.gson().toJson(request));
        }
        return Reply.notFound();
    }

    private boolean allowed(int amount) {
        for (JsonElement element : amounts.getAsJsonArray("amounts")) {
            JsonObject option = element.getAsJsonObject();
            if ("FIXED".equals(option.get("type").getAsString())) {
                if (option.get("amount").getAsInt() == amount) {
                    return true;
                }
            } else if (option.get("min").getAsInt() <= amount && amount <= option.get("max").getAsInt()) {
                return true;
            }
        }
        return false;
    }
}
