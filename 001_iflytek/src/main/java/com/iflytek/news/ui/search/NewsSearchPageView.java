/*
 * Tabbed result area. A ViewPager fed by SearchPageAdapter and a MagicIndicator tab strip are both
 * built from one fixed list of four SearchChannel entries. PageChangeListener keeps the strip in
 * step with swipes and tells the presenter which page is shown. TabClickListener moves the pager
 * when a title is tapped.
 */
package com.iflytek.news.ui.search;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.iflytek.news.R;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsSearchPageView extends LinearLayout {

	private Context context;

	MagicIndicator indicator;

	ViewPager viewPager;

	/**
	 * One list serves both the tab strip and the pager adapter, so pager position n is tab n.
	 */
	List<SearchChannel> tabs = new ArrayList<SearchChannel>();

	private ArrayList<View> pageViews = new ArrayList<View>();

	private net.lucode.hackware.magicindicator.b.a.a_2 navigator;

	private SearchPageAdapter adapter;

	NewsSearchPresenter resultController;

	private PageChangeListener pageChangeListener = new PageChangeListener(this);

	public NewsSearchPageView(Context context) {
		this(context, null);
	}

	public NewsSearchPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);
		LayoutInflater.from(context).inflate(R.layout.news_search_result, this);

		indicator = (MagicIndicator) findViewById(R.id.magic_indicator);
		viewPager = (ViewPager) findViewById(R.id.home_news_viewpager);
		navigator = new net.lucode.hackware.magicindicator.b.a.a_2(context);
		// Channel ids run "1" to "4" in the same order as the tabs.
		tabs.add(new SearchChannel("1", "文章"));
		tabs.add(new SearchChannel("2", "视频"));
		tabs.add(new SearchChannel("3", "图片"));
		tabs.add(new SearchChannel("4", "订阅号"));
		ResourceAttr commonNavigatorChange = new ResourceAttr("commonNavigatorChange");
		SkinHelper.create(navigator).addAttrs(new ResourceAttr[] { commonNavigatorChange });
		navigator.c();
		navigator.a(new PageIndicatorAdapter(this));
		indicator.setNavigator(navigator);

		adapter = new SearchPageAdapter(context);
		adapter.setData(tabs);
		viewPager.setAdapter(adapter);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	/**
	 * 设置搜索结果兼容页面工厂
	 */
	public final void setPageFactory(PageFactory factory) {
		// The factory is passed to the pager adapter. PageFactory builds a page presenter from a
		// channel id.
		adapter.setListener(factory);
	}

	/**
	 * 结果显示控制器
	 */
	public final void setResultController(NewsSearchPresenter resultController) {
		this.resultController = resultController;
	}

}
