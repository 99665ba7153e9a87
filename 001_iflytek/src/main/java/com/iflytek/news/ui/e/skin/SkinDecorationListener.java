package com.iflytek.news.ui.e.skin;

import android.view.View;

import com.iflytek.news.ui.common.GridDividerDecoration;
import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.RecyclerView.ItemDecoration;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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
            int color = resources.getColor(attr.resId, attr.entryName);
            // All existing grid dividers are removed before one new divider is added. Repeated
            // skin changes therefore leave exactly one. The list is read from the RecyclerView's
            // field and walked as a copy, so removing keeps the loop valid.
            for (ItemDecoration decoration : itemDecorations(recyclerView)) {
                if (decoration instanceof GridDividerDecoration) {
                    recyclerView.removeItemDecoration(decoration);
                }
            }
            view.getContext();
            // The divider color comes from the current skin's resources.
            GridDividerDecoration decoration = new GridDividerDecoration(new DividerDrawable(this, color));
            recyclerView.addItemDecoration(decoration);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<ItemDecoration> itemDecorations(RecyclerView recyclerView) {
        try {
            Field field = RecyclerView.class.getDeclaredField("mItemDecorations");
            field.setAccessible(true);
            return new ArrayList<ItemDecoration>((List<ItemDecoration>) field.get(recyclerView));
        } catch (Exception e) {
            return new ArrayList<ItemDecoration>();
        }
    }
}
