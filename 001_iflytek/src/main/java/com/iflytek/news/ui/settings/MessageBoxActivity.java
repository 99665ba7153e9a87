package com.iflytek.news.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.common.util.Logger;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.BaseAdapterDataHelper;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.user.UserSessionManager;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.UserStateChangeEvent;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.notice.MessageController;
import com.iflytek.news.business.notice.event.EventGetMessage;
import com.iflytek.news.business.notice.message.MessageDetail;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.skin.manager.SkinHelper;

import java.util.LinkedList;

/**
 * 消息页面
 */
public class MessageBoxActivity
    extends BaseActivity
{
    /**
     * 多层级帐号管理
     */
    UserSessionManager accountManager;

    CommonListView msgList;

    private CommonListViewAdapter<MessageDetail> adapter;
    /** 消息列表实现类 */
    MessageController messageResponse;
    /** 本地维护的消息列表 */
    LinkedList<MessageDetail> messages = new LinkedList<MessageDetail>();
    boolean hasMore = true;
    
    private ViewGroup loginArea; // 未登录界面
    
    private ViewGroup hintArea; // 信息加载状态/提示
    
    private TextView hintText; // 状态/提示文字
    
    private Button loginButton; // 登录按钮
    
    long requestUserId;
    
    /**
     * The helper is built with this activity when the field is initialised, before onCreate runs.
     */
    private BaseAdapterDataHelper<MessageDetail> dataHelper = new MessageBoxAdapterHelper(this);

    /**
     * 请求消息列表
     */
    static void requestMessages(MessageBoxActivity activity, boolean pullDown) {
        activity.messageResponse.requestMessages(activity, pullDown);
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
    protected int[] getEventModules() {
        // Subscribing to both channels lets login changes and message results reach
        // onEventMainThread.
        return new int[]{BusChannel.USER, BusChannel.NOTICE};
    }
    
    @Override
    protected void onCreate(Bundle data) {
        super.onCreate(data);
        setContentView(R.layout.news_messagebox_layout);
        accountManager = UserSessions.getInstance();
        messageResponse = new MessageController();
        TextView titleTx = new TextView(this);
        titleTx.setText("我的消息");
        titleTx.setTextSize(20);
        SkinHelper.create(titleTx)
            .addAttr("textColor", R.color.gray_51).apply(false);
        addLeftContent(titleTx, null);
        // 重新计算titlebar左边的大小
        ViewGroup group = getPageTitle().getLeftContainer();
        group.setPadding(0, 0, 0, 0);
        // The cast requires the left container to sit inside a RelativeLayout. Any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) group.getLayoutParams();
        // A negative 15dp margin pulls the title left after the padding has been removed.
        lp.leftMargin = ToastUtil.dip2px(this, -15);
        loginArea = (ViewGroup) findViewById(R.id.login_area);
        msgList = (CommonListView) findViewById(R.id.msg_list);
        
        // 取消滑动手势
        msgList.disableSwipeGesture();
        hintArea = (ViewGroup) findViewById(R.id.hint_area);
        // The session decides whether the login area or the message list is shown.
        updateContentView();
    }

    /**
     * 根据登录状态更新页面UI
     */
    private void updateContentView() {
        // Each call here builds a new adapter. Pull-load starts disabled and is only enabled after
        // the first pull-down that returns messages.
        if (!accountManager.isAnonymous()) {//用户已登录
            if (Logger.isDebugEnabled()) {
                Logger.d("MessageBoxActivity", "user is anonymous, show login area.");
            }
            loginArea.setVisibility(View.GONE);
            msgList.setVisibility(View.VISIBLE);
            hintText = ((TextView)hintArea.findViewById(R.id.hint_text));
            msgList.setRefreshAndPullLoadEnabled(true, false);
            adapter = new CommonListViewAdapter<MessageDetail>(dataHelper);
            msgList.setAdapter(adapter);
            if(NetworkUtils.isNetworkAvailable()) {
                // post defers the refresh to a later pass of the main thread, after onCreate
                // returns.
                msgList.post(new RefreshRunnable(this));
            }
            else {
                // When offline no request is sent; only the hint text changes.
                hintText.setText("网络不给力，请稍后重试");
            }
        }
        else {
            if (Logger.isDebugEnabled()) {
                Logger.d("MessageBoxActivity", "user is online, show msg content.");
            }
            // 更新UI，展示未登录界面
            loginArea.setVisibility(View.VISIBLE);
            msgList.setVisibility(View.GONE);
            loginButton = (Button)loginArea.findViewById(R.id.login_btn);
            loginButton.setOnClickListener(new LoginClickListener(this));
        }
    }
    
    @Override
    public void onEventMainThread(EventBaseParam e) {
        if (e instanceof UserStateChangeEvent) {//处理用户登录事件
            UserStateChangeEvent event = (UserStateChangeEvent)e;
            // Only an event carrying requestUserId that leaves a logged-in session rebuilds the
            // page. Other account events are ignored.
            if (event.getRequestId() == requestUserId
                && !UserSessions.getInstance().isAnonymous()) {
                if (Logger.isDebugEnabled()) {
                    Logger.d("MessageBoxActivity", "user logined,");
                }
                //已登录则重新更新页面UI
                updateContentView();
            }
        }
        else if (e instanceof EventGetMessage) {//处理消息结果展示
            if (Logger.isDebugEnabled()) {
                Logger.d("MessageBoxActivity", "EventGetMessage: " + e);
            }
            EventGetMessage event = (EventGetMessage)e;
            boolean up = event.getPullDown();
            boolean isSuccess = "000000".equals(event.getResultCode());
            // hasContent reflects only this response's batch, not the local list.
            boolean hasContent = !messageResponse.getMessages().isEmpty();
            hasMore = event.getHasMore();
            
            if (isSuccess) {
                if (Logger.isDebugEnabled()) {
                    Logger.d("MessageBoxActivity", "onEventMainThread() success");
                }
                //首次下拉获取到消息时开启上拉加载
                if (up && hasContent && messages.isEmpty()) {
                    msgList.setPullLoadEnabled(true);
                }
                if (!hasContent) { //无更多消息显示
                    if (Logger.isDebugEnabled()) {
                        Logger.d("MessageBoxActivity", "response doses't contains messages.");
                    }
                    // An empty pull-down over existing messages shows a no-new tip. An empty
                    // load-more, or an empty refresh on an empty list, only stops load-more.
                    if (up && !messages.isEmpty()) {
                        Bundle extra = new Bundle();
                        extra.putString("KEY_TIP_TEXT", "没有新消息，歇会儿再试吧");
                        msgList.stopRefreshWithExtra2(extra);
                    }
                    else {
                        msgList.stopLoadMore2();
                    }
                }
                else {
                    if (Logger.isDebugEnabled()) {
                        Logger.d("MessageBoxActivity", "response contains messages, add them.");
                    }
                    if (up) {
                        //新加载的消息插入到原消息前面
                        for (int i = messageResponse.getMessages().size() - 1; i >= 0; --i) {
                            messages.addFirst(messageResponse.getMessages().get(i));
                        }
                        Bundle extra = new Bundle();
                        extra.putString("KEY_TIP_TEXT", 
                                        "收到" + messageResponse.getMessages().size() + "条消息");
                        msgList.stopRefreshWithExtra2(extra);
                    }
                    else {
                        for (MessageDetail ms : messageResponse.getMessages()) {
                            messages.addLast(ms);
                        }
                        msgList.stopLoadMore2();
                    }
                    adapter.notifyDataSetChanged();
                }
                // This runs after both branches. An empty list after success sets the empty tip in
                // the list header and in hintText, and refresh may be stopped a second time.
                if (messages.isEmpty()) {
                    Bundle extra = new Bundle();
                    extra.putString("KEY_TIP_TEXT", "没有收到任何评论和点赞");
                    msgList.stopRefreshWithExtra2(extra);
                    hintText.setText("没有收到任何评论和点赞");
                }
                else {
                    hintText.setText("");
                }
            }
            else {//请求消息失败
                // A failure leaves the local messages unchanged. A refresh shows its failure
                // inside the list, while a load-more shows a toast and the list's failure state.
                if (up) {
                    Bundle data = new Bundle();
                    data.putString("KEY_TIP_TEXT", "加载失败");
                    msgList.stopRefreshWithExtra2(data);
                }
                else {
                    showToast("加载失败");
                    msgList.stopLoadMoreWithFailure2();
                }
            }
        }
    }

}
