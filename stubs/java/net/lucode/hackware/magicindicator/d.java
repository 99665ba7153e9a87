/*
 * Stand-in for the tab-indicator library's UI helper (shortened name d), written from the app's
 * calls: a(context, dp) converts dp to pixels.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;

public final class d {
    private d() {
    }

    public static int a(Context context, double dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5);
    }
}
