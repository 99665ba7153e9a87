/*
 * Handles a click on an ad. It opens actionUrl according to the action code: "1" the browser, "2"
 * an external URL, "8" the ads app with the ad's AdsParam, and any other code is only logged. It
 * then asks AdsInfoController to send the click notices. A null AdsInfo does nothing.
 */
package com.iflytek.news.business.ads;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.ads.model.AdsInfo;
import com.iflytek.news.business.ads.model.AdsParam;

public final class AdsActionHelper {
	
	public static void handleClick2(Context context,AdsInfo adsInfo) {
		NewsLog.debug("AdsActionHelper", "handleClick() adsInfo = " + adsInfo);
		if (adsInfo != null) {
			String action = adsInfo.getAction();
			String actionUrl = adsInfo.getActionUrl();
			AdsParam adsParam = adsInfo.getAdsParam();

			if ("1".equals(action)) {
				AndroidUtil.openBrowser(context, actionUrl);
				NewsLog.debug("AdsActionHelper", "onAdsClick() goto browser page");
			} else if ("2".equals(action)) {
				AndroidUtil.openExternalUrl(context, actionUrl);
			} else if ("8".equals(action)) {
				AndroidUtil.openAdsApp(context, actionUrl, adsParam);
			} else {
				NewsLog.debug("AdsActionHelper", "handleClick() DONNOT support action: "
						+ action);
			}

			// 处理广告点击消息
			if (!adsInfo.isShown()) {
				// isShown and markShown limit click notices to the first click on a given AdsInfo;
				// later clicks still open the URL.
				AdsInfoController.getInstance().handleClickAdsInfo2(adsInfo);
				adsInfo.markShown();
			} else {
				NewsLog.debug("AdsActionHelper", "handleClick() ads clicked do nothing");
			}

		}
	}
	 
}
