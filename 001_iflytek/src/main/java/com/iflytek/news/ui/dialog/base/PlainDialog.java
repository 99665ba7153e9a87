/*
 * Thin BaseDialog subclass that adds nothing but the constructor.
 */
package com.iflytek.news.ui.dialog.base;

import android.content.Context;

public abstract class PlainDialog extends BaseDialog {
	public PlainDialog(Context context) {
		super(context);
	}

}
