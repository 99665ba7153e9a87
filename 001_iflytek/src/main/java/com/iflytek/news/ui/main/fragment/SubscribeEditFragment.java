/*
 * Manages the user's subscription grid, three per row, with a trailing add slot. subscribedItems
 * is the working list shared with SubscribeAdapter, ItemTouchCallback and DeleteClickListener,
 * which reorder and remove entries in place. snapshot holds the list's string form from the last
 * load. enterEditMode turns on editing, which the adapter and gesture listener read. A
 * BackPressRunnable event from the edit bus turns editing off and, when the list's string differs
 * from snapshot, passes the list to the presenter. Bus registration lasts from onCreate to
 * onDestroy.
 */
package com.iflytek.news.ui.main.fragment;

import android.support.v7.widget.helper.ItemTouchHelper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.iflytek.news.R;
import com.iflytek.news.business.subscribe.event.EventRequestSubscribes;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.ui.common.GridDividerDecoration;
import com.iflytek.news.ui.subscribes.SubscribePresenter;
import com.iflytek.news.ui.e.skin.SkinDecorationListener;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import com.iflytek.skin.manager.common.util.Logger;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class SubscribeEditFragment extends BasePlaceholderFragment {

	/**
	 * Read by SubscribeAdapter when binding and by ItemGestureListener before starting a drag.
	 */
	boolean editing = false;
	private boolean needsRefresh = false;

	private GridLayoutManager layoutManager;

	private SubscribePresenter subscribeManager;

	LinkedList<SubscribeItem> subscribedItems;
	private List<SubscribeItem> originalItems;
	/**
	 * String form of subscribedItems at the last load. "[]" matches an empty list's toString, so
	 * an untouched empty list reports no change.
	 */
	private String snapshot;

	RecyclerView recyclerView;

	/**
	 * Both helpers are built in field initializers, which receive this before the constructor body
	 * runs; they store only the reference.
	 */
	ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchCallback(this));
	RecyclerView.Adapter itemAdapter = new SubscribeAdapter(this);

	public SubscribeEditFragment() {
		this.editing = false;
		this.needsRefresh = false;
		this.subscribeManager = SubscribePresenter.getInstance();
		this.subscribedItems = new LinkedList<>();
		this.originalItems = new ArrayList<>();
		this.snapshot = "[]";
	}

	/**
	 * Enters edit mode: shows the delete icons and hides the add button.
	 */
	final void enterEditMode() {
		if (!editing) {
			editing = true;
			List<?> decorations = itemDecorations(recyclerView);
			for (int i = 0; i < decorations.size(); i++) {
				RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) decorations.get(i);
				if (decoration instanceof GridDividerDecoration) {
					((GridDividerDecoration) decoration).setIncludeLast(false);
				}
			}
			// Only attached children are updated here; views off screen are handled by clearing
			// the caches below.
			int count = recyclerView.getChildCount();
			for (int i = 0; i < count; i++) {
				View child = recyclerView.getChildAt(i);
				// Position getItemCount() - 1 is the trailing add slot (the count is the items plus one). It
				// is hidden in edit mode instead of showing a delete icon.
				if (recyclerView.getChildAdapterPosition(child) != itemAdapter.getItemCount() - 1) {
					child.findViewById(R.id.delete_icon).setVisibility(View.VISIBLE);
				} else {
					child.findViewById(R.id.subscribe_root).setVisibility(View.GONE);
				}
			}

			// Views dropped from the caches are created and bound again, so onBindViewHolder
			// applies the new editing state instead of reusing stale views.
			clearRecyclerViewCache(recyclerView);
		}
	}

	@Override
	public final void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<SubscribeItem> myItems = subscribeManager.getMySubscribes();

		if (myItems != null) {
			// A null list leaves both lists empty and the snapshot at "[]".
			originalItems.addAll(myItems);
			subscribedItems.addAll(myItems);
			snapshot = subscribedItems.toString();
		}

		// Paired with unregister2 in onDestroy. The edit bus brings BackPressRunnable.
		EventBuses.register2(this, BusChannel.SUBSCRIBE, BusChannel.EDIT_BUS);
	}

	/**
	 * RecyclerView keeps its decorations in a package-private field, read here by reflection.
	 */
	private static List<?> itemDecorations(RecyclerView recyclerView) {
		try {
			Field field = RecyclerView.class.getDeclaredField("mItemDecorations");
			field.setAccessible(true);
			return (List<?>) field.get(recyclerView);
		} catch (Exception e) {
			// Any reflection failure yields an empty list, so the caller's decoration loop does
			// nothing.
			return new ArrayList<Object>();
		}
	}

	private static void clearRecyclerViewCache(RecyclerView recyclerView) {
		Logger.log("SubscribeEditFragment", "refreshRecyclerView()| clear recycler view");

		try {
			Field recyclerField = RecyclerView.class.getDeclaredField("mRecycler");
			recyclerField.setAccessible(true);

			Class<?> recycleClass = Class.forName(RecyclerView.Recycler.class.getName());
			Method clearMethod = recycleClass.getDeclaredMethod("clear");
			clearMethod.setAccessible(true);
			// Recycler.clear drops the scrap and cached views, and the pool clear then discards
			// pooled ones. An exception before the pool clear skips it as well and is only logged.
			clearMethod.invoke(recyclerField.get(recyclerView));
			recyclerView.getRecycledViewPool().clear();
		} catch (Exception e) {
			Logger.log("SubscribeEditFragment", "refreshRecyclerView()| error happened", e);
		}
	}

	@Override
	public final void onContentInflated(View contentView) {
		recyclerView = (RecyclerView) contentView.findViewById(R.id.user_subscribe);
		// Three subscriptions a row.
		this.layoutManager = new GridLayoutManager(getContext(), 3);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(itemAdapter);
		touchHelper.attachToRecyclerView(recyclerView);

		// The handler is registered before SkinHelper applies the attribute that uses its name.
		SkinManagerImpl.getInstance().registerHandler("itemDecoration", new SkinDecorationListener());
		SkinHelper.create(recyclerView)
				.addAttr("itemDecoration", R.color.news_divider_color)
				.addAttr("clearRecyclerView", R.color.activity_bg_color)
				.apply(true);
	}

	@Override
	public final int getLayoutId() {
		return R.layout.news_subscribe_edit_layout2;
	}

	@Override
	public final void onEventMainThread(Object object) {
		if (object instanceof EventRequestSubscribes) {
			EventRequestSubscribes eventRequestSubscribes = (EventRequestSubscribes) object;
			// A failed request leaves the lists and the snapshot unchanged.
			if (eventRequestSubscribes.isSuccess()) {
				List<SubscribeItem> myItems = subscribeManager.getMySubscribes();
				if (myItems != null) {
					originalItems.clear();
					originalItems.addAll(myItems);
					subscribedItems.clear();
					subscribedItems.addAll(myItems);
					// Resetting snapshot means a freshly loaded order is not later reported as an
					// edit.
					snapshot = subscribedItems.toString();
					itemAdapter.notifyDataSetChanged();
				}

				// Once a network result has arrived, setUserVisibleHint stops calling
				// enterMainPage.
				if (eventRequestSubscribes.isNetResult()) {
					needsRefresh = true;
				}
			}
			return;
		}

		// Back presses that arrive while not editing are ignored here.
		if (object instanceof BackPressRunnable && editing) {
			if (editing) {
				editing = false;
				List<?> decorations = itemDecorations(recyclerView);
				int count = decorations.size();
				for (int i = 0; i < count; i++) {
					RecyclerView.ItemDecoration decoration = (RecyclerView.ItemDecoration) decorations.get(i);
					if (decoration instanceof GridDividerDecoration) {
						((GridDividerDecoration) decoration).setIncludeLast(true);
					}
				}
				count = recyclerView.getChildCount();
				for (int i = 0; i < count; i++) {
					View child = recyclerView.getChildAt(i);
					if (recyclerView.getChildAdapterPosition(child) != itemAdapter.getItemCount() - 1) {
						child.findViewById(R.id.delete_icon).setVisibility(View.GONE);
					} else {
						child.findViewById(R.id.subscribe_root).setVisibility(View.VISIBLE);
					}
				}

				clearRecyclerViewCache(recyclerView);
			}

			// A change counts only if it alters the list's string. For example, if three items
			// print as [a, b, c], removing b gives [a, c] and triggers the presenter call; an
			// equal string sends nothing.
			if (!subscribedItems.toString().equals(snapshot)) {
				subscribeManager.handleSubscribeEdited(subscribedItems);
			}
		}
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();

		EventBuses.unregister2(this, BusChannel.SUBSCRIBE, BusChannel.EDIT_BUS);
	}

	@Override
	public final void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// enterMainPage is called on every show until needsRefresh has been set.
		if (isVisibleToUser && !needsRefresh && subscribeManager != null) {
			subscribeManager.enterMainPage();
		}
	}
}
