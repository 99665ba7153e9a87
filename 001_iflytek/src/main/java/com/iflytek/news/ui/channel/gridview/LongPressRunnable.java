/*
 * Starts a drag when the press delay scheduled by DragGrid expires. If the adapter refuses to drag
 * the cell, edit mode is switched on and nothing else happens. A draggable cell is restyled,
 * measured, snapshotted into a bitmap and passed to startDrag. The original cell is then hidden,
 * and DragGrid's onTouchEvent takes over.
 */
package com.iflytek.news.ui.channel.gridview;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.iflytek.news.R;

final class LongPressRunnable implements Runnable {

  final DragGrid grid;

  LongPressRunnable(DragGrid grid) {
    this.grid = grid;
  }

  @Override public final void run() {
    grid.startPosition = grid.dragPosition;
    final DragAdapter dragAdapter = (DragAdapter) grid.getAdapter();
    if (!dragAdapter.canDrag(grid.startPosition)) {
      // 不可拖动，进入编辑模式
      dragAdapter.setEditMode(true);
    } else {
      // 可拖动,执行拖动操作
      ViewGroup dragViewGroup = (ViewGroup) grid.getChildAt(grid.dragPosition - grid.getFirstVisiblePosition());
      if (dragViewGroup != null) {
        // The item layout must contain views with the delete_icon and channel_name ids.
        View deleteIconView = dragViewGroup.findViewById(R.id.delete_icon);
        // 拖拽时隐藏删除按钮及文字颜色
        deleteIconView.setVisibility(View.INVISIBLE);
        TextView nameTextView = (TextView) dragViewGroup.findViewById(R.id.channel_name);
        nameTextView.setTextColor(grid.getResources().getColor(R.color.common_title_color));

        grid.itemHeight = dragViewGroup.getHeight();
        grid.itemWidth = dragViewGroup.getWidth();
        grid.itemCount = grid.getCount();
        // Rows round up: 7 items in three columns give 2 rows plus a remainder of 1, so 3 rows.
        grid.rowCount = grid.itemCount / DragGrid.numColumns;
        grid.remainder = grid.itemCount % DragGrid.numColumns;
        if (grid.remainder != 0) {
          grid.rowCount++;
        }

        if (grid.dragPosition != AdapterView.INVALID_POSITION) {
          grid.touchOffsetX = grid.downX - dragViewGroup.getLeft();
          grid.touchOffsetY = grid.downY - dragViewGroup.getTop();
          grid.dragOffsetX = grid.rawDownX - grid.downX;
          grid.dragOffsetY = grid.rawDownY - grid.downY;

          grid.dragItem = dragViewGroup;
          // Dropping the old cache first makes the snapshot show the cell as just restyled.
          // createBitmap copies it, so later cache changes leave the floating image alone.
          dragViewGroup.destroyDrawingCache();
          dragViewGroup.setDrawingCacheEnabled(true);
          Bitmap dragBitmap = Bitmap.createBitmap(dragViewGroup.getDrawingCache());
          grid.vibrator.vibrate(50);

          // 先行绘制一张镜像图，也就是模拟出一快从item剪切出来的一块图像用于跟手拖拽
          grid.startDrag(dragBitmap, grid.rawDownX, grid.rawDownY);

          ((DragAdapter) grid.getAdapter()).setDropping(false);
          dragAdapter.setTargetPosition(grid.dragPosition);

          dragAdapter.setEditMode(true);
          // The cell is hidden after the snapshot, so the floating image appears to lift it out.
          dragViewGroup.setVisibility(View.INVISIBLE);
          grid.animating = false;
          // Keeps the ScrollView from taking over the gesture during the drag.
          grid.requestDisallowInterceptTouchEvent(true);
        }
      }
    }
  }
}
