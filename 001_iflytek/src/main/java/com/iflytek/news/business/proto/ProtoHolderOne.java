/*
 * Declares an empty final class with no declared fields or methods.
 */
package com.iflytek.news.business.proto;

public final class ProtoHolderOne {
}
