/*
 * Stand-in for the tab-indicator library's badge rule (shortened name), written from the app's
 * calls: the anchor a badge is placed at.
 */
package net.lucode.hackware.magicindicator.b.a.d.a;

public class c {
    final a_2 anchor;

    public c(a_2 anchor) {
        this.anchor = anchor;
    }
}
