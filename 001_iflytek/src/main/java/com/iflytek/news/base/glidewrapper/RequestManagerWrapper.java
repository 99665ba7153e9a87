/*
 * Entry point that wraps a Glide RequestManager. Each load overload passes the model to
 * manager.load and wraps the result, with that same model, in a DrawableTypeRequestWrapper, which
 * installs the tag listener. The model is kept so intoView can later compare it with the view's
 * tag.
 */
package com.iflytek.news.base.glidewrapper;

import android.net.Uri;

import com.bumptech.glide.RequestManager;

/**
 * 针对RequestManager的包装类，用于构建外层接口
 *  建议整个工程都以此入口为起始进行Glide操作
 *  
 */
public final class RequestManagerWrapper {
	private RequestManager manager;

	private RequestManagerWrapper(RequestManager manager) {
		this.manager = manager;
	}

	public static RequestManagerWrapper wrap(RequestManager manager) {
		return new RequestManagerWrapper(manager);
	}


	/** 以下是无model类型(DrawableTypeRequest)接口方法 **/
	public final DrawableTypeRequestWrapper<String> load(String model) {
		return DrawableTypeRequestWrapper.wrap(manager.load(model), model);
	}

	public final DrawableTypeRequestWrapper<Uri> load(Uri model) {
		return DrawableTypeRequestWrapper.wrap(manager.load(model), model);
	}

	public final DrawableTypeRequestWrapper<Integer> load(Integer model) {
		return DrawableTypeRequestWrapper.wrap(manager.load(model), model);
	}

}
