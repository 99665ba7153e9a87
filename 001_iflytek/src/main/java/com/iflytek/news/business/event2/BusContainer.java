package com.iflytek.news.business.event2;

import de.greenrobot.event.EventBus;

/**
 * Hands out the event bus of a module by its {@link BusChannel} id.
 */
public final class BusContainer {

	private BusContainer() {
	}

	public static EventBus getEventModule(int channel) {
		return EventBuses.getBus(channel);
	}
}
