/*
 * Declares an empty final class with no fields or methods of its own.
 */
package com.iflytek.news.business.proto;

public final class InfoProtos {
}
