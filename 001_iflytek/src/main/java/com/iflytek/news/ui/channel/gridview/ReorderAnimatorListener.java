/*
 * Tracks the property animations DragGrid starts. Any start sets animating, so onTouchEvent begins
 * no new reorder. The end of the one tagged animation commits moveItem and makes dropPosition the
 * new start and drag position.
 */
package com.iflytek.news.ui.channel.gridview;

import android.animation.Animator;

/**
 * 动画监听器
 *
 */
final class ReorderAnimatorListener implements Animator.AnimatorListener {
  final DragGrid grid;

  ReorderAnimatorListener(DragGrid grid) {
    this.grid = grid;
  }

  @Override public final void onAnimationStart(Animator animation) {
    grid.animating = true;
  }

  @Override public final void onAnimationEnd(Animator animation) {
    // The other sliding cells' animations leave animating set when they end, until the tagged one
    // finishes.
    if (animation.toString().equalsIgnoreCase(grid.animationTag)) {
      ((DragAdapter) grid.getAdapter()).moveItem(grid.startPosition, grid.dropPosition);
      grid.startPosition = grid.dropPosition;
      grid.dragPosition = grid.dropPosition;
      grid.animating = false;
    }
  }

  @Override public final void onAnimationCancel(Animator animation) {
  }

  @Override public final void onAnimationRepeat(Animator animation) {
  }
}
