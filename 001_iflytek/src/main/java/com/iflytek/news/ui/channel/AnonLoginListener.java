/*
 * Passes the result of an anonymous login on to the channel presenter. Only a non-null result with
 * a non-empty uid triggers the presenter's main-page entry; any other result is just logged.
 */
package com.iflytek.news.ui.channel;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.operation.adapter.LoginCallback;
import com.iflytek.news.business.operation.info.AnonLoginInfo;

final class AnonLoginListener implements LoginCallback {
	final ChannelListPresenter presenter;

	AnonLoginListener(ChannelListPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onLoginResult(AnonLoginInfo result) {
		NewsLog.debug("ChannelListPresenter", "onAnonlogin");
		if (result != null) {
			NewsLog.debug("ChannelListPresenter", "onAnonlogin info = " + result.toString());

			// TextUtils.isEmpty is true for both null and "", so either kind of uid counts as a
			// failed login.
			boolean isSuccess = !TextUtils.isEmpty(result.getUid());

			if (isSuccess) {
				this.presenter.enterMainPage2();
			}
		}
	}
}
