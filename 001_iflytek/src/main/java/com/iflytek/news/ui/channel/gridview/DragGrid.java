/*
 * Grid of channels where the user long-presses a cell, drags a floating copy of it and reorders
 * the others, while the hosting ScrollView scrolls near its edges. dispatchTouchEvent records the
 * press and schedules LongPressRunnable, which snapshots the cell and calls startDrag.
 * onTouchEvent then moves the floating image and animates the cells lying between the dragged and
 * hovered positions. The reorder listeners commit the move in the DragAdapter when the tagged
 * animation ends. These helpers share package-private fields, and the animating and autoScrolling
 * flags block a new reorder while one runs or the view scrolls.
 */
package com.iflytek.news.ui.channel.gridview;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.base.util.ToastUtil;

/**
 * 自定义的网格列表控件。
 * DragGrid 结合 DragAdapter 可以实现拖拽效果
 *
 */

public class DragGrid extends GridView {

  public int downX;
  public int downY;

  /**
   * Adapter position of the dragged item; after each committed move the listeners set it, along
   * with startPosition, to dropPosition.
   */
  public int dragPosition;
  int startPosition;
  int dropPosition;

  public int rawDownX;
  public int rawDownY;

  /**
   * Finger offset inside the pressed cell. It is subtracted from raw coordinates so the floating
   * image keeps the same spot under the finger.
   */
  int touchOffsetX;
  int touchOffsetY;

  int dragOffsetX;
  int dragOffsetY;

  /**
   * LongPressRunnable measures these from the pressed cell when a drag begins; the reorder offsets
   * are scaled by itemWidth and itemHeight.
   */
  int itemWidth;
  int itemHeight;
  int itemCount;
  int rowCount;
  int remainder;

  private View dragView = null;
  ViewGroup dragItem = null;
  private WindowManager windowManager = null;
  private WindowManager.LayoutParams layoutParams = null;

  private int animPosition;
  boolean animating = false;
  /**
   * Holds the toString of the one animation that moves the cell at dropPosition; the listeners
   * commit the move only when that animation ends.
   */
  String animationTag;

  /**
   * The floating image is drawn at 1.2 times the cell's size.
   */
  private double dragScale = 1.2;

  /**
   * Gap between cells in dp, converted to pixels in init and added to one cell's size when cells
   * slide.
   */
  private int horizontalSpacing = 6;
  private int verticalSpacing = 4;

  Vibrator vibrator;
  /**
   * The row arithmetic in the reorder animation and in LongPressRunnable assumes three columns.
   */
  static int numColumns = 3;
  private Runnable longPressRunnable = new LongPressRunnable(this);

  /**
   * Distance from the ScrollView's inner edge, 60 dp after init, within which auto-scroll runs.
   */
  int autoScrollThreshold;
  Runnable autoScrollRunnable = new AutoScrollRunnable(this);
  boolean autoScrolling;
  int autoScrollStep;
  int rawY;

