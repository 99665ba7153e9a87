package com.iflytek.news.ui.thumb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.detail.NewsDetailActivity;
import com.iflytek.news.ui.main.Home;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A picture article of the news list opens the gallery: pages swipe with their counter, a
 * picture is saved to storage after the confirm dialog (refused while storage can't be written),
 * the related articles follow the last picture, the comment entry opens the article's comments.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThumbPreviewTest {

    private static final String TITLE = "雪后的山村";
    private static final String CAPTION = "一场大雪过后，山村银装素裹。";

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** The page of the pager on screen: the one at its scroll position. */
    private static View shown(ViewPager pager) {
        View shown = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (shown == null || Math.abs(page.getLeft() - pager.getScrollX()) < Math.abs(shown.getLeft() - pager.getScrollX())) {
                shown = page;
            }
        }
        return shown;
    }

    private static ViewPager swipeTo(Activity gallery, int page) throws Exception {
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.news_thumb_viewpager);
        pager.setCurrentItem(page, false);
        UserSteps.waitUntil(() -> shown(pager) != null);
        return pager;
    }

    /** Drags the shown page to the left, as a finger does, and lets the next one settle. */
    private static void swipe(ViewPager pager) throws Exception {
        long t = SystemClock.uptimeMillis();
        float x = pager.getWidth() * 0.9f;
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 8; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x - pager.getWidth() * 0.1f * i, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, x - pager.getWidth() * 0.8f, y, 0));
        UserSteps.waitUntil(() -> {
            pager.computeScroll();
            return pager.getScrollX() % (pager.getWidth() + pager.getPageMargin()) == 0;
        });
    }

    /** Taps the nearest view holding the given one that takes taps. */
    private static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Long-presses the shown picture and confirms the dialog; returns the toast that follows. */
    private static String save(ViewPager pager) throws Exception {
        ShadowToast.reset();
        shown(pager).findViewById(R.id.news_thumb_picture).performLongClick();
        View confirm = UserSteps.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "保存到手机");
        confirm.performClick();
        UserSteps.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pictureArticleSwipesSavesShowsRelatedAndOpensComments() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Home home = UserSteps.startHome();
        // The picture articles are in the 图片 channel.
        View[] item = {null};
        UserSteps.waitUntil(() -> (item[0] = UserSteps.find(home.getWindow().getDecorView(), TextView.class, "图片")) != null);
        tap(item[0]);
        UserSteps.waitUntil(() -> (item[0] = UserSteps.find(home.getWindow().getDecorView(), TextView.class, TITLE)) != null);
        tap(item[0]);
        Activity gallery = UserSteps.open(home);
        assertEquals(ThumbPreviewActivity.class, gallery.getClass());

        ViewPager pager = swipeTo(gallery, 0);
        assertEquals("1/5 " + CAPTION, ((TextView) shown(pager).findViewById(R.id.news_thumb_text_desc)).getText().toString());
        swipe(pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/5 " + CAPTION, ((TextView) shown(pager).findViewById(R.id.news_thumb_text_desc)).getText().toString());
        UserSteps.snap(gallery.getWindow().getDecorView(), "thumb_gallery");

        // Saving needs the storage permission: refused without it, written with it.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "thumb");
        assertEquals("外存无法访问", save(pager));
        assertTrue(saved.list() == null || saved.list().length == 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        assertEquals("已保存到SD卡NewsReader/thumb文件夹下", save(pager));
        assertEquals(1, saved.list().length);
        assertTrue(new File(saved, saved.list()[0]).length() > 0);

        // The related articles (1008) are the page after the last picture; one opens its detail.
        UserSteps.waitUntil(() -> pager.getAdapter().getCount() == 6);
        View related = UserSteps.find(shown(swipeTo(gallery, 5)), TextView.class, "篮球联赛半决赛今晚开打");
        UserSteps.snap(gallery.getWindow().getDecorView(), "thumb_related");
        assertNotNull(related);
        tap(related);
        Activity next = UserSteps.open(gallery);
        assertEquals("50010", ((NewsInfo) next.getIntent().getSerializableExtra("EXTRA_NEWS_INFO")).getNewsId());

        // The comment entry opens the article's comments.
        gallery.findViewById(R.id.comment_btn).performClick();
        Activity comments = UserSteps.open(gallery);
        assertEquals(NewsDetailActivity.class, comments.getClass());
        assertEquals(16, comments.getIntent().getIntExtra("EXTRA_DETAIL_SHOW_FLAG", 0));
    }
}
