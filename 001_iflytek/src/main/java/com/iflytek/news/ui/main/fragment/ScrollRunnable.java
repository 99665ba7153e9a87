/*
 * Declares no members; ItemLongClickListener posts an instance on BusChannel.v when a drag starts.
 */
package com.iflytek.news.ui.main.fragment;

public final class ScrollRunnable extends EmptyItemPresenter {
}
