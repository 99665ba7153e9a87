/*
 * Title bar built entirely in code: initViews creates every child, so it has to run once before
 * any setter, because the setters use those children directly. It places a back button at the
 * left, a left container beside it, a centred title shown as text or as an image, a right
 * container for an image, a text or added views, a 1dp bottom divider and a hidden progress view
 * along the bottom. Colours and built-in icons go through SkinHelper when the SkinChangeable
 * passed to initViews supports skin change; otherwise they are set directly. Setters choose among
 * alternative views by toggling visibility.
 */
package com.iflytek.news.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.XProgressView;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.skin.manager.SkinChangeable;
import com.iflytek.skin.manager.SkinHelper;

public class PageTitle extends RelativeLayout {
    private ImageView backButton;
    private TextView titleText;
    private ImageView titleImage;
    private ImageView rightImage;
    private TextView rightText;
    private LinearLayout leftContainer;
    private LinearLayout rightContainer;
    private View bottomDivider;
    /**
     * The SkinChangeable from initViews; checked for each view to choose between SkinHelper
     * registration and a direct value, and checked again later in setRightImage(int).
     */
    private SkinChangeable skinHandler;
    private XProgressView progressView;

    public PageTitle(Context context) {
        this(context, null);
    }

    public PageTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Adds no children; the bar stays empty until initViews runs.
     */
    public PageTitle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each call adds a fresh set of child views, so it is meant to run once right after
     * construction, as BaseActivity.initView does.
     */
    public final void initViews(Context context, SkinChangeable skinChangeable) {
        skinHandler = skinChangeable;
        if (skinHandler != null && skinHandler.isSupportSkinChange()) {
            SkinHelper.create(this)
                    .addAttr("background", R.color.white)
                    .apply(false);
        } else {
            this.setBackgroundColor(getResources().getColor(R.color.white));
        }
        skinHandler = skinChangeable;

        // 15dp horizontal padding shared by the back button and both side containers; it widens
        // their touch areas beyond the content.
        int margin = ToastUtil.dpToPx(context, 15);
        // 后退按钮
        backButton = new ImageView(context);
        backButton.setContentDescription(context.getResources().getString(R.string.talk_back_back_btn));
        // Ids matter because RelativeLayout rules of other children, such as the left container's
        // RIGHT_OF, refer to them.
        backButton.setId(R.id.page_title_back_btn);
        RelativeLayout.LayoutParams backLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        backLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        backLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(backButton, backLayoutParams);

        // 设置backButton的图标
        if (skinHandler != null && skinHandler.isSupportSkinChange()) {
            SkinHelper.create(backButton)
                    .addAttr("src", R.drawable.news_image_back)
                    .apply(false);
        } else {
            backButton.setImageResource(R.drawable.news_image_back);
        }

        backButton.setPadding(margin, 0, margin, 0);

        // 后退按钮旁边的容器区域
        leftContainer = new LinearLayout(context);
        leftContainer.setId(R.id.page_title_back_btn_content_frame);
        RelativeLayout.LayoutParams backExtLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Placed just right of the back button, with an extra 3dp left margin.
        backExtLayoutParams.addRule(RelativeLayout.RIGHT_OF,
                R.id.page_title_back_btn);
        backExtLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backExtLayoutParams.leftMargin = ToastUtil.dpToPx(context, 3);
        addView(leftContainer, backExtLayoutParams);

        leftContainer.setPadding(margin, 0, margin, 0);
        leftContainer.setGravity(Gravity.CENTER);

        // Title image and title text are both centred in the whole bar, independent of the side
        // views; the setters show at most one of them.
        titleImage = new ImageView(context);
        titleImage.setId(R.id.page_title_icon);
        RelativeLayout.LayoutParams titleImageLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        titleImageLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleImage, titleImageLayoutParams);
        titleImage.setVisibility(View.GONE);

        // 标题文本
        titleText = new TextView(context);
        titleText.setId(R.id.page_title_text);
        RelativeLayout.LayoutParams titleTextparams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTextparams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleTextparams.leftMargin = ToastUtil.dpToPx(context, 10);
        titleTextparams.rightMargin = ToastUtil.dpToPx(context, 10);
        addView(titleText, titleTextparams);

        // 20 is in sp, the unit used by setTextSize(float); setTitleStyle can replace size and
        // colour later.
        titleText.setTextSize(20);
        titleText.setSingleLine();
        if (skinHandler != null && skinHandler.isSupportSkinChange()) {
            SkinHelper.create(titleText)
                    .addAttr("textColor", R.color.gray_51)
                    .apply(false);
        } else {
            titleText.setTextColor(getResources().getColor(R.color.gray_51));
        }

        // 标题右侧容器
        rightContainer = new LinearLayout(context);
        rightContainer.setId(R.id.page_title_right_btn_frame);
        rightContainer.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(rightContainer, rightLayoutParams);

        rightContainer.setPadding(margin, 0, margin, 0);
        rightContainer.setVisibility(View.GONE);
        rightContainer.setGravity(Gravity.CENTER);

        rightImage = new ImageView(context);
        LinearLayout.LayoutParams rightImageLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rightContainer.addView(rightImage, rightImageLayoutParams);
        rightImage.setVisibility(View.GONE);

        rightText = new TextView(context);
        // Shares the LayoutParams instance of rightImage; both wrap their content.
        rightContainer.addView(rightText, rightImageLayoutParams);
        rightText.setVisibility(View.GONE);

