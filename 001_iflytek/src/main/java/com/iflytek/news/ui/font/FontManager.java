/*
 * Keeps the current font mode in a process-wide singleton, read from settings when it is first
 * created. changeFontMode stores the new mode, marks a change as in progress and asks the scale
 * controller to apply the matching factor. It can also record an analytics event. The
 * FontScaleCallback passed to the controller later clears the flag and saves the mode.
 */
package com.iflytek.news.ui.font;

import com.iflytek.scale.ScaleController;
import com.iflytek.scale.core.ScaleManager;

import java.util.HashMap;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;

public class FontManager
{
    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads see a
     * fully built instance.
     */
    private static volatile FontManager instance;
    private volatile String fontMode;
    volatile boolean fontChanging;

    private FontManager()
    {
        fontMode = "font_standard";
        fontChanging = false;
        fontMode = SettingsManager.getInstance().getString("com.iflytek.news.CUSTOM_FONT_MODE", "font_standard");
    }

    public static FontManager getInstance()
    {
        if(instance == null)
            synchronized(FontManager.class)
            {
                if(instance == null)
                    instance = new FontManager();
            }

        return instance;
    }

    public final void changeFontMode(String mode, String scene, boolean report)
    {
        fontChanging = true;
        fontMode = mode;
        applyFontScale();
        if(report)
        {
            HashMap<String, String> hashMap = new HashMap<String, String>();
            if(scene != null)
                hashMap.put("scene", scene);
            hashMap.put("mode", mode);
            DefaultUmengEventHelper.recordEventWithParams("event_font_change", hashMap);
        }
    }

    public final void applyFontScale()
    {
        ScaleController controller = ScaleManager.getController();
        String mode = fontMode;
        float scale;
        // Example: font_big maps to 1.3125, so 16sp text becomes 21sp; unknown modes fall back to
        // 1.0.
        if("font_standard".equals(mode))
            scale = 1.0F;
        else
        if("font_big".equals(mode))
            scale = 1.3125F;
        else
        if("font_huge".equals(mode))
            scale = 1.5625F;
        else
            scale = 1.0F;
        controller.setScale(scale, new FontScaleCallback(this));
    }

    public final String getFontMode()
    {
        return fontMode;
    }
}
