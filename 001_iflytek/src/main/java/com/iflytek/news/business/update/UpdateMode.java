package com.iflytek.news.business.update;

/**
 * How a version check was started: by the app on its own (auto) or from the settings (manual).
 */
public enum UpdateMode {
    auto,
    manual
}
