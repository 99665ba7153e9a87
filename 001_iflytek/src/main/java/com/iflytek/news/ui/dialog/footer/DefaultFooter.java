/*
 * Two-button footer inflated from a layout resource. Both buttons forward clicks to the dialog's
 * ButtonClickListener. The positive button and the splitter are made visible only once positive
 * text is set; there is no neutral button.
 */
package com.iflytek.news.ui.dialog.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.iflytek.news.R;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.DialogFooter;

public final class DefaultFooter extends DialogFooter
{
  private Button positiveButton;
  private Button negativeButton;
  private View splitter;

  public DefaultFooter(Context paramContext, ButtonClickListener paramButtonClickListener)
  {
    super(paramContext, paramButtonClickListener);
  }

  /**
   * Runs from the DialogFooter constructor; the fields set here have no initializers, so they
   * survive the subclass construction.
   */
  @Override
  protected final View createView(Context paramContext)
  {
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.news_round_dialog_footer_layout, null);
    this.positiveButton = ((Button)localView.findViewById(R.id.positive_btn));
    this.negativeButton = ((Button)localView.findViewById(R.id.negative_btn));
    this.splitter = localView.findViewById(R.id.btn_splitter);
    this.negativeButton.setOnClickListener(new NegativeClickListener(this));
    this.positiveButton.setOnClickListener(new PositiveClickListener(this));
    return localView;
  }

  /**
   * Setting positive text also shows the splitter and swaps the negative button's background for
   * the one used when it shares the bar.
   */
  @Override
  public final void setPositiveText(String paramString)
  {
    this.positiveButton.setVisibility(View.VISIBLE);
    this.positiveButton.setText(paramString);
    this.splitter.setVisibility(View.VISIBLE);
    this.negativeButton.setBackgroundResource(R.drawable.news_dialog_negative_btn_bg);
  }

  @Override
  public final void setNegativeText(String paramString)
  {
    this.negativeButton.setText(paramString);
  }

  /**
   * Neutral text is ignored because this layout has no neutral button.
   */
  @Override
  public final void setNeutralText(String paramString)
  {
  }
}
