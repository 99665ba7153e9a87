/*
 * Dialog that runs a manual update check and switches its body between three areas as the result
 * comes in. Each show creates a new ManualVersionUpdatePresenter and starts a check. The presenter
 * calls back through VersionCheckView, first to show the spinning check area, then with success or
 * failure. A valid new version fills the detail area and adds an upgrade button wired to
 * UpdateNowClickListener. No update shows a hint with an acknowledge button. A failure or an
 * invalid result shows a toast and dismisses. Dismissing cancels the presenter, so late results
 * are dropped.
 */
package com.iflytek.news.ui.versioncheck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.StringUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.update.UpdateType;
import com.iflytek.news.business.update.VersionInfo;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.ButtonDialog;
import com.iflytek.news.ui.dialog.base.DialogFooter;
import com.iflytek.news.ui.dialog.footer.ThinFooter;
import com.iflytek.news.ui.versioncheck.presenter.ManualVersionUpdatePresenter;
import com.iflytek.news.ui.versioncheck.presenter.VersionCheckView;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

/**
 * 手动版本检查对话框
 *
 */
public final class ManualVersionCheckDialog extends ButtonDialog implements
        VersionCheckView {

    /**
     * Package-private for UpdateNowClickListener. It is null until show runs, so a dismiss before
     * show would fail on the cancel call.
     */
    ManualVersionUpdatePresenter updatePresenter;
    private View checkArea;
    private View hintArea;
    private View versionDetailArea;
    private ImageView loadingImage;
    private TextView versionDetailView;

    public ManualVersionCheckDialog(Context context) {
        super(context);
        super.setCanceledOnTouchOutside(true);
        SkinManagerImpl.getInstance().applySkin(
                this.findViewById(android.R.id.content), true);
    }

    @Override
    public final String getLogTag() {
        return "ManualVersionCheckDialog";
    }

    @Override
    protected final View createBodyView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(
                R.layout.news_version_check_dialog_body_layout, null);
        return view;
    }

    @Override
    protected final void onBodyViewAdded(View bodyView) {
        super.onBodyViewAdded(bodyView);
        checkArea = bodyView.findViewById(R.id.check_area);
        hintArea = bodyView.findViewById(R.id.hint_area);
        versionDetailArea = bodyView.findViewById(R.id.version_detail_area);

        loadingImage = (ImageView) checkArea.findViewById(R.id.loading_img);
        versionDetailView = (TextView) versionDetailArea
                .findViewById(R.id.version_detail);
    }

    @Override
    public final void show() {
        super.show();
        // A new presenter is made on each show, because cancel in dismiss unregisters the previous
        // one from the event bus and only the constructor registers.
        updatePresenter = new ManualVersionUpdatePresenter(context);
        updatePresenter.startCheck(this);
    }

    @Override
    protected final void hideContentView(View view) {
        super.hideContentView(view);
        // Stops the endless rotation started in onVersionCheckWaiting2 when the content is hidden.
        loadingImage.clearAnimation();
    }

    @Override
    public final void dismiss() {
        if (NewsLog.isEnabled())
            NewsLog.debug("ManualVersionCheckDialog", "cancel update");
        // Sets the presenter's cancelled flag and unregisters it, so a response arriving after
        // dismissal neither updates this dialog nor starts a download.
        updatePresenter.cancel();
        super.dismiss();
    }

    @Override
    protected final void onLayoutCreated(View layoutView) {
        super.onLayoutCreated(layoutView);
        // 去除原有背景
        layoutView.setBackgroundResource(android.R.color.white);
    }

    @Override
    protected final View createExtraView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.news_dialog_splitter, null);
        return view;
    }

    @Override
    protected final DialogFooter createFooter(Context context,
                                              ButtonClickListener onButtonClickListener) {
        return new ThinFooter(context, onButtonClickListener);
    }

    @Override
    public final void onVersionCheckSuccess2(VersionInfo versionInfo) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("ManualVersionCheckDialog", "onVersionCheckSuccess() versionInfo = "
                    + versionInfo);
        }
        if (versionInfo.getUpdateType() == UpdateType.noUpdate) {
            if (NewsLog.isEnabled()) {
                NewsLog.debug("ManualVersionCheckDialog", "no update");
            }
            checkArea.setVisibility(View.GONE);
            hintArea.setVisibility(View.VISIBLE);
            // Passes no listener, so the button adds no action of its own beyond what ButtonDialog
            // does on a click.
            setNegativeButton("知道啦", null);
        } else {
            // Valid only when the version name is non-blank after trimming and the download URL
            // passes URLUtil.isValidUrl. For example, a version of "  " or a URL without a scheme
            // fails and leads to the failure toast.
            boolean isValid = !StringUtils.trim(
                    versionInfo.getUpdateVersion()).isEmpty()
                    && URLUtil.isValidUrl(versionInfo.getDownloadUrl());
            if (isValid) {
                if (NewsLog.isEnabled())
                    NewsLog.debug("ManualVersionCheckDialog", "version info is valid");
                checkArea.setVisibility(View.GONE);
                versionDetailArea.setVisibility(View.VISIBLE);
                versionDetailView.setText(versionInfo.getUpdateDetail());
                // The listener captures this versionInfo, so the download uses the result shown
                // here and not any later one.
                setPositiveButton("立即升级", new UpdateNowClickListener(this,
                        versionInfo));
            } else {
                if (NewsLog.isEnabled())
                    NewsLog.debug("ManualVersionCheckDialog", "version info is invalid");
                notifyFailAndExit2();
            }
        }
    }

    private void notifyFailAndExit2() {
        if (NewsLog.isEnabled())
            NewsLog.debug("ManualVersionCheckDialog", "notifyFailAndExit()");
        // Shows the fixed failure text, then dismiss cancels the presenter and closes the dialog.
        // Used both for a reported error and for an update that fails validation.
        ToastUtil.show(context, "检查更新失败", false);
        dismiss();
    }

    @Override
    public final void onVersionCheckFail(String error) {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("ManualVersionCheckDialog", "version check fail, error = " + error);
        }
        notifyFailAndExit2();
    }

    @Override
    public final void onVersionCheckWaiting2() {
        if (NewsLog.isEnabled()) {
            NewsLog.debug("ManualVersionCheckDialog", "onVersionCheckWaiting()");
        }
        checkArea.setVisibility(View.VISIBLE);
        // Rotates one full turn around the image centre (pivot at 0.5 of its own width and
        // height), at a linear rate, once per 1000 ms, repeating until hideContentView clears it.
        Animation operatingAnim = new RotateAnimation(0f, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        operatingAnim.setRepeatCount(Animation.INFINITE);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        operatingAnim.setDuration(1000);
        loadingImage.startAnimation(operatingAnim);
    }
}
