/*
 * Callback that a footer uses to pass a pressed button's view back to its dialog.
 */
package com.iflytek.news.ui.dialog.base;

import android.view.View;

public abstract interface ButtonClickListener
{
  public abstract void onButtonClick(View paramView);
}
