/*
 * Records channel red-dot analytics through DefaultUmengEventHelper. A show event is sent at most
 * once per channel id, tracked in redDotRecorded. A click event is sent on every call with a
 * non-empty id.
 */
package com.iflytek.news.business.umeng.helper;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;

import java.util.HashMap;
import java.util.Map;

public final class ChannelUmengHelper {

    /**
     * Holds the ids whose show event has been sent. Nothing here removes entries, so each id
     * reports one show for as long as the map lives.
     */
    private static Map<String, Boolean> redDotRecorded = new HashMap<String, Boolean>();

    /**
     * 频道红点展示异常处理，避免多算
     */
    public static void recordChannelRedDotShow(String channelId) {
        // The lookup runs before the null check. HashMap accepts a null key and returns null for
        // it.
        Boolean isRecord = redDotRecorded.get(channelId);
        final String tag = "ChannelUmengHelper";
        NewsLog.debug(tag, "recordChannelRedDotShow()| channelId= " + channelId);
        // Only null is rejected here. Unlike the click method, an empty id passes and can be
        // recorded once.
        if (channelId == null) {
            return;
        } else if (isRecord != null && isRecord) {
            NewsLog.debug(tag, "recordChannelRedDotShow()| this channel has recorded red dot " + channelId);
        } else {
            redDotRecorded.put(channelId, true);
            HashMap<String, String> extra = new HashMap<String, String>();
            extra.put("channel_id", channelId);
            DefaultUmengEventHelper.recordEventWithParams("channel_reddot_show", extra);
        }
    }


    public static void recordChannelRedDotClick(String channelId) {
        final String tag = "ChannelUmengHelper";
        NewsLog.debug(tag, "recordChannelRedDotClick()| channelId= " + channelId);
        // Clicks are not deduplicated, so repeated clicks on one channel each produce an event.
        if (!TextUtils.isEmpty(channelId)) {
            HashMap<String, String> extra = new HashMap<String, String>();
            extra.put("channel_id", channelId);
            DefaultUmengEventHelper.recordEventWithParams("channel_reddot_click", extra);
        }
    }

}
