/*
 * Completes a scale request from FontManager. Either outcome clears the manager's in-progress flag
 * and posts a task to the main handler. On success, the applied scale is mapped back to a mode
 * name and saved to settings.
 */
package com.iflytek.news.ui.font;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.scale.ScaleCallback;

final class FontScaleCallback
    implements ScaleCallback
{

    final FontManager fontManager;
    private final FontListener listener = null;

    public FontScaleCallback(FontManager manager)
    {
        fontManager = manager;
    }

    @Override
    public final void onCancel()
    {
        fontManager.fontChanging = false;
        MainHandler.getHandler().post(new FontResetTask(this));
    }

    @Override
    public final void onScaleChanged(float scale)
    {
        fontManager.fontChanging = false;
        String mode;
        // Uses exact float equality against the same constants FontManager passes; any other value
        // is saved as font_standard.
        if(1.0F == scale)
            mode = "font_standard";
        else
        if(1.3125F == scale)
            mode = "font_big";
        else
        if(1.5625F == scale)
            mode = "font_huge";
        else
            mode = "font_standard";
        SettingsManager.getInstance().putString("com.iflytek.news.CUSTOM_FONT_MODE", mode);
        MainHandler.getHandler().post(new FontChangedTask(this));
    }
}
