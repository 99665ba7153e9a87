/*
 * Base for the playback front ends: wraps the BroadcastImpl player, forwards transport controls to
 * it and leaves data supply to subclasses. Both start overloads register this manager's
 * BroadcastListener as the player's callback before handing off to reset or playData, so callbacks
 * are routed to the manager that started playback. Subclasses supply the log tag and react to the
 * remaining-count notice.
 */
package com.iflytek.news.business.broadcast.cache;

import android.content.Context;

import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.PlayState;
import com.iflytek.news.business.broadcast2.BroadcastImpl;
import com.iflytek.news.business.broadcast2.PlaybackListener;

import java.util.List;

/**
 * 播发框架
 */
public abstract class BroadcastManager {

	private final Context context;

	private final BroadcastImpl player;

	public BroadcastManager(Context context) {
		// The application context is kept rather than the caller's, so the manager does not hold
		// on to the caller's context.
		this.context = context.getApplicationContext();
		player = BroadcastImpl.getInstance(context);
	}

	/**
	 * 初次开始播发
	 */
	public final void start(ControlAction action) {
		// Must come before reset, because the subclass may start requests or playback right away
		// and their callbacks need to reach this manager's listener.
		player.setResponseCallback(listener);
		reset(action);
	}
	
	/**
	 * 从指定播发数据开始阅读
	 * 
	 * @param data
	 *            指定播发数据
	 */
	public final void start(ControlAction action, BroadcastData data) {
		player.setResponseCallback(listener);
		playData(action, data);
	}

	public final void stop() {
		if (null != player) {
			player.stop();
		}
	}

	public final void resume() {
		if (null != player) {
			player.resume();
		}
	}

	public final void pause() {
		if (null != player) {
			player.pause();
		}
	}


	public final void playNext() {
		if (null != player) {
			player.playNext();
		}
	}

	/**
	 * 获取播发状态
	 */
	public final PlayState getState() {
		if (player != null) {
			return player.getState();
		}
		// With no player the state is reported as idle.
		return PlayState.idle;
	}

	/**
	 * 请求更多数据
	 */
	public abstract void requestData(ControlAction action);

	public final BroadcastData getCurrentData() {
		return null == player?null:player.getLastPlayedItem();
	}

	protected final Context getContext() {
		return context;
	}

	protected final BroadcastImpl getPlayer() {
		return player;
	}

	/**
	 * 播发开始
	 */
	protected abstract void reset(ControlAction action);

	/**
	 * 播发指定数据
	 */

	protected abstract void playData(ControlAction action, BroadcastData data);

	/**
	 * 获取播发列表
	 */
	public abstract List<BroadcastData> getPlayList();

	protected abstract String getTag();

	protected abstract void onLeftCountChanged(int leftCount);

	/**
	 * Created along with the other fields, so it exists before any start call; it holds this, so
	 * subclass overrides of getTag and onLeftCountChanged answer its callbacks.
	 */
	private PlaybackListener listener = new BroadcastListener(this);

}
