/*
 * Records each registered TextView's pixel size and sets it to that size times the global scale
 * from ScaleManager. Once sizes are set, it notifies the activity if that activity implements
 * FontChangeable. attachActivity must run before apply does anything. In lazy mode, changes that
 * come while the window lacks focus wait for onWindowFocusChanged.
 */
package com.iflytek.font;

import android.app.Activity;
import android.util.TypedValue;
import android.widget.TextView;

import com.iflytek.scale.ScaleCallback;
import com.iflytek.scale.core.ScaleManager;

import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 一个Activity的字体控制器：记录各TextView的原始字号，按全局缩放比例设置字号。
 * lazy时，窗口没有焦点期间的变化等到重新获得焦点时再应用。
 */
public class FontController implements ScaleCallback {
    /**
     * Weak keys, so a TextView dropped by its layout can be garbage-collected without a call to
     * release.
     */
    private final Map<TextView, Float> textSizes = new WeakHashMap<TextView, Float>();
    private final FontAttrParser attrParser = new FontAttrParser(this);
    private final boolean enabled;
    private final boolean lazy;
    private Activity activity;
    private boolean hasFocus = true;
    private boolean pending;

    public FontController(boolean enabled, boolean lazy) {
        this.enabled = enabled;
        this.lazy = lazy;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
        if (enabled) {
            ScaleManager.register(this);
        }
    }

    public FontAttrParser getAttrParser() {
        return attrParser;
    }

    void addTextView(TextView textView) {
        textSizes.put(textView, textView.getTextSize());
        if (enabled) {
            // getTextSize is in pixels, so COMPLEX_UNIT_PX keeps the same unit. At scale 1.5, 40
            // px becomes 60 px, and 40 stays recorded as the original size.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * ScaleManager.getController().getScale());
        }
    }

    /**
     * 按当前比例设置所有记录的TextView的字号
     */
    public void apply() {
        if (!enabled || activity == null) {
            return;
        }
        float scale = ScaleManager.getController().getScale();
        // Iterates a snapshot of the entries. A key may already have been cleared by garbage
        // collection, hence the null check.
        for (Map.Entry<TextView, Float> entry : new ArrayList<Map.Entry<TextView, Float>>(textSizes.entrySet())) {
            if (entry.getKey() != null) {
                entry.getKey().setTextSize(TypedValue.COMPLEX_UNIT_PX, entry.getValue() * scale);
            }
        }
        if (activity instanceof FontChangeable) {
            ((FontChangeable) activity).handleFontChange();
        }
    }

    @Override
    public void onScaleChanged(float scale) {
        // The scale argument is not used, because apply rereads the current scale. Several changes
        // while the window is unfocused therefore end in a single apply.
        if (lazy && !hasFocus) {
            pending = true;
        } else {
            apply();
        }
    }

    @Override
    public void onCancel() {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus && pending) {
            pending = false;
            apply();
        }
    }

    public void release() {
        ScaleManager.unregister(this);
        textSizes.clear();
        activity = null;
    }
}
