/*
 * Reacts to the anonymous-login result that EntryUmengHelper.init registers. When the result marks
 * a new user, it records a "news_getuser" event whose "getuser_time" is the current day formatted
 * as yyyyMMdd. Existing users produce no event, and a null result is only logged.
 */
package com.iflytek.news.business.umeng.helper;

import com.iflytek.common.util.DateUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.operation.adapter.LoginCallback;
import com.iflytek.news.business.operation.info.AnonLoginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

final class AnonLoginListener implements LoginCallback {

    @Override
    public final void onLoginResult(AnonLoginInfo info) {
        final String tag = "EntryUmengHelper";
        if (info != null) {
            NewsLog.debug(tag, "onAnonlogin info = " + info.toString());
            if (info.isNewUser()) {
                // Uses the pattern yyyyMMdd, giving eight digits with no separators, in the locale
                // returned by DateUtils.
                SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", DateUtils.getPreferredLocale());
                Date date = new Date();
                String YMD = df.format(date);
                HashMap<String, String> extra = new HashMap<String, String>();
                extra.put("getuser_time", YMD);
                DefaultUmengEventHelper.recordEventWithParams("news_getuser", extra);
            }

        } else {
            NewsLog.debug(tag, "onAnonlogin info is empty");
        }
    }
}
