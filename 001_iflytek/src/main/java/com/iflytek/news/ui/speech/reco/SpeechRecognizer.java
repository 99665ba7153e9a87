package com.iflytek.news.ui.speech.reco;

/**
 * The search tab's voice input, taking a RecoListener.
 */
public final class SpeechRecognizer extends RecognizerManager {

    public SpeechRecognizer(RecoListener listener) {
        super(listener);
    }
}
