package com.iflytek.common.net.listener;

import com.iflytek.common.net.connection.NetConnection;

/**
 * Hears the stages of a NetConnection. Called on the main thread.
 */
public interface ConnectionListener {

    void onStart();

    void onResult(byte[] bytes, NetConnection connection);

    void onError(int errorType, String errorMessage, NetConnection connection);

    void onFinish();
}
