/*
 * Asks the launcher for a home-screen shortcut that opens JumpActivity. It uses the app's name and
 * shortcut icon, and shows a toast afterwards. Once the "key_add_shortcut_app" setting is true,
 * addAppShortcut does nothing.
 */
package com.iflytek.news.ui.common;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.JumpActivity;

public final class ShortcutManager
{
    private static final String SHORTCUTKEYS[] = {
        (new StringBuilder("title")).toString(), (new StringBuilder("iconResource")).toString()
    };

    public ShortcutManager()
    {
    }

    public static void addAppShortcut(Context context)
    {
    	try{
	        // A null context or an already-set flag skips everything, including the toast.
	        if((context != null) && 
	        	!SettingsManager.getInstance().getBoolean("key_add_shortcut_app"))
	        {
	            Logger.debug("ShortCutManager", (new StringBuilder("addAppShortCut")).toString());
	            String pkgName = context.getPackageName();
	            String clsName = JumpActivity.class.getName();
	            String appName = context.getString(R.string.news_app);
	            android.content.Intent.ShortcutIconResource shortCutIcon = android.content.Intent.ShortcutIconResource.fromContext(context, R.drawable.news_shortcut_logo);
	            // This is the legacy launcher broadcast for installing shortcuts; whether a
	            // shortcut appears is up to the launcher that receives it.
	            Intent shortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
	            shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", appName);
	            ComponentName componentname = new ComponentName(pkgName, clsName);
	            // The shortcut launches an explicit MAIN intent aimed at JumpActivity in this
	            // package.
	            shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", (new Intent("android.intent.action.MAIN")).setComponent(componentname));
	            shortcutIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", shortCutIcon);
	            // Asks the launcher not to add a second copy if a matching shortcut already
	            // exists.
	            shortcutIntent.putExtra("duplicate", false);
	            context.sendBroadcast(shortcutIntent);
	            Logger.debug("ShortCutManager", (new StringBuilder("addShortCutToDesktop: ")).append(appName).toString());
	            // The flag is stored only after the broadcast is sent, so an exception before this
	            // point leaves it false and a later call tries again.
	            SettingsManager.getInstance().putBoolean("key_add_shortcut_app", true);
	            ToastUtil.show(context, "已添加桌面快捷方式");
	        }
    	}catch(Exception e){
    		Logger.warn("ShortCutManager", "", e);
    	}
    }

    public static void init()
    {
    }
}
