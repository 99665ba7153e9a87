/*
 * Supplies the two pages of the subscription screen: position 0 builds the edit page and position
 * 1 the explore page, each as a new fragment the state adapter then owns.
 */
package com.iflytek.news.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.iflytek.news.ui.main.fragment.BasePlaceholderFragment;
import com.iflytek.news.ui.main.fragment.SubscribeEditFragment;
import com.iflytek.news.ui.main.fragment.SubscribeExploreFragment;

public final class SubPagerAdapter extends FragmentStatePagerAdapter {

    public SubPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        // Positions outside 0 and 1 return null; getCount keeps the pager from asking for them.
        BasePlaceholderFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SubscribeEditFragment();
                break;
            case 1:
                fragment = new SubscribeExploreFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        return 2;
    }

}
