/*
 * Receives the result of an automatic or cached version check, along with the mode that produced
 * it.
 */
package com.iflytek.news.ui.versioncheck.presenter;

import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.VersionInfo;

/**
 * 检查版本
 */
public interface VersionCheckCallback {

    public void onCheckResult(UpdateMode mode, VersionInfo versionInfo);
}
