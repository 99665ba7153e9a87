/*
 * Keeps one shared video view and tracks which news item it is playing, so at most one video is
 * loaded at a time. startVideo2 swaps the playing item, and the stop and pause methods end or halt
 * it. Each change of that kind is reported to the registered VideoStateListener objects.
 * setPageContext supplies the page type and the full-screen handler that getDisplayMode and
 * setFullScreen rely on; until it is called the page counts as home and full-screen requests are
 * ignored. Events from the subscribed channels arrive in onEventMainThread, which stops, completes
 * or pauses playback.
 */
package com.iflytek.news.ui.video;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.R;
import com.iflytek.news.business.comment.PlaybackPreparingEvent;
import com.iflytek.news.business.comment.PlaybackStartedEvent;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.config.NewsMediaInfo;
import com.iflytek.news.ui.video.impl.EmptyStub;
import com.iflytek.news.ui.video.impl.VideoStartEvent;
import com.iflytek.news.ui.video.impl.VideoView;
import com.iflytek.news.ui.video.manager.FullScreenAbility;
import com.iflytek.news.ui.video.manager.VideoManagerApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 统一管理视频组件
 */

public class VideoViewManager implements VideoManagerApi {

	private static final String TAG = "IflyVideoViewManager";
	
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed manager
     * to other threads.
     */
    private static volatile VideoViewManager instance;
    
    private final Context appContext;
    
    private VideoView videoView;
    
    /**
     * Null whenever nothing is loaded. It is compared with equals to decide whether a start
     * request resumes the current item or switches to a new one.
     */
    private NewsInfo currentVideo;

    /**
     * Measured once at construction and passed to the view for every new video.
     */
    private final int screenWidth;
    private final int videoViewHeight;
    
    //页面级别（首页/详情页）
    private PageType pageType = PageType.home; 
    
    private FullScreenAbility fullScreenAbility;
    private boolean fullScreen = false;
       
    /**
     * Copy-on-write so listeners can add or remove themselves inside a callback; each notify loop
     * iterates a snapshot.
     */
    private List<VideoStateListener> stateListeners = new CopyOnWriteArrayList<VideoStateListener>();
    
