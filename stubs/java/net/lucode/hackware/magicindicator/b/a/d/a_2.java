/*
 * Stand-in for the tab-indicator library's title view that the app builds its titles from
 * (shortened name), written from the app's calls: the plain title view b_2.
 */
package net.lucode.hackware.magicindicator.b.a.d;

import android.content.Context;

public class a_2 extends b_2 {
    public a_2(Context context) {
        super(context);
    }
}
