/*
 * Stand-in for the tab-indicator library's title view interface (shortened name), written from
 * the app's calls: the navigator marks the title selected (a) or not (b).
 */
package net.lucode.hackware.magicindicator.b.a.a;

public interface d {
    void a(int index, int count);

    void b(int index, int count);
}
