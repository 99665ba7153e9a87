/*
 * A static facade over Android system services for connectivity, telephony ids, build and package
 * facts, screen metrics and cache folders. init stores the application context in appContext.
 * Every method without a Context parameter reads that field, so init must run first. Many methods
 * are aliases that return another method's result, such as isConnected and getVersion. Several
 * lookups return null, an empty string, 0 or -1 on failure instead of throwing.
 */
package com.iflytek.common.util.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.iflytek.common.util.DeviceMac;
import com.iflytek.common.util.network.NetworkType;
import com.iflytek.common.util.network.NetworkTypeDetector;
import com.iflytek.common.util.network.OperatorInfo;

import java.io.File;

/**
 * Device, app version, screen and network facts; {@link #init(Context)} runs once at start-up.
 */
public final class NetworkUtils {

	private static Context appContext;

	private NetworkUtils() {
	}

	public static void init(Context context) {
		// Keeps the application context so the static field does not pin an Activity. Calling init
		// again replaces it.
		appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
	}

	private static NetworkInfo activeInfo(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Null when the service is missing or no network is active. Callers treat both as offline.
		return cm == null ? null : cm.getActiveNetworkInfo();
	}

	public static boolean isNetworkAvailable() {
		NetworkInfo info = activeInfo(appContext);
		return info != null && info.isConnected();
	}

	public static boolean isNetworkConnected() {
		return isNetworkAvailable();
	}

	public static boolean isConnected() {
		return isNetworkAvailable();
	}

	public static boolean isWifi() {
		NetworkInfo info = activeInfo(appContext);
		// True only when the active network is both connected and of TYPE_WIFI. A wifi network
		// that is still connecting gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}

	public static boolean isWifiConnected() {
		return isWifi();
	}

	public static boolean isMobileNetwork() {
		NetworkInfo info = activeInfo(appContext);
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/** ConnectivityManager type of the active network, or -1 without one. */
	public static int getNetworkType(Context context) {
		NetworkInfo info = activeInfo(context);
		// Uses the given context, so this overload works before init.
		return info == null ? -1 : info.getType();
	}

	public static NetworkType getNetworkType() {
		// Builds a fresh detector on each call, so the answer reflects the network at that moment.
		return new NetworkTypeDetector(appContext, new OperatorInfo(appContext)).detect();
	}

	public static NetworkType getAccessPoint() {
		return getNetworkType();
	}

	public static NetworkType getApInfo() {
		return getNetworkType();
	}

	public static String getNetworkSubtype() {
		NetworkInfo info = activeInfo(appContext);
		// Empty string without an active network. Otherwise it is whatever subtype name Android
		// reports, which can itself be empty.
		return info == null ? "" : info.getSubtypeName();
	}

	private static TelephonyManager telephony() {
		return (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public static String getImei() {
		try {
			// A RuntimeException, such as a SecurityException when the phone-state permission is
			// missing, turns into null.
			return telephony().getDeviceId();
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static String getImsi() {
		try {
			return telephony().getSubscriberId();
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static String getCellId() {
		try {
			// Returns the operator code string from TelephonyManager, or an empty string on a
			// RuntimeException.
			return telephony().getNetworkOperator();
		} catch (RuntimeException e) {
			return "";
		}
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getMacAddress() {
		return DeviceMac.getMacAddress();
	}

	public static String getOsId() {
		return "Android";
	}

	public static String getOsInfo() {
		// Release "9" and model "X1" give "Android9|X1".
		return "Android" + Build.VERSION.RELEASE + "|" + Build.MODEL;
	}

	public static String getUserAgent() {
		// Manufacturer, model and release joined by '|', in that order.
		return Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.VERSION.RELEASE;
	}

	public static int getSdkInt() {
		return Build.VERSION.SDK_INT;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	/** Wide viewport only pays off on newer WebViews. */
	public static boolean shouldSkipWideViewport() {
		// True only below API level 11.
		return Build.VERSION.SDK_INT < 11;
	}

	private static PackageInfo packageInfo() {
		try {
			// Reads this app's own package entry with no extra flags. The result is null only when
			// the package manager cannot find it.
			return appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	public static String getVersionName() {
		PackageInfo info = packageInfo();
		// Empty string when the package info or its versionName is missing.
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	public static String getVersion() {
		return getVersionName();
	}

	public static String getAppVersion() {
		return getVersionName();
	}

	public static String getAppVersionName() {
		return getVersionName();
	}

	public static int getVersionCode() {
		PackageInfo info = packageInfo();
		// 0 when the package info cannot be read.
		return info == null ? 0 : info.versionCode;
	}

	private static DisplayMetrics metrics() {
		return appContext.getResources().getDisplayMetrics();
	}

	public static int getScreenWidth() {
		return metrics().widthPixels;
	}

	public static int getScreenHeight() {
		return metrics().heightPixels;
	}

	/** The longer side of the screen, the bound used for gaps measured from either edge. */
	public static int getScreenSize() {
		// Takes the larger of width and height, so a 1080x1920 screen gives 1920 in either
		// orientation.
		return Math.max(getScreenWidth(), getScreenHeight());
	}

	public static String getCacheDirPath() {
		File dir = appContext.getExternalCacheDir();
		// Prefers the external cache dir and falls back to the internal cache dir when
		// getExternalCacheDir returns null.
		return (dir != null ? dir : appContext.getCacheDir()).getAbsolutePath();
	}

	public static String getCacheSubDir(String name) {
		File dir = new File(getCacheDirPath(), name);
		// The path is returned even when mkdirs creates nothing, either because the folder already
		// exists or because creation failed.
		dir.mkdirs();
		return dir.getAbsolutePath();
	}
}
