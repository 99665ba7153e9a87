/*
 * A marker interface with no methods; FontScaleCallback declares a field of this type.
 */
package com.iflytek.news.ui.font;

public interface FontListener
{
}
