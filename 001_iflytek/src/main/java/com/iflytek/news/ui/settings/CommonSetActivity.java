/*
 * Builds the general-settings screen entirely in code. The constructor fixes four setting entries
 * in display order. onCreate stacks a weighted item container above a uid label inside a
 * ScrollView, then addSettingItems turns each entry into a row through SettingViewFactory. The
 * typeface row's view is kept in a field so that onResume can refresh its font-size text on every
 * resume. Each built view registers its colours through SkinHelper so the page can follow skin
 * changes.
 */
package com.iflytek.news.ui.settings;

import com.iflytek.news.base.util.UidCache;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
 * 通用设置页面
 */
public class CommonSetActivity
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
    
    /**
     * 字体大小设置View
     */
    TypefaceSettingView cacheSettingView = null;

    //通用设置列表项
    private ArrayList<SettingType> settingItems = new ArrayList<SettingType>();
    /**
     * The order of these calls is the on-screen order, because addSettingItems walks the list by
     * index. Inserting or moving an entry here moves its row.
     */
    public CommonSetActivity() {
        settingItems.add(SettingType.TYPEFACE_SET);
        settingItems.add(SettingType.NEWS_PUSH);
        settingItems.add(SettingType.CLEAR_CACHE_SETTING);
        settingItems.add(SettingType.VERSION_UPDATE);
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
        setTitle(R.string.setting_common);
        setTitleStyle(19, getResources().getColor(R.color.gray_51));
        
        /*根布局*/
        this.rootLayout = new LinearLayout(this);
        this.rootLayout.setOrientation(LinearLayout.VERTICAL);
        SkinHelper.create(this.rootLayout).addAttr(
                "background", R.color.activity_bg_color);
        
        /*列表容器*/
        this.itemContainer = new LinearLayout(this);
        this.itemContainer.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT. A height of 0 with weight 1 makes the item container take whatever
        // vertical space the root layout has left after the uid label.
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
        uidTextView.setOnLongClickListener(new CopyUidLongClickListener(this));

        // -2 is WRAP_CONTENT, so the uid label is only as tall as its text. Its margins are given
        // in dp and converted to pixels.
        lp = new LinearLayout.LayoutParams(-1,-2);
        lp.topMargin = ToastUtil.dip2px(this, 5);
        lp.bottomMargin = ToastUtil.dip2px(this, 10);
        this.rootLayout.addView(uidTextView, lp);
        
        // 外层滚动容器
        ScrollView sv = new ScrollView(this);
        SkinHelper.create(sv)
            .addAttr("background", R.color.activity_bg_color).apply(true);
        // A ScrollView holds a single direct child, so all page content goes through rootLayout.
        sv.addView(this.rootLayout);
        setContentView(sv);
        
        //填充列表项
        addSettingItems(this);
    }

    
    /**
     * 填充列表项<br>
     * <li>依次将设置项加入至列表中
     * 
     * @param context Context
     */
    private void addSettingItems(Context context) {
        // Clearing first lets a repeat call rebuild the rows instead of appending a second copy.
        itemContainer.removeAllViews();
        final int dividerMargin = ToastUtil.dip2px(context, 15);
        for (int i = 0; i < settingItems.size(); i++) {
            // The factory may return null for a type. Such an entry is skipped completely, with no
            // row and no divider.
            SettingItemView itemView = SettingViewFactory.create(context, settingItems.get(i));
            
            if(itemView != null) {
                
                // Only the last typeface view seen is kept. With the current list there is exactly
                // one.
                if(itemView instanceof TypefaceSettingView) {
                    cacheSettingView = (TypefaceSettingView)itemView;
                }
                
                //设置项
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, itemView.getItemHeight());
                //设置项之间间隔
                int itemOffset = itemView.getItemOffset();
                // An offset of 0 puts a one-pixel divider, inset 15 dp on each side, directly
                // above the row. Any other offset becomes the row's top margin and no divider is
                // added. For example, offset 0 gives divider then row, while offset 20 gives a 20
                // px gap then row. The first row follows the same rule.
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

    @Override
    protected void onResume() {
        super.onResume();
        // The field stays null when the factory produced no typeface view, so the refresh is
        // guarded.
        if(cacheSettingView != null) { // 更新字体设置的文字
            cacheSettingView.updateFontSizeText();
        }
    }

}
