/*
 * Request listener that DrawableTypeRequestWrapper registers on the initial drawable request: when
 * the drawable lands in an ImageViewTarget it records model.toString() under R.id.img_tag_id, the
 * mark DrawableRequestWrapper.intoView checks to skip reloading the same model. It then forwards
 * both callbacks to the delegate if one is set, returning false without one so Glide shows the
 * resource or error image itself.
 */
package com.iflytek.news.base.glidewrapper;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.iflytek.news.R;

final class DrawableTypeTagListener implements RequestListener {

	final DrawableTypeRequestWrapper owner;
	final RequestListener delegate;

	DrawableTypeTagListener(DrawableTypeRequestWrapper owner, RequestListener l) {
		this.owner = owner;
		this.delegate = l;
	}

	@Override
	public boolean onResourceReady(Object loadedResource, Object model, Target requestTarget, boolean isFromMemoryCache,
			boolean isFirstResource) {
		// The cast assumes a GlideDrawable result; any other resource type throws.
		GlideDrawable resource = (GlideDrawable) loadedResource;
		Target target = requestTarget;
		if (target instanceof ImageViewTarget) {
			ImageViewTarget<?> imgTarget = (ImageViewTarget) target;
			ImageView imgView = (ImageView) imgTarget.getView();
			// model must be non-null, or toString throws before the delegate is called.
			imgView.setTag(R.id.img_tag_id, model.toString());
		}
		return delegate != null ? delegate.onResourceReady(resource, model, requestTarget, isFromMemoryCache, isFirstResource)
				: false;
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		return delegate != null ? delegate.onException(e, model, target, isFirstResource) : false;
	}
}
