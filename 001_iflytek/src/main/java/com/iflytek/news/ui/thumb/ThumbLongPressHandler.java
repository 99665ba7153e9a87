/*
 * Handles a save request: in item mode 2 it first records a "long_click" picture-save event, and
 * in every mode it then calls savePic on the item view.
 */
package com.iflytek.news.ui.thumb;

import com.iflytek.news.business.umeng.helper.NewsListUmengHelper;

final class ThumbLongPressHandler implements SaveActionListener {
	
	final ThumbSingleItemView itemView;

	ThumbLongPressHandler(ThumbSingleItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onSaveRequested() {
		if (itemView.mode == 2) {
			NewsListUmengHelper.recordThumbSavePicture("long_click");
		}
		itemView.savePic();
	}
}
