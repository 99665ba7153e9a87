/*
 * Toggles the manual version check dialog for VersionCheckView. With a network connection, a tap
 * opens a new ManualVersionCheckDialog when none is tracked and dismisses the tracked one
 * otherwise; without a connection it only shows a toast. The dialog is tracked in the view's
 * versionDialog field, which VersionDismissListener sets back to null.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.View;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.ui.versioncheck.ManualVersionCheckDialog;

final class VersionCheckClickListener
  implements View.OnClickListener
{
  final VersionCheckView owner;
  final Context context;

  VersionCheckClickListener(VersionCheckView owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onClick(View view)
  {
    if (NetworkUtils.isNetworkAvailable())
    {
      if (this.owner.versionDialog == null)
      {
        this.owner.versionDialog = new ManualVersionCheckDialog(this.owner.getContext());
        this.owner.versionDialog.show();
        // The dismiss listener clears versionDialog however the dialog closes, so the next tap
        // opens a new one instead of dismissing a closed dialog.
        this.owner.versionDialog.setOnDismissListener(new VersionDismissListener(this));
      }
      else
      {
        // A dialog is already showing: close it instead of opening another
        this.owner.versionDialog.dismiss();
        this.owner.versionDialog = null;
      }
    }
    else
      ToastUtil.showToast(this.context, "网络未连接", false);
  }
}
