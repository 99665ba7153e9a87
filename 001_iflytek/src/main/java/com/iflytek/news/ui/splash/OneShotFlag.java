package com.iflytek.news.ui.splash;

/**
 * 单发Flag类
 */
public final class OneShotFlag
{

    /**
     * 标志值
     */
    private boolean value = false;

    /**
     * 当前状态
     *
     * @return true if set
     */
    public final boolean isSet()
    {
        return value;
    }

    /**
     * 设置Flag
     */
    public final void set()
    {
        // Once set, the flag never clears; there is no reset.
        value = true;
    }

}
