/*
 * Adds nothing to Refreshable, which it extends raw; only refresh() applies.
 */
package com.iflytek.news.ui.newslist.contract;

public abstract interface ListRefreshable extends Refreshable {
}
