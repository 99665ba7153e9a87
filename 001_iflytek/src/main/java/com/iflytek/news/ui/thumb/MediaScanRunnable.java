package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Broadcasts a media scan of dirPath/fileName. The context is read from the target when the
 * runnable runs.
 */
final class MediaScanRunnable implements Runnable {
	
	final ThumbSaveTarget target;
	final String dirPath;
	final String fileName;

	MediaScanRunnable(ThumbSaveTarget target, String dirPath, String fileName) {
		this.target = target;
		this.dirPath = dirPath;
		this.fileName = fileName;
	}

	@Override
	public void run() {
		Context context = target.context;
		String abPath = dirPath + "/" + fileName;
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + abPath)));
	}
}
