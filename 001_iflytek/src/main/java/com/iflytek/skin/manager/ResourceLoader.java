package com.iflytek.skin.manager;

import com.iflytek.skin.manager.resource.ResourceCallback;

/**
 * 资源加载
 */
public interface ResourceLoader {

    /**
     * 根据皮肤名称加载皮肤资源
     *
     * @param skinName 皮肤名称
     * @param callback 回调
     */
    void loadResources(String skinName, ResourceCallback callback);
}
