/*
 * Carries one version check's answer and round-trips it through JSON: toJson writes each field
 * under a lowercase key, storing the update type as its enum name rather than a number, and the
 * String constructor reads those same keys back. Fields that are null are left out of the JSON and
 * so read back as null.
 */
package com.iflytek.news.business.update;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A version check's answer (VersionRequest). The auto check's answer is cached as JSON
 * (toJson / VersionInfo(String)).
 */
public class VersionInfo {

    private String downloadUrl;
    private String updateInfo;
    private String updateDetail;
    private String updateVersion;
    private UpdateType updateType;
    private String fileMd5;
    private long fileSize;
    private String status;
    private String descInfo;
    private boolean success;

    public VersionInfo() {
    }

    /** Reads back what toJson wrote; a malformed string leaves the fields unset. */
    public VersionInfo(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optString with a null fallback yields null for any key that toJson left out.
            downloadUrl = object.optString("downloadurl", null);
            updateInfo = object.optString("updateinfo", null);
            updateDetail = object.optString("updatedetail", null);
            updateVersion = object.optString("updateversion", null);
            String type = object.optString("needupdate", null);
            // A missing key means noUpdate; a name valueOf doesn't know, such as "2", throws and
            // the catch below sets noUpdate, leaving the fields read before it set and the ones
            // after it at their defaults.
            updateType = type == null ? UpdateType.noUpdate : UpdateType.valueOf(type);
            fileMd5 = object.optString("filecheck", null);
            // An absent filesize reads as 0, and an absent success flag below reads as false.
            fileSize = object.optLong("filesize");
            status = object.optString("status", null);
            descInfo = object.optString("descinfo", null);
            success = object.optBoolean("success");
        } catch (JSONException | IllegalArgumentException e) {
            updateType = UpdateType.noUpdate;
        }
    }

    /** The fields as JSON, or null when they can't be written. */
    public JSONObject toJson() {
        try {
            JSONObject object = new JSONObject();
            object.put("downloadurl", downloadUrl);
            object.put("updateinfo", updateInfo);
            object.put("updatedetail", updateDetail);
            object.put("updateversion", updateVersion);
            // A null type is left out of the JSON, so it reads back as noUpdate.
            if (updateType != null) {
                object.put("needupdate", updateType.name());
            }
            object.put("filecheck", fileMd5);
            // The size and the success flag are primitives, so both are always written.
            object.put("filesize", fileSize);
            object.put("status", status);
            object.put("descinfo", descInfo);
            object.put("success", success);
            return object;
        } catch (JSONException e) {
            // toString relies on this null to fall back to Object's default text.
            return null;
        }
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    public final void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public final String getUpdateInfo() {
        return updateInfo;
    }

    public final void setUpdateInfo(String updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final String getUpdateDetail() {
        return updateDetail;
    }

    public final void setUpdateDetail(String updateDetail) {
        this.updateDetail = updateDetail;
    }

    public final String getUpdateVersion() {
        return updateVersion;
    }

    public final void setUpdateVersion(String updateVersion) {
        this.updateVersion = updateVersion;
    }

    public final UpdateType getUpdateType() {
        return updateType;
    }

    public final void setUpdateType(UpdateType updateType) {
        this.updateType = updateType;
    }

    public final String getFileMd5() {
        return fileMd5;
    }

    public final void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public final long getFileSize() {
        return fileSize;
    }

    public final void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public final String getStatus() {
        return status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    public final String getDescInfo() {
        return descInfo;
    }

    public final void setDescInfo(String descInfo) {
        this.descInfo = descInfo;
    }

    public final boolean isSuccess() {
        return success;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    @Override
    public String toString() {
        JSONObject json = toJson();
        return json == null ? super.toString() : json.toString();
    }
}
