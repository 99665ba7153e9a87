/*
 * Screen for editing the user's channel list: userGrid shows the chosen channels and recommendGrid
 * the rest, both backed by lists filled from ChannelListPresenter. A move between grids runs in
 * steps across helper classes. onItemClick snapshots the tapped cell, hides it, inserts the
 * channel in the target adapter and registers a pre-draw listener on the target grid. That
 * listener animates the snapshot to the new cell, and the end listener removes the channel from
 * the source adapter and then drops the snapshot. The dragging flag blocks further taps until that
 * chain completes.
 */
package com.iflytek.news.ui.channel;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.business.channel.event.ChannelChangeEvent;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.ui.channel.gridview.ChannelListAdapter;
import com.iflytek.news.ui.channel.gridview.DragAdapter;
import com.iflytek.news.ui.channel.gridview.DragGrid;
import com.iflytek.news.ui.channel.gridview.OtherGridView;
import com.iflytek.news.ui.common.BaseActivity;

import java.util.LinkedList;
import java.util.List;

public class ChannelEditActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private final static String TAG = "ChannelEditActivity";
    @Override
    protected boolean isSupportSlideFinish() {
        return false;
    }

    /**
     * 我的频道的类型
     */
    private LinkedList<NewsChannel> userChannels = new LinkedList<NewsChannel>();

    /**
     * 频道管理中的频道类型
     */
    private LinkedList<NewsChannel> otherChannels = new LinkedList<NewsChannel>();

    //我的频道（可编辑）
    DragGrid userGrid;
    //频道管理（不可编辑）
    OtherGridView recommendGrid;

    /**
     * 用于标识动画效果显示过程中的移动布局
     */
    View lastMovedView;

    /**
     * The adapters wrap the two list objects themselves, so loadChannelData refills those lists in
     * place and only needs to notify the adapters.
     */
    EditableChannelAdapter userAdapter = new EditableChannelAdapter(userChannels);
    ChannelAdapter otherAdapter = new ChannelAdapter(otherChannels);

    private ImageButton closeButton;

    Button editOrDoneButton;

    TextView hintView;

    ScrollView scrollView;

    /**
     * The channel reported back on finish: taken from the intent, then replaced when the user taps
     * a channel outside edit mode.
     */
    private String channelId;

    /**
     * 是否在删除状态
     */
    boolean editMode;

    /**
     * 是否正在拖拽
     */
    boolean dragging;

    private ChannelListPresenter channelManager = ChannelListPresenter.getInstance();

    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    protected int[] getEventModules() {
        // Subscribes only to the channel bus, so ChannelChangeEvent is the only event this screen
        // expects.
        return new int[]{BusChannel.CHANNEL};
    }

    @Override
    public void onEventMainThread(EventBaseParam eventBaseParam) {
        if (eventBaseParam instanceof ChannelChangeEvent) {
            if (eventBaseParam.isSuccess()) {
                if(NewsLog.isEnabled()) {
                    NewsLog.debug(TAG, "channel data coming");
                }
                //只有当用户没有修改频道信息时才刷新界面，已做修改用户自己享受本地修改效果
                if (!userAdapter.hasDataChanged()) {
                    if(NewsLog.isEnabled()) {
                        NewsLog.debug(TAG, "receive channel data");
                    }
                    // Rebuilds both lists from the presenter and replaces the current grid
                    // contents.
                    loadChannelData();
                } else {
                    if(NewsLog.isEnabled()) {
                        NewsLog.debug(TAG, "user channel changed, ignore");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_channel_edit_layout);
        getPageTitle().setVisibility(View.GONE);
        // 获取从上一个页面传过来的值
        String currentChannelId = getIntent().getStringExtra("channelId");
        // Uses super.finish() rather than this class's finish, so no edit result is handed to the
        // presenter without a channel id.
        if (null == currentChannelId) {
            if(NewsLog.isEnabled()) {
                NewsLog.debug(TAG, "current channel id cannot be null");
            }
            super.finish();
            return;
        }
        channelId = currentChannelId;
        // Fills the lists before the grids get their adapters, so the first layout already shows
        // the data.
        loadChannelData();

        channelManager.enterChannelEditPage2();

        userGrid = (DragGrid) findViewById(R.id.user_channel);
        recommendGrid = (OtherGridView) findViewById(R.id.recommend_channel);
        closeButton = (ImageButton) findViewById(R.id.close_btn);
        editOrDoneButton = (Button) findViewById(R.id.edit_or_done_btn);
        hintView = (TextView) findViewById(R.id.user_channel_hint);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);

        //点击事件绑定
        userGrid.setOnItemClickListener(this);
        recommendGrid.setOnItemClickListener(this);

        userAdapter.setSelectedChannelId(channelId);
        userGrid.setAdapter(userAdapter);
        recommendGrid.setAdapter(otherAdapter);
        //事件绑定
        closeButton.setOnClickListener(this);
        editOrDoneButton.setOnClickListener(this);


        userAdapter.setStateListener(new ChannelEditModeListener(this));

        scrollView.getViewTreeObserver().addOnPreDrawListener(new ScrollToTopOnPreDraw(this));
    }

    /**
     * 加载频道的数据
     */
    private void loadChannelData() {
        // A null list from the presenter leaves the matching grid empty rather than failing.
        userChannels.clear();
        List<NewsChannel> customedChannelTypes = channelManager.getCustomedChannels2();
        if (null != customedChannelTypes) {
            userChannels.addAll(customedChannelTypes);
        }
        otherChannels.clear();
        List<NewsChannel> recommendChannelTypes = channelManager.getRecommendChannels2();
        if (null != recommendChannelTypes) {
            otherChannels.addAll(recommendChannelTypes);
        }
        userAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    @Override
    public void finish() {
        // Pending moves are committed and the result reported on every finish, whether from the
        // close button or a channel tap.
        super.finish();
        // A finish during a move leaves the channel already inserted in the target adapter but not
        // yet removed from the source; removing it here keeps it from being reported in both
        // lists. Errors are only logged, so the report below still runs.
        try {
            if (userAdapter.getDragPosition() != AdapterView.INVALID_POSITION) {
                userAdapter.removeDragItemSilently();
            }
            if (otherAdapter.getSelectedPosition() != AdapterView.INVALID_POSITION) {
                otherAdapter.removeSelectedItemSilently();
            }
        } catch (Exception e) {
            if(NewsLog.isEnabled()) {
                NewsLog.error(TAG, "", e);
            }
        }


        LinkedList<NewsChannel> selectChannels = userAdapter.getItems();
        if(NewsLog.isEnabled()) {
            NewsLog.debug(TAG, "user select channels: " + selectChannels);
        }
        LinkedList<NewsChannel> noSelectChannels = otherAdapter.getItems();
        if(NewsLog.isEnabled()) {
            NewsLog.debug(TAG, "user not select channels: " + noSelectChannels);
        }

        // Passes the current channel id with both final lists; after a tap outside edit mode this
        // is the tapped channel.
        channelManager.handleChannelEdited2(channelId, selectChannels, noSelectChannels);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_btn: {
                finish();
                break;
            }
            case R.id.edit_or_done_btn: {
                // Asks the adapter for the opposite of the current editMode.
                if (editMode) {
                    userAdapter.setEditMode(false);
                } else {
                    userAdapter.setEditMode(true);
                }
            }
            default:
                break;
        }
    }

    /**
     * 将view的绘制缓存截成图片，用于移动动画。
     *
     * @param v       拖拽选中的view
     *
     * @return 拖拽效果的ImageView
     */
    private ImageView createSnapshot(View v) {
        // Drops any stale cache and builds a fresh one, then takes a bitmap from it with
        // createBitmap before turning the cache off again. The ImageView is only added to the
        // window later by a pre-draw listener.
        long startInflateTime = System.currentTimeMillis();

        v.destroyDrawingCache();
        v.setDrawingCacheEnabled(true);
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        ImageView iv = new ImageView(this);
        iv.setImageBitmap(bitmap);
        if(NewsLog.isEnabled()) {
            NewsLog.debug(TAG, "getView() time usage = "
                    + (System.currentTimeMillis() - startInflateTime));
        }
        return iv;
    }

    /**
     * @param parent   The AbsListView where the click happened
     * @param view     The view within the AbsListView that was clicked (this
     *                 will be a view provided by the adapter)
     * @param position The position of the view in the adapter.
     * @param id       The row id of the item that was clicked.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // While a move animates, every tap on either grid is ignored, so only one move runs at a
        // time.
        if (dragging) {
            return;
        }
        switch (parent.getId()) {
            case R.id.user_channel: {
                if (editMode) {
                    //已经处于删除状态
                    if (userAdapter.canDrag(position)) {
                        // Only positions that canDrag accepts start a move; any other tap in edit
                        // mode does nothing.
                        dragging = true;
                        // The icons are swapped before the snapshot is taken, so the moving image
                        // already shows the add icon it will have in the recommend grid.
                        view.findViewById(R.id.delete_icon).setVisibility(View.INVISIBLE);
                        view.findViewById(R.id.add_icon).setVisibility(View.VISIBLE);
                        final ImageView moveImageView = createSnapshot(view);
                        final int[] startLocation = new int[2];
                        view.getLocationInWindow(startLocation);
                        // The source cell is hidden while the snapshot stands in for it; the
                        // source item itself is removed only when the animation ends.
                        view.setVisibility(View.INVISIBLE);
                        NewsChannel currentChannel = (NewsChannel) ((DragAdapter) parent.getAdapter()).getItem(position);//获取点击的频道内容
                        // Re-enabled by the animation end listener.
                        otherAdapter.setEnabled(false);
                        // Inserted at the front now, so the recommend grid lays out the new cell
                        // and UserChannelPreDrawListener can read its position as the animation
                        // target.
                        otherAdapter.addFirst(currentChannel);
                        // Recorded so the end listener and finish know which user item to remove.
                        userAdapter.setDragPosition(position);
                        ViewTreeObserver viewTreeObserver = recommendGrid.getViewTreeObserver();
                        viewTreeObserver.addOnPreDrawListener(new UserChannelPreDrawListener(this, viewTreeObserver, moveImageView, startLocation));
                    }
                } else {
                    //切换频道
                    channelId = userAdapter.getItems().get(position).getId();
                    // Outside edit mode, a tap picks that channel and closes the screen.
                    finish();
                }
                break;
            }
            case R.id.recommend_channel: {
                // This branch has no editMode check, so a recommended channel can be added in
                // either mode.
                dragging = true;
                if (editMode) {
                    // Shows the delete icon only in edit mode, matching how the cell will look in
                    // the user grid.
                    view.findViewById(R.id.delete_icon).setVisibility(View.VISIBLE);
                }
                view.findViewById(R.id.add_icon).setVisibility(View.INVISIBLE);
                final ImageView moveImageView = createSnapshot(view);
                final int[] startLocation = new int[2];
                view.getLocationInWindow(startLocation);
                view.setVisibility(View.INVISIBLE);
                NewsChannel currentChannel = (NewsChannel) ((ChannelListAdapter) parent.getAdapter()).getItem(position);//获取点击的频道内容
                // User dragging stays off until the animation end listener enables it again.
                userAdapter.setDragEnabled(false);
                // Inserted at index 3, the cell that RecommendChannelPreDrawListener reads as the
                // end point when the grid has at least 4 children.
                userAdapter.insertItem(currentChannel, 3);
                // Marks the source item for removal at animation end, or by finish if the screen
                // closes first.
                otherAdapter.setSelectedPosition(position);
                // Used only to log the delay until the first pre-draw.
                final long startAnimTime = System.currentTimeMillis();
                ViewTreeObserver viewTreeObserver = userGrid.getViewTreeObserver();
                viewTreeObserver.addOnPreDrawListener(new RecommendChannelPreDrawListener(this, startAnimTime, viewTreeObserver, moveImageView, startLocation));
                break;
            }
            default:
                break;
        }

    }

}
