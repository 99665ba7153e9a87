package com.iflytek.skin.manager.resource;

import com.iflytek.skin.manager.SkinResources;

/**
 * 皮肤资源加载结果回调
 */
public interface ResourceCallback {
    /**
     * @param identifier 皮肤标识(皮肤文件路径)
     * @param resources  皮肤资源
     */
    void onLoadSuccess2(String identifier, SkinResources resources);

    void onLoadFailed();
}
