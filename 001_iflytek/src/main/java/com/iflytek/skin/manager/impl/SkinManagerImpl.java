/*
 * Holds the skin state for the whole process as a singleton. setContext must run first: it keeps
 * the application context, creates the resource holder and the observer list, and starts
 * SkinInitTask to reload the saved skin. loadSkin and restoreDefaultSkin change the active
 * resources, persist the skin name and notify registered SkinControllers. applySkin walks views
 * and hands each tagged attribute to the handler registered for its name, passing the active
 * resources.
 */
package com.iflytek.skin.manager.impl;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.iflytek.skin.manager.ResourceLoader;
import com.iflytek.skin.manager.SkinController;
import com.iflytek.skin.manager.SkinObserver;
import com.iflytek.skin.manager.SkinResources;
import com.iflytek.skin.manager.SkinTarget;
import com.iflytek.skin.manager.ViewAttrHandler;
import com.iflytek.skin.manager.applier.HandlerRegistry;
import com.iflytek.skin.manager.attr.SkinAttr;
import com.iflytek.skin.manager.attr.SkinAttrSet;
import com.iflytek.skin.manager.common.collection.ListenerList;
import com.iflytek.skin.manager.common.util.Logger;
import com.iflytek.skin.manager.common.util.StringUtils;
import com.iflytek.skin.manager.common.util.Utils;
import com.iflytek.skin.manager.resource.PackageSkinResources;
import com.iflytek.skin.manager.resource.loader.ApkResourceLoader;

import java.util.List;

public class SkinManagerImpl implements SkinTarget {
    /**
     * volatile lets the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile SkinManagerImpl instance;
    /**
     * Active resources; replaced on each setContext and passed to every handler in applySkin.
     */
    SkinResources skinPackage;
    Context context;
    /**
     * Null until setContext runs, so addObserver, removeObserver and notifyObservers need
     * setContext first.
     */
    private ListenerList<SkinController> observers;

    private SkinManagerImpl() {
    }

    /**
     * Returns the shared instance, creating it on first use.
     *
     * @return the shared instance
     */
    public static SkinManagerImpl getInstance() {
        if (instance == null) {
            synchronized (SkinManagerImpl.class) {
                if (instance == null) {
                    instance = new SkinManagerImpl();
                }
            }
        }
        return instance;
    }

    @Override
    public final void setContext(Context context) {
        // Keeping the application context stops the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
        this.skinPackage = new PackageSkinResources(this.context);
        // A second setContext builds a new list, so observers added earlier are no longer
        // notified.
        this.observers = new ListenerList<>();
        // AsyncTask runs the reload on a background thread, so the saved skin arrives after
        // setContext has returned.
        new SkinInitTask(this).execute("");
    }

    @Override
    public final void setInflater(LayoutInflater inflater) {
        if (inflater != null) {
            try {
                // setFactory throws if the inflater already has a factory, so that failure is only
                // logged.
                inflater.setFactory(new SkinInflaterFactoryImpl());
            } catch (Exception error) {
                Logger.log("SkinManager", "initLayoutInflater()| error happened", error);
            }
        }
    }

    @Override
    public final void restoreDefaultSkin(String str, SkinObserver skinObserver) {
        // Null name and resources select the default skin; the given name is still saved and
        // reported to the observer.
        this.skinPackage.setFallback(null, null);
        saveSkinName(str);
        notifyObservers();
        skinObserver.onSkinChangedTo(str);
    }

    @Override
    public final void loadSkin(String str, SkinObserver skinObserver) {
        ResourceLoader resourceLoader = new ApkResourceLoader(this.context);
        // An empty name is reported through onSkinChanged without loading. A name equal to the
        // current skin is reported as changed with no reload. Any other name goes to the APK
        // loader, which answers through SkinLoadCallback.
        if (StringUtils.isEmpty(str)) {
            skinObserver.onSkinChanged();
        } else if (str.equals(this.skinPackage.getSkinName())) {
            Logger.log("SkinManager", "load()| current skin matches target, do nothing");
            skinObserver.onSkinChangedTo(str);
        } else {
            resourceLoader.loadResources(str, new SkinLoadCallback(this, skinObserver, str));
        }
    }

    @Override
    public final void applySkin(View view, boolean z) {
        if (view != null) {
            SkinAttrSet skinAttrs = ViewSkinTags.getSkinAttrs(view);
            SkinResources skinResources = this.skinPackage;
            // Views without a skin tag change nothing themselves but are still traversed when z is
            // true.
            if (view != null && skinAttrs != null) {
                List<SkinAttr> attrs = skinAttrs.getAttrs();
                if (!Utils.isEmpty(attrs)) {
                    for (SkinAttr skinAttr : attrs) {
                        // Attributes with no registered handler are ignored.
                        ViewAttrHandler handler = HandlerRegistry.getHandler(skinAttr.name);
                        if (handler != null) {
                            handler.apply(view, skinAttr, skinResources);
                        }
                    }
                }
            }
            // z selects recursion: with true every descendant is handled depth-first, so a
            // ViewGroup with two leaf children costs three applySkin calls.
            if (z && (view instanceof ViewGroup)) {
                ViewGroup viewGroup = (ViewGroup) view;
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    applySkin(viewGroup.getChildAt(i), true);
                }
            }
        }
    }

    @Override
    public final void registerHandler(String str, ViewAttrHandler viewAttrHandler) {
        HandlerRegistry.registerHandler(str, viewAttrHandler);
    }

    @Override
    public final SkinResources getResources() {
        return this.skinPackage;
    }


    /**
     * 记录当前皮肤，下次setContext时由SkinInitTask恢复
     */
    final void saveSkinName(String skinName) {
        // SkinInitTask reads this same key from the same preference file; apply writes it in the
        // background.
        this.context.getSharedPreferences(SkinInitTask.PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(SkinInitTask.KEY_SKIN, skinName).apply();
    }

    /**
     * 注册观察者
     */
    public final void addObserver(SkinController skinController) {
        this.observers.add(skinController);
    }

    /**
     * 卸载观察者
     */
    public final void removeObserver(SkinController skinController) {
        this.observers.remove(skinController);
    }

    /**
     * 通知观察者更新换肤
     */
    final void notifyObservers() {
        // One notifier serves the whole pass and resets each controller it is given.
        final SkinUpdateNotifier skinUpdateNotifier = new SkinUpdateNotifier(this);
        this.observers.forEach(skinUpdateNotifier);
    }
}
