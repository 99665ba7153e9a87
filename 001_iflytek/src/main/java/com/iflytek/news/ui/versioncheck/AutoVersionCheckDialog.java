/*
 * Shows a dialog for an update found by the automatic check; touching outside it does not close
 * it. The body shows the update details, and the buttons sit in a VerticalFooter. The constructor
 * takes the shared VersionAutoUpdatePresenter, registers the content view with WeakViewRegistry
 * and applies the current skin. The DismissListenerWrapper installed here detaches that view again
 * when the dialog closes. The upgrade button uses UpdateClickListener, which asks the presenter to
 * open the download URL. The ignore button uses IgnoreClickListener, which saves the version as
 * ignored. Both then dismiss the dialog.
 */
package com.iflytek.news.ui.versioncheck;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.update.VersionInfo;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.ButtonDialog;
import com.iflytek.news.ui.dialog.base.DialogFooter;
import com.iflytek.news.ui.dialog.footer.VerticalFooter;
import com.iflytek.news.ui.versioncheck.presenter.VersionAutoUpdatePresenter;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import com.iflytek.skin.manager.impl.WeakViewRegistry;

/**
 * 自动版本升级弹出窗
 *
 */
public final class AutoVersionCheckDialog extends ButtonDialog {

    /**
     * Package-private so the click listeners in this package can reach the presenter and the
     * version they act on.
     */
    VersionAutoUpdatePresenter updatePresenter;
    VersionInfo versionInfo;
    private TextView versionDetailView;
    private DismissListenerWrapper dismissListenerWrapper;

    public AutoVersionCheckDialog(Context context, VersionInfo versionInfo) {
        super(context);
        super.setCanceledOnTouchOutside(false);
        updatePresenter = VersionAutoUpdatePresenter.getInstance(context);
        this.versionInfo = versionInfo;

        WeakViewRegistry.getInstance().attach(
                this.findViewById(android.R.id.content));
        SkinManagerImpl.getInstance().applySkin(
                this.findViewById(android.R.id.content), true);
        dismissListenerWrapper = new DismissListenerWrapper(this);
        super.setOnDismissListener(dismissListenerWrapper);
    }

    @Override
    public final String getLogTag() {
        return "AutoVersionCheckDialog";
    }

    @Override
    protected final View createBodyView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(
                R.layout.news_version_update_dialog_body_layout, null);
        return view;
    }

    @Override
    protected final void onBodyViewAdded(View bodyView) {
        super.onBodyViewAdded(bodyView);
        // Kept for onInit, which fills it with the update details; it must be set here before
        // onInit runs, or setText fails on null.
        versionDetailView = (TextView) bodyView
                .findViewById(R.id.version_detail);
    }

    @Override
    protected final void onInit() {
        super.onInit();
        // Reads versionInfo, so this must run only after the constructor has assigned it.
        versionDetailView.setText(versionInfo.getUpdateDetail());
        setPositiveButton("立即升级", new UpdateClickListener(this));
        setNeutralButton("忽略该版本", new IgnoreClickListener(this));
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
        return new VerticalFooter(context, onButtonClickListener);
    }

    @Override
    public final void setOnDismissListener(
            DialogInterface.OnDismissListener listener) {
        // Stores the caller's listener inside the wrapper instead of replacing the wrapper. The
        // registry detach in DismissListenerWrapper therefore still runs, after the caller's
        // listener, on every dismiss.
        dismissListenerWrapper.externalDismissListener = listener;
    }
}
