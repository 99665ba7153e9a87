/*
 * One related-video row. It inflates the shared related layout, shows the video container, loads
 * the cover through Glide, fills in the title, source name and duration, and forwards taps via
 * RelatedVideoClickListener.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;
import com.iflytek.news.ui.newslist.view.base.EqualityRatioImageView;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class RelatedVideoView extends LinearLayout {
	final RelatedSection parent;
	/**
	 * Package-visible so that RelatedVideoClickListener can read it on a tap.
	 */
	NewsInfo item;

	private LinearLayout allContainer;
	private EqualityRatioImageView coverView;
	private TextView durationView;
	private TextView titleView;
	private TextView infoView;

	public RelatedVideoView(RelatedSection parent, Context context, NewsInfo item) {
		super(context);
		this.parent = parent;

		this.item = item;
		// Same layout as the article row; each row type makes its own container visible.
		View childView = LayoutInflater.from(context).inflate(R.layout.news_relative_video_view, this);
		SkinManagerImpl.getInstance().applySkin(childView, true);
		allContainer = (LinearLayout) findViewById(R.id.news_relative_video_all);
		coverView = (EqualityRatioImageView) findViewById(R.id.imgview_template_content_pic);
		// The skin system supplies the cover's drawShadow color.
		SkinHelper.create(coverView).addAttr("drawShadow", R.color.news_pic_night_shadow_color).apply(false);
		durationView = (TextView) findViewById(R.id.txtview_template_duration);
		titleView = (TextView) this.findViewById(R.id.txtview_template_content_newstitle);
		infoView = (TextView) this.findViewById(R.id.txtview_template_content_other_info);

		allContainer.setVisibility(View.VISIBLE);

		// image
		NewsImageInfo imageInfo = item.getImageInfo();
		String picUrl = imageInfo.getMiddleImage()[0].getUrl();
		// The default picture shows both while loading and on failure. DiskCacheStrategy.SOURCE
		// keeps the downloaded original in the disk cache.
		RequestManagerWrapper.wrap(Glide.with(context)).load(picUrl).placeholder(R.drawable.news_pic_default)
				.diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.news_pic_default).intoView(coverView);

		// title
		titleView.setText(item.getNewsTitle());

		// info
		infoView.setText(item.getSourceName());

		// duration
		NewsMediaInfo videoInfo = item.getMediaInfo();
		// Without media info the duration shows "00:00". Otherwise ToastUtil.formatDuration turns
		// the reported duration into text.
		if (videoInfo != null) {
			String durationStr = ToastUtil.formatDuration(videoInfo.getDuration());
			durationView.setText(durationStr);
		} else {
			durationView.setText("00:00");
		}

		// click
		allContainer.setOnClickListener(new RelatedVideoClickListener(this, parent));
	}
}
