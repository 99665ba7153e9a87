/*
 * Shows one user's profile and a paged list of that user's comments. onCreate reads a UserInfo2
 * from EXTRA_USER_INFO, builds a UserCommentHistoryController tagged with a random request id and
 * fills the header views. It then either starts loading or, when offline, shows a tappable hint.
 * Results arrive as EventUserCmtHistory on the main thread; only events carrying this page's id
 * are used, and they are appended to comments for the adapter.
 */
package com.iflytek.news.ui.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.base.skin.customView.BaseAdapterDataHelper;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.comment.CommentAuditionHelper;
import com.iflytek.news.business.comment.NewsCommentController;
import com.iflytek.news.business.comment.UserCommentHistoryController;
import com.iflytek.news.business.comment.event.EventUserCmtHistory;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.ui.common.BaseActivity;
import com.iflytek.news.ui.ptr.CommonListView;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.view.ShadowImageView;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.Random;

public class UserPageActivity extends BaseActivity {

	/**
	 * transferred user info.
	 */
	UserInfo2 userInfo;
	/**
	 * load comments of current user independently .
	 */
	UserCommentHistoryController dataLoader;
	/**
	 * default news comment loader.
	 */
	NewsCommentController emptyLoader;
	/**
	 * id for dataLoader.
	 */
	private int requestId;
	/**
	 * user comment histories.
	 */
	LinkedList<NewsCommentDetail> comments = new LinkedList<NewsCommentDetail>();

	/**
	 * Stays true from the request sent in loadMore until the matching history event arrives,
	 * whether it succeeded or failed. While it is true, loadMore ignores calls.
	 */
	boolean loading;
	/**
	 * indicate there is nothing.
	 */
	boolean noComments;

	CommonListView listView;
	private CommonListViewAdapter<NewsCommentDetail> adapter;

	/**
	 * The adapter built in onCreate draws its rows through this helper.
	 */
	private BaseAdapterDataHelper<NewsCommentDetail> dataHelper = new UserPageAdapter(this);
	/**
	 * whether there are more comments or not.
	 */
	boolean hasMore = true;

	/**
	 * Holds the user header (picture, nickname, signature) and the hint text, and is shown in
	 * place of the list when offline or when the user has no comments.
	 */
	private ViewGroup errorView;
	/**
	 * default hint text
	 */
	private TextView hintText;
	private ShadowImageView userPic;
	private TextView nickName;
	private TextView userDesc;

