package com.iflytek.news.business.request;

import android.content.Context;

import com.iflytek.common.util.xml.XmlDocument;
import com.iflytek.common.util.xml.XmlElement;
import com.iflytek.news.business.event.request.CommandRequest;
import com.iflytek.news.business.operation.info.OperationInfo;
import com.iflytek.news.business.request.http.ResultCallback;

import java.util.HashMap;
import java.util.List;

/**
 * The key/value requests (anonymous login, version check, feedback): a CommandRequest whose
 * command is set by the call that sends it, and whose reply reaches a RequestCallback as XML text
 * that parseToMap flattens.
 */
public abstract class BaseRequest extends CommandRequest {
    static final String URL = "http://api.example/news/op";

    private static final int TYPE = 0;

    private String cmd = "";

    protected BaseRequest(Context context) {
    }

    @Override
    protected final String getCmd() {
        return cmd;
    }

    protected final long requestAnonLogin(RequestCallback callback) {
        return request("anonlogin", newParam(), callback);
    }

    protected final long checkVersion(int checkType, RequestCallback callback) {
        XmlDocument param = newParam();
        addParam(param.getRoot(), "checktype", String.valueOf(checkType));
        return request("checkversion", param, callback);
    }

    protected final long sendFeedback(String text, String contact, RequestCallback callback) {
        XmlDocument param = newParam();
        addParam(param.getRoot(), "text", text);
        addParam(param.getRoot(), "contact", contact);
        return request("feedback", param, callback);
    }

    private static XmlDocument newParam() {
        XmlDocument param = new XmlDocument();
        param.addRoot("param");
        return param;
    }

    private long request(String cmd, XmlDocument param, final RequestCallback callback) {
        this.cmd = cmd;
        final long[] id = {-1L};
        setCallback(new ResultCallback<XmlDocument>() {
            @Override
            public void onSuccess(XmlDocument result) {
                callback.onResult(result.toXml(), id[0], TYPE);
            }

            @Override
            public void onError(int errorCode) {
                callback.notifyError(errorCode, id[0], TYPE);
            }
        });
        id[0] = send(TYPE, URL, param);
        return id[0];
    }

    /**
     * Flattens the reply under its root: a leaf child gives its name, and a leaf under the n-th
     * element named e gives e + n + its name, e.g. "userinfo0uid". Null if the text does not parse.
     */
    protected static HashMap<String, String> parseToMap(String result) {
        try {
            XmlElement root = XmlDocument.parse(result).getRoot();
            HashMap<String, String> map = new HashMap<String, String>();
            if (root != null) {
                flatten(root, "", map);
            }
            return map;
        } catch (Exception e) {
            return null;
        }
    }

    private static void flatten(XmlElement element, String prefix, HashMap<String, String> map) {
        HashMap<String, Integer> seen = new HashMap<String, Integer>();
        for (XmlElement child : element.getChildren()) {
            List<XmlElement> grandChildren = child.getChildren();
            if (grandChildren.isEmpty()) {
                map.put(prefix + child.getName(), child.getText());
            } else {
                Integer index = seen.get(child.getName());
                index = index == null ? 0 : index + 1;
                seen.put(child.getName(), index);
                flatten(child, prefix + child.getName() + index, map);
            }
        }
    }

    /**
     * "000000" is the success status of every command.
     */
    protected static boolean isSuccess(String status) {
        return "000000".equals(status);
    }

    /**
     * The reply's status and description; null if it does not parse or has no status.
     */
    protected static OperationInfo parseResult(String result) {
        HashMap<String, String> map = parseToMap(result);
        if (map == null || map.get("status") == null) {
            return null;
        }
        OperationInfo info = new OperationInfo();
        info.setStatusCode(map.get("status"));
        info.setSuccessful(isSuccess(map.get("status")));
        info.setDesc(map.get("desc"));
        return info;
    }
}
