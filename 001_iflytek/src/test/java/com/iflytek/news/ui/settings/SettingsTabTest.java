package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.news.ui.favarite.NewsFavoriteActivity;
import com.iflytek.news.ui.main.fragment.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** Job 32: the settings tab lists its entries and each opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    @Test
    public void entriesOpenTheirScreens() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment tab = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.setUserVisibleHint(true);
        ShadowLooper.idleMainLooper();

        List<SettingItemView> items = new ArrayList<SettingItemView>();
        collect(tab.getView(), items);
        Class<?>[] shown = {UserPanelView.class, MessageBoxEntryView.class, FavoriteSettingView.class,
                CommonSettingItemView.class, NightModeSettingView.class, SuggestSettingView.class, QqGroupView.class,
                LogoutSettingView.class};
        assertEquals(shown.length, items.size());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], items.get(i).getClass());
        }
        Class<?>[] opened = {MessageBoxActivity.class, NewsFavoriteActivity.class, CommonSetActivity.class,
                null, NewsSuggestActivity.class};
        for (int i = 0; i < opened.length; i++) {
            if (opened[i] != null) {
                items.get(i + 1).performClick();
                assertEquals(opened[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    private static void collect(View view, List<SettingItemView> items) {
        if (view instanceof SettingItemView) {
            items.add((SettingItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }
}
