/*
 * Transparent drawable that SubscribeFragment sets as the divider between indicator titles, so
 * only its intrinsic size matters. Width and height both come from d.a with the fragment's context
 * and 1.0.
 */
package com.iflytek.news.ui.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

// LinearLayout 的分隔线
final class IndicatorDivider extends ColorDrawable {
    final SubscribeFragment fragment;

    IndicatorDivider(SubscribeFragment subscribeFragment) {
        super(Color.TRANSPARENT);
        fragment = subscribeFragment;
    }

    @Override
    public final int getIntrinsicWidth() {
        return net.lucode.hackware.magicindicator.d.a(fragment.getContext(), 1.0);
    }

    @Override
    public final int getIntrinsicHeight() {
        return net.lucode.hackware.magicindicator.d.a(fragment.getContext(), 1.0);
    }
}
