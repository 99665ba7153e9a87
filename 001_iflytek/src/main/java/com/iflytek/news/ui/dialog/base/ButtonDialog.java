/*
 * Dialog laid out vertically as body, optional extra view, then an optional footer of buttons. The
 * footer reports every click to onButtonClick, which routes by the view id either to a listener
 * set through the set*Button methods or, when none was set, to dismiss. Subclasses provide the
 * body and may supply a footer by overriding createFooter.
 */
package com.iflytek.news.ui.dialog.base;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.iflytek.news.R;

public abstract class ButtonDialog extends PlainDialog implements
		ButtonClickListener {

	/**
	 * Assigned inside createContentView, which runs during the BaseDialog constructor; giving this
	 * field an initializer would overwrite it with null once that constructor returns.
	 */
	private DialogFooter footer;
	private View.OnClickListener positiveListener;
	private View.OnClickListener negativeListener;
	private View.OnClickListener neutralListener;

	public ButtonDialog(Context context) {
		super(context);
	}

	/**
	 * Views are added in a fixed order: body, extra view, footer. A null body, extra view or
	 * footer view is skipped, and the onBodyViewAdded hook fires only when a body was added.
	 */
	@Override
	protected final View createContentView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);

		View bodyView = createBodyView(context);
		if (bodyView != null) {
			layout.addView(bodyView);
			onBodyViewAdded(bodyView);
		}

		View extraView = createExtraView(context);
		if (extraView != null) {
			layout.addView(extraView);
		}

		this.footer = createFooter(context, this);
		if ((this.footer != null) && (this.footer.getView() != null)) {
			layout.addView(this.footer.getView());
		}

		onLayoutCreated(layout);

		return layout;
	}

	protected void onLayoutCreated(View layout) {
	}

	protected void onBodyViewAdded(View bodyView) {
	}

	protected View createExtraView(Context context) {
		return null;
	}

	protected abstract View createBodyView(Context paramContext);

	protected DialogFooter createFooter(Context context,
			ButtonClickListener buttonClickListener) {
		return null;
	}

	/**
	 * Ids other than the three button ids are ignored. For a known id with no listener set, the
	 * click closes the dialog.
	 */
	@Override
	public final void onButtonClick(View v) {
		switch (v.getId()) {
		case R.id.positive_btn:
			if (this.positiveListener != null) {
				this.positiveListener.onClick(v);
			} else {
				dismiss();
			}
			break;
		case R.id.negative_btn:
			if (this.negativeListener != null) {
				this.negativeListener.onClick(v);
			} else {
				dismiss();
			}
			break;
		case R.id.neutral_btn:
			if (this.neutralListener != null) {
				this.neutralListener.onClick(v);
			} else {
				dismiss();
			}
			break;
		}
	}

	/**
	 * Without a footer the text is dropped but the listener is still kept.
	 */
	public final void setPositiveButton(String text,
			View.OnClickListener onClickListener) {
		if (footer != null) {
			footer.setPositiveText(text);
		}
		this.positiveListener = onClickListener;
	}

	public final void setNegativeButton(String text,
			View.OnClickListener onClickListener) {
		if (footer != null) {
			footer.setNegativeText(text);
		}
		this.negativeListener = onClickListener;
	}

	public final void setNeutralButton(String text,
			View.OnClickListener onClickListener) {
		if (footer != null) {
			footer.setNeutralText(text);
		}
		this.neutralListener = onClickListener;
	}
}
