/*
 * Forwards a DefaultFooter negative-button click to the footer's dialog listener with the pressed
 * view.
 */
package com.iflytek.news.ui.dialog.footer;

import android.view.View;

final class NegativeClickListener
  implements View.OnClickListener
{
  final DefaultFooter footer;

  NegativeClickListener(DefaultFooter paramDefaultFooter)
  {
    this.footer = paramDefaultFooter;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.footer.clickListener.onButtonClick(paramView);
  }
}
