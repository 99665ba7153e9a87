/*
 * Empty final class with no members, state or behavior.
 */
package com.iflytek.news.business.proto;

public final class ProtoRoot
{
}
