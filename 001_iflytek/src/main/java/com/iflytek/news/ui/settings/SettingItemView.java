package com.iflytek.news.ui.settings;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import com.iflytek.news.base.util.ToastUtil;

/**
 * Abstract setting item view. The base class for all setting item view.
 */
public abstract class SettingItemView extends RelativeLayout{

	/**
	 * init runs inside this constructor, before subclass field initializers. Subclass fields set
	 * in init must not have initializers, or they are overwritten.
	 */
	public SettingItemView(Context context) {
		super(context);
		init(context);
	}

	protected Resources resources = getResources();
	
	/**
	 * initialize the view.
	 */
	protected abstract void init(Context context);
	/**
	 * default height.
	 */
	public int getItemHeight () {
		return ToastUtil.dip2px(getContext(), 55.0);
	};
	
	/**
	 * offset for this item.
	 */
	public int getItemOffset() {
		return 0;
	};
	
	/**
	 * refresh the content.
	 */
	public void refresh() {
		
	}
	
}
