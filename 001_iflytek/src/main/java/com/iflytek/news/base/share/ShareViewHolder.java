/*
 * Holds the icon and title views of one grid row so ShareAdapter can refill a recycled row without
 * looking them up again.
 */
package com.iflytek.news.base.share;

import android.widget.ImageView;
import android.widget.TextView;

final class ShareViewHolder {
    final ShareAdapter adapter;
    ImageView icon;
    TextView title;

    ShareViewHolder(ShareAdapter adapter) {
        this.adapter = adapter;
    }
}
