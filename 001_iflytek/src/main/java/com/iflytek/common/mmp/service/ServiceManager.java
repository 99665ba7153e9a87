/*
 * Dispatches bridge calls to services by class name. On first use each service is created by
 * reflection, initialised with the shared context and browser, and cached in a concurrent map for
 * later calls. Each call's result is turned into the reply text that goes back to the page.
 */
package com.iflytek.common.mmp.service;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.common.mmp.BrowserCore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceManager {

    private static final String TAG = ServiceManager.class.getSimpleName();

    private ConcurrentHashMap<String, BrowserService> services = new ConcurrentHashMap<String, BrowserService>();

    private Context context;

    private BrowserCore browser;

    public ServiceManager(Context context, BrowserCore browser) {
        this.context = context;
        this.browser = browser;
    }

    public final String exec(String clazz, String action, String jsonArgs) {
        NewsLog.info(TAG, "exec begin, serviceName and aciton is " + clazz + " , " + action + " ," + " args is "
                + jsonArgs);
        BrowserService service = services.get(clazz);
        if (service == null) {
            // The name must be a fully qualified class that implements BrowserService and has a
            // public no-argument constructor; any failure returns the Error reply and caches
            // nothing.
            try {
                service = (BrowserService) Class.forName(clazz).newInstance();
                service.init(context, browser);
                services.put(clazz, service);
            } catch (Exception ex) {
                NewsLog.info(TAG, "exec faile", ex);
                return new ExecResult("Error", "Error").toJsonString();
            }
        }

        String ret = null;

        if (service != null) {
            ExecResult execResult = service.exec(action, jsonArgs);
            if (execResult != null) {
                ret = execResult.toJsonString();
            } else {
                // A service that returns null is counted as a success.
                ret = "{ code: 'OK', message: 'OK' }";
            }
        }
        NewsLog.info(TAG, "exec end, result is " + ret);
        return ret;
    }

    /**
     * Registers a ready instance under a name so that exec uses it without reflection or init; any
     * existing entry under that name is replaced.
     */
    public final void addService(String clazz, BrowserService service) {
        services.put(clazz, service);
    }

    public final void removeService(String clazz) {
        services.remove(clazz);
    }

    public final void destroyAll() {
        for (Map.Entry<String, BrowserService> me : services.entrySet()) {
            BrowserService service = me.getValue();
            service.onDestroy();
        }
    }

    public final ConcurrentHashMap<String, BrowserService> getServices() {
        return services;
    }
}
