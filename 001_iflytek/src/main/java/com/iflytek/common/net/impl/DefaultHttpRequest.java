/*
 * Runs each exchange on a shared thread pool, so send queues the work and returns at once. The
 * exchange opens the connection with 15-second timeouts and writes the body when there is one.
 * Once a status is read it reports onResponseStart, then onResult for 200 or onError for any other
 * status, and onRequestEnd last. The callback field is read on the worker thread, so set it before
 * send.
 */
package com.iflytek.common.net.impl;

import com.iflytek.common.net.base.HttpRequest;
import com.iflytek.common.net.callback.HttpCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends the body with HttpURLConnection (POST when there is a body, else GET) on a background
 * thread and reports the reply to the callback on that thread.
 */
public class DefaultHttpRequest implements HttpRequest {
    /** The send failed before a reply came: no connection, timeout or a broken stream. */
    public static final int ERROR_CONNECTION = 801701;

    /**
     * A cached pool reuses an idle thread or starts a new one for each send, so exchanges run in
     * parallel without a cap.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Applied separately to connecting and to each read, so a slow reply can take longer than 15 s
     * in total.
     */
    private static final int TIMEOUT_MILLIS = 15000;

    private final long requestId;
    private final int type;
    private HttpCallback callback;

    public DefaultHttpRequest(long requestId, int type) {
        this.requestId = requestId;
        this.type = type;
    }

    @Override
    public long getRequestId() {
        return requestId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setCallback(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public void send(final String url, final byte[] body) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                exchange(url, body);
            }
        });
    }

    private void exchange(String url, byte[] body) {
        HttpURLConnection connection = null;
        try {
            // A malformed url or an unreachable host ends in the IOException branch as
            // ERROR_CONNECTION, with no onResponseStart before it.
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            if (body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                // Sends a Content-Length of body.length and streams the body without buffering it.
                // An empty array still makes a POST.
                connection.setFixedLengthStreamingMode(body.length);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            // Sends the request (a GET when no body was written) and blocks until the status line
            // arrives.
            int status = connection.getResponseCode();
            if (callback != null) {
                callback.onResponseStart();
            }
            // Any status other than 200, including other 2xx codes, goes to onError with the HTTP
            // status as the code and the reason phrase as the text.
            if (status != HttpURLConnection.HTTP_OK) {
                if (callback != null) {
                    callback.onError(status, connection.getResponseMessage(), this);
                }
                return;
            }
            byte[] reply = readAll(connection.getInputStream());
            if (callback != null) {
                callback.onResult(reply, this);
            }
        } catch (IOException e) {
            if (callback != null) {
                callback.onError(ERROR_CONNECTION, String.valueOf(e), this);
            }
        } finally {
            // The finally block also runs after the early return, so disconnect and onRequestEnd
            // follow every onResult and onError.
            if (connection != null) {
                connection.disconnect();
            }
            if (callback != null) {
                callback.onRequestEnd();
            }
        }
    }

    /**
     * Reads in 8 KB chunks until read returns -1, then closes the stream. A 20 KB reply takes at
     * least three reads.
     */
    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8 * 1024];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toByteArray();
    }
}
