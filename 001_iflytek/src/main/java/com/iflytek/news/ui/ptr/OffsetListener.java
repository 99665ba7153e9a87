/*
 * Single-method callback that receives the new float value each time an offset changes.
 */
package com.iflytek.news.ui.ptr;

public interface OffsetListener
{
    /** 偏移值改变回调 */
    public void onOffsetChanged(float offset);
}
