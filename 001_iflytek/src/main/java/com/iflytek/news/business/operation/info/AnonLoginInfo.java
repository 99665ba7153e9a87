/*
 * Adds the anonymous login uid and new-user flag to the inherited status fields. The flag starts
 * true, which matches AnonLoginAdapter's default when the server value is missing or unreadable.
 */
package com.iflytek.news.business.operation.info;

/**
 * 匿名登录信息
 *
 */
public final class AnonLoginInfo extends OperationInfo {
    private String uid;
    private boolean newUser = true;

    public final String getUid() {
        return uid;
    }

    public final void setUid(String uid) {
        this.uid = uid;
    }

    public final boolean isNewUser() {
        return newUser;
    }

    public final void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    @Override
    public final String toString() {
        return "AnonLoginInfo{" + "mUid='" + uid + '\'' + ", mIsNewUser=" + newUser + '}';
    }
}