	/**
	 * load the next page of comments unless a load is already running.
	 */
	final void loadMore() {
		if (loading) {
			if (NewsLog.isEnabled()) {
				NewsLog.debug("UserPageActivity", "data is loading, ignored.");
			}
		} else {
			loading = true;
			// The result arrives later through onEventMainThread, which clears the loading flag.
			dataLoader.requestHistory();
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
	protected int[] getEventModules() {
		int[] eventIds = { BusChannel.COMMENT };
		return eventIds;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_user_page_layout);

		TextView title = new TextView(this);
		title.setText("个人主页");
		title.setTextSize(20);
		SkinHelper.create(title).addAttr("textColor", R.color.gray_51).apply(false);
		addLeftContent(title, null);
		ViewGroup titleView = getPageTitle().getLeftContainer();
		titleView.setPadding(0, 0, 0, 0);

		RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams) titleView.getLayoutParams();
		// After its padding is zeroed above, a negative 15 dp left margin pulls the title
		// container further left.
		titleParam.leftMargin = ToastUtil.dip2px(this, -15.0);

		// try parsing user info.
		Serializable serializableExtra = getIntent().getSerializableExtra("EXTRA_USER_INFO");
		// The instanceof check also rejects a missing extra, because null is never an instance; in
		// that case the activity finishes at once.
		if (serializableExtra instanceof UserInfo2) {
			userInfo = (UserInfo2) serializableExtra;
			// initialize data loader.
			requestId = new Random().nextInt(Integer.MAX_VALUE);
			// nextInt(Integer.MAX_VALUE) gives a non-negative id. onEventMainThread uses it to
			// tell this page's history events from those of other controllers, such as another
			// open user page.
			this.dataLoader = new UserCommentHistoryController(userInfo.getUserId(), requestId);
			// empty loader
			this.emptyLoader = new NewsCommentController(null);

			// initialize views
			listView = (CommonListView) findViewById(R.id.list_view);
			listView.setRefreshAndPullLoadEnabled(false, true);
			listView.disableSwipeGesture();
			errorView = (ViewGroup) findViewById(R.id.error_view);
			hintText = (TextView) findViewById(R.id.hint_text);

			// init view content.
			userPic = (ShadowImageView) errorView.findViewById(R.id.user_pic);
			nickName = (TextView) errorView.findViewById(R.id.nick_name);
			userDesc = (TextView) errorView.findViewById(R.id.user_desc);

			// The picture loads with a round transform, and the default picture shows both while
			// loading and on error.
			RequestManagerWrapper.wrap(Glide.with(UserPageActivity.this)).load(userInfo.getUserPic())
					.placeholder(R.drawable.news_ic_user_default_pic).error(R.drawable.news_ic_user_default_pic)
					.transform(new BitmapTransformation[] { new RoundImageTransformation(UserPageActivity.this) })
					.intoView(userPic);

			nickName.setText(userInfo.getNickName());
			ToastUtil.setText(userDesc, userInfo.getSignature());
			adapter = new CommonListViewAdapter<NewsCommentDetail>(dataHelper);
			listView.setAdapter(adapter);

			// The retry listener is attached even when the list is shown, because showHint can
			// show the hint later.
			hintText.setOnClickListener(new UserPageRetryClickListener(UserPageActivity.this));
			// When offline at start, only the hint is shown and no request is sent here.
			if (NetworkUtils.isNetworkAvailable()) {
				if (NewsLog.isEnabled()) {
					NewsLog.debug("UserPageActivity", "network is available, load some default comments.");
				}
				showList();
			} else {
				showHint("网络不给力，可点击页面刷新");
			}
		} else {
			if (NewsLog.isEnabled()) {
				NewsLog.debug("UserPageActivity", "user info is missing, finish self now.");
			}
			finish();
			return;
		}

	}

	/**
	 * Hides the list and shows the header-and-hint view with the given message.
	 */
	private void showHint(String text) {
		listView.setVisibility(View.GONE);
		errorView.setVisibility(View.VISIBLE);
		hintText.setText(text);
	}

	/**
	 * Automatically load data
	 */
	final void showList() {
		listView.setVisibility(View.VISIBLE);
		errorView.setVisibility(View.GONE);
		listView.autoLoadMore2();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommentAuditionHelper.getInstance().stop();
	}

	@Override
	public void onEventMainThread(EventBaseParam event) {
		if (event instanceof EventUserCmtHistory) {
			// handle data from user.
			EventUserCmtHistory historyEvent = (EventUserCmtHistory) event;
			// Events for other request ids are ignored entirely, so the loading flag and list stay
			// untouched.
			if (requestId == historyEvent.getControllerId()) {
				// reset loading flag.
				loading = false;
				// handle success
				if ("000000".equals(historyEvent.getCode())) {
					// Only the code string "000000" counts as success. Any other code, including
					// null, goes to stopLoadMoreWithFailure2 and leaves comments unchanged.
					hasMore = historyEvent.isHasMore();
					// add contents and update ui.
					comments.addAll(dataLoader.getComments());
					adapter.notifyDataSetChanged();
					// Emptiness is checked on the running total, so the hint appears only when a
					// successful response is empty and no earlier page had items.
					if (comments.isEmpty()) {
						noComments = true;
						showHint("这家伙很懒，要积极发表评论啊");
					}
					listView.stopLoadMore2();
				} else {
					// On failure, hasMore and comments keep their previous values.
					listView.stopLoadMoreWithFailure2();
				}
			}
		}
	}

}
