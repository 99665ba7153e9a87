/*
 * Base for the app's dialogs: the constructor asks the subclass for its content, wraps it in a
 * horizontally centred RangeLinearLayout and installs that wrapper as the window content. show()
 * and dismiss() are guarded by the window state and a one-way dismissed flag, so each instance can
 * be shown at most until its first dismiss. Subclasses steer the flow through hooks:
 * beforeContentViewBind2 and createContentView run during construction, onInit, getGravity,
 * runShowAnim2 and isFullWidth run on each accepted show, and hideContentView is what dismiss
 * calls to close the window.
 */
package com.iflytek.news.ui.dialog.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.ui.versioncheck.RangeLinearLayout;

public abstract class BaseDialog extends Dialog {
	
	/**
	 * Set once by dismiss() and never cleared, so after the first dismiss every later show() and
	 * dismiss() is ignored.
	 */
	private boolean dismissed = false;

	protected Context context;
	protected View contentView;

	public BaseDialog(Context context) {
		super(context, R.style.BaseDialog);
		this.context = context;

		// These hooks run inside the super constructor, before any subclass field initializers or
		// constructor body, so overrides must not rely on subclass state.
		beforeContentViewBind2(context);
		View contentView = createContentView(context);
		RangeLinearLayout layout = new RangeLinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.addView(contentView);
		layout.setGravity(Gravity.CENTER_HORIZONTAL);
		this.setContentView(layout);
		// Holds the RangeLinearLayout wrapper rather than the subclass view, so the show and hide
		// hooks and the width cap all work on the wrapper.
		this.contentView = layout;
	}

	protected int getGravity() {
		return Gravity.NO_GRAVITY;
	}

	protected abstract View createContentView(Context paramContext);

	protected void beforeContentViewBind2(Context context) {
		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "beforeContentViewBind()");
	}

	protected void runShowAnim2(View contentView) {
		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "runShowAnim()");
	}

	protected void onInit() {
		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "doInit()");
	}

	/**
	 * Default hide path: it logs and then closes the window at once. An override must end by
	 * calling super.dismiss() or this method, otherwise dismiss() marks the dialog dismissed but
	 * leaves the window open.
	 */
	protected void hideContentView(View contentView) {
		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "runHideAnim()");

		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "notifyHideAnimEnd()");
		// Calls Dialog.dismiss directly rather than the override, so it does not recurse; any
		// exception from the window is logged and swallowed.
		try {
			super.dismiss();
		} catch (Exception e) {
			if (NewsLog.isEnabled())
				NewsLog.debug(getLogTag(), "notifyHideAnimEnd() e = " + e);
		}

		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "dialog dismiss from window");
	}

	@Override
	public void show() {
		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "show()");

		// Repeated calls while visible, and any call after dismiss, return early, so onInit and
		// the show hook never run twice for one display.
		if ((isShowing()) || (this.dismissed)) {
			if (NewsLog.isEnabled())
				NewsLog.debug(getLogTag(), "isShowing or dismissed, ignore");
			return;
		}

		// Only a live Activity can host the dialog window
		if (!(this.context instanceof Activity) || ((Activity) this.context).isFinishing()) {
			if (NewsLog.isEnabled())
				NewsLog.debug(getLogTag(), "context is not valid, ignore");
			return;
		}

		onInit();

		// NO_GRAVITY means leave the window's gravity as the theme sets it.
		int gravity = getGravity();
		if (gravity != Gravity.NO_GRAVITY) {
			getWindow().getAttributes().gravity = gravity;
		}

		if (contentView != null) {
			runShowAnim2(contentView);
		}

		// Example: a 1080 px wide screen gives a full-width window of 1080 px, or otherwise a cap
		// of (int)(1080 * 0.9) = 972 px on the wrapper.
		int rlScreen = this.context.getResources().getDisplayMetrics().widthPixels;

		if (isFullWidth()) {
			getWindow().getAttributes().width = rlScreen;
		} else {
			// Limit the dialog to 90% of the screen width
			if (contentView instanceof RangeLinearLayout) {
				((RangeLinearLayout) contentView).setMaxWidth((int) (rlScreen * 0.9));
			}
		}

		super.show();
	}

	protected boolean isFullWidth() {
		return false;
	}

	protected abstract String getLogTag();

	@Override
	public void dismiss() {
		if (NewsLog.isEnabled())
			NewsLog.debug(getLogTag(), "dismiss()");

		// Only the first call acts; the flag is set before hiding, so a re-entrant dismiss from
		// the hide path is ignored.
		if (!dismissed) {
			if (NewsLog.isEnabled())
				NewsLog.debug(getLogTag(), "dialog is not dismissed");

			dismissed = true;
			if (contentView != null) {
				if (NewsLog.isEnabled())
					NewsLog.debug(getLogTag(),
							"contentView is not null, run hide anim");
				hideContentView(contentView);
			} else {
				if (NewsLog.isEnabled())
					NewsLog.debug(getLogTag(), "contentView is null, super dismiss");

				try {
					super.dismiss();
				} catch (Exception e) {
					if (NewsLog.isEnabled())
						NewsLog.debug(getLogTag(), "dismiss() e = " + e);
				}
			}
		} else if (NewsLog.isEnabled()) {
			NewsLog.debug(getLogTag(), "dialog is dismissed, ignore");
		}
	}
}
