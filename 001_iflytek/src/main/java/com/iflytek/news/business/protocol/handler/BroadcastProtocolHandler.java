/*
 * Starts speech playback of one document when the protocol entry is an in-app one. handleInside
 * reads the document id and records a statistics event for the detail page. It then opens
 * BroadcastActivity with the document and a control action chosen from location. handleOutside
 * always declines, so outside entries return false.
 */
package com.iflytek.news.business.protocol.handler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.iflytek.news.R;
import com.iflytek.news.base.activitymonitor.RecordOwner;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.protocol.ProtocolData;
import com.iflytek.news.business.protocol.ProtocolHandler;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.NewsType;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;

import java.util.Map;

/**
 * 播报协议处理
 */
public final class BroadcastProtocolHandler extends ProtocolHandler {

    public BroadcastProtocolHandler(ProtocolData data) {
        super(data);
    }

    @Override
    protected final boolean handleOutside(String entry, String location, Map<String, String> params) {
        return false;
    }

    @Override
    protected final String getLogTag() {
        return null;
    }

    @Override
    protected final boolean handleInside(String entry, String location, Map<String, String> params) {
        // Without a docId nothing is started and handle returns false.
        String docId = params.get("docId");
        if (TextUtils.isEmpty(docId)) {
            return false;
        }

        // 添加播报统计事件
        if (entry.equals("detailweb")) {
            DefaultUmengEventHelper.recordEvent("event_detail_play_tts");
        }

        // 播报
        BroadcastData broadcastData = new BroadcastData();
        broadcastData.setDataId(docId);

        Context appContext = getContext();
        Intent intent = new Intent(appContext, BroadcastActivity.class);
        // NEW_TASK is needed because the intent starts from the application context rather than an
        // activity. CLEAR_TOP clears any activities stacked above an existing BroadcastActivity in
        // the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ControlAction controlAction;
        // "newslist" maps to the list button action; "newsdetail" and every other location map to
        // the detail button action.
        if (location.equals("newslist")) {
            controlAction = ControlAction.CLICK_NEWS_LIST_BTN;
        } else if (location.equals("newsdetail")) {
            controlAction = ControlAction.CLICK_NEWS_DETAIL_BTN;
        } else {
            controlAction = ControlAction.CLICK_NEWS_DETAIL_BTN;
        }
        intent.putExtra("extra_BROADCAST_ENTRY", controlAction.toString());
        intent.putExtra("extra_BROADCAST_TYPE", NewsType.news_detail.toString());
        intent.putExtra("extra_BROADCAST_DATA", broadcastData);
        AndroidUtil.startActivitySafely(appContext, intent);
        // The transition animation is applied to the activity that RecordOwner reports on top, and
        // is skipped when there is none.
        Activity topActivity = RecordOwner.getInstance().getTopActivity();
        if (topActivity != null) {
            topActivity.overridePendingTransition(R.anim.news_slide_up, R.anim.news_slide_left_fade_out);
        }

        return true;
    }
}
