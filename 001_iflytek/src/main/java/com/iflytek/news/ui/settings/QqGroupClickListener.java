/*
 * Tries to open the QQ group QR-code page when the QQ group row is tapped. If openQqQrCodePage
 * returns false, it shows a toast asking the user to install QQ instead.
 */
package com.iflytek.news.ui.settings;

import android.content.Context;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.base.util.ToastUtil;

final class QqGroupClickListener
  implements View.OnClickListener
{
  final QqGroupView owner;
  /**
   * This is the context passed to QqGroupView.init, and it is used both to open the page and to
   * show the toast.
   */
  final Context context;

  QqGroupClickListener(QqGroupView owner, Context context)
  {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public final void onClick(View view)
  {
    if (!AndroidUtil.openQqQrCodePage(this.context))
      ToastUtil.showToast(this.context, "安装最新版QQ后才能加群哦~");
  }
}
