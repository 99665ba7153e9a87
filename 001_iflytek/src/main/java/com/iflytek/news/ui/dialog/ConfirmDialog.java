/*
 * A dialog with no window title, built from news_custom_dialog_layout, that shows a title, a
 * message and two text buttons. Each setter hides its view when given an empty string and
 * otherwise shows it with the text, so a builder can drop any part by leaving it empty. The
 * constructor binds all four views and applies the current skin, so the setters can be called
 * right after construction.
 */
package com.iflytek.news.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class ConfirmDialog extends Dialog {

	private TextView titleText;
	private TextView contentText;
	private TextView cancelButton;
	private TextView confirmButton;

	ConfirmDialog(Context context) {
		super(context);
		// requestWindowFeature must run before setContentView; the platform throws if the window
		// content already exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// RGBA_8888 gives the window a full 32-bit color format with alpha.
		getWindow().setFormat(PixelFormat.RGBA_8888);
		setContentView(R.layout.news_custom_dialog_layout);

		this.titleText = (TextView) findViewById(R.id.news_dialog_txtview_title);
		this.contentText = (TextView) findViewById(R.id.news_dialog_txtview_content);
		this.cancelButton = (TextView) findViewById(R.id.news_dialog_btn_cancel);
		this.confirmButton = (TextView) findViewById(R.id.news_dialog_btn_confirm);
        SkinManagerImpl.getInstance().applySkin(findViewById(android.R.id.content),true);
	}

	final void setTitleText(String text) {
		if (IflyHelper.isEmptyString(text)) {
			this.titleText.setVisibility(View.GONE);
		} else {
			this.titleText.setVisibility(View.VISIBLE);
			this.titleText.setText(text);
		}
	}

	final void setContentText(String content) {
		if (IflyHelper.isEmptyString(content)) {
			this.contentText.setVisibility(View.GONE);
		} else {
			this.contentText.setVisibility(View.VISIBLE);
			this.contentText.setText(content);
		}
	}

	/**
	 * 设置取消按钮的显示文字与点击事件
	 * 
	 * @param text
	 * @param listener
	 */
	final void setCancelButton(String text, View.OnClickListener listener) {
		// An empty label hides the button and does not attach the listener, so no click can reach
		// it.
		if (IflyHelper.isEmptyString(text)) {
			this.cancelButton.setVisibility(View.GONE);
		} else {
			this.cancelButton.setVisibility(View.VISIBLE);
			this.cancelButton.setText(text);
			this.cancelButton.setOnClickListener(listener);
		}
	}
	
	/**
	 * DialogBuilder calls this only when its textColor is not -1.
	 */
	final void setConfirmTextColor(int color) {
	    this.confirmButton.setTextColor(color);
	}
	
	final void setConfirmButton(String text, View.OnClickListener listener) {
		if (IflyHelper.isEmptyString(text)) {
			this.confirmButton.setVisibility(View.GONE);
		} else {
			this.confirmButton.setVisibility(View.VISIBLE);
			this.confirmButton.setText(text);
			this.confirmButton.setOnClickListener(listener);
		}
	}

}
