/*
 * List adapter over a caller-supplied LinkedList that tracks one selected position, with -1
 * meaning none. Subclasses supply the views and read selectedPosition and enabled. The list is
 * held by reference, so getItems and the removal methods act on the caller's list.
 */
package com.iflytek.news.ui.channel.gridview;

import android.widget.BaseAdapter;

import java.util.LinkedList;

/**
 * 频道列表适配器
 *
 */
public abstract class ChannelListAdapter<T> extends BaseAdapter {

  private LinkedList<T> items;

  /**
   * 标记选中的item位置
   */
  protected int selectedPosition = -1;

  protected boolean enabled = true;

  public ChannelListAdapter(LinkedList<T> items) {
    this.items = items;
  }

  @Override public int getCount() {
    return items == null ? 0 : items.size();
  }

  /**
   * Out-of-range positions give null instead of throwing.
   */
  @Override public T getItem(int position) {
    if (position < 0 || position >= getCount()) {
      return null;
    }
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  public final LinkedList<T> getItems() {
    return items;
  }

  public final void addFirst(T item) {
    items.add(0, item);
    notifyDataSetChanged();
  }

  public final void setSelectedPosition(int selectedPosition) {
    this.selectedPosition = selectedPosition;
  }

  public final void removeSelectedItem() {
    if (selectedPosition != -1) {
      items.remove(selectedPosition);
      selectedPosition = -1;
      notifyDataSetChanged();
    }
  }

  public final int getSelectedPosition() {
    return selectedPosition;
  }

  /**
   * Unlike removeSelectedItem, this skips the -1 check and the redraw, so a selection must be set
   * and the caller must notify the adapter itself.
   */
  public final void removeSelectedItemSilently() {
    items.remove(selectedPosition);
    selectedPosition = -1;
  }

  public final void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
