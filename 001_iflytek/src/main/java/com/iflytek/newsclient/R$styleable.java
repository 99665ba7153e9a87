package com.iflytek.newsclient;

/**
 * Each int[] lists attribute ids sorted ascending. The index constants are positions in that array
 * and in the TypedArray built from it, not declaration order.
 */
public final class R$styleable {
    public static final int DependencyLayout_dependWidth = 0;
    public static final int DependencyLayout_dependencyRatio = 1;
    public static final int[] DependencyLayout = {2130771971, 2130771972};
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 0;
    public static final int[] PtrClassicHeader = {2130771973};
    public static final int PtrFrameLayout_ptr_content = 1;
    public static final int PtrFrameLayout_ptr_duration_to_close = 4;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 5;
    /**
     * ptr_header is index 0 because its attribute, 2130771974 (0x7f010006), has the smallest id.
     * Reordering the array without changing the indexes reads the wrong attribute.
     */
    public static final int PtrFrameLayout_ptr_header = 0;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 7;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 6;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 3;
    public static final int PtrFrameLayout_ptr_resistance = 2;
    public static final int[] PtrFrameLayout = {2130771974, 2130771975, 2130771976, 2130771977, 2130771978,
            2130771979, 2130771980, 2130771981};
    public static final int QuickSideBarView_sidebarBackgroundColor = 1;
    public static final int QuickSideBarView_sidebarTextColor = 0;
    public static final int QuickSideBarView_sidebarTextColorChoose = 2;
    public static final int QuickSideBarView_sidebarTextSize = 3;
    public static final int QuickSideBarView_sidebarTextSizeChoose = 4;
    public static final int[] QuickSideBarView = {2130771982, 2130771983, 2130771984, 2130771985, 2130771986};
    public static final int RangeLinearLayout_max_height = 0;
    public static final int RangeLinearLayout_max_width = 1;
    public static final int[] RangeLinearLayout = {2130771987, 2130771988};
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    /**
     * 16842948 is 0x010100c4, a platform attribute from package 0x01. It sorts before app
     * attributes, so RecyclerView_android_orientation is 0.
     */
    public static final int[] RecyclerView = {16842948, 2130771989, 2130771990, 2130771991, 2130771992};
    public static final int Skin_layout_height = 1;
    public static final int Skin_layout_marginBottom = 5;
    public static final int Skin_layout_marginLeft = 2;
    public static final int Skin_layout_marginRight = 4;
    public static final int Skin_layout_marginTop = 3;
    public static final int Skin_layout_width = 0;
    public static final int Skin_paddingBottom = 9;
    public static final int Skin_paddingLeft = 6;
    public static final int Skin_paddingRight = 8;
    public static final int Skin_paddingTop = 7;
    public static final int Skin_textSize = 10;
    public static final int[] Skin = {2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998,
            2130771999, 2130772000, 2130772001, 2130772002, 2130772003};
    public static final int[] app = {2130772004};
    /**
     * Indexes the single entry of app; 0 is the only valid index.
     */
    public static final int app_ratio = 0;
}
