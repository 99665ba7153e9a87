/*
 * Opens the home screen or one channel for outside protocol entries. handleOutside first records
 * an entry-show statistic with no document id, then branches on location. "newschannel" needs a
 * channel parameter and sends ENTER_CHANNEL, while "newslist" launches Home. handleInside always
 * declines.
 */
package com.iflytek.news.business.protocol.handler;

import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.protocol.ProtocolData;
import com.iflytek.news.business.protocol.ProtocolHandler;
import com.iflytek.news.business.umeng.helper.EntryUmengHelper;
import com.iflytek.news.ui.main.Home;

import java.util.HashMap;
import java.util.Map;

/**
 * 打开首页交互处理器
 */
public final class EnterHomeProtocolHandler extends ProtocolHandler {

    public EnterHomeProtocolHandler(ProtocolData data) {
        super(data);
    }

    @Override
    protected final boolean handleInside(String entry, String location, Map<String, String> params) {
        return false;
    }

    @Override
    protected final String getLogTag() {
        return "Protocol_EnterHomeHandler";
    }

    @Override
    protected final boolean handleOutside(String entry, String location, Map<String, String> params) {
        Map<String, String> infoMap = new HashMap<String, String>();
        if (params.containsKey("imever")) {
            infoMap.put("imever", params.get("imever"));
        }
        if (params.containsKey("imedf")) {
            infoMap.put("imedf", params.get("imedf"));
        }
        // The statistic is logged even when the location is unsupported or the channel is missing
        // and false is returned.
        EntryUmengHelper.recordEntryShow(null, "openhome", entry, infoMap);
        boolean flag;
        if (location.equals("newschannel")) {
            String channelId = params.get("channel");
            // For example, "location=newschannel&channel=12" starts ENTER_CHANNEL with channel_id
            // "12"; without a channel, nothing starts.
            if (!TextUtils.isEmpty(channelId)) {
                flag = true;
                Intent intent = new Intent("com.iflytek.news.ENTER_CHANNEL");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                intent.putExtra("channel_id", channelId);
                AndroidUtil.startActivitySafely(getContext(), intent);
            } else {
                flag = false;
            }
        } else if (location.equals("newslist")) {
            AndroidUtil.launchActivityNewTask(getContext(), Home.class);
            flag = true;
        } else {
            flag = false;
        }
        return flag;
    }

}
