/*
 * A tap on the night mode switch asks NightModeManager to switch mode with the source "setting",
 * then redraws the switch icon.
 */
package com.iflytek.news.ui.settings;

import android.view.View;

final class NightModeClickListener implements View.OnClickListener {
final NightModeSettingView owner;

NightModeClickListener(NightModeSettingView owner) {
this.owner = owner;
}

/**
* switch night mode
*/
@Override
public final void onClick(View v) {
owner.nightModeManager.switchMode("setting");
owner.updateSwitch();
}
}
