/*
 * Background job started by CacheUtil.calculateCacheSize: it sums the bytes under the app's
 * external cache directory and reports the outcome as a CacheTimestamp on the MESSAGE_BOX bus,
 * with the byte count in the timestamp field. Code 000000 means success, 300002 no cache
 * directory, 300001 storage not mounted or no permission; both failures carry 0. An exception is
 * only logged, so no message is posted then.
 */
package com.iflytek.news.base.glidewrapper;

import android.content.Context;
import android.os.Environment;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.cache.CacheTimestamp;

import java.io.File;

final class CacheSizeTask implements Runnable{

	final CacheUtil owner;
	final Context context;
	
	CacheSizeTask(CacheUtil owner,Context context){
		this.owner= owner;
		this.context= context;
	}
	
	@Override
	public void run() {
		try {
			// Both are needed: a mounted card without permission still reports 300001.
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					&& AppFileUtils.hasStoragePermission(context)) {
				final File cacheFile = AppFileUtils.getExternalCacheDir(context);
				if (cacheFile != null) {// 获取整个缓存目录下的大小
					// Recursive walk through every nested directory; a large cache makes this
					// slow, hence the background thread.
					long size = owner.calculateDirectorySize(cacheFile);
					NewsLog.debug("CacheUtil", "get Rom cache size = " + size + " transfer result = "
							+ CacheUtil.formatSize(size));
					CacheTimestamp message = new CacheTimestamp("000000", "success");
					// The timestamp field carries the size in bytes, not a time.
					message.setTimestamp(size);
					EventBuses.getBus(BusChannel.MESSAGE_BOX).post(message);
				} else {
					CacheTimestamp message = new CacheTimestamp("300002", "no cache file");
					message.setTimestamp(0);
					EventBuses.getBus(BusChannel.MESSAGE_BOX).post(message);
				}
			} else {
				CacheTimestamp message = new CacheTimestamp("300001", "no write storage permission");
				message.setTimestamp(0);
				EventBuses.getBus(BusChannel.MESSAGE_BOX).post(message);
			}
		} catch (Exception e) {
			NewsLog.error("CacheUtil", "", e);
		}
	}

}
