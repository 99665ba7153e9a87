/*
 * Wraps a Glide DrawableRequestBuilder with its model and mirrors its fluent options, each
 * forwarding to the builder and returning this. Requests get a DrawableTagListener that tags the
 * loaded ImageView with the model string; intoView reads that tag and skips the load when the view
 * already shows the same model. listener swaps in a new tag listener wrapping the caller's, so
 * tagging keeps working whatever listener the caller sets.
 */
package com.iflytek.news.base.glidewrapper;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.news.R;

/**
 * 针对DrawableRequest的包装类，提供与Glide DrawableRequestBuilder相同的接口
 * 
 * 建议在外部以RequestManager开始请求，尽量避免直接使用该类内部的即用即销型方法
 */
public final class DrawableRequestWrapper<ModelType> {
	private DrawableRequestBuilder<ModelType> request;
	private ModelType model;
	/**
	 * Set true by listener; clone passes it on so the copy is not given another listener.
	 */
	private boolean listenerAttached;
	private RequestListener<ModelType, GlideDrawable> listener;

	@Override
	public final Object clone() {
		return wrap(request.clone(), model, listenerAttached);
	}

	private DrawableRequestWrapper(DrawableRequestBuilder<ModelType> request, ModelType model,
			boolean attached) {
		this.request = request;
		this.model = model;
		this.listenerAttached = attached;
		// listener(null) installs a tag listener with no delegate.
		if (!attached) {
			listener(null);
		}
	}

	public static <ModelType> DrawableRequestWrapper<ModelType> wrap(
			DrawableRequestBuilder<ModelType> request, ModelType model, boolean attached) {
		return new DrawableRequestWrapper<ModelType>(request, model, attached);
	}

	/** --------以下是与Glide原生接口完全一致的函数表------------ */

	public final DrawableRequestWrapper<ModelType> transform(BitmapTransformation... transformations) {
        request.transform( transformations);
		return this;
	}
	
	public final DrawableRequestWrapper<ModelType> dontAnimate() {
		request.dontAnimate();
		return this;
	}

	public final DrawableRequestWrapper<ModelType> placeholder(int resId) {
		request.placeholder(resId);
		return this;
	}

	public final DrawableRequestWrapper<ModelType> error(int resId) {
		request.error(resId);
		return this;
	}

	public final DrawableRequestWrapper<ModelType> listener(
			RequestListener<? super ModelType, GlideDrawable> requestListener) {
		// Each call replaces the previous listener, so only the latest caller listener is
		// notified.
		this.listener = new DrawableTagListener(this, requestListener);
		this.request.listener(listener);
		this.listenerAttached = true;
		return this;
	}
	
	public final DrawableRequestWrapper<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
		request.diskCacheStrategy(strategy);
		return this;
	}

	public final <Y extends Target<GlideDrawable>> Y into(Y target) {
		return request.into(target);
	}

	/**
	 * Returns null without starting a load when the view's tag already equals the model string;
	 * callers must allow for null.
	 */
	public final Target<GlideDrawable> intoView(ImageView imgView) {
		if (imgView == null) {
			throw new IllegalArgumentException("You must pass in a non null View");
		}

		// A null model or blank string counts as having no tag, so the load always runs.
		String id = model == null ? null : model.toString();
		boolean noNeedReload = true;
		if (id == null || id.trim().length() == 0) {// 无tag标记
			// Clears any old tag; a successful load writes the new one.
			imgView.setTag(R.id.img_tag_id, null);
			noNeedReload = false;
		} else {
			Object obj = imgView.getTag(R.id.img_tag_id);
			if (obj instanceof String) {
				// E.g. model "a.jpg" with tag "a.jpg" skips the load and returns null; tag "b.jpg"
				// clears the tag and loads.
				noNeedReload = id.equals((String) obj);
				if (!noNeedReload) {// 与当前载入的标记不同，图片需要重新加载
					// Clearing before the load means a failed load leaves no tag, so the next call
					// tries again.
					imgView.setTag(R.id.img_tag_id, null);
					noNeedReload = false;
				}
			} else {// 非String，属于误置，图片需要重新加载
				// A missing tag (null) also lands here, so a never-loaded view always loads.
				noNeedReload = false;
			}
		}

		return noNeedReload ? null : request.into(imgView);
	}
}
