/*
 * Checks that saved payment cards that are due for expiry turn into feed cards. The stub server's
 * card list is filled first, and then the feed's stored expiry cards are read back as number:level
 * strings. The first test goes through login; the second calls the view model's check directly, on
 * a feed prepared with a dismissed card and a card that is no longer due.
 */
package com.base.consult.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obravia.android.collections.observable.CursorCollection;
import com.base.consult.OperatorServerRule;
import com.base.consult.PhoneTestSupport;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.creditcardexpiration.CreditCardWillExpireCard;
import com.base.consult.creditcardexpiration.CreditCardWillExpireCardConfig;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.joda.time.DateTime;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.operator.PaymentCardsHandler;

@RunWith(RobolectricTestRunner.class)
public class CreditCardExpirationModuleTest extends PhoneTestSupport {

    /**
     * Expiry strings in MMyy form: last month's is already due, while one two years ahead is not.
     */
    private static final String EXPIRED = new DateTime().minusMonths(1).toString("MMyy");
    private static final String LATER = new DateTime().plusYears(2).toString("MMyy");

    /** At login a saved card that has (nearly) expired gets its card in the feed. */
    @Test
    public void loginAddsCardOfExpiringPaymentCard() {
        // Arguments alternate card number and expiry.
        savedCards("4921XXXXXXXX3456", EXPIRED, "5412XXXXXXXX7788", LATER);
        // Given an active config so the module runs even where the brand config leaves it off.
        ModuleTests.activate(CreditCardExpirationModule.class);
        ModuleTests.noBudgetAlertCard();
        loggedIn();
        DashboardActivity dashboard = startApp();
        // The feed shows the number in groups of four with lowercase x, and the expiry as
        // month/year.
        String shown = "4921 xxxx xxxx 3456 (" + EXPIRED.substring(0, 2) + "/" + EXPIRED.substring(2) + ")";
        waitFor(() -> screenTexts(dashboard).contains(shown));
        // Only the expired card got a card; the later one did not.
        assertEquals(1, levels().size());
    }

    /** Within threshold 2 a new card is level 2 and a dismissed level-1 card comes back at level 2; a card no longer due goes. */
    @Test
    public void expiryLevels() {
        loggedIn();
        savedCards("1111XXXXXXXX1111", EXPIRED, "2222XXXXXXXX2222", EXPIRED, "3333XXXXXXXX3333", LATER);
        FeedViewModel feed = app().get(FeedViewModel.class);
        CreditCardWillExpireCard dismissed = new CreditCardWillExpireCard(new CreditCardWillExpireCardConfig("2222XXXXXXXX2222", 1));
        feed.addCard(dismissed);
        // Dismissed at level 1; the check must add a fresh level-2 card beside it rather than
        // revive this one.
        feed.deleteCard(dismissed, true);
        // The card of a payment card that is not due; the check is expected to remove it.
        feed.addCard(new CreditCardWillExpireCard(new CreditCardWillExpireCardConfig("3333XXXXXXXX3333", 1)));

        ModuleTests.module(CreditCardExpirationModule.class).mCreditCardExpirationViewModel.get().checkCreditCardExpirationDates();

        List<String> levels = levels();
        // Three left: the dismissed level-1 card is kept, and 1111 and 2222 are at level 2, while
        // 3333's card is gone.
        assertEquals(levels.toString(), 3, levels.size());
        assertTrue(levels.toString(), levels.containsAll(java.util.Arrays.asList(
                "2222XXXXXXXX2222:1:dismissed", "1111XXXXXXXX1111:2", "2222XXXXXXXX2222:2")));
    }

    /**
     * An odd number of arguments throws at numberAndExpiry[i + 1] on the last pass.
     */
    private static void savedCards(String... numberAndExpiry) {
        JsonArray cards = new JsonArray();
        for (int i = 0; i < numberAndExpiry.length; i += 2) {
            cards.add(JsonParser.parseString("{\"cardNr\":\"" + numberAndExpiry[i] + "\",\"expirationDate\":\""
                    + numberAndExpiry[i + 1] + "\",\"paymentType\":\"VISA\"}"));
        }
        // Stored for the seeded number, the one loggedIn uses.
        SERVER.server().handler(PaymentCardsHandler.class).setCards(OperatorServerRule.NUMBER, cards);
    }

    /** The stored expiry cards as "number:level[:dismissed]". */
    private static List<String> levels() {
        List<String> levels = new ArrayList<>();
        // The visible cards of the type include dismissed ones, which carry the ":dismissed"
        // suffix below.
        CursorCollection<CreditCardWillExpireCard> cards = app().get(FeedViewModel.class).getVisibleCardsForType(ViewConstants.CARD_CREDIT_CARD_WILL_EXPIRE);
        for (CreditCardWillExpireCard card : cards) {
            CreditCardWillExpireCardConfig config = card.getParsedConfig();
            levels.add(config.getCardNr() + ":" + config.getThreshold() + (card.isDeleted() ? ":dismissed" : ""));
        }
        // Closed before returning, since the cursor is not needed after the loop.
        cards.close();
        return levels;
    }
}
