/*
 * Writes share images as PNG files in a share_temp folder under the app cache and keeps the last
 * saved paths in static fields. saveShareImage and saveThumbnail each create the folder if needed
 * and name the file from the current time in milliseconds. Each keeps the path only when the write
 * succeeds and sets it to null otherwise. The getters return those paths, and clear2 forgets both
 * and deletes the folder with its files.
 */
package com.iflytek.news.base.share;

import android.graphics.Bitmap;

import com.iflytek.common.file.AppFileUtils;
import com.iflytek.common.file.FileManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.util.IflyHelper;

import java.io.File;
import java.io.FileOutputStream;

public final class ShareImageHelper {
    /**
     * Null until a save succeeds; reset to null by a failed save or by clear2. thumbnailPath below
     * follows the same rule.
     */
    private static String imagePath;
    private static String thumbnailPath;
    /**
     * Computed once when the class loads, from NewsApp's cache dir. It ends with a separator so
     * file names can be appended directly.
     */
    private static final String SHARE_TEMP_DIR =
            AppFileUtils.getCacheDir(NewsApp.getAppContext()).getAbsolutePath() + File.separator + "share_temp" + File.separator;

    /**
     * Returns false for a null bitmap or empty path without touching disk. Otherwise it writes the
     * bitmap as PNG, where the quality value 100 has no effect because PNG is lossless, and
     * returns whether the write succeeded.
     */
    private static boolean saveBitmap(Bitmap bitmap, String path) {
        if ((null == bitmap) || (IflyHelper.isEmptyString(path))) {
            return false;
        }
        final File file = new File(path);
        FileOutputStream out = null;
        try {
            // An existing file is left in place by createNewFile; the stream below overwrites its
            // contents either way.
            file.createNewFile();
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            NewsLog.debug("IconShareHelper", "save bitmap success");
            return true;
        } catch (Exception e) {
            NewsLog.debug("IconShareHelper", "save bitmap failed", e);
            return false;
        } finally {
            // Closing in finally releases the stream after success or failure; a close error is
            // only logged and does not change the value already returned.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                NewsLog.debug("IconShareHelper", "close bitmap failed", e);
            }
        }
    }

    public static void saveShareImage(Bitmap bitmap) {
        final File file = new File(SHARE_TEMP_DIR);
        if (!file.exists()) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("IconShareHelper", "saveNewsShareImage() icon path is not exist");
            }
            // A failed mkdirs is only logged; the write below then throws inside saveBitmap and
            // the path ends up null.
            if (file.mkdirs()) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("IconShareHelper", "saveNewsShareImage() icon path create success");
                }
            } else {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("IconShareHelper", "saveNewsShareImage() icon path create fail");
                }
            }
        }
        // Saves within the same millisecond get the same name, and the later one overwrites the
        // earlier file.
        imagePath = SHARE_TEMP_DIR + System.currentTimeMillis() + ".png";
        if (NewsLog.isEnabled()) {
            NewsLog.debug("IconShareHelper", "saveNewsShareImage() path = " + imagePath);
        }
        if (!saveBitmap(bitmap, imagePath)) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("IconShareHelper", "saveNewsShareImage() save bitmap fail");
            }
            imagePath = null;
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("IconShareHelper", "saveNewsShareImage() save bitmap success");
            }
        }
    }

    public static void saveThumbnail(Bitmap bitmap) {
        final File file = new File(SHARE_TEMP_DIR);
        if (!file.exists()) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("IconShareHelper", "saveNewsShareImage() icon path is not exist");
            }
            if (file.mkdirs()) {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("IconShareHelper", "saveNewsShareImage() icon path create success");
                }
            } else {
                if (NewsLog.isEnabled()) {
                    NewsLog.debug("IconShareHelper", "saveNewsShareImage() icon path create fail");
                }
            }
        }
        // Same folder, with thumb before .png, so an image and a thumbnail saved in the same
        // millisecond still land in different files.
        thumbnailPath = SHARE_TEMP_DIR + System.currentTimeMillis() + "thumb" + ".png";
        if (NewsLog.isEnabled()) {
            NewsLog.debug("IconShareHelper", "saveNewsShareImageThumbnail() path = " + thumbnailPath);
        }
        if (!saveBitmap(bitmap, thumbnailPath)) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("IconShareHelper", "saveNewsShareImageThumbnail() save bitmap fail");
            }
            thumbnailPath = null;
        } else {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("IconShareHelper", "saveNewsShareImageThumbnail() save bitmap success");
            }
        }
    }

    public static String getThumbnailPath() {
        return thumbnailPath;
    }
    public static String getImagePath() {
        return imagePath;
    }

    public static void clear2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("IconShareHelper", "clear()");
        }
        imagePath = null;
        thumbnailPath = null;
        // Deletes the whole temp folder, so any path handed out earlier by the getters points to a
        // removed file afterwards.
        FileManager.deletePath(SHARE_TEMP_DIR);
    }
}
