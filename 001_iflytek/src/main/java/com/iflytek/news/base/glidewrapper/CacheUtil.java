/*
 * Lazily created singleton that measures and clears the image cache off the calling thread.
 * calculateCacheSize and clearCache check the context, then hand a CacheSizeTask or ClearCacheTask
 * to ExecutorUtils; the size task calls back into calculateDirectorySize and formatSize, and
 * callers learn results only from CacheTimestamp events on the MESSAGE_BOX bus. formatSize and
 * formatMegabytes turn byte counts into short text with at most two decimals.
 */
package com.iflytek.news.base.glidewrapper;

import android.content.Context;

import com.iflytek.common.thread.ExecutorUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.cache.CacheTimestamp;

import java.io.File;
import java.text.DecimalFormat;

/**
 * <ol>
 * 客户端清理缓存</b>封装类 功能：<br>
 * 1.在sd计算缓存大小<br>
 * 2.清空Glide磁盘缓存<br>
 * </ol>
 */
public final class CacheUtil {

	/**
	 * volatile makes the double-checked locking in getInstance see a fully built object from other
	 * threads.
	 */
	private static volatile CacheUtil instance = null;

	public static CacheUtil getInstance() {
		if (instance == null)
			synchronized (CacheUtil.class) {
				// Second check inside the lock stops two threads that both saw null from each
				// creating an instance.
				if (instance == null) {
					instance = new CacheUtil();
				}
			}
		return instance;
	}

	private CacheUtil() {

	}

	/**
	 * <ol>
	 * 功能：异步计算缓存大小，异步结果发送到消息盒子
	 * <li>100001,"context is empty"：contxt为空</li>
	 * <li>300001,"no write storage permission"：没有写sd卡权限</li>
	 * <li>300002,"no cache file":无缓存文件</li>
	 * <li>000000,"success" 正常</li>
	 * </ol>
	 * 
	 */
	public final void calculateCacheSize(Context context) {
		if (context == null) {
			NewsLog.info("CacheUtil", "getCacheSize context is empty");
			// A null context is reported at once on the calling thread with code 100001, not via
			// the executor.
			CacheTimestamp message = new CacheTimestamp("100001", "context is empty");
			message.setTimestamp(0);
			EventBuses.getBus(BusChannel.MESSAGE_BOX).post(message);
			return;
		}
		ExecutorUtils.execute(new CacheSizeTask(this, context));
	}

	/**
	 * <ol>
	 * 功能：异步清空缓存，这个操作不发送通知
	 * </ol>
	 */
	public final void clearCache(Context context) {
		// Null context returns silently; clearing never posts a message in any case.
		if (context == null) {
			NewsLog.info("CacheUtil", "clearCache context is empty");
			return;
		}
		ExecutorUtils.execute(new ClearCacheTask(this, context));
	}

	/**
	 * <ol>
	 * 功能：将缓存大小转化为G、MB、KB或B
	 * </ol>
	 * 
	 * @param size
	 *            缓存大小
	 * @return G、MB、KB或B形式
	 */
	public static String formatSize(long size) {
		// "#.##" drops trailing zeros: 1536 gives "1.5KB", 1024 gives "1KB".
		DecimalFormat df = new DecimalFormat("#.##");
		// Thresholds are 1024, 1048576 (1024²) and 1073741824 (1024³); e.g. 5242880 gives "5MB". A
		// negative size falls in the first branch and prints as bytes.
		return size < 1024 ? df.format((double) size) + "B"
				: size < 1048576 ? df.format((double) size / (double) 1024) + "KB"
						: size < 1073741824 ? df.format((double) size / (double) 1048576) + "MB"
								: df.format((double) size / (double) 1073741824) + "G";
	}

	/**
	 * <ol>
	 * 功能：将缓存转化为MB
	 * </ol>
	 * 
	 * @param size
	 *            缓存大小
	 * @return MB形式
	 */
	public static String formatMegabytes(long size) {
		DecimalFormat df = new DecimalFormat("#.##");
		// Always in MB whatever the size, e.g. 524288 gives "0.5MB".
		return df.format((double) size / (double) 1048576) + "MB";
	}

	/**
	 * Adds file lengths recursively; listFiles returns null for a non-directory or unreadable one,
	 * which counts as 0 bytes.
	 */
	long calculateDirectorySize(File directory) {
		long size = 0;
		File[] fileList = directory.listFiles();
		if (fileList == null) {
			return size;
		}
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory()) {
				size = size + calculateDirectorySize(fileList[i]);
			} else {
				size = size + fileList[i].length();
			}
		}
		return size;
	}
}
