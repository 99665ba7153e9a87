/*
 * Bridges player events to the controller. Every callback only logs and posts a distinct message
 * code to the controller's handler, and that handler does the UI work. onStartPrepared also
 * records the URL being prepared so the error/complete button can replay it. onPlayError passes
 * the error type along in arg1.
 */
package com.iflytek.news.ui.video.controller;

import android.os.Message;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.video.impl.VideoPlayerListener;

final class PlayerCallback implements VideoPlayerListener {

	final VideoController controller;
	
	PlayerCallback(VideoController controller) {
		this.controller = controller;
	}

    @Override
    public final void onStartPrepared(String videoUrl) {
		NewsLog.debug("Video_IflyMediaControlView", "onStartPrepared");
    	// A null URL throws here, because the String copy constructor needs a non-null argument.
    	controller.videoUrl = new String(videoUrl);
		controller.handler.sendEmptyMessage(1001);
    }   

	@Override
	public final void onFinishPrepared() {
		NewsLog.debug("Video_IflyMediaControlView", "onFinishPrepared");
		controller.handler.sendEmptyMessage(1002);
	}
	
   @Override
    public final void onPlayPause() {
		NewsLog.debug("Video_IflyMediaControlView", "onPlayPause");
		controller.handler.sendEmptyMessage(1004);
    }
    
   @Override
    public final void onPlayResume() {
		NewsLog.debug("Video_IflyMediaControlView", "onPlayResume");
		controller.handler.sendEmptyMessage(1005);
    }
    
    @Override
    public final void onPlayCompleted() {
		NewsLog.debug("Video_IflyMediaControlView", "onPlayCompleted");
		controller.handler.sendEmptyMessage(1006);
    }
            
    @Override
	public final void onPlayError(int errorType) {
	    NewsLog.debug("Video_IflyMediaControlView", "onPlayError errorCode = "+errorType);
		// obtainMessage takes a pooled Message tied to this handler; the handler reads the error
		// type from arg1.
		Message msg= controller.handler.obtainMessage();
		msg.what = 1007;
		msg.arg1 = errorType;
		controller.handler.sendMessage(msg);
	}
    
	@Override
	public final void onPlayFinish() {
		NewsLog.debug("Video_IflyMediaControlView", "onPlayFinish");
		controller.handler.sendEmptyMessage(1008);
	}
	
	@Override
    public final void onSurfaceCreated() {
		NewsLog.debug("Video_IflyMediaControlView", "onSurfaceCreated");
		controller.handler.sendEmptyMessage(1011);
	}
	
}
