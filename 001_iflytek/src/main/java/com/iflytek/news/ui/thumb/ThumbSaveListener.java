/*
 * Glide listener for the save request: a failure is logged and shown to the user in a toast, while
 * a success is only logged. Both callbacks return false, so Glide still delivers the failure or
 * the resource to the request's target.
 */
package com.iflytek.news.ui.thumb;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;

final class ThumbSaveListener implements RequestListener {
	
	final ThumbSingleItemView itemView;

	ThumbSaveListener(ThumbSingleItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		NewsLog.warn("ThumbSingleItemView", "onException()| save pic failed", e);
		ToastUtil.showToast(itemView.getContext(), "保存失败");
		return false;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target target, boolean isFirstResource, boolean isFromMemoryCache) {
		NewsLog.debug("ThumbSingleItemView", "onResourceReady()| save pic success");
		return false;
	}
}
