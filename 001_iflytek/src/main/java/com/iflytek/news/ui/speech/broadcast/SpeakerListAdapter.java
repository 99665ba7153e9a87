/*
 * Adapter for the speaker dialog's role list. It reads the dialog's speakers and selectedSpeaker
 * fields on each call and shows the selected role with a checked icon.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.tts.model.Speaker;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class SpeakerListAdapter extends BaseAdapter {
    final SpeakerChooseDialog dialog;

    SpeakerListAdapter(SpeakerChooseDialog speakerChooseDialog) {
        this.dialog = speakerChooseDialog;
    }

    @Override
    public final int getCount() {
        return this.dialog.speakers == null ? 0 : this.dialog.speakers.size();
    }

    @Override
    public final Object getItem(int i) {
        return this.dialog.speakers.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Row views are inflated and cached in a ViewHolder only when no recycled view is passed
        // in.
        if (view == null) {
            View view2 =
                    LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.news_speaker_choose_item_layout,
                            null);
            viewHolder = new ViewHolder(this.dialog, (byte) 0);
            viewHolder.icon = (ImageView) view2.findViewById(R.id.speaker_check_state);
            viewHolder.title = (TextView) view2.findViewById(R.id.speaker_name);
            view2.setTag(viewHolder);
            view = view2;
        }
        else {
            viewHolder = (ViewHolder) view.getTag();
        }
        Speaker speaker = this.dialog.speakers.get(i);
        viewHolder.title.setText(speaker.getRoleShowName());
        // Identity comparison, so the check shows only when selectedSpeaker is the same instance
        // as the list entry.
        if (speaker == this.dialog.selectedSpeaker) {
            viewHolder.icon.setSelected(true);
        }
        else {
            viewHolder.icon.setSelected(false);
        }
        // Reskinned on every bind so recycled rows follow the active skin.
        SkinManagerImpl.getInstance().applySkin(view, true);
        return view;
    }
}
