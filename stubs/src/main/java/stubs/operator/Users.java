/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the customers, seeded
 * from users.json, an array of objects each with at least "number" and "password" (the other
 * fields are the user's data that the user handler serves).
 */
package stubs.operator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Users {

    private final List<JsonObject> users = new ArrayList<>();

    Users(Seeds seeds) {
        for (JsonElement user : seeds.read("users.json").getAsJsonArray()) {
            users.add(user.getAsJsonObject());
        }
    }

    /** The seeded user with that number, or null. */
    public JsonObject find(String number) {
        for (JsonObject user : users) {
            if (user.has("number") && user.get("number").getAsString().equals(number)) {
                return user;
            }
        }
        return null;
    }

    /** True when the number is known and the password is its password. */
    public boolean check(String number, String password) {
        JsonObject user = find(number);
        return user != null && password != null && password.equals(user.get("password").getAsString());
    }
}
