/*
 * Background job from CacheUtil.clearCache that empties Glide's disk cache, a call Glide accepts
 * only off the main thread.
 */
package com.iflytek.news.base.glidewrapper;

import android.content.Context;

import com.bumptech.glide.Glide;

final class ClearCacheTask implements Runnable{

	final CacheUtil owner;
	final Context context;
	
	ClearCacheTask(CacheUtil owner,Context context){
		this.owner= owner;
		this.context= context;
	}
	
	@Override
	public void run() {
     	Glide.get(context).clearDiskCache();		
	}

}
