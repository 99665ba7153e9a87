/*
 * Shows one news comment together with its reply list and lets the user reply through an embedded
 * BottomBarIndicatorView. The intent supplies either a complete NewsCommentDetail (state 1, the
 * default) or only a news id and comment id (state 2). In state 2 the bottom bar stays hidden
 * until the detail arrives. A CmtDetailController loads the detail and reply pages, and results
 * come back as COMMENT-channel events. Those events are filtered by comment id, and the list is
 * rebuilt each time by composeList from the current detail and the loader's reply list. Replies
 * sent from the bottom bar go through sendReply, and the matching EventReplyCmt closes the
 * progress dialog and resets the bar.
 */
package com.iflytek.news.ui.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.CmtDetailController;
import com.iflytek.news.business.comment.CommentAuditionHelper;
import com.iflytek.news.business.comment.SpeechCommentController;
import com.iflytek.news.business.comment.event.EventCmtDetail;
import com.iflytek.news.business.comment.event.EventReplyCmt;
import com.iflytek.news.business.comment.event.EventReplyList;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.comment.model.NewsCommentInfo;
import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.WriteCommentData;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.dialog.LoadingDialog;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.skin.manager.SkinHelper;

public class CommentDetailActivity extends BaseActivity
{
    private static final String TAG = "CommentDetailActivity";
    /** 评论详情数据是否完整的标记  **/
    private int dataCompleteState;
    private NewsCommentDetail commentDetail;  // 评论详情对象
    private CommentDetailAdapterHelper detailAdapter; // 评论详情适配器
    private CommonListViewAdapter<ListItem> listAdapter; // listview的适配器
    CmtDetailController commentLoader; // 新闻评论/回复列表数据加载器
    CommonListView listView; // 列表控件
    BottomBarIndicatorView bottomBar; // 底部按钮区域
    LoadingDialog sendingDialog;
    /**
     * When set, a reply result resumes the paused broadcast and clears the flag; nothing in this
     * class sets it.
     */
    boolean pendingLoginRefresh = false;
    /**
     * Last "has more replies" value from a reply-list event; it is reapplied to the adapter
     * whenever the list is rebuilt.
     */
    private boolean replyListEnabled = true;
    CommentSender<CommentReplyInfo> bottomBarCallback = new CommentDetailCallback( this );

    private CommentActionListener detailListener = new ActivityCommentListener( this );

    /**
     * 发表回复，replyInfo为空时回复评论本身
     */
    void sendReply ( WriteCommentData commentData, CommentReplyInfo replyInfo )
    {
        // The progress dialog is created once per send cycle and cannot be cancelled by the user.
        // It is dismissed and cleared when the EventReplyCmt arrives or the activity is destroyed.
        if ( sendingDialog == null ) {
            sendingDialog = new LoadingDialog( this );
            sendingDialog.setHintText( "正在发表" );
            sendingDialog.setCancelable( false );
        }
        sendingDialog.show();
        if ( replyInfo == null )
            commentLoader.replyNewComment( commentData );
        else
            commentLoader.writeCommentReply( commentData, replyInfo );
    }

    @Override
    protected boolean isSupportSlideFinish ()
    {
        return true;
    }

    /**
     * 支持换肤
     */
    @Override
    public boolean isSupportSkinChange ()
    {
        return true;
    }

    @Override
    public boolean isSupportFontChange ()
    {
        return false;
    }

