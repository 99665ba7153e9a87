/*
 * Settings tab built in code. A ScrollView holds a vertical layout whose item container gets one
 * SettingItemView per SettingType, made by SettingViewFactory in the order fixed by the
 * constructor. Rows are separated either by a thin inset divider or by a top margin, and the skin
 * is applied to the whole tree. Each time the tab becomes visible, the rows are asked to refresh.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.settings.SettingItemView;
import com.iflytek.news.ui.settings.SettingType;
import com.iflytek.news.ui.settings.SettingViewFactory;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.ArrayList;

public final class SettingsFragment extends BasePlaceholderFragment {

    private LinearLayout rootLayout;
    private LinearLayout itemContainer;
    private ArrayList<SettingType> settingItems = new ArrayList<>();

    public SettingsFragment() {
        // The order of these adds is the order in which rows appear on screen.
        settingItems.add(SettingType.USER_CENTER_SETTING);

        settingItems.add(SettingType.MESSAGE_BOX);
        settingItems.add(SettingType.NEWS_FAVORITE);
        settingItems.add(SettingType.COMMON_SET);
        settingItems.add(SettingType.NIGHT_MODE);

        settingItems.add(SettingType.SUGGESTION_SETTING);
        settingItems.add(SettingType.ADD_GROUP);
        settingItems.add(SettingType.LOGOUT_SETTING);
    }

    @Override
    public final void onContentAttached(ViewGroup container) {
        Context context = getContext();

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        SkinHelper.create(rootLayout).addAttr("background", R.color.activity_bg_color);

        itemContainer = new LinearLayout(context);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the item container take whatever space rootLayout has
        // left.
        LinearLayout.LayoutParams itemContanerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0);
        itemContanerLp.weight = 1;
        rootLayout.addView(itemContainer, itemContanerLp);

        ScrollView scrollView = new ScrollView(context);
        SkinHelper.create(scrollView).addAttr("background", R.color.activity_bg_color)
                .apply(true);

        scrollView.addView(rootLayout);

        container.addView(scrollView);

        populateItems(getContext());

        SkinManagerImpl.getInstance().applySkin(container, true);
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the content is attached there are no rows to refresh.
        if (itemContainer == null) {
            return;
        }

        if (isVisibleToUser) {
            // Only SettingItemView children refresh; the plain divider views between them are
            // passed over.
            for (int i = 0; i < itemContainer.getChildCount(); i++) {
                View child = itemContainer.getChildAt(i);
                if (child instanceof SettingItemView) {
                    ((SettingItemView) child).refresh();
                }
            }
        }
    }

    private void populateItems(Context context) {
        // Clearing first makes a repeated call rebuild the rows instead of appending duplicates.
        itemContainer.removeAllViews();
        // Margin used on both sides of each divider line.
        int padding = ToastUtil.dpToPx(context, 15.0);

        for (int i = 0; i < settingItems.size(); i++) {
            SettingItemView item = SettingViewFactory.create(context, settingItems.get(i));
            // A type for which the factory returns null is skipped, so it gets neither a row nor a
            // divider.
            if (item == null) {
                continue;
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    item.getItemHeight());

            int offset = item.getItemOffset();
            // an offset of 0 means the item is separated by a divider line
            if (offset == 0) {
                // The divider is 1 px tall, inset by 15 dp on each side, and added above its row.
                // An offset of 20 instead gives no line and a 20 px top margin.
                View divider = new View(context);
                SkinHelper.create(divider).addAttr("background",
                        R.color.news_setting_divider_color);
                LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, 1);
                dividerLp.leftMargin = padding;
                dividerLp.rightMargin = padding;
                itemContainer.addView(divider, dividerLp);
            } else {
                lp.topMargin = offset;
            }

            itemContainer.addView(item, lp);
        }
    }

    @Override
    public final void onContentInflated(View contentView) {
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }
}
