/*
 * Wraps a Glide BitmapRequestBuilder together with the model it loads, so that each built request
 * carries a BitmapTagListener that stamps the target ImageView with the model's string once the
 * bitmap is ready. Instances come only from wrap. The private constructor attaches the listener
 * unless the caller says one is already attached. The fluent methods forward to the builder,
 * return this, and end in into.
 */
package com.iflytek.news.base.glidewrapper;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.iflytek.news.R;

/**
 * 针对Bitmap的包装类，提供与Glide BitmapRequestBuilder相同的接口
 * 
 * 建议在外部以RequestManager或者其他类型的RequestBuilder开始请求，尽量避免直接使用该类内部的即用即销型方法
 * 
 */
public final class BitmapRequestWrapper<ModelType, TranscodeType> {

	private BitmapRequestBuilder<ModelType, TranscodeType> request;
	private ModelType model;
	/**
	 * True once a tag listener is registered on request; clone and wrap pass it on so a copy does
	 * not register a second one.
	 */
	private boolean listenerAttached;
	private RequestListener<ModelType, TranscodeType> listener;

	@Override
	public final Object clone() {
		// Wraps the builder's clone with the same model and the current flag, so no further
		// listener is added to the copy.
		return wrap(request.clone(), model, listenerAttached);
	}

	private BitmapRequestWrapper(BitmapRequestBuilder<ModelType, TranscodeType> request,
			ModelType model, boolean attached) {
		this.request = request;
		this.model = model;
		this.listenerAttached = attached;
		// Only an unattached request gets a BitmapTagListener; afterwards the flag is forced true
		// so later wraps skip this step.
		if (!attached) {
			listener = new BitmapTagListener(this);
			this.request.listener(listener);
			this.listenerAttached = true;
		}
	}

	public static <ModelType, TranscodeType> BitmapRequestWrapper<ModelType, TranscodeType> wrap(
			BitmapRequestBuilder<ModelType, TranscodeType> request, ModelType model,
			boolean attached) {
		return new BitmapRequestWrapper<ModelType, TranscodeType>(request, model, attached);
	}

	/** --------以下是与Glide原生接口完全一致的函数表------------ */

	public final BitmapRequestWrapper<ModelType, TranscodeType> placeholder() {
		// Always uses the app's fixed share-logo drawable; the caller cannot choose the
		// placeholder here.
		request.placeholder(R.drawable.news_app_logo_for_share);
		return this;
	}
	
	public final BitmapRequestWrapper<ModelType, TranscodeType> dontAnimate() {
		request.dontAnimate();
		return this;
	}

	public final <Y extends Target<TranscodeType>> Y into(Y target) {
		return request.into(target);
	}
}
