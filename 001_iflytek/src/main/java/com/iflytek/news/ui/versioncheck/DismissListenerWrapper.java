/*
 * Dismiss listener that first forwards to the external listener, if one is set, and then detaches
 * the dialog's content view from WeakViewRegistry. The dialog is held only weakly, so if it has
 * already been collected the detach step is skipped.
 */
package com.iflytek.news.ui.versioncheck;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;

import com.iflytek.skin.manager.impl.WeakViewRegistry;

import java.lang.ref.WeakReference;

final class DismissListenerWrapper implements DialogInterface.OnDismissListener {

	private WeakReference<Dialog> dialogRef;
	DialogInterface.OnDismissListener externalDismissListener;

	public DismissListenerWrapper(Dialog dialog) {
        this.dialogRef = new WeakReference<>(dialog);
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (externalDismissListener != null)
            externalDismissListener.onDismiss(dialog);
        if (dialogRef != null && dialogRef.get() != null) {
            final View root = dialogRef.get().findViewById(
                    android.R.id.content);
            WeakViewRegistry.getInstance().detach(root);
        }
        
    }

}
