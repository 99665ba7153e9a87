/*
 * Opens the save-picture dialog on a long press of the picture view; it returns true for every
 * view id, so the long press is always consumed and no click follows it.
 */
package com.iflytek.news.ui.thumb;

import android.view.View;

import com.iflytek.news.R;

final class ThumbPictureLongClickListener implements View.OnLongClickListener {
	
	final ThumbSingleItemView itemView;

	ThumbPictureLongClickListener(ThumbSingleItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.news_thumb_picture:
				ThumbSingleItemView.showSavePicDialog(itemView);
				break;
		}
		return true;
	}
}
