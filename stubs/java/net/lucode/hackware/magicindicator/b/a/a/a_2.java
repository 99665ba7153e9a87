/*
 * Stand-in for the tab-indicator library's navigator adapter (shortened name), written from the
 * app's calls: a() the number of titles, a(context, index) the title view at index, a(context)
 * the indicator drawn under the selected title.
 */
package net.lucode.hackware.magicindicator.b.a.a;

import android.content.Context;

public abstract class a_2 {
    public abstract int a();

    public abstract d a(Context context, int index);

    public abstract c a(Context context);
}
