/*
 * Rejection handler for the bounded pool: it logs when logging is on, then runs the rejected task
 * on the unbounded cached pool so the task still executes.
 */
package com.iflytek.common.thread.pool;

import com.iflytek.common.log.NewsLog;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

final class FallbackRejectionHandler implements RejectedExecutionHandler {

	public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
		if (NewsLog.isEnabled()) {
			NewsLog.warn("ThreadPool", "rejectedExecution, execute in cached executor");
		}

		// Hand the rejected runnable over to the unbounded cached pool.
		Executor fallback = ThreadPools.getCachedExecutor();
		fallback.execute(r);
	}
}
