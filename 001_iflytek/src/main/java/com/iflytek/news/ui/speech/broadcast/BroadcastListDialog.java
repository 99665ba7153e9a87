/*
 * Full-width dialog listing the items of the current broadcast type, scrolled to the item now
 * playing. While attached it listens on the broadcast bus. A prepare event redraws the rows so the
 * selection follows the new item. A dataupdate event reloads the list from BroadcastController and
 * ends the load-more state. Tapping a row plays that item, pulling up (short news only) requests
 * more items through LoadMoreListener, and the close button dismisses the dialog.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.ui.dialog.base.ButtonDialog;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.List;

public final class BroadcastListDialog extends ButtonDialog {
    /**
     * Package-visible so the adapter, click listener and load-more flow share one list; it is
     * replaced on dataupdate and is null when no manager exists.
     */
    List<BroadcastData> items;
    CommonListView listView;
    private BaseAdapter adapter;

    public BroadcastListDialog(Context context) {
        super(context);
        // Snapshot taken at construction and refreshed only by a dataupdate event.
        this.items = BroadcastController.getInstance().getItemList(context);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        if (this.items != null) {
            for (int i = 0; i < this.items.size(); i++) {
                // Finds the current item by identity. The scroll is posted, so it runs later on
                // the UI thread rather than inside the constructor.
                if (this.items.get(i) == BroadcastController.getInstance().getCurrentItem()) {
                    this.listView.post(new ScrollToSelectionTask(this, i));
                    break;
                }
            }
        }
    }

    @Override
    protected final View createBodyView(Context context) {
        View layout =
                LayoutInflater.from(context).inflate(R.layout.news_broadcast_list_dialog_layout, null);
        SkinManagerImpl.getInstance().applySkin(layout, true);
        return layout;
    }

    @Override
    public final void onAttachedToWindow() {
        // Registration is tied to the window, so the dialog gets events only while shown; the
        // detach callback undoes it.
        EventBuses.register2(this, BusChannel.broadcast);
    }

    @Override
    public final void onDetachedFromWindow() {
        EventBuses.unregister2(this, BusChannel.broadcast);
    }

    /**
     * Only SpeakEvents are acted on; other event types are ignored.
     */
    public final void onEventMainThread(EventBaseParam action) {
        if (action instanceof SpeakEvent) {
            PlayEvent synthesizeAction = ((SpeakEvent) action).getEvent();
            switch (synthesizeAction) {
                case prepare:
                    // A new item is being prepared, so the rows are redrawn to move the selected
                    // state; adapter stays null until the body view has been added.
                    if (this.adapter != null) {
                        this.adapter.notifyDataSetChanged();
                    }
                    break;
                case dataupdate:
                    // Re-reads the list, because the adapter reads items from this field, then
                    // stops the load-more indicator started by the pull-up.
                    this.items = BroadcastController.getInstance().getItemList(getContext());
                    if (NewsLog.isEnabled()) {
                        NewsLog.debug("BroadcastListDialog",
                                "onEventMainThread() data coming, size = "
                                        + (this.items != null ? this.items.size() : 0));
                    }
                    this.adapter.notifyDataSetChanged();
                    this.listView.stopLoadMore2();
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    protected final void onBodyViewAdded(View bodyView) {
        // Sets the list up for plain scrolling: no swipe, no pull-to-refresh and no more-footer;
        // pull-up loading stays on only for short news.
        this.listView = (CommonListView) bodyView.findViewById(R.id.list_view);
        this.listView.disableSwipeGesture();
        this.listView.setRefreshEnabled(false);
        this.listView.disableFooterWithMore();
        if (!BroadcastController.getInstance().isShortNews()) {
            this.listView.setPullLoadEnabled(false);
        }
        // Clicks play the tapped item; load-more calls BroadcastController.autoUpdate, and the new
        // list is picked up by the dataupdate case above.
        this.listView.getListView().setOnItemClickListener(new NewsItemClickListener(this));
        this.listView.setLoadMoreListener(new LoadMoreListener(this));
        // The adapter is created here, after listView exists, and reads items back from this
        // dialog.
        this.adapter = new BroadcastListAdapter(this);
        this.listView.setAdapter(this.adapter);
        bodyView.findViewById(R.id.close_btn).setOnClickListener(new DismissClickListener(this));
    }

    @Override
    protected final boolean isFullWidth() {
        return true;
    }

    @Override
    protected final int getGravity() {
        return 80;
    }

    @Override
    public final String getLogTag() {
        return "BroadcastListDialog";
    }
}
