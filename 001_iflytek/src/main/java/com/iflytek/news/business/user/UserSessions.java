/*
 * Public accessor that hands out the shared session manager through its interface.
 */
package com.iflytek.news.business.user;

public final class UserSessions {
    public static UserSessionManager getInstance() {
        return SessionHolder.instance;
    }
}
