/*
 * Runnable that writes one bitmap to external storage and reports the outcome with a toast; the
 * context, bitmap, name and path are all fixed at construction.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.iflytek.common.util.BitmapUtils;
import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;

/**
 * 保存图片到外部存储的任务
 */
final class SaveBitmapTask implements Runnable {

    final Context context;

    final Bitmap bitmap;

    final String fileName;

    final String filePath;

    SaveBitmapTask(Context context, Bitmap bitmap, String fileName, String filePath) {
        this.context = context;
        this.bitmap = bitmap;
        this.fileName = fileName;
        this.filePath = filePath;
    }

    @Override
    public final void run() {
        try {
            // Saving needs both a mounted external storage state and the app's storage permission;
            // if either is missing the bitmap is not written and only a toast is shown.
            boolean sdcard_ready = Environment.MEDIA_MOUNTED.equals((Environment.getExternalStorageState()))
                    && AppFileUtils.hasStoragePermission(context);
            if (sdcard_ready) {
                BitmapUtils.saveBitmap(bitmap, fileName, filePath);
                ToastUtil.show(context, "已保存到SD卡NewsReader/thumb文件夹下");
            } else {
                ToastUtil.show(context, "外存无法访问");
            }
        } catch (Exception e) {
            // An exception from the checks or the write is logged and turned into a failure toast
            // instead of propagating out of run().
            NewsLog.error("ThumbFileUtil", "", e);
            ToastUtil.show(context, "保存失败");
        }
    }
}
