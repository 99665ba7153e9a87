/*
 * Called when a refresh finishes, with the frame that ran it and an optional data bundle.
 */
package com.iflytek.news.ui.ptr.callback;

import android.os.Bundle;

import in.srain.cube.views.ptr.PtrFrameLayout;

public interface RefreshCompleteCallback  {
    public void onRefreshComplete(PtrFrameLayout ptrFrameLayout, Bundle data);
}
