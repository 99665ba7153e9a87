/*
 * Callbacks a version check presenter uses to show waiting, a found version, or a failure message.
 */
package com.iflytek.news.ui.versioncheck.presenter;

import com.iflytek.news.business.update.VersionInfo;

/**
 * 版本检查对话框
 *
 */
public interface VersionCheckView {

    public void onVersionCheckSuccess2(VersionInfo versionInfo);

    public void onVersionCheckFail(String error);

    public void onVersionCheckWaiting2();

}
