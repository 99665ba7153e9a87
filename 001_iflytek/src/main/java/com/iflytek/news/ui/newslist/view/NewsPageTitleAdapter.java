/*
 * Supplies the tab strip above the channel pager: one title view per channel in the owning
 * NewsPageView's channel list, plus one indicator. The three overloads of a give the title count,
 * build the title at an index and build the indicator. Titles read the channel list by index, so
 * it must hold at least as many entries as the count reported. Tapping a title goes through
 * TitleClickListener to the page listener held by the pager adapter.
 */
package com.iflytek.news.ui.newslist.view;

import android.content.Context;
import android.graphics.Color;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.umeng.helper.ChannelUmengHelper;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

import java.util.ArrayList;
import java.util.List;

final class NewsPageTitleAdapter extends net.lucode.hackware.magicindicator.b.a.a.a_2
{
    final NewsPageView pageView;

    NewsPageTitleAdapter(NewsPageView pageView)
    {
        super();
        this.pageView = pageView;
    }

    @Override
    public final int a()
    {
        // A null channel list yields zero titles rather than failing.
        return pageView.channels == null ? 0 : pageView.channels.size();
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.d a(Context context, int index)
    {
        net.lucode.hackware.magicindicator.b.a.d.a.b_2 colorTransitionPagerTitleView = new net.lucode.hackware.magicindicator.b.a.d.a.b_2(context);
        NewsChannel channel = (NewsChannel) pageView.channels.get(index);
        // Red-dot state is looked up by channel id in ChannelListPresenter each time a title is
        // built.
        boolean hasRedDot = ChannelListPresenter.getInstance().hasRedDot(channel.getId());
        if(hasRedDot)
        {
            // The dot is a 6dp square holding the circle drawable, wrapped in its own
            // RelativeLayout and attached to the title container.
            RelativeLayout.LayoutParams dotParams = new RelativeLayout.LayoutParams(ToastUtil.dipToPx(context, 6.0), ToastUtil.dipToPx(context, 6.0));
            RelativeLayout dotLayout = new RelativeLayout(context);
            ImageView dotView = new ImageView(context);
            dotView.setImageResource(R.drawable.news_shape_circle);
            dotLayout.addView(dotView, dotParams);
            colorTransitionPagerTitleView.a(dotLayout);
            colorTransitionPagerTitleView.a(new net.lucode.hackware.magicindicator.b.a.d.a.c(net.lucode.hackware.magicindicator.b.a.d.a.a_2.g));
            colorTransitionPagerTitleView.b(new net.lucode.hackware.magicindicator.b.a.d.a.c(net.lucode.hackware.magicindicator.b.a.d.a.a_2.f));
            // The show event is recorded each time a dotted title is built, so rebuilding the
            // strip records it again.
            ChannelUmengHelper.recordChannelRedDotShow(channel.getId());
        }

        net.lucode.hackware.magicindicator.b.a.d.a_2 normalTitle = new net.lucode.hackware.magicindicator.b.a.d.a_2(context);
        normalTitle.setText(channel.getName());
        ResourceAttr labelNormalColor = new ResourceAttr("labelNormalColor", R.color.gray_10);
        ResourceAttr labelSelectedColor = new ResourceAttr("labelSelectedColor", R.color.news_common_red);
        // Title colors are registered with the skin helper and applied to this view only.
        SkinHelper.create(normalTitle).addAttrs(labelNormalColor, labelSelectedColor).apply(false);
        normalTitle.setTextSize(16);
        // Each title gets its own listener bound to its channel, so a click reports that channel's
        // id.
        normalTitle.setOnClickListener(new TitleClickListener(this, channel));
        colorTransitionPagerTitleView.a((net.lucode.hackware.magicindicator.b.a.a.d) normalTitle);

        return colorTransitionPagerTitleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.c a(Context context)
    {
        net.lucode.hackware.magicindicator.b.a.b.a_2 indicator = new net.lucode.hackware.magicindicator.b.a.b.a_2(context);
        // The sizes passed to the indicator are converted from dp (2, 10 and 1) so they scale with
        // screen density; an accelerating and a decelerating interpolator follow.
        indicator.a(2);
        indicator.a(((float)ToastUtil.dipToPx(context, 2.0)));
        indicator.b(ToastUtil.dipToPx(context, 10.0));
        indicator.c(ToastUtil.dipToPx(context, 1.0));
        indicator.a(new AccelerateInterpolator());
        indicator.b(new DecelerateInterpolator());
        // The one-element color list is copied into an Integer array because the indicator setter
        // takes an array.
        List gradientList = new ArrayList();
        gradientList.add(Integer.valueOf(Color.parseColor("#ff4a42")));
        Integer[] array = new Integer[gradientList.size()];
        indicator.a(((Integer[])gradientList.toArray(array)));

        return indicator;
    }
}
