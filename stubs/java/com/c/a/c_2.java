/*
 * Stand-in for the sticky-header list library's header adapter (shortened name com.c.a.c_2),
 * written from the app's city list: d(position) is the section id of a row (rows of one section
 * share it), a(parent) makes a header view holder, b(holder, position) binds the header of the
 * row's section.
 */
package com.c.a;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public interface c_2<VH extends RecyclerView.ViewHolder> {
    long d(int position);

    VH a(ViewGroup parent);

    void b(VH holder, int position);
}
