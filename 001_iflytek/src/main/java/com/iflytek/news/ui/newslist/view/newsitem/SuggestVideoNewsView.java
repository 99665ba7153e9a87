/*
 * Video row variant of NewsItemView in which only the content layout reacts to taps, reporting the
 * bound article through SuggestVideoClickListener. The play icon and description part are made
 * inert. refresh colours the title by read state and resets its right margin, and onPostBind hides
 * the row divider; both reach the views through the holder stored as the tag.
 */
package com.iflytek.news.ui.newslist.view.newsitem;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 视频新闻视图
 */
public final class SuggestVideoNewsView extends NewsItemView {

    public SuggestVideoNewsView(Context context) {
        super(context);
    }

    @Override
    protected final void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_template_middle_news_video, this);
    }

    @Override
    protected final ItemHolder createHolder() {
        return new SuggestVideoHolder();
    }

    @Override
    protected final void bindHolder(ItemHolder holder) {
        SuggestVideoHolder svh = (SuggestVideoHolder) holder;
        svh.titleText.setVisibility(GONE);
        svh.titleText = (TextView) findViewById(R.id.txtview_template_content_newstitle);
        svh.dividerView = findViewById(R.id.news_divider_line);
    }

    @Override
    protected final void bindNewsData(ItemHolder holder, NewsInfo info) {
        SuggestVideoHolder svh = (SuggestVideoHolder) holder;
        // Listeners are cleared and clickable is turned off, so these parts no longer react to
        // taps on their own.
        svh.playIcon.setOnClickListener(null);
        svh.playIcon.setClickable(false);
        svh.descPart.setOnClickListener(null);
        svh.descPart.setClickable(false);
        // A new listener per bind makes a click report the article of this bind.
        svh.contentLayout.setOnClickListener(new SuggestVideoClickListener(this, info));
    }

    @Override
    public final void refresh() {
        if (newsInfo == null) {
            NewsLog.debug("SuggestVideoNewsView", "updateItemPlayState()| news info is null");
            return;
        } else if (newsInfo == null) {
            NewsLog.debug("SuggestVideoNewsView", "updateItemPlayState()| news info is null");
            return;
        }

        int hasReaded = newsInfo.getReaded();
        SuggestVideoHolder holder = (SuggestVideoHolder) getTag();

        if (holder == null) {
            NewsLog.debug("SuggestVideoNewsView", "holder is null " + this);
        } else {
            TextView titleTextView = holder.titleText;
            // A read value of 1 gives gray_99 and any other value gives gray_44.
            int colorResId = hasReaded == 1 ? R.color.gray_99 : R.color.gray_44;

            SkinHelper.create(titleTextView).addAttr("textColor", colorResId).apply(false);

            // The right margin is set to the common side margin on every refresh.
            int marginLeftRight = getResources().getDimensionPixelSize(R.dimen.common_margin_left_right);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleTextView.getLayoutParams();
            params.rightMargin = marginLeftRight;
            titleTextView.setLayoutParams(params);
        }
    }

    @Override
    public final void onPostBind() {
        SuggestVideoHolder holder = (SuggestVideoHolder) getTag();
        if (holder == null) {
            NewsLog.debug("SuggestVideoNewsView", "holder is null " + this);
        } else {
            // SpecialCardNewsView calls onPostBind after binding each child row, so rows inside a
            // special card lose their divider.
            holder.dividerView.setVisibility(GONE);
        }
    }
}
