package com.iflytek.news.business.favorite;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.favarite.NewsFavoriteActivity;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.settings.FavoriteSettingView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * An article favorited from the detail's bottom bar (1007) is listed in the favorites
 * screen of the settings tab (3004); unfavorited, it leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavoriteFlowTest {
    private static final String TITLE = "新型电池充电只需五分钟";

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void favoriteListedThenRemoved() throws Exception {
        Home home = UserSteps.startHome();
        Activity detail = UserSteps.openArticle(home, "50001");
        assertTrue(detail instanceof NewsDetailActivity);
        detail.findViewById(R.id.collect_btn).performClick();

        Activity favorites = openFavorites(home);
        UserSteps.snap(favorites.getWindow().getDecorView(), "favorites");
        TextView item = laidOut(favorites.getWindow().getDecorView());
        assertNotNull(item);

        // Back on the detail, a second tap takes the favorite back.
        detail.findViewById(R.id.collect_btn).performClick();
        Thread.sleep(500); // the cancel reaches the server on a worker thread
        Activity emptied = openFavorites(home);
        assertNull(laidOut(emptied.getWindow().getDecorView()));
    }

    /** Taps the favorites entry of the settings tab and waits for the list the server gives. */
    private static Activity openFavorites(Home home) throws Exception {
        home.findViewById(R.id.setting_menu_item).performClick();
        UserSteps.find(home.getWindow().getDecorView(), FavoriteSettingView.class, null).performClick();
        Activity favorites = UserSteps.open(home);
        assertTrue(favorites instanceof NewsFavoriteActivity);
        UserSteps.waitUntil(() -> laidOut(favorites.getWindow().getDecorView()) != null);
        return favorites;
    }

    /** The article's title on screen, after a layout pass that lets the lists make their rows. */
    private static TextView laidOut(View root) throws Exception {
        UserSteps.snap(root, "last");
        return UserSteps.find(root, TextView.class, TITLE);
    }
}
