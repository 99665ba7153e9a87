package com.iflytek.common.net.factory;

import com.iflytek.common.net.connection.NetConnection;

/**
 * Hands out a new connection for each request.
 */
public final class ConnectionFactory {

    private ConnectionFactory() {
    }

    public static NetConnection create(int type) {
        return new NetConnection(type);
    }
}
