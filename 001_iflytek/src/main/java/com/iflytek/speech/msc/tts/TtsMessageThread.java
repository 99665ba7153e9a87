/*
 * Worker thread that handles speech requests one at a time. enqueue stops any session that is
 * running or paused, then queues the message. runTask takes each message and maps its type to
 * init, speak or destroy on the manager. There is a single listener field, so each enqueue
 * replaces the listener that the next handled message reports to.
 */
package com.iflytek.speech.msc.tts;

import android.os.Bundle;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.thread.InterruptibleThread;
import com.iflytek.speech.listener.SessionCallback;

import java.util.concurrent.LinkedBlockingQueue;

final class TtsMessageThread extends InterruptibleThread {

	LinkedBlockingQueue<TtsMessage> queue = new LinkedBlockingQueue<TtsMessage>();
	SessionCallback listener = null;
	final MscTtsManager manager;

	TtsMessageThread(MscTtsManager manager) {
		this.manager = manager;
	}

	public final void enqueue(TtsMessage ttsmessage, SessionCallback ittslistener) {
		if (manager.getState() == TtsState.RUNNING || manager.getState() == TtsState.PAUSE) {
			manager.stopInternal(manager.currentListener);
			manager.currentListener = ittslistener;
		}

		listener = ittslistener;
		queue.add(ttsmessage);
	}

	public final void clear() {
		while (!queue.isEmpty()) {
			queue.poll();
		}
	}

	@Override
	protected final void runTask() {
		NewsLog.debug("SPEECH_MscTtsManager", "threadProc running = " + running);
		while (running) {
			try {
				TtsMessage message = queue.take();
				NewsLog.debug("SPEECH_MscTtsManager", "threadProc message = " + message);
				if (message != null) {
					NewsLog.debug("SPEECH_MscTtsManager", "handleMessage message = " + message);

					if (message != null && message.type != 0) {

						// The action map is indexed from zero, so message type n selects entry
						// n-1; type 0 never gets here.
						switch (ActionSwitchMap.actionMap[message.type - 1]) {
						// 初始化：引擎在朗读前按需创建
						case 1:
							NewsLog.debug("SPEECH_MscTtsManager", "handleMessage | TTS_INIT");
							break;

						// 朗读文本
						case 2:
							NewsLog.debug("SPEECH_MscTtsManager", "handleMessage | TTS_ADD");
							if (manager.speaker == null) {
								manager.initEngine();
							}
							Bundle bParams = message.params;
							// 每次播放前重新创建 config
							if (manager.config != null) {
								manager.config = null;
							}
							// A fresh config parsed from this message's bundle decides the engine
							// type checked below.
							manager.config = new TtsConfig();
							manager.config.parse(bParams);

							String text = message.text;
							if (TextUtils.isEmpty(text)) {
								manager.sendCompletedCallback(listener, 800029);
								break;
							}

							// Only the cloud engine speaks. Any other engine type completes at
							// once with an error code, as empty text does above.
							if (manager.config.getEngineType().equals("cloud")) {
								manager.startSpeak(text, listener);
							} else {
								manager.sendCompletedCallback(listener, 800028);
							}
							break;

						// 销毁引擎
						case 3:
							NewsLog.debug("SPEECH_MscTtsManager", "handleMessage | UNINIT");
							if (manager.getState() != TtsState.UNINIT)
								manager.destroy();
							break;
						default:
							break;
						}

					} else {
						NewsLog.debug("SPEECH_MscTtsManager", "handleMessage message null ");
					}
				}
			} catch (InterruptedException e) {
				NewsLog.error("SPEECH_MscTtsManager", "", e);
			}
		}
	}
}
