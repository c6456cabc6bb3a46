/*
 * Part of the stand-in for the operator's API server (see OperatorServer): log in.
 *
 *   POST /login   body JSON {"number": "0485123456", "password": "base1234"}
 *                 or form   number=0485123456&password=base1234
 *     200 {"token": "<token>"}   number and password match a user of users.json
 *     401 {"error": ...}         they don't
 *     400 {"error": ...}         either is missing
 *
 * Every other call must then carry the token in the header "Authorization" (bare, or after
 * "Bearer "); see Tokens. This is the only call that needs no token.
 */
package stubs.operator;

import com.google.gson.JsonObject;

public class LoginHandler extends AreaHandler {

    public LoginHandler(OperatorServer server) {
        super(server);
    }

    @Override
    protected boolean needsToken() {
        return false;
    }

    @Override
    protected Reply answer(Call call) {
        if (!call.is("POST")) {
            return Reply.notFound();
        }
        JsonObject fields = call.fields();
        if (!fields.has("number") || !fields.has("password")) {
            return Reply.badRequest("number and password are required");
        }
        String number = fields.get("number").getAsString();
        if (!server.users().check(number, fields.get("password").getAsString())) {
            return Reply.error(401, "wrong number or password");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("token", server.tokens().issue(number));
        return json(answer);
    }
}
