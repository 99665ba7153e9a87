/*
 * Answers four query actions from page scripts: base identity info, network type, network
 * availability and device info. Each answer is an ExecResult with "OK" and a value, and unknown
 * actions return null. Values come from NetworkUtils, DeviceMac, CpuInfo, android.os.Build and the
 * UidCache instance that onInit fetches.
 */
package com.iflytek.news.base.components;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.mmp.BrowserCore;
import com.iflytek.common.mmp.service.ExecResult;
import com.iflytek.common.util.CpuInfo;
import com.iflytek.common.util.DeviceMac;
import com.iflytek.common.util.network.NetworkChecker;
import com.iflytek.common.util.network.NetworkType;
import com.iflytek.common.util.network.NetworkTypeDetector;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.util.network.OperatorInfo;
import com.iflytek.news.base.util.UidCache;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取系统信息、网络状态类封装
 */
public final class SystemComponents extends AbsComponents {
    private static final String TAG = "Buniness_SystemComponents";
    /**
     * Set only in onInit, so getBaseInfo depends on initComponents having run first.
     */
    private UidCache mUidCacheUtil;

    @Override
    protected final void onInit(Context context, BrowserCore browserCore) {
        mUidCacheUtil = UidCache.getInstance();
    }

    @Override
    protected final ExecResult onExec(String action, JSONArray param) throws JSONException {
        // Logs every argument. param is never null here, because exec passes only a successfully
        // parsed array.
        NewsLog.debug(TAG, "onExec action = " + action + " params = "
                + param.toString());
        ExecResult r = null;
        if (action.equals("getBaseInfo")) { // 获取基本信息
            JSONObject map = new JSONObject();
            // A null value passed to JSONObject.put removes the key, so null IMEI and IMSI values
            // are replaced with "" to keep both keys in the map.
            String imeiVal = NetworkUtils.getImei();
            map.put("imei", imeiVal == null ? "" : imeiVal);
            String imsiVal = NetworkUtils.getImsi();
            map.put("imsi", imsiVal == null ? "" : imsiVal);
            map.put("appId", "YOUR_APP_ID");
            map.put("clientVer", NetworkUtils.getVersionName());
            map.put("df", "57010102");
            map.put("uid", mUidCacheUtil.getUid());
            map.put("osid", NetworkUtils.getOsId());
            map.put("ua", NetworkUtils.getUserAgent());
            map.put("mac", DeviceMac.getMacAddress());
            map.put("androidId", NetworkUtils.getAndroidId());
            map.put("ap", NetworkUtils.getApInfo().toString());
            map.put("cellId", NetworkUtils.getCellId());
            map.put("cpu", CpuInfo.getSerialNumber());
            r = new ExecResult("OK", map);
        } else if (action.equals("getNetworkType")) { // 获取网络类型
            NetworkChecker checker = new NetworkChecker(getContext());
            // This integer from NetworkChecker is the value the getNetworkType action returns.
            int network = checker.getNetworkType();
            String brand = NetworkType.UNKNOWN.toString();
            // With a null context the brand keeps the UNKNOWN string. Otherwise the operator-based
            // NetworkTypeDetector supplies it.
            if (getContext() != null) {
                int networkType = checker.getNetworkType();
                if (networkType == 1) {
                    NetworkType.WIFI.toString();
                }
                OperatorInfo info = new OperatorInfo(getContext());
                NetworkTypeDetector detector = new NetworkTypeDetector(getContext(), info);
                brand = detector.detect().toString();
            }
            JSONObject obj = new JSONObject();
            obj.put("apn", brand);
            obj.put("networktype", network);
            r = new ExecResult("OK", network);
        } else if (action.equals("isNetworkAvailable")) { // 网络是否可用
            NetworkChecker checker = new NetworkChecker(getContext());
            // The answer is the boolean itself, wrapped with "OK".
            boolean isAvailable = checker.isNetworkAvailable();
            r = new ExecResult("OK", isAvailable);
        } else if (action.equals("getDeviceInfo")) {
            JSONObject obj = new JSONObject();
            obj.put("product", android.os.Build.PRODUCT);
            obj.put("model", android.os.Build.MODEL);
            obj.put("sdk", android.os.Build.VERSION.SDK_INT);
            obj.put("release", android.os.Build.VERSION.RELEASE);
            // This needs a non-null context. With a null context, the NullPointerException reaches
            // exec, which logs it and returns null.
            Display display = ((WindowManager) getContext().getSystemService(
                    Context.WINDOW_SERVICE)).getDefaultDisplay();
            obj.put("screenHeight", display.getHeight());
            obj.put("screenWidth", display.getWidth());
            obj.put("cpuserial", CpuInfo.getSerialNumber());
            obj.put("macaddress", DeviceMac.getMacAddress());
            r = new ExecResult("OK", obj);
        }
        return r;
    }
}
