/*
 * Sends a VerticalFooter positive-button click to the dialog's ButtonClickListener, which routes
 * it by the view's id.
 */
package com.iflytek.news.ui.dialog.footer;

import android.view.View;

final class VerticalPositiveClickListener
  implements View.OnClickListener
{
  final VerticalFooter footer;

  VerticalPositiveClickListener(VerticalFooter paramVerticalFooter)
  {
    this.footer = paramVerticalFooter;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.footer.clickListener.onButtonClick(paramView);
  }
}