        // 1dp line aligned to the bottom of the bar.
        bottomDivider = new View(context);
        bottomDivider.setId(R.id.page_title_bottom_divider);
        RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ToastUtil.dpToPx(context, 1));
        if (skinHandler != null && skinHandler.isSupportSkinChange()) {
            SkinHelper.create(bottomDivider)
                    .addAttr("background", R.color.gray_d4)
                    .apply(false);
        } else {
            bottomDivider.setBackgroundColor(getResources().getColor(R.color.gray_d4));
        }
        dividerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(bottomDivider, dividerLayoutParams);
        
        // Full-width strip aligned to the bottom, with its height from
        // IflyHelper.getScaledPadding(); added after the divider, so it draws over it when shown.
        RelativeLayout.LayoutParams progressLayout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                IflyHelper.getScaledPadding());
        progressLayout.addRule(ALIGN_PARENT_BOTTOM);
        progressView = new XProgressView(getContext());
        addView(progressView, progressLayout);
        progressView.setVisibility(View.GONE);

    }

    /**
     * False uses GONE rather than INVISIBLE, so the back button takes no space.
     */
    public final void setBackVisibility(boolean visable) {
        if (visable) {
            backButton.setVisibility(VISIBLE);
        } else {
            backButton.setVisibility(GONE);
        }
    }

    public final void setBackClickListener(OnClickListener backClickListener) {
        backButton.setOnClickListener(backClickListener);
    }

    /**
     * Title text and title image are alternatives: showing one hides the other, here and in the
     * three methods below.
     */
    public final void setTitle(String title) {
        titleText.setVisibility(VISIBLE);
        titleImage.setVisibility(GONE);
        titleText.setText(title);
    }

    public final void setTitleResource(int resId) {
        titleText.setVisibility(VISIBLE);
        titleImage.setVisibility(GONE);
        titleText.setText(resId);
    }

       public final void setTitleImage(int resId) {
        titleText.setVisibility(GONE);
        titleImage.setVisibility(VISIBLE);
        titleImage.setImageResource(resId);
    }

    public final void setTitleImage(Drawable drawable) {
        titleText.setVisibility(GONE);
        titleImage.setVisibility(VISIBLE);
        titleImage.setImageDrawable(drawable);
    }

    /**
     * Acts on the back button only; the left container has setLeftContentVisibility.
     */
    public final void setLeftVisibility(int visibility) {
        backButton.setVisibility(visibility);
    }

    /**
     * Shows or hides the whole right container, including views added through addRightContent.
     */
    public final void setRightVisibility(int visibility) {
        rightContainer.setVisibility(visibility);
    }

    /**
     * Right image and right text are alternatives, and each setter also shows the container. Only
     * this resource overload goes through SkinHelper when skin change is supported; the Drawable
     * overload always sets the image directly.
     */
    public final void setRightImage(int resId) {
        rightContainer.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        if (skinHandler != null && skinHandler.isSupportSkinChange()) {
            SkinHelper.create(rightImage)
                    .addAttr("src", resId)
                    .apply(false);
        } else {
            rightImage.setImageResource(resId);
        }
    }

    public final void setRightImage(Drawable drawable) {
        rightContainer.setVisibility(VISIBLE);
        rightText.setVisibility(GONE);
        rightImage.setVisibility(VISIBLE);
        rightImage.setImageDrawable(drawable);
    }

    public final void setRightText(String str) {
        rightContainer.setVisibility(VISIBLE);
        rightImage.setVisibility(GONE);
        rightText.setVisibility(VISIBLE);
        rightText.setText(str);
    }

    /**
     * Changes only the background; visibility and text are left alone.
     */
    public final void setRightTextBackground(int resId) {
        rightText.setBackgroundResource(resId);
    }

    /**
     * Both back-image setters force the button visible and set the image directly, without
     * SkinHelper.
     */
    public final void setBackImage(int resId) {
        backButton.setVisibility(VISIBLE);
        backButton.setImageResource(resId);
    }

    public final void setBackImage(Drawable drawable) {
        backButton.setVisibility(VISIBLE);
        backButton.setImageDrawable(drawable);
    }

    public final void setRightClickListener(OnClickListener clickListener) {
        rightContainer.setOnClickListener(clickListener);
    }

    /**
     * Added views accumulate after rightImage and rightText; each call hides those two but leaves
     * views added earlier visible.
     */
    public final void addRightContent(View contentView) {
        rightContainer.addView(contentView);
        rightImage.setVisibility(GONE);
        rightText.setVisibility(GONE);
        contentView.setVisibility(VISIBLE);
        rightContainer.setVisibility(VISIBLE);
    }

    /**
     * Views accumulate, while each call replaces the click listener of the whole left container.
     */
    public final void addLeftContent(View contentView, OnClickListener clickListener) {
        leftContainer.addView(contentView);
        leftContainer.setOnClickListener(clickListener);
    }

    public final void setBottomDividerVisibility(int visibility) {
        bottomDivider.setVisibility(visibility);
    }

    public final void setLeftContentVisibility(int visibility) {
        leftContainer.setVisibility(visibility);
    }

    /**
     * Size is in sp, and color is a resolved colour value rather than a resource id; both are
     * applied directly, outside the skin mechanism.
     */
    public final void setTitleStyle(float titleSize, int color) {
        titleText.setTextSize(titleSize);
        titleText.setTextColor(color);
    }

    public final ViewGroup getLeftContainer() {
        return leftContainer;
    }
    
    public final XProgressView getProgressView() {
        return progressView;
    }

    public final ViewGroup getRightContainer() {
        return rightContainer;
    }

    /**
     * Detaches every child and nulls backButton, titleText, rightContainer and rightImage; the
     * other fields keep their references.
     */
    public final void release() {
        removeAllViews();
        backButton = null;
        titleText = null;
        rightContainer = null;
        rightImage = null;
    }
}
