package com.jalrator.textile.common;

/**
 * Resource constant declarations for the color, bool and attr groups.
 */
public final class R2 {

    /**
     * Every constant in this class is a static final int initialised with a literal, so it is a
     * compile-time constant. Such constants can appear in annotation arguments and switch case
     * labels. Java also copies the value into each class that reads it, so a class compiled
     * against an old value keeps it until that class is recompiled.
     */
    public static final class attr {
        /**
         * Entries in each group are sorted by name in plain character-code order, and each value
         * is exactly one more than the value above it. This group runs from 35 to 268, which is
         * 268 - 35 + 1 = 234 entries with no gaps.
         */
        public static final int actionBarDivider = 35;

        public static final int actionBarItemBackground = 36;

        public static final int actionBarPopupTheme = 37;

        public static final int actionBarSize = 38;

        public static final int actionBarSplitStyle = 39;

        public static final int actionBarStyle = 40;

        public static final int actionBarTabBarStyle = 41;

        public static final int actionBarTabStyle = 42;

        public static final int actionBarTabTextStyle = 43;

        public static final int actionBarTheme = 44;

        public static final int actionBarWidgetTheme = 45;

        public static final int actionButtonStyle = 46;

        public static final int actionDropDownStyle = 47;

        public static final int actionLayout = 48;

        public static final int actionMenuTextAppearance = 49;

        public static final int actionMenuTextColor = 50;

        public static final int actionModeBackground = 51;

        public static final int actionModeCloseButtonStyle = 52;

        public static final int actionModeCloseDrawable = 53;

        public static final int actionModeCopyDrawable = 54;

        public static final int actionModeCutDrawable = 55;

        public static final int actionModeFindDrawable = 56;

        public static final int actionModePasteDrawable = 57;

        public static final int actionModePopupWindowStyle = 58;

        public static final int actionModeSelectAllDrawable = 59;

        public static final int actionModeShareDrawable = 60;

        public static final int actionModeSplitBackground = 61;

        public static final int actionModeStyle = 62;

        public static final int actionModeWebSearchDrawable = 63;

        public static final int actionOverflowButtonStyle = 64;

        public static final int actionOverflowMenuStyle = 65;

        public static final int actionProviderClass = 66;

        public static final int actionViewClass = 67;

        public static final int activityChooserViewStyle = 68;

        public static final int actualImageResource = 69;

        public static final int actualImageScaleType = 70;

        public static final int actualImageUri = 71;

        public static final int ad_marker_color = 72;

        public static final int ad_marker_width = 73;

        public static final int alertDialogButtonGroupStyle = 74;

        public static final int alertDialogCenterButtons = 75;

        public static final int alertDialogStyle = 76;

        public static final int alertDialogTheme = 77;

        public static final int allowStacking = 78;

        public static final int alpha = 79;

        public static final int alphabeticModifiers = 80;

        public static final int animAlphaStart = 81;

        public static final int animDuration = 82;

        public static final int arrowHeadLength = 83;

        public static final int arrowShaftLength = 84;

        public static final int autoCompleteTextViewStyle = 85;

        public static final int autoSizeMaxTextSize = 86;

        public static final int autoSizeMinTextSize = 87;

        public static final int autoSizePresetSizes = 88;

        public static final int autoSizeStepGranularity = 89;

        public static final int autoSizeTextType = 90;

        /**
         * The sort compares character codes: the capital S in autoSize (code 83) sorts below the
         * underscore (code 95), so auto_show comes after every autoSize entry.
         */
        public static final int auto_show = 91;

        /**
         * Capital letters sort below lowercase ones, so bContentText (capital C, 67) is placed
         * before background (lowercase a, 97), even though a case-insensitive sort would put it
         * after.
         */
        public static final int bContentText = 92;

        public static final int bImageUrl = 93;

        public static final int bIsChecked = 94;

        public static final int bPlaceholder = 95;

