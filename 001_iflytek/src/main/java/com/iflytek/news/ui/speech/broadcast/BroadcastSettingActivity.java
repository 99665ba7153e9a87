/*
 * Builds the broadcast settings screen in code: a skinned vertical layout inside a scroll view,
 * filled with rows that the settings factory creates for the setting types listed in the instance
 * initializer. Each row gets the height it reports. Depending on the offset the row reports, it is
 * preceded either by a thin inset divider or by a top margin.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.settings.SettingItemView;
import com.iflytek.news.ui.settings.SettingType;
import com.iflytek.news.ui.settings.SettingViewFactory;
import com.iflytek.skin.manager.SkinHelper;

import java.util.ArrayList;

public class BroadcastSettingActivity extends BaseActivity{
    /**
     * Order in this list is the on-screen order; types for which the factory returns null are
     * skipped.
     */
    private ArrayList<SettingType> settingItems = new ArrayList<SettingType>(); //用于设置页面展示的设置项

    {
        settingItems.add(SettingType.BROADCAST_BACKGROUND_SETTING);
        settingItems.add(SettingType.BROADCAST_SPEED_SETTING);
    }

    private LinearLayout contentLayout;
    private LinearLayout itemContainer;

    @Override
    protected boolean isSupportSlideFinish() {
        return true;
    }

    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleLeftBtnVisibility(true);
        setTitle(R.string.news_broadcast_setting_title);
        setTitleStyle(19.0f, getResources().getColor(R.color.gray_51));

        contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        SkinHelper.create(contentLayout).addAttr("background", R.color.activity_bg_color);

        itemContainer = new LinearLayout(this);
        itemContainer.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the item container take the remaining vertical space of
        // its parent.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        containerParams.weight = 1;
        contentLayout.addView(itemContainer, containerParams);

        ScrollView scrollView = new ScrollView(this);
        SkinHelper.create(scrollView).addAttr("background", R.color.activity_bg_color).apply(true);
        scrollView.addView(contentLayout);
        setContentView(scrollView);

        addSettingItems(this);
    }

    private void addSettingItems(Context context) {
        // Clearing first means a repeated call rebuilds the rows instead of appending a second
        // set.
        itemContainer.removeAllViews();
        int itemHeight = 0;
        int lineHorMargin = ToastUtil.dpToPx(context, 15.0);//divider左右边距
        for( int i=0; i < settingItems.size(); i++ ){
            SettingItemView itemView = null;
            itemView = SettingViewFactory.create(context, settingItems.get(i));
            if(itemView == null ){
                continue;
            }
            itemHeight = itemView.getItemHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight);
            int marginTop = itemView.getItemOffset();
            // An offset of zero means the row sits flush against the previous one, so a 1 px
            // divider, inset 15 dp on both sides, is added above it. Any other offset becomes the
            // row's top margin and no divider is drawn.
            if( marginTop == 0 ){ //是否加分隔线
                View divider = new View(context);

                SkinHelper.create(divider).addAttr("background", R.color.news_setting_divider_color);
                LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
                dividerParams.leftMargin = lineHorMargin;
                dividerParams.rightMargin = lineHorMargin;

                itemContainer.addView(divider, dividerParams);
            }else{
                params.topMargin = marginTop;
            }
            itemContainer.addView(itemView, params);
        }


    }
}
