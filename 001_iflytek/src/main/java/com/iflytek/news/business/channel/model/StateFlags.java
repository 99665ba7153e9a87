/*
 * Holds a pair of flags that the static factories fix at creation, plus a dirty mark that starts
 * false and, once set, stays set. none clears both flags, primaryOnly sets just the first, and of
 * takes both values; ChannelListModel.diffChannels returns this type.
 */
package com.iflytek.news.business.channel.model;

public final class StateFlags {

	private boolean primary = false;
	private boolean secondary = false;

	private boolean dirty = false;

	private StateFlags(boolean primary, boolean secondary) {
		this.primary = primary;
		this.secondary = secondary;
	}

	public final boolean getPrimary() {
		return primary;
	}

	public final boolean getSecondary() {
		return secondary;
	}

	public final boolean getDirty() {
		return dirty;
	}

	public final void markDirty() {
		dirty = true;
	}

	public static StateFlags none() {
		return new StateFlags(false, false);
	}

	public static StateFlags primaryOnly() {
		return new StateFlags(true, false);
	}

	public static StateFlags of(boolean primary, boolean secondary) {
		return new StateFlags(primary, secondary);
	}
}
