/*
 * Declares a final class in this package whose body is empty, so it adds no members.
 */
package com.iflytek.news.business.proto;

public final class SyncConstants
{}
