/*
 * Confirm-button listener for ConfirmBuilder. It asks the builder for its handler, or a default
 * one, and dismisses the dialog only when onPositive returns true.
 */
package com.iflytek.news.ui.dialog;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
	final ConfirmBuilder builder;
	final DialogBuilder dialog;
	
	PositiveClickListener(ConfirmBuilder builder,DialogBuilder dialog){
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		ConfirmHandler handler = builder.getHandler();
		if(handler.onPositive()){
			dialog.dismiss();
		}
	}
	
}
