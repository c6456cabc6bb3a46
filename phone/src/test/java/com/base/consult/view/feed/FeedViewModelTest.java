/*
 * Tests FeedViewModel under Robolectric against the database set up by DatabaseManager.init. It
 * uses a ModuleManager whose module list is replaced by one anonymous module that serves card type
 * 1 as TestCard. Cards are added through the view model, read back, dismissed and removed by type,
 * with assertions after each step.
 */
package com.base.consult.view.feed;

import android.content.Context;

import com.base.consult.ModuleConfig;
import com.base.consult.data.card.DbCard;
import com.base.consult.data.database.DatabaseManager;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeedViewModelTest {

    /**
     * Public, static and with a no-argument constructor, so the class can be instantiated by
     * reflection. Keep these if the card is changed.
     */
    public static class TestCard extends DbCard<String> {
        public TestCard() {
        }

        public TestCard(int type) {
            // The raw config is the JSON text "config" with its quotes. The test expects
            // getParsedConfig to give the unquoted string config.
            super(type, "\"config\"");
        }

        @Override
        public int getCardLayout() {
            return 1;
        }

        @Override
        public String getCoasterTypeName() {
            return "test";
        }
    }

    /**
     * Stored cards come back as the class their module serves; a dismissed card leaves the feed
     * but still counts as shown for its type; a type no module serves stays out of the feed.
     */
    @Test
    public void feedShowsServedCardsThatAreNotDismissed() {
        final Context context = RuntimeEnvironment.getApplication();
        // Sets up the database before the view model is created and any card is stored.
        DatabaseManager.init(context);
        final AbstractModule module = new AbstractModule(context) {
            @Override
            public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
                HashMap<Integer, Class<? extends DbCard>> types = new HashMap<>();
                types.put(1, TestCard.class);
                return types;
            }
        };
        // An empty config array plus the overridden getModules make the one anonymous module the
        // only source of supported card types.
        FeedViewModel feed = new FeedViewModel(new ModuleManager(context, new ModuleConfig[0]) {
            @Override
            public List<AbstractModule> getModules() {
                return Collections.singletonList(module);
            }
        });
        feed.addCard(new TestCard(1));
        feed.addCard(new TestCard(1));
        // Type 2 has no class in the module's map. So of three adds, two cards reach the feed.
        feed.addCard(new TestCard(2));

        List<DbCard> cards = feed.getFeedCards();
        assertEquals(2, cards.size());
        assertEquals("config", ((TestCard) cards.get(0)).getParsedConfig());

        // With true the card counts as dismissed. The feed drops from 2 to 1, yet type 1 still
        // reports visible cards.
        feed.deleteCard(cards.get(0), true);
        assertEquals(1, feed.getFeedCards().size());
        assertTrue(feed.hasVisibleCardsForType(1));

        // Removing by type clears what is left of type 1, so the type no longer counts as visible.
        feed.deleteCardsForType(new int[]{1});
        assertFalse(feed.hasVisibleCardsForType(1));
    }
}
