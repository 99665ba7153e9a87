/*
 * Full search screen. onCreate reads an optional keyword from the intent, wires the box and
 * buttons to helper listeners that reach back into this activity's package-visible fields, and
 * binds a NewsSearchPageView to a NewsSearchPresenter. The search button, keyboard submit, voice
 * result and retry all end in search(). The presenter reports loading and error states through
 * SearchActivityStateCallback.
 */
package com.iflytek.news.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.speech.reco.RecognizerManager;

public class NewsSearchActivity extends BaseActivity {

	/** 返回按钮 */
	private View backButton;

	/** 搜索框 */
	NewsSearchBoxView searchBox;

	View searchButton;

	LinearLayout resultLayout;

	SmallLoadingView loadingView;

	/** 搜索结果显示控制器 */
	private NewsSearchPresenter resultController;

	/** 语音识别接口 */
	RecognizerManager recognizer;

	/** 搜索的关键字 */
	private String keyWords = null;

	private View.OnClickListener clickListener = new SearchActivityClickListener(this);

	private SearchEventListener boxListener = new SearchActivityListener(this);
	
	/**
	 * Package-visible so that SearchActivityStateCallback can attach it to the error view as the
	 * retry action.
	 */
	View.OnClickListener searchClickListener = new SearchButtonClickListener(this);

	private SearchViewCallback resultCallback = new SearchActivityStateCallback(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.news_search_activity);

		// 获取intent信息，如果获取不到就退出页面
		Intent intent = getIntent();
		boolean result = false;
		if (intent != null) {
			keyWords = intent.getStringExtra("EXTRA_KEY_WORDS");
			result = true;
		}

		if (!result) {
			ToastUtil.showToast(NewsSearchActivity.this, "数据解析失败");
			finish();
			return;
		}
		
		recognizer = new RecognizerManager(new SearchActivityRecoListener(this));

		// 标题栏
		setTitleVisibility(View.GONE);
		backButton = findViewById(R.id.imgview_back_btn);
		searchBox = (NewsSearchBoxView) findViewById(R.id.news_search_box);
		searchBox.setListener(boxListener);
		searchButton = findViewById(R.id.btn_search_news);

		resultLayout = (LinearLayout) findViewById(R.id.news_search_result_linearlayout);
		loadingView = (SmallLoadingView) findViewById(R.id.news_search_loading_view);

		// 绑定事件
		backButton.setOnClickListener(clickListener);
		searchButton.setOnClickListener(clickListener);

		NewsSearchPageView resultView = new NewsSearchPageView(NewsSearchActivity.this);
		resultLayout.addView(resultView);
		
		resultController = new NewsSearchPresenter(NewsSearchActivity.this);
		// Presenter and page view reference each other. PageChangeListener calls the presenter
		// through the view, so setResultController must run before any page is selected.
		resultController.bindView(resultView);
		
		resultView.setResultController(resultController);
		resultController.setSearchCallback(resultCallback);

		// 自动搜索
		if (keyWords != null) {
			// With a keyword, the box is filled, the keyboard stays hidden and the search runs at
			// once. Without one, the keyboard is shown and the input takes focus.
			searchBox.setInputText2(keyWords);
			searchBox.switchFocus2(false);

			search(keyWords);
		} else {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			searchBox.switchFocus2(true);
		}
	}

	@Override
	protected boolean isSupportSlideFinish() {
		return false;
	}

	@Override
	public boolean isSupportSkinChange() {
		return true;
	}

	@Override
	public boolean isSupportFontChange() {
		return true;
	}

	final void search(String text) {
		// Records the text as the current keyword, then calls refreshAll and then search on the
		// presenter, in that order, for every query.
		keyWords = text;

		resultController.refreshAll();
		resultController.search(text);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Guarded because onCreate can finish and return before the presenter is created.
		if (resultController != null) {
			resultController.destroy();
			resultController = null;
		}

		recognizer = null;
	}

}
