/*
 * A loading dialog on the ButtonDialog base. Its body is inflated from news_loading_dialog_layout,
 * and its hint text and image are bound when the body is added. The image starts spinning when the
 * show animation runs and stops when the content is hidden.
 */
package com.iflytek.news.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.ui.dialog.base.ButtonDialog;

public final class LoadingDialog extends ButtonDialog {
    private TextView hintText;

    private ImageView loadingImage;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    public String getLogTag() {
        return "LoadingDialog";
    }

    @Override
    protected View createBodyView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.news_loading_dialog_layout, null);
    }

    @Override
    protected void onBodyViewAdded(View bodyView) {
        super.onBodyViewAdded(bodyView);

        this.hintText = (TextView) bodyView.findViewById(R.id.hint_text);
        this.loadingImage = (ImageView) bodyView.findViewById(R.id.loading_img);
    }

    @Override
    protected void runShowAnim2(View view) {
        super.runShowAnim2(view);
        // Pivots at 0.5 of the image's own width and height, so it turns about its center. An
        // infinite repeat with a linear interpolator over 1000 ms gives a steady spin of one turn
        // per second.
        Animation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setRepeatCount(RotateAnimation.INFINITE);
        LinearInterpolator li = new LinearInterpolator();
        animation.setInterpolator(li);
        animation.setDuration(1000);
        loadingImage.startAnimation(animation);
    }

    @Override
    protected void hideContentView(View view) {
        super.hideContentView(view);
        // The rotation repeats forever, so it has to be cleared here or it keeps running after the
        // content is hidden.
        loadingImage.clearAnimation();
    }

    /**
     * hintText is bound in onBodyViewAdded, so this works only after that has run.
     */
    public void setHintText(String hint) {
        this.hintText.setText(hint);
    }
}
