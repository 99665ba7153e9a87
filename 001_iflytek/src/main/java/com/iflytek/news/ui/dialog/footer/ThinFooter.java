/*
 * Two-button footer built from a thinner layout. Clicks go through the Thin* listeners to the
 * dialog's ButtonClickListener. Setting positive text reveals the positive button and the
 * splitter; unlike DefaultFooter, the negative button keeps its background. getSplitter exposes
 * the divider view to callers.
 */
package com.iflytek.news.ui.dialog.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.iflytek.news.R;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.DialogFooter;

public final class ThinFooter extends DialogFooter
{
  private Button positiveButton;
  private Button negativeButton;
  private View splitter;

  public ThinFooter(Context paramContext, ButtonClickListener paramButtonClickListener)
  {
    super(paramContext, paramButtonClickListener);
  }

  @Override
  protected final View createView(Context paramContext)
  {
    // Called from the DialogFooter constructor, so the button fields are filled before
    // ThinFooter's own constructor body runs.
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.news_thin_dialog_footer_layout, null);
    this.positiveButton = ((Button)localView.findViewById(R.id.positive_btn));
    this.negativeButton = ((Button)localView.findViewById(R.id.negative_btn));
    this.splitter = localView.findViewById(R.id.btn_splitter);
    this.negativeButton.setOnClickListener(new ThinNegativeClickListener(this));
    this.positiveButton.setOnClickListener(new ThinPositiveClickListener(this));
    return localView;
  }

  @Override
  public final void setPositiveText(String paramString)
  {
    this.positiveButton.setVisibility(View.VISIBLE);
    this.positiveButton.setText(paramString);
    this.splitter.setVisibility(View.VISIBLE);
  }

  @Override
  public final void setNegativeText(String paramString)
  {
    this.negativeButton.setText(paramString);
  }

  /**
   * Returns the same view that setPositiveText makes visible, so a caller's later visibility
   * change can undo that.
   */
  public final View getSplitter()
  {
    return this.splitter;
  }

  /**
   * No neutral button exists in this layout, so the text is ignored.
   */
  @Override
  public final void setNeutralText(String paramString)
  {
  }
}