        public static final int bShowIcon = 96;

        public static final int bShowSwitchButton = 97;

        public static final int bTitleText = 98;

        public static final int background = 99;

        public static final int backgroundImage = 100;

        public static final int backgroundSplit = 101;

        public static final int backgroundStacked = 102;

        public static final int backgroundTint = 103;

        public static final int backgroundTintMode = 104;

        public static final int barLength = 105;

        /**
         * The same underscore rule puts bar_height after barLength, because capital L (76) is
         * below the underscore (95).
         */
        public static final int bar_height = 106;

        public static final int barrierAllowsGoneWidgets = 107;

        public static final int barrierDirection = 108;

        public static final int base_line_color = 109;

        public static final int behavior_autoHide = 110;

        public static final int behavior_fitToContents = 111;

        public static final int behavior_hideable = 112;

        public static final int behavior_overlapTop = 113;

        public static final int behavior_peekHeight = 114;

        public static final int behavior_skipCollapsed = 115;

        public static final int bgBorderColor = 116;

        public static final int bgCloseColor = 117;

        public static final int bgOpenColor = 118;

        public static final int bl_arrowDirection = 119;

        public static final int bl_arrowHeight = 120;

        public static final int bl_arrowPosition = 121;

        public static final int bl_arrowWidth = 122;

        public static final int bl_bubbleColor = 123;

        public static final int bl_cornersRadius = 124;

        public static final int bl_strokeColor = 125;

        public static final int bl_strokeWidth = 126;

        public static final int borderWidth = 127;

        public static final int borderlessButtonStyle = 128;

        public static final int bottomAppBarStyle = 129;

        public static final int bottomNavigationStyle = 130;

        public static final int bottomSheetDialogTheme = 131;

        public static final int bottomSheetStyle = 132;

        public static final int box = 133;

        public static final int boxBackgroundColor = 134;

        public static final int boxBackgroundMode = 135;

        public static final int boxCollapsedPaddingTop = 136;

        public static final int boxCornerRadiusBottomEnd = 137;

        public static final int boxCornerRadiusBottomStart = 138;

        public static final int boxCornerRadiusTopEnd = 139;

        public static final int boxCornerRadiusTopStart = 140;

        public static final int boxStrokeColor = 141;

        public static final int boxStrokeWidth = 142;

        /**
         * box_bg_focus and box_bg_normal follow every boxStroke entry for the same reason. A new
         * name added here would need a value between 142 and 143, and no integer lies between
         * them, so later values would have to shift.
         */
        public static final int box_bg_focus = 143;

        public static final int box_bg_normal = 144;

        public static final int buffered_color = 145;

        public static final int buttonBarButtonStyle = 146;

        public static final int buttonBarNegativeButtonStyle = 147;

        public static final int buttonBarNeutralButtonStyle = 148;

        public static final int buttonBarPositiveButtonStyle = 149;

        public static final int buttonBarStyle = 150;

        public static final int buttonGravity = 151;

        public static final int buttonIconDimen = 152;

        public static final int buttonPanelSideLayout = 153;

        public static final int buttonStyle = 154;

        public static final int buttonStyleSmall = 155;

        public static final int buttonTint = 156;

        public static final int buttonTintMode = 157;

        public static final int canLoadMore = 158;

        public static final int canRefresh = 159;

        public static final int cardBackgroundColor = 160;

        public static final int cardCornerRadius = 161;

        public static final int cardElevation = 162;

        public static final int cardMaxElevation = 163;

        public static final int cardPreventCornerOverlap = 164;

        public static final int cardUseCompatPadding = 165;

        public static final int cardViewStyle = 166;

        public static final int cet_et_bg = 167;

        public static final int cet_et_cursorVisible = 168;

        public static final int cet_et_drawablePadding = 169;

        public static final int cet_et_focusable = 170;

        public static final int cet_et_hint_text = 171;

