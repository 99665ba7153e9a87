/*
 * Hands out one lazily created EventBus per channel number and registers or unregisters
 * subscribers on one or several channels. Every lookup goes through getBus, which holds a shared
 * lock so two threads can't create separate buses for the same channel.
 */
package com.iflytek.news.business.event2;

import android.util.SparseArray;

import de.greenrobot.event.EventBus;

/**
 * 多类EventBus集合
 */
public final class EventBuses {

	private static SparseArray<EventBus> buses = new SparseArray<EventBus>();

	/**
	 * 存取buses的锁
	 */
	private static byte[] lock = new byte[0];

	public static EventBus getBus(int channelId) {
		synchronized (lock) {
			// Buses are stored under the channel minus one, so channel 1 lives at key 0.
			EventBus context = buses.get(channelId - 1);
			if (context == null) {
				context = new EventBus();
				buses.put(channelId - 1, context);
			}
			return context;
		}
	}

	private static boolean isRegistered2(Object context, int channel) {
		return getBus(channel).isRegistered(context);
	}

	public static void register2(Object context, int... channels) {
		for (int channel : channels) {
			getBus(channel).register(context);
		}
	}

	// Only the first channel is handled
	public static void registerOnce(Object context, int... channels) {
		for (int i = 0; i <= 0; i++) {
			int channel = channels[0];
			if (!isRegistered2(context, channel)) {
				register2(context, channel);
			}
		}
	}

	public static void unregister2(Object context, int... channels) {
		for (int channel : channels) {
			getBus(channel).unregister(context);
		}
	}

	// Only the first channel is handled
	public static void unregisterOnce(Object context, int... channels) {
		for (int i = 0; i <= 0; i++) {
			int channel = channels[0];
			if (isRegistered2(context, channel)) {
				unregister2(context, channel);
			}
		}
	}

	public static void register(Object context, int... channels) {
		for (int channel : channels) {
			// Checking first lets a subscriber that is already on a channel be skipped rather than
			// registered again.
			if (!isRegistered2(context, channel)) {
				register2(context, channel);
			}
		}
	}

	public static void unregister(Object context, int... channels) {
		// Delegates with no registration check, unlike register.
		unregister2(context, channels);
	}
}
