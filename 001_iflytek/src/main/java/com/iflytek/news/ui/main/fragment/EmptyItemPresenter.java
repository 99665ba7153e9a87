/*
 * Event parameter object that carries no data: the public constructor ends in super(null, null)
 * through the private one.
 */
package com.iflytek.news.ui.main.fragment;

import com.iflytek.news.business.event.EventBaseParam;

public class EmptyItemPresenter extends EventBaseParam {
    public EmptyItemPresenter() {
        this((byte) 0);
    }

    private EmptyItemPresenter(byte dummy) {
        super(null, null);
    }
}
