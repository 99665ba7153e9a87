/*
 * Bridges a locate task's callbacks into LbsManager's observer notifications, so observers receive
 * either an LbsResult or an error-code String.
 */
package com.iflytek.news.business.lbs;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.lbs.model.LbsResult;

final class LbsEventRelay implements LocateListener {

    final LbsManager manager;

    LbsEventRelay(LbsManager manager){
        this.manager = manager;
    }

    @Override
    public final void onResult(LbsResult result) {
        NewsLog.debug("LbsWrapper", "onLbsResult");
        // setChanged must come first, because Observable.notifyObservers does nothing unless the
        // changed flag is set.
        manager.setChanged();
        manager.notifyObservers(result);
    }

    @Override
    public final void onError(String errorCode) {
        NewsLog.debug("LbsWrapper", "onLbsError errorCode = " + errorCode);
        manager.setChanged();
        manager.notifyObservers(errorCode);
    }
}
