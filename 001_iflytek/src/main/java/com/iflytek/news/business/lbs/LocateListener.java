/*
 * Callback a locate task uses to report a result or error code.
 */
package com.iflytek.news.business.lbs;

import com.iflytek.news.business.lbs.model.LbsResult;

interface LocateListener {

	void onResult(LbsResult result);

	void onError(String error);
}
