/*
 * Declares an empty final class with no members or behavior.
 */
package com.iflytek.news.business.proto;

public final class ItemRequestOuterClass {
}
