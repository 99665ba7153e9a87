/*
 * Empty final class declaring no fields, methods or constructors.
 */
package com.iflytek.news.business.proto;

public final class ArticleProto {
}
