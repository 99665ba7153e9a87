/*
 * Wraps a greenDAO session over the SQLite database named news_db and offers cache operations on
 * its cards and news tables, keyed mostly by channel. The constructor opens the writable database
 * and sets up the DAOs at once, and every query, insert and delete runs through that one session.
 * Rows cross this boundary as CardsDbInfo and NewsDbInfo, and callers holding CardsInfo or
 * NewsInfo models go through DbParser. Each query and write method catches and logs its own
 * exceptions, then returns null or does nothing.
 */
package com.iflytek.news.business.newslist.cache.impl.newdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public final class NewsDbHelper {

  private static final String TAG = "NewsDbHelper";

  private static final String DB_NAME = "news_db";

  private DaoMaster.DevOpenHelper mDevOpenHelper;

  private Context mContext;

  private SQLiteDatabase mSQLiteDatabase;

  private DaoMaster mDaoMaster;

  private DaoSession mDaoSession;

  private NewsDbInfoDao mNewsDbInfoDao;

  private CardsDbInfoDao mCardsDbInfoDao;

  /**
   * Only the exact string DESC selects descending cardid order in the queries below. Null, empty,
   * ASC or any other text, including lower-case desc, gives ascending order.
   */
  public static final String ORDER_ASC = "ASC";

  public static final String ORDER_DESC = "DESC";

  /**
   * Opening the database happens here through getWritableDatabase, so constructing this helper
   * does disk work. The two DAOs fetched at the end are the ones every method below uses.
   */
  public NewsDbHelper(Context context) {
    this.mContext = context;
    mDevOpenHelper = new DaoMaster.DevOpenHelper(this.mContext, DB_NAME, null);
    mSQLiteDatabase = mDevOpenHelper.getWritableDatabase();
    mDaoMaster = new DaoMaster(mSQLiteDatabase);
    mDaoSession = mDaoMaster.newSession();
    mNewsDbInfoDao = mDaoSession.getNewsDbInfoDao();
    mCardsDbInfoDao = mDaoSession.getCardsDbInfoDao();
  }

  /**
   * 根据channelid查询数据库news列表
   */
  public final List<NewsDbInfo> queryNewsDbList(String channelid) {
    // Returns null for an empty channel id or on error. Otherwise it returns a possibly empty list
    // of every news row in that channel, in no set order.
    List<NewsDbInfo> resultList = null;
    if (!TextUtils.isEmpty(channelid)) {
      try {
        if (null != mNewsDbInfoDao) {
          QueryBuilder<NewsDbInfo> queryBuilder = mNewsDbInfoDao.queryBuilder();
          queryBuilder.where(NewsDbInfoDao.Properties.Channelid.eq(channelid));
          queryBuilder.build();
          resultList = queryBuilder.list();
        }
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }

    return resultList;
  }

  /**
   * 查询卡片对应的news列表
   */
  public final List<NewsDbInfo> queryNewsDbList(CardsInfo cardsInfo) {
    // A CardsDbInfo built from the model is attached to the card DAO so that its getNews relation
    // lookup runs through this session. Null is returned for a null card or on any error.
    if (cardsInfo != null) {
      try {
        CardsDbInfo cardsDbInfo = DbParser.transferCardInfo(cardsInfo);
        mCardsDbInfoDao.attachEntity(cardsDbInfo);
        return cardsDbInfo.getNews();
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }
    return null;
  }

  /**
   * 查询数据库CARDSDB
   */
  public final CardsDbInfo queryCardsDb(String order, int limitnum) {
    // Reads across all channels with no filter, and a limitnum of 0 or below means no limit.
    // unique expects at most one row, so with limitnum 1 and DESC this returns the card with the
    // highest cardid. If several rows match, unique throws; that is logged at debug level and
    // gives null.
    try {
      if (null != mCardsDbInfoDao) {
        QueryBuilder<CardsDbInfo> queryBuilder = mCardsDbInfoDao.queryBuilder();
        if (limitnum > 0) {
          queryBuilder.limit(limitnum);
        }

        // 设置cardid排序
        if (!TextUtils.isEmpty(order) && order.equals(ORDER_DESC)) {
          queryBuilder.orderDesc(CardsDbInfoDao.Properties.Cardid);
        } else {
          queryBuilder.orderAsc(CardsDbInfoDao.Properties.Cardid);
        }

        queryBuilder.build();
        return queryBuilder.unique();
      }
    } catch (Exception e) {
      NewsLog.debug(TAG, "", e);
    }
    return null;
  }

  /**
   * 加载更多卡片数据信息
   */
  public final List<CardsDbInfo> queryMoreCards(String channelid, String order, long cardid,
      int limitnum) {
    // Pages backwards through a channel's cards: a cardid of 0 requests the first page, and
    // otherwise only cards with a smaller cardid are returned. For example, with DESC, limitnum 10
    // and cardid 120, the result is up to 10 cards below 120, highest first. Passing the last
    // cardid of one page therefore fetches the next page. With ascending order, the same filter
    // returns the lowest ids instead.
    List<CardsDbInfo> resultList = null;
    if (!TextUtils.isEmpty(channelid)) {
      try {
        if (null != mCardsDbInfoDao) {
          QueryBuilder<CardsDbInfo> queryBuilder = mCardsDbInfoDao.queryBuilder();
          if (0 == cardid) {
            queryBuilder.where(CardsDbInfoDao.Properties.Channelid.eq(channelid));
          } else {
            queryBuilder.where(CardsDbInfoDao.Properties.Channelid.eq(channelid),
                CardsDbInfoDao.Properties.Cardid.lt(cardid));
          }
          // Unlike in queryCardsDbList, the limit here is applied whatever its value.
          queryBuilder.limit(limitnum);
          // 设置cardid排序
          if (!TextUtils.isEmpty(order) && order.equals(ORDER_DESC)) {
            queryBuilder.orderDesc(CardsDbInfoDao.Properties.Cardid);
          } else {
            queryBuilder.orderAsc(CardsDbInfoDao.Properties.Cardid);
          }

          queryBuilder.build();
          resultList = queryBuilder.list();
        }
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }

    return resultList;
  }

  /**
   * 更新news信息
   */
  public final void updateNewsExtra(NewsInfo infos) {
    // update matches the stored row by the entity key that transferNewsDbInfo fills in, and
    // rewrites every column from the model, not only extra.
    if (infos != null) {
      try {
        NewsDbInfo dbInfo = DbParser.transferNewsDbInfo(infos);
        if (null != mNewsDbInfoDao) {
          mNewsDbInfoDao.update(dbInfo);
        }
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }
  }

  /**
   * 将news批量存入数据库
   */
  public final void insertNewsInfo(List<NewsInfo> info) {
    // All rows go in through one transaction with insertInTx. If any insert fails, the exception
    // is logged and the batch is not committed.
    if (info == null || info.size() == 0) {
      return;
    }

    try {
      List<NewsDbInfo> dbList = new ArrayList<NewsDbInfo>();
      for (NewsInfo newsInfo : info) {
        dbList.add(DbParser.transferNewsDbInfo(newsInfo));
      }

      if (null != mNewsDbInfoDao) {
        mNewsDbInfoDao.insertInTx(dbList);
      }
    } catch (Exception e) {
      NewsLog.error(TAG, "", e);
    }
  }

  /**
   * 将数据缓存到CARDSDB中
   */
  public final void insertCardsInfo(List<CardsInfo> cardsInfos) {
    // Works like insertNewsInfo, but for cards. Each card's news is kept only as its uuid JSON, so
    // the news rows themselves need insertNewsInfo.
    if (cardsInfos == null || cardsInfos.size() == 0) {
      return;
    }
    try {
      List<CardsDbInfo> dbList = new ArrayList<CardsDbInfo>();
      for (CardsInfo cardsInfo : cardsInfos) {
        dbList.add(DbParser.transferCardInfo(cardsInfo));
      }
      if (null != mCardsDbInfoDao) {
        mCardsDbInfoDao.insertInTx(dbList);
      }
    } catch (Exception e) {
      NewsLog.error(TAG, "", e);
    }
  }

  /**
   * 根据channelid将news数据清空
   */
  public final void clearNewsInfoByChannelId(String channelid) {
    // Loads every news row of the channel first, then deletes them in one transaction. An empty
    // channel id, or a channel with no rows, does nothing.
    if (!TextUtils.isEmpty(channelid)) {
      try {
        if (null != mNewsDbInfoDao) {
          List<NewsDbInfo> list = queryNewsDbList(channelid);
          if (list != null && list.size() > 0) {
            mNewsDbInfoDao.deleteInTx(list);
          }
        }
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }
  }

  /**
   * Lists a channel's cards ordered by cardid, where a limitnum of 0 or below means no limit. Null
   * comes back for an empty channel id or on error.
   */
  public final List<CardsDbInfo> queryCardsDbList(String channelid, String order, int limitnum) {
    List<CardsDbInfo> resultList = null;
    if (!TextUtils.isEmpty(channelid)) {
      try {
        if (null != mCardsDbInfoDao) {
          QueryBuilder<CardsDbInfo> queryBuilder = mCardsDbInfoDao.queryBuilder();
          queryBuilder.where(CardsDbInfoDao.Properties.Channelid.eq(channelid));
          if (limitnum > 0) {
            queryBuilder.limit(limitnum);
          }
          // 设置cardid排序
          if (!TextUtils.isEmpty(order) && order.equals(ORDER_DESC)) {
            queryBuilder.orderDesc(CardsDbInfoDao.Properties.Cardid);
          } else {
            queryBuilder.orderAsc(CardsDbInfoDao.Properties.Cardid);
          }
          queryBuilder.build();
          resultList = queryBuilder.list();
        }
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }
    return resultList;
  }

  /**
   * 根据channelid将cards数据清空
   */
  public final void clearCardsInfoByChannelId(String channelid) {
    if (!TextUtils.isEmpty(channelid)) {
      try {
        if (null != mCardsDbInfoDao) {
          // A limitnum of 0 fetches every card of the channel, so all of them are deleted; the
          // DESC order has no effect on what is removed.
          List<CardsDbInfo> list = queryCardsDbList(channelid, ORDER_DESC, 0);
          if (list != null && list.size() > 0) {
            mCardsDbInfoDao.deleteInTx(list);
          }
        }
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }
  }

  /**
   * Looks up one news row by channel and uuid. unique throws when more than one row matches, which
   * is logged and gives null, as do an empty argument and a lookup that finds nothing.
   */
  public final NewsDbInfo queryNewsDbInfo(String channelid, String uuid) {
    NewsDbInfo dbInfo = null;
    if (!TextUtils.isEmpty(channelid) && !TextUtils.isEmpty(uuid)) {
      try {
        if (null != mNewsDbInfoDao) {
          QueryBuilder<NewsDbInfo> queryBuilder = mNewsDbInfoDao.queryBuilder();
          queryBuilder.where(NewsDbInfoDao.Properties.Channelid.eq(channelid),
              NewsDbInfoDao.Properties.Uuid.eq(uuid));
          queryBuilder.build();
          dbInfo = queryBuilder.unique();
        }
      } catch (Exception e) {
        NewsLog.error(TAG, "", e);
      }
    }

    return dbInfo;
  }
}
