/*
 * Glide listener for showing a thumb picture: both outcomes stop the item's load animation and
 * hide the progress bar; failure then shows the tip text and sets loadState 2, which
 * ThumbPictureClickListener treats as "retry on tap", while success hides the tip and sets
 * loadState 3.
 */
package com.iflytek.news.ui.thumb;

import android.view.View;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.common.log.NewsLog;

final class ThumbPicLoadListener implements RequestListener {
	
	final ThumbSingleItemView itemView;

	ThumbPicLoadListener(ThumbSingleItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		NewsLog.warn("ThumbSingleItemView", "onException()| show pic failed", e);
		ThumbSingleItemView.stopLoadAnimation(this.itemView);
		itemView.loadTipText.setVisibility(View.VISIBLE);
		itemView.loadProgress.setVisibility(View.GONE);
		itemView.loadState = 2;
		// Returning true marks the failure as handled, so Glide does not apply its own error
		// placeholder to the target.
		return true;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, boolean isFirstResource, boolean isFromMemoryCache) {
		NewsLog.debug("ThumbSingleItemView", "onException()| show pic success");
		ThumbSingleItemView.stopLoadAnimation(this.itemView);
		itemView.loadTipText.setVisibility(View.GONE);
		itemView.loadProgress.setVisibility(View.GONE);
		itemView.loadState = 3;
		// Returning false lets Glide go on and set the loaded resource on the target as usual.
		return false;
	}
}
