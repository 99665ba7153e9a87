/*
 * A solid-color drawable with an intrinsic size of one pixel by one pixel. SkinDecorationListener
 * builds it in the current skin color as the grid divider.
 */
package com.iflytek.news.ui.e.skin;

import android.graphics.drawable.ColorDrawable;

/**
* Description: 分割线示意图
*/
final class DividerDrawable extends ColorDrawable
{

    final SkinDecorationListener decorator;

    DividerDrawable(SkinDecorationListener decorator, int color)
    {
        super(color);
        this.decorator = decorator;
    }

    @Override
    public final int getIntrinsicHeight()
    {
        return 1;
    }

    @Override
    public final int getIntrinsicWidth()
    {
        return 1;
    }
}
