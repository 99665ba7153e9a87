/*
 * Loads a news item's picture with Glide into an EqualityRatioImageView and shows an image flag
 * and a text flag over it, all inflated from one layout. bindNews takes the first middle image of
 * a NewsInfo and, when asked, resizes the picture to the image's proportions before loading.
 * bindPicture loads a given ImageData and leaves the layout as it is. The chainable setText*
 * methods change the text flag's FrameLayout params in place and return this view.
 */
package com.iflytek.news.ui.newslist.view.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event.ImageData;
import com.iflytek.news.business.newslist.config.NewsImageInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.util.NewsViewHelper;

public class NewsPictureView extends FrameLayout {

    /**
     * Picture view whose ratio and layout params bindNews may change; those changes stay for every
     * later bind on this view.
     */
    private EqualityRatioImageView pictureView;
    private ImageView flagView;
    private TextView textFlagView;

    public NewsPictureView(Context c) {
        this(c, null);
    }

    public NewsPictureView(Context c, AttributeSet attrs) {
        this(c, attrs, 0);
    }

    public NewsPictureView(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        LayoutInflater.from(c).inflate(R.layout.news_content_pic_num_view, this);
        pictureView = (EqualityRatioImageView)findViewById(R.id.imgview_content_pic);
        flagView = (ImageView)findViewById(R.id.imgview_content_pic_flag);
        textFlagView = (TextView) findViewById(R.id.txtview_content_text_flag);
    }

    /**
     * Binds the first middle image of the news and sets the flag from that image's label. If any
     * step is missing (no news, no image info, an empty array or a null first entry), control
     * falls through to the placeholder image. With replaceLayout true, the picture's ratio, layout
     * params and scale type change as well.
     */
    public final void bindNews(NewsInfo news, boolean replaceLayout) {
        final EqualityRatioImageView picture = pictureView;
        ImageView flag = flagView;

        if (null != picture) {
            Context context = getContext();

            // The flag is hidden first, so a bind that ends on the placeholder never keeps the
            // flag from an earlier image.
            if (null != flag) {
                flag.setVisibility(GONE);
            }
            if (null != news) {
                NewsImageInfo imageInfo = news.getImageInfo();
                if (null != imageInfo) {
                ImageData[] imageDatas = imageInfo.getMiddleImage();
                
                if (!IflyHelper.isEmptyArray(imageDatas)) {
                    ImageData imageData = imageDatas[0];
                    if (null != imageData) {
                        
                        if (replaceLayout) {
                            int imageWidth = imageData.getWidth();
                            int imageHeight = imageData.getHeight();
                            if (imageWidth > 0 && imageHeight > 0) {
                                // A ratio of 0 stops EqualityRatioImageView from deriving the
                                // height from the width, so the pixel height set below decides it.
                                picture.setRatio(0.0f);

                                // The target width is the screen width minus the side margin on
                                // each side. For example, with a 1080 screen, a 30 margin and a
                                // 600x400 image, the view width is 1020 and the height is 1020 *
                                // 400 / 600 = 680.
                                int res = getResources().getDimensionPixelSize(R.dimen.common_margin_left_right);
                                float screenWidth = NetworkUtils.getScreenWidth();
                                float viewWidth = screenWidth - res - res;
                                ViewGroup.LayoutParams params = picture.getLayoutParams();
                                params.height = (int) (viewWidth * imageHeight / imageWidth);
                                picture.setLayoutParams(params);
                            }
                            else {
                                // This branch runs unless both image dimensions are positive. The
                                // picture then fills the parent width with WRAP_CONTENT height,
                                // adjustViewBounds and a max height, and its ratio is left as it
                                // was.
                                ViewGroup.LayoutParams params = picture.getLayoutParams();
                                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                picture.setAdjustViewBounds(true);
                                picture.setMaxHeight(getResources().getDimensionPixelSize(R.dimen.news_item_middle_pic_max_height));
                                picture.setLayoutParams(params);
                            }
                            // FIT_XY stretches the image over the whole view box in both branches,
                            // so the box set above fixes the shape that is shown.
                            picture.setScaleType(ImageView.ScaleType.FIT_XY);

                        }

                        // The default picture shows while loading and again on failure.
                        // DiskCacheStrategy.SOURCE keeps the source data in the disk cache.
                        RequestManagerWrapper.wrap(Glide.with(context))
                                             .load(imageData.getUrl())
                                             .placeholder(R.drawable.news_pic_default)
                                             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                             .error(R.drawable.news_pic_default)
                                             .intoView(picture);
                        if (null != flag) {
                            // A label of "1", compared without case, shows the image flag. Any
                            // other value, including null, hides it.
                            if ("1".equalsIgnoreCase(imageData.getLabel())) {
                                flag.setVisibility(VISIBLE);
                                
                            }
                            else {
                                flag.setVisibility(GONE);
                            }
                        }
                        // Returning here skips the placeholder load below, which only the
                        // fall-through cases reach.
                        return;
                    }
                }
            }
            }
            // Reached when the news, its image info, its middle images or the first of them is
            // missing.
            NewsViewHelper.loadPlaceholderImage(context, picture);
        }
    }

