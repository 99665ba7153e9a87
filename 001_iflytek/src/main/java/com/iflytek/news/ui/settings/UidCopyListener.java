/*
 * On a long press, copies the cached UID to the clipboard and confirms with a short toast. Nothing
 * happens when the UID is null or empty.
 */
package com.iflytek.news.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.iflytek.common.clipboard.ClipboardHelper;
import com.iflytek.news.base.util.UidCache;

final class UidCopyListener implements View.OnLongClickListener {

	final NewsSettingsActivity activity;

	UidCopyListener(NewsSettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * long-click handler for copying UID.
	 * @see android.view.View.OnLongClickListener#onLongClick(android.view.View)
	 */
	@Override
	public final boolean onLongClick(View v) {
		String uid = UidCache.getInstance().getUid();
		if (!TextUtils.isEmpty(uid)) {
			ClipboardHelper.getInstance(activity.getApplicationContext()).copyText(uid);
			Toast.makeText(activity.getApplicationContext(), "已将UID保存到剪贴板", Toast.LENGTH_SHORT).show();
		}
		// Returning false leaves the long click unconsumed, even after a successful copy.
		return false;
	}
}
