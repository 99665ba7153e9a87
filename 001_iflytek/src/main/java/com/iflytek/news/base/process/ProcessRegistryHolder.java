/*
 * Holds the single package-wide ProcessRegistry, created at class load and read by
 * ProcessKillManager.
 */
package com.iflytek.news.base.process;

/**
 * 进程注册中心持有者
 */
final class ProcessRegistryHolder {
    static ProcessRegistry registry = new ProcessRegistry();
}
