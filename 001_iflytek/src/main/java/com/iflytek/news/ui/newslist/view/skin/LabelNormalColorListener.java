/*
 * Skin attribute handler for "labelNormalColor". When the view is an instance of a_2 in package d,
 * it looks up the color in the skin resources by resource id and entry name and passes it to the
 * view's b(int). Other names, other views and a null view or attribute are ignored.
 */
package com.iflytek.news.ui.newslist.view.skin;

import android.view.View;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

public final class LabelNormalColorListener implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr attr, SkinResources skinRes) {
        if (null != view && null != attr) {
            if ("labelNormalColor".equals(attr.name)) {
                if (view instanceof net.lucode.hackware.magicindicator.b.a.d.a_2) {
                    int color = skinRes.getColor(attr.resId, attr.entryName);

                    net.lucode.hackware.magicindicator.b.a.d.a_2 titleView = (net.lucode.hackware.magicindicator.b.a.d.a_2) view;
                    titleView.b(color);
                }
            }
        }
    }
}
