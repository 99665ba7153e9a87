/*
 * Declares an empty final class; it has no declared fields or methods.
 */
package com.iflytek.news.business.proto;

public final class ProtoHolderTwo {
}
