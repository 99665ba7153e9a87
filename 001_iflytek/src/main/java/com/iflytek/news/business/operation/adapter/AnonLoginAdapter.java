/*
 * Runs an anonymous login through the inherited BaseRequest call and passes the outcome to every
 * callback registered under a source key. initPendingRecords starts the login with this adapter as
 * the request callback. For a non-empty reply, onResult parses it into an AnonLoginInfo;
 * notifyError reports a failure. Both hand one result to all registered callbacks, with null
 * standing for failure. Callbacks stay registered after a result, so later logins reach them too.
 */
package com.iflytek.news.business.operation.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.request.BaseRequest;
import com.iflytek.news.business.request.RequestCallback;
import com.iflytek.news.business.operation.info.AnonLoginInfo;
import com.iflytek.news.business.operation.listener.LoginListener;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 匿名登录适配器
 */
public final class AnonLoginAdapter extends BaseRequest implements RequestCallback,
        LoginListener {
    /**
     * A concurrent map, so the iteration in notifyCallbacks does not throw if a callback is
     * registered meanwhile.
     */
    private ConcurrentHashMap<String, LoginCallback> callbacks;

    public AnonLoginAdapter(Context context) {
        super(context);
        callbacks = new ConcurrentHashMap<String, LoginCallback>();
    }

    @Override
    protected final String getLogTag() {
        return "AnonloginAdapter";
    }

    @Override
    public final void initPendingRecords() {
        requestAnonLogin(this);
    }

    /**
     * 注册匿名登录回调
     *
     * @param source
     * @param cb
     */
    @Override
    public final void registerCallback(String source, LoginCallback cb) {
        if (TextUtils.isEmpty(source) || cb == null) {
            NewsLog.debug(getLogTag(), "registAnonloginCallback param not legal");
            return;
        }
        // The first callback for a source wins; registering the same source again is ignored
        // rather than replacing it.
        if (callbacks != null && !callbacks.containsKey(source))
            callbacks.put(source, cb);
    }

    /**
     * 监听匿名登录结果
     */
    @Override
    public final void onResult(String result, long id, int type) {
        NewsLog.debug(getLogTag(), "onResult result = " + result + " id = " + id
                + " type = " + type);
        // An empty reply returns without calling any callback.
        if (!TextUtils.isEmpty(result)) {
            AnonLoginInfo anonLoginInfo = null;
            HashMap<String, String> result_kv = parseToMap(result);
            if (result_kv != null) {
                // 匿名登录返回状态码
                String status = result_kv.get("status");
                // A reply without a status yields null, the failure value. Otherwise the uid and
                // the new-user flag come from the keys userinfo0uid and userinfo0isnew, and
                // success comes from the inherited isSuccess check on the status.
                if (status != null && status.length() != 0) {
                    anonLoginInfo = new AnonLoginInfo();
                    anonLoginInfo.setUid(result_kv.get("userinfo" + "0"
                            + "uid"));
                    // 是否新注册用户
                    anonLoginInfo.setNewUser(parseNewUserFlag(result_kv
                            .get("userinfo" + "0"
                                    + "isnew")));
                    anonLoginInfo.setSuccessful(isSuccess(status));
                } else {
                    anonLoginInfo = null;
                }
            }
            if (anonLoginInfo != null) {
                notifyCallbacks(anonLoginInfo);
            } else {
                notifyCallbacks(null);
            }
        }
    }

    /**
     * 匿名登录失败回调
     */
    @Override
    public final void notifyError(int errorCode, long id, int type) {
        NewsLog.debug(getLogTag(), "onError errorCode = " + errorCode + " id = " + id
                + " type =" + type);

        notifyCallbacks(null);
    }

    /**
     * 解析是否是新用户标志
     *
     * @param newUser
     * @return
     */
    private static boolean parseNewUserFlag(String newUser) {
        // Defaults to a new user, and only a parsable value decides: 1 gives true and any other
        // number, such as 0, gives false. An empty value stays true, and a non-numeric one such as
        // abc is logged and stays true.
        boolean isNewUser = true;
        if (!TextUtils.isEmpty(newUser)) {
            try {
                int newUserFlag = Integer.parseInt(newUser);
                isNewUser = newUserFlag == 1;
            } catch (Exception e) {
                NewsLog.error("AnonloginAdapter", "", e);
            }
        }
        return isNewUser;
    }

    private void notifyCallbacks(AnonLoginInfo info) {
        if (callbacks != null && callbacks.size() > 0) {
            Set<Entry<String, LoginCallback>> set = callbacks.entrySet();
            for (Entry<String, LoginCallback> item : set) {
                LoginCallback cb = item.getValue();
                if (cb != null) {
                    cb.onLoginResult(info);
                }
            }
        }
    }

}
