/*
 * Shows one row of the category subscription list, with the item's name and a SubscribeActionView.
 * Tapping the row opens the item's news page through ItemOpenClickListener, and tapping the action
 * area forwards the click to the action view. bind stores the item that both click listeners read.
 */
package com.iflytek.news.ui.subscribes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.skin.manager.SkinHelper;

public class CategorySubscribeItemView extends RelativeLayout {

	private TextView nameView;

	private View actionParent;
	SubscribeActionView actionView;

	SubscribeItem item;

	public CategorySubscribeItemView(Context context) {
		this(context, null);
	}

	public CategorySubscribeItemView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CategorySubscribeItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg);
		LayoutInflater.from(context).inflate(R.layout.news_catetory_sub_list_item, this);

		nameView = (TextView) findViewById(R.id.category_sublist_name);
		actionParent = findViewById(R.id.category_sublist_action_view_parent);
		actionParent.setOnClickListener(new ActionViewClickListener(this));

		// 关注按钮
		actionView = (SubscribeActionView) findViewById(R.id.category_sublist_action_view);
		actionView.setIcon(R.drawable.news_ic_sub_checked_in_list);
		actionView.setDefaultStyle();

		setOnClickListener(new ItemOpenClickListener(this));
	}

	/**
	 * A null item leaves the old name and action state on screen, and a later row tap then shows a
	 * toast instead of opening a page.
	 */
	public final void bind(SubscribeItem item) {
		this.item = item;
		if (this.item != null) {
			nameView.setText(this.item.getName());
			actionView.bind(this.item);
		}
	}
}
