/*
 * Each constant's id keys the shared HandlerThread cache in ThreadPools, and its label names the
 * thread created for it.
 */
package com.iflytek.common.thread.callback;

public enum ThreadType {

	MSC_ENGINE_THREAD(0x01, "msc"),

	SPEECH_ENGINE_THREAD(0x02, "speech"),

	APP_LOAD_THREAD(0x03, "app_loader"),

	;
	private int id;
	private String label;

	private ThreadType(int id, String label) {
		this.id = id;
		this.label = label;
	}

	public final int getId() {
		return id;
	}

	public final String getLabel() {
		return label;
	}
}
