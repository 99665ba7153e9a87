/*
 * Pager page that shows one picture and its description. refreshData4 binds a type-0 ThumbItem: it
 * shows a spinning progress icon, starts a Glide load into the picture view and sets a label built
 * from mode, 1-based position and total. Description visibility follows the control callback, and
 * mode 2 always hides it. The static helpers stop the spinner, open a fresh save dialog or toggle
 * the chrome for a given view, and savePic loads the picture again into a save target.
 */
package com.iflytek.news.ui.thumb;

import android.content.Context;
import android.text.Layout;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.ImageData;

/**
 * 单张图片缩略图ViewPager的页面
 */
public class ThumbSingleItemView extends FrameLayout {

    ///////////////////////    视图        ///////////////////////////

    /**
     * 图片视图
     */
    private ImageView picture;

    /**
     * 描述文字
     */
    private TextView descText;

    /**
     * 描述部分布局
     */
    private FrameLayout descPart;

    /**
     * 加载提示文字
     */
    TextView loadTipText;

    /**
     * 加载进度图片
     */
    ImageView loadProgress;

    ///////////////////////    非UI数据成员      ///////////////////////////

    /**
     * 缩略图ViewPager项目数据
     */
    ThumbItem thumbItem;

    /**
     * Load state: it starts at 0, refreshData4 sets 1 when it starts a load and 3 when the load
     * call returns no request.
     */
    int loadState = 0;

    /**
     * 图片位置
     */
    int position;

    /**
     * 总共图片数量
     */
    int totalSize;

    /**
     * 控制回调接口
     */
    ThumbControlCallback controlCallback;

    /**
     * Scene mode copied from the adapter; mode 2 hides the description part entirely.
     */
    int mode;

    ///////////////////////   其他      ///////////////////////////

    /**
     * 负责加载进度动画的对象
     */
    private RotateAnimation rotateAnimation;

    /**
     * 保存图片配置对话框
     */
    ThumbSaveConfigDialog thumbSaveConfigDialog;

    /**
     * 保存图片监听器
     */
    SaveActionListener actionListener = new ThumbLongPressHandler(this);

    /**
     * 长按图片监听器
     */
    private View.OnLongClickListener longClickListener = new ThumbPictureLongClickListener(this);

    /**
     * 点击图片监听器
     */
    private OnClickListener clickListener = new ThumbPictureClickListener(this);

    /**
     * 停止加载进度动画
     */
    static void stopLoadAnimation(ThumbSingleItemView view) {
        view.updateLoadAnimation(false);
    }

    /**
     * 显示保存图片对话框
     */
    static void showSavePicDialog(ThumbSingleItemView view) {
        NewsLog.debug("ThumbSingleItemView", "showSavePicDialog()");
        // A new dialog is created on every call and replaces the stored reference, so
        // dismissSaveDialog can close only the most recent one.
        view.thumbSaveConfigDialog = new ThumbSaveConfigDialog(view.getContext());
        // Attached before show() so it is in place before the user can press a button.
        view.thumbSaveConfigDialog.setSaveListener(view.actionListener);
        view.thumbSaveConfigDialog.show();
    }

    /**
     * 通知控制回调切换状态
     */
    static void toggleControls(ThumbSingleItemView view) {
        if (view.controlCallback != null) {
            view.controlCallback.toggleVisibility();
        }
    }

    public ThumbSingleItemView(Context context) {
        this(context, null);
    }

    public ThumbSingleItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ThumbSingleItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater.from(context).inflate(R.layout.news_thumb_item_layout, this);

        picture = (ImageView) findViewById(R.id.news_thumb_picture);
        // The touch slop listener cancels the gesture once the finger moves vertically, so a
        // scroll does not end as a click or long press.
        picture.setOnTouchListener(new ThumbTouchSlopListener());
        // The listener fields are initialized after super() returns and before this body runs, so
        // they are already non-null here.
        picture.setOnLongClickListener(longClickListener);
        picture.setOnClickListener(clickListener);
        descText = (TextView) findViewById(R.id.news_thumb_text_desc);
        descText.setMovementMethod(new ScrollingMovementMethod());
        descPart = (FrameLayout) findViewById(R.id.news_thumb_desc_part);

        loadTipText = (TextView) findViewById(R.id.news_thumb_text_load_tip);
        loadProgress = (ImageView) findViewById(R.id.news_thumb_pic_load_progress);

