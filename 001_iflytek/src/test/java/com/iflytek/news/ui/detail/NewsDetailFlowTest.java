package com.iflytek.news.ui.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.common.PageTitle;
import com.iflytek.news.ui.nightmode.NightModeManager;
import com.iflytek.news.ui.settings.TypefaceSetActivity;
import com.iflytek.news.ui.browser.BrowserActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * A tap on a list item of Home opens the article's detail, with its related list, bottom bar
 * and settings panel; a link in the article opens the in-app browser.
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "h1000dp")
public class NewsDetailFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** Runs the main looper's due work (bounded: the list's animations post again) for a moment. */
    static void idle() throws InterruptedException {
        ShadowPausedLooper looper = (ShadowPausedLooper) Shadows.shadowOf(Looper.getMainLooper());
        ShadowSystemClock.advanceBy(Duration.ofMillis(100));
        for (int n = 0; n < 3000 && !looper.isIdle(); n++) {
            looper.runOneTask();
        }
        Thread.sleep(50);
    }

    static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits (bounded) until the activity shows the text, then returns its view. */
    static View waitForText(Activity activity, String text) throws InterruptedException {
        return waitForText(activity, text, null);
    }

    /** The same, scrolling the given list down as a reader would. */
    static View waitForText(Activity activity, String text, View list) throws InterruptedException {
        View found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            idle();
            if (list != null) {
                list.scrollBy(0, 200);
            }
            found = findText(activity.getWindow().getDecorView(), text);
        }
        assertNotNull("shows " + text, found);
        return found;
    }

    /** Taps the nearest clickable view holding the given one and starts the activity it opened. */
    static Activity tap(Activity from, View view) throws Exception {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull("a tap opens a screen", next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    /**
     * Starts Home from the launcher. The clock runs on its own meanwhile, as on a device: the list's
     * pull-to-refresh header scrolls back by the clock, and a still clock would keep it posting.
     */
    static Activity home() throws Exception {
        Thread clock = new Thread() {
            public void run() {
                while (true) {
                    ShadowSystemClock.advanceBy(Duration.ofMillis(10));
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        };
        clock.setDaemon(true);
        clock.start();
        Activity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        idle();
        Intent next = Shadows.shadowOf(jump).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
    }

    @Test
    public void listItemOpensDetailWithBodyAndRelatedItems() throws Exception {
        Activity home = home();
        Activity detail = tap(home, waitForText(home, "科技公司发布年度报告"));
        assertEquals(NewsDetailActivity.class, detail.getClass());

        WebView body = UserSteps.find(detail.getWindow().getDecorView(), WebView.class, null);
        // The page shows in the BrowserView, set to the reader's font size.
        assertEquals(View.VISIBLE, body.getVisibility());
        assertEquals("javascript:switchFontSize(\"font_standard\")", Shadows.shadowOf(body).getLastLoadedUrl());
        // A link in the article opens the in-app browser on that page.
        Shadows.shadowOf(body).setHitTestResult(ShadowWebView.createHitTestResult(
                WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://page.example/link.html"));
        Shadows.shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "http://page.example/link.html");
        Intent browser = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), browser.getComponent().getClassName());
        assertEquals("http://page.example/link.html", browser.getStringExtra("EXTRA_URL"));

        // The related list (1008) holds the other articles of its source.
        Activity related = tap(detail, waitForText(detail, "股市收盘小幅上涨", (View) body.getParent().getParent()));
        assertEquals(NewsDetailActivity.class, related.getClass());

        // The bottom bar's comment button scrolls the list down to the comments.
        RecyclerView list = (RecyclerView) body.getParent().getParent();
        list.scrollToPosition(0);
        idle();
        detail.findViewById(R.id.comment_btn).performClick();
        idle();
        assertTrue(((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);

        // The title's more button opens the settings panel: font size opens its screen, the mode
        // item (offering the other mode) turns night mode on.
        PageTitle title = UserSteps.find(detail.getWindow().getDecorView(), PageTitle.class, null);
        title.getRightContainer().performClick();
        assertEquals(TypefaceSetActivity.class, tap(detail, waitForText(detail, "字体大小")).getClass());
        assertNull(findText(detail.getWindow().getDecorView(), "字体大小"));
        title.getRightContainer().performClick();
        ((View) waitForText(detail, "夜间模式").getParent().getParent()).performClick();
        for (int i = 0; i < 100 && NightModeManager.getInstance().isSwitching(); i++) {
            idle();
        }
        assertFalse(NightModeManager.getInstance().isDayMode());
        UserSteps.snap(detail.getWindow().getDecorView(), "detail_night");
    }
}
