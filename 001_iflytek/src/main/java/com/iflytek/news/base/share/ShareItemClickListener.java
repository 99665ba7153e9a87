/*
 * Handles a tap in the share target list. It reads the tapped ShareActivityInfo by list position
 * and asks the shared interface's registry for an adapter. It hands the activity's content to that
 * adapter, then always finishes the activity and clears the global session.
 */
package com.iflytek.news.base.share;

import android.view.View;
import android.widget.AdapterView;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.share.api.ShareAdapter;
import com.iflytek.news.base.share.model.ShareActivityInfo;

/**
 * Share item clicked listener.
 */
final class ShareItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Gives the listener the tapped list and the content to share.
     */
    final ShareActivity activity;


    /**
     * Constructor.
     * @param activity the share activity
     */
    ShareItemClickListener(ShareActivity activity) {
        this.activity = activity;
    }


    /*(non-Javadoc)
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (Logger.isEnabled()) {
            Logger.debug("ShareActivity", "onItemClick() info: " + activity.shareList.get(position));
        }
        // The list element is cast to ShareActivityInfo, so shareList must hold only that type or
        // the cast throws.
        @SuppressWarnings("unchecked")
        ShareActivityInfo info = (ShareActivityInfo)activity.shareList.get(position);
        ShareAdapter adapter = ShareManagerHolder.adapterManager.getShareTargetRegistry()
                .getAdapter2(info);
        // With a null adapter nothing is shared, but the activity still closes and the session is
        // still cleared.
        if (adapter != null) {
            if (Logger.isEnabled()) {
                Logger.debug("ShareActivity", "onItemClick(), adapter id = '"
                        + adapter.getAdapterId() + "'");
            }
            // share runs before clearSession, so the adapter gets the content while the session
            // still holds it.
            adapter.share(activity, activity.shareContent, info);
        }
        // close currente activity
        activity.finish();
        // delete all session data
        ShareSessionHolder.session.clearSession();
    }

}
