/*
 * Checks the order that sorting ConsultInfo gives: an entry built from a user comes before every
 * card, and cards follow by descending priority.
 */
package be.draberex.consult.wear.consult.model.pojo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import be.draberex.consult.wear.core.model.pojo.User;

import com.google.android.gms.wearable.DataMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsultInfoTest {

    private static ConsultInfo card(int priority) {
        ConsultCard card = new ConsultCard();
        card.setPriority(priority);
        return ConsultInfo.from(card);
    }

    @Test
    public void userComesFirstThenCardsByDescendingPriority() {
        ConsultInfo user = ConsultInfo.from(User.fromDataMap(new DataMap()));
        ConsultInfo c2 = card(2), c5 = card(5), c8 = card(8);
        // Input order c5, user, c2, c8 must become user, c8, c5, c2, and compareTo is then checked
        // in both directions between the user and a card.
        List<ConsultInfo> list = new ArrayList<>(Arrays.asList(c5, user, c2, c8));
        Collections.sort(list);
        assertEquals(Arrays.asList(user, c8, c5, c2), list);
        assertTrue(user.compareTo(c8) < 0 && c8.compareTo(user) > 0);
    }
}
