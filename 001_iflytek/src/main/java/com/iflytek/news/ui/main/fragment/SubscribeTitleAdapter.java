/*
 * Supplies the subscribe page's tab indicator with a tab count, one skinned title view for each
 * entry of the fragment's titles, and a skinned indicator line. Each title carries a
 * TitleClickListener holding its index, so tapping a title moves the fragment's pager to that
 * page.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Context;
import android.util.TypedValue;

import com.iflytek.news.R;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

final class SubscribeTitleAdapter extends net.lucode.hackware.magicindicator.b.a.a.a_2 {
    final SubscribeFragment fragment;

    SubscribeTitleAdapter(SubscribeFragment subscribeFragment) {
        fragment = subscribeFragment;
    }

    @Override
    public final int a() {
        // The tab count follows titles directly, so adding a title adds a tab.
        return fragment.titles.length;
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.d a(Context context, int index) {
        // Normal and selected label colours, gray_10 and news_common_red, are declared as skin
        // attributes and applied once here. The text is 16 dip, and the horizontal padding comes
        // from d.a with 14.0.
        net.lucode.hackware.magicindicator.b.a.d.b_2 titleView = new net.lucode.hackware.magicindicator.b.a.d.a_2(context);

        SkinHelper.create(titleView)
                .addAttrs(new ResourceAttr("labelNormalColor", R.color.gray_10),
                        new ResourceAttr("labelSelectedColor", R.color.news_common_red))
                .apply(false);

        titleView.setText(fragment.titles[index]);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        int padding = net.lucode.hackware.magicindicator.d.a(context, 14.0);
        titleView.setPadding(padding, 0, padding, 0);

        titleView.setOnClickListener(new TitleClickListener(this, index));

        return titleView;
    }

    @Override
    public final net.lucode.hackware.magicindicator.b.a.a.c a(Context context) {
        // The line colour is tied to the "linePageIndicatorColor" skin attribute, whose handler
        // SubscribeFragment registers; news_common_red is its default resource.
        net.lucode.hackware.magicindicator.b.a.b.a_2 indicator = new net.lucode.hackware.magicindicator.b.a.b.a_2(context);

        SkinHelper.create(indicator)
                .addAttr("linePageIndicatorColor", R.color.news_common_red)
                .apply(false);

        indicator.a((float) net.lucode.hackware.magicindicator.d.a(context, 2.0));
        indicator.a(1);
        return indicator;
    }
}
