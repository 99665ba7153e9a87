/*
 * Passes a ThinFooter positive-button click on to the owning dialog's listener, giving it the
 * clicked view.
 */
package com.iflytek.news.ui.dialog.footer;

import android.view.View;

final class ThinPositiveClickListener
  implements View.OnClickListener
{
  final ThinFooter footer;

  ThinPositiveClickListener(ThinFooter paramThinFooter)
  {
    this.footer = paramThinFooter;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.footer.clickListener.onButtonClick(paramView);
  }
}
