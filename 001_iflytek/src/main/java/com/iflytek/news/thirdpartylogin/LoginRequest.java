package com.iflytek.news.thirdpartylogin;

import com.iflytek.common.util.net.ResultInfo;
import com.iflytek.common.util.xml.XmlDocument;
import com.iflytek.common.util.xml.XmlElement;
import com.iflytek.news.business.event.request.CommandRequest;
import com.iflytek.news.business.request.http.ResultCallback;

/**
 * 第三方登录请求: sends the third-party identity (user id or auth code, nickname, picture, login
 * type) to the news server as the command "login"; the reply reaches the callback as a ResultInfo
 * whose userinfo holds the user the server signed in.
 */
public final class LoginRequest extends CommandRequest {
    private static final String URL = "http://api.example/news/op";

    public LoginRequest(final ResultCallback callback) {
        setCallback(new ResultCallback<XmlDocument>() {
            @Override
            public void onSuccess(XmlDocument result) {
                callback.onSuccess(new ResultInfo(result));
            }

            @Override
            public void onError(int errorCode) {
                callback.onError(errorCode);
            }
        });
    }

    @Override
    protected String getCmd() {
        return "login";
    }

    @Override
    protected String getLogTag() {
        return "LoginRequest";
    }

    /**
     * Only the values given are sent: a login by auth code alone gets no user back.
     */
    public long login(String userId, String code, String nickname, String figureUrl, String loginType) {
        XmlDocument param = new XmlDocument();
        XmlElement root = param.addRoot("param");
        String[] names = {"userid", "code", "nickname", "figureurl", "logintype"};
        String[] values = {userId, code, nickname, figureUrl, loginType};
        for (int i = 0; i < names.length; i++) {
            if (values[i] != null) {
                addParam(root, names[i], values[i]);
            }
        }
        return send(0, URL, param);
    }
}
