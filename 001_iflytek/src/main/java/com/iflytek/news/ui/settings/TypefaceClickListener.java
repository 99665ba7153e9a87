/*
 * Launches TypefaceSetActivity when the typeface settings row is tapped. It uses the row view's
 * context and a Bundle whose EXTRA_SCENE value is setting_page.
 */
package com.iflytek.news.ui.settings;

import android.os.Bundle;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;

final class TypefaceClickListener
  implements View.OnClickListener
{
  final TypefaceSettingView settingView;

  TypefaceClickListener(TypefaceSettingView settingView)
  {
    this.settingView = settingView;
  }

  @Override
  public final void onClick(View view)
  {
    Bundle bundle = new Bundle();
    bundle.putString("EXTRA_SCENE", "setting_page");
    AndroidUtil.launchActivity(this.settingView.getContext(), TypefaceSetActivity.class, bundle);
  }
}
