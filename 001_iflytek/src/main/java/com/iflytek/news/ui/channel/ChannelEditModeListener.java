/*
 * Mirrors the drag grid's edit-mode changes onto ChannelEditActivity. It stores the mode in the
 * activity's editMode field, then relabels the edit/done button and shows or removes the hint
 * view.
 */
package com.iflytek.news.ui.channel;

import android.view.View;

import com.iflytek.news.ui.channel.gridview.DragStateListener;

final class ChannelEditModeListener implements DragStateListener {
	final ChannelEditActivity activity;

	ChannelEditModeListener(ChannelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onEditModeChanged(boolean enterEditMode) {
		activity.editMode = enterEditMode;
		if(activity.editMode){
			activity.editOrDoneButton.setText("完成");
			activity.hintView.setVisibility(View.VISIBLE);
		}else{
			activity.editOrDoneButton.setText("编辑");
			// GONE, not INVISIBLE, so outside edit mode the hint takes no layout space.
			activity.hintView.setVisibility(View.GONE);
		}
	}
}
