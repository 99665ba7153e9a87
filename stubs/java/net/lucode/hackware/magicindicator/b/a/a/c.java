/*
 * Stand-in for the tab-indicator library's indicator interface (shortened name), written from the
 * app's calls: the navigator tells it the title views and where the pager is (position plus the
 * fraction scrolled towards the next one).
 */
package net.lucode.hackware.magicindicator.b.a.a;

import android.view.View;

import java.util.List;

public interface c {
    void a(List<View> titles, int position, float offset);
}
