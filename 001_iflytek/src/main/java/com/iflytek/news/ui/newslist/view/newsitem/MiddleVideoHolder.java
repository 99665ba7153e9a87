package com.iflytek.news.ui.newslist.view.newsitem;

import android.view.View;
import android.widget.TextView;

/**
 * 中间视频View holder
 */
public final class MiddleVideoHolder extends ItemHolder {
    /**
     * 布局
     */
    View infoLayout;
    /**
     * 其他信息显示
     */
    TextView infoView;
}
