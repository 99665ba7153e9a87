package com.iflytek.news.ui.localchannel;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.c.a.d_2;
import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.event.ChannelListEvent;
import com.iflytek.news.business.channel.local.LocalChannelController;
import com.iflytek.news.business.channel.local.LocalChannelHelper;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.dialog.LoadingDialog;
import com.iflytek.news.ui.localchannel.quicksidebar.QuickSideBarTipsView;
import com.iflytek.news.ui.localchannel.quicksidebar.QuickSideBarView;
import com.iflytek.news.ui.localchannel.quicksidebar.listener.QuickSideBarListener;
import com.iflytek.skin.manager.SkinHelper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 说明：城市选择界面
 */
public class LocalChannelSelectActivity extends BaseActivity implements QuickSideBarListener {
    /**
     * City picker with a letter side bar. The chosen city becomes the current channel in finish().
     */
    private RecyclerView recyclerView;
    private QuickSideBarView sideBar;
    private QuickSideBarTipsView sideBarTips;
    private CityListAdapter adapter;

    /**
     * Maps a side-bar tag to the adapter position of the first row with that tag. The header
     * always sits at position 0.
     */
    private HashMap<String, Integer> indexMap = new HashMap<String, Integer>();
    NewsChannel localChannel;

    LocalChannelController localListController;
    LocalChannelHelper localHelper;
    private LoadingDialog loadingDialog;
    /**
     * True from the start of locating until it fails. The header then says locating rather than
     * failed.
     */
    boolean locating;
    /**
     * Set by CityClickListener. finish() switches to it when it is present.
     */
    NewsChannel selectedChannel = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_local_select);

        TextView titleView = new TextView(this);
        titleView.setText("城市选择");
        titleView.setTextSize(20);
        SkinHelper.create(titleView).addAttr("textColor", R.color.gray_51).apply(false);
        addLeftContent(titleView, null);
        //向左侧移动15dp
        ViewGroup parent = getPageTitle().getLeftContainer();
        parent.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) parent.getLayoutParams();
        params.leftMargin = ToastUtil.dpToPx(this, -15);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The list, side bar and tips stay hidden until refreshList has filled them.
        recyclerView.setVisibility(View.INVISIBLE);
        sideBar = (QuickSideBarView) findViewById(R.id.quickSideBarView);
        sideBar.setVisibility(View.INVISIBLE);
        sideBarTips = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);
        sideBarTips.setVisibility(View.INVISIBLE);

        sideBar.setOnLetterChangeListener(this);

        // 初始化控件
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityListAdapter(this);
        recyclerView.setAdapter(adapter);
        d_2 decoration = new d_2(adapter);
        recyclerView.addItemDecoration(decoration);

        // 定位
        localHelper = LocalChannelHelper.getInstance(this.getApplicationContext());
        localChannel = localHelper.getLocalChannel();
        Logger.debug("LocalChannelSelectActivity", "onCreate()| mLocalChannelHelper= " + localChannel);
        // Locating starts only when no local channel is known yet. The callback is cleared again
        // in onDestroy.
        if (localChannel == null) {
            locating = true;
            localHelper.setCallback(new LocalChannelLocateCallback(this));
            localHelper.locate();
        }

        // 城市列表
        localListController = LocalChannelController.getInstance();
        // With no city list yet, showing the dialog sends the request (see
        // LocalChannelShowListener). The ChannelListEvent reply then closes the dialog and fills
        // the list.
        boolean isEmpty = IflyHelper.isEmptyCollection(localListController.getLocalChannels());
        if (isEmpty) {
            showLoadingShadow("正在加载");
        } else {
            refreshList();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoadingDialog();
        // Clearing the callback keeps a late locate result from reaching this destroyed activity.
        if (localHelper != null) {
            localHelper.setCallback(null);
            localHelper = null;
        }
    }

    @Override
    protected int[] getEventModules() {
        // Subscribes to CHANNEL events, which arrive in onEventMainThread.
        return new int[]{BusChannel.CHANNEL};
    }

    /**
     * 城市列表是否已加载
     */
    boolean hasLocalChannels() {
        return !IflyHelper.isEmptyCollection(localListController.getLocalChannels());
    }

    /**
     * Rebuilds every row: first the header, then one row per channel. Only the first channel for
     * each prefix is indexed. Example: prefixes A, A, B map to ☆→0, A→1, B→3.
     */
    final void refreshList() {
        List<String> letterList = new ArrayList<String>();
        List<CityItem> result = new ArrayList<CityItem>();

        CityItem mHeader;
        if (localChannel == null) {
            String tip = locating ? "正在定位..." : "定位失败";
            mHeader = new CityItem(tip);
        } else {
            mHeader = new CityItem(CityItem.TYPE_HEADER, localChannel);
        }
        String tag = mHeader.getTitle();
        indexMap.clear();
        indexMap.put(tag, 0);
        letterList.add(tag);
        result.add(mHeader);


        List<NewsChannel> list = localListController.getLocalChannels();
        int index = 1;
        for (NewsChannel c : list) {
            tag = c.getNamePrefix();
            if (!indexMap.containsKey(tag)) {
                indexMap.put(tag, index);
                letterList.add(tag);
            }
            // The index advances for every channel so it stays equal to the adapter position. This
            // holds because buildItems adds exactly one row per channel, in the same order.
            index++;
        }
        List<CityItem> items = CityItem.buildItems(list);
        if (!IflyHelper.isEmptyCollection(items)) {
            result.addAll(items);
        }

        adapter.setItems(result);
        sideBar.setLetters(letterList);
        recyclerView.setVisibility(View.VISIBLE);
        sideBar.setVisibility(View.VISIBLE);
        sideBarTips.setVisibility(View.VISIBLE);
    }


    /**
     * 提示框
     */
    private void showLoadingShadow(String tip) {
        Logger.debug("LocalChannelSelectActivity", "showLoadingShadow() tip= " + tip);
        // If a dialog already exists, only its message changes. No second dialog or request is
        // made.
        if (loadingDialog != null) {
            loadingDialog.setHintText(tip);
            Logger.debug("LocalChannelSelectActivity", "showLoadingShadow()| dialog exist, do nothing");
            return;
        }

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setHintText(tip);
        // Cannot be cancelled. Only a ChannelListEvent dismisses it.
        loadingDialog.setCancelable(false);
        loadingDialog.setOnShowListener(new LocalChannelShowListener(this));
        loadingDialog.show();
    }


    /**
     * Closes the loading dialog, if one is showing.
     */
    final void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
            Logger.debug("LocalChannelSelectActivity", "hideLoadingShadow() dismissed");
        }
    }

    @Override
    public void onEventMainThread(EventBaseParam event) {
        // Any ChannelListEvent closes the dialog, whether it succeeded or not.
        if (event != null && event instanceof ChannelListEvent) {
            hideLoadingDialog();

            if (localListController == null) {
                Logger.debug("LocalChannelSelectActivity", "handleEvent()| mLocalListController is null");
                return;
            }

            if (event.isSuccess()) {
                refreshList();
            } else {
                Logger.debug("LocalChannelSelectActivity", "handleEvent()| not success");
                showToast("请求城市列表失败,请稍后重试");
            }
        }
    }

    @Override
    protected boolean isSupportSlideFinish() {
        return true;
    }

    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    public final void onLetterChanged(String letter, int position, int y) {
        sideBarTips.showTips(letter, position, y);
        // Letters with no matching city only show the tip.
        if (indexMap.containsKey(letter)) {
            int index = indexMap.get(letter);
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
    }

    @Override
    public final void onTouchingChanged(boolean touching) {
        sideBarTips.setVisibility(touching ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * The channel switch runs after super.finish(). A user selection wins. Without one, the switch
     * to localChannel happens only when channel "1000007" is found.
     */
    @Override
    public void finish() {
        super.finish();
        if (selectedChannel == null) {
            NewsChannel tmp2 = ChannelListPresenter.getInstance().findChannelById2("1000007");
            if (tmp2 != null) {
                ChannelListPresenter.getInstance().switchChannel(localChannel);
                Logger.debug("LocalChannelSelectActivity", "finish()| user not select, auto set local channel to: " + localChannel);
            } else {
                Logger.debug("LocalChannelSelectActivity", "finish()| user not select but has local, do nothing");
            }
        } else {
            ChannelListPresenter.getInstance().switchChannel(selectedChannel);
            Logger.debug("LocalChannelSelectActivity", "finish()| user select, set local channel to: " + selectedChannel);
        }
    }
}
