/*
 * Exercises the ORM's BaseRepository under Robolectric with one annotated entity, Item. Item has a
 * generated int key, a String, a nullable Boolean and a double. setUp stores four items through a
 * BatchJob and flushes it. Each test then reads them back by filter, in order, after an update and
 * after deletes, and tearDown closes the manager.
 */
package com.obravia.android.orm;

import android.support.annotation.NonNull;

import org.robolectric.RuntimeEnvironment;

import com.obravia.android.orm.annotation.Column;
import com.obravia.android.orm.annotation.Entity;
import com.obravia.android.orm.annotation.PrimaryKey;
import com.obravia.android.orm.base.BaseDatabaseManager;
import com.obravia.android.orm.base.BaseEntity;
import com.obravia.android.orm.base.BaseRepository;
import com.obravia.android.orm.query.filter.EqualsFilter;
import com.obravia.android.orm.util.BatchJob;
import com.obravia.android.orm.util.Order;
import com.obravia.android.orm.util.OrderBy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseRepositoryTest {

    /**
     * repositoryClass is what the cast in setUp relies on, since getRepository(Item.class) must
     * hand back an ItemRepo.
     */
    @Entity(repositoryClass = ItemRepo.class)
    public static class Item implements BaseEntity {
        /**
         * Generated key. The tests expect ids 1 to 4 in insertion order, which is why O'Brien,
         * stored second, has id 2.
         */
        @PrimaryKey(generate = true)
        @Column
        private int id;
        @Column
        private String name;
        @Column
        private Boolean open;
        @Column
        private double price;

        /**
         * Public no-argument constructor, so rows read from a cursor can be turned back into
         * Items.
         */
        public Item() {
        }

        Item(String name, Boolean open, double price) {
            this.name = name;
            this.open = open;
            this.price = price;
        }

        @Override
        public @NonNull String getId() {
            return String.valueOf(id);
        }
    }

    public static class ItemRepo extends BaseRepository<Item> {
        public ItemRepo(BaseDatabaseManager manager) {
            super(manager);
        }
    }

    private BaseDatabaseManager mManager;
    private ItemRepo mRepo;

    @Before
    public void setUp() {
        // Built before every test and closed after it. Each test expects exactly the four rows
        // below, so nothing may carry over between tests.
        mManager = new BaseDatabaseManager(RuntimeEnvironment.getApplication(), null, 1) {
        };
        mRepo = (ItemRepo) mManager.getRepository(Item.class);
        // Items are queued in the job, and flush() writes any still pending, so all four rows
        // exist before a test runs.
        BatchJob<Item> job = new BatchJob<>(mManager, mRepo, 1, 3, true);
        job.add(new Item("b", true, 1.5));
        // A value with an apostrophe and a null Boolean. The filters in the tests must match both
        // exactly.
        job.add(new Item("O'Brien", null, 2));
        job.add(new Item("a", false, 3));
        job.add(new Item("c", false, 4));
        job.flush();
    }

    @After
    public void tearDown() {
        mManager.close();
    }

    @Test
    public void storesRowsAndFindsThemByFilter() {
        assertSame(mRepo, mManager.getRepository(Item.class));

        Item item = mRepo.findByFilter(new EqualsFilter("name", "O'Brien")).get(0);
        assertEquals("2", item.getId());
        assertNull(item.open);
        assertEquals(2.0, item.price, 0);

        // Two rows have open false (a and c). O'Brien's null is not counted as false.
        assertEquals(2, mRepo.findByFilter(new EqualsFilter("open", false)).size());
        assertEquals("O'Brien", mRepo.findByFilter(new EqualsFilter("open", null)).get(0).name);
        // A value shaped like an SQL condition must be compared as plain text and match no row.
        assertTrue(mRepo.findByFilter(new EqualsFilter("name", "x' OR '1'='1")).isEmpty());
    }

    @Test
    public void ordersUpdatesAndDeletes() {
        // Descending by name gives c, b, a, O'Brien, because uppercase O sorts before lowercase
        // letters under SQLite's default binary collation.
        List<Item> items = mRepo.getObjectListFromCursor(mRepo.cursorFindAll(OrderBy.create("name", Order.DESC)));
        assertEquals("c", items.get(0).name);
        assertEquals("O'Brien", items.get(3).name);

        Item item = items.get(0);
        item.open = true;
        // Setting c's open to true leaves b and c true, hence 2, and the row count stays 4.
        mRepo.update(item);
        assertEquals(2, mRepo.findByFilter(new EqualsFilter("open", true)).size());
        assertEquals(4, mRepo.getObjectListFromCursor(mRepo.cursorFindAll()).size());

        // Deleting name c leaves 3 rows, and deleteAll then empties the table.
        mRepo.deleteByFilter(new EqualsFilter("name", "c"));
        assertEquals(3, mRepo.getObjectListFromCursor(mRepo.cursorFindAll()).size());
        mRepo.deleteAll();
        assertTrue(mRepo.getObjectListFromCursor(mRepo.cursorFindAll()).isEmpty());
    }
}
