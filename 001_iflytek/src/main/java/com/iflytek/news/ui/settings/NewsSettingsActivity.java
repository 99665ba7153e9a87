/*
 * Builds the main settings screen in code. The constructor fixes eight setting types in display
 * order. onCreate places a weighted item container above a long-pressable uid label inside a
 * ScrollView. addSettingItems then asks SettingViewFactory for each entry's view and puts either a
 * divider or a gap before each row. No reference to any row view is kept after it is added.
 */
package com.iflytek.news.ui.settings;

import com.iflytek.news.base.util.UidCache;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.skin.manager.SkinHelper;

import java.util.ArrayList;

/**
 * 设置页面
 */
public class NewsSettingsActivity
    extends BaseActivity
{
    /**
     * 根容器
     */
    private LinearLayout rootLayout;

    /**
     * 列表容器
     */
    private LinearLayout itemContainer;

    //设置项列表
    private ArrayList<SettingType> settingItems = new ArrayList<SettingType>();

    /**
     * The order of these calls is the display order, since addSettingItems walks the list by
     * index.
     */
    public NewsSettingsActivity() {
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
    protected boolean isSupportSlideFinish() {
        return true;
    }

    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);
        setTitleLeftBtnVisibility(true);
        setTitle(R.string.news_setting_title);
        setTitleStyle(19, getResources().getColor(R.color.gray_51));

        /*根布局*/
        this.rootLayout = new LinearLayout(this);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        SkinHelper.create(this.rootLayout).addAttr(
                "background", R.color.activity_bg_color);

        /*列表容器*/
        this.itemContainer = new LinearLayout(this);
        this.itemContainer.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT. A height of 0 with weight 1 lets the item container take the
        // vertical space left after the uid label.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1,0);
        lp.weight = 1;
        this.rootLayout.addView(this.itemContainer, lp);
        
        /*UID*/
        TextView uidTextView = new TextView(this);
        uidTextView.setText(UidCache.getInstance().getUid());
        uidTextView.setGravity(Gravity.CENTER);
        SkinHelper.create(uidTextView)
            .addAttr("textColor", R.color.gray_99).apply(false);
        uidTextView.setTextSize(14);
        // The long-press handler receives this activity when it is created.
        uidTextView.setOnLongClickListener(new UidCopyListener(this));
        // -2 is WRAP_CONTENT. The dp margins are converted to pixels before use.
        lp = new LinearLayout.LayoutParams(-1,-2);
        lp.topMargin = ToastUtil.dip2px(this, 5);
        lp.bottomMargin = ToastUtil.dip2px(this, 10);
        this.rootLayout.addView(uidTextView, lp);

        // 外层滚动容器
        ScrollView sv = new ScrollView(this);
        SkinHelper.create(sv)
            .addAttr("background", R.color.activity_bg_color).apply(true);
        // A ScrollView holds one direct child, so everything is placed inside rootLayout.
        sv.addView(this.rootLayout);
        setContentView(sv);

        // This must follow the creation of itemContainer, which the method fills.
        addSettingItems(this);
    }


    /**
     * 填充列表项<br>
     * <li>依次将设置项加入至列表中
     * 
     * @param context Context
     */
    private void addSettingItems(Context context) {
        // Clearing first makes a repeat call rebuild the rows rather than duplicate them.
        itemContainer.removeAllViews();
        final int dividerMargin = ToastUtil.dip2px(context, 15);
        for (int i = 0; i < settingItems.size(); i++) {
            // A null view from the factory skips that entry, leaving no row and no divider.
            SettingItemView itemView = SettingViewFactory.create(context, settingItems.get(i));

            if(itemView != null) {
                //设置项
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                             itemView.getItemHeight());
                //设置项之间间隔
                int itemOffset = itemView.getItemOffset();
                // An offset of 0 adds a one-pixel divider, inset 15 dp on each side, above the
                // row. A non-zero offset becomes the row's top margin instead. For example, offset
                // 0 gives divider then row, while offset 20 gives a 20 px gap then row.
                if (itemOffset == 0) {
                    View dividerView = new View(context);
                    SkinHelper.create(dividerView).addAttr("background",
                                                           R.color.news_setting_divider_color);
                    LinearLayout.LayoutParams dividerLp = new LinearLayout.LayoutParams(-1, 1);
                    dividerLp.leftMargin = dividerMargin;
                    dividerLp.rightMargin = dividerMargin;
                    itemContainer.addView(dividerView, dividerLp);
                } else {
                    lp.topMargin = itemOffset;
                }
                itemContainer.addView(itemView, lp);
            }
        }
    }
}
