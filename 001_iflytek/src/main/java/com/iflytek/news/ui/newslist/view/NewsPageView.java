/*
 * The home screen's channel pager: a MagicIndicator tab strip above a ViewPager of channel pages,
 * with an edit-channel button beside it. setDataProvider must run before refreshChannels,
 * refreshChannelBadge or refreshToCurrentChannel, because those read channelProvider, which no
 * other method assigns. The listener set and presenter cache are passed through to
 * NewsPageAdapter. The channels list is a snapshot of the provider's items, read by the title and
 * page helpers created from this view.
 */
package com.iflytek.news.ui.newslist.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.umeng.helper.ChannelUmengHelper;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.helper.ChannelPresenterCache;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.view.skin.CommonNavigatorSkinListener;
import com.iflytek.news.ui.newslist.view.skin.LabelNormalColorListener;
import com.iflytek.news.ui.newslist.view.skin.LabelSelectedColorListener;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 主页分页视图
 * 
 */
public class NewsPageView extends LinearLayout implements ChannelListView {

	/**
	 * 频道指示器
	 */
	MagicIndicator indicator;
	private Context context;
	private ImageView editChannelButton;
	private ViewPager viewPager;
	/**
	 * 频道数据源
	 */
	private ChannelDataProvider channelProvider;
	/**
	 * Replaced by a fresh copy on each data load or refresh rather than mutated, so any reader
	 * holding the old list keeps a stable snapshot.
	 */
	List<NewsChannel> channels = new ArrayList<NewsChannel>();
	NewsPageAdapter pagerAdapter;
	private net.lucode.hackware.magicindicator.b.a.a_2 navigator;
	PageActionListenerSet presenter;
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	public NewsPageView(Context context) {
		this(context, null);
	}

	public NewsPageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// Skin handlers are registered under the names later used by ResourceAttr, such as
		// "commonNavigatorChange" on the navigator below, so they must exist before the attribute
		// is applied.
		this.context = context;
		// 监听皮肤变化
		SkinManagerImpl.getInstance().registerHandler("commonNavigatorChange", new CommonNavigatorSkinListener());
		SkinManagerImpl.getInstance().registerHandler("labelNormalColor", new LabelNormalColorListener());
		SkinManagerImpl.getInstance().registerHandler("labelSelectedColor", new LabelSelectedColorListener());

		setGravity(Gravity.CENTER);
		setOrientation(VERTICAL);

		LayoutInflater.from(context).inflate(R.layout.news_view_home_channel_news, this);

		// setting the indicator
		indicator = (MagicIndicator) this.findViewById(R.id.magic_indicator);
		navigator = new net.lucode.hackware.magicindicator.b.a.a_2(context);
		ResourceAttr attr = new ResourceAttr("commonNavigatorChange");
		// 更新分类标题皮肤
		SkinHelper.create(navigator).addAttrs(attr).apply(false);
		// The title adapter is given this view, which holds the channels list it reads from.
		navigator.a(new NewsPageTitleAdapter(this));

		indicator.a(navigator);

		// viewpage
		viewPager = (ViewPager) this.findViewById(R.id.home_news_viewpager);
		// 编辑频道按钮
		editChannelButton = (ImageView) this.findViewById(R.id.edit_channel);
		editChannelButton.setOnClickListener(new PageClickListener(this));

		pagerAdapter = new NewsPageAdapter(context);
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	@Override
	public final void setDataProvider(ChannelDataProvider dataAdapter) {
		if (Logger.isDebugEnabled()) {
			Logger.debug("NewsPageView", "init()");
		}

		channelProvider = dataAdapter;

		// The snapshot is taken before the navigator call and before the pager adapter receives
		// the provider, so titles and pages see the same channel list.
		channels = new ArrayList<NewsChannel>(dataAdapter.getItems());
		navigator.b();


		pagerAdapter.setNewsData(dataAdapter);
	}

	@Override
	public final void setActionListeners(PageActionListenerSet presenter) {
		this.presenter = presenter;

		pagerAdapter.setPageListeners(this.presenter);
	}

	@Override
	public final void setPresenterCache(ChannelPresenterCache presenterMap) {
		pagerAdapter.setPresenterMap(presenterMap);
	}

	@Override
	public final void showToast(String title) {
		ToastUtil.show(context, title);
	}

	@Override
	public final void refreshChannels() {
		if (Logger.isDebugEnabled()) {
			Logger.debug("NewsPageView", "refreshChannels()");
		}

		// Refreshes the channel list and then jumps to the provider's current index without
		// animation, after the adapter has been notified, so that the index exists in the
		// refreshed pager.
		channels = new ArrayList<NewsChannel>(channelProvider.getItems());
		navigator.b();
		// 跳转的逻辑
		int pos = channelProvider.getCurrentIndex();
		pagerAdapter.notifyDataSetChanged();
		// 手动滚动到位置
		viewPager.setCurrentItem(pos, false);
	}

	@Override
	public final void refreshChannelBadge(String channelIdOrName) {
		// 刷新指定频道的红点
		int pos = channelProvider.indexOfChannel(channelIdOrName);
		// The position comes from the provider's index for this channel, and a null title view at
		// that position ends the method with no change.
		net.lucode.hackware.magicindicator.b.a.d.a.b_2 badgePagerTitleView = (net.lucode.hackware.magicindicator.b.a.d.a.b_2) navigator.c(pos);
		if (badgePagerTitleView == null) {
			return;
		}

		Context context = getContext();

		ChannelListPresenter.getInstance();
		// With a red dot, a 6 dp circle image is attached as the badge and the display is recorded
		// through ChannelUmengHelper. Without one, the badge is cleared with null.
		if (ChannelListPresenter.hasRedDot(channelIdOrName)) {

			RelativeLayout relativeLayout = new RelativeLayout(context);
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(R.drawable.news_shape_circle);
			relativeLayout.addView(imageView, new RelativeLayout.LayoutParams(ToastUtil.dpToPx(context, 6.0), ToastUtil.dpToPx(context, 6.0)));
			badgePagerTitleView.a(relativeLayout);
			badgePagerTitleView.a(new net.lucode.hackware.magicindicator.b.a.d.a.c(net.lucode.hackware.magicindicator.b.a.d.a.a_2.g));
			badgePagerTitleView.b(new net.lucode.hackware.magicindicator.b.a.d.a.c(net.lucode.hackware.magicindicator.b.a.d.a.a_2.f));
			ChannelUmengHelper.recordChannelRedDotShow(channelIdOrName);
		} else {
			badgePagerTitleView.a((View) null);
		}
	}

	@Override
	public final void refreshToCurrentChannel() {
		int pos = channelProvider.getCurrentIndex();
		// When the pager already shows the provider's current index, nothing is done. Otherwise
		// setCurrentItem without the flag uses ViewPager's default smooth scroll, unlike the
		// unanimated jump in refreshChannels.
		if (pos == viewPager.getCurrentItem()) {
			Logger.debug("NewsPageView", "refreshToCurrentChannel()| viewpager not need change, " + "pos= " + pos);
			return;
		}

		viewPager.setCurrentItem(pos);
	}

	public static void release() {
	}

}
