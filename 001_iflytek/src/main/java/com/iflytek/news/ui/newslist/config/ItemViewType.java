/*
 * Nine constants, each paired with a lowercase string key passed to the constructor. The key is
 * private and has no getter, so only this enum's own code can read it.
 */
package com.iflytek.news.ui.newslist.config;

public enum ItemViewType {
    TITLE("title"), MEDAL_LIST_ENTRY("medal_list_entry"), SCHEDULE_ENTRY("schedule_entry"), MEDAL_LIST("medal_list"), ADD_CHANNEL(
            "add_channel"), OPERATION_MEDAL_LIST_ENTRY("op_medal_list_entry"), OPERATION_SCHEDULE_ENTRY(
            "op_schedule_entry"), OPERATION_VIDEO_ENTRY("op_video_entry"), OPERATION_MEDAL_LIST("op_medal_list");

    private String key;

    private ItemViewType(String key) {
        this.key = key;
    }
}
