package com.iflytek.skin.manager.applier;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.attr.SkinAttr;
import com.iflytek.skin.manager.common.util.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Drops the item views a RecyclerView keeps off screen (cache and pool), so they are created
 * again with the current skin instead of being reused with the old one.
 */
final class ClearRecyclerViewHandler implements ViewAttrHandler {

    @Override
    public final void apply(View view, SkinAttr resAttr, SkinResources resources) {
        if (view == null || resAttr == null) {
            return;
        }

        if ("clearRecyclerView".equals(resAttr.name) && view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            try {
                Field recyclerField = RecyclerView.class.getDeclaredField("mRecycler");
                recyclerField.setAccessible(true);
                Method clearMethod = RecyclerView.Recycler.class.getDeclaredMethod("clear");
                clearMethod.setAccessible(true);
                clearMethod.invoke(recyclerField.get(recyclerView));
            } catch (Exception e) {
                Logger.log("ClearRecyclerViewHandler", "apply()| error happened", e);
            }
            recyclerView.getRecycledViewPool().clear();
        }
    }
}
