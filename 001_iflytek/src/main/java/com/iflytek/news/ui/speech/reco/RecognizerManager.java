package com.iflytek.news.ui.speech.reco;

import android.app.Activity;

/**
 * Voice input of a search box: start opens the recognition dialog (RecoPresenter), whose filtered
 * text goes to the listener.
 */
public class RecognizerManager implements RecoView {

    private final RecoResultListener listener;

    private final RecoPresenter presenter;

    public RecognizerManager(RecoResultListener listener) {
        this.listener = listener;
        presenter = new RecoPresenter(this);
    }

    public final void start(Activity activity) {
        presenter.startRecoDialog(activity);
    }

    @Override
    public final void onResult(String result) {
        listener.onRecoResult(result);
    }
}
