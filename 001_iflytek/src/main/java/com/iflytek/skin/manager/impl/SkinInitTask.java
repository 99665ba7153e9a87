package com.iflytek.skin.manager.impl;

import android.os.AsyncTask;

import com.iflytek.skin.manager.resource.loader.ApkResourceLoader;

 /**
  * Started once from each setContext call. Loads again the skin that was in use when the process
  * last saved one; the default skin needs no loading.
  */
 final class SkinInitTask extends AsyncTask {
     static final String PREF_NAME = "cn_feng_skin_pref";
     static final String KEY_SKIN = "com.iflytek.skinmanager.CUSTOM_SKIN_IDENTIFIER";

     final SkinManagerImpl manager;

     SkinInitTask(SkinManagerImpl skinManagerImpl) {
        this.manager = skinManagerImpl;
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object[] objArr) {
        String skinName = manager.context.getSharedPreferences(PREF_NAME, 0).getString(KEY_SKIN, "default");
        if (!"default".equals(skinName)) {
            new ApkResourceLoader(manager.context).loadResources(skinName, new SkinLoadCallback(manager, null, skinName));
        }
        return null;
    }
}
