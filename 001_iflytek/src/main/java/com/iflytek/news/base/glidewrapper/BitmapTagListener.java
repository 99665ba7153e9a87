/*
 * Glide listener used by BitmapRequestWrapper: when a bitmap load succeeds into an
 * ImageViewTarget, it records model.toString() under R.id.img_tag_id on the view, the tag
 * DrawableRequestWrapper.intoView compares to skip reloading. The constructor fixes delegate to
 * null, so both callbacks return false and Glide keeps its default handling of the result.
 */
package com.iflytek.news.base.glidewrapper;

import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.iflytek.news.R;

final class BitmapTagListener implements RequestListener{

	final BitmapRequestWrapper owner;
	final RequestListener delegate;
	
	BitmapTagListener(BitmapRequestWrapper owner){
		this.owner= owner;
		this.delegate= null;
	}
	
	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		return delegate!=null?delegate.onException(e, model, target, isFirstResource):false;
	}

	@Override
	public boolean onResourceReady(Object resource, Object model, Target requestTarget, boolean isFromMemoryCache, boolean isFirstResource) {
		Target target = requestTarget;
		// Only ImageViewTarget exposes an ImageView; other targets are left untagged.
		if (target instanceof ImageViewTarget) {
			ImageViewTarget<?> imgTarget = (ImageViewTarget) target;
			ImageView imgView = (ImageView) imgTarget.getView();
			// model must be non-null here, or toString throws.
			imgView.setTag(R.id.img_tag_id, model.toString());
		}
		return delegate!=null?delegate.onResourceReady(resource, model, requestTarget, isFromMemoryCache, isFirstResource):false;
	}
}
