/*
 * Related-content block for a detail page: a skinned section header above a vertical container of
 * rows. bindItems rebuilds the rows from a NewsInfo list, building a video row or a one-line
 * article row for each item with thin separators between them. Each row reports taps back through
 * the listener field this section holds.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 关联推荐信息块
 *
 */
public final class RelatedSection extends LinearLayout {
	private Context context;

	private LinearLayout itemContainer;

	private TextView titleView;

	/**
	 * Kept as a field because bindItems changes its margins later; it is the same object installed
	 * as this view's layout params.
	 */
	private RecyclerView.LayoutParams itemParams;
	RelatedItemListener listener;

	public RelatedSection(Context context, RelatedItemListener listener) {
		super(context);

		this.context = context;
		this.listener = listener;

		itemParams = new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		itemParams.leftMargin = 0;
		itemParams.rightMargin = 0;
		itemParams.topMargin = 0;
		itemParams.bottomMargin = 0;
		setLayoutParams(itemParams);
		SkinHelper.create(this).addAttr("background", R.color.white).apply(true);

		// 列表
		setOrientation(LinearLayout.VERTICAL);

		// Inflated without a parent and then added with match-width params. Its label view is what
		// bindItems retitles.
		View sectionTitle = LayoutInflater.from(context).inflate(R.layout.news_comment_label, null);
		SkinManagerImpl.getInstance().applySkin(sectionTitle, true);
		titleView = (TextView) sectionTitle.findViewById(R.id.txtview_comment_label);

		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		addView(sectionTitle, lp);

		itemContainer = new LinearLayout(context);
		itemContainer.setOrientation(LinearLayout.VERTICAL);
		lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		addView(itemContainer, lp);
	}

	public final void bindItems(List<NewsInfo> items) {
		// An empty list leaves the header text, margins and existing rows untouched.
		if (!IflyHelper.isEmptyCollection(items)) {
			// The first item sets the header for the whole list. A video gives "相关推荐" with a 6 dp
			// top margin; anything else gives "相关阅读" with 36 dp.
			if (items.get(0).getInfoType() == NewsCategory.video) {
				titleView.setText("相关推荐");
				itemParams.topMargin = ToastUtil.dipToPx(context, 6);
				itemParams.bottomMargin = ToastUtil.dipToPx(context, 0);
			} else {
				titleView.setText("相关阅读");
				itemParams.topMargin = ToastUtil.dipToPx(context, 36);
				itemParams.bottomMargin = ToastUtil.dipToPx(context, 0);
			}

			// Old rows are cleared, so repeated calls replace the rows rather than append to them.
			itemContainer.removeAllViews();
			LayoutParams lp;
			for (int i = 0; i < items.size(); i++) {
				NewsInfo item = items.get(i);
				// Items that are null or have an empty title are skipped, and they add no
				// separator either.
				if (item == null || IflyHelper.isEmptyString(item.getNewsTitle())) {
					continue;
				}

				if (item.getInfoType() != NewsCategory.video) {
					// Article rows get a fixed 50 dp height, while video rows wrap their content.
					int h = ToastUtil.dipToPx(getContext(), 50);
					lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, h);
					RelatedArticleView relatedItemView = new RelatedArticleView(this, getContext(), item);
					itemContainer.addView(relatedItemView, lp);
				} else {
					lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
					RelatedVideoView relatedItemView = new RelatedVideoView(this, getContext(), item);
					itemContainer.addView(relatedItemView, lp);
				}

				// A separator follows each kept item whose index is not the last in the input
				// list: a 1 px line inset 15 dp on each side.
				if (i != items.size() - 1) {
					View split = new View(getContext());
					SkinHelper.create(split).addAttr("background", R.color.gray_f2).apply(false);
					int cutline = ToastUtil.dipToPx(getContext(), 15);
					lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1);
					lp.leftMargin = cutline;
					lp.rightMargin = cutline;
					itemContainer.addView(split, lp);
				}
			}
		}
	}
}
