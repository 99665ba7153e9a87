/*
 * Lazily builds and shares process-wide executors and HandlerThreads. The bounded pool sends
 * overflow to the cached pool through FallbackRejectionHandler, and both pools use the same thread
 * factory. HandlerThreads are cached by integer id, and a dead one is replaced on the next
 * request.
 */
package com.iflytek.common.thread.pool;

import android.os.HandlerThread;
import android.util.SparseArray;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ThreadPools {

	private static final ThreadFactory threadFactory = new PoolThreadFactory();

	// The rejection handler to ensure that no Runnable instance can be threw
	// away.
	private static final RejectedExecutionHandler rejectedHandler = new FallbackRejectionHandler();

	private static Executor boundedExecutor;

	/**
	 * Returns the shared ThreadPoolExecutor instance with a bounded task queue.
	 * 
	 * @return An execution facility
	 */
	public static synchronized Executor getBoundedExecutor() {
		// With 4 or more CPUs, tasks 1-4 start core threads, tasks 5-12 wait in the 8-slot queue,
		// and tasks 13-16 add threads up to 8; a 17th concurrent task is rejected to the cached
		// pool.
		if (null == boundedExecutor) {
			int corePoolSize =Math.min(Runtime.getRuntime()
					.availableProcessors(), 4);
			int maximumPoolSize = 8;
			long keepAliveTime = 5000;
			BlockingQueue<Runnable> workQueue = new ArrayBlockingQueue<Runnable>(8);
			boundedExecutor = new ThreadPoolExecutor(corePoolSize,
					maximumPoolSize, keepAliveTime, TimeUnit.MILLISECONDS,
					workQueue, threadFactory, rejectedHandler);
		}
		return boundedExecutor;
	}

	private static Executor cachedExecutor;

	/**
	 * Returns the shared ThreadPoolExecutor instance with no limits.
	 * 
	 * @return An execution facility
	 */
	public static synchronized Executor getCachedExecutor() {
		if (null == cachedExecutor) {
			// There are no core threads and the queue is a SynchronousQueue, so each task goes to
			// an idle thread or a new one, and idle threads exit after 10 seconds.
			cachedExecutor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 10000,
					TimeUnit.MILLISECONDS, new SynchronousQueue<Runnable>(),
					threadFactory);
		}
		return cachedExecutor;
	}

	private static SparseArray<HandlerThread> handlerThreads;

	public static HandlerThread getHandlerThread(int id, String name, int priority) {
		return getOrCreateHandlerThread(id, name, priority);
	}

	private static synchronized HandlerThread getOrCreateHandlerThread(int id, String name, int priority) {
		if (null == handlerThreads) {
			handlerThreads = new SparseArray<HandlerThread>();
		}
		HandlerThread handlerThread = handlerThreads.get(id);
		// name and priority apply only when a thread is created; an existing live thread is
		// returned as is.
		if (null == handlerThread || !handlerThread.isAlive()) {
			handlerThread = new HandlerThread(name, priority);
			handlerThread.start();
			handlerThreads.put(id, handlerThread);
		}
		return handlerThread;
	}
}
