/*
 * Sends a VerticalFooter neutral-button click to the dialog's ButtonClickListener, which routes it
 * by the view's id.
 */
package com.iflytek.news.ui.dialog.footer;

import android.view.View;

final class VerticalNeutralClickListener
  implements View.OnClickListener
{
  final VerticalFooter footer;

  VerticalNeutralClickListener(VerticalFooter paramVerticalFooter)
  {
    this.footer = paramVerticalFooter;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.footer.clickListener.onButtonClick(paramView);
  }
}
