/*
 * Recycles ViewPager page views per view type. instantiateItem reuses a parked view of the
 * position's type or gets one from createItemView, binds it, adds it to the container and stores
 * it under the key getItemObject returns. destroyItem finds the view by that key, removes it, lets
 * destroyItemView release it and parks it for reuse. isViewFromObject, getCreatedView and
 * getUsingViews all read that key-to-view map.
 */
package com.iflytek.news.base.skin.customView;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * PagerAdapter whose page views are kept per view type when a page is destroyed and bound again
 * for the next page of that type. The object of a page is getItemObject(position).
 */
public abstract class RecyclablePageAdapter<VIEW extends View> extends PagerAdapter {
    /**
     * Parked views are queued by view type, taken from the front and returned at the back.
     */
    private final SparseArray<LinkedList<VIEW>> recycled = new SparseArray<LinkedList<VIEW>>();
    /**
     * Keyed by getItemObject, so pages alive at the same time need keys that differ by equals, or
     * a later page replaces an earlier page's view here.
     */
    private final Map<Object, VIEW> pages = new HashMap<Object, VIEW>();
    /**
     * Remembers each view's type so destroyItem files it in the right queue without asking
     * getItemViewType again; a missing entry falls back to type 0.
     */
    private final Map<VIEW, Integer> viewTypes = new HashMap<VIEW, Integer>();
    /**
     * Starts at -1 so the first setPrimaryItem, say at position 0, calls onItemPositionChange(-1,
     * 0).
     */
    private int currentPosition = -1;

    protected abstract VIEW createItemView(int viewType);

    protected abstract void destroyItemView(VIEW view);

    protected abstract void onBindView(VIEW view, int position, int viewType);

    protected abstract Object getItemObject(int position);

    protected void onItemPositionChange(int lastPosition, int position) {
    }

    protected int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        int viewType = getItemViewType(position);
        LinkedList<VIEW> cache = recycled.get(viewType);
        VIEW view = (cache == null || cache.isEmpty()) ? createItemView(viewType) : cache.removeFirst();
        viewTypes.put(view, viewType);
        onBindView(view, position, viewType);
        container.addView(view);
        Object item = getItemObject(position);
        pages.put(item, view);
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        VIEW view = pages.remove(object);
        if (view == null) {
            return;
        }
        container.removeView(view);
        destroyItemView(view);
        Integer viewType = viewTypes.remove(view);
        int type = viewType == null ? 0 : viewType;
        LinkedList<VIEW> cache = recycled.get(type);
        if (cache == null) {
            cache = new LinkedList<VIEW>();
            recycled.put(type, cache);
        }
        cache.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return pages.get(object) == view;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        if (position != currentPosition) {
            int lastPosition = currentPosition;
            currentPosition = position;
            onItemPositionChange(lastPosition, position);
        }
    }

    /** The page view shown for a position, or null when that page is not instantiated. */
    protected final VIEW getCreatedView(int position) {
        // Checks the range before calling getItemObject: with a getCount() of 5, position 5
        // returns null without asking for an item.
        return position < 0 || position >= getCount() ? null : pages.get(getItemObject(position));
    }

    /** The page views instantiated now. */
    protected final View[] getUsingViews() {
        return pages.values().toArray(new View[pages.size()]);
    }
}
