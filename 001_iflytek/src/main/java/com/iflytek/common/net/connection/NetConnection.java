/*
 * Each start call builds a new DefaultHttpRequest with a fresh id, registers this object as its
 * callback and sends the stored url and body. Each callback comes in on the request's background
 * thread and is reposted to the main looper. The listener therefore hears onStart, then onResult
 * or onError, then onFinish on the main thread, in that order. Call setRequest before start, since
 * start reads url and body. The listener field is read only when each posted task runs.
 */
package com.iflytek.common.net.connection;

import android.os.Handler;
import android.os.Looper;

import com.iflytek.common.net.base.HttpRequest;
import com.iflytek.common.net.callback.HttpCallback;
import com.iflytek.common.net.impl.DefaultHttpRequest;
import com.iflytek.common.net.listener.ConnectionListener;

/**
 * A connection of one type: sends its request through a DefaultHttpRequest and hands each stage
 * to its listener on the main thread.
 */
public class NetConnection implements HttpCallback {
    /**
     * Last id handed out. It is shared by every connection in the process and guarded by the lock
     * of nextId.
     */
    private static long lastId;

    private final int type;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ConnectionListener listener;
    private String url;
    private byte[] body;

    public NetConnection(int type) {
        this.type = type;
    }

    public final void setListener(ConnectionListener listener) {
        this.listener = listener;
    }

    public final void setRequest(String url, byte[] body) {
        this.url = url;
        this.body = body;
    }

    /**
     * Starts the exchange and returns its id.
     */
    public final long start() {
        long id = nextId();
        DefaultHttpRequest request = new DefaultHttpRequest(id, type);
        request.setCallback(this);
        request.send(url, body);
        return id;
    }

    private static synchronized long nextId() {
        // Ids grow strictly and are never below the current time in milliseconds. Two starts in
        // the same millisecond T, with an older lastId, get T and then max(T+1, T) = T+1.
        lastId = Math.max(lastId + 1, System.currentTimeMillis());
        return lastId;
    }

    @Override
    public final void onResponseStart() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
    }

    @Override
    public final void onResult(final byte[] bytes, HttpRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The listener receives this connection, not the HttpRequest passed to the
                    // callback.
                    listener.onResult(bytes, NetConnection.this);
                }
            }
        });
    }

    @Override
    public final void onError(final int errorCode, final String errorDesc, HttpRequest request) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onError(errorCode, errorDesc, NetConnection.this);
                }
            }
        });
    }

    @Override
    public final void onRequestEnd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFinish();
                }
            }
        });
    }
}