        public static final int cet_et_hint_text_size = 172;

        public static final int cet_et_left_drawable = 173;

        public static final int cet_et_marginLeft = 174;

        public static final int cet_et_marginRight = 175;

        public static final int cet_et_paddingLeft = 176;

        public static final int cet_et_text = 177;

        public static final int cet_et_text_color = 178;

        public static final int cet_et_text_hint_color = 179;

        public static final int cet_et_text_size = 180;

        public static final int cet_iv_height = 181;

        public static final int cet_iv_marginRight = 182;

        public static final int cet_iv_padding = 183;

        public static final int cet_iv_src = 184;

        public static final int cet_iv_width = 185;

        public static final int chainUseRtl = 186;

        public static final int checkboxStyle = 187;

        public static final int checkedChip = 188;

        public static final int checkedIcon = 189;

        public static final int checkedIconEnabled = 190;

        public static final int checkedIconVisible = 191;

        public static final int checkedTextViewStyle = 192;

        public static final int child_h_padding = 193;

        public static final int child_height = 194;

        public static final int child_text_size = 195;

        public static final int child_v_padding = 196;

        public static final int child_width = 197;

        public static final int chipBackgroundColor = 198;

        public static final int chipCornerRadius = 199;

        public static final int chipEndPadding = 200;

        public static final int chipGroupStyle = 201;

        public static final int chipIcon = 202;

        public static final int chipIconEnabled = 203;

        public static final int chipIconSize = 204;

        public static final int chipIconTint = 205;

        public static final int chipIconVisible = 206;

        public static final int chipMinHeight = 207;

        public static final int chipSpacing = 208;

        public static final int chipSpacingHorizontal = 209;

        public static final int chipSpacingVertical = 210;

        public static final int chipStandaloneStyle = 211;

        public static final int chipStartPadding = 212;

        public static final int chipStrokeColor = 213;

        public static final int chipStrokeWidth = 214;

        public static final int chipStyle = 215;

        public static final int closeIcon = 216;

        public static final int closeIconEnabled = 217;

        public static final int closeIconEndPadding = 218;

        public static final int closeIconSize = 219;

        public static final int closeIconStartPadding = 220;

        public static final int closeIconTint = 221;

        public static final int closeIconVisible = 222;

        public static final int closeItemLayout = 223;

        public static final int collapseContentDescription = 224;

        public static final int collapseDrawable = 225;

        public static final int collapseIcon = 226;

        public static final int collapseText = 227;

        public static final int collapsedTitleGravity = 228;

        public static final int collapsedTitleTextAppearance = 229;

        public static final int color = 230;

        public static final int colorAccent = 231;

        public static final int colorBackgroundFloating = 232;

        public static final int colorButtonNormal = 233;

        public static final int colorControlActivated = 234;

        public static final int colorControlHighlight = 235;

        public static final int colorControlNormal = 236;

        public static final int colorError = 237;

        public static final int colorPrimary = 238;

        public static final int colorPrimaryDark = 239;

        public static final int colorSecondary = 240;

        public static final int colorSwitchThumbNormal = 241;

        public static final int commitIcon = 242;

        public static final int constraintSet = 243;

        public static final int constraint_referenced_ids = 244;

        public static final int content = 245;

        public static final int contentDescription = 246;

        public static final int contentInsetEnd = 247;

        public static final int contentInsetEndWithActions = 248;

        public static final int contentInsetLeft = 249;

        public static final int contentInsetRight = 250;

        public static final int contentInsetStart = 251;

        public static final int contentInsetStartWithNavigation = 252;

        public static final int contentPadding = 253;

        public static final int contentPaddingBottom = 254;

        public static final int contentPaddingLeft = 255;

        public static final int contentPaddingRight = 256;

        public static final int contentPaddingTop = 257;

        public static final int contentScrim = 258;

        public static final int controlBackground = 259;

        public static final int controller_layout_id = 260;

