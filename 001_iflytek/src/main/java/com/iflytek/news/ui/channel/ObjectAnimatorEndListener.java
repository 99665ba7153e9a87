/*
 * Completes a move on the property-animation path once the snapshot reaches its target. In either
 * branch the target cell lastMovedView becomes visible, the channel is removed from the source
 * adapter, and the disabled side is switched back on. A pre-draw listener is then registered on
 * the source grid for the next frame.
 */
package com.iflytek.news.ui.channel;

import android.animation.Animator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.GridView;

import com.iflytek.news.ui.channel.gridview.DragGrid;

final class ObjectAnimatorEndListener implements Animator.AnimatorListener {
    final ChannelEditActivity activity;
    final GridView gridView;
    final View view;

    ObjectAnimatorEndListener(final ChannelEditActivity activity, final GridView gridView, final View moveImageView) {
        this.activity = activity;
        this.gridView = gridView;
        this.view = moveImageView;
    }

    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // gridView is the grid the channel left. userGrid is declared a DragGrid, so moves out of
        // the user grid take this branch and remove the item at the drag position. Moves out of
        // the recommend grid take the else branch and remove its selected item.
        if(gridView instanceof DragGrid){
            activity.otherAdapter.setEnabled(true);
            activity.lastMovedView.setVisibility(View.VISIBLE);
            activity.userAdapter.removeDragItem();
            ViewTreeObserver viewTreeObserver = activity.userGrid.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new RemoveOverlayOnPreDraw(this, viewTreeObserver));
        }else{
            activity.userAdapter.setDragEnabled(true);
            activity.lastMovedView.setVisibility(View.VISIBLE);
            activity.otherAdapter.removeSelectedItem();
            ViewTreeObserver viewTreeObserver = activity.recommendGrid.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new RemoveOverlayOnPreDrawSecond(this, viewTreeObserver));
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {

    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
