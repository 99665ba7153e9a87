/*
 * Sends a VerticalFooter negative-button click to the dialog's ButtonClickListener, which routes
 * it by the view's id.
 */
package com.iflytek.news.ui.dialog.footer;

import android.view.View;

final class VerticalNegativeClickListener
  implements View.OnClickListener
{
  final VerticalFooter footer;

  VerticalNegativeClickListener(VerticalFooter paramVerticalFooter)
  {
    this.footer = paramVerticalFooter;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.footer.clickListener.onButtonClick(paramView);
  }
}
