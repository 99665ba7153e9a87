package com.iflytek.news.base.share;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.share.adapter.CommonShareAdapter;
import com.iflytek.news.base.share.api.ShareAdapter;
import com.iflytek.news.base.share.model.ShareActivityInfo;

import java.util.HashMap;

/**
 * Share adapter management, maps component keys to adapter classes.
 */
public final class ShareAdapterManager {

    /** Adapter ID to class lookup */
    private HashMap<String, Class<? extends ShareAdapter>> adapters;


    /**
     * Constructor.
     */
    public ShareAdapterManager() {
        adapters = new HashMap<String, Class<? extends ShareAdapter>>();
    }


    /**
     * Register share target to platform.
     * @param id the share target id
     * @param adapterClass the adapter class for the target
     */
    public final void registerAdapter(String id, Class<? extends ShareAdapter> adapterClass) {
        // Registering an id again replaces its class, and HashMap also accepts a null id.
        adapters.put(id, adapterClass);
    }


    /**
     * Get adapter instance of activity info.
     * @param info the activity info
     * @return the adapter instance, null if info is null
     */
    public final ShareAdapter getAdapter2(ShareActivityInfo info) {
        if (info == null) {
            return null;
        }
        ShareAdapter adapter = null;
        // Lookup is by component key, so registered ids must equal ShareActivityInfo component
        // keys.
        Class<? extends ShareAdapter> clazz = adapters.get(info.getComponentKey());
        if (clazz != null) {
            try {
                // A new instance is made on every call through the no-arg constructor; a class
                // without one fails here and is only logged.
                adapter = clazz.newInstance();
            } catch (Exception e) {
                if (Logger.isEnabled()) {
                    Logger.error("ShareAdapterManager", "getAdapter()", e);
                }
            }
        }
        // Unknown keys and failed instantiation both fall back to CommonShareAdapter, so a
        // non-null info never yields null.
        if (adapter == null) {
            // use default adapter
            adapter = new CommonShareAdapter();
        }
        return adapter;
    }


}
