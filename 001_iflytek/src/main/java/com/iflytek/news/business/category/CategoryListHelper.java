/*
 * Supplies the news category list, preferring categories fetched from the server and falling back
 * to a fixed built-in set. requestCategories sends the request through
 * SubCategoryListRequestHelper with a CategoryListCallback as listener. That callback fills
 * dataCache, clears lastUpdateTime and notifies the CategoryErrorListener given to setCallback.
 * getCategories reads whichever source holds data at the time of the call.
 */
package com.iflytek.news.business.category;

import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.business.subscribe.interfaces.CategoryListListener;
import com.iflytek.news.business.subscribe.model.CategoryItem;
import com.iflytek.news.business.subscribe.SubCategoryListRequestHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 栏目列表帮助类，封装本地缓存、远程请求与默认栏目的使用。
 * 
 */
public final class CategoryListHelper {
    // local
    ListCache<CategoryItem> dataCache;


    // remote
    private SubCategoryListRequestHelper remoteHelper;
    /**
     * Built once in the constructor with a reference back to this helper, so its writes to
     * dataCache, lastUpdateTime and callback land in this object.
     */
    private CategoryListListener listCallback;

    // callback
    CategoryErrorListener callback;

    // default item list
    private List<CategoryItem> items;

    /**
     * 请求发出时记录，收到回调后清零
     */
    long lastUpdateTime;

    /**
     * 加载新闻分类的默认数据，
     */
    private String[][] categories = new String[][] { { "10001", "新闻" }, { "10002", "社会" }, { "10003", "娱乐" }, { "10004", "科技" },
            { "10005", "体育" }, { "10006", "财经" }, { "10007", "汽车" }, { "10008", "军事" }, { "10009", "搞笑" }, { "10010", "健康" },
            { "10011", "时尚" }, { "10012", "教育" }, { "10013", "星座" }, { "10014", "育儿" }, { "10015", "游戏" }, { "10016", "家居" },
            { "10017", "美食" }, { "10018", "旅游" }, { "10019", "文化" }, { "10020", "历史" }, { "10021", "情感" }, { "10022", "房产" },
            { "10023", "萌宠" },

    };

    /**
     * 默认构造器
     */
    public CategoryListHelper() {
        dataCache = new ListCache<>();
        listCallback = new CategoryListCallback(this);
        remoteHelper = new SubCategoryListRequestHelper();

        // 初始化数据
        items = new ArrayList<>();
        // 构造并添加CategoryItem对象
        loadDefaultCategories();
    }

    /**
     * 设置回调函数
     * 
     * @param callback
     */
    public final void setCallback(CategoryErrorListener callback) {
        this.callback = callback;
    }

    /**
     * 指示本地缓存的状态
     * 
     * @return 本地缓存isEmpty()的结果
     */
    public final boolean isCacheEmpty() {
        return this.dataCache.isEmpty();
    }

    /**
     * 请求栏目列表
     */
    public final void requestCategories() {
        remoteHelper.setListener(listCallback);
        // The request helper's return value is kept as lastUpdateTime until a callback clears it,
        // and the listener is set again on every call before the request goes out.
        lastUpdateTime = remoteHelper.requestCategories();
        return;
    }

    /**
     * 获取栏目列表
     * 
     * @return List<CategoryItem> 如果列表为空，则填充默认值
     */
    public final List<CategoryItem> getCategories() {
        // An empty cache yields the built-in defaults; the same default list instance is returned
        // every time, so changes a caller makes to it remain for later callers.
        if (dataCache.isEmpty()) {
            return this.items;
        } else {
            return dataCache.snapshot();
        }
    }

    /**
     * 加载默认的栏目数据
     */
    private void loadDefaultCategories() {
        for (String[] row : categories) {
            String id = row[0];
            String text = row[1];
            // Each row holds the id first and the label second, while CategoryItem takes the label
            // first, so row {"10001", "新闻"} becomes new CategoryItem("新闻", "10001"); the 23 rows
            // give ids 10001 to 10023 in table order.
            items.add(new CategoryItem(text, id));
        }
    }

}
