/*
 * Declares attaching and detaching views, each call returning the chain.
 */
package com.iflytek.skin.manager;

import android.view.View;

/**
 * View的链式绑定与解绑
 */
public interface SkinViewChain {

    SkinViewChain attach(View view);

    SkinViewChain detach(View view);
}
