package com.iflytek.news.business.newslist.cache.impl.newdb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The greenDAO news cache: rows written come back through the card's news relation; an upgrade drops the old tables. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NewsDbCacheTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cardAndItsNewsReadBackAfterWrite() {
        DaoSession session = DaoMaster.newDevSession(context, "cache_test");
        CardsDbInfo card = new CardsDbInfo("news", "tpl", "c1", "header", null, null, null, null, null, null);
        long cardId = session.getCardsDbInfoDao().insert(card);
        session.getNewsDbInfoDao().insert(new NewsDbInfo("1", "n1", "c1", "u1", "Title", null, "http://a.example/1",
                "Source", null, null, null, null, 7L, cardId));
        session.clear();

        List<CardsDbInfo> cards = session.getCardsDbInfoDao().queryBuilder()
                .where(CardsDbInfoDao.Properties.Channelid.eq("c1")).list();
        assertEquals(1, cards.size());
        List<NewsDbInfo> news = cards.get(0).getNews();
        assertEquals(1, news.size());
        assertEquals("Title", news.get(0).getTitle());
        assertEquals(Long.valueOf(7), news.get(0).getUpdate());
        assertNull(news.get(0).getPic());
    }

    @Test
    public void upgradeFromOlderSchemaDropsCachedRows() {
        SQLiteOpenHelper old = new SQLiteOpenHelper(context, "upgrade_test", null, DaoMaster.SCHEMA_VERSION - 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE newsinfo (UUID TEXT PRIMARY KEY, OLD TEXT)");
                db.execSQL("INSERT INTO newsinfo VALUES ('u1', 'x')");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        old.getWritableDatabase();
        old.close();

        DaoSession session = DaoMaster.newDevSession(context, "upgrade_test");
        assertEquals(0, session.getNewsDbInfoDao().count());
        Cursor cursor = session.getDatabase().rawQuery("SELECT * FROM newsinfo", null);
        assertEquals(14, cursor.getColumnCount());
        cursor.close();
    }
}
