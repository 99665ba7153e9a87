/*
 * Entry-level wrapper returned by RequestManagerWrapper.load, holding Glide's DrawableTypeRequest
 * and the model. The constructor always installs a DrawableTypeTagListener without delegate, so
 * every method below hands the request to DrawableRequestWrapper.wrap with the flag true and the
 * returned wrapper adds no second listener. asBitmap switches to BitmapTypeRequestWrapper, also
 * flagged attached. Typical chain: load, an option such as placeholder, then intoView on the
 * returned DrawableRequestWrapper.
 */
package com.iflytek.news.base.glidewrapper;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;

/**
 * 针对DrawableTypeRequest的包装类，提供与Glide原生接口同名的函数表
 * 
 * 建议在外部以RequestManager开始请求，尽量避免直接使用该类内部的即用即销型方法
 */
public final class DrawableTypeRequestWrapper<ModelType> {
	private DrawableTypeRequest<ModelType> request;
	/**
	 * Public so callers can read the model; intoView later compares its string with the view tag.
	 */
	public ModelType model;
	private boolean listenerAttached;
	private RequestListener<ModelType, GlideDrawable> listener;

	@Override
	public final Object clone() {
		return DrawableRequestWrapper.wrap(request.clone(), model, listenerAttached);
	}

	private DrawableTypeRequestWrapper(DrawableTypeRequest<ModelType> request, ModelType model) {
		this.request = request;
		this.model = model;
		// Starts false, then listener(null) sets it true, so the flag is true for the rest of the
		// object's life.
		this.listenerAttached = false;
		this.listener(null);
	}

	public static <ModelType> DrawableTypeRequestWrapper<ModelType> wrap(
			DrawableTypeRequest<ModelType> request, ModelType model) {
		return new DrawableTypeRequestWrapper<ModelType>(request, model);
	}

	/** --------以下是与Glide原生接口完全一致的函数表------------ */
	public final BitmapTypeRequestWrapper<ModelType> asBitmap() {
		// With the flag true, BitmapTypeRequestWrapper adds no BitmapTypeTagListener of its own.
		return BitmapTypeRequestWrapper.wrap(request.asBitmap(), model, listenerAttached);
	}

	public final DrawableRequestWrapper<ModelType> dontAnimate() {
		return DrawableRequestWrapper.wrap(request.dontAnimate(), model, listenerAttached);
	}

	public final DrawableRequestWrapper<ModelType> placeholder(int resId) {
		return DrawableRequestWrapper.wrap(request.placeholder(resId), model, listenerAttached);
	}

	public final DrawableRequestWrapper<ModelType> centerCrop() {
		return DrawableRequestWrapper.wrap(request.centerCrop(), model, listenerAttached);
	}

	public final DrawableRequestWrapper<ModelType> error(int resId) {
		return DrawableRequestWrapper.wrap(request.error(resId), model, listenerAttached);
	}

	public final DrawableRequestWrapper<ModelType> listener(
			RequestListener<? super ModelType, GlideDrawable> requestListener) {
		// Replaces the tag listener with one that also forwards to the caller's listener.
		this.listener = new DrawableTypeTagListener(this, requestListener);
		this.listenerAttached = true;
		// Returns a new DrawableRequestWrapper around the request rather than this.
		return DrawableRequestWrapper.wrap(request.listener(listener), model, listenerAttached);
	}

	public final DrawableRequestWrapper<ModelType> diskCacheStrategy(DiskCacheStrategy strategy) {
		return DrawableRequestWrapper.wrap(request.diskCacheStrategy(strategy), model,
				listenerAttached);
	}

}
