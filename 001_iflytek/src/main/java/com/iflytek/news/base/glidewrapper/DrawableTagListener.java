/*
 * Listener that DrawableRequestWrapper.listener installs on each drawable request: on success into
 * an ImageViewTarget it writes the model's string under R.id.img_tag_id, the mark intoView
 * compares to skip repeat loads, then passes both callbacks to the caller's delegate. With no
 * delegate it returns false, leaving Glide to set the drawable or the error image.
 */
package com.iflytek.news.base.glidewrapper;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.iflytek.news.R;

final class DrawableTagListener implements RequestListener {

	final DrawableRequestWrapper owner;
	final RequestListener delegate;

	DrawableTagListener(DrawableRequestWrapper owner, RequestListener delegate) {
		this.owner = owner;
		this.delegate = delegate;
	}

	@Override
	public boolean onResourceReady(Object loadedResource, Object model, Target requestTarget, boolean isFromMemoryCache, boolean isFirstResource) {
		GlideDrawable resource = (GlideDrawable) loadedResource;
		Target target = requestTarget;
		if (target instanceof ImageViewTarget) {
			ImageViewTarget<?> imgTarget = (ImageViewTarget) target;
			ImageView imgView = (ImageView) imgTarget.getView();
			// The tag is written before the delegate runs, so the delegate already sees it; a null
			// model would throw here.
			imgView.setTag(R.id.img_tag_id, model.toString());
		}
		// A delegate that returns true tells Glide not to put the resource on the target itself.
		return delegate != null ? delegate.onResourceReady(resource, model, requestTarget, isFromMemoryCache, isFirstResource) : false;
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		return delegate != null ? delegate.onException(e, model, target, isFirstResource) : false;
	}
}
