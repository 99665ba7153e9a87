/*
 * Stand-in for the tab-indicator library's MagicIndicator, written from the app's calls (not the
 * library itself): a container that holds one navigator (b.a.a_2) and hands it the ViewPager's
 * page events.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MagicIndicator extends FrameLayout {
    private net.lucode.hackware.magicindicator.b.a.a_2 mNavigator;

    public MagicIndicator(Context context) {
        super(context);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(net.lucode.hackware.magicindicator.b.a.a_2 navigator) {
        setNavigator(navigator);
    }

    public void setNavigator(net.lucode.hackware.magicindicator.b.a.a_2 navigator) {
        if (mNavigator == navigator) {
            return;
        }
        removeAllViews();
        mNavigator = navigator;
        if (navigator != null) {
            addView(navigator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageSelected(int position) {
        if (mNavigator != null) {
            mNavigator.onPageSelected(position);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mNavigator != null) {
            mNavigator.onPageScrolled(position, positionOffset);
        }
    }

    public void onPageScrollStateChanged(int state) {
    }
}
