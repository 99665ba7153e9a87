/*
 * A bottom sheet offering WeChat, QQ and Weibo login. It spans the full width, slides in with
 * BottomDialogAnimation, closes on outside taps and uses DefaultFooter. All three body buttons
 * route to this dialog's onClick, which dismisses the sheet and starts the matching login manager
 * with the Activity behind the dialog's context. WeChat login starts only when the WeChat app is
 * installed; otherwise a toast is shown and the sheet stays open. Skinning happens in three steps:
 * the skin manager receives an inflater in beforeContentViewBind2, the layout root gets a white
 * background attribute, and the constructor skins the window content.
 */
package com.iflytek.news.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.thirdpartylogin.qqapi.QQLoginManager;
import com.iflytek.news.thirdpartylogin.weiboapi.WeiboLoginManager;
import com.iflytek.news.thirdpartylogin.wxapi.WxLoginManager;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.ButtonDialog;
import com.iflytek.news.ui.dialog.base.DialogFooter;
import com.iflytek.news.ui.dialog.footer.DefaultFooter;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class LoginDialog extends ButtonDialog implements View.OnClickListener {
    private TextView hintText;

    private ImageButton weixinLoginButton;

    private ImageButton qqLoginButton;

    private ImageButton weiboLoginButton;

    @Override
    protected final void beforeContentViewBind2(Context context){
        super.beforeContentViewBind2(context);
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        SkinManagerImpl.getInstance().setInflater(mLayoutInflater);
    }
    
    /**
     * 构造函数
     * 
     * @param context
     *            Context
     */
    public LoginDialog(Context context) {
        super(context);
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        setCanceledOnTouchOutside(true);
        SkinManagerImpl.getInstance().applySkin(findViewById(android.R.id.content),true);
    }

    @Override
    public String getLogTag() {
        return "LoginDialog";
    }

    @Override
    protected DialogFooter createFooter(Context context, ButtonClickListener listener) {
        return new DefaultFooter(context, listener);
    }

    @Override
    protected void onLayoutCreated(View view) {
        super.onLayoutCreated(view);
        SkinHelper.create(view).addAttr("background", R.color.white_background).apply(false);
    }

    @Override
    protected boolean isFullWidth() {
        return true;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected View createBodyView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.news_login_dialog_view, null);
    }

    @Override
    protected void onBodyViewAdded(View bodyView) {
        super.onBodyViewAdded(bodyView);
        // These IDs come from news_login_dialog_view. The dialog itself listens to all three
        // buttons, and onClick tells them apart by view ID.
        this.weixinLoginButton = (ImageButton) bodyView.findViewById(R.id.weixin_login_btn);
        this.qqLoginButton = (ImageButton) bodyView.findViewById(R.id.qq_login_btn);
        this.weiboLoginButton = (ImageButton) bodyView.findViewById(R.id.weibo_login_btn);
        this.hintText = (TextView) bodyView.findViewById(R.id.hint_text);

        this.weixinLoginButton.setOnClickListener(this);
        this.qqLoginButton.setOnClickListener(this);
        this.weiboLoginButton.setOnClickListener(this);
    }

    /**
     * hintText is bound in onBodyViewAdded, so this works only after the body has been added.
     */
    public void setHintText(String text) {
        this.hintText.setText(text);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.weixin_login_btn: // 微信登录按钮；
                // When WeChat is not installed the sheet stays open, so the user can still choose
                // QQ or Weibo.
                if (WxLoginManager.getInstance().getApi().isWXAppInstalled()) {
                    dismiss();
                    // A Dialog's getContext() wraps the context it was built with, and
                    // getBaseContext() unwraps it. The cast therefore assumes the dialog was built
                    // with an Activity; any other context makes these clicks throw
                    // ClassCastException.
                    WxLoginManager.getInstance().startLogin((Activity) ((ContextWrapper) getContext()).getBaseContext());
                } else {
                    ToastUtil.show(getContext(), "尚未安装微信", false);
                }
                break;
            case R.id.weibo_login_btn: // 微博登录按钮
                dismiss();
                WeiboLoginManager.getInstance().startLogin((Activity) ((ContextWrapper) getContext()).getBaseContext());
                break;
            case R.id.qq_login_btn: // QQ登录按钮
                dismiss();
                QQLoginManager.getInstance().startLogin((Activity) ((ContextWrapper) getContext()).getBaseContext());
                break;
            default:
                break;
        }
    }
}
