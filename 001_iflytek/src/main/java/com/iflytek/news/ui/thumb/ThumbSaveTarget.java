/*
 * Glide target that receives the decoded picture for a save and passes it to ExecutorUtils: a GIF
 * keeps its raw bytes and goes to ThumbSaveRunnable, and a bitmap goes to SaveBitmapTask. Whatever
 * the branch does, a media-scan broadcast for the same path is posted on the main handler 1000 ms
 * later.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.common.util.StringUtils;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.ImageData;

final class ThumbSaveTarget extends SimpleTarget<GlideDrawable> {
	
	final ThumbSingleItemView itemView;
	final ImageData thumbData;
	final Context context;

	ThumbSaveTarget(ThumbSingleItemView itemView, ImageData thumbData, Context context) {
		this.itemView = itemView;
		this.thumbData = thumbData;
		this.context = context;
	}

	@Override
	public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
		byte[] data = null;
		Bitmap bitmap;
		GlideDrawable image = (GlideDrawable) resource;
		String bitmapPath = NetworkUtils.getCacheSubDir("thumb");
		// For example, a URL hash of 12345 at position 3 gives "12345_3", and ".gif" or ".jpg" is
		// appended below. A hash of Integer.MIN_VALUE stays negative under Math.abs.
		String fileName = Math.abs(thumbData.getUrl().hashCode()) + "_" + itemView.position;
		if (image instanceof GifDrawable) {
			fileName = fileName + ".gif";
			data = ((GifDrawable) image).getData();
			// When the context is null, the save is skipped without a toast, because showing the
			// toast also needs the context.
			if (context != null) {
				if (data != null && !StringUtils.isEmpty(bitmapPath) && !StringUtils.isEmpty(fileName)) {
					ExecutorUtils.execute(new ThumbSaveRunnable(context, bitmapPath, fileName, data));
				} else {
					ToastUtil.showToast(context, "参数为空");
				}
			}

		} else if (image instanceof GlideBitmapDrawable) {
			fileName = fileName + ".jpg";
			bitmap = ((GlideBitmapDrawable) image).getBitmap();
			if (context != null) {
				if (bitmap != null && !StringUtils.isEmpty(bitmapPath) && !StringUtils.isEmpty(fileName)) {
					ExecutorUtils.execute(new SaveBitmapTask(context, bitmap, bitmapPath, fileName));
				} else {
					ToastUtil.showToast(context, "参数为空");
				}
			}
		}
		// This also runs for a drawable that is neither a GIF nor a bitmap; in that case fileName
		// has no extension and nothing has been written.
		MainHandler.getHandler().postDelayed(new MediaScanRunnable(this, bitmapPath, fileName), 1000);
	}
}
