/*
 * Service hooks that register a RecognizerListener, take four session strings, signal begin, end
 * and error, and handle Intents.
 */
package com.iflytek.speech.listener;

import android.content.Intent;



public interface ServiceListener {
    void setListener(RecognizerListener listener);

    void onSessionParams(String first, String second, String third, String fourth);

    void onEnd();

    void onBegin();

    void onError();

    void handleIntent(Intent intent);
}
