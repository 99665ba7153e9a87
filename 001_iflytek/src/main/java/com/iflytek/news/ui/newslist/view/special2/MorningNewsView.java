/*
 * Renders the morning news card. The constructor runs setupHolder after super, and the overrides
 * here supply the layout, the MorningNewsHolder type and its view lookups; bindNewsData later
 * fills those views from the current item. The date line is a month/day string with its separator
 * coloured red. It first shows today's date and is redrawn from the item's update time on each
 * bind. Taps on the card go to NewsClickListener and taps on the read-aloud flag go to
 * TtsClickListener, and both report to this view's clickListener.
 */
package com.iflytek.news.ui.newslist.view.special2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.common.util.DateUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;
import com.iflytek.news.ui.newslist.view.newsitem.BaseNewsView;
import com.iflytek.news.ui.newslist.view.newsitem.NewsItemHolder;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

/**
 * 早间新闻
 *
 */
public final class MorningNewsView extends BaseNewsView {

    public MorningNewsView(Context context) {
        super(context);
        setupHolder();
    }

    @Override
    protected final void inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.news_morningnews_view, this);
    }

    @Override
    protected final NewsItemHolder createHolder() {
        return new MorningNewsHolder();
    }

    @Override
    protected final void bindViews(NewsItemHolder holder) {
        MorningNewsHolder newsHolder = (MorningNewsHolder) holder;
        // The root view is pointed at the content view, so anything acting on the root acts on the
        // same view as the content.
        newsHolder.rootView = newsHolder.contentView;
        newsHolder.dateView = (TextView) findViewById(R.id.morningnews_date);
        newsHolder.titleView = (TextView) findViewById(R.id.txtview_template_content_newstitle);
        newsHolder.ttsFlagView = (ImageView) findViewById(R.id.imgview_template_tts_read_flag);
        // Today's date shows until an item is bound. With "MM/dd" the string is five characters,
        // for example "08/05", so the span runs from index 2 to 3 and colours only the slash.
        final String dateStr = DateUtils.formatWithPattern("MM/dd", System.currentTimeMillis());
        SpannableString spanStr = new SpannableString(dateStr);
        ForegroundColorSpan  colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.red_ff4a42));
        spanStr.setSpan(colorSpan, dateStr.length() - 3, dateStr.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        newsHolder.dateView.setText(spanStr);

    }

    @Override
    protected final void bindNewsData() {
        MorningNewsHolder holder = (MorningNewsHolder) getTag();
        // getTag is expected to hold the MorningNewsHolder; without it, binding is skipped and
        // only a debug line is logged.
        if (holder == null) {
            NewsLog.debug("MorningNewsView", "refreshDataInternal() while holder is null");
            return;
        }
        // A new listener is attached on every bind. It reads owner.item when the tap happens, so
        // it reports whichever item is bound at that moment.
        holder.contentView.setOnClickListener(new NewsClickListener(this));
        if (item != null) {
            // This default title is used when the item's title is empty.
            String title = "早报！听闻天下事";
            if(!IflyHelper.isEmptyString(item.getNewsTitle())) {
                title = item.getNewsTitle();
            }
            NewsViewHelper.setTextOrHide(holder.titleView, title);

            // An update time of zero or less falls back to the current time, so the date is never
            // taken from the epoch.
            final String dateStrAdjust = DateUtils.formatWithPattern("MM/dd", item.getUpdateTime() > 0 ? item.getUpdateTime() : System.currentTimeMillis());
            SpannableString spanStr = new SpannableString(dateStrAdjust);
            // Here the colour is read through the skin manager's resources, not through the view's
            // own resources as in bindViews.
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(SkinManagerImpl.getInstance().getResources().getColor(R.color.red_ff4a42));
            spanStr.setSpan(colorSpan, dateStrAdjust.length() - 3, dateStrAdjust.length() - 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            holder.dateView.setText(spanStr);

            // The read-aloud listener is attached only when an item exists, while the card
            // listener above is attached even without one.
            holder.ttsFlagView.setOnClickListener(new TtsClickListener(this));
        }
    }
    /**
     * This hook and updatePlayStateView below do nothing for this card.
     */
    @Override
    protected final void updateHolder( NewsItemHolder holder) {

    }
    @Override
    public final void updatePlayStateView() {

    }
}
