// Stand-in for the maker's view library hook that the news list calls on each item view after the
// skin is applied (com.iflytek.lib.view.ViewHandler). The library isn't served anywhere; this
// stand-in takes the view and leaves it as it is.
package com.iflytek.lib.view;

import android.view.View;

public final class ViewHandler {
    private static final ViewHandler INSTANCE = new ViewHandler();

    public static ViewHandler getInstance() {
        return INSTANCE;
    }

    public void handle(View view) {
    }
}
