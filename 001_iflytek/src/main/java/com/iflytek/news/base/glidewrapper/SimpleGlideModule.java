/*
 * Glide configuration module. applyOptions logs the memory-cache and bitmap-pool sizes Glide would
 * compute by default, then sets the disk cache to a DiskLruCache in the app cache directory.
 * registerComponents adds nothing.
 */
package com.iflytek.news.base.glidewrapper;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;

public class SimpleGlideModule implements GlideModule{
	
	private static final String TAG = "SimpleGlideModule";
	
	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		//计算默认的内存缓存大小
		MemorySizeCalculator calculator = new MemorySizeCalculator(context);
		// The calculator is used only for this log; its sizes are not applied to the builder.
		NewsLog.debug(TAG,"defaultMemoryCacheSize= "+calculator.getMemoryCacheSize()
				+" defaultBitmapoolSize= "+calculator.getBitmapPoolSize());
		
		//设置磁盘缓存
		String cacheDirPath = AppFileUtils.getCacheDir(context).getAbsolutePath();
		// Cap of 83886080 bytes, which is 80 × 1048576, i.e. 80 MB; Glide evicts least recently
		// used entries beyond it.
		builder.setDiskCache(new DiskLruCacheFactory(cacheDirPath, 83886080));
		NewsLog.debug(TAG,"set disk cache path to: "+cacheDirPath);
	}

	@Override
	public void registerComponents(Context context, Glide glide) {
		
	}

}
