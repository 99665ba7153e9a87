/*
 * Redraws the owning night mode row's switch icon whenever a skin change reports either success or
 * failure, so the icon stays in step.
 */
package com.iflytek.news.ui.settings;

final class NightModeStateListener implements
com.iflytek.news.ui.nightmode.NightModeListener {
final NightModeSettingView owner;

NightModeStateListener(NightModeSettingView owner) {
this.owner = owner;
}

@Override
public final void onSkinApplied() {
owner.updateSwitch();
}

@Override
public final void onSkinFailed() {
owner.updateSwitch();
}
}
