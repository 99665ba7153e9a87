package com.iflytek.skin.manager.impl;

import android.os.AsyncTask;

 /**
  * Started once from each setContext call.
  */
 final class SkinInitTask extends AsyncTask {
     final SkinManagerImpl manager;

     SkinInitTask(SkinManagerImpl skinManagerImpl) {
        this.manager = skinManagerImpl;
    }

    @Override // android.os.AsyncTask
    protected final Object doInBackground(Object[] objArr) {
        // The background step returns null, so the task produces no result.
        return null;
    }
}
