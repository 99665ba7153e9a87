/*
 * Runs on the main thread to hand one ValueHolder to its ProtobufRequest. Nothing happens when
 * either is null or when the request is canceled. Otherwise, an intValue of 0 goes to notifyResult
 * with the holder's key and value, and any other intValue goes to notifyError as the error code.
 */
package com.iflytek.news.business.event.request;

import com.iflytek.common.util.Logger;

final class ResponseDeliveryRunnable implements Runnable {
    final ExecutorDelivery delivery;

    private final ProtobufRequest request;

    private final ValueHolder response;

    public ResponseDeliveryRunnable(ExecutorDelivery delivery, ProtobufRequest request, ValueHolder response) {
        this.delivery = delivery;
        this.request = request;
        this.response = response;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void run() {
        Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run");

        if ((this.request == null) || (this.response == null)) {
            Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | mRequest or mResponse is null");
            return;
        }

        // Cancellation is checked at delivery time, so a reply that was already posted is dropped
        // if the request was canceled in the meantime.
        if (this.request.isCanceled()) {
            Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | it's canceled, return");

            return;
        }

        boolean isSuccess = this.response.intValue == 0;

        if (isSuccess) {
            Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | deliver succes");
            this.request.notifyResult(this.response.key, this.response.value);
        } else {
            Logger.debug("ExecutorDelivery", "ResponseDeliveryRunnable.run | deliver error");
            this.request.notifyError(this.response.key, this.response.intValue);
        }
    }
}
