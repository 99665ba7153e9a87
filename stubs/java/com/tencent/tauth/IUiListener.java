/*
 * Stand-in for the QQ SDK's UI listener, not the real SDK.
 */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object result);

    void onError(UiError error);

    void onCancel();
}
