/*
 * Declares no members of its own; KeyBackListener posts an instance on BusChannel.v.
 */
package com.iflytek.news.ui.main.fragment;

public final class BackPressRunnable extends EmptyItemPresenter {
}