        public static final int coordinatorLayoutStyle = 261;

        public static final int cornerRadius = 262;

        public static final int counterEnabled = 263;

        public static final int counterMaxLength = 264;

        public static final int counterOverflowTextAppearance = 265;

        public static final int counterTextAppearance = 266;

        public static final int customNavigationLayout = 267;

        /**
         * This is the last attr value, 268. The bool group below begins at 875, so the attr range
         * cannot overlap it as long as new attr entries stay under 875.
         */
        public static final int defaultQueryHint = 268;

    }

    /**
     * This group holds seven entries, 875 through 881, and continues the one-step numbering used
     * in the other groups.
     */
    public static final class bool {
        /**
         * Values stay distinct across all three groups. If the same number appeared in two groups,
         * a switch whose case labels mixed those constants would fail to compile with a duplicate
         * case label.
         */
        public static final int abc_action_bar_embed_tabs = 875;

        public static final int abc_allow_stacked_button_bar = 876;

        public static final int abc_config_actionMenuItemAllCaps = 877;

        public static final int abc_config_closeDialogWhenTouchOutside = 878;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 879;

        public static final int default_underline_indicator_fades = 880;

        /**
         * This is the last bool value, 881. The color group starts at the next integer, 882, so
         * the bool and color ranges sit next to each other with nothing between them.
         */
        public static final int mtrl_btn_textappearance_all_caps = 881;

    }

    /**
     * This group runs from 882 to 1121, which is 1121 - 882 + 1 = 240 entries, again consecutive
     * and in character-code order of the names.
     */
    public static final class color {
        /**
         * Because this first color value is 881 + 1, adding an entry to the bool group would
         * collide with this value unless every color constant moved up by one as well.
         */
        public static final int abc_background_cache_hint_selector_material_dark = 882;

        public static final int abc_background_cache_hint_selector_material_light = 883;

        public static final int abc_btn_colored_borderless_text_material = 884;

        public static final int abc_btn_colored_text_material = 885;

        public static final int abc_color_highlight_material = 886;

        public static final int abc_hint_foreground_material_dark = 887;

        public static final int abc_hint_foreground_material_light = 888;

        public static final int abc_input_method_navigation_guard = 889;

        public static final int abc_primary_text_disable_only_material_dark = 890;

        public static final int abc_primary_text_disable_only_material_light = 891;

        public static final int abc_primary_text_material_dark = 892;

        public static final int abc_primary_text_material_light = 893;

        public static final int abc_search_url_text = 894;

        public static final int abc_search_url_text_normal = 895;

        public static final int abc_search_url_text_pressed = 896;

        public static final int abc_search_url_text_selected = 897;

        public static final int abc_secondary_text_material_dark = 898;

        public static final int abc_secondary_text_material_light = 899;

        public static final int abc_tint_btn_checkable = 900;

        public static final int abc_tint_default = 901;

        public static final int abc_tint_edittext = 902;

        public static final int abc_tint_seek_thumb = 903;

        public static final int abc_tint_spinner = 904;

        public static final int abc_tint_switch_thumb = 905;

        public static final int abc_tint_switch_track = 906;

        public static final int accent_material_dark = 907;

        public static final int accent_material_light = 908;

        public static final int background_floating_material_dark = 909;

        public static final int background_floating_material_light = 910;

        public static final int background_material_dark = 911;

        public static final int background_material_light = 912;

        public static final int bottom_container_bg = 913;

        public static final int bright_foreground_disabled_material_dark = 914;

        public static final int bright_foreground_disabled_material_light = 915;

        public static final int bright_foreground_inverse_material_dark = 916;

        public static final int bright_foreground_inverse_material_light = 917;

        public static final int bright_foreground_material_dark = 918;

        public static final int bright_foreground_material_light = 919;

        public static final int button_material_dark = 920;

        public static final int button_material_light = 921;

        public static final int cardview_dark_background = 922;

