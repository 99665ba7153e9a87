/*
 * Shows and drives the playback bar for spoken news on the home screen. The bar is inflated, from
 * a ViewStub found in onCreate, the first time a prepare event arrives. After that, speech events
 * from the TTS bus show it, set its title and start or stop its hint animation. Scroll and
 * back-press events from the MAIN bus hide it and bring it back. A tap on the bar opens the full
 * broadcast screen, and the finish button releases the broadcast controller.
 */
package com.iflytek.news.ui.main.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.ui.main.ContextRefHolder;
import com.iflytek.news.ui.main.fragment.BackPressRunnable;
import com.iflytek.news.ui.main.fragment.ScrollRunnable;
import com.iflytek.news.ui.speech.broadcast.BroadcastActivity;
import com.iflytek.news.ui.speech.broadcast.BroadcastController;
import com.iflytek.skin.manager.SkinHelper;

public final class HomeBroadcastHelper extends HomeHelperBase implements View.OnClickListener {

    /**
     * Looked up in onCreate; a prepare event arriving before onCreate would find it null.
     */
    private ViewStub broadcastStub;
    private ImageView hintView;
    private TextView titleView;
    private ImageView finishButton;
    /**
     * Null until the first prepare event. A ViewStub can be inflated only once, so this field also
     * marks that the inflate and skin setup have already run.
     */
    private View barView;
    /**
     * Set by a scroll event and cleared by a back-press; while it is set, a new prepare event
     * leaves the bar hidden.
     */
    private boolean barHidden;

    public HomeBroadcastHelper(ContextRefHolder cxt) {
        super(cxt);
    }

    @Override
    protected final void register() {
        EventBuses.register(this, BusChannel.TTS, BusChannel.MAIN);
    }

    @Override
    protected final void unregister() {
        EventBuses.unregister(this, BusChannel.TTS, BusChannel.MAIN);
    }

    @Override
    protected final void onRecycle() {

    }

    /**
     * Receives the events of the TTS and MAIN buses joined in register. In the SpeakEvent branch
     * the switch relies on fall-through: prepare continues into resume, and finish continues into
     * pause.
     */
    public final void onEventMainThread(final EventBaseParam param) {
        if (param instanceof SpeakEvent) {
            SpeakEvent sp = (SpeakEvent) param;
            PlayEvent event = sp.getEvent();
            switch (event) {
                case prepare:
                    if (barView == null) {
                        if (barView == null) {
                            barView = broadcastStub.inflate();

                            hintView = (ImageView) barView.findViewById(R.id.broadcast_hint);
                            titleView = (TextView) barView.findViewById(R.id.news_title);
                            finishButton = (ImageView) barView.findViewById(R.id.finish_broadcast_btn);

                            // Background, divider colour, title colour and hint image are bound
                            // through SkinHelper to skin resources instead of being set directly
                            // on the views.
                            SkinHelper.create(barView.findViewById(R.id.broadcast_control_bar_root))
                                    .addAttr("background", R.color.news_home_broadcast_bar_bg)
                                    .apply(false);
                            SkinHelper.create(barView.findViewById(R.id.broadcast_control_bar_divider))
                                    .addAttr("background", R.color.news_home_broadcast_bar_divider_color)
                                    .apply(false);
                            SkinHelper.create(titleView)
                                    .addAttr("textColor", R.color.news_title_text_color)
                                    .apply(false);
                            SkinHelper.create(hintView)
                                    .addAttr("src", R.drawable.news_broadcast_hint)
                                    .apply(false);

                            finishButton.setOnClickListener(this);
                            barView.setOnClickListener(this);
                        }
                    } else {
                        if (!barHidden) {
                            if (barView.getVisibility() != View.VISIBLE) {
                                barView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // Reached on every prepare event, so the title changes for each new item even
                    // when the bar already exists.
                    String broadcastTitle = sp.getBroadcastData().getShowTitle();
                    titleView.setText(broadcastTitle);
                // prepare falls into this case, so the hint animation starts both for a new item
                // and on resume. The cast requires the hint's drawable to be an AnimationDrawable.
                case resume:
                    if (hintView != null) {
                        AnimationDrawable anim = (AnimationDrawable) hintView.getDrawable();
                        anim.start();
                    }
                    break;
                case finish:
                    // finish hides the bar and then falls into pause, which stops the animation as
                    // well.
                    if (barView != null) {
                        barView.setVisibility(View.GONE);
                    }
                    stopBroadcastAnimation();
                case pause:
                    stopBroadcastAnimation();
                    break;
                default:
                    break;
            }
        } else if (param instanceof ScrollRunnable) {
            // Records the scroll-hide in barHidden, so a later prepare event does not bring the
            // bar back.
            if (barView != null && barView.getVisibility() == View.VISIBLE) {
                barView.setVisibility(View.GONE);
            }
            barHidden = true;
        } else if (param instanceof BackPressRunnable) {
            PlayState state = BroadcastController.getInstance().getPlayState();
            // The bar returns only while the play state is not idle and the bar has been inflated;
            // barHidden is cleared in either case.
            if (state != PlayState.idle && barView != null && barView.getVisibility() != View.VISIBLE) {
                barView.setVisibility(View.VISIBLE);
            }
            barHidden = false;
        }
    }

    private void stopBroadcastAnimation() {
        if (hintView != null) {
            AnimationDrawable anim = (AnimationDrawable) hintView.getDrawable();
            anim.stop();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish_broadcast_btn:
                // Ends the broadcast through the shared controller; this method does not hide the
                // bar itself.
                BroadcastController.getInstance().release();
                break;
            case R.id.broadcast_control_bar:
                final Activity activity = getActivity();
                AndroidUtil.startActivitySafely(activity, new Intent(activity, BroadcastActivity.class));
                // Called right after the start so that the slide-up and fade-out animations apply
                // to this switch.
                activity.overridePendingTransition(R.anim.news_slide_up, R.anim.news_slide_left_fade_out);
                break;
            case R.id.finish_edit_btn:
                // Posts on MAIN, which this helper also listens to, so the bar comes back as on a
                // back-press.
                EventBuses.getBus(BusChannel.MAIN).post(new BackPressRunnable());
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Only finds the stub; inflating it waits for the first prepare event.
        broadcastStub = (ViewStub) getContentContainer().findViewById(R.id.broadcast_control_bar_stub);
    }

    @Override
    public final void onResume() {

    }

    @Override
    public final void onNewIntent(Intent intent) {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

}
