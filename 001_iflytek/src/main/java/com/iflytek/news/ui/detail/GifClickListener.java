/*
 * Click handler that toggles an animated GIF in the owner's pic view: a stopped GIF starts and a
 * running one stops.
 */
package com.iflytek.news.ui.detail;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.resource.gif.GifDrawable;

final class GifClickListener implements View.OnClickListener {
    final NewsPicView owner;

    GifClickListener(NewsPicView newspicview) {
        super();
        owner = newspicview;
    }

    public final void onClick(View view) {
        Drawable drawable = owner.picView.getDrawable();
        // An empty view or a still image is ignored, since only a GifDrawable is started or
        // stopped here.
        if (drawable != null && (drawable instanceof GifDrawable)) {
            GifDrawable gifdrawable = (GifDrawable) drawable;

            boolean flag = gifdrawable.isRunning();
            if (!flag) {
                gifdrawable.start();
            } else {
                gifdrawable.stop();
            }
        }
    }
}
