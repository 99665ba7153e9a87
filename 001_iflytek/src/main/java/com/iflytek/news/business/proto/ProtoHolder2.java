/*
 * Declares an empty final class with no fields or methods.
 */
package com.iflytek.news.business.proto;

public final class ProtoHolder2 {
}
