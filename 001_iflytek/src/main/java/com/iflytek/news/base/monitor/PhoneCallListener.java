/*
 * Translates telephony call-state callbacks into CallState values posted on the MAIN event bus,
 * one value per recognised state.
 */
package com.iflytek.news.base.monitor;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.monitor.event.CallState;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

/**
 * 电话状态变化监听器
 */
final class PhoneCallListener extends PhoneStateListener {
    final PhoneStateMonitor monitor;

    PhoneCallListener(PhoneStateMonitor monitor) {
        super();
        this.monitor = monitor;
    }

    @Override
    public final void onCallStateChanged(int state, String incomingNumber) {
        // The base implementation is called first, and then the state is logged together with the
        // number passed in.
        super.onCallStateChanged(state, incomingNumber);

        NewsLog.debug("PhoneStateMonitor", "onCallStateChanged() state= " + state + " incomingNumber= " + incomingNumber);
        // Each of the three TelephonyManager states maps to the CallState of the same name. Any
        // other state value posts nothing.
        switch (state) {
            case TelephonyManager.CALL_STATE_IDLE:
                NewsLog.debug("PhoneStateMonitor", "CALL_STATE_IDLE");
                EventBuses.getBus(BusChannel.MAIN).post(CallState.CALL_STATE_IDLE);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                NewsLog.debug("PhoneStateMonitor", "CALL_STATE_OFFHOOK");
                EventBuses.getBus(BusChannel.MAIN).post(CallState.CALL_STATE_OFFHOOK);
                break;
            case TelephonyManager.CALL_STATE_RINGING:
                NewsLog.debug("PhoneStateMonitor", "CALL_STATE_RINGING");
                EventBuses.getBus(BusChannel.MAIN).post(CallState.CALL_STATE_RINGING);
                break;
        }
    }
}
