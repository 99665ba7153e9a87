/*
 * Hosts the favorites screen. It builds the title and sets up a news list without pull-down,
 * dislike or interaction views, then wires that list to a NewsFavoritePresenter. The presenter
 * receives the list listeners, the list and the page view, and then the first page is requested
 * while the loading state shows. Results return to the presenter, which switches the page view
 * between the list and an error.
 */
package com.iflytek.news.ui.favarite;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.config.ShowViewConfigBuilder;
import com.iflytek.news.ui.newslist.view.NewsListView;
import com.iflytek.news.ui.search.SmallLoadingView;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 说明：我的收藏界面
 */
public class NewsFavoriteActivity extends BaseActivity {
    NewsFavoritePresenter presenter;
    /**
     * Both field initializers capture this before onCreate runs; they read the activity's views
     * only later, after onCreate has assigned them.
     */
    FavoriteView favoriteView = new FavoriteViewImpl(this);

    NewsListView newsListView;
    SmallLoadingView loadingView;
    View.OnClickListener retryClickListener = new FavoriteClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置界面
        setContentView(R.layout.news_favorite_activity);
        // 数据管理器
        presenter = new NewsFavoritePresenter(getApplicationContext());

        TextView titleView = new TextView(this);
        titleView.setText("我的收藏");
        titleView.setTextSize(20);
        addLeftContent(titleView, null);
        //向左侧移动15dp
        ViewGroup parent = getPageTitle().getLeftContainer();
        parent.setPadding(0, 0, 0, 0);
        // The cast requires the title's left container to sit in a RelativeLayout; otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        params.leftMargin = ToastUtil.dpToPx(this, -15);
        SkinHelper.create(titleView).addAttr("textColor", R.color.gray_51).apply(false);

        // 初始化新闻列表
        newsListView = (NewsListView) findViewById(R.id.news_favorite_result_list);
        newsListView.bindChannelData(ShowViewConfigBuilder.create()
                .withoutDislikeButton()
                .withoutInteractView()
                .withoutPullDown()
                .supportPullUp(true)
                .showBackgroundView(false)
                .build());

        loadingView = (SmallLoadingView) findViewById(R.id.news_favorite_loading_view);

        // 创建一个新闻相关的所有监听器的容器
        PageActionListenerSet listenerSet = new PageActionListenerSet();
        // 为收藏页定制的 listener
        presenter.bindListListener(listenerSet);
        // 关联数据视图
        newsListView.setActionListeners(listenerSet);
        // 为列表设置关联视图
        presenter.loadList(newsListView);
        newsListView.getListView().disableFooterWithMore();
        newsListView.getListView().disableFooterWithoutMore();

        // The view must be set before the first loadMore, because the result handler and the
        // no-more branch switch it to the list state only when it is non-null.
        presenter.setView(favoriteView);
        // 首次请求数据
        favoriteView.showLoading();
        presenter.loadMore();
    }

    @Override
    protected boolean isSupportSlideFinish() {
        return true;
    }

    @Override
    public boolean isSupportFontChange() {
        return true;
    }

    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // destroy() marks the presenter finishing and unregisters it from the favorite bus, so
            // late results and taps are ignored; nulling the field stops FavoriteClickListener
            // from reloading.
            presenter.destroy();
            presenter = null;
        }
    }
}
