/*
 * Registers a PhoneCallListener with the TelephonyManager for call-state changes on start. On
 * stop, it unregisters the listener and drops both references.
 */
package com.iflytek.news.base.monitor;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * 电话状态监听器
 */
final class PhoneStateMonitor extends BaseMonitor {
    private TelephonyManager telephonyManager;
    private PhoneCallListener listener;

    PhoneStateMonitor(Context context) {
        super(context);
    }

    @Override
    protected final void onStart() {
        // With a null context nothing is registered, yet start still marks the monitor started.
        // onStop then finds null fields and skips the unlisten call.
        if (getContext() != null) {
            telephonyManager = (TelephonyManager) getContext()
                    .getSystemService(Context.TELEPHONY_SERVICE);
            listener = new PhoneCallListener(this);
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    protected final void onStop() {
        if (isStarted()) {
            if (telephonyManager != null && listener != null) {
                // LISTEN_NONE is how a PhoneStateListener is removed from TelephonyManager.
                telephonyManager.listen(listener, PhoneStateListener.LISTEN_NONE);
            }
            // Clearing both fields makes any later onStop skip the listen call.
            listener = null;
            telephonyManager = null;
        }
    }

    @Override
    protected final String getName() {
        return "PhoneStateMonitor";
    }
}
