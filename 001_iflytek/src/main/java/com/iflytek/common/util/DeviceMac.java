/*
 * Walks the network interfaces and returns the first non-empty hardware address as lowercase hex
 * pairs joined by colons. Returns an empty string when no interface has an address or enumeration
 * fails.
 */
package com.iflytek.common.util;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's hardware (MAC) address, read from its network interfaces.
 */
public final class DeviceMac {

	private DeviceMac() {
	}

	public static String getMacAddress() {
		try {
			for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				byte[] mac = nif.getHardwareAddress();
				if (mac == null || mac.length == 0) {
					continue;
				}
				StringBuilder sb = new StringBuilder();
				for (byte b : mac) {
					if (sb.length() > 0) {
						sb.append(':');
					}
					// %02x prints a byte as two digits, with negative bytes shown unsigned: -1
					// becomes ff and 10 becomes 0a.
					sb.append(String.format("%02x", b));
				}
				return sb.toString();
			}
		} catch (Exception e) {
			// no readable interface
		}
		return "";
	}
}
