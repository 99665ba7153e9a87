/*
 * Holds the session manager singleton that UserSessions.getInstance returns.
 */
package com.iflytek.news.business.user;

final class SessionHolder {
    static UserSessionManagerImpl instance = new UserSessionManagerImpl((byte) 0);
}
