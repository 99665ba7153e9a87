/*
 * Declares an empty final class with no fields or methods.
 */
package com.iflytek.news.business.operation;

public final class OperationMarker {
}
