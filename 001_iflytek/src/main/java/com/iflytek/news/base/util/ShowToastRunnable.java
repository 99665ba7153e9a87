/*
 * Shows the toast held in ToastUtil.toast; that field must be set before this runs.
 */
package com.iflytek.news.base.util;

/**
 * 
 * @Description: 显示message
 */
final class ShowToastRunnable implements Runnable {

    @Override
    public final void run() {
        ToastUtil.toast.show();
    }
}
