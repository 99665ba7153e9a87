/*
 * On a long press, copies the cached UID to the clipboard and shows a short "saved to clipboard"
 * toast. When the UID is null or empty, nothing is copied and no toast appears.
 */
package com.iflytek.news.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.iflytek.common.clipboard.ClipboardHelper;
import com.iflytek.news.base.util.UidCache;

final class CopyUidLongClickListener implements View.OnLongClickListener {

    private final CommonSetActivity activity;

    CopyUidLongClickListener(CommonSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        String uid = UidCache.getInstance().getUid();

        // TextUtils.isEmpty is true for both null and "", so neither reaches the clipboard.
        if (!TextUtils.isEmpty(uid)) {
            ClipboardHelper.getInstance(activity.getApplicationContext()).copyText(uid);
            Toast.makeText(activity.getApplicationContext(), "已将UID保存到剪贴板", Toast.LENGTH_SHORT).show();
        }
        // Returning false tells Android the long press was not consumed, so other long-click
        // handling on the view can still run.
        return false;
    }
}
