/*
 * Reusable search bar. It inflates a label, a text input, a voice button and a clear button, and
 * routes clicks, text changes, focus changes and the keyboard search action to helper listeners.
 * Those helpers report through one SearchEventListener, and they drop events while no listener is
 * set. updateButtonVisibility shows either the voice button or the clear button, never both.
 * switchFocus2 moves focus between the input and an invisible focusable view, and shows or hides
 * the keyboard to match.
 */
package com.iflytek.news.ui.search;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;

/**
 * 搜索框
 * 
 */
public class NewsSearchBoxView extends LinearLayout {

	/** 外部layout */
	protected LinearLayout container;

	/** 搜索微标 */
	private ImageView searchLabel;
	/** 搜索输入框 */
	EditText inputBox;
	/** 语音搜索按钮 */
	private ImageView voiceButton;
	/** 清空输入框按钮 */
	private ImageView clearButton;

	/** 不可见的可获取焦点控件, 用于移走输入框的焦点 */
	private View focusableView;

	/** 点击事件监听 */
	SearchEventListener listener;

	/** 文本输入框变化监听 */
	private TextWatcher textWatcher = new SearchBoxTextWatcher(this);

	/** 点击事件监听 */
	private OnClickListener clickListener = new SearchBoxClickListener(this);

	private OnFocusChangeListener focusListener = new SearchBoxFocusListener(this);

	public NewsSearchBoxView(Context context) {
		this(context, null);
	}

	public NewsSearchBoxView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NewsSearchBoxView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		setOrientation(LinearLayout.HORIZONTAL);
		LayoutInflater.from(context).inflate(R.layout.news_search_box_view, this);

		// Protected so subclasses such as ListItemSearchView can resize this inner layout.
		container = (LinearLayout) findViewById(R.id.news_search_box_view);

		searchLabel = (ImageView) findViewById(R.id.image_view_search_label);
		inputBox = (EditText) findViewById(R.id.txtview_search_text_input_box);
		voiceButton = (ImageView) findViewById(R.id.image_view_voice_search_btn);
		clearButton = (ImageView) findViewById(R.id.image_view_clear_input_btn);

		focusableView = findViewById(R.id.search_invisible_focusable_view);

		// 点击事件
		searchLabel.setOnClickListener(clickListener);
		inputBox.setOnClickListener(clickListener);
		voiceButton.setOnClickListener(clickListener);
		clearButton.setOnClickListener(clickListener);

		inputBox.addTextChangedListener(textWatcher);
		inputBox.setOnFocusChangeListener(focusListener);

		inputBox.setOnEditorActionListener(new SearchEditorActionListener(this));
	}

	public final void setListener(SearchEventListener listener) {
		this.listener = listener;
	}

	public final void disableInput() {
		NewsLog.debug("NewsSearchBoxView", "setInputEnabled()| enabled= " + false);

		// An unfocusable input cannot be edited but still receives taps, and the click listener
		// set here routes them to onInputClick.
		inputBox.setFocusable(false);
		inputBox.setOnClickListener(clickListener);
	}

	public final String getInputText2() {
		NewsLog.debug("NewsSearchBoxView", "getInputText()");

		// Returns an empty string, not null, after the clear button empties the box.
		return inputBox.getText().toString();
	}

	public final void setInputText2(String text) {
		NewsLog.debug("NewsSearchBoxView", "setInputText()| text= " + text);

		// setText also fires SearchBoxTextWatcher, so onEmptyChanged reaches the listener even for
		// text set from code.
		inputBox.setText(text);
		updateButtonVisibility();
	}

	public final void switchFocus2(boolean newFocus) {
		NewsLog.debug("NewsSearchBoxView", "switchFocus()| newFocus= " + newFocus);

		// To focus, the invisible view is cleared and the input requests focus before the keyboard
		// opens. To unfocus, the keyboard is hidden first, then focus moves to the invisible view
		// so the input can give it up.
		if (newFocus) {
			focusableView.clearFocus();
			inputBox.requestFocus();

			ToastUtil.showKeyboard(getContext(), inputBox);
		} else {
			ToastUtil.hideKeyboard(getContext(), inputBox);

			focusableView.requestFocus();
			inputBox.clearFocus();
		}
	}

	/**
	 * Only non-empty text in a focused input shows the clear button. Every other case shows the
	 * voice button. Example: typing "a" while focused shows clear, and tapping elsewhere brings
	 * the voice button back.
	 */
	final void updateButtonVisibility() {
		boolean inputHasFocus = inputBox.isFocused();
		String inputText = inputBox.getText().toString();
		if (IflyHelper.isEmptyString(inputText)) {
			// 为空且没有焦点时
			if (!inputHasFocus) {
				// 语音按钮
				voiceButton.setVisibility(VISIBLE);
				// 清除按钮
				clearButton.setVisibility(GONE);

				return;
			}
		} else {
			// 不为空时
			if (inputHasFocus) {
				// 语音按钮
				voiceButton.setVisibility(GONE);

				// 清除按钮
				clearButton.setVisibility(VISIBLE);

				return;
			}
		}

		// 语音按钮
		voiceButton.setVisibility(VISIBLE);

		// 清除按钮
		clearButton.setVisibility(GONE);
	}

}
