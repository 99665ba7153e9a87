/*
 * Completes a move on the view-animation path once the TranslateAnimation ends. gridView is the
 * grid the channel left. Moves out of userGrid re-enable the recommend adapter and remove the
 * dragged user item. Moves out of the recommend grid re-enable user dragging and remove the
 * selected recommend item. The target cell is then shown, and DragGridRemoveListener or
 * OtherGridRemoveListener, which read this listener's activity and view, drop the snapshot on the
 * next frame.
 */
package com.iflytek.news.ui.channel;

import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.widget.GridView;

import com.iflytek.news.ui.channel.gridview.DragGrid;

final class TranslateEndListener implements Animation.AnimationListener {
    final ChannelEditActivity activity;
    final GridView gridView;
    final View view;

    TranslateEndListener(final ChannelEditActivity activity, final GridView gridView, final View moveImageView) {
        this.activity = activity;
        this.gridView = gridView;
        this.view = moveImageView;
    }

    @Override
    public final void onAnimationStart(Animation animation) {

    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationEnd(Animation animation) {

        // userGrid is declared a DragGrid, so only moves that started in the user grid take this
        // branch.
        if(gridView instanceof DragGrid){
            activity.otherAdapter.setEnabled(true);
            activity.lastMovedView.setVisibility(View.VISIBLE);
            activity.userAdapter.removeDragItem();
            ViewTreeObserver viewTreeObserver = activity.userGrid.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new DragGridRemoveListener(this, viewTreeObserver));
        }else{
            activity.userAdapter.setDragEnabled(true);
            activity.lastMovedView.setVisibility(View.VISIBLE);
            activity.otherAdapter.removeSelectedItem();
            ViewTreeObserver viewTreeObserver = activity.recommendGrid.getViewTreeObserver();
            viewTreeObserver.addOnPreDrawListener(new OtherGridRemoveListener(this, viewTreeObserver));
        }
    }
}
