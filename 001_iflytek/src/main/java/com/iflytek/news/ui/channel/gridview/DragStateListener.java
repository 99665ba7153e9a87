/*
 * Callback that DragAdapter fires when edit mode actually turns on or off.
 */
package com.iflytek.news.ui.channel.gridview;

/**
 * 编辑模式切换时的回调
 * 
 */
public interface DragStateListener {
  void onEditModeChanged(boolean inEditMode);
}
