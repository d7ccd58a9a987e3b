package com.jalrator.textile.common;

/**
 * Holds only int constants grouped by nested class. It is final and has no instance members. Each
 * field is a compile-time constant, so the compiler copies its value into every class that reads
 * it. A changed value reaches those readers only after they are recompiled.
 */
public final class R2 {
    /**
     * Because these are constants, they may serve as switch case labels or annotation arguments,
     * which a non-constant static field could not.
     */
    public static final class array {
        /**
         * The value 34 follows the last anim value, 33, so no two fields in this file share a
         * number. Keep values distinct across all groups when adding entries.
         */
        public static final int indexable_letter = 34;
    }
    public static final class anim {
        /**
         * Values run from 1 to 33 in steps of one, following the alphabetical order of the names.
         * Inserting a name in the middle shifts every later value, and compiled readers keep the
         * old numbers.
         */
        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        public static final int alpha_in = 13;
        public static final int alpha_out = 14;
        public static final int bottom_in = 15;
        public static final int bottom_out = 16;
        public static final int design_bottom_sheet_slide_in = 17;
        public static final int design_bottom_sheet_slide_out = 18;
        public static final int design_snackbar_in = 19;
        public static final int design_snackbar_out = 20;
        public static final int fade_in_center = 21;
        public static final int fade_out_center = 22;
        public static final int pop_win_content_fade_in = 23;
        public static final int pop_win_content_fade_out = 24;
        public static final int push_translate_in = 25;
        public static final int push_translate_out = 26;
        public static final int push_translate_top_in = 27;
        public static final int push_translate_top_out = 28;
        public static final int rotate = 29;
        public static final int top_in = 30;
        public static final int top_out = 31;
        public static final int ucrop_loader_circle_path = 32;
        public static final int ucrop_loader_circle_scale = 33;
    }
    public static final class attr {
        /**
         * This group starts at 778 and runs without gaps to 874, in alphabetical order. No field
         * in this file takes a value between 34 and 778, so values there would not clash with the
         * shown entries.
         */
        public static final int thickness = 778;
        public static final int thumbTextPadding = 779;
        public static final int thumbTint = 780;
        public static final int thumbTintMode = 781;
        public static final int tickMark = 782;
        public static final int tickMarkTint = 783;
        public static final int tickMarkTintMode = 784;
        public static final int time = 785;
        public static final int tint = 786;
        public static final int tintMode = 787;
        public static final int title = 788;
        public static final int titleEnabled = 789;
        public static final int titleMargin = 790;
        public static final int titleMarginBottom = 791;
        public static final int titleMarginEnd = 792;
        public static final int titleMarginStart = 793;
        public static final int titleMarginTop = 794;
        public static final int titleMargins = 795;
        public static final int titleTextAppearance = 796;
        public static final int titleTextColor = 797;
        public static final int titleTextStyle = 798;
        public static final int toScene = 799;
        public static final int toolbarId = 800;
        public static final int toolbarNavigationButtonStyle = 801;
        public static final int toolbarStyle = 802;
        public static final int tooltipForegroundColor = 803;
        public static final int tooltipFrameBackground = 804;
        public static final int tooltipText = 805;
        public static final int touch_target_height = 806;
        public static final int track = 807;
        public static final int trackTint = 808;
        public static final int trackTintMode = 809;
        public static final int transition = 810;
        public static final int transitionOrdering = 811;
        public static final int transitionVisibilityMode = 812;
        public static final int ttcIndex = 813;
        public static final int ucrop_artv_ratio_title = 814;
        public static final int ucrop_artv_ratio_x = 815;
        public static final int ucrop_artv_ratio_y = 816;
        public static final int ucrop_aspect_ratio_x = 817;
        public static final int ucrop_aspect_ratio_y = 818;
        public static final int ucrop_circle_dimmed_layer = 819;
        public static final int ucrop_dimmed_color = 820;
        public static final int ucrop_frame_color = 821;
        public static final int ucrop_frame_stroke_size = 822;
        public static final int ucrop_grid_color = 823;
        public static final int ucrop_grid_column_count = 824;
        public static final int ucrop_grid_row_count = 825;
        public static final int ucrop_grid_stroke_size = 826;
        public static final int ucrop_show_frame = 827;
        public static final int ucrop_show_grid = 828;
        public static final int ucrop_show_oval_crop_frame = 829;
        public static final int unplayed_color = 830;
        public static final int useCompatPadding = 831;
        public static final int use_artwork = 832;
        public static final int use_controller = 833;
        public static final int viewAspectRatio = 834;
        public static final int viewInflaterClass = 835;
        public static final int voiceIcon = 836;
        public static final int vpiCirclePageIndicatorStyle = 837;
        public static final int vpiIconPageIndicatorStyle = 838;
        public static final int vpiLinePageIndicatorStyle = 839;
        public static final int vpiTabPageIndicatorStyle = 840;
        public static final int vpiTitlePageIndicatorStyle = 841;
        public static final int vpiUnderlinePageIndicatorStyle = 842;
        public static final int wheelview_dividerColor = 843;
        public static final int wheelview_dividerWidth = 844;
        public static final int wheelview_gravity = 845;
        public static final int wheelview_lineSpacingMultiplier = 846;
        public static final int wheelview_selectBgColor = 847;
        public static final int wheelview_textColorCenter = 848;
        public static final int wheelview_textColorOut = 849;
        public static final int wheelview_textSize = 850;
        public static final int windowActionBar = 851;
        public static final int windowActionBarOverlay = 852;
        public static final int windowActionModeOverlay = 853;
        public static final int windowFixedHeightMajor = 854;
        public static final int windowFixedHeightMinor = 855;
        public static final int windowFixedWidthMajor = 856;
        public static final int windowFixedWidthMinor = 857;
        public static final int windowMinWidthMajor = 858;
        public static final int windowMinWidthMinor = 859;
        public static final int windowNoTitle = 860;
        /**
         * The z-prefixed names sort last because ordering is by character code. A new name placed
         * before them shifts their values by one each.
         */
        public static final int zAsCircle = 861;
        public static final int zAsRoundRect = 862;
        public static final int zBorderColor = 863;
        public static final int zBorderWidth = 864;
        public static final int zPlaceholder = 865;
        public static final int zPlaceholderScaleType = 866;
        public static final int zProcessor = 867;
        public static final int zProcessorOffsetX = 868;
        public static final int zProcessorOffsetY = 869;
        public static final int zRatio = 870;
        public static final int zResizeHeight = 871;
        public static final int zResizeWidth = 872;
        public static final int zRoundRectRadius = 873;
        public static final int zScaleType = 874;
    }
}
