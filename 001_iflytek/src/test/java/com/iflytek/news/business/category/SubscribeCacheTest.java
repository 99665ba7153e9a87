/*
 * Checks CustomSubscribeCache's rules for insert, compare and remove in memory. It also checks
 * SubscribeStorageHelper's saved list and upload flag, which a new helper instance reads back from
 * the settings initialised before each test.
 */
package com.iflytek.news.business.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** My subscriptions: the memory cache's rules and the stored list that outlives a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SubscribeCacheTest {

    @Before
    public void setUp() {
        SettingsManager.initialize(RuntimeEnvironment.getApplication());
    }

    private static SubscribeItem item(String id, String name) {
        SubscribeItem item = new SubscribeItem();
        item.setId(id);
        item.setName(name);
        return item;
    }

    @Test
    public void cacheRefusesRepeatsAndCountsReorderAsChange() {
        CustomSubscribeCache cache = new CustomSubscribeCache();
        assertTrue(cache.insertItem(item("1", "A"), 0));
        // Position 99 is past the end of the one-item list, yet the insert succeeds, and copyItems
        // shows the item at index 1, the end.
        assertTrue(cache.insertItem(item("2", "B"), 99));
        // A second item with id 1 is refused even though position 0 is valid.
        assertFalse(cache.insertItem(item("1", "A"), 0));
        assertEquals("2", cache.copyItems().get(1).getId());

        // isChanged compares order, not only membership: B,A against the cached A,B counts as a
        // change.
        assertTrue(cache.isChanged(Arrays.asList(item("2", "B"), item("1", "A"))));
        assertFalse(cache.isChanged(Arrays.asList(item("1", "A"), item("2", "B"))));

        assertTrue(cache.removeById("1"));
        // Removing an id that is already gone returns false.
        assertFalse(cache.removeById("1"));
        assertEquals(1, cache.copyItems().size());
    }

    @Test
    public void storedListSurvivesAndEmptyListLoadsAsNothing() {
        SubscribeStorageHelper storage = new SubscribeStorageHelper();
        List<SubscribeItem> defaults = DefaultSubscribeHelper.getDefaultSubscribeList();
        // The default list holds seven items, and saving then loading it through a new helper
        // gives an equal list.
        assertEquals(7, defaults.size());
        storage.saveList(defaults);
        List<SubscribeItem> loaded = new SubscribeStorageHelper().loadList();
        assertEquals(defaults, loaded);

        storage.saveList(new ArrayList<SubscribeItem>());
        // An empty list that was saved reads back as null, not as an empty list.
        assertNull(storage.loadList());

        assertFalse(storage.shouldUpload());
        storage.setShouldUpload(true);
        assertTrue(new SubscribeStorageHelper().shouldUpload());
    }
}
