/*
 * Scrolls the ScrollView that hosts the grid while a dragged finger stays near its top or bottom
 * edge. Each run moves one step and reposts itself 25 ms later, until an edge is reached or the
 * finger leaves the band. DragGrid posts and cancels it, and its autoScrolling flag keeps a second
 * chain from starting.
 */
package com.iflytek.news.ui.channel.gridview;

import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.MainHandler;

final class AutoScrollRunnable implements Runnable {
  final DragGrid grid;

  AutoScrollRunnable(DragGrid grid) {
    this.grid = grid;
  }

  @Override public final void run() {
    // The grid must sit in a RelativeLayout inside a ScrollView; these casts fail otherwise.
    RelativeLayout ll = (RelativeLayout) grid.getParent();
    ScrollView sv = (ScrollView) grid.getParent().getParent();
    int[] location = new int[2];
    sv.getLocationOnScreen(location);
    int barHeight = sv.getHeight() - sv.getPaddingTop() - sv.getPaddingBottom();
    // Largest scroll offset: content bottom minus the visible inner height.
    int limit = ll.getBottom() - barHeight;
    int scrollY = sv.getScrollY();
    // The finger is within autoScrollThreshold of the inner top edge, measured in screen
    // coordinates from grid.rawY.
    if ((grid.rawY - location[1] - sv.getPaddingTop()) <= grid.autoScrollThreshold
        && sv.getScrollY() > 0) {
      if (NewsLog.isEnabled()) {
        NewsLog.debug("DragGrid", "onScroll() scroll top");
      }
      scrollY -= grid.autoScrollStep;
      // With scrollY 3 and step 10 the result is -7, so it clamps to 0 and stops without
      // reposting.
      if (scrollY < 0) {
        grid.autoScrolling = false;
        scrollY = 0;
      } else {
        MainHandler.getHandler().postDelayed(grid.autoScrollRunnable, 25);
      }
      sv.scrollTo(0, scrollY);
    } else if (location[1] + sv.getHeight() - sv.getPaddingBottom() - grid.rawY <= grid.autoScrollThreshold
        && sv.getScrollY() < limit) {
      if (NewsLog.isEnabled()) {
        NewsLog.debug("DragGrid", "onScroll() scroll bottom");
      }
      scrollY += grid.autoScrollStep;
      if (scrollY > limit) {
        grid.autoScrolling = false;
        scrollY = limit;
      } else {
        MainHandler.getHandler().postDelayed(grid.autoScrollRunnable, 25);
      }
      sv.scrollTo(0, scrollY);
    } else {
      // Clearing the flag lets DragGrid reorder again and restart the chain on its next move
      // event.
      grid.autoScrolling = false;
    }
  }
}
