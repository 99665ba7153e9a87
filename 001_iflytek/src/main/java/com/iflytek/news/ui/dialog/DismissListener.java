/*
 * On dismiss it asks the ConfirmBuilder for its handler, which yields a new DefaultConfirmHandler
 * when none was set.
 */
package com.iflytek.news.ui.dialog;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {
	final ConfirmBuilder builder;

	DismissListener(ConfirmBuilder builder){
		this.builder = builder;
	}
	@Override
	public void onDismiss(DialogInterface dialog) {
		builder.getHandler();
	}
	
}
