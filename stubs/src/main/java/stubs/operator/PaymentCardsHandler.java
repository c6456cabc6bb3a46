/*
 * Part of the stand-in for the operator's API server (see OperatorServer): the payment cards the
 * user saved (payment aliases), per number, seeded from payment-cards.json.
 *
 *   GET /payment-cards   {"cards": [{"cardNr": "4921XXXXXXXX3456", "expirationDate": "MMYY",
 *                                    "paymentType": "VISA"}...]}: the caller's cards ([] if none)
 */
package stubs.operator;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PaymentCardsHandler extends AreaHandler {

    private final JsonObject cards;

    public PaymentCardsHandler(OperatorServer server) {
        super(server);
        cards = server.seeds().read("payment-cards.json").getAsJsonObject();
    }

    /** Replaces the saved cards of that number (a test changes the state as the payment flow would). */
    public void setCards(String number, JsonArray numberCards) {
        synchronized (server) {
            cards.add(number, numberCards);
        }
    }

    @Override
    protected Reply answer(Call call) {
        if (call.is("GET")) {
            JsonObject answer = new JsonObject();
            answer.add("cards", cards.has(call.number) ? cards.getAsJsonArray(call.number) : new JsonArray());
            return json(answer);
        }
        return Reply.notFound();
    }
}
