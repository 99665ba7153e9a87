/*
 * Base for a dialog's button bar. It builds its view once in the constructor and keeps the
 * dialog's ButtonClickListener, which the concrete footers' button handlers call.
 */
package com.iflytek.news.ui.dialog.base;

import android.content.Context;
import android.view.View;

public abstract class DialogFooter {
	
	protected Context context;
	public ButtonClickListener clickListener;
	protected View rootView;

	public DialogFooter(Context paramContext,
			ButtonClickListener buttonClickListener) {
		this.context = paramContext;
		this.clickListener = buttonClickListener;
		// createView runs before subclass constructors, so subclass fields assigned there must
		// have no initializers or they would be reset.
		this.rootView = createView(paramContext);
	}

	public final View getView() {
		return this.rootView;
	}

	protected abstract View createView(Context paramContext);

	public abstract void setPositiveText(String paramString);

	public abstract void setNegativeText(String paramString);

	public abstract void setNeutralText(String paramString);
}