    @Override
    protected void onCreate ( Bundle savedInstanceState )
    {
        // Everything below depends on commentDetail, so the activity finishes early if the intent
        // cannot be parsed.
        super.onCreate( savedInstanceState );
        setContentView( R.layout.news_comment_detail_activity );

        // 初始化intent
        boolean initSuccess = initIntent( getIntent() );
        // 初始化失败,return
        if ( !initSuccess )
        {
            ToastUtil.showToast( this, "评论参数不合法" );
            finish();
            return;
        }
        // 创建加载更多评论和回复列表的对象
        commentLoader = new CmtDetailController( commentDetail.getCmtId(), commentDetail.getNewsItem() );

        // ---------Title----------
        TextView detailText = new TextView(this);
        detailText.setText("详情");
        detailText.setTextSize(20);
        SkinHelper.create(detailText).addAttr("textColor", R.color.gray_51).apply(false);
        addLeftContent(detailText, null);
        // 需要重置父视图的padding，动态调整坐标值
        ViewGroup rightContainer = getPageTitle().getLeftContainer();
        rightContainer.setPadding(0, 0, 0, 0);
        RelativeLayout.LayoutParams fl = (RelativeLayout.LayoutParams) rightContainer.getLayoutParams();
        fl.leftMargin = ToastUtil.dpToPx(this, -15.0);

        // 初始化common listview并设置adapter
        listView = (CommonListView) findViewById( R.id.commonlistview_news_comment_detail );
        listView.disableSwipeGesture();
        // 设置底部按钮
        bottomBar = (BottomBarIndicatorView) findViewById( R.id.comment_indicator );
        // The bar is used only for replying, so its comment, favorite and share buttons are
        // hidden.
        bottomBar.setCommentCallback( bottomBarCallback );
        bottomBar.hideButtonIndicator();
        setBottomBarVisibility( View.VISIBLE );
        // With only ids available there is nothing to reply to yet; the bar reappears when the
        // detail event succeeds.
        if ( 2 == dataCompleteState )
            setBottomBarVisibility( View.GONE );

        // 创建评论详情适配器类对象
        detailAdapter = new CommentDetailAdapterHelper( this );
        // 创建common listview adapter类对象
        listAdapter = new CommonListViewAdapter<ListItem>( detailAdapter );
        listView.setAdapter( listAdapter );
        // Pull-to-refresh is off and pull-to-load-more is on; the first page is requested at once
        // by autoLoadMore2.
        listView.setRefreshAndPullLoadEnabled( false, true );
        listView.getListView().setDividerHeight( 0 );

        // 设置detail adapter helper的事件监听器
        detailAdapter.setMoreListener( new CommentDetailHandler( this ) );
        detailAdapter.setActionListener( detailListener );

        // 设置评论数据源
        detailAdapter.setDataSource( commentLoader );
        // 加载评论详情
        commentLoader.loadCmtDetail();
        // 自动加载更多评论列表
        listView.autoLoadMore2();

        // 如果评论详情数据完整，则直接组合并显示列表数据
        if ( 1 == dataCompleteState ) {

            // Complete data is shown immediately with whatever replies the loader already holds,
            // without waiting for the detail event.
            detailAdapter.composeList( commentDetail, commentLoader.getReplyList() );
            listAdapter.notifyDataSetChanged(); // 刷新数据

            int replyCount = commentDetail.getReplyCount();
            if ( replyCount <= 0 ) {
                UserSessions.getInstance();
            }

        }
    }

