/*
 * Opens CommonSetActivity, with no extras (null), from the tapped row view's context.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;

final class CommonSettingClickListener implements View.OnClickListener {

    private final CommonSettingItemView owner;

    CommonSettingClickListener(CommonSettingItemView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        Context context = owner.getContext();
        AndroidUtil.launchActivity(context, CommonSetActivity.class, null);
    }
}
