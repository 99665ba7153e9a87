/*
 * Full-screen speech broadcast page. It shows the title and body of the item being read aloud,
 * colors the span the synthesizer is on and scrolls the body to keep it visible, animates the
 * speaker wave while playing, and offers play/pause, next, item list and speaker choice. onCreate
 * first rebuilds the UI from the controller's current state, then asks the controller for
 * permission to play; on confirmation the intent extras may start a new broadcast. From then on,
 * speech bus events drive the UI through onEventMainThread, and button presses go back to the
 * controller.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.broadcast.BroadcastProxy;
import com.iflytek.news.business.tts.event.PlayEvent;
import com.iflytek.news.business.tts.event.SpeakEvent;
import com.iflytek.news.business.tts.event.SynthesizeProgress;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.NewsType;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.business.tts.model.Speaker;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.news.ui.common.BaseActivity;

import java.util.List;

public class BroadcastActivity extends BaseActivity implements OnClickListener {

    private static final String LOG_TAG = "BroadcastActivity";

    HighlightTextView titleView;
    private HighlightTextView contentView;
    private View speakerPanel;
    private ImageView playStateIcon;
    private TextView roleNameView;
    private WaveView waveView;
    LinearLayout broadcastArea;
    TextView errorText;
    private ScrollView contentScroll;

    /**
     * Shared controller instance; the UI restore, the intent handling and the button handlers all
     * read its play state and items.
     */
    BroadcastController speechManager = BroadcastController.getInstance();

    private View menuButton;
    View playPauseButton;
    private View nextButton;
    private ImageView bufferHint;

    /**
     * 是否支持换肤
     */
    @Override
    public boolean isSupportSkinChange() {
        return true;
    }

    @Override
    protected boolean isSupportSlideFinish() {
        return false;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getPageTitle().setVisibility(View.GONE);
        setContentView(R.layout.news_broadcast_activity_layout);
        findViewById(R.id.imgview_back_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.broadcast_setting_btn).setOnClickListener(new OpenSettingClickListener(this));
        speakerPanel = findView( R.id.speaker_choose_panel );
        playStateIcon = findView( speakerPanel, R.id.play_state );
        roleNameView = findView( speakerPanel, R.id.role_name);
        waveView = findView( speakerPanel, R.id.wave_view);
        // Stroke style, black paint, the 0.92 radius ratio and an 800 ms spawn interval shape the
        // ring animation around the speaker; ripples start 46 dp from the center.
        waveView.setPaintStyle( Paint.Style.STROKE );
        waveView.setBlackPaint();
        waveView.setWideRadiusRatio();
        waveView.setSlowSpawn();
        waveView.setBaseRadius( ToastUtil.dpToPx(this, 46.0) );

        speakerPanel.setOnClickListener(this);
        broadcastArea = findView(R.id.broadcast_area);
        titleView = findView(broadcastArea, R.id.news_title);
        titleView.setHighlightColor(getResources().getColor(R.color.blue_129df5));
        contentScroll = findView(broadcastArea, R.id.content_view_wrapper);
        contentView = findView( contentScroll, R.id.content);
        contentView.setHighlightColor(getResources().getColor(R.color.blue_129df5));
        errorText = findView(R.id.error_text);
        contentScroll.setOnTouchListener(new ConsumeTouchListener(this));
        
        menuButton = findView(R.id.menu_btn);
        playPauseButton = findView(R.id.play_or_pause_btn);
        nextButton = findView(R.id.next_btn);
        menuButton.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        
        bufferHint = findView(R.id.broadcast_buffer_hint);
        initSpeaker();

        if(NewsLog.isEnabled()){
            NewsLog.debug(LOG_TAG, "initTitleAndContent()");
        }

        // When a broadcast is already active, the text and button state are rebuilt from the
        // controller instead of waiting for the next prepare event. The highlight task is posted
        // to the content view rather than run now, since line lookups need a layout.
        PlayState playState = speechManager.getPlayState();
        if( playState != PlayState.idle ){
            if( NewsLog.isEnabled() ){
                NewsLog.debug(LOG_TAG, "initTitleAndContent() broadcasting, restore title and content");
            }
            BroadcastData broadcastItem = speechManager.getCurrentItem();
            if( broadcastItem != null ){
                titleView.setText(broadcastItem.getShowTitle());
                contentView.setText(broadcastItem.getShowContent());
                contentView.post(
                        new HighlightProgressTask(this, broadcastItem));
            }
            
            // Every non-idle state other than pause, including prepare, counts as playing for the
            // button and the wave.
            if( playState != PlayState.pause ){
                playPauseButton.setSelected(true);
                waveView.startWave();
            }else{
                playPauseButton.setSelected(false);
            }
            if( playState == PlayState.prepare ){
                showBufferHint();
            }
        }

        // The error text and the broadcast area take the same place: showing one hides the other,
        // and a later prepare event switches back to the broadcast area.
        BroadcastController.requestPlay(this, new BroadcastActionCallback() {
            @Override
            public boolean shouldDismiss() {
                if (broadcastArea != null && errorText != null) {
                    broadcastArea.setVisibility(View.INVISIBLE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText("网络未连接");
                }
                return true;
            }

            @Override
            public void onConfirm() {
                if (BroadcastController.getInstance().getPlayState() == PlayState.idle) {
                    if (broadcastArea != null && errorText != null) {
                        broadcastArea.setVisibility(View.INVISIBLE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText("正在获取新闻...");
                    }
                    showBufferHint();
                    playPauseButton.setSelected(true);
                }
                // Runs on every confirmation; an intent without an action or type just leaves the
                // restored UI as it is.
                handleIntent2(getIntent());
            }

            @Override
            public void onCancel() {
                BroadcastActivity.this.finish();
            }
        });

        DefaultUmengEventHelper.recordEvent("news_speechshow");
    }


    @Override
    protected int[] getEventModules() {
        // Subscribes this page to the speech channel, so SpeakEvent instances reach
        // onEventMainThread.
        int[] eventWitchIds = {BusChannel.SPEECH};
        return eventWitchIds;
    }

    @Override
    public void onEventMainThread( EventBaseParam event ){
        if(event instanceof SpeakEvent){
            SpeakEvent speakEvent = (SpeakEvent)event;
            PlayEvent broadcastAction = speakEvent.getEvent();
            BroadcastData broadcastItem = speakEvent.getBroadcastData();
            NewsLog.debug(LOG_TAG, "onEventMainThread broadcastAction = "+broadcastAction);
            switch(broadcastAction){
                case prepare:
                    // prepare carries the new item: both texts are replaced, the body is scrolled
                    // back to the top, and the buffer spinner stays until begin arrives.
                    String showContent = broadcastItem.getShowContent();
                    String showTitle = broadcastItem.getShowTitle();
                    if( titleView != null && contentView != null ){
                        titleView.setText(showTitle);
                        contentView.setText(showContent);
                        contentScroll.scrollTo(0, 0);
                        if(NewsLog.isEnabled()){
                            NewsLog.debug(LOG_TAG, "onEventMainThread() scroll content to (0, 0)");
                        }
                        playPauseButton.setSelected(true);
                        waveView.startWave();
                        showBufferHint();
                    }
                    if(this.broadcastArea.getVisibility() != View.VISIBLE){
                        this.broadcastArea.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.INVISIBLE);
                    }
                    break;
                case begin:
                    hideBufferHint();
                    break;
                case progress:
                    // Positions count over title and content together, and currentPos adds 1 to
                    // make the range end-exclusive. Example: with a 5-char title, last 8 and
                    // current 10 give currentPos 11, which is past the title, so the body
                    // highlights 8-6=2 to 11-6=5. The extra 1 in the shift skips one character
                    // between title and body.
                    SynthesizeProgress progress = speakEvent.getProgress();
                    int lastPos = progress.getLastTxtPos();
                    int currentPos = progress.getCurrentTxtPos() + 1;
                    if( titleView != null ){
                        if( currentPos <= titleView.getText().length() ){
                            titleView.highlightRange(lastPos, currentPos);
                            // Clearing the other view's highlight keeps only one range colored
                            // across both views.
                            highlightProgress(0, 0);
                        }else{
                            titleView.highlightRange(0, 0);
                            highlightProgress(
                                    lastPos - (broadcastItem.getShowTitle().length()+1),
                                    currentPos- (broadcastItem.getShowTitle().length()+1)
                            );
                        }
                    }
                    break;
                case finish:
                    if(this.playPauseButton != null){
                        playPauseButton.setSelected(false);
                        // resetWave, unlike the stopWave used for pause, also drops the ripples
                        // already on screen.
                        waveView.resetWave();
                        hideBufferHint();
                        this.titleView.highlightRange(0, 0);
                        this.contentView.highlightRange(0, 0);
                    }
                    break;
                case pause:
                    if( playPauseButton != null ){
                        playPauseButton.setSelected(false);
                        waveView.stopWave();
                    }
                    break;
                case resume:
                    if( playPauseButton != null ){
                        playPauseButton.setSelected(true);
                        waveView.startWave();
                    }
                    break;
                default:
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#finish()
     */
    @Override
    public void finish() {
        super.finish();
        // Applied after finish, so the page leaves with the slide-down exit animation.
        overridePendingTransition(R.anim.news_slide_left_fade_in, R.anim.news_slide_down);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears ripples and the queued frame callback so the wave does not keep animating after
        // the page is gone.
        if (waveView != null) {
            waveView.resetWave();
        }
    }

    // 显示缓冲图片
    final void showBufferHint() {
        // Returning when already visible keeps a repeated prepare from restarting the spin.
        // hideBufferHint clears the animation, so the next show starts a fresh one.
        if(bufferHint == null || bufferHint.getVisibility() == View.VISIBLE){
            return;
        }
        bufferHint.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(800);
        bufferHint.startAnimation(animation);
    }

    private void hideBufferHint(){
        if (bufferHint != null) {
            bufferHint.clearAnimation();
            bufferHint.setVisibility(View.GONE);
        }
    }

    final void initSpeaker() {
        if(NewsLog.isEnabled()){
            NewsLog.debug(LOG_TAG, "initBroadcastSpeaker()");
        }
        BroadcastController manager = BroadcastController.getInstance();
        Speaker speaker = BroadcastProxy.getBroadcastSpeaker();
        roleNameView.setText( speaker.getRoleShowName() );
        playStateIcon.setImageResource( speaker.getRolePicId() );
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent lets later getIntent calls, such as the one in onConfirm, see the
        // newest extras.
        setIntent(intent);
        handleIntent2(intent);
    }

    final void handleIntent2(Intent intent) {
        try {
            if (intent != null) {
                BroadcastData broadcastData = (BroadcastData)intent.getSerializableExtra("extra_BROADCAST_DATA");
                String entryActionName = intent.getStringExtra("extra_BROADCAST_ENTRY");
                String newsTypeName = intent.getStringExtra("extra_BROADCAST_TYPE");
                ControlAction action = null;
                // valueOf throws IllegalArgumentException for an unknown name; the catch below
                // logs it and nothing plays.
                if (!TextUtils.isEmpty(entryActionName)) {
                    action = ControlAction.valueOf(entryActionName);
                }
                NewsType type = null;
                if (!TextUtils.isEmpty(newsTypeName)) {
                    type = NewsType.valueOf(newsTypeName);
                }
                // A broadcast starts only when both enum names parse; the data extra may still be
                // null and is passed on as it is.
                if( action != null && type != null ){
                    if(NewsLog.isEnabled()){
                        NewsLog.debug(LOG_TAG, "handleIntent() start broadcast");
                    }
                    this.speechManager.play( type, action, broadcastData );
                }else{
                    if(NewsLog.isEnabled()){
                        NewsLog.debug(LOG_TAG, "handleIntent() broadcasting, restore ui");
                    }
                }
            }
        } catch (Exception e) {
            NewsLog.error(LOG_TAG, "", e);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public void onClick(final View v) {
        PlayState playState = BroadcastController.getInstance().getPlayState();
        switch(v.getId()){
            case R.id.speaker_choose_panel:
                SpeakerChooseDialog dialog = new SpeakerChooseDialog(this);
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setPositiveButton("确定", new SpeakerConfirmClickListener(this, dialog));
                dialog.show();
                break;
            case R.id.menu_btn:
                // 网络不可用时不继续操作
                if (!NetworkUtils.isNetworkAvailable()){
                    return;
                }
                BroadcastListDialog listDialog = new BroadcastListDialog( this );
                listDialog.show();
                break;
            case R.id.play_or_pause_btn:
                // The state is read again from the controller. pause leads to restart, any other
                // active state leads to pause, and an idle result does nothing.
                if( playState != PlayState.idle ){
                    // 从非idle的状态进入
                    BroadcastController controlManager = this.speechManager;
                    PlayState currentState = controlManager.getPlayState();
                    if(currentState == PlayState.idle){
                        break;
                    }
                    if(currentState == PlayState.pause){
                        controlManager.restart();
                    }else{
                        controlManager.pause();
                    }
                }else{
                    // idle状态
                    if (errorText.getVisibility() != View.VISIBLE) {
                        BroadcastController manager = this.speechManager;
                        List<BroadcastData> list = manager.getItemList(this);
                        // 列表不为空时，播报最后一条
                        if (list != null && !list.isEmpty()) {
                            BroadcastData bd = list.get(list.size() - 1);
                            manager.playItem(bd);
                        }
                    }
                }
                break;
            case R.id.next_btn:
                // 网络不可用时不继续操作
                if (!NetworkUtils.isNetworkAvailable()) {
                    return;
                }
                BroadcastController controller = BroadcastController.getInstance();
                // Only stop is called when a next item exists; what plays afterwards is left to
                // the controller.
                boolean has = controller.hasNextItem(this);
                if(has){
                    this.speechManager.stop();
                }else{
                    ToastUtil.showToast(this, "没有下一条了哦");
                }
                break;
        }
    }

    final void highlightProgress(final int start, final int end) {
        // A range that began inside the title shifts to a negative start and is skipped, so the
        // body shows no highlight for that event.
        if(start < 0){
            return;
        }
        if(end > this.contentView.getText().toString().length()){
            return;
        }
        int[] lineNumInfo = getStrLineNum( contentView, start, end );
        if( lineNumInfo != null ){
            int startLine = lineNumInfo[0];
            int endLine = lineNumInfo[1];
            int startOffset = lineNumInfo[2];
            int endOffset = lineNumInfo[3];
            if(NewsLog.isEnabled()){
                NewsLog.debug(LOG_TAG, "run() str from " + start + " to " + end + " is displayed form line " + startLine + " to line " + endLine + ", pixel offset = (" + startOffset + "," + endOffset+")");
            }
            int screenTop = this.contentScroll.getScrollY();
            int screenBottom = screenTop + this.contentScroll.getHeight();
            // Scrolls only when the range's last line ends below the visible part, and then brings
            // the start line's top to the top of the scroll view. Example: scrollY 300 and height
            // 500 give a visible bottom of 800, so an end-line bottom of 820 scrolls to the start
            // line's top.
            if( endOffset > screenBottom ){
                this.contentScroll.smoothScrollTo(0, startOffset);
            }
        }
        // The highlight is applied even when no line info could be found.
        contentView.highlightRange(start, end);

    }

    /**
     * Returns {startLine, endLine, startTopPx, endBottomPx} from the view's layout, or null when
     * there is no layout or the range is out of bounds. The inner check needs end strictly below
     * the text length, so a range that ends at the last character returns null.
     */
    final static int[] getStrLineNum(TextView txt, int start, int end) {
        if( start >= 0 && end <= txt.getText().toString().length() ){
            if (txt != null && txt.getLayout() != null) {
                int result[] = null;
                String str = txt.getText().toString();
                if (str != null && start >= 0 && end < str.length()) {
                    int lineStart = 0;
                    int lineEnd = 0;
                    int startOffset=0;
                    int endOffset=0;
                    boolean findedStart = false;
                    boolean findedEnd = false;
                    Layout layout = txt.getLayout();
                    int count = layout.getLineCount();
                    for (int i = 0; i < count; i++) {
                        int lineBegin = layout.getLineStart(i);
                        int lineFinish = layout.getLineEnd(i);
                        if( !findedStart && start >= lineBegin && start <= lineFinish ){
                            findedStart = true;
                            lineStart = i;
                            startOffset = layout.getLineTop( lineStart );
                        }
                        if( !findedEnd && end >= lineBegin && end <= lineFinish ){
                            findedEnd = true;
                            lineEnd = i;
                            endOffset = layout.getLineBottom(lineEnd);
                        }
                        if( findedStart && findedEnd ){
                            break;
                        }
                    }
                    result = new int[] { lineStart, lineEnd, startOffset, endOffset};
                }
                return result;
            }
        }
        return null;
    }


}
