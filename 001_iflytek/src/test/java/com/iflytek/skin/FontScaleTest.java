/*
 * Runs a Robolectric activity that builds an enabled, lazy font controller and attaches itself to
 * it. The activity passes a text view carrying the enableFontChange attribute to the controller's
 * attribute parser. The test then drives the process-wide scale manager and checks the view's
 * pixel size and how many times the activity was told of a change. The single test walks three
 * steps in order: a new scale, the same scale repeated, and a change made while the window has no
 * focus.
 */
package com.iflytek.skin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.iflytek.font.FontChangeable;
import com.iflytek.font.FontController;
import com.iflytek.font.impl.FontControllerBuilder;
import com.iflytek.news.R;
import com.iflytek.scale.ScaleCallback;
import com.iflytek.scale.core.ScaleManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Font size: a text view declared with enableFontChange on a screen wired as BaseActivity wires
 * it follows the scale set through the scale manager, and the screen is told.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FontScaleTest {

    /**
     * Implements FontChangeable so the controller can reach it through handleFontChange;
     * fontChanges counts those calls, letting the test check the screen is told once per real
     * change.
     */
    public static class FontActivity extends Activity implements FontChangeable {
        FontController controller;
        TextView body;
        int fontChanges;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // setLazy(true) is what the last step relies on: an unfocused window is expected to
            // hold a scale change until focus returns.
            controller = new FontControllerBuilder().setEnabled(true).setLazy(true).build();
            controller.attachActivity(this);
            // The same one-attribute set is given both to the TextView and to isFontAttr, so the
            // parser sees exactly what the view was declared with.
            AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.enableFontChange, "true").build();
            body = new TextView(this, attrs);
            // 32 px is the base that every expected size is derived from: 32 × 1.3125 = 42 after
            // scaling, and back to 32 at scale 1.0.
            body.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32f);
            // Only views the parser recognises are registered through applyFont; a view skipped
            // here would not follow the scale.
            if (controller.getAttrParser().isFontAttr(attrs)) {
                controller.getAttrParser().applyFont(body, this, attrs);
            }
            setContentView(body);
        }

        @Override
        public void handleFontChange() {
            fontChanges++;
        }
    }

    static class Result implements ScaleCallback {
        float scale;
        boolean cancelled;

        @Override
        public void onCancel() {
            cancelled = true;
        }

        @Override
        public void onScaleChanged(float scale) {
            this.scale = scale;
        }
    }

    @After
    public void resetScale() {
        // The scale is held by the shared ScaleManager controller, not by the activity, so a
        // leftover 1.3125 would turn the next test's first setScale into a repeat.
        ScaleManager.getController().setScale(1.0f, new Result());
    }

    @Test
    public void scaleChangesTheTextSizeOfFontViews() {
        FontActivity activity = Robolectric.buildActivity(FontActivity.class).setup().get();

        Result big = new Result();
        ScaleManager.getController().setScale(1.3125f, big);
        assertEquals(1.3125f, big.scale, 0f);
        assertEquals(42f, activity.body.getTextSize(), 0.01f);
        // One real change gives exactly one handleFontChange call.
        assertEquals(1, activity.fontChanges);

        // The same scale again changes nothing and is reported as cancelled.
        Result same = new Result();
        ScaleManager.getController().setScale(1.3125f, same);
        assertTrue(same.cancelled);
        assertEquals(42f, activity.body.getTextSize(), 0.01f);

        // A lazy controller whose window lost focus applies the change when focus comes back.
        activity.controller.onWindowFocusChanged(false);
        ScaleManager.getController().setScale(1.0f, new Result());
        assertEquals(42f, activity.body.getTextSize(), 0.01f);
        // Regaining focus applies the pending 1.0 scale, taking the view from 42 px back to 32 px.
        activity.controller.onWindowFocusChanged(true);
        assertEquals(32f, activity.body.getTextSize(), 0.01f);
    }
}
