/*
 * Empty final class: it declares no fields, methods or constructors.
 */
package com.iflytek.news.base.glidewrapper;

public final class GlideWrapperHolder {
}
