/*
 * Search tab showing a search box with input disabled, so taps go through SearchBoxListener to the
 * full search screen. A speech recognizer handles voice search. The content comes from
 * news_search_fragment through the lazy loader.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.ui.search.NewsSearchBoxView;
import com.iflytek.news.ui.search.SearchEventListener;
import com.iflytek.news.ui.speech.reco.SpeechRecognizer;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class SearchFragment extends BasePlaceholderFragment {

    private View searchButton;
    private NewsSearchBoxView searchBox;

    private SearchEventListener searchListener = new SearchBoxListener(this);

    SpeechRecognizer speechHelper;

    @Override
    public final void onContentInflated(View contentView) {
        // Created here rather than at construction, so until the content loads,
        // SearchBoxListener's null check ignores voice taps.
        speechHelper = new SpeechRecognizer(new RecoResultListener(this));

        getContext();
        searchBox = (NewsSearchBoxView) contentView.findViewById(R.id.news_search_box);
        searchBox.disableInput();
        searchBox.switchFocus2(false);
        searchBox.setListener(searchListener);

        searchButton = contentView.findViewById(R.id.btn_search_news);

        SkinManagerImpl.getInstance().applySkin(contentView, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.news_search_fragment;
    }
}
