/*
 * Abstract lazy-fragment base whose content view is always the shared placeholder layout, since
 * createContentView is final, and whose event-bus registration follows the lifecycle. onCreate
 * registers on the channels returned by getEventChannels, and onDestroy unregisters the same ids.
 * Subclasses receive events through onEventMainThread.
 */
package com.iflytek.news.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.news.R;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

/**
 * 占位符的 Fragment 基类，创建时注册事件通道，销毁时注销
 */
public abstract class BasePlaceholderFragment extends LazyFragment {
    
    /**
     * Saved so that onDestroy unregisters exactly the ids registered in onCreate, without calling
     * getEventChannels again.
     */
    private int[] eventIds;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        eventIds = getEventChannels();
        if (null != eventIds) {
            EventBuses.register2(this, eventIds);
        }
    }

    @Override
    public final View createContentView(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.news_base_fragment_placeholder_layout, container, false);
    }

    /**
     * Defaults to the DEFAULT channel alone; a subclass that returns null gets no registration and
     * no unregistration.
     */
    protected int[] getEventChannels() {
        return new int[]{BusChannel.DEFAULT};
    }

    public void onEventMainThread(Object objEvent) {
        // DO NOTHING
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (eventIds != null) {
            EventBuses.unregister2(this, eventIds);
        }
    }

}
