/*
 * Adapter over a LinkedList that a DragGrid reorders by dragging. The grid records the dragged and
 * target positions, calls moveItem when a reorder animation ends, and toggles dropping and edit
 * mode. Subclasses decide through canDrag which cells may move and read the protected flags when
 * building views. dataChanged records any insert, move or removal, so callers can use
 * hasDataChanged to decide whether to persist the list.
 */
package com.iflytek.news.ui.channel.gridview;

import android.util.Log;
import android.widget.BaseAdapter;

import java.util.LinkedList;

/**
 * 拖拽适配器
 *
 */
public abstract class DragAdapter<T> extends BaseAdapter {

  private LinkedList<T> items;

  protected int dragPosition = -1;

  protected int targetPosition = -1;

  protected boolean orderChanged = false;

  protected boolean dataChanged = false;

  /**
   * DragGrid sets this false when a drag starts and true on release, then redraws.
   */
  protected boolean dropping = false;

  protected boolean dragEnabled = true;

  private DragStateListener stateListener;

  private boolean editMode;

  public DragAdapter(LinkedList<T> items) {
    this.items = items;
  }

  @Override public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override public T getItem(int position) {
    if (position < 0 || position >= getCount()) {
      return null;
    }
    return items.get(position);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  public final void insertItem(T item, int position) {
    // With fewer than three items the requested position is ignored and the item goes at the end;
    // with three or more the position is used as given.
    if (3 > items.size()) {
      position = items.size();
    }
    items.add(position, item);
    dataChanged = true;
    notifyDataSetChanged();
  }

  public final void moveItem(int startPosition, int endPosition) {
    try {
      targetPosition = endPosition;
      T dragItem = getItem(startPosition);
      Log.d("DragAdapter", "startPostion=" + startPosition + ";endPosition=" + endPosition);
      // Moving forward, the copy is inserted after endPosition before the original is removed:
      // start 1 and end 4 on [A,B,C,D,E] give [A,B,C,D,E,B], then [A,C,D,E,B]. Moving back, the
      // copy lands first, so the original has shifted to startPosition + 1.
      if (startPosition < endPosition) {
        items.add(endPosition + 1, dragItem);
        items.remove(startPosition);
      } else {
        items.add(endPosition, dragItem);
        items.remove(startPosition + 1);
      }
      orderChanged = true;
      dataChanged = true;
      notifyDataSetChanged();
    } catch (Exception e) {
    }
  }

  public final LinkedList<T> getItems() {
    return items;
  }

  public final void setDragPosition(int dragPosition) {
    this.dragPosition = dragPosition;
  }

  public final int getDragPosition() {
    return dragPosition;
  }

  public final void removeDragItem() {
    if (dragPosition != -1) {
      items.remove(dragPosition);
      dragPosition = -1;
      dataChanged = true;
      notifyDataSetChanged();
    }
  }

  public final void removeDragItemSilently() {
    items.remove(dragPosition);
    dragPosition = -1;
  }

  public final boolean hasDataChanged() {
    return dataChanged;
  }

  public final void setDragEnabled(boolean dragEnabled) {
    this.dragEnabled = dragEnabled;
  }

  public final void setDropping(boolean dropping) {
    this.dropping = dropping;
  }

  public final void setEditMode(boolean editMode) {
    // The listener and the redraw fire only on a real change, so repeated calls do nothing.
    if (this.editMode != editMode) {
      this.editMode = editMode;
      if (stateListener != null) {
        stateListener.onEditModeChanged(editMode);
      }
      notifyDataSetChanged();
    }
  }

  public final boolean isEditMode() {
    return editMode;
  }

  public final void setStateListener(DragStateListener l) {
    this.stateListener = l;
  }

  public final void setTargetPosition(int targetPosition) {
    this.targetPosition = targetPosition;
  }

  /**
   * DragGrid also calls this with AdapterView.INVALID_POSITION (-1) when the finger is between
   * cells.
   */
  protected abstract boolean canDrag(int position);

}
