/*
 * Process-wide list of weakly held views that are reskinned with activities; ActivitySkinUpdater
 * reads it on each skin change. Weak references let a registered view be garbage-collected without
 * a detach call.
 */
package com.iflytek.skin.manager.impl;

import android.view.View;

import com.iflytek.skin.manager.SkinViewChain;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WeakViewRegistry implements SkinViewChain {

    private static volatile WeakViewRegistry instance;

    /**
     * Cleared references stay in the list, because attach never removes entries and getViews only
     * skips them.
     */
    private ArrayList<WeakReference<View>> viewRefs = new ArrayList<WeakReference<View>>();

    private WeakViewRegistry() {
    }

    public static WeakViewRegistry getInstance() {
        if (instance == null) {
            synchronized (WeakViewRegistry.class) {
                if (instance == null) {
                    instance = new WeakViewRegistry();
                }
            }
        }
        return instance;
    }

    @Override
    public final SkinViewChain attach(View view) {
        // Iterates a shallow copy, so adding to the list cannot disturb the loop. A view already
        // present stops the loop early; otherwise the view is appended once, so duplicates are
        // ignored.
        Iterator<WeakReference<View>> iterator = ((ArrayList<WeakReference<View>>) this.viewRefs.clone()).iterator();
        while (true) {
            if (iterator.hasNext()) {
                WeakReference<?> ref = iterator.next();
                if (ref != null && view == ref.get()) {
                    break;
                }
            } else {
                this.viewRefs.add(new WeakReference<View>(view));
                break;
            }
        }
        return this;
    }

    @Override
    public final SkinViewChain detach(View skinAttr) {
        Iterator<WeakReference<View>> iter_view = ((ArrayList<WeakReference<View>>) this.viewRefs.clone()).iterator();
        while (iter_view.hasNext()) {
            WeakReference<View> ref = iter_view.next();
            // Only the first reference that matches is removed; attach keeps each view at most
            // once.
            if (ref != null && skinAttr == ref.get()) {
                this.viewRefs.remove(ref);
                break;
            }
        }
        return this;
    }

    public final List<View> getViews() {
        ArrayList<View> refs = new ArrayList<View>();
        Iterator<WeakReference<View>> iterator = ((ArrayList<WeakReference<View>>) this.viewRefs.clone()).iterator();
        while (iterator.hasNext()) {
            WeakReference<View> weakReference = iterator.next();
            // Cleared references are skipped, so the result holds only views still reachable; the
            // list is built fresh on each call.
            if (!(weakReference == null || weakReference.get() == null)) {
                refs.add(weakReference.get());
            }
        }
        return refs;
    }
}
