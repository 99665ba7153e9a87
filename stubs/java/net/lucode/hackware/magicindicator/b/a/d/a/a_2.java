/*
 * Stand-in for the tab-indicator library's badge anchors (shortened names), written from the
 * app's calls: g is the right edge of the title's text, f its top edge.
 */
package net.lucode.hackware.magicindicator.b.a.d.a;

public enum a_2 {
    f, g
}
