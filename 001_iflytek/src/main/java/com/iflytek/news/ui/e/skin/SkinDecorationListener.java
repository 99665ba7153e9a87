package com.iflytek.news.ui.e.skin;

import android.view.View;

import com.iflytek.news.ui.common.GridDividerDecoration;
import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;
import android.support.v7.widget.RecyclerView;

import java.util.Iterator;

/**
 * Description: 主题修改分割线
 */

public final class SkinDecorationListener implements ViewAttrHandler
{
    @Override
    public final void apply(final View view, final SkinAttr attr, SkinResources resources)
    {
        // Only RecyclerViews are handled; any other view ignores this attribute.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            int color = resources.getColor(attr.resId, attr.resName);
            // All existing grid dividers are removed before one new divider is added. Repeated
            // skin changes therefore leave exactly one. Removing through the iterator keeps the
            // loop valid while the list shrinks.
            Iterator<RecyclerView.ItemDecoration> iterator = recyclerView.mItemDecorations.iterator();
            while (iterator.hasNext()) {
                RecyclerView.ItemDecoration decoration = iterator.next();
                if (decoration instanceof GridDividerDecoration) {
                    iterator.remove();
                }
            }
            view.getContext();
            // The divider color comes from the current skin's resources.
            GridDividerDecoration decoration = new GridDividerDecoration(new DividerDrawable(this, color));
            recyclerView.addItemDecoration(decoration);
        }
    }
}
