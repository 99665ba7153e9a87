/*
 * A settings row that shows how much cache is in use and offers a button to clear it. The
 * constructor subscribes the row to the CACHE bus channel and asks the CacheUtil singleton to
 * compute the size. The result comes back as a CacheTimestamp event, and onEventMainThread hands
 * it to updateCacheSize, which writes the text and enables or disables the button. The
 * subscription is dropped in onDetachedFromWindow. The clear button resets the display to zero
 * before asking CacheUtil to delete the cache.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.CacheUtil;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.cache.CacheTimestamp;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

/**
 * 清除缓存设置项
 */
public final class CacheClearView extends SettingItemView {

    private TextView clearButton;
    private TextView cacheSizeText;

    /**
     * Shared CacheUtil singleton, used both to compute the size and to clear the cache.
     */
    CacheUtil cacheManager;

    public CacheClearView(Context context) {
        super(context);

        // Subscribing comes before calculateCacheSize, so a size event posted on the CACHE channel
        // by that calculation is not missed.
        EventBuses.register2(this, BusChannel.CACHE);
        cacheManager = CacheUtil.getInstance();
        cacheManager.calculateCacheSize(context);
    }

    @Override
    protected final void init(Context context) {

        // The 15dp value, converted to pixels, is used twice: as the row's left and right padding
        // and as the gap to the left of the clear button.
        final int paddingLeft = ToastUtil.dp2px(context, 15.0);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        SkinHelper.create(layout)
                  .addAttr("background", R.color.white)
                  .apply(true);

        //标题
        TextView titleText = new TextView(context);
        SkinHelper.create(titleText)
                  .addAttr("textColor", R.color.gray_50)
                  .apply(true);

        titleText.setTextSize(16);
        // A width of 0 with weight 1 gives the title all leftover width. This pushes the size text
        // and the clear button to the right edge.
        LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.weight = 1;
        layout.addView(titleText, titleLp);
        titleText.setText("清除缓存");
        titleText.setGravity(Gravity.CENTER_VERTICAL);


        //缓存数据
        cacheSizeText = new TextView(context);
        SkinHelper.create(cacheSizeText)
                  .addAttr("textColor", R.color.gray_99)
                  .apply(false);

        cacheSizeText.setTextSize(14);
        LinearLayout.LayoutParams cacheLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.addView(cacheSizeText, cacheLp);
        cacheSizeText.setGravity(Gravity.CENTER_VERTICAL);

        //清除按钮
        clearButton = new TextView(context);
        SkinHelper.create(clearButton)
                  .addAttr("textColor", R.color.gray_99)
                  .apply(false);

        clearButton.setTextSize(14);
        LinearLayout.LayoutParams clearLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        clearLp.leftMargin = paddingLeft;
        layout.addView(clearButton, clearLp);
        clearButton.setText("清除");
        clearButton.setGravity(Gravity.CENTER);
        clearButton.setBackgroundResource(R.drawable.news_ic_mainpage_btn_status);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ToastUtil.show(getContext(), "清除成功");

                // The display is set to zero before clearCache runs. This greys out and disables
                // the button at once, so it cannot be tapped again while the clear is in progress.
                updateCacheSize(0);
                cacheManager.clearCache(getContext());
            }
        });

        layout.setPadding(paddingLeft, 0, paddingLeft, 0);

        addView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Formats the size with CacheUtil.formatMegabytes and shows it. A size of 0 disables the
     * button and sets its text to gray_c6. Any other value enables it with gray_99. The colour
     * goes through SkinHelper, so skin switching keeps it.
     */
    private void updateCacheSize(long cacheSize){
        String cacheSizeDesc = CacheUtil.formatMegabytes(cacheSize);

        cacheSizeText.setText(cacheSizeDesc);

        ResourceAttr clearTextColor;
        if (cacheSize == 0) {
            clearButton.setEnabled(false);
            clearTextColor = new ResourceAttr("textColor", R.color.gray_c6);
        } else {
            clearButton.setEnabled(true);
            clearTextColor = new ResourceAttr("textColor", R.color.gray_99);
        }

        SkinHelper.create(clearButton)
                  .addAttrs(clearTextColor)
                  .apply(false);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unsubscribes from the CACHE channel that the constructor registered on, so a detached
        // row no longer receives size events.
        EventBuses.unregister2(this, BusChannel.CACHE);
    }

    /**
     * Only CacheTimestamp events are handled, and the value from getTimestamp is used as the cache
     * size. Other events on the channel are ignored.
     */
    public final void onEventMainThread(EventBaseParam eventBaseParam) {
        if (eventBaseParam instanceof CacheTimestamp) {
            updateCacheSize(((CacheTimestamp) eventBaseParam).getTimestamp());
        }
    }
}
