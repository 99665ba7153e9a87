/*
 * Defers runnables until a caller passes true. post always queues its runnable. Both post and
 * runPending then run every queued runnable in insertion order when ready is true, or leave the
 * queue untouched when it is false.
 */
package com.iflytek.news.ui.newslist.queue;

import java.util.ArrayList;
import java.util.Iterator;

public final class RunnableQueue {
    private ArrayList<Runnable> pending = new ArrayList<Runnable>();

    public final void runPending(boolean ready) {
        if (ready) {
            // Iterate over a copy so the pending list can be modified while running
            Iterator<Runnable> i = ((ArrayList<Runnable>) this.pending.clone()).iterator();
            while (true) {
                if (!i.hasNext())
                    return;
                Runnable r = (Runnable) i.next();
                r.run();
                // Removal follows run, so a throwing runnable stays queued, along with the ones
                // after it.
                this.pending.remove(r);
            }
        }
    }

    public final void post(boolean ready, Runnable runnable) {
        this.pending.add(runnable);
        runPending(ready);
    }
}