    /**
     * Loads one image and sets the flag from its label, without touching layout or ratio. A null
     * picture leaves both the view and the flag as they were.
     */
    public final void bindPicture(ImageData picture) {
        if (null != picture) {
            RequestManagerWrapper.wrap(Glide.with(getContext()))
                                 .load(picture.getUrl())
                                 .placeholder(R.drawable.news_pic_default)
                                 .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                 .error(R.drawable.news_pic_default)
                                 .intoView(pictureView);

            if ("1".equalsIgnoreCase(picture.getLabel())) {
                flagView.setVisibility(VISIBLE);
            }
            else {
                flagView.setVisibility(GONE);
            }

        }
    }

    /**
     * Requests an empty URL whose placeholder and error drawable are both the default picture, so
     * that request replaces the current image.
     */
    public final void resetPicture() {
        RequestManagerWrapper.wrap(Glide.with(getContext()))
                             .load("")
                             .placeholder(R.drawable.news_pic_default)
                             .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                             .error(R.drawable.news_pic_default)
                             .intoView(pictureView);
    }

    public final void setTextFlag(String flag) {
        NewsViewHelper.setTextOrHide(textFlagView,flag);
    }

    public final void setTextVisibility(int visibility) {
        textFlagView.setVisibility(visibility);
    }
    /**
     * Hides only the image flag; the text flag keeps its state.
     */
    public final void hideFlag() {
        flagView.setVisibility(GONE);
    }
    
    /**
     * The cast works only while textFlagView's params are FrameLayout.LayoutParams. Every setText*
     * method relies on this and returns this view so the calls can be chained.
     */
    public final NewsPictureView setTextRightMargin(int margin) {
    	LayoutParams lp = (LayoutParams) textFlagView.getLayoutParams();
    	lp.rightMargin = margin;
    	textFlagView.setLayoutParams(lp);
    	return this;
    }

    public final NewsPictureView setTextBottomMargin(int margin) {
    	LayoutParams lp = (LayoutParams) textFlagView.getLayoutParams();
    	lp.bottomMargin = margin;
    	textFlagView.setLayoutParams(lp);
    	return this;
    }
    
    public final NewsPictureView setTextWidth(int width) {
    	LayoutParams lp = (LayoutParams) textFlagView.getLayoutParams();
    	lp.width = width;
    	textFlagView.setLayoutParams(lp);
    	return this;
    }
    
    public final NewsPictureView setTextHeight(int height) {
    	LayoutParams lp = (LayoutParams) textFlagView.getLayoutParams();
    	lp.height = height;
    	textFlagView.setLayoutParams(lp);
    	return this;
    }
    
    /**
     * TextView.setTextSize(float) reads the value as scaled pixels, so the flag text becomes 9 sp.
     */
    public final NewsPictureView setSmallTextSize() {
    	textFlagView.setTextSize(9.0f);
    	return this;
    }
}
