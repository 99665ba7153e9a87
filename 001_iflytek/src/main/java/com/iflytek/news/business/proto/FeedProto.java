/*
 * Empty final class with no members; declares nothing but its type.
 */
package com.iflytek.news.business.proto;

public final class FeedProto {
}
