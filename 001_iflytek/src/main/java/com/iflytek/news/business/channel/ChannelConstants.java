/*
 * Builds, once at class load, the fixed recommend and local channels and the default channel list
 * in display order, with the recommend channel first and the local channel third.
 * ChannelListDataManager.reset falls back to this list when nothing is stored, and ChannelUtils
 * looks for the recommend channel's id.
 */
package com.iflytek.news.business.channel;

import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * <strong>Description : </strong>一些频道常量<br>
 */
public final class ChannelConstants {

    public static final NewsChannel recommendChannel;
    public static final NewsChannel localChannel;
    /** 按照既定的频道显示顺序加入默认频道 */
    public static final List<NewsChannel> defaultChannels;

    static {
        recommendChannel = new NewsChannel("1000001", "推荐", (byte) 0);
        localChannel = new NewsChannel("1000007", "本地");
        {
            final List<NewsChannel> defaultChannelList = new ArrayList<NewsChannel>();
            defaultChannelList.add(recommendChannel);
            defaultChannelList.add(new NewsChannel("1000017", "热点"));
            // The type is set on the same object exposed as localChannel, so the list entry and
            // the constant carry the same local type.
            localChannel.setType("local"); // 设置本地频道的类型
            defaultChannelList.add(localChannel);
            defaultChannelList.add(new NewsChannel("1000004", "社会"));
            defaultChannelList.add(new NewsChannel("1000002", "娱乐"));
            defaultChannelList.add(new NewsChannel("1000008", "科技"));
            defaultChannelList.add(new NewsChannel("1000003", "体育"));
            defaultChannelList.add(new NewsChannel("1000006", "财经"));
            defaultChannelList.add(new NewsChannel("1000009", "汽车"));
            defaultChannelList.add(new NewsChannel("1000005", "军事"));
            defaultChannelList.add(new NewsChannel("1000011", "搞笑"));
            defaultChannelList.add(new NewsChannel("1000021", "段子"));
            defaultChannelList.add(new NewsChannel("1000023", "趣图"));
            defaultChannelList.add(new NewsChannel("1000019", "健康"));
            defaultChannelList.add(new NewsChannel("1000010", "时尚"));

            // The published list is a plain ArrayList; ChannelCache copies its elements rather
            // than keeping the list, but the NewsChannel objects are shared with the cache.
            defaultChannels = defaultChannelList;
        }
    }
}
