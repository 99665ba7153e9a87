/*
 * Compresses and decompresses whole byte arrays in memory with GZIP, and XORs a byte prefix.
 * Errors are logged and give null instead of an exception, and streams are closed in finally.
 */
package com.iflytek.common.util;

import android.os.Build;

import com.iflytek.common.log.NewsLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtils {

	public static byte[] gzip(byte[] dataInByte) {
		byte[] result = null;
		
		ByteArrayInputStream bis = null;
		ByteArrayOutputStream bos = null;
		GZIPOutputStream gos = null;
		try {
			bis = new ByteArrayInputStream(dataInByte);
			bos = new ByteArrayOutputStream();
			gos = new GZIPOutputStream(bos);

	        byte[] buffer = new byte[8 * 1024];
	        int count = 0;
	        // Copies in 8 KB chunks. finish writes the GZIP trailer, and it must run before bos is
	        // read, or the output would be incomplete.
	        while ((count = bis.read(buffer)) != -1) {
	            gos.write(buffer, 0, count);
	        }

			gos.finish();
			
			// The extra flush is skipped on API level 19.
			if(Integer.parseInt(Build.VERSION.SDK) != 19){
				gos.flush();
			}
			
			result = bos.toByteArray();
		} catch (IOException e) {
			NewsLog.warn("DataUtil", "gZip() error!", e);
		} catch (NumberFormatException exp) {
			// Build.VERSION.SDK is a string, so a non-numeric value lands here and the result
			// stays null.
			NewsLog.warn("DataUtil", "gZip() error!", exp);
		} finally {
			if (null != gos) {
				try {
					gos.close();
				} catch (IOException e) {
				}
			}

			if (null != bos) {
				try {
					bos.flush();
					bos.close();
				} catch (IOException e) {
				}
			}

			if (null != bis) {
				try {
					bis.close();
				} catch (IOException e) {
				}
			}
		}

		return result;
	}

	/**
	 * unzip gzip data.
	 * 
	 * @param dataInByte data array in byte which has done with Gzip
	 * @return return byte[] of decompress data of param dataInByte.
	 */
	public static byte[] gunzip(byte[] dataInByte) {
		int buffsize = 1000;
		byte[] dataUnGzip = null;
		byte[] tempB = new byte[buffsize];
		GZIPInputStream gis = null;
		int charsRead = 0;
		ByteArrayOutputStream bo = null;

		try {
			// Any failure, including data that is not GZIP or is truncated, is caught and gives
			// null.
			ByteArrayInputStream bi = new ByteArrayInputStream(dataInByte);
			gis = new GZIPInputStream(bi);
			bo = new ByteArrayOutputStream();
			while ((charsRead = gis.read(tempB)) != -1) {
				bo.write(tempB, 0, charsRead);
			}
			bo.flush();
			dataUnGzip = bo.toByteArray();
		} catch (Exception e) {
			if (NewsLog.isEnabled()) {
				NewsLog.error("DataUtil", "unGzip2() exception = " + e);
			}
		} finally {
			if (null != gis) {
				try {
					gis.close();
				} catch (Exception e) {
					if (NewsLog.isEnabled()) {
						NewsLog.error("DataUtil", "unGzip2() e = " + e);
					}
				}
			}
			if (null != bo) {
				try {
					bo.close();
				} catch (Exception e) {
					if (NewsLog.isEnabled()) {
						NewsLog.error("DataUtil", "unGzip2() e = " + e);
					}
				}
			}

		}
		return dataUnGzip;
	}

	public final static byte[] xorBytes(byte[] bytes, byte[] xors) {
		// Changes bytes in place and returns the same array, XORing only the first xors.length
		// bytes; for example, 2 keys on 5 bytes leave bytes 2 to 4 unchanged. The result is null
		// when xors is null, empty or longer than bytes.
		if (xors == null || xors.length == 0 || xors.length > bytes.length) {
			return null;
		}

		for (int i = 0; i < xors.length; i++) {
			bytes[i] ^= xors[i];
		}
		return bytes;
	}
}
