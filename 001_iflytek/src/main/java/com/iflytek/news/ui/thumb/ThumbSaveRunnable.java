/*
 * Writes image bytes to dirPath/fileName and reports the outcome by toast, but only while external
 * storage is mounted and storage permission is granted; otherwise it shows a toast saying storage
 * is unavailable. Any exception during the write is logged and shown as a failure toast.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;

final class ThumbSaveRunnable implements Runnable {

	final Context context;
	final String dirPath;
	final String fileName;
	final byte[] data;

	ThumbSaveRunnable(Context context, String dirPath, String fileName, byte[] data) {
		this.context = context;
		this.dirPath = dirPath;
		this.fileName = fileName;
		this.data = data;
	}

	@Override
	public void run() {
		try {
			if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
					// 外存权限检查
					&& AppFileUtils.hasStoragePermission(context)) {
				// Creates the whole directory chain when it is missing, so that writeBytes can
				// create the file inside it.
				File file = new File(dirPath);
				if (!file.exists()) {
					file.mkdirs();
				}
				String filePath = dirPath + "/" + fileName;
				AppFileUtils.writeBytes(filePath, data);
				ToastUtil.showToast(context, "已保存到SD卡SampleApp/thumb文件夹下");
			} else {
				ToastUtil.showToast(context, "外存无法访问");
			}
		} catch (Exception e) {
			NewsLog.error("ThumbFileUtil", "", e);
			ToastUtil.showToast(context, "保存失败");
		}
	}
}
