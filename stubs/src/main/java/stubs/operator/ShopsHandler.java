/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the shop locator's
 * shops, seeded from shops.json ({"shops": [...]}).
 *
 *   GET /shop?latitude=..&longitude=..&radius=..   {"shops": [shop...]}: the shops within radius
 *                                                  metres of the point (all shops without a point)
 *   GET /shop/{id}                                 shop; 404 when unknown
 *
 * A shop: id, name, latitude, longitude, storeType (BASE or ALLO), street, streetnumber, city,
 * zip, openinghours (one "<Day> <hours>" line per weekday, lines separated by the two characters
 * backslash and n), email, phoneNumber, repairandgo and paycash ("true"/"false").
 */
package stubs.operator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class ShopsHandler extends AreaHandler {

    private static final double EARTH_RADIUS_METRES = 6371000;

    private final JsonArray shops;

    public ShopsHandler(OperatorServer server) {
        super(server);
        shops = server.seeds().read("shops.json").getAsJsonObject().getAsJsonArray("shops");
    }

    /** The shops served, live: a test opens, changes or closes shops here as the operator would. */
    public JsonArray shops() {
        return shops;
    }

    @Override
    protected Reply answer(Call call) {
        if (call.is("GET")) {
            JsonArray found = new JsonArray();
            String latitude = call.query.get("latitude");
            String longitude = call.query.get("longitude");
            String radius = call.query.get("radius");
            for (JsonElement shop : shops) {
                if (latitude == null || longitude == null || radius == null
                        || distance(Double.parseDouble(latitude), Double.parseDouble(longitude), shop.getAsJsonObject())
                        <= Double.parseDouble(radius)) {
                    found.add(shop);
                }
            }
            JsonObject answer = new JsonObject();
            answer.add("shops", found);
            return json(answer);
        }
        if (call.is("GET", "*")) {
            for (JsonElement shop : shops) {
                if (shop.getAsJsonObject().get("id").getAsString().equals(call.path[0])) {
                    return json(shop);
                }
            }
        }
        return Reply.notFound();
    }

    /** Great-circle distance in metres from the point to the shop. */
    private static double distance(double latitude, double longitude, JsonObject shop) {
        double lat1 = Math.toRadians(latitude);
        double lat2 = Math.toRadians(shop.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(shop.get("longitude").getAsDouble() - longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METRES * Math.asin(Math.sqrt(a));
    }
}