  public DragGrid(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public DragGrid(Context context) {
    super(context);
    init(context);
  }

  public DragGrid(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private void init(Context context) {
    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    horizontalSpacing = ToastUtil.dpToPx(context, horizontalSpacing);
    verticalSpacing = ToastUtil.dpToPx(context, verticalSpacing);

    autoScrollThreshold = ToastUtil.dpToPx(context, 60.0);
    autoScrollStep = ToastUtil.dpToPx(context, 5.0);
  }

  @Override public boolean dispatchTouchEvent(final MotionEvent ev) {
    final int action = ev.getAction();
    switch (action) {
      case MotionEvent.ACTION_DOWN:
        downX = (int) ev.getX();
        downY = (int) ev.getY();
        rawDownX = (int) ev.getRawX();
        rawDownY = (int) ev.getRawY();
        dragPosition = pointToPosition(downX, downY);
        if (dragPosition != AdapterView.INVALID_POSITION) {
          // In edit mode a drag starts after 100 ms, and the parent is barred from intercepting,
          // so a vertical move drags instead of scrolling. Outside edit mode the system long-press
          // timeout applies.
          if (((DragAdapter) getAdapter()).isEditMode()) {
            requestDisallowInterceptTouchEvent(true);
            MainHandler.getHandler().postDelayed(longPressRunnable, 100);
          } else {
            MainHandler.getHandler().postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (NewsLog.isEnabled()) {
          NewsLog.debug("DragGrid", "dispatchTouchEvent() up");
        }
        // Releasing before the delay cancels the pending drag.
        MainHandler.getHandler().removeCallbacks(longPressRunnable);
        break;
      case MotionEvent.ACTION_CANCEL:
        if (NewsLog.isEnabled()) {
          NewsLog.debug("DragGrid", "dispatchTouchEvent() cancel");
        }
        MainHandler.getHandler().removeCallbacks(longPressRunnable);
        break;
      case MotionEvent.ACTION_MOVE:
        int moveY = (int) ev.getY();
        if (!((DragAdapter) getAdapter()).isEditMode()) {
          // Outside edit mode, a vertical move beyond the touch slop counts as a scroll, so the
          // long press is cancelled.
          if (Math.abs(moveY - downY) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            MainHandler.getHandler().removeCallbacks(longPressRunnable);
          }
        }
        break;
    }

    return super.dispatchTouchEvent(ev);
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // An AT_MOST spec with a huge size makes GridView lay out every row at full height, leaving
    // scrolling to the enclosing ScrollView. The value is shifted right by two because a
    // MeasureSpec keeps its mode in the top two bits.
    int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
    super.onMeasure(widthMeasureSpec, expandSpec);
  }

  @Override public boolean onTouchEvent(MotionEvent ev) {

    // Acts only while a floating image exists, that is, between startDrag and release.
    if (dragView != null && dragPosition != AdapterView.INVALID_POSITION) {
      int x = (int) ev.getX();
      int y = (int) ev.getY();
      switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downX = (int) ev.getX();
          downY = (int) ev.getY();

          break;
        case MotionEvent.ACTION_UP:
          removeDragView();
          dropPosition = pointToPosition(x, y);

          DragAdapter adapter = (DragAdapter) getAdapter();
          // dropping is set before the redraw so the adapter can draw the dragged item again.
          adapter.setDropping(true);
          adapter.notifyDataSetChanged();

          autoScrolling = false;
          // Without this removal AutoScrollRunnable would keep reposting itself after release.
          MainHandler.getHandler().removeCallbacks(autoScrollRunnable);
          requestDisallowInterceptTouchEvent(false);

          int viewPosition = pointToPosition(x, y);
          if (viewPosition != INVALID_POSITION) {
            View child = getChildAt(viewPosition - getFirstVisiblePosition());
            if (child != null) {
              child.setPressed(false);
              // Clears the press highlight and consumes the event so the release is not also
              // handled as a click.
              return true;
            }
          }
          break;

        case MotionEvent.ACTION_CANCEL:
          removeDragView();
          ((DragAdapter) getAdapter()).setDropping(true);
          ((DragAdapter) getAdapter()).notifyDataSetChanged();
          autoScrolling = false;
          MainHandler.getHandler().removeCallbacks(autoScrollRunnable);
          requestDisallowInterceptTouchEvent(false);
          break;

        case MotionEvent.ACTION_MOVE:
          int rawX = (int) ev.getRawX();
          int rawY = (int) ev.getRawY();
          if (dragView != null) {
            layoutParams.alpha = 1.0f;
            layoutParams.x = rawX - touchOffsetX;
            layoutParams.y = rawY - touchOffsetY;
            windowManager.updateViewLayout(dragView, layoutParams);
          }

          // Reorders start only when no reorder animation is running and auto-scroll has stopped,
          // that is, when the finger is away from both edges.
          if (!animating && !autoScrolling) {
            // 获取按下位置对应item的下标
            int position = pointToPosition(x, y);
            DragAdapter dragAdapter = (DragAdapter) getAdapter();
            // canDrag is asked before the INVALID_POSITION check, so it can receive -1.
            if (dragAdapter.canDrag(position)) {
              if (position != AdapterView.INVALID_POSITION && position != dragPosition) {
                dropPosition = position;
                if (dragPosition != startPosition) {
                  dragPosition = startPosition;
                }
                // dragPosition equals startPosition here, so stepCount is dropPosition minus
                // startPosition. Its sign gives the direction and its size the number of cells to
                // slide.
                int stepCount = 0;
                if (!(dragPosition != startPosition && dragPosition == dropPosition)) {
                  stepCount = (dropPosition - dragPosition);
                }
                if (stepCount != 0) {
                  int absStepCount = Math.abs(stepCount);
                  if (position != dragPosition) {
                    ViewGroup v = (ViewGroup) getChildAt(dragPosition);
                    if (v != null) {
                      v.setVisibility(View.INVISIBLE);
                    }

                    // One cell pitch as a multiple of the item size: with itemWidth 120 px and 12
                    // px spacing, x_vlaue is 1.1.
                    float x_vlaue = 1 + (float) horizontalSpacing / itemWidth;
                    float y_vlaue = 1 + (float) verticalSpacing / itemHeight;
                    Log.d("x_vlaue", "x_vlaue = " + x_vlaue);

                    for (int i = 0; i < absStepCount; i++) {
                      float xValue = 0;
                      float yValue = 0;
                      // Dragging forward, each cell after the dragged one slides back one place:
                      // left within a row, or from the first column up to the end of the previous
                      // row. With dragPosition 1, cell 3 moves right two pitches and up one row.
                      if (stepCount > 0) {
                        animPosition = dragPosition + i + 1;
                        int n = dragPosition / numColumns;
                        int m = animPosition / numColumns;
                        if (n == m) {
                          xValue = -x_vlaue;
                          yValue = 0;
                        } else {
                          if (animPosition % numColumns == 0) {
                            xValue = (numColumns - 1) * x_vlaue;
                            yValue = -y_vlaue;
                          } else {
                            xValue = -x_vlaue;
                            yValue = 0;
                          }
                        }
                      } else {
                        // Dragging backward, each cell before the dragged one slides forward:
                        // right within a row, or from the last column down to the start of the
                        // next row.
                        animPosition = dragPosition - i - 1;
                        int n = dragPosition / numColumns;
                        int m = animPosition / numColumns;
                        if (n == m) {
                          xValue = x_vlaue;
                          yValue = 0;
                        } else {
                          if ((animPosition + 1) % numColumns == 0) {
                            xValue = -(numColumns - 1) * x_vlaue;
                            yValue = y_vlaue;
                          } else {
                            xValue = x_vlaue;
                            yValue = 0;
                          }
                        }
                      }
                      ViewGroup childView = (ViewGroup) getChildAt(animPosition);

                      // ObjectAnimator needs API level 11. Older devices use a view animation,
                      // whose setFillAfter holds the shifted cell in place.
                      if (NetworkUtils.getSdkInt() >= 11) {
                        PropertyValuesHolder p1 =
                            PropertyValuesHolder.ofFloat("translationX", xValue * itemWidth);
                        PropertyValuesHolder p2 =
                            PropertyValuesHolder.ofFloat("translationY", yValue * itemHeight);
                        ObjectAnimator oa =
                            ObjectAnimator.ofPropertyValuesHolder(childView, p1, p2);
                        oa.setDuration(200);
                        // Only the animation for the cell at dropPosition is tagged, so the move
                        // is committed once per reorder rather than once per sliding cell.
                        if (animPosition == dropPosition) {
                          animationTag = oa.toString();
                        }
                        oa.addListener(new ReorderAnimatorListener(this));
                        oa.start();
                      } else {
                        TranslateAnimation translateAnimation =
                            new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                                Animation.RELATIVE_TO_SELF, xValue, Animation.RELATIVE_TO_SELF,
                                0.0f, Animation.RELATIVE_TO_SELF, yValue);
                        translateAnimation.setFillAfter(true);
                        translateAnimation.setDuration(200);
                        childView.startAnimation(translateAnimation);
                        if (animPosition == dropPosition) {
                          animationTag = translateAnimation.toString();
                        }
                        translateAnimation.setAnimationListener(new ReorderAnimationListener(this));
                      }
                    }
                  }
                }
              }
            }
          }

          // Stored for AutoScrollRunnable. The chain restarts whenever it has stopped, so moving
          // back toward an edge resumes scrolling.
          this.rawY = (int) ev.getRawY();
          if (!autoScrolling) {
            autoScrolling = true;
            MainHandler.getHandler().post(autoScrollRunnable);
          }

          viewPosition = pointToPosition(x, y);
          if (viewPosition != INVALID_POSITION) {
          }
          break;
      }
    }

    return super.onTouchEvent(ev);
  }

  public final void startDrag(Bitmap bitmap, int x, int y) {
    // Drops any floating image left from an earlier drag, so only one such window exists.
    removeDragView();

    layoutParams = new WindowManager.LayoutParams();
    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
    layoutParams.x = x - touchOffsetX;
    layoutParams.y = y - touchOffsetY;
    layoutParams.width = (int) (dragScale * bitmap.getWidth());
    layoutParams.height = (int) (dragScale * bitmap.getHeight());
    // FLAG_NOT_TOUCHABLE lets touches pass through to the grid, which keeps receiving the move and
    // up events.
    layoutParams.flags =
        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
    layoutParams.format = PixelFormat.TRANSLUCENT;
    layoutParams.windowAnimations = 0;

    ImageView dragImageView = new ImageView(getContext());
    dragImageView.setImageBitmap(bitmap);
    windowManager = (WindowManager) getContext().getSystemService("window");
    windowManager.addView(dragImageView, layoutParams);
    dragView = dragImageView;

    // Auto-scroll starts at once in case the drag begins near an edge.
    if (!autoScrolling) {
      autoScrolling = true;
      MainHandler.getHandler().post(autoScrollRunnable);
    }
  }

  private void removeDragView() {
    if (dragView != null) {
      windowManager.removeView(dragView);
      dragView = null;
    }
  }
}
