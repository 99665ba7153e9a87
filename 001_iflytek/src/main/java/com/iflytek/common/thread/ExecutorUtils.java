/*
 * Both entry points send the runnable to the shared bounded pool from ThreadPools; submit returns
 * no Future, so results and exceptions are not reported back.
 */
package com.iflytek.common.thread;

import com.iflytek.common.thread.pool.ThreadPools;

import java.util.concurrent.Executor;

public final class ExecutorUtils {

	public static void execute(Runnable command) {
		runOnPool(command);
	}

	public static void submit(Runnable command) {
		runOnPool(command);
	}

	private static void runOnPool(Runnable command) {
		Executor executor = ThreadPools.getBoundedExecutor();
		executor.execute(command);
	}
}
