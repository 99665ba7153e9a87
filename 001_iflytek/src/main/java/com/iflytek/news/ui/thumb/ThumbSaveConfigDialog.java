/*
 * Bottom sheet offering to save the current picture: a full-width dialog anchored to the screen's
 * bottom with a bottom dialog window animation, a one-pixel divider and a white vertical footer
 * holding a save button and a cancel button. The save button goes to SaveConfirmListener and
 * cancel simply dismisses; saveListener is set by the caller before show().
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.news.R;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.ButtonDialog;
import com.iflytek.news.ui.dialog.base.DialogFooter;
import com.iflytek.news.ui.dialog.footer.VerticalFooter;
import com.iflytek.skin.manager.SkinHelper;

/**
 * 缩略图保存配置对话框
 */
public final class ThumbSaveConfigDialog extends ButtonDialog {

    /**
     * 保存动作监听器
     */
    SaveActionListener saveListener;

    public ThumbSaveConfigDialog(Context context) {
        super(context);

        //设置动画
        getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public final String getLogTag() {
        return "ThumbSaveConfigDialog";
    }

    public final void setSaveListener(SaveActionListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    protected final View createBodyView(Context context) {
        // This class supplies no body view; the dialog content comes from the divider and the
        // button footer.
        return null;
    }

    @Override
    protected final void onInit() {
        super.onInit();

        // SaveConfirmListener receives this dialog, so it can reach the package-visible
        // saveListener.
        setPositiveButton("保存到手机", new SaveConfirmListener(this));
        setNegativeButton("取消", new DismissClickListener(this));
    }

    /**
     * 创建额外的视图
     *
     * @param context
     * @return
     */
    @Override
    protected final View createExtraView(Context context) {

        View lineView = new View(context);
        // Full width and 1 px tall; its background color is applied through the skin helper rather
        // than set directly.
        lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        SkinHelper.create(lineView)
                .addAttr("background", R.color.news_divider_color)
                .apply(false);

        return lineView;
    }

    @Override
    protected final DialogFooter createFooter(Context context, ButtonClickListener clickListener) {
        VerticalFooter footer = new VerticalFooter(context, clickListener);
        footer.getView().setBackgroundColor(Color.WHITE);

        return footer;
    }

    @Override
    protected final boolean isFullWidth() {
        return true;
    }

    @Override
    protected final int getGravity() {
        return Gravity.BOTTOM;
    }
}
