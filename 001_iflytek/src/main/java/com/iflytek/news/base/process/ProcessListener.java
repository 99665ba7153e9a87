package com.iflytek.news.base.process;

/**
 * 进程死亡监听器
 */
public interface ProcessListener {
    /**
     * 进程死亡判断,在进程死亡监听器提供的接口
     *
     * @return 是否允许杀进程
     */
    boolean isReadyToKill();
}
