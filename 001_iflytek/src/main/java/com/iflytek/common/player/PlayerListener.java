/*
 * Receives playback events, each delivered on the main thread by NoticeHandler.
 */
package com.iflytek.common.player;

public  interface PlayerListener {
	
	/**准备成功， 已经可以播放了**/
	void onPrepared();
	
	void onError(int errorCode);
	
	/**播放完成**/
	void onComplete();
	
	void onStop();
	
	void onPause();
	
	void onResume();	

}
