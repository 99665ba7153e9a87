/*
 * Event posted on the UPDATE bus for every version-check outcome. It carries the base class's
 * return code and message, the mode that was requested and, when info was loaded, the parsed
 * VersionInfo.
 */
package com.iflytek.news.business.update2;

import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.update.UpdateMode;
import com.iflytek.news.business.update.VersionInfo;

public final class VersionResponseEvent extends EventBaseParam {

    public VersionResponseEvent(String mRetCode, String mRetMessage) {
        super(mRetCode, mRetMessage);
    }

    /**
     * Stays auto when no mode is set.
     */
    private UpdateMode checkType = UpdateMode.auto;
    private VersionInfo versionInfo;

    public UpdateMode getCheckType() {
        return checkType;
    }

    public void setCheckType(UpdateMode checkType) {
        this.checkType = checkType;
    }

    public VersionInfo getVersionInfo() {
        return versionInfo;
    }

    public void setVersionInfo(VersionInfo versionInfo) {
        this.versionInfo = versionInfo;
    }
}
