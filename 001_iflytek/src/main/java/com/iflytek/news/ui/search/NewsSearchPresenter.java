/*
 * Coordinates a four-tab search result pager. It keeps one NewsSearchTypePresenter per tab, keyed
 * "1" to "4", hands them to the pager through createPage, and tracks which tab is current and the
 * last keyword. search sends the keyword through the current tab's presenter and shows loading.
 * Switching tabs sends the same keyword for a tab whose list is still empty. This object and each
 * tab presenter register on the SEARCH bus in their constructors, so a search event reaches all of
 * them; here it only hides loading and, when the current tab has nothing cached, reports errors or
 * no results through the SearchViewCallback.
 */
package com.iflytek.news.ui.search;

import android.content.Context;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.search.SearchEvent;
import com.iflytek.news.business.search.SearchResult;

import java.util.HashMap;

/**
 * 搜索结果列表业务类
 *
 */
public final class NewsSearchPresenter implements PageFactory {

    /** 新闻列表View接口 */
    private NewsSearchPageView pageView;

    /** 是否第一次搜索*/
    private boolean firstSearch = true;

    private Context context;

    /** 当前页面类型，取值为"1"到"4"*/
    private String currentType = "1";

    /**
     * Filled once in the constructor with keys "1" to "4". setLoading and showEmptyResult look up
     * currentType here directly, so currentType is expected to stay one of these keys.
     */
    private HashMap<String, NewsSearchTypePresenter> presenters = new HashMap<String, NewsSearchTypePresenter>();

    /**
     * Optional, and every call on it is guarded by a null check. With no callback set, setLoading
     * still toggles the list's visibility but no messages or loading views appear.
     */
    private SearchViewCallback searchCallback;

    /** 当前搜索关键字*/
    private String keyWord;


    public NewsSearchPresenter(Context context){
        presenters.put("1", new NewsSearchTypePresenter(context, "1"));
        presenters.put("2", new NewsSearchTypePresenter(context, "2"));
        presenters.put("3", new NewsSearchTypePresenter(context, "3"));
        presenters.put("4", new NewsSearchTypePresenter(context, "4"));
        this.context = context;
        EventBuses.register2(this, BusChannel.SEARCH);
    }

    /**
     * 绑定数据到view
     * @param view
     */
    public void bindView(NewsSearchPageView view) {
        pageView = view;
        pageView.setPageFactory(this);
    }

    public void onPageSelected(int position) {
        if (null != searchCallback) {
            searchCallback.onPageSwitch();
        }
        // Pager positions are zero-based while tab keys start at "1", so position 2 becomes
        // currentType "3".
        int i = position+1;
        currentType = ""+i;
        if (null != presenters.get(currentType)) {
            // This applies only after a first search has set keyWord. A tab visited with no cached
            // items fetches the same keyword, while a tab that already holds items is just made
            // visible.
            if (null != keyWord) {
                if (presenters.get(currentType).isEmpty()) {
                    setLoading(true);
                    //向后台发送请求
                    presenters.get(currentType).sendSearchRequest(keyWord);
                }
            }
            if (!presenters.get(currentType).isEmpty()) {
                presenters.get(currentType).getListView().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 进行搜索
     * @param key
     */
    public void search(String key) {
        if (null != key && null != currentType) {
            setLoading(true);
            // The keyword is stored before the request so the result handler can compare it with
            // the keyword carried by the reply.
            keyWord = key;
            presenters.get(currentType).sendSearchRequest(key);
        }
    }

    /**
     * 显示或者隐藏加载界面
     * @param isLoading
     */
    private void setLoading(boolean isLoading) {
        if (null != searchCallback) {
            if (isLoading) {
                searchCallback.showLoading();
            } else {
                searchCallback.hideLoading();
            }
        }
        //根据是否正在等待加载来决定列表是否显示
        if (null != presenters.get(currentType).getListView()) {
            // The list is hidden while loading and shown afterwards: setLoading(true) sets GONE
            // and setLoading(false) sets VISIBLE on the current tab's list.
            presenters.get(currentType).getListView().setVisibility(isLoading?View.GONE:View.VISIBLE);
        }
    }

    @Override
    public NewsSearchTypePresenter createPage(String type) {
        return presenters.get(type);
    }

    /**
     * 设置搜索状态的回调监听
     * @param callback
     */
    public void setSearchCallback(SearchViewCallback callback) {
        searchCallback = callback;
    }

    /**
     * 刷新全部
     */
    public void refreshAll() {
        // Loops over keys "1" through "4". reset only puts each tab back to page 1 and restarts
        // its list helper; no request is sent.
        for (int i = 1; i < 5; i++) {
            if (null != presenters.get("" + i)) {
                presenters.get("" + i).reset();
            }
        }
    }

    /**
     * 关闭页面，清理监听和资源
     */
    public void destroy() {
        //清除所有监听
        EventBuses.unregister2(this, BusChannel.SEARCH);
        //关闭所有分类页面
        for (int i = 1; i < 5; i++) {
            if (null != presenters.get("" + i)) {
                presenters.get("" + i).finish();
            }
        }
    }

    /**
     * Called on the main thread for SEARCH channel events. Loading is hidden for any SearchEvent
     * before the outcome is checked. A success code with a null result, or a non-success code,
     * shows a retryable error. A success whose keyword matches the current one but whose news list
     * is empty shows a non-retryable no-results message and stops further paging on the current
     * tab. Appending items is left to the tab presenters.
     */
    public void onEventMainThread(Object eventIn) {
        if (null == eventIn) {
            return;
        }
        if (eventIn instanceof SearchEvent) {
            SearchEvent event = ((SearchEvent) eventIn);
            NewsLog.debug("NewsSearchPresenter", "handleEventSearchNews()| event= " + event);
            //刷新UI之前隐藏加载动画
            setLoading(false);
            
			if (event == null) {
            	showEmptyResult("数据请求失败", true);
            	return;
            }
            String code = event.getCode();
            if ("000000".equals(code)) {
                SearchResult result = event.getResult();
				if (result == null) {
					showEmptyResult("数据请求失败", true);
                	return;
				}
                String resultSearchKey = result.getKeyword();
                // A reply for an older keyword does not trigger the no-results message, so a late
                // reply cannot overwrite the state of a newer search.
                if (null != keyWord && keyWord.equals(resultSearchKey)
                    && IflyHelper.isEmptyCollection(result.getNewsList())) {

                    // 没搜到
                    showEmptyResult("没有相关搜索结果", false);
                    presenters.get(currentType).markNoMore();
                }
            } else {
            	String errorMsg = ErrorMessages.getErrorMessage(code);
				showEmptyResult(errorMsg, true);
                return;
            }
           
        }

    }


    /**
     * 搜索没有结果
     * @param msg
     * @param showReTry 是否显示重试
     */
    private void showEmptyResult(String msg, boolean showReTry) {
        // Messages appear only when the current tab has no cached items; if it still shows earlier
        // results, the failure is not reported. With retry, "数据请求失败" becomes "数据请求失败，点击页面重试".
        boolean isCacheListEmpty = presenters.get(currentType).isEmpty();
        NewsLog.debug("NewsSearchPresenter", "showEmptySearchResult()| isCacheListEmpty= " + isCacheListEmpty);
        if (!isCacheListEmpty) {
            return;
        }
        
        if (showReTry) {
        	msg += "，点击页面重试";
        }
        if (null != searchCallback) {
            searchCallback.showErrorMessage(msg, showReTry);
            if (null != presenters.get(currentType).getListView()) {
                presenters.get(currentType).getListView().setVisibility(View.GONE);
            }
        }
    }
}
