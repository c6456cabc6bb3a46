/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the budget alert
 * settings, seeded from budget-alert.json.
 *
 *   GET /budget-alert   {"enabled": true, "threshold": 50.0, "interval": 1.0, "method": "SMS"}
 *   PUT /budget-alert   the same four fields, all required (else 400); stored and answered back
 */
package stubs.operator;

import com.google.gson.JsonObject;

public class BudgetAlertHandler extends AreaHandler {

    private JsonObject alert;

    public BudgetAlertHandler(OperatorServer server) {
        super(server);
        alert = server.seeds().read("budget-alert.json").getAsJsonObject();
    }

    /** The stored settings (what the app last saved). */
    public JsonObject alert() {
        synchronized (server) {
            return alert;
        }
    }

    @Override
    protected Reply answer(Call call) {
        if (call.is("GET")) {
            return json(alert);
        }
        if (call.is("PUT")) {
            JsonObject fields = call.fields();
            JsonObject stored = new JsonObject();
            for (String name : new String[]{"enabled", "threshold", "interval", "method"}) {
                if (!fields.has(name) || fields.get(name).isJsonNull()) {
                    return Reply.badRequest(name + " is required");
                }
            }
            stored.addProperty("enabled", fields.get("enabled").getAsBoolean());
            stored.addProperty("threshold", fields.get("threshold").getAsFloat());
            stored.addProperty("interval", fields.get("interval").getAsFloat());
            stored.addProperty("method", fields.get("method").getAsString());
            alert = stored;
            return json(alert);
        }
        return Reply.notFound();
    }
}
