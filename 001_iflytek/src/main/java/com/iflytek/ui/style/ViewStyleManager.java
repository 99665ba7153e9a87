/*
 * Singleton that sizes TextViews by ScaleManager's current scale. apply walks a view tree, records
 * each TextView's first-seen pixel size and sets that base times the scale, so repeated calls
 * never compound. register applies once and attaches the view to a weak registry. The constructor
 * subscribes to scale changes, and each change reapplies the scale to every view the registry
 * returns.
 */
package com.iflytek.ui.style;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iflytek.scale.ScaleCallback;
import com.iflytek.scale.core.ScaleManager;
import com.iflytek.skin.manager.impl.WeakViewRegistry;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Sizes the text of views built outside an activity's inflation (list items, pages) by the font
 * scale. Each TextView's first size is kept as its base. Registered views are sized again when
 * the scale changes.
 */
public final class ViewStyleManager implements ScaleCallback {
    private static final ViewStyleManager INSTANCE = new ViewStyleManager();
    /**
     * Weak keys let discarded TextViews be collected along with their base sizes.
     */
    private final Map<TextView, Float> textSizes = new WeakHashMap<TextView, Float>();
    private final WeakViewRegistry registered = WeakViewRegistry.getInstance();

    private ViewStyleManager() {
        ScaleManager.register(this);
    }

    public static ViewStyleManager getInstance() {
        return INSTANCE;
    }

    /**
     * 按当前缩放比例设置视图树中所有TextView的字号
     */
    public void apply(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Float base = textSizes.get(textView);
            if (base == null) {
                base = textView.getTextSize();
                textSizes.put(textView, base);
            }
            // Example: a 30 px base at scale 1.2 gives 36 px, and a later scale of 1.0 returns it
            // to 30 px, not 36.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, base * ScaleManager.getController().getScale());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                apply(group.getChildAt(i));
            }
        }
    }

    /**
     * 应用当前比例，并在比例变化时再次应用
     */
    public void register(View view) {
        apply(view);
        registered.attach(view);
    }

    @Override
    public void onScaleChanged(float scale) {
        for (View view : registered.getViews()) {
            apply(view);
        }
    }

    @Override
    public void onCancel() {
    }
}
