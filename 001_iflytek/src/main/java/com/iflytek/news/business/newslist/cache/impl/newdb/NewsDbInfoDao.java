/*
 * Maps NewsDbInfo entities to and from the fourteen-column "newsinfo" SQLite table for greenDAO's
 * AbstractDao, keyed by the UUID text column. The Properties ordinals, the column order in
 * createTable, the 1-based bind indexes in bindValues and the cursor offsets in readEntity all
 * describe one layout, so a column change must be made in all of them together. Writes go through
 * either bindValues overload, reads through readKey and the two readEntity overloads, and a lazily
 * built shared query lists the rows carrying a given card id.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.greenrobot.greendao.Property;

/** 
 * DAO for table "newsinfo".
*/
public class NewsDbInfoDao extends AbstractDao<NewsDbInfo, String> {

    /**
     * Table name spliced into createTable and dropTable; renaming it without migrating leaves
     * existing rows in the old table.
     */
    public static final String TABLENAME = "newsinfo";

    /**
     * Properties of entity NewsDbInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which equals the cursor offset used in
         * readEntity and is one less than the bind index in bindValues; the boolean marks the
         * primary key and is true only for Uuid.
         */
        public final static Property Newstype = new Property(0, String.class, "newstype", false, "NEWSTYPE");
        public final static Property Newsid = new Property(1, String.class, "newsid", false, "NEWSID");
        public final static Property Channelid = new Property(2, String.class, "channelid", false, "CHANNELID");
        public final static Property Uuid = new Property(3, String.class, "uuid", true, "UUID");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Dec = new Property(5, String.class, "dec", false, "DEC");
        public final static Property Actionurl = new Property(6, String.class, "actionurl", false, "ACTIONURL");
        public final static Property Source = new Property(7, String.class, "source", false, "SOURCE");
        public final static Property Pic = new Property(8, String.class, "pic", false, "PIC");
        public final static Property Action = new Property(9, String.class, "action", false, "ACTION");
        public final static Property Extra = new Property(10, String.class, "extra", false, "EXTRA");
        public final static Property Image = new Property(11, String.class, "image", false, "IMAGE");
        /**
         * Update and Cardid are boxed Long so a SQL NULL reads back as null rather than 0.
         */
        public final static Property Update = new Property(12, Long.class, "update", false, "UPDATE");
        public final static Property Cardid = new Property(13, Long.class, "cardid", false, "CARDID");
    }

    /**
     * Built once by _queryCardsDbInfo_News and shared by every thread; callers only ever run
     * per-thread copies of it.
     */
    private Query<NewsDbInfo> cardsDbInfo_NewsQuery;

    public NewsDbInfoDao(DaoConfig config) {
        super(config);
    }
    
    public NewsDbInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the table name is preceded by "IF NOT EXISTS ", so running this
        // against an existing schema does nothing instead of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The first four columns are NOT NULL and UUID is the primary key, so a plain insert of a
        // second row with an existing uuid fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"newsinfo\" (" +
                "\"NEWSTYPE\" TEXT NOT NULL ," + // 0: newstype
                "\"NEWSID\" TEXT NOT NULL ," + // 1: newsid
                "\"CHANNELID\" TEXT NOT NULL ," + // 2: channelid
                "\"UUID\" TEXT PRIMARY KEY NOT NULL ," + // 3: uuid
                "\"TITLE\" TEXT," + // 4: title
                "\"DEC\" TEXT," + // 5: dec
                "\"ACTIONURL\" TEXT," + // 6: actionurl
                "\"SOURCE\" TEXT," + // 7: source
                "\"PIC\" TEXT," + // 8: pic
                "\"ACTION\" TEXT," + // 9: action
                "\"EXTRA\" TEXT," + // 10: extra
                "\"IMAGE\" TEXT," + // 11: image
                "\"UPDATE\" INTEGER," + // 12: update
                "\"CARDID\" INTEGER);"); // 13: cardid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes dropping a table that is not there succeed silently.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"newsinfo\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NewsDbInfo entity) {
        // The statement is reused from entity to entity, so clearing first makes every optional
        // column skipped below store NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based: ordinal 0 (NEWSTYPE) binds at 1 and UUID (ordinal 3) at 4.
        // These four are bound with no null check, so their getters must return non-null values to
        // satisfy the NOT NULL columns.
        stmt.bindString(1, entity.getNewstype());
        stmt.bindString(2, entity.getNewsid());
        stmt.bindString(3, entity.getChannelid());
        stmt.bindString(4, entity.getUuid());
 
        // Each optional text field is bound only when non-null; left unbound after clearBindings,
        // its column is written as NULL.
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String dec = entity.getDec();
        if (dec != null) {
            stmt.bindString(6, dec);
        }
 
        String actionurl = entity.getActionurl();
        if (actionurl != null) {
            stmt.bindString(7, actionurl);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(10, action);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(12, image);
        }
 
        // The Long is unboxed only after the null check, since unboxing null throws
        // NullPointerException.
        Long update = entity.getUpdate();
        if (update != null) {
            stmt.bindLong(13, update.longValue());
        }
 
        Long cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindLong(14, cardid.longValue());
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NewsDbInfo entity) {
        // Same layout as the DatabaseStatement overload but for the Android SQLiteStatement path;
        // the two must stay in step or the paths would write different columns.
        stmt.clearBindings();
 
        stmt.bindString(1, entity.getNewstype());
        stmt.bindString(2, entity.getNewsid());
        stmt.bindString(3, entity.getChannelid());
        stmt.bindString(4, entity.getUuid());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String dec = entity.getDec();
        if (dec != null) {
            stmt.bindString(6, dec);
        }
 
        String actionurl = entity.getActionurl();
        if (actionurl != null) {
            stmt.bindString(7, actionurl);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(8, source);
        }
 
        String pic = entity.getPic();
        if (pic != null) {
            stmt.bindString(9, pic);
        }
 
        String action = entity.getAction();
        if (action != null) {
            stmt.bindString(10, action);
        }
 
        String extra = entity.getExtra();
        if (extra != null) {
            stmt.bindString(11, extra);
        }
 
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(12, image);
        }
 
        Long update = entity.getUpdate();
        if (update != null) {
            // Auto-unboxing of the Long happens here, which the null check above keeps from
            // throwing.
            stmt.bindLong(13, update);
        }
 
        Long cardid = entity.getCardid();
        if (cardid != null) {
            stmt.bindLong(14, cardid);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column ordinal 3, so for an entity whose columns start at offset 0 this reads
        // UUID from column 3.
        return cursor.getString(offset + 3);
    }    

    /** @inheritdoc */
    @Override
    public NewsDbInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row; columns 0 to 3 are read without
        // isNull checks because the schema makes them NOT NULL, while the rest turn SQL NULL into
        // Java null.
        NewsDbInfo entity = new NewsDbInfo(
            cursor.getString(offset + 0), // newstype
            cursor.getString(offset + 1), // newsid
            cursor.getString(offset + 2), // channelid
            cursor.getString(offset + 3), // uuid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // dec
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // actionurl
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // source
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pic
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // action
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // extra
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // image
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12), // update
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13) // cardid
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NewsDbInfo entity, int offset) {
        // Fills an existing instance in place with the same column-to-field mapping as the
        // constructing overload.
        entity.setNewstype(cursor.getString(offset + 0));
        entity.setNewsid(cursor.getString(offset + 1));
        entity.setChannelid(cursor.getString(offset + 2));
        entity.setUuid(cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDec(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setActionurl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSource(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAction(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setExtra(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setImage(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setUpdate(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setCardid(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(NewsDbInfo entity, long rowId) {
        // The key is the entity's own uuid, not the SQLite rowId, so rowId is ignored and the
        // stored uuid is returned unchanged.
        return entity.getUuid();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(NewsDbInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getUuid();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(NewsDbInfo entity) {
        // An entity whose uuid is null counts as having no key yet.
        return entity.getUuid() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh this entity by its primary key.
        return true;
    }
    
    /** Internal query to resolve the to-many relationship of CardsDbInfo. */
    public List<NewsDbInfo> _queryCardsDbInfo_News(Long cardid) {
        // Locking on the DAO makes sure only one thread builds and stores the shared query.
        synchronized (this) {
            if (cardsDbInfo_NewsQuery == null) {
                QueryBuilder<NewsDbInfo> queryBuilder = queryBuilder();
                // eq(null) only reserves parameter slot 0 for CARDID; the real card id is set on
                // each call below.
                queryBuilder.where(Properties.Cardid.eq(null), new WhereCondition[0]);
                cardsDbInfo_NewsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread hands back a copy owned by this thread, so setting its parameter does
        // not disturb other threads using the shared query.
        Query<NewsDbInfo> query = cardsDbInfo_NewsQuery.forCurrentThread();
        // For cardid 7 the list holds every row whose CARDID column is 7.
        query.setParameter(0, cardid);
        return query.list();
    }

}
