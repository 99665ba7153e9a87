/*
 * Three-button footer whose layout is inflated through the skin manager and then skinned. The
 * positive and neutral buttons sit inside areas that become visible only when their text is set;
 * the negative button is looked up on the root. All three forward clicks to the dialog's
 * ButtonClickListener through their own listener classes.
 */
package com.iflytek.news.ui.dialog.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.iflytek.news.R;
import com.iflytek.news.ui.dialog.base.ButtonClickListener;
import com.iflytek.news.ui.dialog.base.DialogFooter;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

public final class VerticalFooter extends DialogFooter
{
  private Button positiveButton;
  private View positiveArea;
  private View neutralArea;
  private Button negativeButton;
  private Button neutralButton;

  public VerticalFooter(Context paramContext, ButtonClickListener paramButtonClickListener)
  {
    super(paramContext, paramButtonClickListener);
  }

  @Override
  protected final View createView(Context paramContext)
  {
    LayoutInflater localLayoutInflater = LayoutInflater.from(paramContext);
	  // The inflater is registered with the skin manager before inflating, and the skin is applied
	  // to the new tree before any button lookups.
	  SkinManagerImpl.getInstance().setInflater(localLayoutInflater);
	  View localView = localLayoutInflater.inflate(R.layout.news_vertical_thin_dialog_footer_layout, null);
	  SkinManagerImpl.getInstance().applySkin(localView, true);
    this.positiveArea = localView.findViewById(R.id.positive_btn_area);
    this.neutralArea = localView.findViewById(R.id.neutral_btn_area);
    // The positive and neutral buttons are looked up inside their areas, so those area views must
    // be present in the layout or the lookups fail.
    this.positiveButton = ((Button)this.positiveArea.findViewById(R.id.positive_btn));
    this.neutralButton = ((Button)this.neutralArea.findViewById(R.id.neutral_btn));
    this.negativeButton = ((Button)localView.findViewById(R.id.negative_btn));
    this.positiveButton.setOnClickListener(new VerticalPositiveClickListener(this));
    this.neutralButton.setOnClickListener(new VerticalNeutralClickListener(this));
    this.negativeButton.setOnClickListener(new VerticalNegativeClickListener(this));
    return localView;
  }

  @Override
  public final void setPositiveText(String paramString)
  {
    // The whole area is shown, not just the button, because the area is what keeps the button
    // hidden until text arrives.
    this.positiveArea.setVisibility(View.VISIBLE);
    this.positiveButton.setText(paramString);
  }

  @Override
  public final void setNegativeText(String paramString)
  {
    this.negativeButton.setText(paramString);
  }

  @Override
  public final void setNeutralText(String paramString)
  {
    // Same pattern as the positive button: the neutral area becomes visible and the text goes on
    // the button inside it.
    this.neutralArea.setVisibility(View.VISIBLE);
    this.neutralButton.setText(paramString);
  }
}
