/*
 * Adapter for a category's subscription list: each row is a CategorySubscribeItemView that is
 * bound to one SubscribeItem and reskinned every time it is bound.
 */
package com.iflytek.news.ui.subscribes;

import android.content.Context;
import android.view.View;

import com.iflytek.news.base.skin.customView.CommonListAdapter;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class CategorySubscribeAdapter extends CommonListAdapter {

	public CategorySubscribeAdapter(Context context) {
		super(context);
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.base.skin.customView.CommonListAdapter#createItemView(int)
	 */
	@Override
	protected final View createItemView(int viewType) {
		return new CategorySubscribeItemView(mContext);
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.base.skin.customView.CommonListAdapter#onBindView(android.view.View, java.lang.Object, int)
	 */
	@Override
	protected final void onBindView(View view, Object tag, int position) {
		CategorySubscribeItemView itemView = (CategorySubscribeItemView) view;
		// Binding replaces the row's item, so a recycled row's name, action state and click
		// targets all follow the new item.
		itemView.bind((SubscribeItem) tag);
		// Applies the current skin to the row again on every bind.
		SkinManagerImpl.getInstance().applySkin(itemView, true);
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.base.skin.customView.CommonListAdapter#getItemId(java.lang.Object)
	 */
	@Override
	protected final long getItemId(Object tag) {
		SubscribeItem item = (SubscribeItem) tag;
		// The id is the hash of item.getId(), so equal id strings give equal ids; a null tag gives
		// -1.
		return item != null ? item.getId().hashCode() : -1;
	}
}
