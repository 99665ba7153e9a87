/*
 * Empty final class with no fields, methods or nested types.
 */
package com.iflytek.news.business.proto;

public final class FeedPageOuterClass {
}
