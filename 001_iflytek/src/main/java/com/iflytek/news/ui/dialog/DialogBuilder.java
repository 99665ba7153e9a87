/*
 * Collects the message, button texts, listeners and the outside-touch setting for a ConfirmDialog.
 * create builds the dialog, applies them, and keeps a reference so that dismiss can close that
 * dialog later.
 */
package com.iflytek.news.ui.dialog;

import android.content.Context;
import android.view.View;

/**
 * 带按钮的对话框构造器
 * 
 */
public final class DialogBuilder {
	
	String title;
	
	String message;
	
	String cancelText;
	
	String confirmText;
	
	/**
	 * -1 means no override, and create then leaves the confirm button's color from the layout.
	 */
	int textColor = -1; 
	
	/**
	 * Defaults to false, so taps outside the dialog do not close it unless setCancelable(true) is
	 * called.
	 */
	private boolean cancelable;
	
	View.OnClickListener cancelListener;
	
	View.OnClickListener confirmListener;
	
	private ConfirmDialog dialog;
	
	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}
	
	public DialogBuilder setCancelButton(String text,View.OnClickListener listener) {
		this.cancelText = text;
		this.cancelListener = listener;
		return this;
	}
	
	public DialogBuilder setConfirmButton(String text,View.OnClickListener listener) {
		this.confirmText = text;
		this.confirmListener = listener;
		return this;
	}
	
	public ConfirmDialog create(Context context) {
		dialog = new ConfirmDialog(context);
		// title is never set by any method here, so the title view stays hidden unless package
		// code assigns the field.
		dialog.setTitleText(title);
		dialog.setContentText(message);
		if (textColor != -1) {
		    dialog.setConfirmTextColor(textColor);
		}
		dialog.setCancelButton(cancelText, cancelListener);
		dialog.setConfirmButton(confirmText, confirmListener);
		dialog.setCanceledOnTouchOutside(cancelable);
		return dialog;
	}

	public DialogBuilder setCancelable(boolean cancelable){
		this.cancelable=cancelable;
		return this;
	}

	/**
	 * Valid only after create; before that the dialog field is still null.
	 */
	public void dismiss() {
		dialog.dismiss();
	}
}
