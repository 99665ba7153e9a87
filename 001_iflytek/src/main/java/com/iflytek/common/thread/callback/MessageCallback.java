/*
 * Marker interface with no methods, held weakly by CallbackHandler.
 */
package com.iflytek.common.thread.callback;

public interface MessageCallback {
}
