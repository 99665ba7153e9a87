package com.iflytek.news.ui.video.manager;

import com.iflytek.news.ui.video.impl.VideoView;

/**
 * A page's way of showing the shared video view full screen and back (VideoViewManager).
 */
public interface FullScreenAbility {

	/** true: embedded, portrait; false: full screen, landscape. */
	void onScreenModeChanged(boolean embedded);

	void onEnterFullScreen(VideoView video);

	void onExitFullScreen(VideoView video);
}
