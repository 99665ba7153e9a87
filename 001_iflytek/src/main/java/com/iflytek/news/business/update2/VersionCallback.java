/*
 * Receives the result of one version request: the parsed info, or an error-code string.
 */
package com.iflytek.news.business.update2;

import com.iflytek.news.business.update.VersionInfo;

interface VersionCallback {
    void onVersionLoaded(VersionInfo info);

    void onVersionError(String string);
}
