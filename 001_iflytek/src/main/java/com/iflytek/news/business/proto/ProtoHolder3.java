/*
 * Final class that declares no fields or methods, so it holds nothing.
 */
package com.iflytek.news.business.proto;

public final class ProtoHolder3 {
}
