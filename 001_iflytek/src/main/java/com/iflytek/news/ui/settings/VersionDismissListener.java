/*
 * Sets VersionCheckView's versionDialog back to null when the version dialog is dismissed,
 * reaching the view through its owning VersionCheckClickListener, so a later tap opens a new
 * dialog.
 */
package com.iflytek.news.ui.settings;

import android.content.DialogInterface;

final class VersionDismissListener
  implements DialogInterface.OnDismissListener
{
  final VersionCheckClickListener owner;

  VersionDismissListener(VersionCheckClickListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onDismiss(DialogInterface dialog)
  {
    this.owner.owner.versionDialog = null;
  }
}
