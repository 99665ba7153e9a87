/*
 * TextView that shows a comment's up-vote count. It uses red text and the pressed praise icon when
 * the user has voted, and the tip text color with the plain icon otherwise. Color and icon are
 * passed to SkinHelper as resource attributes. The constructor installs a CommentUpClickListener
 * built with this view, and setListener and setData fill the package-visible fields.
 */
package com.iflytek.news.ui.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.iflytek.common.util.Logger;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event.UpData;
import com.iflytek.skin.manager.SkinHelper;
import com.iflytek.skin.manager.attr.ResourceAttr;

public class CommentUpView extends TextView
{

    DetailActionListener listener;
    UpData data;

    public CommentUpView(Context context)
    {
        this(context, null);
    }

    public CommentUpView(Context context, AttributeSet attributeset)
    {
        this(context, attributeset, 0);
    }

    /**
     * All shorter constructors end here, so every instance gets the click listener.
     */
    public CommentUpView(Context context, AttributeSet attributeset, int defStyle)
    {
        super(context, attributeset, defStyle);
        setOnClickListener(new CommentUpClickListener(this));
    }

    public final void setListener(DetailActionListener detailactionlistener)
    {
        listener = detailactionlistener;
    }

    public final void setData(UpData data)
    {
        Logger.debug("CommentUpView", (new StringBuilder("setData() | data= ")).append(data).toString());
        // A null argument is logged and ignored, so the previous count, colors and stored data
        // stay as they were.
        if(data!=null){
            this.data = data;
            setText(IflyHelper.formatCount(data.getUpCount()));
            ResourceAttr resattrTextColor;
            ResourceAttr resattrDrawable;

            if(data.isUserUpFlag()){
                     resattrTextColor = new ResourceAttr("textColor",R.color.red_F85959);
                    resattrDrawable = new ResourceAttr("drawableLeft", R.drawable.news_ic_comments_praise_press);
            }
            else
            {
                // Only the not-voted branch also sets the color directly before the skin
                // attributes are applied.
                setTextColor(getResources().getColor(R.color.news_tip_text_color));
                resattrTextColor = new ResourceAttr("textColor", R.color.news_tip_text_color);
                resattrDrawable = new ResourceAttr("drawableLeft", R.drawable.news_ic_comments_praise);
            }
            // Both branches register exactly one text-color and one left-drawable attribute, so
            // the view's look always matches the latest up flag.
            SkinHelper.create(this).addAttrs(resattrTextColor, resattrDrawable).apply(true);
        }
    }
}
