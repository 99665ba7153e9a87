/*
 * Same tagging as BitmapTagListener, for requests built through BitmapTypeRequestWrapper: on
 * success into an ImageViewTarget it stores the model's string under R.id.img_tag_id, the key
 * DrawableRequestWrapper.intoView reads. The constructor fixes delegate to null, so both callbacks
 * report false and leave display to Glide.
 */
package com.iflytek.news.base.glidewrapper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.iflytek.news.R;

final class BitmapTypeTagListener implements RequestListener{

	final BitmapTypeRequestWrapper owner;
	final RequestListener delegate;
	
	BitmapTypeTagListener(BitmapTypeRequestWrapper owner){
		this.owner= owner;
		this.delegate= null;
	}

	@Override
	public boolean onResourceReady(Object loadedResource, Object model, Target requestTarget, boolean isFromMemoryCache, boolean isFirstResource) {
		// The cast assumes a Bitmap result; another resource type throws ClassCastException.
		Bitmap resource = (Bitmap) loadedResource;
		Target target = requestTarget;
		if (target instanceof ImageViewTarget) {
			ImageViewTarget<?> imgTarget = (ImageViewTarget) target;
			ImageView imgView = (ImageView) imgTarget.getView();
			// model must be non-null, or toString throws.
			imgView.setTag(R.id.img_tag_id, model.toString());
		}
		return delegate!=null?delegate.onResourceReady(resource, model, requestTarget, isFromMemoryCache, isFirstResource):false;
	}

	@Override
	public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
		return delegate!=null?delegate.onException(e, model, target, isFirstResource):false;
	}
}