    /**
     * 解析Intent
     * 
     * @param intent
     */
    private boolean initIntent ( Intent intent )
    {
        if ( null == intent )
            return false;

        // A missing extra counts as complete data. Any value other than 2 takes the full-detail
        // branch.
        dataCompleteState = intent.getIntExtra( "EXTRA_IS_DATA_COMPLETE", 1 );
        // 只有新闻ID和评论ID
        if ( 2 == dataCompleteState ) {
            String newsId = intent.getStringExtra( "EXTRA_NEWS_ID" );
            String cmtId = intent.getStringExtra( "EXTRA_COMMET_ID" );
            // Both ids must be non-empty; the detail built from them carries just those two ids,
            // which are enough for the loader and the event filters.
            if ( IflyHelper.isEmptyString( newsId ) || IflyHelper.isEmptyString( cmtId ) )
                return false;

            // 新建NewsCommentDetail对象,并设置其中的cmtId
            commentDetail = new NewsCommentDetail();
            NewsInfo newsInfo = new NewsInfo();
            newsInfo.setNewsId( newsId );
            commentDetail.setNewsItem( newsInfo );
            NewsCommentInfo commentInfo = new NewsCommentInfo();
            commentInfo.setCmtId( cmtId );
            commentDetail.setCommentInfo( commentInfo );
        }
        else { // 完整的新闻评论详情数据
            commentDetail = (NewsCommentDetail) intent.getSerializableExtra( "EXTRA_NEWS_COMMENT_DETAIL" );
            if ( null == commentDetail ) { // 新闻评论详情对象为空
                NewsLog.debug( TAG, "initIntent() mNewsCommentDetail is null" );
                return false;
            }
            // User, comment and news info must all be present, because the adapter and the loader
            // read them.
            if ( commentDetail.getUserInfo() == null || commentDetail.getCommentInfo() == null
                            || commentDetail.getNewsItem() == null ) { // 新闻评论详情数据不完整
                NewsLog.debug( TAG, "initIntent() mNewsCommentDetail not complete " + commentDetail );
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean onKeyUp ( int keyCode, KeyEvent event )
    {
        if ( keyCode == KeyEvent.KEYCODE_BACK ) {
            // If a recording was cancelled, the back key is consumed and the page stays open;
            // otherwise normal back handling runs.
            if ( SpeechCommentController.getInstance().cancelRecord( true ) )
                return true;
            else
                return super.onKeyUp( keyCode, event );
        }

        return super.onKeyUp( keyCode, event );
    }

    /**
     * 页面暂停时停止点评试听
     * 
     */
    @Override
    protected void onPause ()
    {
        super.onPause();
        CommentAuditionHelper.getInstance().stop();
    }

    @Override
    protected int[] getEventModules ()
    {
        // 只订阅评论模块的事件
        return new int[] { BusChannel.COMMENT };
    }

    /**
     * 广播处理方法， 根据具体事件处理
     * 
     */
    @Override
    public void onEventMainThread ( EventBaseParam param )
    {
        // Events arriving after finish() are dropped so a closing page is not updated.
        if ( null == param || isFinishing() )
            return;

        NewsLog.debug( TAG, "handleEvent()| event= " + param );

        // 评论详情加载完毕
        if ( param instanceof EventCmtDetail ) {
            EventCmtDetail eventCmtDetail = (EventCmtDetail) param;
            NewsCommentDetail info = eventCmtDetail.getDetail();
            if ( null != info ) {
                //获取的是相同的评论
                if ( commentDetail.getCmtId() != null && commentDetail.getCmtId().equals( info.getCmtId() ) ) {
                    if ( !eventCmtDetail.isSuccess() ) {
                        NewsLog.debug( TAG, "handleEventCmtDetail()| not success, do nothing" );
                    }
                    else {
                        // 设置数据完整
                        dataCompleteState = 1;

                        // 更新评论详情数据
                        commentDetail = info;

                        // 加载评论详情数据
                        detailAdapter.setHasMore( replyListEnabled );
                        detailAdapter.composeList( commentDetail, commentLoader.getReplyList() );
                        listAdapter.notifyDataSetChanged(); // 刷新数据
                        setBottomBarVisibility( View.VISIBLE );
                    }
                }
                else
                    NewsLog.debug( TAG, "handleEventCmtDetail()| not event for this page, do nothing" );
            }
            return;
        }
        // 加载更多回复事件完成
        if ( param instanceof EventReplyList ) {
            // 判断是否是自己要加载的列表
            EventReplyList eventReplyList = (EventReplyList) param;
            String id = eventReplyList.getCmtId();
            // 如果id不匹配， 则忽略
            if ( ( null == commentDetail.getCmtId() ) || !commentDetail.getCmtId().equals( id ) ) {
                NewsLog.debug( TAG, "handleEventReplyList()| not event for this page, do nothing" );
                return;
            }

            // 获取失败 (网络或服务器错误)
            String message = eventReplyList.getCode();
            if ( !eventReplyList.isSuccess() ) {
                String errorMessage = ErrorMessages.getErrorMessage( message );
                // The toast appears only when the code maps to a message, shown as
                // "message(code)". The load-more footer is stopped in every failure case.
                if ( !IflyHelper.isEmptyString( errorMessage ) )
                    ToastUtil.showToast( this, new StringBuilder().append( errorMessage ).append( "(" ).append( message ).append( ")" ).toString() );

                listView.stopLoadMore2();
                return;
            }

            // 是否还有下一页
            replyListEnabled = eventReplyList.isHasMoreReply();
            // 评论详情数据不完整
            if ( 1 != dataCompleteState ) {
                NewsLog.debug( TAG, "handleEventReplyList()| news comment info is not complete, do nothing" );
                listView.stopLoadMore2();
                return;
            }

            // 显示之前获取的数据，并加载最新获取的数据
            detailAdapter.setHasMore( replyListEnabled );
            listView.stopLoadMore2();
            detailAdapter.composeList( commentDetail, commentLoader.getReplyList() );

            listAdapter.notifyDataSetChanged(); // 刷新数据
        }
        else if ( param instanceof EventReplyCmt ) {
            EventReplyCmt replyCmtEvent = (EventReplyCmt) param;

            // The progress dialog is closed before the id check, so it never stays up even when
            // the event belongs to another page.
            if ( null != sendingDialog && sendingDialog.isShowing() ) {
                sendingDialog.dismiss();
                sendingDialog = null;
            }

            // 判断是否是自己要回复的页面
            String informId = replyCmtEvent.getCmtId();
            if ( ( null == commentDetail.getCmtId() ) || !commentDetail.getCmtId().equals( informId ) ) {
                NewsLog.debug( TAG, "handleEventWriteReply()| not event for this page, do nothing" );
                return;
            }
            // 恢复播报
            if ( pendingLoginRefresh ) {
                BroadcastProxy.getInstance().resumeBroadcast();
                pendingLoginRefresh = false;
            }

            // 回复评论失败
            if ( !replyCmtEvent.isSuccess() ) {
                ToastUtil.showToast( this, "回复失败" );
                return;
            }
            // 回复评论成功
            // 显示提示消息
            ToastUtil.showToast( this, "回复成功" );
            detailAdapter.setHasMore( replyListEnabled );
            detailAdapter.composeList( commentDetail, commentLoader.getReplyList() ); // 重新组合数据

            listAdapter.notifyDataSetChanged(); // 刷新数据
            // Scrolls the list to position 2 after rebuilding it.
            listView.getListView().setSelection( 2 ); // 定位到第2个位置

            // 重置reply
            bottomBar.resetReply();
        }
    }

    /**
     * @param visibility void
     * @Description: 设置底部按钮可见状态
     */
    private void setBottomBarVisibility( int visibility )
    {
        bottomBar.setVisibility( visibility );
    }

    @Override
    protected void onDestroy ()
    {
        // Runs before super.onDestroy; the progress dialog is dismissed here so it is not left
        // attached to a destroyed window.
        if ( commentLoader != null )
            commentLoader.executeInBackground();
        if ( null != sendingDialog && sendingDialog.isShowing() ) {
            sendingDialog.dismiss();
            sendingDialog = null;
        }
        super.onDestroy();
    }

}
