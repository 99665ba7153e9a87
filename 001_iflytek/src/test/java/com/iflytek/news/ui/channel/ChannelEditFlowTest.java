/*
 * An end-to-end flow against the local NewsServer. Home starts, "开始" is tapped, and the tabs load.
 * Opening 科技 clears its red dot. The editor is built from the intent Home recorded, and adding 体育
 * on close uploads the order, which is seen as "c=1003" in the server's printed log. A drag then
 * moves 要闻, and a restart shows that both the order and the cleared dot persist. Each step builds
 * on the order left by the one before it.
 */
package com.iflytek.news.ui.channel;

import android.widget.TextView;
import com.iflytek.news.UserSteps;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.iflytek.news.R;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.newslist.NewsTabTest;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The news tab's edit button opens the channel editor with my and the recommended channels
 * (1001); adding one or dragging one and leaving uploads the order (1003) and the tab shows it, also
 * after a restart; a red dot clears once its tab is opened.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelEditFlowTest {

    /**
     * One server serves every test in the class.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    @Test
    public void addingAndDraggingChannelsUploadTheOrderRedDotsClearAndTheOrderStaysAfterARestart() throws Exception {
        Activity home = NewsTabTest.startHome();
        NewsTabTest.waitFor(home, "开始");
        UserSteps.tap(home.getWindow().getDecorView(), "开始");
        NewsTabTest.waitFor(home, "合肥");
        // The server marks 科技 with a red dot; opening its tab clears it.
        assertTrue(dot(home, "科技"));
        // This tab is opened before the editor, so none of the editor's cells should show a red
        // dot.
        UserSteps.tap(home.getWindow().getDecorView(), "科技");
        NewsTabTest.waitFor(home, "机器人走进课堂");

        Activity editor = openEditor(home);
        List<String> seen = NewsTabTest.waitFor(editor, "体育");
        UserSteps.snap(editor.getWindow().getDecorView(), "channel_edit");
        assertTrue(seen.contains("视频"));
        GridView mine = (GridView) editor.findViewById(R.id.user_channel);
        // Only the grid's current child views are checked, one red dot per cell.
        for (int i = 0; i < mine.getChildCount(); i++) {
            assertEquals(View.GONE, mine.getChildAt(i).findViewById(R.id.red_dot).getVisibility());
        }

        GridView recommended = (GridView) editor.findViewById(R.id.recommend_channel);
        // The channel is found by the adapter item's name, not by view text; if several items
        // match, the last one wins.
        int sports = -1;
        for (int i = 0; i < recommended.getAdapter().getCount(); i++) {
            if ("体育".equals(((NewsChannel) recommended.getAdapter().getItem(i)).getName())) {
                sports = i;
            }
        }
        // The position is passed both as the item position and as its id.
        recommended.performItemClick(recommended.getChildAt(sports), sports, sports);

        // The server prints its requests to System.out, so stdout is captured while the editor
        // closes, and is restored in finally even if waiting fails.
        PrintStream out = System.out;
        ByteArrayOutputStream server = new ByteArrayOutputStream();
        System.setOut(new PrintStream(server, true));
        try {
            editor.findViewById(R.id.close_btn).performClick();
            seen = NewsTabTest.waitFor(home, "体育");
        } finally {
            System.setOut(out);
        }
        // Replays the captured log so it still appears in the test output.
        System.out.print(server);
        assertTrue(server.toString().contains("c=1003"));
        // 体育 is inserted at index 3 (see DragAdapterTest), which gives 推荐, 要闻, 合肥, 体育, 科技 for the
        // first five tabs.
        assertEquals(Arrays.asList("推荐", "要闻", "合肥", "体育", "科技"), seen.subList(0, 5));

        // Dragging 要闻 onto the fifth cell moves it there.
        editor = openEditor(home);
        NewsTabTest.waitFor(editor, "体育");
        mine = (GridView) editor.findViewById(R.id.user_channel);
        // Down on cell 1 (要闻), move over cell 4, and up there. 要闻 leaves index 1, the three cells
        // after it shift left, and it lands at index 4.
        touch(mine, MotionEvent.ACTION_DOWN, mine.getChildAt(1));
        touch(mine, MotionEvent.ACTION_MOVE, mine.getChildAt(4));
        touch(mine, MotionEvent.ACTION_UP, mine.getChildAt(4));
        UserSteps.snap(editor.getWindow().getDecorView(), "channel_drag");
        editor.findViewById(R.id.close_btn).performClick();
        List<String> expected = Arrays.asList("推荐", "合肥", "体育", "科技", "要闻", "图片", "视频");
        assertEquals(expected, NewsTabTest.waitFor(home, "要闻").subList(0, 7));

        // A restart: Home finishes, the launcher starts it again; the tabs keep the order, without the dot.
        home.finish();
        // Lets the finish and any pending main-thread work complete before Home is started again.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        home = NewsTabTest.startHome();
        seen = NewsTabTest.waitFor(home, "要闻");
        assertEquals(expected, seen.subList(0, 7));
        // The dot stays cleared after the restart, so opening the tab was stored, not just shown.
        assertFalse(dot(home, "科技"));
    }

    /**
     * The edit button only records an intent in Robolectric, so the editor activity is built from
     * that intent here.
     */
    private static Activity openEditor(Activity home) {
        home.findViewById(R.id.edit_channel).performClick();
        Intent edit = Shadows.shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ChannelEditActivity.class, edit).setup().get();
    }

    /** Whether the news tab's title shows a red dot (the badge beside the title). */
    private static boolean dot(Activity home, String title) {
        // Relies on the badge being a sibling of the title in the same parent, so more than one
        // child means the dot is shown.
        return ((android.view.ViewGroup) UserSteps.find(home.getWindow().getDecorView(), TextView.class, title).getParent()).getChildCount() > 1;
    }

    private static void touch(View grid, int action, View at) {
        // A touch at the centre of the target cell in the grid's coordinates, with down time 0 and
        // no meta state.
        MotionEvent event = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action,
                at.getLeft() + at.getWidth() / 2f, at.getTop() + at.getHeight() / 2f, 0);
        grid.dispatchTouchEvent(event);
        // Advances the main looper 600 ms after each event, so delayed work that the grid posted
        // can run before the next event.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
    }
}
