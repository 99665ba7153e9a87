/*
 * Keeps an ordered in-memory list that callers grow at the head, the tail or a given index,
 * shrink, read by position or search with a Filter. Every call that changes the list stamps
 * lastModified with the current time. Reads return null instead of throwing for positions outside
 * the list.
 */
package com.iflytek.news.business.cache;

import com.iflytek.news.base.util.IflyHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListCache<DATA> implements Store<DATA> {
	protected ArrayList<DATA> items = new ArrayList<DATA>();
	protected long lastModified = System.currentTimeMillis();

	public final boolean insert(final int pos, final DATA... values) {
		final List<DATA> newValues = IflyHelper.asList(values);
		// Valid positions run from 0 to size inclusive: with three items, 3 appends at the end and
		// 4 is rejected unchanged.
		if (pos < 0 || pos > items.size()) {
			// There is no such insert position
			return false;
		}
		items.addAll(pos, newValues);
		lastModified = System.currentTimeMillis();
		return true;

	}

	/**
	 * 把数据添加到列表的头部
	 */
	public final boolean addAllFirst(final Collection<DATA> newData) {
		if (newData == null || newData.size() <= 0) {
			return false;
		}
		items.addAll(0, newData);
		lastModified = System.currentTimeMillis();
		return true;
	}

	public final boolean append(final Collection<DATA> newData) {
		if (newData == null || newData.size() <= 0) {
			return false;
		}
		items.addAll(newData);
		lastModified = System.currentTimeMillis();
		return true;
	}

	public final boolean remove(final DATA item) {
		// ArrayList.remove drops only the first equal element, and lastModified moves only when
		// something was removed.
		final boolean res = items.remove(item);
		if (res) {
			lastModified = System.currentTimeMillis();
		}
		return res;
	}

	public final boolean clear() {
		items.clear();
		lastModified = System.currentTimeMillis();
		return true;
	}

	public final DATA get(final int pos) {
		return (pos < 0 || items.size() <= pos) ? null : items.get(pos);
	}

	/**
	 * Take the snapshot contents of cache.
	 */
	public final List<DATA> snapshot() {
		// The copy is shallow, so later cache changes don't alter it, but the elements are shared.
		final ArrayList<DATA> snap = (ArrayList<DATA>) items.clone();
		return snap;
	}

	/**
	 * 查找某项
	 */
	public final <QUERY> DATA find(final Filter<DATA, QUERY> filter) {
		int found = -1;
		final ArrayList<DATA> snap = (ArrayList<DATA>) items.clone();
		for (int i = 0; i < snap.size(); i++) {
			if (filter.matches(snap.get(i))) {
				found = i;
				break;
			}
		}

		// The index found in the copy is read back from the live list, so null results when
		// nothing matched or the list has since shrunk below it.
		return (found < 0 || items.size() <= found) ? null : items.get(found);
	}

	public final int size() {
		return items.size();
	}

	public final boolean isEmpty() {
		return items.size() == 0;
	}
}