        public static final int cardview_light_background = 923;

        public static final int cardview_shadow_end_color = 924;

        public static final int cardview_shadow_start_color = 925;

        /**
         * The color_ names are ordered as text, not as numbers. color_00000000 comes before
         * color_14, which comes before color_333333, because only the first differing character
         * counts.
         */
        public static final int color_00000000 = 926;

        public static final int color_14 = 927;

        public static final int color_333333 = 928;

        public static final int color_4a = 929;

        public static final int color_666666 = 930;

        public static final int color_80ffffff = 931;

        public static final int color_999999 = 932;

        /**
         * Uppercase hex-style names sort before lowercase ones: color_E4EFF3 (933) and
         * color_FA541C (934) come before color_b8741a (935).
         */
        public static final int color_E4EFF3 = 933;

        public static final int color_FA541C = 934;

        public static final int color_b8741a = 935;

        public static final int color_blue = 936;

        public static final int color_cccccc = 937;

        public static final int color_edit_hint = 938;

        public static final int color_ee1b1b = 939;

        public static final int color_eeeeee = 940;

        public static final int color_f8f8f8 = 941;

        public static final int color_fc3f68 = 942;

        public static final int color_fff1e9 = 943;

        public static final int color_gray_d1 = 944;

        public static final int color_gray_d2 = 945;

        public static final int color_gray_d3 = 946;

        public static final int color_gray_f1 = 947;

        public static final int color_gray_f4 = 948;

        public static final int color_gray_f5 = 949;

        public static final int color_print_but = 950;

        public static final int color_sales_but = 951;

        /**
         * Text ordering puts common_10 through common_15 (952 to 957) ahead of common_4 through
         * common_9 (958 to 963). The character 1 sorts below 4, so the numbers do not follow the
         * numeric order of the suffixes.
         */
        public static final int common_10 = 952;

        public static final int common_11 = 953;

        public static final int common_12 = 954;

        public static final int common_13 = 955;

        public static final int common_14 = 956;

        public static final int common_15 = 957;

        /**
         * common_4 picks up the count straight after common_15. A reader who expects numeric order
         * will find the single-digit suffixes after the two-digit ones.
         */
        public static final int common_4 = 958;

        public static final int common_5 = 959;

        public static final int common_6 = 960;

        public static final int common_7 = 961;

        public static final int common_8 = 962;

        public static final int common_9 = 963;

        public static final int common_bg = 964;

        public static final int common_bg_dark = 965;

        public static final int common_bg_dark_view = 966;

        public static final int common_bg_f8f8f8 = 967;

        public static final int common_bg_highlight = 968;

        public static final int common_blue = 969;

        public static final int common_green = 970;

        public static final int common_orange = 971;

        public static final int common_orange2 = 972;

        public static final int common_orange_highlight = 973;

        public static final int common_text = 974;

        public static final int common_text_black = 975;

        public static final int common_text_gray = 976;

        public static final int common_text_gray_dark = 977;

        public static final int common_text_white = 978;

        public static final int common_white = 979;

        public static final int default_indexBar_selectedTextColor = 980;

        public static final int default_indexBar_textColor = 981;

        public static final int default_underline_indicator_selected_color = 982;

        public static final int design_bottom_navigation_shadow_color = 983;

        public static final int design_default_color_primary = 984;

        public static final int design_default_color_primary_dark = 985;

        public static final int design_error = 986;

        public static final int design_fab_shadow_end_color = 987;

        public static final int design_fab_shadow_mid_color = 988;

        public static final int design_fab_shadow_start_color = 989;

        public static final int design_fab_stroke_end_inner_color = 990;

        public static final int design_fab_stroke_end_outer_color = 991;

        public static final int design_fab_stroke_top_inner_color = 992;

        public static final int design_fab_stroke_top_outer_color = 993;

        public static final int design_snackbar_background_color = 994;

        public static final int design_tint_password_toggle = 995;

