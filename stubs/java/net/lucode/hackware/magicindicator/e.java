/*
 * Stand-in for the tab-indicator library's ViewPager helper (shortened name e), written from the
 * app's calls: a(indicator, pager) makes the indicator follow the pager's pages.
 */
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

public final class e {
    private e() {
    }

    public static void a(final MagicIndicator indicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }
}
