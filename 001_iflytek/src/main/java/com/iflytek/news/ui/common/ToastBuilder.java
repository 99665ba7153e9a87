/*
 * Holds one Toast whose text can be changed and which is shown through the main-thread handler.
 * After destroy(), every later call does nothing.
 */
package com.iflytek.news.ui.common;

import android.content.Context;
import android.widget.Toast;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.MainHandler;

public final class ToastBuilder
{

    /**
     * Package-visible so ToastShowTask can recheck it when it runs.
     */
    boolean destroyed;
    Toast toast;

    public ToastBuilder(Context context)
    {
        destroyed = false;
        // The toast starts with empty text and the short duration (0).
        toast = Toast.makeText(context, (new StringBuilder()).toString(), 0);
    }

    /**
     * Returns this for chaining, but null once destroyed, so a chained call must come before
     * destroy().
     */
    public final ToastBuilder setText(CharSequence charSequence){
        ToastBuilder result = null;
        if(!destroyed){
            Logger.debug("ToastAttributeBuilder", (new StringBuilder("setText()| text= ")).append(charSequence).toString());
            toast.setText(charSequence);
            result = this;
        }
        return result;
    }


    public final void show(){
        if(!destroyed){
            Logger.debug("ToastAttributeBuilder", (new StringBuilder("show()")).toString());
            // Posting lets show() be called from any thread. The task checks destroyed again,
            // because destroy() may run between the post and the show.
            MainHandler.getHandler().post(new ToastShowTask(this));
        }
    }

    public final void destroy(){
        Logger.debug("ToastAttributeBuilder", (new StringBuilder("destroy()")).toString());
        destroyed = true;
        toast = null;
    }
}