        public static final int dim_foreground_disabled_material_dark = 996;

        public static final int dim_foreground_disabled_material_light = 997;

        public static final int dim_foreground_material_dark = 998;

        public static final int dim_foreground_material_light = 999;

        public static final int error_color_material = 1000;

        public static final int error_color_material_dark = 1001;

        public static final int error_color_material_light = 1002;

        public static final int exo_edit_mode_background_color = 1003;

        public static final int exo_error_message_background_color = 1004;

        /**
         * The name is used exactly as spelled. Anything that refers to this constant must use the
         * same spelling, and renaming it here breaks every such reference at compile time.
         */
        public static final int fitler_button_text_color_selector = 1005;

        public static final int foreground_material_dark = 1006;

        public static final int foreground_material_light = 1007;

        public static final int highlighted_text_material_dark = 1008;

        public static final int highlighted_text_material_light = 1009;

        public static final int hint_foreground_material_dark = 1010;

        public static final int hint_foreground_material_light = 1011;

        public static final int index_bg_gray = 1012;

        public static final int line_color = 1013;

        public static final int main_color = 1014;

        public static final int material_blue_grey_800 = 1015;

        public static final int material_blue_grey_900 = 1016;

        public static final int material_blue_grey_950 = 1017;

        public static final int material_deep_teal_200 = 1018;

        public static final int material_deep_teal_500 = 1019;

        public static final int material_grey_100 = 1020;

        public static final int material_grey_300 = 1021;

        public static final int material_grey_50 = 1022;

        public static final int material_grey_600 = 1023;

        public static final int material_grey_800 = 1024;

        public static final int material_grey_850 = 1025;

        public static final int material_grey_900 = 1026;

        public static final int menu_text_color = 1027;

        public static final int mtrl_bottom_nav_colored_item_tint = 1028;

        public static final int mtrl_bottom_nav_item_tint = 1029;

        public static final int mtrl_btn_bg_color_disabled = 1030;

        public static final int mtrl_btn_bg_color_selector = 1031;

        public static final int mtrl_btn_ripple_color = 1032;

        public static final int mtrl_btn_stroke_color_selector = 1033;

        public static final int mtrl_btn_text_btn_ripple_color = 1034;

        public static final int mtrl_btn_text_color_disabled = 1035;

        public static final int mtrl_btn_text_color_selector = 1036;

        public static final int mtrl_btn_transparent_bg_color = 1037;

        public static final int mtrl_chip_background_color = 1038;

        public static final int mtrl_chip_close_icon_tint = 1039;

        public static final int mtrl_chip_ripple_color = 1040;

        public static final int mtrl_chip_text_color = 1041;

        public static final int mtrl_fab_ripple_color = 1042;

        public static final int mtrl_scrim_color = 1043;

        public static final int mtrl_tabs_colored_ripple_color = 1044;

        public static final int mtrl_tabs_icon_color_selector = 1045;

        public static final int mtrl_tabs_icon_color_selector_colored = 1046;

        public static final int mtrl_tabs_legacy_text_color_selector = 1047;

        public static final int mtrl_tabs_ripple_color = 1048;

        public static final int mtrl_text_btn_text_color_selector = 1049;

        public static final int mtrl_textinput_default_box_stroke_color = 1050;

        public static final int mtrl_textinput_disabled_color = 1051;

        public static final int mtrl_textinput_filled_box_default_background_color = 1052;

        public static final int mtrl_textinput_hovered_box_stroke_color = 1053;

        public static final int notification_action_color_filter = 1054;

        public static final int notification_icon_bg_color = 1055;

        public static final int notification_material_background_media_default_color = 1056;

        public static final int pickerview_bgColor_default = 1057;

        public static final int pickerview_bgColor_overlay = 1058;

        public static final int pickerview_bg_topbar = 1059;

        public static final int pickerview_timebtn_nor = 1060;

