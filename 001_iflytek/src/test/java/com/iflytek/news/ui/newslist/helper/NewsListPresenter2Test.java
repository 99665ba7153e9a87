/*
 * card() makes a CardsInfo with only its type set, and the test feeds such cards to a
 * NewsListPresenter2 through appendItems, whose boolean picks prepend (true) or append (false).
 * The data source's snapshot then holds three NewsItemKeys: the null and the typeless card are
 * dropped, the prepended olympic card comes first, and the two news cards follow in the order they
 * were added. hasMore is true on a new page and false by the end.
 */
package com.iflytek.news.ui.newslist.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.ui.newslist.config.NewsItemKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** A channel page's item list: pull-down puts newer cards first, load-more appends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewsListPresenter2Test {

    private static CardsInfo card(CardsType type) {
        CardsInfo card = new CardsInfo();
        card.setCardsType(type);
        return card;
    }

    @Test
    public void refreshPrependsLoadMoreAppendsAndTypelessCardsAreSkipped() {
        NewsListPresenter2<NewsChannel> page = new NewsListPresenter2<NewsChannel>();
        assertTrue(page.hasMore());

        CardsInfo first = card(CardsType.news);
        CardsInfo older = card(CardsType.news);
        CardsInfo newer = card(CardsType.olympic);
        // Of these three entries only first survives: null and a card with no type add no key.
        page.appendItems(Arrays.asList(first, null, card(null)), false);
        page.appendItems(Arrays.asList(older), false);
        page.appendItems(Arrays.asList(newer), true);

        List<NewsItemKey> items = page.getDataSource().snapshot();
        assertEquals(3, items.size());
        // A key's channel field holds the CardsInfo itself, so the check is by identity.
        assertSame(newer, items.get(0).channel);
        // position is not the list index: the key at index 0 carries 16.
        assertEquals(16, items.get(0).position);
        assertSame(first, items.get(1).channel);
        assertSame(older, items.get(2).channel);
        assertFalse(page.hasMore());
    }
}
