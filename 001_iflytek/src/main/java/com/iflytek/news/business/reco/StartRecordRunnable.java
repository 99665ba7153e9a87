/*
 * Starts the recognition engine for its RecoController, unless the controller has since cleared
 * startRunnable to mark the start abandoned.
 */
package com.iflytek.news.business.reco;

import android.content.Intent;

import com.iflytek.common.log.NewsLog;

final class StartRecordRunnable implements Runnable {

    final RecoController controller;

    StartRecordRunnable(RecoController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {

        NewsLog.debug("RecoController", "run()| init start record " + String.valueOf(controller.startRunnable));

        // 如果当前runnable已经被取消了，不再记录录音
        if (controller.startRunnable == null) {
            NewsLog.debug("RecoController", "run()| user cancel input");
            return;
        }

        // The state is set before engine.start, so an init callback raised during start finds
        // START and is not ignored.
        controller.state = RecoState.START;

        // 添加所需要的参数即可
        final Intent intent = new Intent();
        // 保存录音文件
        intent.putExtra("need_save_data", true);
        controller.engine.start(intent);

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "------------------------------------------");
            NewsLog.debug("RecoController", "start record");
        }

        if (NewsLog.isEnabled()) {
            NewsLog.debug("RecoController", "set state to 'start'");
        }

    }

}
