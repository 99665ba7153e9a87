/*
 * Creates one process-wide helper on first use, bound to the application context where there is
 * one, and puts plain text on the system clipboard through ClipboardManager.
 */
package com.iflytek.common.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Puts text on the system clipboard.
 */
public final class ClipboardHelper {

	private static ClipboardHelper instance;

	private final Context context;

	private ClipboardHelper(Context context) {
		this.context = context;
	}

	public static synchronized ClipboardHelper getInstance(Context context) {
		if (instance == null) {
			// The context from the first call is the one kept, and later arguments are ignored.
			// Keeping the application context means the singleton does not hold an Activity.
			instance = new ClipboardHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context);
		}
		return instance;
	}

	public void copyText(String text) {
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText(null, text));
	}
}
