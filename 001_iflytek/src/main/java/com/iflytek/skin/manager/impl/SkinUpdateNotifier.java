/*
 * Filter that notifyObservers hands to ListenerList.forEach; each accept call casts its argument
 * to SkinController, resets it and returns false.
 */
package com.iflytek.skin.manager.impl;

import com.iflytek.skin.manager.SkinController;
import com.iflytek.skin.manager.common.collection.Filter;

 final class SkinUpdateNotifier implements Filter {
     final  SkinManagerImpl manager;

     SkinUpdateNotifier(SkinManagerImpl skinManagerImpl) {
        this.manager = skinManagerImpl;
    }

    @Override // com.iflytek.skin.manager.common.collection.Filter
    public final boolean accept(Object obj) {
        ((SkinController) obj).reset();
        return false;
    }
}
