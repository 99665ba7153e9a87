/*
 * Runs one update check through BaseRequest and reports back through the VersionCallback.
 * requestUpdate maps the mode to the server's check flag and calls checkVersion with this object
 * as the RequestCallback. The reply then arrives in onResult, where parseToMap turns it into a key
 * map and parseVersionInfo into a VersionInfo; a failed request arrives in notifyError instead.
 * Each of these paths makes one callback call when a callback is set.
 */
package com.iflytek.news.business.update2;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.request.BaseRequest;
import com.iflytek.news.business.request.RequestCallback;
import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.UpdateType;
import com.iflytek.news.business.update.VersionInfo;

import java.util.HashMap;

final class VersionRequest extends BaseRequest implements RequestCallback {
    private VersionCallback callback2;

    VersionRequest(Context context, VersionCallback callback2) {
        super(context);
        this.callback2 = callback2;
    }

    @Override
    protected String getLogTag() {
        return "VersionRequest";
    }

    @Override
    public void onResult(String result, long id, int type) {
        NewsLog.debug("VersionRequest", "onResult result = " + result + " id =  type = " + type);
        VersionInfo versionData = null;
        // An empty body and a body that cannot be parsed into a VersionInfo both report error code
        // "800002".
        if (!TextUtils.isEmpty(result)) {
            versionData = parseVersionInfo(result);
            if (callback2 != null) {
                if (versionData == null) {
                    callback2.onVersionError("800002");
                } else {
                    callback2.onVersionLoaded(versionData);
                }
            }
        } else {
            if (callback2 != null) {
                callback2.onVersionError("800002");
            }
        }

    }


    @Override
    public void notifyError(int errorCode, long id, int type) {
        NewsLog.debug("VersionRequest", "void errorCode = " + errorCode + " id =  type = " + type);
        if (callback2 != null) {
            // The numeric error code from the request layer is passed on as its decimal string.
            callback2.onVersionError(String.valueOf(errorCode));
        }
    }

    public void requestUpdate(UpdateMode checkType) {
        if (checkType == null) {
            checkType = UpdateMode.auto;
        }
        // With no network, nothing is sent and the callback gets "800001" at once on the caller's
        // thread, which also clears the manager's requesting flag.
        if (!NetworkUtils.isNetworkAvailable()) {
            NewsLog.debug("VersionRequest", "requestVersionUpdate no network");
            if (callback2 != null) {
                callback2.onVersionError("800001");
            }
        } else {
            int tempCheckType = 0;
            // auto maps to flag 1 and manual to 0; any other mode falls back to 1, the same as
            // auto.
            switch (checkType) {
                case auto:
                    tempCheckType = 1;
                    break;
                case manual:
                    tempCheckType = 0;
                    break;
                default:
                    tempCheckType = 1;
            }
            checkVersion(tempCheckType, this);
        }
    }

    private VersionInfo parseVersionInfo(String resultString) {
        VersionInfo info = null;
        if (TextUtils.isEmpty(resultString)) {
            return info;
        }
        HashMap<String, String> content = parseToMap(resultString);
        // If parseToMap returns null, info stays null and onResult reports "800002".
        if (content != null) {
            try {
                info = new VersionInfo();
                info.setDownloadUrl(content.get("downloadurl"));
                info.setUpdateInfo(content.get("updateinfo"));
                info.setUpdateDetail(content.get("updatedetail"));
                info.setUpdateVersion(content.get("updateversion"));
                // 0:无更新 1:可选更新 2：强制更新 3：后台自动升级
                String updateType = content.get("needupdate");
                // A missing, empty or unknown needupdate value, for example "5", gives noUpdate,
                // which VersionCallbackImpl then does not cache.
                UpdateType type = UpdateType.noUpdate;
                if (!TextUtils.isEmpty(updateType)) {
                    if (updateType.equals("0")) {
                        type = UpdateType.noUpdate;
                    } else {
                        if (updateType.equals("1")) {
                            type = UpdateType.chooseUpdate;
                        } else {
                            if (updateType.equals("2")) {
                                type = UpdateType.forceUpdate;
                            } else {
                                if (updateType.equals("3")) {
                                    type = UpdateType.backgroundUpdate;
                                } else {
                                    type = UpdateType.noUpdate;
                                }
                            }
                        }
                    }
                }
                info.setUpdateType(type);
                info.setFileMd5(content.get("filecheck"));
                // filesize is parsed only when present; a non-numeric value throws
                // NumberFormatException, and the catch below turns the whole result into null.
                if (!TextUtils.isEmpty(content.get("filesize"))) {
                    info.setFileSize(Long.parseLong(content.get("filesize")));
                }
                info.setStatus(content.get("status"));
                info.setDescInfo(content.get("descinfo"));
                // The success flag comes from the status string through the base class's
                // isSuccess.
                info.setSuccess(isSuccess(info.getStatus()));
            } catch (Exception e) {
                NewsLog.error("VersionRequest", "", e);
                // Any exception while filling the fields throws away the partly filled object, so
                // callers get null rather than half an object.
                info = null;
            }
        }
        return info;
    }

}
