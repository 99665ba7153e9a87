/*
 * Bitmap helpers for encoding to bytes, saving as PNG, decoding and making thumbnails. Failures
 * are swallowed, and logged when NewsLog is enabled, so callers get null or no file rather than an
 * exception. scaleToThumbnail chains cropCenterSquare with a matrix scale and frees the
 * intermediate copy.
 */
package com.iflytek.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {
	private static final String TAG = BitmapUtils.class.getSimpleName();

	/**
	 * Convert Bitmap to byte array.
	 */
	public static byte[] toByteArray(Bitmap bm, Bitmap.CompressFormat format) {
		byte[] bitmapBytes = null;
		if (bm != null) {
			ByteArrayOutputStream baos = null;
			try {
				baos = new ByteArrayOutputStream();
				// Quality 100 is passed: PNG ignores it, and lossy formats use their highest
				// quality. The result is null if bm is null or compress throws.
				bm.compress(format, 100, baos);
				bitmapBytes = baos.toByteArray();
			} catch (Exception ex) {
				if (NewsLog.isEnabled()) {
					NewsLog.debug(TAG, "bitmapToByteArray Exception", ex);
				}
			} finally {
				if (baos != null) {
					try {
						baos.close();
					} catch (IOException e) {
					}
				}
			}
		}

		return bitmapBytes;
	}

	/**
	 * Saves the bitmap as PNG unless the file already exists, then recycles it.
	 */
	public static void saveBitmap(Bitmap iconBitmap, String filePath, String fileName) {
		if(iconBitmap == null || TextUtils.isEmpty(filePath) || TextUtils.isEmpty(fileName)) {
			return;
		}
		File f = new File(filePath);
		if (!f.exists()) {
			f.mkdirs();
		}
		File bitmapFile = new File(f, fileName);
		// create if it is not existed
		if(!bitmapFile.exists()) {
			// An existing file is left untouched and the bitmap is not recycled. Otherwise the
			// bitmap is recycled whether or not the write succeeds, so callers must not use it
			// afterwards.
			FileOutputStream fos = null;
			boolean saved = false;
			try {
				bitmapFile.createNewFile();
				fos = new FileOutputStream(bitmapFile);
				boolean compressed = iconBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
				fos.flush();
				saved = compressed;
			} catch (FileNotFoundException e) {
			} catch (Exception e) {
			} finally {
				if (null != fos) {
					try {
						fos.close();
					} catch (IOException e) {
						// A failed close also counts as a failure, so the possibly incomplete file
						// is deleted below.
						saved = false;
					}
				}
				if (!saved) {
					if (NewsLog.isEnabled()) {
						NewsLog.debug(TAG, "saveBitmap failed: " + fileName);
					}
					bitmapFile.delete();
				}
				recycleBitmap(iconBitmap);
			}
		}
	}

	public static Bitmap decodeFile(String path) {
		Bitmap originalBitmap = null;
		if (!TextUtils.isEmpty(path)) {
			originalBitmap = BitmapFactory.decodeFile(path);
		}
		return originalBitmap;
	}

	public static Bitmap drawableToBitmap(Drawable d) {
		Bitmap bitmap = null;
		if (d != null && d instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) d).getBitmap();
		}
		return bitmap;
	}

	/**
	 * Recycles the bitmap if it has not been recycled yet.
	 */
	private static void recycleBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	private static Bitmap cropCenterSquare(Bitmap src) {
		Bitmap dst = null;
		if (null != src) {
			int width = src.getWidth();
			int height = src.getHeight();
			// Example: a 300x200 source gives a 200 square at originX 50, originY 0; a 200x300
			// source gives originX 0, originY 50.
			int squareLength = (width > height ? height : width);
			int originX = (width > height ? (width - height) / 2 : 0);
			int originY = (width > height ? 0 : (height - width) / 2);
			try {
				dst = Bitmap.createBitmap(src, originX, originY, squareLength, squareLength);
			} catch (Exception e) {
				if (NewsLog.isEnabled()) {
					NewsLog.debug(TAG, "centerCrop()", e);
				}
			}
		}
		return dst;
	}

	/**
	 * Crops the center square and scales it to 100x100.
	 */
	public static Bitmap scaleToThumbnail(Bitmap bitmap) {
		Bitmap dst = cropCenterSquare(bitmap);
		if (null != dst) {
			int width = dst.getWidth();
			int height = dst.getHeight();
			int newWidth = 100;
			int newHeight = 100;
			// Both scales are equal because the crop is square; for example, 200x200 gives 0.5
			// each way and a 100x100 result.
			float widthScale = ((float) newWidth) / width;
			float heightScale = ((float) newHeight) / height;
			Matrix matrix = new Matrix();
			matrix.postScale(widthScale, heightScale);

			Bitmap tmp = Bitmap.createBitmap(dst, 0, 0, width, height, matrix, true);
			// createBitmap can return its source, so the crop is recycled only when it is a new
			// bitmap distinct from both the result and the caller's input.
			if (tmp != dst && dst != bitmap) {
				dst.recycle();
			}
			dst = tmp;
		}
		return dst;
	}

}
