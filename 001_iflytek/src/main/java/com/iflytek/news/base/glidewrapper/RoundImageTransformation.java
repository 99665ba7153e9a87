/*
 * Glide bitmap transformation that rounds images with ToastUtil.toRoundBitmap, ignoring the pool
 * and requested output size. getId returns a fixed key, which Glide adds to cache keys so rounded
 * results are cached apart from plain ones.
 */
package com.iflytek.news.base.glidewrapper;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.news.base.util.ToastUtil;

/**
 * 圆角图 transformation
 */
public final class RoundImageTransformation extends BitmapTransformation{

	public RoundImageTransformation(Context context) {
		super(context);
	}

	@Override 
	protected Bitmap transform(BitmapPool pool,Bitmap b, int outWidth, int outHeight) {
		return ToastUtil.toRoundBitmap(b);
	}

	@Override
	public String getId() {
		return "round-img";
	}
}
