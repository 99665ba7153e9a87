/*
 * Declares a final class with no members, state or behavior.
 */
package com.iflytek.news.ui.video.impl;

public final class EmptyStub {
}