        public static final int pickerview_timebtn_pre = 1061;

        public static final int pickerview_topbar_title = 1062;

        public static final int pickerview_wheelview_textcolor_center = 1063;

        public static final int pickerview_wheelview_textcolor_divider = 1064;

        public static final int pickerview_wheelview_textcolor_out = 1065;

        public static final int primary_dark_material_dark = 1066;

        public static final int primary_dark_material_light = 1067;

        public static final int primary_material_dark = 1068;

        public static final int primary_material_light = 1069;

        public static final int primary_text_default_material_dark = 1070;

        public static final int primary_text_default_material_light = 1071;

        public static final int primary_text_disabled_material_dark = 1072;

        public static final int primary_text_disabled_material_light = 1073;

        public static final int progress_bg = 1074;

        public static final int ripple_material_dark = 1075;

        public static final int ripple_material_light = 1076;

        public static final int secondary_text_default_material_dark = 1077;

        public static final int secondary_text_default_material_light = 1078;

        public static final int secondary_text_disabled_material_dark = 1079;

        public static final int secondary_text_disabled_material_light = 1080;

        public static final int state_view_tip_color = 1081;

        public static final int style_color = 1082;

        public static final int switch_thumb_disabled_material_dark = 1083;

        public static final int switch_thumb_disabled_material_light = 1084;

        public static final int switch_thumb_material_dark = 1085;

        public static final int switch_thumb_material_light = 1086;

        public static final int switch_thumb_normal_material_dark = 1087;

        public static final int switch_thumb_normal_material_light = 1088;

        /**
         * theme in this group (1089) and the theme-related names in attr are separate constants
         * with separate values. Names are unique only within a nested class, so the group must
         * always be named in the reference.
         */
        public static final int theme = 1089;

        public static final int tooltip_background_dark = 1090;

        public static final int tooltip_background_light = 1091;

        public static final int tran_black_color = 1092;

        public static final int tv_register_color = 1093;

        public static final int ucrop_color_crop_background = 1094;

        public static final int ucrop_color_default_crop_frame = 1095;

        public static final int ucrop_color_default_crop_grid = 1096;

        public static final int ucrop_color_default_dimmed = 1097;

        public static final int ucrop_color_default_logo = 1098;

        public static final int ucrop_color_progress_wheel_line = 1099;

        public static final int ucrop_color_statusbar = 1100;

        public static final int ucrop_color_toolbar = 1101;

        public static final int ucrop_color_toolbar_widget = 1102;

        public static final int ucrop_color_widget = 1103;

        public static final int ucrop_color_widget_active = 1104;

        public static final int ucrop_color_widget_background = 1105;

        public static final int ucrop_color_widget_text = 1106;

        public static final int ucrop_scale_text_view_selector = 1107;

        public static final int ui_bg = 1108;

        public static final int ui_bg_pressed = 1109;

        public static final int ui_text = 1110;

        public static final int ui_text_gray = 1111;

        /**
         * The vpi__ names contain a double underscore and are kept as spelled. They sort after
         * ui_text_gray because v comes after u.
         */
        public static final int vpi__background_holo_dark = 1112;

        public static final int vpi__background_holo_light = 1113;

        public static final int vpi__bright_foreground_disabled_holo_dark = 1114;

        public static final int vpi__bright_foreground_disabled_holo_light = 1115;

        public static final int vpi__bright_foreground_holo_dark = 1116;

        public static final int vpi__bright_foreground_holo_light = 1117;

        public static final int vpi__bright_foreground_inverse_holo_dark = 1118;

        public static final int vpi__bright_foreground_inverse_holo_light = 1119;

        public static final int vpi__dark_theme = 1120;

        /**
         * This is the last value in the class, 1121. Any new constant needs a value that no group
         * already uses, so that the one-value-per-constant rule described above keeps holding.
         */
        public static final int vpi__light_theme = 1121;

    }
}
