/*
 * Starts Home on its settings tab and collects the visible setting entries in layout order,
 * checking their classes. It then taps the entries that open a screen and checks each opened
 * activity's class. Finally it taps the last entry and checks the link it starts.
 */
package com.iflytek.news.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.favarite.NewsFavoriteActivity;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The settings tab of Home lists its entries, each opens its screen; "join QQ group" fires its link. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        Home home = UserSteps.startSettingsTab();
        View root = home.getWindow().getDecorView();

        List<SettingItemView> items = new ArrayList<SettingItemView>();
        collect(root, items);
        UserSteps.snap((View) items.get(0).getParent().getParent().getParent(), "settings-tab");
        // The logout entry stays hidden for an anonymous user.
        Class<?>[] shown = {UserPanelView.class, MessageBoxEntryView.class, FavoriteSettingView.class,
                CommonSettingItemView.class, NightModeSettingView.class, SuggestSettingView.class, QqGroupView.class};
        // Seven visible entries are expected, so an entry that shows when it should be hidden, or
        // hides when it should show, fails the count.
        assertEquals(shown.length, items.size());
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i], items.get(i).getClass());
        }
        assertNotNull(UserSteps.find(items.get(0), android.widget.ImageButton.class, null));
        // opened[i] belongs to items[i + 1], skipping the user panel at 0. So opened[0] is for the
        // message box entry at 1, and the null at opened[3] skips the night mode entry at 4, whose
        // tap is not checked.
        Class<?>[] opened = {MessageBoxActivity.class, NewsFavoriteActivity.class, CommonSetActivity.class,
                null, NewsSuggestActivity.class};
        for (int i = 0; i < opened.length; i++) {
            if (opened[i] != null) {
                items.get(i + 1).performClick();
                assertEquals(opened[i], UserSteps.open(home).getClass());
            }
        }

        items.get(6).performClick();
        Intent qqGroup = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only the scheme and path prefix of the link is checked; the rest of it is not.
        assertTrue(qqGroup.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
    }

    private static void collect(View view, List<SettingItemView> items) {
        // Any view that is not visible, whether invisible or gone, is skipped together with its
        // whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A SettingItemView is added without looking inside it, so an entry nested in another
        // entry would not be counted.
        if (view instanceof SettingItemView) {
            items.add((SettingItemView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), items);
            }
        }
    }
}
