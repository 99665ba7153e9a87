/*
 * Maps CardsDbInfo objects to the cardinfo SQLite table for greenDAO. It creates and drops the
 * table, binds entity fields to statement parameters, and builds or refills entities from cursor
 * rows. It also manages cardid as the primary key. The column order must match in five places:
 * createTable, both bindValues overloads, both readEntity methods and the Properties ordinals.
 * attachEntity hands the owning DaoSession to each entity so that its lazy news loading and
 * self-update methods work.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CardsDbInfoDao extends AbstractDao<CardsDbInfo, Long>
{
  public static final String TABLENAME = "cardinfo";
  private DaoSession daoSession;

  public CardsDbInfoDao(DaoConfig config)
  {
    super(config);
  }

  public CardsDbInfoDao(DaoConfig config, DaoSession daoSession)
  {
    super(config, daoSession);
    this.daoSession = daoSession;
  }

  public static void createTable(Database db, boolean ifNotExists)
  {
    String constraint = ifNotExists ? "IF NOT EXISTS " : "";
    // CARDID is INTEGER PRIMARY KEY, which SQLite treats as an alias of the rowid. That lets
    // inserts with a null cardid get a generated id. The first four columns are NOT NULL and the
    // last five accept NULL.
    db.execSQL("CREATE TABLE " + constraint + "\"cardinfo\" (" + "\"CARDTYPE\" TEXT NOT NULL ," + "\"CARDTEMPLATE\" TEXT NOT NULL ," + "\"CHANNELID\" TEXT NOT NULL ," + "\"CARDHEADER\" TEXT NOT NULL ," + "\"CARDID\" INTEGER PRIMARY KEY ," + "\"CARDNEWS\" TEXT," + "\"CARDUNIQUE\" TEXT," + "\"CARDACTIVITY\" TEXT," + "\"CARDSUB\" TEXT," + "\"CARDEXTRA\" TEXT" + ");");
  }

  public static void dropTable(Database db, boolean ifExists)
  {
    db.execSQL(new StringBuilder("DROP TABLE ").append(ifExists ? "IF EXISTS " : "").append("\"cardinfo\"").toString());
  }

  @Override
  protected final void bindValues(DatabaseStatement stmt, CardsDbInfo entity)
  {
    // Clearing first matters because statements are reused. A nullable column skipped below must
    // become NULL, not keep the value bound for the previous entity.
    stmt.clearBindings();
    // Bind indexes are 1-based while cursor offsets are 0-based. For example, cardid is bound at
    // index 5 and read at offset + 4.
    stmt.bindString(1, entity.getCardtype());
    stmt.bindString(2, entity.getCardtemplate());
    stmt.bindString(3, entity.getChannelid());
    stmt.bindString(4, entity.getCardheader());
    Long cardid = entity.getCardid();
    if (cardid != null)
      stmt.bindLong(5, cardid.longValue());
    String value = entity.getCardnews();
    if (value != null)
      stmt.bindString(6, value);
    value = entity.getCardunique();
    if (value != null)
      stmt.bindString(7, value);
    value = entity.getCardactivity();
    if (value != null)
      stmt.bindString(8, value);
    value = entity.getCardsub();
    if (value != null)
      stmt.bindString(9, value);
    value = entity.getCardextra();
    if (value != null)
      stmt.bindString(10, value);
  }

  /**
   * This overload repeats the previous one exactly, for the Android SQLiteStatement type. Change
   * both together.
   */
  @Override
  protected final void bindValues(SQLiteStatement stmt, CardsDbInfo entity)
  {
    stmt.clearBindings();
    stmt.bindString(1, entity.getCardtype());
    stmt.bindString(2, entity.getCardtemplate());
    stmt.bindString(3, entity.getChannelid());
    stmt.bindString(4, entity.getCardheader());
    Long cardid = entity.getCardid();
    if (cardid != null)
      stmt.bindLong(5, cardid.longValue());
    String value = entity.getCardnews();
    if (value != null)
      stmt.bindString(6, value);
    value = entity.getCardunique();
    if (value != null)
      stmt.bindString(7, value);
    value = entity.getCardactivity();
    if (value != null)
      stmt.bindString(8, value);
    value = entity.getCardsub();
    if (value != null)
      stmt.bindString(9, value);
    value = entity.getCardextra();
    if (value != null)
      stmt.bindString(10, value);
  }

  @Override
  protected final void attachEntity(CardsDbInfo entity)
  {
    // Attaching the session lets the entity run getNews, update, delete and refresh without being
    // handed a DAO.
    super.attachEntity(entity);
    entity.__setDaoSession(this.daoSession);
  }

  @Override
  public Long readKey(Cursor cursor, int offset)
  {
    // Reads only the cardid column, position 4. A NULL value gives a null key rather than 0.
    return cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4));
  }

  @Override
  public CardsDbInfo readEntity(Cursor cursor, int offset)
  {
    // The four NOT NULL columns are read without an isNull check. The nullable ones map SQL NULL
    // to a Java null.
    String cardtype = cursor.getString(offset + 0);
    String cardtemplate = cursor.getString(offset + 1);
    String channelid = cursor.getString(offset + 2);
    String cardheader = cursor.getString(offset + 3);
    Long cardid = cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4));
    String cardnews = cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5);
    String cardunique = cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6);
    String cardactivity = cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7);
    String cardsub = cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8);
    String cardextra = !cursor.isNull(offset + 9) ? cursor.getString(offset + 9) : null;
    return new CardsDbInfo(cardtype, cardtemplate, channelid, cardheader, cardid, cardnews, cardunique, cardactivity, cardsub, cardextra);
  }

  @Override
  public void readEntity(Cursor cursor, CardsDbInfo entity, int offset)
  {
    entity.setCardtype(cursor.getString(offset + 0));
    entity.setCardtemplate(cursor.getString(offset + 1));
    entity.setChannelid(cursor.getString(offset + 2));
    entity.setCardheader(cursor.getString(offset + 3));
    entity.setCardid(cursor.isNull(offset + 4) ? null : Long.valueOf(cursor.getLong(offset + 4)));
    entity.setCardnews(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    entity.setCardunique(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    entity.setCardactivity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    entity.setCardsub(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    entity.setCardextra(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
  }

  @Override
  protected final Long updateKeyAfterInsert(CardsDbInfo entity, long rowId)
  {
    // After an insert, the generated rowid is written back into the entity and also returned as
    // the key. For example, inserting a card with a null cardid into a table whose highest rowid
    // is 6 usually yields 7, so getCardid() returns 7 afterwards.
    entity.setCardid(Long.valueOf(rowId));
    return Long.valueOf(rowId);
  }

  @Override
  public Long getKey(CardsDbInfo entity)
  {
    return entity != null ? entity.getCardid() : null;
  }

  @Override
  public boolean hasKey(CardsDbInfo entity)
  {
    // Unlike getKey, this method dereferences the entity without a null check. A null cardid means
    // the row has not been inserted yet.
    return entity.getCardid() != null;
  }

  @Override
  protected final boolean isEntityUpdateable()
  {
    // Returning true allows update and refresh on loaded entities, since their key can be written
    // back.
    return true;
  }

  public static class Properties
  {
    /**
     * Each ordinal matches the column position used by readEntity. The primary-key flag is true
     * only for Cardid. Fields not set inline are assigned in the static block, which still runs
     * before any outside use.
     */
    public static final Property Cardtype = new Property(0, String.class, "cardtype", false, "CARDTYPE");
    public static final Property Cardtemplate;
    public static final Property Channelid = new Property(2, String.class, "channelid", false, "CHANNELID");
    public static final Property Cardheader;
    public static final Property Cardid = new Property(4, Long.class, "cardid", true, "CARDID");
    public static final Property Cardnews = new Property(5, String.class, "cardnews", false, "CARDNEWS");
    public static final Property Cardunique;
    public static final Property Cardactivity;
    public static final Property Cardsub;
    public static final Property Cardextra;

    static
    {
      Cardtemplate = new Property(1, String.class, "cardtemplate", false, "CARDTEMPLATE");
      Cardheader = new Property(3, String.class, "cardheader", false, "CARDHEADER");
      Cardunique = new Property(6, String.class, "cardunique", false, "CARDUNIQUE");
      Cardactivity = new Property(7, String.class, "cardactivity", false, "CARDACTIVITY");
      Cardsub = new Property(8, String.class, "cardsub", false, "CARDSUB");
      Cardextra = new Property(9, String.class, "cardextra", false, "CARDEXTRA");
    }
  }
}
