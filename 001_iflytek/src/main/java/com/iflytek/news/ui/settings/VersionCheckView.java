/*
 * A settings row for checking for updates. init builds a horizontal layout with one weighted title
 * and 15 dp side margins, and it makes the whole row clickable through VersionCheckClickListener,
 * which shows or closes the version dialog.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.versioncheck.ManualVersionCheckDialog;
import com.iflytek.skin.manager.SkinHelper;

public final class VersionCheckView extends SettingItemView
{
  /**
   * The open dialog, or null when none is open. It is package-private so that
   * VersionCheckClickListener can set it and dismiss it, and VersionDismissListener can reset it
   * to null.
   */
  ManualVersionCheckDialog versionDialog;

  public VersionCheckView(Context context)
  {
    super(context);
  }

  @Override
  protected final void init(Context context)
  {
    SkinHelper.create(this).addAttr("background", R.drawable.news_list_item_bg).apply(true);
    setOnClickListener(new VersionCheckClickListener(this, context));
    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(0);
    layout.setGravity(17);
    TextView titleView = new TextView(context);
    SkinHelper.create(titleView).addAttr("textColor", R.color.gray_50).apply(false);
    titleView.setTextSize(16.0F);
    LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, -2);
    titleParams.weight = 1.0F;
    layout.addView(titleView, titleParams);
    titleView.setText("检查更新");
    int margin = ToastUtil.dpToPx(context, 15.0D);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
    layoutParams.leftMargin = margin;
    layoutParams.rightMargin = margin;
    addView(layout, layoutParams);
  }
}
