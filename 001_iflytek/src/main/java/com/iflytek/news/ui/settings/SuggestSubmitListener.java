/*
 * Handles the two buttons of NewsSuggestActivity by view id. The commit button sends the typed
 * feedback and contact text to the request service. The other button calls openQqQrCodePage and
 * shows a toast when that returns false.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.request.RequestFactory;

final class SuggestSubmitListener implements View.OnClickListener {

	final NewsSuggestActivity activity;

	SuggestSubmitListener(NewsSuggestActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.news_suggest_btn_commit:
			String suggest = activity.suggestEdit.getText().toString();
			// Empty feedback only shows a toast and sends nothing; the contact field is optional
			// and is read only when there is feedback to send.
			if (IflyHelper.isEmptyString(suggest)) {
				activity.showToast("请输入反馈内容");
			} else {
				String contacts = activity.contactsEdit.getText().toString();
				RequestFactory.getService(activity.getApplicationContext()).onFeedback(suggest, contacts);
				activity.showToast("正在提交，请稍后");
			}
			break;
		case R.id.news_suggest_add_qq_group:
			if (!AndroidUtil.openQqQrCodePage(activity)) {
				activity.showToast("安装最新版QQ后才能加群哦~");
			}
			break;
		}
	}
}
