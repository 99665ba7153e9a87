/*
 * Skin attribute handler for "linePageIndicatorColor". When the view is an instance of a_2 in
 * package b, it looks up the color by resource id and entry name and hands it to a(...) as a
 * one-element Integer array. Other names, other views and a null view or attribute are ignored.
 */
package com.iflytek.news.ui.newslist.view.skin;

import android.view.View;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

public final class LinePageIndicatorColorListener implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr attr, SkinResources skinRes) {
        if (null != view && null != attr) {
            if ("linePageIndicatorColor".equals(attr.name)) {
                if (view instanceof net.lucode.hackware.magicindicator.b.a.b.a_2) {
                    int color = skinRes.getColor(attr.resId, attr.entryName);

                    net.lucode.hackware.magicindicator.b.a.b.a_2 indicatorView = (net.lucode.hackware.magicindicator.b.a.b.a_2) view;
                    indicatorView.a(new Integer[]{color});
                }
            }
        }
    }
}
