package com.iflytek.common.net.base;

/**
 * Marker for the object a request keeps to hear about its HTTP exchange.
 */
public interface HttpRequestListener {
}
