/*
 * Wraps a Glide BitmapTypeRequest, the result of asBitmap, with its model so that conversion
 * methods return BitmapRequestWrapper instances carrying the same model and listener flag. When
 * built with attached false it registers a BitmapTypeTagListener on the request and then wraps
 * that request with the flag true, so no BitmapTagListener is added on top.
 */
package com.iflytek.news.base.glidewrapper;

import android.graphics.Bitmap;

import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;

/**
 * 针对BitmapType的包装类，提供与Glide BitmapTypeRequest相同的接口
 * 
 * 建议在外部以RequestManager或者其他类型的RequestBuilder开始请求，尽量避免直接使用该类内部的即用即销型方法
 * 
 */
public final class BitmapTypeRequestWrapper<ModelType> {
	private BitmapTypeRequest<ModelType> request;
	private ModelType model;
	private boolean listenerAttached;
	private RequestListener<ModelType, Bitmap> listener;

	@Override
	public final Object clone() {
		// Returns a BitmapRequestWrapper around the cloned request, not another
		// BitmapTypeRequestWrapper, keeping model and flag.
		return BitmapRequestWrapper.wrap(request.clone(), model, listenerAttached);
	}

	private BitmapTypeRequestWrapper(BitmapTypeRequest<ModelType> request, ModelType model,
			boolean attached) {
		this.request = request;
		this.model = model;
		this.listenerAttached = attached;
		if (!attached) {
			this.listener = new BitmapTypeTagListener(this);
			this.listenerAttached = true;
			// Wrapping with the flag already true means the BitmapRequestWrapper constructor skips
			// its own listener.
			BitmapRequestWrapper.wrap(request.listener(listener), model, listenerAttached);
		}
	}

	public static <ModelType> BitmapTypeRequestWrapper<ModelType> wrap(
			BitmapTypeRequest<ModelType> request, ModelType model, boolean attached) {
		return new BitmapTypeRequestWrapper<ModelType>(request, model, attached);
	}

	/** --------以下是与Glide原生接口完全一致的函数表------------ */
	public final BitmapRequestWrapper<ModelType, Bitmap> diskCacheStrategy(DiskCacheStrategy strategy) {
		// Passing listenerAttached keeps the returned wrapper from adding a second listener when
		// this one already set one.
		return BitmapRequestWrapper.wrap(request.diskCacheStrategy(strategy), model, listenerAttached);
	}
}
