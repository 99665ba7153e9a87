/*
 * Subscribe page fragment with two tabs, labelled from titles, shown in a MagicIndicator above a
 * NewsViewPager that SubPagerAdapter fills. onContentInflated wires the title adapter, the
 * dividers, the page listener and skinning, then registers on the edit bus in addition to the
 * base-class channels. A SwitchPageEvent reaching onEventMainThread moves the pager.
 * SubscribeTitleAdapter, TitleClickListener and SubscribePageListener read titles and viewPager
 * directly.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.iflytek.news.R;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.news.ui.common.NewsViewPager;
import com.iflytek.news.ui.main.adapter.SubPagerAdapter;
import com.iflytek.news.ui.newslist.view.skin.LinePageIndicatorColorListener;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SubscribeFragment extends BasePlaceholderFragment {
    
    private MagicIndicator indicator;
    /**
     * SubscribeTitleAdapter reads this array for both the tab count and the labels, so its length
     * sets how many tabs appear.
     */
    String[] titles = {"订阅", "发现"};
    NewsViewPager viewPager;

    @Override
    public final void onContentInflated(View contentView) {
        // Registers the handler for the "linePageIndicatorColor" skin attribute that
        // SubscribeTitleAdapter attaches to its indicator line.
        SkinManagerImpl.getInstance().registerHandler("linePageIndicatorColor", new LinePageIndicatorColorListener());

        viewPager = (NewsViewPager) contentView.findViewById(R.id.subscribe_view_pager);
        indicator = (MagicIndicator) contentView.findViewById(R.id.magic_indicator);
        net.lucode.hackware.magicindicator.b.a.a_2 navigator = new net.lucode.hackware.magicindicator.b.a.a_2(getContext());
        SkinHelper.create(navigator).addAttrs(new ResourceAttr[]{new ResourceAttr("commonNavigatorChange")});
        navigator.a(new SubscribeTitleAdapter(this));
        indicator.a(navigator);

        // Dividers are shown between each pair of titles in the LinearLayout returned by d().
        // IndicatorDivider supplies their size, and the divider padding comes from d.a with 24.0.
        LinearLayout titleContainer = navigator.d();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(net.lucode.hackware.magicindicator.d.a(getContext(), 24.0));
        titleContainer.setDividerDrawable(new IndicatorDivider(this));

        net.lucode.hackware.magicindicator.e.a(indicator, viewPager);
        viewPager.setAdapter(new SubPagerAdapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new SubscribePageListener(this));

        SkinManagerImpl.getInstance().applySkin(contentView, true);
        // Edit-bus registration (SwitchPageEvent) separate from the base class channels. It is
        // removed in onDestroy.
        EventBuses.getBus(BusChannel.EDIT_BUS).register(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.news_subscribe_fragment_layout;
    }

    @Override
    public final void onEventMainThread(Object ev) {
        // viewPager stays null until onContentInflated runs, so events that arrive earlier are
        // dropped. Page values 0 and 1 select the matching tab, and any other value is ignored.
        if (viewPager != null && ev instanceof SwitchPageEvent) {
            switch (((SwitchPageEvent) ev).getPage()) {
            case 0:
                viewPager.setCurrentItem(0);
                break;
            case 1:
                viewPager.setCurrentItem(1);
                break;
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Records the page-entry statistics event each time the fragment becomes visible to the
        // user.
        if (isVisibleToUser) {
            DefaultUmengEventHelper.recordEvent("event_enter_subscribe_page");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBuses.getBus(BusChannel.EDIT_BUS).unregister(this);
    }

}
