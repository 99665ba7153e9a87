/*
 * Empty final class with no fields, constructors or methods declared.
 */
package com.iflytek.news.business.proto;

public final class ReservedPlaceholderX {
}
