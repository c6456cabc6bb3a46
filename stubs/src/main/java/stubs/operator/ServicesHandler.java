/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the customer's tariff
 * plan with its add-on services, and the migration to another plan; seeded from services.json
 * ({"nextOrderNumber": n, "plan": plan, "offers": [offer...]}). Registered for /plan and /migration.
 *
 *   GET  /plan                    plan: {info, cost, groups: {CODE: group}, readOnly, pendingChanges,
 *                                 pendingMigration, authenticatedMaster, allowed, business, orderId}
 *   PUT  /plan                    {"ratePlanCode": code, "products": [{"code": c, "pendingChange":
 *                                 "EXT"|"ADD"|"REM"}...]}: ADD selects the product, REM deselects
 *                                 it, both mark its pendingChange; the plan gets pendingChanges and
 *                                 a new orderId and is answered back. 400 on an unknown product or
 *                                 change, or a read-only plan.
 *   GET  /migration/offers        {"offers": [{info, cost}...]}
 *   GET  /migration/offer/{code}  the offer as a plan (info, cost, groups, flags); 404 when unknown
 *   POST /migration/migration     {"offerCode": code, "emailAddress": e, "products": [code...]}:
 *                                 text answer = the order number; the plan gets pendingMigration
 *                                 and that orderId. 400 on an unknown offer or product, no e-mail.
 *
 * group: {code, name, sequence, optionRequired, multipleOptionsAllowed, products: [product...]};
 * product: {info, cost, selected, marketingOption, sequence, pendingChange}; info: {code, name,
 * shortDescription, longDescription}; cost: {monthlyAmount, oneTimeAmount (optional)}; amount:
 * {amountInclVAT, amountExclVAT, vatAmount (the VAT rate in percent)}.
 * Every order taken is kept (orders()).
 */
package stubs.operator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ServicesHandler extends AreaHandler {

    private final JsonObject plan;
    private final JsonArray offers;
    private final List<JsonObject> orders = new ArrayList<>();
    private long nextOrderNumber;

    public ServicesHandler(OperatorServer server) {
        super(server);
        JsonObject seed = server.seeds().read("services.json").getAsJsonObject();
        plan = seed.getAsJsonObject("plan");
        offers = seed.getAsJsonArray("offers");
        nextOrderNumber = seed.get("nextOrderNumber").getAsLong();
    }

    @Override
    protected Reply answer(Call call) {
        if (call.area.equals("/plan")) {
            if (call.is("GET")) {
                return json(plan);
            }
            if (call.is("PUT")) {
                return updatePlan(call.fields(), call.number);
            }
        } else {
            if (call.is("GET", "offers")) {
                JsonArray list = new JsonArray();
                for (JsonElement offer : offers) {
                    JsonObject item = new JsonObject();
                    item.add("info", offer.getAsJsonObject().get("info"));
                    item.add("cost", offer.getAsJsonObject().get("cost"));
                    list.add(item);
                }
                JsonObject answer = new JsonObject();
                answer.add("offers", list);
                return json(answer);
            }
            if (call.is("GET", "offer", "*")) {
                JsonObject offer = findOffer(call.path[1]);
                return offer == null ? Reply.notFound() : json(offer);
            }
            if (call.is("POST", "migration")) {
                return migrate(call.fields(), call.number);
            }
        }
        return Reply.notFound();
    }

    /** Every order taken: {orderId, number, type "plan"|"migration", and what was posted}. */
    public List<JsonObject> orders() {
        synchronized (server) {
            return new ArrayList<>(orders);
        }
    }

    private Reply updatePlan(JsonObject order, String number) {
        if (plan.get("readOnly").getAsBoolean()) {
            return Reply.badRequest("the plan is read-only");
        }
        List<JsonObject> products = new ArrayList<>();
        for (JsonElement item : order.getAsJsonArray("products")) {
            String code = item.getAsJsonObject().get("code").getAsString();
            String change = item.getAsJsonObject().get("pendingChange").getAsString();
            JsonObject product = findProduct(plan, code);
            if (product == null) {
                return Reply.badRequest("unknown product " + code);
            }
            if (!change.equals("EXT") && !change.equals("ADD") && !change.equals("REM")) {
                return Reply.badRequest("unknown pendingChange " + change);
            }
            products.add(product);
        }
        JsonArray items = order.getAsJsonArray("products");
        for (int i = 0; i < products.size(); i++) {
            String change = items.get(i).getAsJsonObject().get("pendingChange").getAsString();
            if (!change.equals("EXT")) {
                products.get(i).addProperty("selected", change.equals("ADD"));
                products.get(i).addProperty("pendingChange", change);
                plan.addProperty("pendingChanges", true);
            }
        }
        plan.addProperty("orderId", takeOrder("plan", order, number));
        return json(plan);
    }

    private Reply migrate(JsonObject order, String number) {
        JsonObject offer = order.has("offerCode") ? findOffer(order.get("offerCode").getAsString()) : null;
        if (offer == null) {
            return Reply.badRequest("unknown offer");
        }
        if (!order.has("emailAddress") || order.get("emailAddress").isJsonNull()
                || order.get("emailAddress").getAsString().isEmpty()) {
            return Reply.badRequest("emailAddress is required");
        }
        if (order.has("products")) {
            for (JsonElement code : order.getAsJsonArray("products")) {
                if (findProduct(offer, code.getAsString()) == null) {
                    return Reply.badRequest("unknown product " + code.getAsString());
                }
            }
        }
        String orderId = takeOrder("migration", order, number);
        plan.addProperty("pendingMigration", true);
        plan.addProperty("orderId", orderId);
        return Reply.text(orderId);
    }

    private String takeOrder(String type, JsonObject order, String number) {
        String orderId = String.valueOf(nextOrderNumber++);
        JsonObject taken = order.deepCopy();
        taken.addProperty("orderId", orderId);
        taken.addProperty("number", number);
        taken.addProperty("type", type);
        orders.add(taken);
        return orderId;
    }

    private JsonObject findOffer(String code) {
        for (JsonElement offer : offers) {
            if (offer.getAsJsonObject().getAsJsonObject("info").get("code").getAsString().equals(code)) {
                return offer.getAsJsonObject();
            }
        }
        return null;
    }

    /** The product of that code in one of the plan's groups, or null. */
    private static JsonObject findProduct(JsonObject plan, String code) {
        for (Map.Entry<String, JsonElement> group : plan.getAsJsonObject("groups").entrySet()) {
            for (JsonElement product : group.getValue().getAsJsonObject().getAsJsonArray("products")) {
                if (product.getAsJsonObject().getAsJsonObject("info").get("code").getAsString().equals(code)) {
                    return product.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
