package com.iflytek.newsclient;

/**
 * Type byte 0x0b: Animation_Activity is 0x7f0b0000, and the rest follow in name order. A dot in a
 * style name appears here as an underscore.
 */
public final class R$style {
    public static final int Animation_Activity = 2131427328;
    public static final int BaseDialog = 2131427329;
    public static final int BottomDialogAnimation = 2131427330;
    public static final int FloatDialog = 2131427331;
    public static final int News_AppTheme = 2131427332;
    public static final int News_AppTheme_SlideUpAnimation = 2131427333;
    public static final int News_ThumbBlackBgTheme = 2131427334;
    public static final int PopupAnimation = 2131427335;
    public static final int SlideUpAnimationStyle = 2131427336;
    public static final int Splash = 2131427337;
    public static final int Transparent_activity = 2131427338;
    public static final int Transparent_dialog = 2131427339;
}
