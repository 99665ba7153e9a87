package com.iflytek.news;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.news.ui.main.Home;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Steps a user takes in the tests: start the app as the launcher does, tap, open what a tap started, wait. */
public final class UserSteps {

    private UserSteps() {
    }

    /** Starts the launcher activity and the Home screen it opens, as the start command does, until the app has its uid. */
    public static Home startHome() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity jump = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Home home = (Home) open(jump);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        waitUntil(() -> !com.iflytek.news.base.util.UidCache.getInstance().getUid().isEmpty());
        return home;
    }

    /** Starts the settings tab from Home's menu bar and returns Home. */
    public static Home startSettingsTab() throws Exception {
        Home home = startHome();
        home.findViewById(R.id.setting_menu_item).performClick();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** Signs in with QQ from the settings tab's user panel (the QQ stand-in grants at once) and returns Home. */
    public static Home signIn() throws Exception {
        Home home = startSettingsTab();
        home.findViewById(R.id.qq_login_btn).performClick();
        waitUntil(() -> !com.iflytek.news.business.user.UserSessions.getInstance().isAnonymous());
        return home;
    }

    /**
     * Opens an article's detail the way an opened link does: the article is fetched by id (1009),
     * then its detail screen started.
     */
    public static Activity openArticle(Home home, String id) throws Exception {
        com.iflytek.news.business.newsdetail.NewsDetailRequestManager articles =
                com.iflytek.news.business.newsdetail.NewsDetailRequestManager.getInstance(home);
        articles.requestNewsInfo2(id);
        waitUntil(() -> articles.hasNews(id));
        com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper.openNewsDetail(home, articles.getNews(id), 5);
        return open(home);
    }

    /** Builds the activity that the last tap on {@code from} (or else anywhere in the app) started. */
    public static Activity open(Activity from) throws Exception {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper();
        return opened;
    }

    /**
     * Builds each screen that the app starts, one after the other (waiting for their requests),
     * until no more starts; returns the last one, or null when none started.
     */
    public static Activity follow() throws Exception {
        Activity top = null;
        Intent[] next = new Intent[1];
        while (waitUntil(() -> (next[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)) {
            String name = next[0].getComponent() != null ? next[0].getComponent().getClassName()
                    : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next[0], 0).activityInfo.name;
            top = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next[0]).setup().get();
        }
        return top;
    }

    /** The microphone (AudioRecord's shadow) hears {@code ms} of loud audio, then silence. */
    public static void speak(int ms) {
        java.util.concurrent.atomic.AtomicInteger played = new java.util.concurrent.atomic.AtomicInteger();
        org.robolectric.shadows.ShadowAudioRecord.setSource(new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i += 2) {
                    int at = played.getAndAdd(2);
                    data[offset + i] = 0;
                    data[offset + i + 1] = at < ms * 32 ? (byte) ((at / 64) % 2 == 0 ? 0x30 : 0xd0) : 0;
                }
                return size;
            }
        });
    }

    /** Runs the main looper and its clock, with pauses for replies from other threads, until the condition holds (at most 10 s). */
    public static boolean waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (condition.call()) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    /** The first shown view of the type (with that text, if given) in the tree. */
    public static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && view.getVisibility() == View.VISIBLE
                && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Adds the texts of the shown text views in the tree, in order. */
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

    /** Waits (bounded) for the shown text, then taps the clickable view that holds it. */
    public static void tap(View root, String text) throws Exception {
        waitUntil(() -> find(root, TextView.class, text) != null);
        View view = find(root, TextView.class, text);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Draws the view into target/{name}.png. */
    public static void snap(View root, String name) throws Exception {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