    /**
     * Only the first call's context is used; later calls return the existing manager and ignore
     * the argument. The manager keeps the application context rather than the caller's.
     */
    public static VideoViewManager getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoViewManager.class) {
                if (instance == null) {
                    instance = new VideoViewManager(context);
                }
            }
        }
        return instance;
    }
    
    private VideoViewManager(Context context) {
        this.appContext = context.getApplicationContext();
        screenWidth = NetworkUtils.getScreenWidth();
        videoViewHeight = context.getResources().getDimensionPixelSize(R.dimen.news_template_video_view_height);
        // Subscribes to the VIDEO and COMMENT channels; the events handled arrive through
        // onEventMainThread.
        EventBuses.register2(this, BusChannel.VIDEO, BusChannel.COMMENT);
    }
    
    // ---------------------
    //      Public
    // ---------------------
	
    @Override
    public final void addVideoStateListener(VideoStateListener listener) {
    	if(listener != null) {
    		stateListeners.add(listener);
    	}
    }
    
    @Override
    public final void removeVideoStateListener(VideoStateListener listener) {
    	if(listener != null) {
    		stateListeners.remove(listener);
    	}
    }
    
    @Override
    public final NewsInfo getCurrentVideo() {
        return currentVideo;
    }
    
    @Override
    public final boolean startVideo2(Activity uiContext, NewsInfo info) {
        if (uiContext == null) {
            NewsLog.debug(TAG, "startVideo()| uiContext is null");
            return false;
        }

        // The view is created lazily on the application context and reused for every video; only
        // its Activity is updated on each call.
        if(videoView == null) {
        	videoView = new VideoView(appContext);
        }
        videoView.setActivity(uiContext);
        	
        // Same item again: playback is restarted on the existing view, and listeners are not
        // notified a second time.
        if (currentVideo != null && currentVideo.equals(info)) {
            NewsLog.debug(TAG, "startVideo()| this video is playing, " + info);
            videoView.startPlay();
            return true;
        }
        
        // Switching items stops the old playback and detaches the view from its container; this
        // method never reattaches it. No onVideoStopped is sent for the replaced item.
        if(currentVideo != null) {
        	videoView.stopPlay();
        	ViewGroup parent = (ViewGroup) videoView.getParent();
        	if(parent != null) {
        		parent.removeView(videoView);
        	}
        }
        
        // Assigned before the null checks, so a null info, or one without media info, leaves
        // nothing current even though the previous video was already stopped.
        this.currentVideo = info;
        
        if(info == null) {
        	NewsLog.debug(TAG, "startVideo()| info is null");
        	return false;
        }
            
        NewsMediaInfo mediaInfo = info.getMediaInfo();
        if(mediaInfo == null) {
        	currentVideo = null;
        	return false;
        }
        
        // Every new video is sized to the full screen width and the configured template height.
        videoView.setTitleAndSize(info.getNewsTitle(), screenWidth, videoViewHeight);
		videoView.setVideoUrl(mediaInfo.getMediaUrl());             	
        videoView.startPlay();
        
        // notify
        notifyStarted(this.currentVideo);
                                 
        return true;
        
    }
	
    /**
     * 停止正在播放的视频
     * 
     * @param pageType 在pageType页面停止正在播放的视频，传空则在任何页面停止
     * @return boolean
     */
    public final boolean stopVideoAtPage(PageType pageType){
    	NewsLog.debug(TAG, "stopVideo()| stopVideoPage= " + pageType);
    	boolean success = false;

		// A null page matches any page; otherwise the request is ignored unless the page matches
		// the one set by setPageContext. For example, stopVideoAtPage(detail) while the home page
		// is active returns false.
		if (pageType == null || pageType == this.pageType) {
			if (videoView != null) {
				NewsInfo oldVideo = currentVideo;
				// Full screen is left before stopping; this does nothing when no full-screen
				// handler exists. Listeners may receive null if nothing was current, and success
				// depends only on the view existing.
				setFullScreen(false);
				videoView.stopPlay();				
				currentVideo = null;
				notifyStopped(oldVideo);
				success = true;
			}
		} else {
			NewsLog.debug(TAG, "stopVideo()| need stopVideoAt= " + pageType
					+ " but curr is : " + this.pageType);
		}
		
		return success;
	}
	
	public final boolean stopVideo2(NewsInfo video){
		PageType pageType = null;
    	NewsLog.debug(TAG, "stopVideo()| stopVideoPage= " + pageType);
    	boolean success = false;

		// Stops only when the given item is the current one; a different or null item returns
		// false and leaves playback running.
		if (videoView != null && video != null && video.equals(currentVideo)) {
			NewsInfo oldVideo = currentVideo;				
			setFullScreen(false);
			videoView.stopPlay();			
			currentVideo = null;
			notifyStopped(oldVideo);							
			success = true;
		}
		
		return success;
	}
	
	@Override
	public final boolean pauseVideo(){
		boolean success = false;
		
        // Returns true whenever the view exists, even if nothing is loaded, in which case
        // listeners receive null. currentVideo is kept, so a later startVideo2 with the same item
        // resumes it.
        if(videoView != null) {		
    		videoView.pausePlay();
    		
			NewsInfo oldVideo = currentVideo;					
			for(VideoStateListener listener : stateListeners) {
				listener.onVideoPaused(oldVideo);					
			}
    		
    		success = true;
		}
        
		return success;
	}
	
    @Override
    public final VideoView getVideoView() {
        return videoView;
    }
    
    public final boolean isVideoPlaying(){
		return videoView == null ? false : videoView.isPlaying();
	}
    
    /**
     * Replaces both the page type and the full-screen handler; a null handler makes setFullScreen
     * do nothing.
     */
    public final void setPageContext(PageType pageType, FullScreenAbility ability) {
    	this.pageType = pageType;
    	this.fullScreenAbility = ability;
    }
    
    public final VideoDisplayMode getDisplayMode() {
    	// Any page type other than home, including null, maps to the detail modes.
    	if(pageType == PageType.home)
    		return fullScreen ? VideoDisplayMode.homeFullScreen : VideoDisplayMode.homeList;
    	else 
    		return fullScreen ? VideoDisplayMode.detailFullScreen : VideoDisplayMode.detailEmbedded;
    }
    
    // ---------------------
    //      Private
    // ---------------------
    
	public void onEventMainThread(Object event) {
		NewsLog.debug(TAG, "onEventMainThread() event= " + event);
		// Dispatch is by runtime type; events of any other type are only logged.
		if(event == null) {
			return;
		} else if(event instanceof VideoStartEvent){
			// A start event stops the manager's video only when the event names the item currently
			// loaded.
			handleStopVideoEvent2((VideoStartEvent) event);
		} else if (event instanceof EmptyStub) {
			handlePlayCompleteEvent((EmptyStub) event);
		} else if(event instanceof PlaybackStartedEvent || event instanceof PlaybackPreparingEvent) {
			// Playback events from the comment channel pause rather than stop, so the current item
			// stays set and can be resumed.
			interruptVideoPlay();
		} 
	}
	
	private void handleStopVideoEvent2(VideoStartEvent event) {
		stopVideo2(event.getNewsInfo());
	}

	private void interruptVideoPlay() {
		NewsLog.debug(TAG, "interruptVideoPlay()");
		pauseVideo();
	}
	
	private void handlePlayCompleteEvent(EmptyStub event) {
		NewsLog.debug(TAG, "handlePlayCompleteEvent()");
		
		// Completion clears the current item like a stop. It does not leave full screen, and it
		// sends onVideoCompleted instead of onVideoStopped.
		if(videoView != null) {		
			NewsInfo oldVideo = currentVideo;
			videoView.stopPlay();			
			currentVideo = null;
			notifyCompleted(oldVideo);
		}
		
	}
	
	public final void setFullScreen(boolean full){
		// Both the handler and the view must exist; otherwise the fullScreen flag stays unchanged
		// and getDisplayMode keeps its previous answer.
		if (fullScreenAbility == null) {
			NewsLog.debug(TAG, "onFullScreenChanged()| mFullScreenAbility is null");
			return;
		} 
		
		if (videoView == null) {
			NewsLog.debug(TAG, "onFullScreenChanged()| mVideoView is null");
			return;
		}
		
		this.fullScreen = full;
		if (full) {
			// onScreenModeChanged receives the opposite of the requested mode: false when entering
			// full screen, true when leaving it.
			fullScreenAbility.onScreenModeChanged(false);
			fullScreenAbility.onEnterFullScreen(videoView);
		} else {
			fullScreenAbility.onScreenModeChanged(true);
			fullScreenAbility.onExitFullScreen(videoView);
		}
	}

	// ---------------------
	//  Notify VideoStateListener
	// ---------------------
	
	private void notifyStarted(NewsInfo info) {
    	for(VideoStateListener listener : stateListeners) {
    		listener.onVideoStarted(info);
    	}
	}
	
	private void notifyStopped(NewsInfo info) {
    	for(VideoStateListener listener : stateListeners) {
    		listener.onVideoStopped(info);
    	}
	}
	
	private void notifyCompleted(NewsInfo info) {
    	for(VideoStateListener listener : stateListeners) {
    		listener.onVideoCompleted(info);
    	}
	}
	
	// --------------------
	// 返回视频的UI状态，不是当前视频时返回3
	// --------------------
	public final int getVideoState(NewsInfo info) {
		// Matching uses equals on the news item, and the display type is read from the current
		// item, not from the argument.
		if(currentVideo != null && info != null && info.equals(currentVideo)) {
			return currentVideo.getDisplayType();
		}
		
		return 3;
	}

}
