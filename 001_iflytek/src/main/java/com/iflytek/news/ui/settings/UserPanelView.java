/*
 * The account row. init inflates a layout holding a login panel with WeChat, QQ and Weibo buttons
 * and an info panel with the user's picture and nick name. refreshUserPanel shows exactly one of
 * the two panels, depending on whether the session is anonymous. The view is its own click
 * listener and routes taps by view id either to a login manager or to UserPageActivity. While
 * attached, it is registered on the USER bus channel, and every UserStateChangeEvent re-runs
 * refreshUserPanel so the panel follows logins and logouts.
 */
package com.iflytek.news.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.user.UserSessionManager;
import com.iflytek.news.business.user.UserSessions;
import com.iflytek.news.business.user.UserStateChangeEvent;
import com.iflytek.news.business.user.model.UserInfo2;
import com.iflytek.news.thirdpartylogin.qqapi.QQLoginManager;
import com.iflytek.news.thirdpartylogin.weiboapi.WeiboLoginManager;
import com.iflytek.news.thirdpartylogin.wxapi.WxLoginManager;
import com.iflytek.skin.manager.view.ShadowImageView;

public final class UserPanelView extends SettingItemView
  implements View.OnClickListener
{
  /**
   * All view fields are assigned in init and are null before it runs.
   */
  private View infoPanel;
  private View loginPanel;
  private ImageButton qqLoginButton;
  private TextView nickNameText;
  private ShadowImageView userPicButton;
  /**
   * Taken from UserSessions in init and queried on every refresh and click, so each check reads
   * the session's state at that moment.
   */
  private UserSessionManager userManager;
  private ImageButton weiboLoginButton;
  private ImageButton weixinLoginButton;

  public UserPanelView(Context context)
  {
    super(context);
  }

  // Shows the login buttons for anonymous users, otherwise the user's nick name and picture
  private void refreshUserPanel()
  {
    // Visibility 0 is VISIBLE and 8 is GONE, so the two panels swap places without leaving empty
    // space.
    if (this.userManager.isAnonymous())
    {
      if (NewsLog.isEnabled())
        NewsLog.debug("UserPanelView", "user is anonymous, show login panel.");
      this.loginPanel.setVisibility(0);
      this.infoPanel.setVisibility(8);
    }
    else
    {
      if (NewsLog.isEnabled())
        NewsLog.debug("UserPanelView", "user has logined, show info panel.");
      this.loginPanel.setVisibility(8);
      this.infoPanel.setVisibility(0);
      // Reached only for a non-anonymous session; the nick name and the rounded picture, with the
      // default picture shown while loading and on error, both come from the user returned here.
      UserInfo2 userInfo = this.userManager.getUser();
      if (NewsLog.isEnabled())
        NewsLog.debug("UserPanelView", "user info: " + userInfo);
      this.nickNameText.setText(userInfo.getNickName());
      RequestManagerWrapper.wrap(Glide.with(getContext())).load(userInfo.getUserPic()).placeholder(R.drawable.news_ic_user_default_pic).error(R.drawable.news_ic_user_default_pic).transform(new BitmapTransformation[] { new RoundImageTransformation(getContext()) }).intoView(this.userPicButton);
    }
  }

  @Override
  public final int getItemHeight()
  {
    // A fixed height of 180 dp, passed through dpToPx.
    return ToastUtil.dpToPx(getContext(), 180.0D);
  }

  @Override
  public final int getItemOffset()
  {
    return ToastUtil.dpToPx(getContext(), 0.0D);
  }

  @Override
  protected final void init(Context context)
  {
    // Inflating with this view as the root attaches the layout to it and returns the root, so the
    // lookups below search this row's children.
    View view = LayoutInflater.from(context).inflate(R.layout.news_user_panel_setting_view, this);
    this.infoPanel = view.findViewById(R.id.info_panel);
    this.loginPanel = view.findViewById(R.id.login_panel);
    // The login buttons are looked up inside loginPanel, and the picture and name inside
    // infoPanel, so those ids must stay within those panels in the layout.
    this.weixinLoginButton = ((ImageButton)this.loginPanel.findViewById(R.id.weixin_login_btn));
    this.qqLoginButton = ((ImageButton)this.loginPanel.findViewById(R.id.qq_login_btn));
    this.weiboLoginButton = ((ImageButton)this.loginPanel.findViewById(R.id.weibo_login_btn));
    this.userPicButton = ((ShadowImageView)this.infoPanel.findViewById(R.id.user_pic_btn));
    this.nickNameText = ((TextView)this.infoPanel.findViewById(R.id.nick_name));
    // The refreshUserPanel call at the end needs userManager and every view, so it must stay after
    // these assignments.
    this.userManager = UserSessions.getInstance();
    this.weixinLoginButton.setOnClickListener(this);
    this.qqLoginButton.setOnClickListener(this);
    this.weiboLoginButton.setOnClickListener(this);
    this.userPicButton.setOnClickListener(this);
    refreshUserPanel();
  }

  @Override
  public final void onClick(View view)
  {
    // Dispatching by id is needed because the four buttons share this one listener.
    switch (view.getId())
    {
    case R.id.user_pic_btn:
    {
      // Passes the current session's user to UserPageActivity. The picture button lives in the
      // info panel, which is shown only when the session is not anonymous.
      Intent intent = new Intent(getContext(), UserPageActivity.class);
      intent.putExtra("EXTRA_USER_INFO", this.userManager.getUser());
      getContext().startActivity(intent);
      break;
    }
    case R.id.weixin_login_btn:
      // WeChat login starts only when the WeChat app is installed and shows a toast otherwise; the
      // QQ and Weibo branches start login without such a check.
      if (WxLoginManager.getInstance().getApi().isWXAppInstalled())
      {
        WxLoginManager.getInstance();
        // The Activity casts require this view to be created with an Activity context; any other
        // context would throw ClassCastException on tap.
        WxLoginManager.startLogin((Activity)getContext());
      }
      else
        ToastUtil.showToast(getContext(), "尚未安装微信", false);
      break;
    case R.id.weibo_login_btn:
      WeiboLoginManager.getInstance();
      WeiboLoginManager.startLogin((Activity)getContext());
      break;
    case R.id.qq_login_btn:
      QQLoginManager.getInstance();
      QQLoginManager.startLogin((Activity)getContext());
      break;
    default:
      break;
    }
  }

  /**
   * Receives events through the USER channel registration; only a UserStateChangeEvent triggers a
   * refresh, and all other events are ignored.
   */
  public final void onEventMainThread(EventBaseParam event)
  {
    if ((event instanceof UserStateChangeEvent))
      refreshUserPanel();
  }

  @Override
  protected final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Registering on attach and unregistering on detach limits event delivery to the time the view
    // is in a window, so these two calls must stay paired.
    EventBuses.register2(this, BusChannel.USER);
  }

  @Override
  protected final void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    EventBuses.unregister2(this, BusChannel.USER);
  }
}
