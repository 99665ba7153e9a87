package com.iflytek.news.ui.thumb;

import android.view.View;

import com.iflytek.news.R;

final class ThumbPictureClickListener implements View.OnClickListener {
	
	final ThumbSingleItemView itemView;

	ThumbPictureClickListener(ThumbSingleItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.news_thumb_picture:
				// State 2 is the failure state set by ThumbPicLoadListener. Tapping then rebinds
				// the item to retry; any other state toggles the controls.
				if (2 == this.itemView.loadState) {
					itemView.refreshData4(itemView.thumbItem, itemView.position, itemView.totalSize);
				} else {
					ThumbSingleItemView.toggleControls(itemView);
				}
				break;
		}
	}
}
