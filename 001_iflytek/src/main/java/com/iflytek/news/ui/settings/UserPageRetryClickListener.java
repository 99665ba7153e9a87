/*
 * Retry handler for the user page. When the activity's noComments flag is false, it reloads
 * through showList if the network is available and shows a not-connected tip otherwise. When
 * noComments is true, a tap does nothing.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.base.util.ToastUtil;

final class UserPageRetryClickListener
  implements View.OnClickListener
{
  final UserPageActivity activity;

  UserPageRetryClickListener(UserPageActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (!this.activity.noComments)
    {
      if (NetworkUtils.isNetworkAvailable())
        this.activity.showList();
      else
        ToastUtil.showTip(this.activity, "网络未连接(800001)");
    }
  }
}
