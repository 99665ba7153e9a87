/*
 * Holds the section label row, hiding its flag view and indenting the row.
 */
package com.iflytek.news.ui.comment;

import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter.ViewHolder;
import com.iflytek.news.base.util.ToastUtil;

final class CommentLabelViewHolder extends ViewHolder {
	public View flagView;
	public TextView textView;

	public CommentLabelViewHolder(View view) {
		super(view);
		this.flagView = view.findViewById(R.id.view_comment_label_flag);
		this.flagView.setVisibility(View.GONE);
		this.textView = (TextView) view.findViewById(R.id.txtview_comment_label);
		// Sets a left padding of 45 dp, converted to pixels for the screen, and zero on the other
		// sides, replacing any padding from the layout.
		view.setPadding(ToastUtil.dpToPx(view.getContext(), 45.0), 0, 0, 0);
	}
}