        loadTipText.setVisibility(GONE);
        loadProgress.setVisibility(GONE);
    }

    public final void setControlCallback(ThumbControlCallback controlCallback) {
        this.controlCallback = controlCallback;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void refreshData4(ThumbItem thumbItem, int position, int totalSize) {
        final String TAG = "ThumbSingleItemView";

        NewsLog.debug(TAG, "refreshData()| thumbItem= " + thumbItem + " index= " + position + " totalSize= " + totalSize);

        // 类型0为单张图片
        if (thumbItem != null && 0 == thumbItem.type) {

            this.thumbItem = thumbItem;
            this.position = position;
            this.totalSize = totalSize;

            ImageData singlePic = thumbItem.singlePicData;
            // A missing picture leaves the picture, label and load indicators unchanged, though
            // item, position and total are already stored.
            if (singlePic != null) {
                NewsLog.debug(TAG, "showItemPic() url = " + singlePic.getUrl());

                // State 1, with the spinner shown and rotating while the request runs.
                loadState = 1;
                loadTipText.setVisibility(GONE);
                loadProgress.setVisibility(VISIBLE);
                updateLoadAnimation(true);

                // SOURCE caching keeps the original download on disk for savePic's request with
                // the same strategy. intoView returning null is taken to mean no request was
                // issued; the spinner is then stopped and hidden and the state becomes 3.
                boolean callSucceed = (RequestManagerWrapper.wrap(Glide.with(getContext()))
                        .load(singlePic.getUrl())
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .listener(new ThumbPicLoadListener(this))
                        .intoView(picture) != null);
                if (!callSucceed) {
                    NewsLog.debug(TAG, "showItemPic()| not need load pic");

                    updateLoadAnimation(false);
                    loadTipText.setVisibility(GONE);
                    loadProgress.setVisibility(GONE);
                    loadState = 3;
                }

                if (2 == mode) {
                    descPart.setVisibility(View.GONE);
                } else {
                    CharSequence showText = ThumbTextUtil.formatPageLabel(mode, this.position, this.totalSize, singlePic.getDesc());

                    NewsLog.debug(TAG, "showItemDesc()| showText= " + showText);

                    descPart.setVisibility(View.VISIBLE);
                    descText.setText(showText);
                    descText.requestLayout();
                    Layout tl = descText.getLayout();
                    if (tl != null) {
                        descText.scrollTo(descText.getScrollX(), tl.getLineTop(0));
                    }
                }
                // With no callback the description is hidden; otherwise isVisible, which reports
                // the full-screen flag, decides. This overrides the VISIBLE set above.
                updateDescVisibility(controlCallback == null || controlCallback.isVisible());
            }
        }
    }

    /**
     * 更新描述文字显示状态
     * @param hidden 是否隐藏描述文字
     */
    public final void updateDescVisibility(boolean hidden) {
        // Example: mode 2 gives GONE whatever hidden says; any other mode gives GONE when hidden
        // is true and VISIBLE otherwise.
        descPart.setVisibility((2 == mode) ? GONE : hidden ? View.GONE : View.VISIBLE);
    }

    /**
     * 更新加载图标显示动画
     * @param animate
     */
    final void updateLoadAnimation(boolean animate) {
        // Built once and reused: one full turn about the icon's centre every 800 ms, repeated
        // without end at constant speed.
        if (rotateAnimation == null) {
            rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(800);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
        }

        // Resetting restarts the rotation from 0 degrees before it is started or cleared.
        rotateAnimation.reset();

        if (animate) {
            loadProgress.startAnimation(rotateAnimation);
        } else {
            loadProgress.clearAnimation();
        }
    }

    public final ThumbItem getThumbItem() {
        return thumbItem;
    }

    /**
     * 保存图片
     */
    public final void savePic() {
        // When the bound item has no picture data a toast says so and nothing is loaded.
        ImageData pic = thumbItem.singlePicData;
        if (pic == null) {
            ToastUtil.show(getContext(), "图片数据为空");
        } else {
            Context context = getContext();
            // The picture is requested again and delivered to ThumbSaveTarget, which receives the
            // picture data and context; ThumbSaveListener observes the request.
            RequestManagerWrapper.wrap(Glide.with(context)).load(pic.getUrl())
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .listener(new ThumbSaveListener(this))
                    .into(new ThumbSaveTarget(this, pic, context));
        }
    }

    public final CharSequence getDescText() {
        // Gives an empty label when no item or picture is bound; otherwise the same label
        // refreshData4 displays.
        return (thumbItem == null || thumbItem.singlePicData == null) ? "" : ThumbTextUtil.formatPageLabel(mode,
                this.position, this.totalSize, thumbItem.singlePicData.getDesc());
    }

    public final void dismissSaveDialog() {
        if (null != thumbSaveConfigDialog && thumbSaveConfigDialog.isShowing()) {
            NewsLog.debug("ThumbSingleItemView", "dismissShowingDialog()| dismiss dialog");

            thumbSaveConfigDialog.dismiss();
        }
    }
}
