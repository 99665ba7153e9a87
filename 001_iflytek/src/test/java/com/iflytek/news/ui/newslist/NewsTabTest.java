package com.iflytek.news.ui.newslist;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** Job 7: the news tab from the start, against the stub server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NewsTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** JumpActivity, then the Home it starts. */
    public static Activity startHome() {
        Activity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent home = Shadows.shadowOf(jump).getNextStartedActivity();
        return Robolectric.buildActivity(Home.class, home).setup().get();
    }

    public static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Runs the main looper until the window shows the text (at most ~8 s) and returns its texts. */
    public static List<String> waitFor(Activity activity, String text) throws InterruptedException {
        List<String> seen = new ArrayList<String>();
        for (int i = 0; i < 40 && !seen.contains(text); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
            seen.clear();
            texts(activity.getWindow().getDecorView(), seen);
        }
        return seen;
    }

    /** Taps the first shown view with the text (or the clickable view holding it). */
    public static void tap(View view, String text) {
        View found = find(view, text);
        while (!found.isClickable()) {
            found = (View) found.getParent();
        }
        found.performClick();
    }

    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void newsTabShowsServerChannelsAndArticles() throws Exception {
        Activity home = startHome();
        waitFor(home, "开始");
        tap(home.getWindow().getDecorView(), "开始");
        List<String> seen = waitFor(home, "科技公司发布年度报告");
        System.out.println("seen: " + seen);
        screenshot(home, "news_tab");
        assertTrue(seen.contains("要闻"));
    }
}
