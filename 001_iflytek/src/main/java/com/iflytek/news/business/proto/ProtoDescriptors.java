/*
 * An empty final class in this package, with no members or behavior.
 */
package com.iflytek.news.business.proto;

public final class ProtoDescriptors {
}
