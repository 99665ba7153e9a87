/*
 * Holds the icon and title views of one row in a SpeakerChooseDialog list, together with the
 * dialog that owns it.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {

	final SpeakerChooseDialog owner;

	public ImageView icon;
	public TextView title;

	private ViewHolder(SpeakerChooseDialog owner) {
		this.owner = owner;
	}

	ViewHolder(SpeakerChooseDialog owner, byte unused) {
		this(owner);
	}
}
