/*
 * Shows the share targets chosen by NewsShareInterface as a grid in a window sized relative to the
 * screen. It reads the items and content stored in ShareSessionHolder.session before launch, and
 * finishes at once if no items were set. Taps go to ShareItemClickListener, which is given this
 * activity.
 */
package com.iflytek.news.base.share;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.share.model.ShareActivityInfo;
import com.iflytek.news.base.share.model.ShareContent;
import com.iflytek.news.ui.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends BaseActivity {
    List<ShareActivityInfo> shareList;
    ShareContent shareContent;
    private GridView gridView;
    private ShareAdapter adapter;

    @Override
    protected boolean isSupportSlideFinish() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (NewsLog.isEnabled()) {
            NewsLog.debug("ShareActivity", "onCreate()");
        }

        if (ShareSessionHolder.session.getShareItems() == null) {
            finish();
            return;
        }
        getPageTitle().setVisibility(View.GONE);
        setContentView(R.layout.news_friend_share_layout);
        gridView = (GridView) findViewById(R.id.friend_share_grid_view);
        adapter = new ShareAdapter();
        // Copies the session list so later changes to the session do not alter the grid.
        shareList = new ArrayList<>(ShareSessionHolder.session.getShareItems());
        shareContent = ShareSessionHolder.session.getShareContent();
        adapter.setShares(shareList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ShareItemClickListener(ShareActivity.this));
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // The window is 44% of the screen height and 92% of its width, rounded by adding 0.5
        // before truncating; a 1920 px height gives 844.8 + 0.5, which truncates to 845.
        layoutParams.height = (int) (0.44 * NetworkUtils.getScreenHeight() + 0.5);
        layoutParams.width = (int) (0.92 * NetworkUtils.getScreenWidth() + 0.5);
        getWindow().setAttributes(layoutParams);

    }

}
