package com.iflytek.common.thread.pool;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the worker threads of the shared pools: numbered, daemon, at background priority.
 */
final class PoolThreadFactory implements ThreadFactory {

	private final AtomicInteger count = new AtomicInteger(1);

	@Override
	public Thread newThread(final Runnable r) {
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				r.run();
			}
		}, "ThreadPool #" + count.getAndIncrement());
		thread.setDaemon(true);
		return thread;
	}
}
