/*
 * Exercises the news-list cache under Robolectric's application context. The first test builds
 * three single-news cards, writes the cards and then their news, and reads them back through
 * NewsDbHelper and DbParser in descending order, in pages and after a channel clear. The second
 * test creates a database file at the previous schema number with a plain helper, then opens the
 * same name through DaoMaster's dev session so the upgrade path runs. In both tests the writes
 * must come before the reads, since each query only sees rows inserted earlier in the same test.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The news list cache as CacheHandler uses it: cards and their news written, read back newest first
 * and paged on cardid; a schema upgrade (DaoMaster.DevOpenHelper) drops the old tables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewsDbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a card holding exactly one video news item in channel c1. The news id is "n" plus the
     * card id, so card 3 carries news n3, and the card id is what the descending queries order on.
     */
    private static CardsInfo card(long id, String title) {
        NewsInfo news = new NewsInfo();
        news.setNewsId("n" + id);
        news.setChannelId("c1");
        news.setNewsTitle(title);
        news.setInfoType(NewsCategory.video);
        CardsInfo card = new CardsInfo();
        card.setChannelId("c1");
        card.setNewsList(Collections.singletonList(news));
        card.setCardId(id);
        CardsEntranceInfo header = new CardsEntranceInfo();
        header.setName("Header");
        header.setLogo("http://img.example/logo.png");
        card.setHeader(header);
        return card;
    }

    @Test
    public void cardsAndNewsReadBackNewestFirstAndPageOnCardId() {
        NewsDbHelper helper = new NewsDbHelper(context);
        List<CardsInfo> cards = Arrays.asList(card(1, "First"), card(2, "Second"), card(3, "Third"));
        // Cards are written before their news. The news rows are later found from the card read
        // back, through queryNewsDbList.
        helper.insertCardsInfo(cards);
        for (CardsInfo card : cards) {
            helper.insertNewsInfo(card.getNewsList());
        }

        // Descending with a limit of 2 over cards 1, 2 and 3 gives cards 3 and 2, so the first row
        // must be card 3.
        List<CardsDbInfo> newest = helper.queryCardsDbList("c1", NewsDbHelper.ORDER_DESC, 2);
        assertEquals(2, newest.size());
        CardsInfo back = DbParser.parseCardDbInfo(newest.get(0));
        assertEquals(3, back.getCardId());
        // The header's logo comes back from the card row, so DbParser must restore the nested
        // header and not only the card's own columns.
        assertEquals("http://img.example/logo.png", back.getHeader().getLogo());
        NewsInfo news = DbParser.parseNewsInfo(helper.queryNewsDbList(back).get(0));
        assertEquals("Third", news.getNewsTitle());
        assertEquals(NewsCategory.video, news.getInfoType());

        // The paging call continues past the first page: of cards 3, 2 and 1, only card 1 is left.
        List<CardsDbInfo> more = helper.queryMoreCards("c1", NewsDbHelper.ORDER_DESC, 2, 10);
        assertEquals(1, more.size());
        assertEquals(Long.valueOf(1), more.get(0).getCardid());

        helper.clearCardsInfoByChannelId("c1");
        // After channel c1 is cleared, a one-row descending query gives null rather than an empty
        // list, and that null is how an empty cache shows.
        assertNull(helper.queryCardsDb(NewsDbHelper.ORDER_DESC, 1));
    }

    @Test
    public void upgradeFromOlderSchemaDropsCachedRows() {
        // The plain helper stamps the file one version below DaoMaster.SCHEMA_VERSION, so the
        // later open through the dev helper sees an older version and upgrades.
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "upgrade_test", null, DaoMaster.SCHEMA_VERSION - 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // The old newsinfo table has two columns and one row. If the upgrade kept it, both
                // the row count and the column count below would fail.
                db.execSQL("CREATE TABLE newsinfo (UUID TEXT PRIMARY KEY, OLD TEXT)");
                db.execSQL("INSERT INTO newsinfo VALUES ('u1', 'x')");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // Opening writable forces onCreate, and closing releases the file before DaoMaster opens
        // the same name.
        old.getWritableDatabase();
        old.close();

        DaoSession session = DaoMaster.newDevSession(context, "upgrade_test");
        // Zero rows shows the old row was dropped, not migrated.
        assertEquals(0, session.getNewsDbInfoDao().count());
        Cursor cursor = session.getDatabase().rawQuery("SELECT * FROM newsinfo", null);
        // Fourteen columns shows the table was recreated under the current schema, not left in its
        // two-column form.
        assertEquals(14, cursor.getColumnCount());
        cursor.close();
    }
}
