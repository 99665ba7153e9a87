/*
 * Walks from the launcher through Home's settings tab, the common settings screen and the
 * font-size screen, picks the big font, and checks that a news title on Home grows and that the
 * choice outlives the font manager. The `open` helper turns the intent each tap started into a
 * running activity, `layout` forces a fixed-size measure and layout pass, and `titleOfANews`
 * searches the view tree for a filled title. The steps must run in this order, because each `open`
 * takes the intent the previous screen just started.
 */
package com.iflytek.news.ui.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.UserSteps;
import com.iflytek.news.ui.JumpActivity;
import com.iflytek.news.ui.settings.CommonSettingItemView;
import com.iflytek.news.ui.settings.TypefaceSetActivity;
import com.iflytek.news.ui.settings.TypefaceSettingView;

import newsserver.NewsServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/** Settings → common settings → font size makes the news list's titles bigger; kept for the next start. */
@RunWith(RobolectricTestRunner.class)
public class FontSizeFlowTest {

    @BeforeClass
    public static void startServer() throws Exception {
        NewsServer.start();
    }

    /**
     * Takes the last intent the given activity started and builds and sets up that class with it;
     * the assertion makes a tap that started nothing fail here rather than with a null pointer
     * later.
     */
    static Activity open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /**
     * Measures and lays out the whole window at exactly 480 by 800 pixels, so the list's rows and
     * their title sizes are up to date before they are read.
     */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** A news list item's title (shown with text). */
    static TextView titleOfANews(View view) {
        // A view counts only if it has the title id and non-empty text, so empty recycled rows are
        // skipped; the search is depth-first and returns the first match.
        if (view.getId() == R.id.txtview_template_content_newstitle && ((TextView) view).getText().length() > 0) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = titleOfANews(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void bigFontEnlargesNewsTitles() throws Exception {
        Activity home = open(Robolectric.buildActivity(JumpActivity.class).setup().get());
        TextView title = null;
        // Up to 200 rounds, each running 100 ms of looper time and sleeping 10 ms of real time, so
        // the server's reply can arrive and fill the list.
        for (int i = 0; i < 200 && title == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
            layout(home);
            title = titleOfANews(home.getWindow().getDecorView());
        }
        assertNotNull(title);
        float standard = title.getTextSize();

        home.findViewById(R.id.setting_menu_item).performClick();
        ShadowLooper.idleMainLooper();
        UserSteps.find(home.getWindow().getDecorView(), CommonSettingItemView.class, null).performClick();
        Activity common = open(home);
        UserSteps.find(common.getWindow().getDecorView(), TypefaceSettingView.class, null).performClick();
        TypefaceSetActivity typeface = (TypefaceSetActivity) open(common);
        ((RadioButton) typeface.findViewById(R.id.news_typeface_set_big_radiobutton)).setChecked(true);
        ShadowLooper.idleMainLooper();
        // Both screens above Home are closed, and Home gets window focus back before the looper
        // runs and the layout is redone, so the new size can reach the title.
        typeface.finish();
        common.finish();
        home.onWindowFocusChanged(true);
        ShadowLooper.idleMainLooper();
        layout(home);

        // The big font is 1.3125 times the standard size, so for example a 16 px title should
        // become 21 px, within 0.01.
        assertEquals(standard * 1.3125f, title.getTextSize(), 0.01f);
        // kept: the next start's font manager reads the big font, and the screen shows it chosen
        Field instance = FontManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        assertEquals("font_big", FontManager.getInstance().getFontMode());
        // A freshly built font screen must show the big option already checked.
        TypefaceSetActivity again = Robolectric.buildActivity(TypefaceSetActivity.class).setup().get();
        assertTrue(((RadioButton) again.findViewById(R.id.news_typeface_set_big_radiobutton)).isChecked());
    }
}
