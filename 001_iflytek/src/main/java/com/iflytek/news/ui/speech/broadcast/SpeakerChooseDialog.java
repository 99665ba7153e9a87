/*
 * Dialog listing the available speaker roles, with the one in use preselected. The role list is
 * loaded when the body view is added and shown by SpeakerListAdapter, which marks selectedSpeaker.
 * SpeakerConfirmClickListener later reads getSelectedSpeaker to apply the choice. The footer
 * splitter and the extra divider view use the divider color.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.iflytek.news.R;
import com.iflytek.news.business.broadcast.BroadcastHelper;
import com.iflytek.news.business.tts.model.Speaker;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.ButtonDialog;
import com.iflytek.news.ui.dialog.base.DialogFooter;
import com.iflytek.news.ui.dialog.footer.ThinFooter;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

import java.util.List;

public final class SpeakerChooseDialog extends ButtonDialog {
    /**
     * Starts as the role now set in BroadcastHelper. The adapter compares rows to it by identity,
     * so a row is checked only if this is one of the instances from getRoles.
     */
    Speaker selectedSpeaker = BroadcastHelper.getInstance().getRole();
    List<Speaker> speakers;
    ListView listView;

    public SpeakerChooseDialog(Context context) {
        super(context);
        // Skins the whole content root once the base dialog has built its views.
        SkinManagerImpl.getInstance().applySkin(findViewById(android.R.id.content), true);
    }

    @Override
    protected final View createBodyView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.news_speaker_choose_layout, null);
    }

    @Override
    protected final void onBodyViewAdded(View bodyView) {
        // Loaded before the adapter is set, so its first getCount sees the roles.
        this.speakers = BroadcastHelper.getInstance().getRoles();
        this.listView = (ListView) bodyView.findViewById(R.id.list_view);
        this.listView.setAdapter(new SpeakerListAdapter(this));
        this.listView.setOnItemClickListener(new BroadcastItemClickListener(this));
    }

    @Override
    protected final DialogFooter createFooter(Context context, ButtonClickListener buttonClickListener) {
        ThinFooter thinFooter = new ThinFooter(context, buttonClickListener);
        // The footer's splitter takes the divider color straight from resources, not through the
        // skin helper.
        thinFooter.getSplitter().setBackgroundColor(
                context.getResources().getColor(R.color.news_divider_color));
        return thinFooter;
    }

    @Override
    protected final View createExtraView(Context context) {
        // A thin divider registered with the skin helper, so its background follows skin changes.
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1, 1));
        SkinHelper.create(view).addAttr("background", R.color.news_divider_color).apply(true);
        return view;
    }

    public final Speaker getSelectedSpeaker() {
        return this.selectedSpeaker;
    }

    @Override
    public final String getLogTag() {
        return "SpeakerChooseDialog";
    }
}
