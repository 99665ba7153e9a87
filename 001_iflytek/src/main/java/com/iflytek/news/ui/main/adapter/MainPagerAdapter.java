/*
 * Supplies the four home tabs to a ViewPager. getCount fixes the page count at four, and getItem
 * builds a new fragment for each position the pager asks for. FragmentStatePagerAdapter then owns
 * each fragment, saving and restoring its state as pages leave and return.
 */
package com.iflytek.news.ui.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.iflytek.news.ui.main.fragment.BasePlaceholderFragment;
import com.iflytek.news.ui.main.fragment.NewsListFragment;
import com.iflytek.news.ui.main.fragment.SearchFragment;
import com.iflytek.news.ui.main.fragment.SettingsFragment;
import com.iflytek.news.ui.main.fragment.SubscribeFragment;

/**
 * 主页标签
 */
public final class MainPagerAdapter extends FragmentStatePagerAdapter {

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);

    }

    @Override
    public final Fragment getItem(int position) {
        // Positions 0 to 3 map to news list, subscriptions, search and settings; any other
        // position reaches default and returns null.
        BasePlaceholderFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new NewsListFragment();
                break;
            case 1:
                fragment = new SubscribeFragment();
                break;
            case 2:
                fragment = new SearchFragment();
                break;
            case 3:
                fragment = new SettingsFragment();
                break;
            default:
                break;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        // Must stay equal to the number of cases in getItem, because the pager asks only for
        // positions below this count.
        return 4;
    }

}
