/*
 * One row of the subscribe page's category list. It is a vertical LinearLayout that inflates its
 * own layout, declares a skinnable background, and opens the category's subscription list through
 * CategoryClickListener when tapped. SubscribeListAdapter supplies its data through setCategory.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.subscribe.model.CategoryItem;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 每个分类项栏目视图
 */
public class CategoryItemView extends LinearLayout {
    private TextView nameView;

    /**
     * Package-visible so that CategoryClickListener can read the bound category when the row is
     * clicked.
     */
    CategoryItem category;

    public CategoryItemView(Context context) {
        this(context, null);
    }

    public CategoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.VERTICAL);
        // set skin attrs
        SkinHelper.create(this)
                .addAttr("background", R.color.white_background);

        LayoutInflater.from(context).inflate(R.layout.news_category_item_view, this);
        nameView = (TextView) findViewById(R.id.subscribe_category_item_name);

        setOnClickListener(new CategoryClickListener(this));
    }

    public final void setCategory(CategoryItem category) {
        this.category = category;
        // A null category is still stored, which turns clicks into no-ops, but the name from the
        // previous category stays on screen.
        if (category != null) {
            nameView.setText(category.getName());
        }
    }
}
