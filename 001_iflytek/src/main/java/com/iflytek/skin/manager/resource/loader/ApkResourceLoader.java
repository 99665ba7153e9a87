/*
 * Builds skin resources from an APK path. It checks that the file exists, reads the archive's
 * package name and opens its assets through a new AssetManager. The assets are wrapped in a
 * PackageSkinResources. The callback runs on the calling thread, and every failure, thrown or
 * returned, ends in onLoadFailed.
 */
package com.iflytek.skin.manager.resource.loader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.iflytek.skin.manager.ResourceLoader;
import com.iflytek.skin.manager.common.util.Logger;
import com.iflytek.skin.manager.resource.PackageSkinResources;
import com.iflytek.skin.manager.resource.ResourceCallback;

import java.io.File;

/**
 * 从皮肤包文件(apk)加载皮肤资源，结果同步回调
 */
public class ApkResourceLoader implements ResourceLoader {
    private final Context context;

    public ApkResourceLoader(Context context) {
        this.context = context;
    }

    /**
     * @param skinName 皮肤包文件路径
     */
    @Override
    public void loadResources(String skinName, ResourceCallback callback) {
        try {
            if (!new File(skinName).isFile()) {
                Logger.log("ApkResourceLoader", "loadResources()| skin file not found: " + skinName);
                callback.onLoadFailed();
                return;
            }
            PackageInfo info = context.getPackageManager().getPackageArchiveInfo(skinName, 0);
            AssetManager assetManager = AssetManager.class.newInstance();
            // addAssetPath is called by reflection; a cookie of 0 means the path was not added.
            int cookie = (Integer) AssetManager.class.getMethod("addAssetPath", String.class)
                    .invoke(assetManager, skinName);
            // An archive the package manager cannot parse gives null info, which also counts as
            // failure.
            if (info == null || cookie == 0) {
                callback.onLoadFailed();
                return;
            }
            Resources appResources = context.getResources();
            // The skin resources take the app's display metrics and configuration, so density and
            // locale match the app's.
            Resources skinResources = new Resources(assetManager, appResources.getDisplayMetrics(),
                    appResources.getConfiguration());
            callback.onLoadSuccess2(skinName, new PackageSkinResources(appResources, skinResources, info.packageName));
        } catch (Exception e) {
            Logger.log("ApkResourceLoader", "loadResources()| error happened", e);
            callback.onLoadFailed();
        }
    }
}
