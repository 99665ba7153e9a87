/*
 * One related-article row. It inflates the shared related layout, shows only its article
 * container, puts the item's title there and forwards taps through RelatedArticleClickListener.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class RelatedArticleView extends LinearLayout {
	final RelatedSection parent;
	NewsInfo item;

	private LinearLayout allContainer;
	private TextView titleView;

	public RelatedArticleView(RelatedSection parent, Context context, NewsInfo item) {
		super(context);
		this.parent = parent;

		// item must be non-null, since its title is read below.
		this.item = item;
		// Inflating into this view attaches the layout directly, and the skin is applied to the
		// inflated tree at once.
		View childView = LayoutInflater.from(context).inflate(R.layout.news_relative_video_view, this);
		SkinManagerImpl.getInstance().applySkin(childView, true);
		allContainer = (LinearLayout) findViewById(R.id.news_relative_new_all);
		titleView = (TextView) this.findViewById(R.id.news_relative_new_title);

		allContainer.setVisibility(View.VISIBLE);

		// title
		titleView.setText(this.item.getNewsTitle());

		// click
		allContainer.setOnClickListener(new RelatedArticleClickListener(this, parent));
	}
}
