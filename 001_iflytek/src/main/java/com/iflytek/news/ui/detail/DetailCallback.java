package com.iflytek.news.ui.detail;

final class DetailCallback implements AttachListener {
    final NewsDetailActivity activity;

    DetailCallback(NewsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAttached() {
        // Attach may happen before the list exists, so checkAdsShown runs only once recyclerView
        // is set.
        if (activity.recyclerView != null) {
            activity.checkAdsShown(activity.recyclerView);
        }
    }
}
