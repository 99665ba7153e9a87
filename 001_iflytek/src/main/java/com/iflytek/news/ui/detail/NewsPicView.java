/*
 * Frame layout that shows one news picture: a pic view sized to the available screen width at the
 * picture's aspect ratio, an invisible placeholder view and a centered progress bar. setPicUrl
 * starts two Glide loads, a small image and a large one, and listeners in this package put both
 * results into the pic view. The largeLoaded flag, set when the large image arrives, keeps a later
 * small image from replacing it. showDefault2 swaps in a default picture and hides the progress
 * bar.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.ViewTarget;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.skin.manager.SkinHelper;

public final class NewsPicView extends FrameLayout {
    /**
     * Set by PicLoadListener when the large image is ready; PlaceHolderLoadListener reads it so a
     * late small image never replaces the large one.
     */
    boolean largeLoaded;
    private ImageView placeHolderView;
    /**
     * Package-visible so the listeners and target in this package can write drawables into it.
     */
    ImageView picView;
    ProgressBar progressBar;
    private RequestListener<Uri, GlideDrawable> largeLoadListener = new PicLoadListener(this);
    private RequestListener<Uri, GlideDrawable> placeHolderListener = new PlaceHolderLoadListener(this);
    /**
     * Optional callback read by PicLoadListener; it may stay null.
     */
    PicCallback callback;
    private OnClickListener clickListener = new GifClickListener(this);

    public NewsPicView(Context context) {
        super(context);

        picView = new ImageView(context);
        // At least 200 dp tall, so the view keeps some height before any image arrives.
        picView.setMinimumHeight(ToastUtil.dpToPx(context, 200.0));
        picView.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams picLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Registers the night shadow color for the pic view with the skin system.
        SkinHelper.create(picView).addAttr("drawShadow", R.color.news_pic_night_shadow_color).apply(false);
        addView(picView, picLp);

        placeHolderView = new ImageView(context);
        addView(placeHolderView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stays invisible; it only serves as the view behind the large image's Glide target, and
        // that target writes its drawable to picView.
        placeHolderView.setVisibility(View.INVISIBLE);

        progressBar = new ProgressBar(context);
        LayoutParams pbLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pbLp.gravity = Gravity.CENTER;
        addView(progressBar, pbLp);
    }
    /**
     * 初始化，设置图片的显示
     * 传进来的图片参数，为原始宽高
     */
    public final void setPicUrl(int picwidth, int picheight, String imageUrl1, String imageUrl2, String label) {
        NewsLog.debug("GifImageView", "setPICUrl() width= " + picwidth +
                " height= " + picheight + " smallImageUrl= " + imageUrl1 +
                " largeImageUrl= " + imageUrl2 + " label= " + label);

        int lastHeight = 0;
        ViewGroup.LayoutParams picLp = picView.getLayoutParams();
        int margin1 = getResources().getDimensionPixelSize(R.dimen.common_margin_left_right);
        // Keeps the original aspect ratio across the screen width minus both side margins. For
        // example, width 1080, margin 30 and a 600x400 picture give (1080-60)*400/600 = 680. Without
        // a known width the height falls back to wrap content.
        lastHeight = picwidth > 0
                ? (int) ((double) (NetworkUtils.getScreenWidth() - margin1 * 2) * picheight / picwidth)
                : ViewGroup.LayoutParams.WRAP_CONTENT;
        // Only the height changes; the width stays match parent from the layout params the
        // constructor added the view with.
        picLp.height = lastHeight;
        picView.setLayoutParams(picLp);
        NewsLog.debug("GifImageView", "setPICUrl() lastHeight= " + lastHeight);

        Uri uri1 = Uri.parse(imageUrl1);
        // Small image: on success PlaceHolderLoadListener shows it itself, but only while
        // largeLoaded is false.
        RequestManagerWrapper.wrap(Glide.with(getContext())).load(uri1).listener(placeHolderListener).diskCacheStrategy(DiskCacheStrategy.SOURCE).dontAnimate().intoView(picView);

        // The target wraps the hidden placeholder view, yet anything it receives goes to picView.
        final ViewTarget target = new PicViewTarget(this, placeHolderView);
        Uri uri2 = Uri.parse(imageUrl2);
        // Large image: on success PlaceHolderLoadListener's sibling PicLoadListener returns true,
        // so Glide skips the target and the listener sets, starts and shows the drawable and hides
        // the progress bar.
        RequestManagerWrapper.wrap(Glide.with(getContext())).load(uri2).diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(largeLoadListener).into(target);
    }
    /**
     * Shows the default news picture and hides the progress bar; does nothing if either view is
     * missing.
     */
    public final void showDefault2() {
        if (picView == null || progressBar == null) {
            return;
        }

        NewsLog.debug("GifImageView", "showDefault()");
        picView.setImageResource(R.drawable.news_pic_default);
        progressBar.setVisibility(View.GONE);
    }
}
