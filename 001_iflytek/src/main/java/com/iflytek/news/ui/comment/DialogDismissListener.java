/*
 * When the dialog is dismissed, saves the typed text as the indicator's draft, drops the dialog so
 * the next show builds a new one, and clears the sender's reply target.
 */
package com.iflytek.news.ui.comment;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
	final CommentIndicatorView indicator;

	DialogDismissListener(CommentIndicatorView indicator) {
		this.indicator = indicator;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (indicator.inputDialog != null) {
			indicator.draftText = indicator.inputDialog.getCommentText();
			indicator.inputDialog = null;
		}
		if (indicator.sender != null) {
			indicator.sender.setTarget(null, null);
		}
	}
}
