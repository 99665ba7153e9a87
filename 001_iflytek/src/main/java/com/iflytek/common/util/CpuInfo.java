/*
 * Reads CPU details from /proc/cpuinfo line by line. The serial is kept in a static field once a
 * non-empty value is found, while the hardware name is read again on every call. Both methods are
 * synchronized on the class and close their readers in finally.
 */
package com.iflytek.common.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;

public final class CpuInfo {

	private static String cpuDirPath = File.separator + "sys" + File.separator
			+ "devices" + File.separator + "system" + File.separator + "cpu"
			+ File.separator;

	/**
	 * Serial read from /proc/cpuinfo, cached once found.
	 */
	private static String cachedSerial = "";

	public static synchronized String getSerialNumber() {
		String serialNumber = null;
		if (TextUtils.isEmpty(cachedSerial)) {
			FileReader fr = null;
			BufferedReader br = null;
			int i = 1;
			int j = 100;
			try {
				fr = new FileReader("/proc/cpuinfo");
				br = new BufferedReader(fr, 1024 * 8);
				LineNumberReader lnrMac = new LineNumberReader(br);
				String line = "";
				// At most 99 lines are scanned. The text after the first colon is trimmed, so
				// "Serial : X" gives "X", and a line with no colon yields the whole trimmed line.
				while (i < j) {
					line = lnrMac.readLine();
					if (line == null) {
						break;
					}
					if (-1 < line.indexOf("Serial")) {
						serialNumber = line.substring(line.indexOf(":") + 1,
								line.length()).trim();
						break;
					}
					i++;
				}
			} catch (Exception e) {
				// ignore
			} finally {
				if (null != br) {
					try {
						br.close();
					} catch (IOException e) {
					}
				}

				if (null != fr) {
					try {
						fr.close();
					} catch (IOException e) {
					}
				}
			}

			// Only a non-empty result is cached, so a failed lookup reads the file again on the
			// next call.
			if (!TextUtils.isEmpty(serialNumber)) {
				cachedSerial = serialNumber;
			}
		}

		return cachedSerial;
	}

	/**
	 * Get the Hardware name
	 */
	public static synchronized String getHardware() {
		FileReader fr = null;
		BufferedReader br = null;
		String hardware = null;
		try {
			fr = new FileReader("/proc/cpuinfo");
			br = new BufferedReader(fr, 1024 * 8);
			String line = null;
			// The split below needs whitespace after the colon and keeps the rest whole, so
			// "Hardware : A B" gives "A B". With no match, the exception is caught and null is
			// returned.
			do {
				line = br.readLine();
				if (!TextUtils.isEmpty(line) && line.startsWith("Hardware")) {
					break;
				}
			} while (line != null);

			// read the string after ':'
			hardware = line.split(":\\s+", 2)[1];
		} catch (Exception e) {
			// ignore
		} finally {
			if (null != br) {
				try {
					br.close();
				} catch (IOException e) {
				}
			}

			if (null != fr) {
				try {
					fr.close();
				} catch (IOException e) {
				}
			}
		}

		return hardware;
	}
}
