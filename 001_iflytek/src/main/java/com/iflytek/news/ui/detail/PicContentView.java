/*
 * Picture-news content for the detail page: a styled, skinned title above a NewsPicView, each with
 * a 15 dp top margin. bindData fills both from a NewsInfo and reports whether the picture data
 * could be read.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.view.text.TextViewStyler;

/**
 * 新闻详情页图片新闻内容展示View
 *
 */
public final class PicContentView extends LinearLayout {

	private TextView titleView;
	private NewsPicView picView;

	public PicContentView(Context context) {
		super(context);

		setOrientation(VERTICAL);

		this.titleView = new TextView(context);
		SkinHelper.create(titleView).addAttr("textColor", R.color.common_title_color).apply(false);
		new TextViewStyler(this.titleView).titleStyle().apply();
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		lp.topMargin = ToastUtil.dipToPx(context, 15);
		addView(this.titleView, lp);

		this.picView = new NewsPicView(context);
		lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.topMargin = ToastUtil.dipToPx(context, 15);
		addView(this.picView, lp);
	}

	/**
	 * 绑定数据
	 * 
	 * @return 是否已加载数据
	 */
	public final boolean bindData(NewsInfo newsInfo) {
		// Stays false for a null newsInfo, so nothing is bound and the caller sees no data loaded.
		boolean flag = false;

		if (newsInfo != null) {
			flag = true;

			this.titleView.setText(newsInfo.getNewsTitle());

			// set pic
			try {
				// The first middle image supplies the thumbnail URL. The first large image
				// supplies the width, height, full URL and label.
				NewsImageInfo newsImageinfo = newsInfo.getImageInfo();
				ImageData[] imageData = newsImageinfo.getMiddleImage();
				ImageData[] imageDataArray = newsImageinfo.getLargeImage();

				ImageData imageDataObj = imageDataArray[0];
				int picWidth = imageDataObj.getWidth();
				int picHeight = imageDataObj.getHeight();
				String thumbPicUrl = imageData[0].getUrl();
				String largePicUrl = imageDataObj.getUrl();
				String note = imageDataObj.getLabel();

				this.picView.setPicUrl(picWidth, picHeight, thumbPicUrl, largePicUrl, note);
			} catch (Exception err) {
				// Any failure while reading the image data ends up here, such as a null image info
				// or an empty array. The picture view falls back to its default, a toast is shown,
				// and false is returned even though the title was already set.
				NewsLog.error("NewsPicContentView", "error happened", err);
				this.picView.showDefault2();
				flag = false;
				ToastUtil.showToast(getContext(), "图片加载失败");
			}
		}
		return flag;
	}

}
