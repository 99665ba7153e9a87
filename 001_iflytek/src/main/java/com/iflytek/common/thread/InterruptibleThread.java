/*
 * Thread that stops cooperatively: cancel clears the volatile running flag and interrupts, and
 * runTask is expected to check running or the interrupt and return.
 */
package com.iflytek.common.thread;

import android.util.Log;

public abstract class InterruptibleThread extends Thread {
	protected volatile boolean running = false;

	public final void start() {
		// Set before super.start so the new thread sees true from its first read.
		running = true;
		super.start();
	}

	public final void cancel() {
		if (running) {
			running = false;
			super.interrupt();
		}
	}

	public final boolean isRunning() {
		return running && isAlive();
	}

	public void run() {
		runTask();
		String className = getClass().getSimpleName();
		Log.d(className, "thread " + getName() + " Exit with code:0\n");
	}

	protected abstract void runTask();
}
