/*
 * Holds the views of the user page header row. The constructor looks up the avatar, nick name and
 * description by id once, so UserPageAdapter can fill them on every bind without searching again.
 */
package com.iflytek.news.ui.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.base.skin.customView.CommonListViewAdapter;

final class UserPageCenterHolder extends CommonListViewAdapter.ViewHolder
{
  final UserPageActivity activity;
  public ImageView avatar;
  public TextView description;
  public TextView nickName;

  public UserPageCenterHolder(UserPageActivity activity, View view)
  {
    super(view);
    this.activity = activity;
    this.avatar = ((ImageView)view.findViewById(R.id.user_pic));
    this.nickName = ((TextView)view.findViewById(R.id.nick_name));
    this.description = ((TextView)view.findViewById(R.id.user_desc));
  }
}
