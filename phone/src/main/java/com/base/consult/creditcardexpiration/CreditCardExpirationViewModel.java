/*
 * Keeps the feed's credit-card-expiry coasters in step with the user's payment cards.
 * checkCreditCardExpirationDates reads the current expiry coasters from the feed and compares each
 * payment card's expiration date with two thresholds measured from now. It deletes coasters for
 * cards no longer expiring soon and adds new coasters at level 1 or 2. Cards are matched to
 * coasters by card number through the parsed config.
 */
package com.base.consult.creditcardexpiration;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.collections.observable.CursorCollection;
import com.base.consult.R;
import com.base.consult.payment.Card;
import com.base.consult.payment.PaymentManager;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CreditCardExpirationViewModel {

    private Context mContext;
    private PaymentManager mPaymentManager;
    private FeedViewModel mFeedViewModel;

    public CreditCardExpirationViewModel(Context context, PaymentManager paymentManager, FeedViewModel feedViewModel) {
        mContext = context;
        mPaymentManager = paymentManager;
        mFeedViewModel = feedViewModel;
    }

    /**
     * Updates the current Coasters of CreditCardsWillExpire feed type
     * Depending on the correct threshold (1 or 2)
     */
    public void checkCreditCardExpirationDates() {
        // Both thresholds are integer resources, read as seconds and added to the current time.
        final int EXPIRATION_THRESHOLD = mContext.getResources().getInteger(R.integer.credit_card_expiration_threshold_s);
        final int EXPIRATION_THRESHOLD2 = mContext.getResources().getInteger(R.integer.credit_card_expiration_threshold2_s);
        List<Card> paymentCards = mPaymentManager.getMyPaymentCards();
        CursorCollection<CreditCardWillExpireCard> mCurrentCCExpireCards = mFeedViewModel.getVisibleCardsForType(ViewConstants.CARD_CREDIT_CARD_WILL_EXPIRE);
        // The cursor's cards are copied into a list so the cursor can be closed here and the list
        // walked several times below.
        List<CreditCardWillExpireCard> dbExpireCards = new ArrayList<>(mCurrentCCExpireCards.size());
        List<CreditCardWillExpireCard> newCoasters = new ArrayList<>();

        for (CreditCardWillExpireCard card : mCurrentCCExpireCards) {
            dbExpireCards.add(card);
        }
        mCurrentCCExpireCards.close();

        // Creation of the first threshold
        DateTime threshold = new DateTime(System.currentTimeMillis());
        threshold = threshold.plusSeconds(EXPIRATION_THRESHOLD);

        // Creation of the second threshold
        DateTime threshold2 = new DateTime(System.currentTimeMillis());
        threshold2 = threshold2.plusSeconds(EXPIRATION_THRESHOLD2);
        CreditCardWillExpireCard feedcard;

        for (Card paymentCard : paymentCards) {
            DateTime expirationDate = paymentCard.getExpirationDate();
            // A card with no expiration date counts as outside the threshold, so its coasters are
            // deleted too.
            if (expirationDate == null || !expirationDate.isBefore(threshold)) {
                // Card moved out of the expiration threshold, so we delete the possible card/coaster.
                for (CreditCardWillExpireCard dbCard : dbExpireCards) {
                    // Every coaster with this card number is deleted at once; new coasters are
                    // only added after the loop.
                    if (dbCard.getParsedConfig() != null && dbCard.getParsedConfig().getCardNr().equals(paymentCard.getCardNr())) {
                        mFeedViewModel.forceDeleteCard(dbCard);
                    }
                }
                continue;
            }

            // Example with thresholds of 30 and 7 days: a card expiring in 10 days gets a level 1
            // coaster, and one expiring in 3 days gets level 2.
            if (!containsCardwithNr(dbExpireCards, paymentCard.getCardNr())) {
                // Card is not in the feed, so create a new Card and add it
                newCoasters.add(new CreditCardWillExpireCard(new CreditCardWillExpireCardConfig(paymentCard.getCardNr(),
                        expirationDate.isBefore(threshold2) ? 2 : 1)));
                continue;
            }

            // Card is already contained in the feed. Check if it was deleted and its threshold level (1 or 2)
            feedcard = findCardWithNr(dbExpireCards, paymentCard.getCardNr());
            // After the contains check feedcard is not null, but a null result would still be
            // treated as a coaster to keep.
            if (feedcard == null || !feedcard.isDeleted()) {
                // Card still valid. Just leave it in the feed.
                continue;
            }

            // Card was deleted and expires within the second threshold. Create a new card for the feed
            if (expirationDate.isBefore(threshold2)) {
                CreditCardWillExpireCardConfig config = feedcard.getParsedConfig();
                // A deleted level 1 coaster is recreated at level 2 once expiry falls inside the
                // second threshold; a deleted level 2 coaster stays deleted.
                if (config == null || config.getThreshold() == 1) {
                    newCoasters.add(new CreditCardWillExpireCard(new CreditCardWillExpireCardConfig(paymentCard.getCardNr(), 2)));
                }
            }
        }
        // New coasters are added in one batch, and the list is passed even when it is empty.
        mFeedViewModel.addCards(newCoasters);
    }

    /**
     * True when any coaster's parsed config carries this card number; coasters without a parsed
     * config never match.
     */
    private boolean containsCardwithNr(@NonNull Iterable<CreditCardWillExpireCard> expireFeedCards, @NonNull final String cardNr) {
        return Iterables.any(expireFeedCards, new Predicate<CreditCardWillExpireCard>() {
            @Override
            public boolean apply(CreditCardWillExpireCard input) {
                return input.getParsedConfig() != null ? input.getParsedConfig().getCardNr().equals(cardNr) : false;
            }
        });
    }

    /**
     * Returns the first coaster whose config matches cardNr, or null when none does, through the
     * default value given to Iterables.find.
     */
    @Nullable
    private CreditCardWillExpireCard findCardWithNr(@NonNull Iterable<CreditCardWillExpireCard> expireFeedCards, @NonNull final String cardNr) {
        return Iterables.find(expireFeedCards, new Predicate<CreditCardWillExpireCard>() {
            @Override
            public boolean apply(CreditCardWillExpireCard input) {
                return input.getParsedConfig() != null ? input.getParsedConfig().getCardNr().equals(cardNr) : false;
            }
        }, null);
    }

}
