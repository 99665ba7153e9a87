/*
 * Plain int codes for the player, with 0 meaning stopped.
 */
package com.iflytek.common.player;

/**
 * States of {@link AudioPlayer}.
 */
final class PlayerState {

	static final int STOPPED = 0;
	static final int PLAYING = 1;
	static final int PAUSED = 2;

	private PlayerState() {
	}
}
