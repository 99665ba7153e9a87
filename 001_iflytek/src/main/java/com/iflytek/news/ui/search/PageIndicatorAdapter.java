/*
 * Supplies the tab strip of NewsSearchPageView. The count and titles come from the page view's
 * tabs list, and each title gets a TabClickListener for its page. The third override returns the
 * underline indicator, with its sizes converted from dp.
 */
package com.iflytek.news.ui.search;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

import java.util.ArrayList;
import java.util.List;

final class PageIndicatorAdapter extends net.lucode.hackware.magicindicator.b.a.a.a_2 {

	final NewsSearchPageView pageView;

	PageIndicatorAdapter(NewsSearchPageView pageView) {
		this.pageView = pageView;
	}

	@Override
	public int a() {
		// Gives 0 when tabs is null. With the list built in NewsSearchPageView the count is 4.
		return this.pageView.tabs == null ? 0 : this.pageView.tabs.size();
	}

	@Override
	public net.lucode.hackware.magicindicator.b.a.a.d a(Context context, int position) {
		// position indexes tabs directly, so it must stay below the count returned above.
		SearchChannel bean = pageView.tabs.get(position);

		// 标题栏文本
		net.lucode.hackware.magicindicator.b.a.d.a_2 simplePagerTitleView = new net.lucode.hackware.magicindicator.b.a.d.a_2(
				context);
		simplePagerTitleView.setText(bean.getChannelName());

		// The normal and selected title colors are registered with the skin helper under these
		// attribute names.
		ResourceAttr labelNormalColor = new ResourceAttr("labelNormalColor", R.color.gray_10);
		ResourceAttr labelSelectedColor = new ResourceAttr("labelSelectedColor", R.color.news_common_red);
		SkinHelper.create(simplePagerTitleView)
				.addAttrs(labelNormalColor, labelSelectedColor)
				.apply(false);

		simplePagerTitleView.setTextSize(16);
		simplePagerTitleView.setTextColor(Color.BLUE);
		// Each title captures its own position, so a tap selects that exact page.
		simplePagerTitleView.setOnClickListener(new TabClickListener(this, position));

		return simplePagerTitleView;
	}

	@Override
	public net.lucode.hackware.magicindicator.b.a.a.c a(Context context) {
		net.lucode.hackware.magicindicator.b.a.b.a_2 indicator = new net.lucode.hackware.magicindicator.b.a.b.a_2(
				context);
		indicator.a(2);
		// Sizes are converted from dp to pixels. For example, 55dp is about 110px on a screen with
		// density 2.
		indicator.a((float) ToastUtil.dpToPx(context, 2.0));
		indicator.b(ToastUtil.dpToPx(context, 55.0));
		indicator.c(ToastUtil.dpToPx(context, 1.0));
		indicator.a(new AccelerateInterpolator());
		indicator.b(new DecelerateInterpolator());

		List<Integer> colorList = new ArrayList<Integer>();
		colorList.add(Color.parseColor("#ff4a42"));
		colorList.add(Color.parseColor("#ff4a42"));
		colorList.add(Color.parseColor("#ff4a42"));
		colorList.add(Color.parseColor("#ff4a42"));

		Integer[] colorArray = new Integer[colorList.size()];
		colorList.toArray(colorArray);
		indicator.a(colorArray);

		return indicator;
	}
}
