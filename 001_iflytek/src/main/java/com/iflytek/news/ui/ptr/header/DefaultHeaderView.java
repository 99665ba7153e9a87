/*
 * Header view for a PtrFrameLayout, driven by the frame's PtrUIHandler callbacks as a pull moves
 * through its stages. Prepare sets the pull hint, and position changes swap the hint when the pull
 * crosses the refresh offset. Begin starts the spinner, complete sets the finished hint, and reset
 * restores the progress part. onRefreshComplete either ends the refresh at once or first shows a
 * tip from the bundle. In the tip case it keeps the header 32 dp open and posts HideTipRunnable to
 * end the refresh one second later. pendingLayout is the state shared with that runnable.
 */
package com.iflytek.news.ui.ptr.header;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.ptr.callback.RefreshCompleteCallback;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public final class DefaultHeaderView extends FrameLayout implements RefreshCompleteCallback, PtrUIHandler {
    /**
     * Set by onRefreshComplete when a tip is shown. HideTipRunnable reads it, calls
     * refreshComplete on it, and then clears it.
     */
    PtrFrameLayout pendingLayout;
    /**
     * Posted for a one-second tip. onUIReset() removes it again so an old tip cannot end a newer refresh.
     */
    private Runnable hideRunnable = new HideTipRunnable(this);
    private View progressPart; // 旋转进度+下拉刷新文本的部分
    private ImageView progressView; // 圆形箭头进度显示
    private TextView hintText; // 下拉刷新提示
    private TextView otherTipText; // 其他提示文字
    private ObjectAnimator rotateAnimator; // 旋转动画

    public DefaultHeaderView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.news_xlistview_header, this);

        progressPart = findViewById(R.id.xlistview_header_progress_part);
        progressView = (ImageView) progressPart.findViewById(R.id.xlistview_header_progress_view);
        hintText = (TextView) progressPart.findViewById(R.id.xlistview_header_loading_hint_textview);
        otherTipText = (TextView) findViewById(R.id.xlistview_txtview_other_tip);

        // 创建动画
        rotateAnimator = ObjectAnimator.ofFloat(progressView, "rotation", 0f, 360F);
        // Rotates the progress image from 0 to 360 degrees every 800 ms at a constant speed,
        // repeating until end() is called.
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(800L);
        rotateAnimator.addListener(new HeaderAnimatorListener(this));
    }

    @Override
    public final void onUIReset(PtrFrameLayout frame) {
        progressPart.setVisibility(View.VISIBLE);
        otherTipText.setVisibility(View.GONE);
        // The animator repeats without end, so it must be ended explicitly on reset.
        if (rotateAnimator.isRunning())
            rotateAnimator.end();
        MainHandler.getHandler().removeCallbacks(hideRunnable);
    }

    @Override
    public final void onUIRefreshPrepare(PtrFrameLayout frame) {
        hintText.setText("下拉刷新");
        // Ends any spin left over, so the spinner is stopped while the user pulls.
        if (rotateAnimator.isRunning())
            rotateAnimator.end();
    }

    @Override
    public final void onUIRefreshBegin(PtrFrameLayout frame) {
        // Starting an animator that is already running would restart it, so the check keeps the
        // spin continuous.
        if (!rotateAnimator.isRunning())
            rotateAnimator.start();
        hintText.setText("正在加载...");
    }

    @Override
    public final void onRefreshComplete(PtrFrameLayout frame, Bundle data) {
        // 显示提示文字，1秒后执行hideRunnable
        if (data != null) {
            // 停止动画
            if (rotateAnimator.isRunning())
                rotateAnimator.end();

            // The tip text takes the place of the spinner and hint for as long as the tip is
            // shown.
            progressPart.setVisibility(View.GONE);
            otherTipText.setVisibility(View.VISIBLE);
            // Reads the tip under the key KEY_TIP_TEXT. Bundle.getString returns null when the key
            // is absent.
            otherTipText.setText(data.getString("KEY_TIP_TEXT"));

            // Keeps the header open 32 dp, converted to pixels, so the tip stays visible until
            // refreshComplete runs.
            frame.setOffsetToKeepHeaderWhileLoading(ToastUtil.dpToPx(getContext(), 32d));
            // 保存
            pendingLayout = frame;
            // 1s取消
            MainHandler.getHandler().postDelayed(hideRunnable, 1000L);
        } else {
            // Without data, frame.refreshComplete() runs immediately instead of after the one-second delay.
            frame.refreshComplete();
        }
    }

    @Override
    public final void onUIRefreshComplete(PtrFrameLayout frame) {
        // Runs whether refreshComplete came at once or after the tip delay.
        hintText.setText("更新完成");
        if (rotateAnimator.isRunning())
            rotateAnimator.end();
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the endlessly repeating animator when the header leaves the window.
        if (rotateAnimator.isRunning())
            rotateAnimator.end();
    }

    @Override
    public final void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator indicator) {
        // The hint changes only when this move crosses the refresh offset, and only while the user
        // is touching with status equal to 2.
        int mOffsetToRefresh = frame.getOffsetToRefresh();
        int currentPos = indicator.getCurrentPosY();
        int lastPos = indicator.getLastPosY();
        // Crossing back below the offset restores the pull hint. For example, with an offset of
        // 100, a last position of 105 and a current position of 95 give this branch.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                hintText.setText("下拉刷新");
            }
        } else if (currentPos >= mOffsetToRefresh && lastPos < mOffsetToRefresh) {
            // Crossing upward, such as from 95 to 105 with an offset of 100, shows the release
            // hint.
            if (isUnderTouch && status == 2) {
                hintText.setText("松开刷新");
            }
        }
    }
}
