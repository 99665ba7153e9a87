/*
 * Base class for services that page scripts call by action name. A caller runs initComponents once
 * to store the context and core, create a ComponentHandler and call the subclass's onInit. After
 * that, exec parses the parameter string as a JSON array and passes the action and the array to
 * onExec. Subclasses can post messages through sendHandlerMessage, which arrive back in
 * onHandleMessage. destroyComponents runs onRelease and logs any exception it throws.
 */
package com.iflytek.news.base.components;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.mmp.BrowserCore;
import com.iflytek.common.mmp.service.BrowserService;
import com.iflytek.common.mmp.service.ExecResult;
import com.iflytek.news.base.util.IflyHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Android 侧独有服务
 */
public abstract class AbsComponents implements BrowserService {
    private static final String TAG = "Business_Components";

    private Context mContext;
    private BrowserCore mBrowserCore;
    private ComponentHandler mHandler;

    /**
     * This is final and empty, so setup happens only in initComponents. Until that runs, the
     * context, core and handler stay null for onExec.
     */
    @Override
    public final void init(Context ctx, BrowserCore core) {
        // 初始化在 initComponents 中完成
    }

    public void initComponents(Context ctx, BrowserCore core) {
        // A null ctx keeps any previously stored context, while the core is always replaced, even
        // by null.
        if (ctx != null) {
            mContext = ctx;
        }
        mBrowserCore = core;

        // Handler's no-argument constructor binds to the calling thread's Looper, so
        // initComponents must run on a thread that has one, and messages are handled there.
        mHandler = new ComponentHandler(this);

        onInit(mContext, mBrowserCore);
    }

    public final void destroyComponents() {
        try {
            onRelease();
        } catch (Exception e) {
            NewsLog.error(TAG, "", e);
        }
    }

    @Override
    public final ExecResult exec(String action, String params) {
        // exec returns null in three cases: an empty action, params that cannot be parsed as a
        // JSON array (such as "abc" or null), or any exception thrown from onExec.
        ExecResult result = null;
        if (TextUtils.isEmpty(action)) {
            NewsLog.info(TAG, "exec action is empty");
        } else {
            try {
                JSONArray jsonParams = new JSONArray(params);
                result = onExec(action, jsonParams);
            } catch (Exception e) {
                NewsLog.error(TAG, "", e);
            }
        }
        return result;
    }

    @Override
    public final void onDestroy() {
    }

    protected Context getContext() {
        return mContext;
    }
    protected BrowserCore getBrowserCore() {
        return mBrowserCore;
    }
    protected ComponentHandler getComponentHandler() {
        return mHandler;
    }
    protected void sendHandlerMessage(int what, Object obj) {
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage();
            msg.what = what;
            msg.obj = obj;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Wraps the escaped param in single quotes as one call argument. For example, "cb" with "x"
     * gives cb('x'), an empty param gives cb(''), and an empty function name gives null.
     */
    protected String parseJsCallback(String jsFunction, String param) {
        if (TextUtils.isEmpty(jsFunction)) {
            NewsLog.info(TAG, "parseJsCallback jsMethod is empty");
            return null;
        } else {
            final StringBuilder sb = new StringBuilder(jsFunction);
            sb.append("('");
            if (!TextUtils.isEmpty(param)) {
                sb.append(IflyHelper.escapeJsonChars(param));
            }
            sb.append("')");
            return sb.toString();
        }
    }

    protected abstract void onInit(Context ctx, BrowserCore core);
    protected abstract ExecResult onExec(String action, JSONArray params) throws JSONException;
    /**
     * The default does nothing. Overrides run on the thread whose Looper the handler was bound to.
     */
    protected void onHandleMessage(Message msg) {

    }
    protected void onRelease() {

    }
}
