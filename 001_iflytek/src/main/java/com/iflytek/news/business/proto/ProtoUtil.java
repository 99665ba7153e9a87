/*
 * Final class with no members, so it carries no behaviour.
 */
package com.iflytek.news.business.proto;

public final class ProtoUtil
{
}
