/*
 * Plays a user-guide intro and its exit animation over the screen by chaining callbacks between a
 * water animation, a speaker view and a thumbnail image. startGuideAnimation hides the title and
 * button and starts the water sequence; when that ends, the speaker view is shown, and when its
 * show animation ends, the title and button fade in. The Go button only reports onClickedBegin to
 * the host. hideGuideViewAnimation reverses the speaker and fades the other views, and when the
 * speaker's hide ends, the thumbnail flies from the speaker's end position back to its own place
 * before onViewHiddenFinish is reported.
 */
package com.iflytek.news.ui.userguide;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.animation.PathInterpolatorCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;

public class UserGuideView extends RelativeLayout {

    private static final String TAG = "UserGuideView";
    private ImageView mImgViewSpeakerThumbnail;
    private View mImgViewBackground;
    private View mLayoutTitle;
    private View mBtnGoView;
    private UserGuideWaterAnimationView mAllAnimationView;
    SpeakerView mSpeakerView;
    ActionListener mActionListener;
    /**
     * One listener instance serves both speaker phases: show-end reveals the texts, and hide-end
     * swaps the speaker view for the thumbnail fly-back. Both the water callback and
     * hideGuideViewAnimation register this same instance.
     */
    SpeakerView.SpeakerActionListener mSpeakerActionListener = new SpeakerView.SpeakerActionListener() {
        @Override
        public void onShowAnimationEnd() {
            fadeInTexts();
        }

        @Override
        public void onHideAnimationEnd(int endXOffset, int endYOffset, int width, int height) {
            // Hidden first so that only the thumbnail is on screen while it moves back to its own
            // position.
            mSpeakerView.setVisibility(GONE);
            showHideTranslateAnimation(endXOffset, endYOffset, width, height);
        }
    };

    public interface ActionListener {

        void onClickedBegin();

        void onViewHiddenFinish();
    }

    public UserGuideView(Context context,
                         AttributeSet attributeSet,
                         int style) {
        super(context,attributeSet,style);
        // A clickable view consumes touch events, so touches on the guide do not reach views
        // behind it.
        setClickable(true);
        initView(context);
    }

    public UserGuideView(Context context,AttributeSet attributeSet){
        this(context,attributeSet,0);
    }

    public UserGuideView(Context context){
        this(context,null);
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.news_animation_view_user_guide,this);
        mImgViewBackground = findViewById(R.id.imgview_background);
        mLayoutTitle = findViewById(R.id.news_guide_view_title_layout);
        mBtnGoView = findViewById(R.id.btn_go);
        mSpeakerView = (SpeakerView) findViewById(R.id.news_userguide_speakers);
        mImgViewSpeakerThumbnail = (ImageView) findViewById(R.id.news_view_speaker_middle_shadow);
        mAllAnimationView = (UserGuideWaterAnimationView) findViewById(R.id.news_guide_view_water_animation);
        // The button only notifies the host; hiding starts only when hideGuideViewAnimation is
        // called.
        mBtnGoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActionListener != null) {
                    mActionListener.onClickedBegin();
                }
            }
        });
        mAllAnimationView.setActionListener(new UserGuideWaterAnimationView.WaterAnimationActionListener() {
            @Override
            public void onShowAnimationEnd() {
                // The speaker view appears only after the whole water sequence has finished, and
                // it reports back through mSpeakerActionListener.
                mSpeakerView.setVisibility(VISIBLE);
                mSpeakerView.setListener(mSpeakerActionListener);
                mSpeakerView.startAnimationAfterFadeIn(350);
            }
        });
    }

    public void startGuideAnimation(){
        // Kept invisible until fadeInTexts runs at the end of the speaker's show animation.
        mBtnGoView.setVisibility(INVISIBLE);
        mLayoutTitle.setVisibility(INVISIBLE);
        mAllAnimationView.startAnimation();
    }

    public void hideGuideViewAnimation(){
        //1.animation to hide speaker
        mSpeakerView.setListener(mSpeakerActionListener);
        mSpeakerView.reverseAnimation(350);
        //2. other view fade out
        ObjectAnimator bgAlphaAnimation = ObjectAnimator.ofFloat(mImgViewBackground, "alpha", 1.0f,0.0f).setDuration(500);
        ObjectAnimator allAlphaAnimation = ObjectAnimator.ofFloat(mAllAnimationView, "alpha", 1.0f,0.0f).setDuration(500);
        ObjectAnimator titleAlphaAnimation = ObjectAnimator.ofFloat(mLayoutTitle, "alpha", 1.0f,0.0f).setDuration(500);
        ObjectAnimator btnAlphaAnimation = ObjectAnimator.ofFloat(mBtnGoView, "alpha", 1.0f,0.0f).setDuration(500);

        bgAlphaAnimation.start();
        allAlphaAnimation.start();
        titleAlphaAnimation.start();
        btnAlphaAnimation.start();

    }

    final void fadeInTexts(){
        // Needed because startGuideAnimation left both views INVISIBLE. One Animation instance
        // drives both views so they fade in together, and the 300 ms set here replaces the
        // duration loaded from the resource.
        mBtnGoView.setVisibility(VISIBLE);
        mLayoutTitle.setVisibility(VISIBLE);
        Animation fadeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.news_animation_fade_in);
        fadeAnimation.setInterpolator(PathInterpolatorCompat.create(0.42F, 0.0F, 0.58F, 1.0F));
        fadeAnimation.setDuration(300);
        mLayoutTitle.startAnimation(fadeAnimation);
        mBtnGoView.startAnimation(fadeAnimation);
    }

    final void showHideTranslateAnimation(int endXOffset, int endYOffset, int width, int height) {
        mImgViewSpeakerThumbnail.setVisibility(VISIBLE);
        Rect anchorRect = new Rect();
        mImgViewSpeakerThumbnail.getGlobalVisibleRect(anchorRect);
        // Gaps from the anchor's right and bottom edges to the value returned by
        // NetworkUtils.getScreenSize(), which is used for both axes.
        int rightGap = NetworkUtils.getScreenSize() - anchorRect.right;
        int bottomGap = NetworkUtils.getScreenSize() - anchorRect.bottom;

        // Start offset that places the thumbnail's centre on the speaker's end rectangle; for
        // example, anchor width 60 and end width 120 give (60 - 120) / 2 = -30 added to rightGap -
        // endXOffset.
        int toXOffset = rightGap - endXOffset + (anchorRect.width() - width)/2;
        int toYOffset = bottomGap - endYOffset + (anchorRect.height() - height)/2;;

        // Computed in double, so an end width of 120 over an anchor width of 60 starts the
        // thumbnail at scale 2.0; a zero anchor size gives an infinite or NaN scale.
        float toXScale = (float) (1.0 * width / anchorRect.width());
        float toYScale = (float) (1.0 * height / anchorRect.height());

        // Each property animates from the speaker's end pose to 0 or 1, so the thumbnail ends at
        // its laid-out position and size.
        PropertyValuesHolder translateX = PropertyValuesHolder.ofFloat("translationX", toXOffset, 0);
        PropertyValuesHolder translateY = PropertyValuesHolder.ofFloat("translationY", toYOffset, 0);
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat("scaleX", toXScale, 1.0f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat("scaleY", toYScale, 1.0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mImgViewSpeakerThumbnail, translateX, translateY, scaleX, scaleY).setDuration(500);

        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Final step of the hide sequence; it runs 500 ms after the speaker reports that
                // its hide has ended.
                if (mActionListener != null) {
                    mActionListener.onViewHiddenFinish();
                }
            }
        });
        objectAnimator.start();
    }

}
