/*
 * Holds the steps the subscription tests share and checks the default list, a drag reorder, a
 * delete, the upload and the reload from storage. home() builds JumpActivity and then whatever
 * activity it starts, idle() advances the main looper's clock while real time passes for network
 * replies, and serverList() fetches my list from the server through the app's request helper. The
 * test edits by touch: a press and long click enter edit mode, moves drag the first item over the
 * third, a delete icon removes the seventh, and the finish button ends editing.
 */
package com.iflytek.news.ui.subscribes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.category.SubscribeDataManager;
import com.iflytek.news.business.subscribe.SubscribeListRequestHelper;
import com.iflytek.news.business.subscribe.interfaces.SubscribeListListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.JumpActivity;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** My subscriptions on the subscriptions tab; edited by drag and delete, uploaded (5001). */
@RunWith(RobolectricTestRunner.class)
public class SubscribeTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /** Lets the main looper's clock and the network run for about ms milliseconds. */
    public static void idle(int ms) throws InterruptedException {
        // Each round sleeps 20 ms of real time and advances the looper 50 ms, so idle(1000) runs
        // 20 rounds: 1000 ms on the looper clock and about 400 ms real. A value below 50 does
        // nothing, since ms / 50 is 0.
        for (int i = 0; i < ms / 50; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** The launcher, then Home, with the start-up requests answered. */
    public static Activity home() throws Exception {
        // JumpActivity chooses the next screen itself, so the class built next is read from the
        // intent it starts; the 300 ms idle lets it start that intent.
        Activity jump = Robolectric.buildActivity(JumpActivity.class).setup().get();
        idle(300);
        Intent next = Shadows.shadowOf(jump).getNextStartedActivity();
        // asSubclass fails at once if the named class is not an Activity.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        idle(4000);
        return home;
    }

    /**
     * Reads only the children the RecyclerView has laid out, so items off screen are not listed;
     * each child, the add slot included, must hold a subscribe_name TextView.
     */
    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.subscribe_name)).getText().toString());
        }
        return names;
    }

    private static void touch(View view, int action, View at) {
        // Aims the event at the centre of the target in its parent's coordinates, which match
        // view's when at is its child; a child at left 0 and width 200 gives x = 100.
        float x = at.getLeft() + at.getWidth() / 2f;
        float y = at.getTop() + at.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool after dispatch and must not be used after this.
        event.recycle();
    }

    /** The ids of my sources as the server holds them (5002). */
    static List<String> serverList() throws InterruptedException {
        // The listener fills this list and the polling below stops once it is non-empty, so an
        // empty reply or an error waits all 40 rounds, 4000 ms of looper time, and returns an
        // empty list.
        final List<SubscribeItem> mine = new ArrayList<SubscribeItem>();
        SubscribeListRequestHelper request = new SubscribeListRequestHelper();
        request.setListener(new SubscribeListListener() {
            public void onSuccess(List<SubscribeItem> subs, List<SubscribeItem> unsubs, String code, String tip, long id) {
                mine.addAll(subs);
            }
            public void onError(String errorCode) { }
        });
        request.requestSubscribes("1");
        for (int i = 0; i < 40 && mine.isEmpty(); i++) {
            idle(100);
        }
        List<String> ids = new ArrayList<String>();
        for (SubscribeItem item : mine) {
            ids.add(item.getId());
        }
        return ids;
    }

    @Test
    public void defaultsShownThenReorderedAndRemovedAndUploaded() throws Exception {
        Activity home = home();
        home.findViewById(R.id.subscribe_menu_item).performClick();
        idle(1000);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.user_subscribe);
        // a new user follows the defaults on the server too (5002), then the add slot
        assertEquals("[新华网, 界面, 腾讯娱乐, 太平洋电脑网, 新浪体育, 汽车之家, 百思不得姐, 添加]", names(list).toString());
        // The add slot is checked for a drawable, so its icon is loaded as well as its name.
        assertNotNull(((ImageView) list.getChildAt(7).findViewById(R.id.subscribe_icon_img)).getDrawable());

        // long press the first and drag it right: it passes the second
        View first = list.getChildAt(0);
        // The DOWN reaches the RecyclerView before the long click, so the drag that follows starts
        // from a touch at the first item.
        touch(list, MotionEvent.ACTION_DOWN, first);
        first.findViewById(R.id.subscribe_root).performLongClick();
        assertEquals(View.VISIBLE, home.findViewById(R.id.finish_edit_btn).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.delete_icon).getVisibility());
        // Five MOVE events at the third child, each followed by 100 ms of idle time, let the drag
        // advance in steps; the result checked below is the first two items swapped.
        for (int step = 0; step < 5; step++) {
            touch(list, MotionEvent.ACTION_MOVE, list.getChildAt(2));
            idle(100);
        }
        touch(list, MotionEvent.ACTION_UP, list.getChildAt(2));
        idle(500);
        // delete the last default, then finish
        list.getChildAt(6).findViewById(R.id.delete_icon).performClick();
        idle(500);
        home.findViewById(R.id.finish_edit_btn).performClick();
        idle(1000);
        assertEquals(View.GONE, home.findViewById(R.id.finish_edit_btn).getVisibility());
        assertEquals("[界面, 新华网, 腾讯娱乐, 太平洋电脑网, 新浪体育, 汽车之家, 添加]", names(list).toString());

        // the server holds the upload (5001): of the list, the sources it knows
        assertEquals("[100013, 100050, 100083, 100122, 100145, 100186]", serverList().toString());

        // a restart loads the edited list from storage
        List<String> stored = new ArrayList<String>();
        // The items are read from a new manager after clear(), and the six edited names are
        // expected back, so they have to come from storage.
        SubscribeDataManager restarted = new SubscribeDataManager();
        restarted.clear();
        for (SubscribeItem item : restarted.getItems()) {
            stored.add(item.getName());
        }
        assertEquals("[界面, 新华网, 腾讯娱乐, 太平洋电脑网, 新浪体育, 汽车之家]", stored.toString());
    }
}
