/*
 * Unit tests of DragAdapter's list edits. An anonymous subclass allows every position to be
 * dragged and returns no views, so only the item order from getItems is checked.
 */
package com.iflytek.news.ui.channel.gridview;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.LinkedList;

/** The channel editor's drag grid: reorder edges and inserting a recommended channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DragAdapterTest {

    private static DragAdapter<String> adapter(String... items) {
        // The items are copied into a LinkedList because Arrays.asList alone cannot grow or
        // shrink, and the adapter inserts and removes items.
        return new DragAdapter<String>(new LinkedList<String>(Arrays.asList(items))) {
            @Override
            protected boolean canDrag(int position) {
                return true;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return null;
            }
        };
    }

    @Test
    public void dragOntoItselfKeepsOrderAndFirstLastSwapEnds() {
        DragAdapter<String> grid = adapter("A", "B", "C", "D");
        // Moving an item onto its own position changes nothing.
        grid.moveItem(2, 2);
        assertEquals(Arrays.asList("A", "B", "C", "D"), grid.getItems());

        // A leaves index 0 and the others shift left, giving B, C, D, A; moveItem(3, 0) undoes
        // this.
        grid.moveItem(0, 3);
        assertEquals(Arrays.asList("B", "C", "D", "A"), grid.getItems());
        grid.moveItem(3, 0);
        assertEquals(Arrays.asList("A", "B", "C", "D"), grid.getItems());
    }

    @Test
    public void insertGoesToPositionThreeOrAppendsOnShortList() {
        DragAdapter<String> grid = adapter("A", "B", "C", "D");
        // Inserted at index 3 in a four-item list: A, B, C, X, D. In a one-item list, index 3 is
        // past the end, so X is appended.
        grid.insertItem("X", 3);
        assertEquals(Arrays.asList("A", "B", "C", "X", "D"), grid.getItems());

        DragAdapter<String> shortGrid = adapter("A");
        shortGrid.insertItem("X", 3);
        assertEquals(Arrays.asList("A", "X"), shortGrid.getItems());

        // Marks X, now at index 3, as the dragged item; removeDragItem deletes it and restores A,
        // B, C, D.
        grid.setDragPosition(3);
        grid.removeDragItem();
        assertEquals(Arrays.asList("A", "B", "C", "D"), grid.getItems());
    }
}
