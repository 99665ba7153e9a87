/*
 * View-animation listener used below API level 11. Any start sets animating, which blocks new
 * reorders. Only the tagged animation's end commits the move in the adapter and makes the drop
 * position the new start.
 */
package com.iflytek.news.ui.channel.gridview;

import android.view.animation.Animation;

final class ReorderAnimationListener implements Animation.AnimationListener {
  final DragGrid grid;

  ReorderAnimationListener(DragGrid grid) {
    this.grid = grid;
  }

  @Override public final void onAnimationStart(Animation animation) {
    grid.animating = true;
  }

  @Override public final void onAnimationRepeat(Animation animation) {
  }

  @Override public final void onAnimationEnd(Animation animation) {
    if (animation.toString().equalsIgnoreCase(grid.animationTag)) {
      ((DragAdapter) grid.getAdapter()).moveItem(grid.startPosition, grid.dropPosition);
      grid.startPosition = grid.dropPosition;
      grid.dragPosition = grid.dropPosition;
      grid.animating = false;
    }
  }
}
