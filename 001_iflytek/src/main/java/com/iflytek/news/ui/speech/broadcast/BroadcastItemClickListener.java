/*
 * Records the tapped speaker as the owning dialog's selection and asks the dialog's list adapter
 * to redraw, so the rows can reflect the new choice.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

final class BroadcastItemClickListener implements AdapterView.OnItemClickListener {

	final SpeakerChooseDialog owner;

	BroadcastItemClickListener(SpeakerChooseDialog owner) {
		this.owner = owner;
	}

	/** (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes owner.speakers directly, so the list rows must match that list one
		// to one.
		owner.selectedSpeaker = owner.speakers.get(position);

		BaseAdapter adapter = (BaseAdapter) owner.listView.getAdapter();
		adapter.notifyDataSetChanged();
	}
}
