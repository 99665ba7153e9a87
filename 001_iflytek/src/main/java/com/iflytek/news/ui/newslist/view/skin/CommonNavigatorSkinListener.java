/*
 * Skin attribute handler that, for an attribute named "commonNavigatorChange" on a view of class
 * a_2, calls that view's b(). A null view or attribute, another attribute name or another view
 * type is ignored, and skinRes is not read.
 */
package com.iflytek.news.ui.newslist.view.skin;

import android.view.View;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;

public final class CommonNavigatorSkinListener implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr attr, SkinResources skinRes) {
        if (null != view && null != attr) {
            if ("commonNavigatorChange".equals(attr.name)) {
                if (view instanceof net.lucode.hackware.magicindicator.b.a.a_2) {
                    net.lucode.hackware.magicindicator.b.a.a_2 commonNavigatorView = (net.lucode.hackware.magicindicator.b.a.a_2) view;
                    commonNavigatorView.b();
                }
            }
        }
    }
}
