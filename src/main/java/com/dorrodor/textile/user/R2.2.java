package com.dorrodor.textile.user;

/**
 * Every field in this class is a static final int set from a literal, so Java treats it as a
 * compile-time constant. Code that reads one gets the number copied in when it is compiled, not
 * looked up later. If a value here changes, every class using it must be recompiled, or it keeps
 * the old number.
 */
public final class R2 {

  /**
   * The fields are grouped as Owner_attribute, and names with android_ in them mark platform
   * attributes, so the owner prefix tells apart entries with the same ending. Since all fields are
   * constant expressions, they can be used where Java requires constants, such as annotation
   * arguments and switch case labels, which a value read at run time cannot.
   */
  public static final class styleable {
    /**
     * The values run from 3951 here up to 4269 at the end, and each number is used once. Adding an
     * entry in the middle means renumbering the later ones or taking a number past 4269, never
     * reusing one already given out.
     */
    public static final int ForegroundLinearLayout_android_foreground = 3951;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 3952;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 3953;
    /**
     * The GenericDraweeHierarchy_ entries have the same endings as the SimpleDraweeView_ entries
     * further down, but different numbers (actualImageScaleType is 3954 here and 4190 there).
     * Always pass the constant for the owner being read, because the numbers cannot be swapped.
     */
    public static final int GenericDraweeHierarchy_actualImageScaleType = 3954;
    public static final int GenericDraweeHierarchy_backgroundImage = 3955;
    public static final int GenericDraweeHierarchy_fadeDuration = 3956;
    public static final int GenericDraweeHierarchy_failureImage = 3957;
    public static final int GenericDraweeHierarchy_failureImageScaleType = 3958;
    public static final int GenericDraweeHierarchy_overlayImage = 3959;
    public static final int GenericDraweeHierarchy_placeholderImage = 3960;
    public static final int GenericDraweeHierarchy_placeholderImageScaleType = 3961;
    public static final int GenericDraweeHierarchy_pressedStateOverlayImage = 3962;
    public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval = 3963;
    public static final int GenericDraweeHierarchy_progressBarImage = 3964;
    public static final int GenericDraweeHierarchy_progressBarImageScaleType = 3965;
    public static final int GenericDraweeHierarchy_retryImage = 3966;
    public static final int GenericDraweeHierarchy_retryImageScaleType = 3967;
    public static final int GenericDraweeHierarchy_roundAsCircle = 3968;
    public static final int GenericDraweeHierarchy_roundBottomLeft = 3969;
    public static final int GenericDraweeHierarchy_roundBottomRight = 3970;
    public static final int GenericDraweeHierarchy_roundTopLeft = 3971;
    public static final int GenericDraweeHierarchy_roundTopRight = 3972;
    public static final int GenericDraweeHierarchy_roundWithOverlayColor = 3973;
    public static final int GenericDraweeHierarchy_roundedCornerRadius = 3974;
    public static final int GenericDraweeHierarchy_roundingBorderColor = 3975;
    public static final int GenericDraweeHierarchy_roundingBorderPadding = 3976;
    public static final int GenericDraweeHierarchy_roundingBorderWidth = 3977;
    public static final int GenericDraweeHierarchy_viewAspectRatio = 3978;
    /**
     * The GradientColor_ entries are numbered in the alphabetical order of their endings
     * (centerColor 3979 through type 3990), not in the order a gradient is usually described.
     */
    public static final int GradientColor_android_centerColor = 3979;
    public static final int GradientColor_android_centerX = 3980;
    public static final int GradientColor_android_centerY = 3981;
    public static final int GradientColor_android_endColor = 3982;
    public static final int GradientColor_android_endX = 3983;
    public static final int GradientColor_android_endY = 3984;
    public static final int GradientColor_android_gradientRadius = 3985;
    public static final int GradientColor_android_startColor = 3986;
    public static final int GradientColor_android_startX = 3987;
    public static final int GradientColor_android_startY = 3988;
    public static final int GradientColor_android_tileMode = 3989;
    public static final int GradientColor_android_type = 3990;
    public static final int GradientColorItem_android_color = 3991;
    public static final int GradientColorItem_android_offset = 3992;
    public static final int IndexableRecyclerView_indexBar_background = 3993;
    public static final int IndexableRecyclerView_indexBar_selectedTextColor = 3994;
    public static final int IndexableRecyclerView_indexBar_textColor = 3995;
    public static final int IndexableRecyclerView_indexBar_textSize = 3996;
    public static final int IndexableRecyclerView_indexBar_textSpace = 3997;
    public static final int LinearConstraintLayout_android_orientation = 3998;
    /**
     * Source order and number order differ here. The LinearLayoutCompat_Layout_ entries are listed
     * first but hold 4008 to 4011, while the plain LinearLayoutCompat_ entries below them hold
     * 3999 to 4007. Code must not assume that a line's neighbour holds the next number, or that a
     * prefix covers one unbroken block in the order written.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4008;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 4009;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4010;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 4011;
    /**
     * The nine LinearLayoutCompat_ entries from here through showDividers fill 3999 to 4007, and
     * the number after them is taken by the Layout group above.
     */
    public static final int LinearLayoutCompat_android_baselineAligned = 3999;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4000;
    public static final int LinearLayoutCompat_android_gravity = 4001;
    public static final int LinearLayoutCompat_android_orientation = 4002;
    public static final int LinearLayoutCompat_android_weightSum = 4003;
    public static final int LinearLayoutCompat_divider = 4004;
    public static final int LinearLayoutCompat_dividerPadding = 4005;
    public static final int LinearLayoutCompat_measureWithLargestChild = 4006;
    public static final int LinearLayoutCompat_showDividers = 4007;
    public static final int ListDataView_layoutType = 4012;
    public static final int ListDataView_spanCount = 4013;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4014;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4015;
    public static final int MaterialButton_android_insetBottom = 4016;
    public static final int MaterialButton_android_insetLeft = 4017;
    public static final int MaterialButton_android_insetRight = 4018;
    public static final int MaterialButton_android_insetTop = 4019;
    public static final int MaterialButton_backgroundTint = 4020;
    public static final int MaterialButton_backgroundTintMode = 4021;
    public static final int MaterialButton_cornerRadius = 4022;
    public static final int MaterialButton_icon = 4023;
    public static final int MaterialButton_iconGravity = 4024;
    public static final int MaterialButton_iconPadding = 4025;
    public static final int MaterialButton_iconSize = 4026;
    public static final int MaterialButton_iconTint = 4027;
    public static final int MaterialButton_iconTintMode = 4028;
    public static final int MaterialButton_rippleColor = 4029;
    public static final int MaterialButton_strokeColor = 4030;
    public static final int MaterialButton_strokeWidth = 4031;
    /**
     * MaterialCardView_strokeColor and strokeWidth (4032, 4033) share their endings with
     * MaterialButton_strokeColor and strokeWidth (4030, 4031) but are separate values. Use the one
     * that matches the owner.
     */
    public static final int MaterialCardView_strokeColor = 4032;
    public static final int MaterialCardView_strokeWidth = 4033;
    /**
     * The MaterialComponentsTheme_ group is the longest contiguous run in this class, 4034 to
     * 4065, with its endings in alphabetical order.
     */
    public static final int MaterialComponentsTheme_bottomSheetDialogTheme = 4034;
    public static final int MaterialComponentsTheme_bottomSheetStyle = 4035;
    public static final int MaterialComponentsTheme_chipGroupStyle = 4036;
    public static final int MaterialComponentsTheme_chipStandaloneStyle = 4037;
    public static final int MaterialComponentsTheme_chipStyle = 4038;
    public static final int MaterialComponentsTheme_colorAccent = 4039;
    public static final int MaterialComponentsTheme_colorBackgroundFloating = 4040;
    public static final int MaterialComponentsTheme_colorPrimary = 4041;
    public static final int MaterialComponentsTheme_colorPrimaryDark = 4042;
    public static final int MaterialComponentsTheme_colorSecondary = 4043;
    public static final int MaterialComponentsTheme_editTextStyle = 4044;
    public static final int MaterialComponentsTheme_floatingActionButtonStyle = 4045;
    public static final int MaterialComponentsTheme_materialButtonStyle = 4046;
    public static final int MaterialComponentsTheme_materialCardViewStyle = 4047;
    public static final int MaterialComponentsTheme_navigationViewStyle = 4048;
    public static final int MaterialComponentsTheme_scrimBackground = 4049;
    public static final int MaterialComponentsTheme_snackbarButtonStyle = 4050;
    public static final int MaterialComponentsTheme_tabStyle = 4051;
    public static final int MaterialComponentsTheme_textAppearanceBody1 = 4052;
    public static final int MaterialComponentsTheme_textAppearanceBody2 = 4053;
    public static final int MaterialComponentsTheme_textAppearanceButton = 4054;
    public static final int MaterialComponentsTheme_textAppearanceCaption = 4055;
    public static final int MaterialComponentsTheme_textAppearanceHeadline1 = 4056;
    public static final int MaterialComponentsTheme_textAppearanceHeadline2 = 4057;
    public static final int MaterialComponentsTheme_textAppearanceHeadline3 = 4058;
    public static final int MaterialComponentsTheme_textAppearanceHeadline4 = 4059;
    public static final int MaterialComponentsTheme_textAppearanceHeadline5 = 4060;
    public static final int MaterialComponentsTheme_textAppearanceHeadline6 = 4061;
    public static final int MaterialComponentsTheme_textAppearanceOverline = 4062;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle1 = 4063;
    public static final int MaterialComponentsTheme_textAppearanceSubtitle2 = 4064;
    public static final int MaterialComponentsTheme_textInputStyle = 4065;
    /**
     * MenuGroup_ and MenuItem_ repeat several endings, such as android_enabled, android_id and
     * android_visible, each with its own number (4067 and 4079 for enabled). A lookup keyed on the
     * ending alone would mix them up.
     */
    public static final int MenuGroup_android_checkableBehavior = 4066;
    public static final int MenuGroup_android_enabled = 4067;
    public static final int MenuGroup_android_id = 4068;
    public static final int MenuGroup_android_menuCategory = 4069;
    public static final int MenuGroup_android_orderInCategory = 4070;
    public static final int MenuGroup_android_visible = 4071;
    public static final int MenuItem_actionLayout = 4072;
    public static final int MenuItem_actionProviderClass = 4073;
    public static final int MenuItem_actionViewClass = 4074;
    public static final int MenuItem_alphabeticModifiers = 4075;
    public static final int MenuItem_android_alphabeticShortcut = 4076;
    public static final int MenuItem_android_checkable = 4077;
    public static final int MenuItem_android_checked = 4078;
    public static final int MenuItem_android_enabled = 4079;
    public static final int MenuItem_android_icon = 4080;
    public static final int MenuItem_android_id = 4081;
    public static final int MenuItem_android_menuCategory = 4082;
    public static final int MenuItem_android_numericShortcut = 4083;
    public static final int MenuItem_android_onClick = 4084;
    public static final int MenuItem_android_orderInCategory = 4085;
    public static final int MenuItem_android_title = 4086;
    public static final int MenuItem_android_titleCondensed = 4087;
    public static final int MenuItem_android_visible = 4088;
    public static final int MenuItem_contentDescription = 4089;
    public static final int MenuItem_iconTint = 4090;
    public static final int MenuItem_iconTintMode = 4091;
    public static final int MenuItem_numericModifiers = 4092;
    public static final int MenuItem_showAsAction = 4093;
    public static final int MenuItem_tooltipText = 4094;
    public static final int MenuView_android_headerBackground = 4095;
    public static final int MenuView_android_horizontalDivider = 4096;
    public static final int MenuView_android_itemBackground = 4097;
    public static final int MenuView_android_itemIconDisabledAlpha = 4098;
    public static final int MenuView_android_itemTextAppearance = 4099;
    public static final int MenuView_android_verticalDivider = 4100;
    public static final int MenuView_android_windowAnimationStyle = 4101;
    public static final int MenuView_preserveIconSpacing = 4102;
    public static final int MenuView_subMenuArrow = 4103;
    public static final int NavigationView_android_background = 4104;
    public static final int NavigationView_android_fitsSystemWindows = 4105;
    public static final int NavigationView_android_maxWidth = 4106;
    public static final int NavigationView_elevation = 4107;
    public static final int NavigationView_headerLayout = 4108;
    public static final int NavigationView_itemBackground = 4109;
    public static final int NavigationView_itemHorizontalPadding = 4110;
    public static final int NavigationView_itemIconPadding = 4111;
    public static final int NavigationView_itemIconTint = 4112;
    public static final int NavigationView_itemTextAppearance = 4113;
    public static final int NavigationView_itemTextColor = 4114;
    public static final int NavigationView_menu = 4115;
    public static final int PTRListDataView_canLoadMore = 4116;
    public static final int PTRListDataView_canRefresh = 4117;
    public static final int PatternPathMotion_patternPathData = 4118;
    /**
     * PlayerControlView_ and PlayerView_ share endings such as controller_layout_id,
     * fastforward_increment and show_timeout, with different numbers (4119 and 4126 for
     * controller_layout_id). The PlayerView_ group has more entries and lies after this one.
     */
    public static final int PlayerControlView_controller_layout_id = 4119;
    public static final int PlayerControlView_fastforward_increment = 4120;
    public static final int PlayerControlView_repeat_toggle_modes = 4121;
    public static final int PlayerControlView_rewind_increment = 4122;
    public static final int PlayerControlView_show_shuffle_button = 4123;
    public static final int PlayerControlView_show_timeout = 4124;
    public static final int PlayerView_auto_show = 4125;
    public static final int PlayerView_controller_layout_id = 4126;
    public static final int PlayerView_default_artwork = 4127;
    public static final int PlayerView_fastforward_increment = 4128;
    public static final int PlayerView_hide_during_ads = 4129;
    public static final int PlayerView_hide_on_touch = 4130;
    public static final int PlayerView_keep_content_on_player_reset = 4131;
    public static final int PlayerView_player_layout_id = 4132;
    public static final int PlayerView_repeat_toggle_modes = 4133;
    public static final int PlayerView_resize_mode = 4134;
    public static final int PlayerView_rewind_increment = 4135;
    public static final int PlayerView_show_buffering = 4136;
    public static final int PlayerView_show_shuffle_button = 4137;
    public static final int PlayerView_show_timeout = 4138;
    public static final int PlayerView_shutter_background_color = 4139;
    public static final int PlayerView_surface_type = 4140;
    public static final int PlayerView_use_artwork = 4141;
    public static final int PlayerView_use_controller = 4142;
    /**
     * PopupWindowBackgroundState_state_above_anchor is written before the PopupWindow_ entries but
     * holds 4146, the number right after them (4143 to 4145). Like the LinearLayoutCompat groups,
     * this shows that text order does not match number order.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 4146;
    public static final int PopupWindow_android_popupAnimationStyle = 4143;
    public static final int PopupWindow_android_popupBackground = 4144;
    public static final int PopupWindow_overlapAnchor = 4145;
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 4147;
    /**
     * Each PtrFrameLayout_ entry has its own number, 4148 to 4155, separate from
     * PtrClassicHeader_ptr_rotate_ani_time (4147), even though they share the ptr_ prefix.
     */
    public static final int PtrFrameLayout_ptr_content = 4148;
    public static final int PtrFrameLayout_ptr_duration_to_close = 4149;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 4150;
    public static final int PtrFrameLayout_ptr_header = 4151;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 4152;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 4153;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 4154;
    public static final int PtrFrameLayout_ptr_resistance = 4155;
    public static final int RecycleListView_paddingBottomNoButtons = 4156;
    public static final int RecycleListView_paddingTopNoTitle = 4157;
    /**
     * RecyclerView_spanCount (4167) and ListDataView_spanCount (4013) are separate constants, as
     * are RecyclerView_android_orientation (4159) and LinearConstraintLayout_android_orientation
     * (3998). Pick by the owner prefix, not by the ending.
     */
    public static final int RecyclerView_android_descendantFocusability = 4158;
    public static final int RecyclerView_android_orientation = 4159;
    public static final int RecyclerView_fastScrollEnabled = 4160;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4161;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4162;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 4163;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 4164;
    public static final int RecyclerView_layoutManager = 4165;
    public static final int RecyclerView_reverseLayout = 4166;
    public static final int RecyclerView_spanCount = 4167;
    public static final int RecyclerView_stackFromEnd = 4168;
    public static final int Scale_disappearedScale = 4169;
    public static final int ScrimInsetsFrameLayout_insetForeground = 4170;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 4171;
    public static final int SearchView_android_focusable = 4172;
    public static final int SearchView_android_imeOptions = 4173;
    public static final int SearchView_android_inputType = 4174;
    public static final int SearchView_android_maxWidth = 4175;
    public static final int SearchView_closeIcon = 4176;
    public static final int SearchView_commitIcon = 4177;
    public static final int SearchView_defaultQueryHint = 4178;
    public static final int SearchView_goIcon = 4179;
    public static final int SearchView_iconifiedByDefault = 4180;
    public static final int SearchView_layout = 4181;
    public static final int SearchView_queryBackground = 4182;
    public static final int SearchView_queryHint = 4183;
    public static final int SearchView_searchHintIcon = 4184;
    public static final int SearchView_searchIcon = 4185;
    public static final int SearchView_submitBackground = 4186;
    public static final int SearchView_suggestionRowLayout = 4187;
    public static final int SearchView_voiceIcon = 4188;
    /**
     * The SimpleDraweeView_ group repeats every GenericDraweeHierarchy_ ending in the same order
     * and adds actualImageResource and actualImageUri. So the shared endings do not sit at a fixed
     * distance between the two groups: placeholderImage is 3960 there and 4197 here, 237 apart,
     * while actualImageScaleType is 236 apart.
     */
    public static final int SimpleDraweeView_actualImageResource = 4189;
    public static final int SimpleDraweeView_actualImageScaleType = 4190;
    public static final int SimpleDraweeView_actualImageUri = 4191;
    public static final int SimpleDraweeView_backgroundImage = 4192;
    public static final int SimpleDraweeView_fadeDuration = 4193;
    public static final int SimpleDraweeView_failureImage = 4194;
    public static final int SimpleDraweeView_failureImageScaleType = 4195;
    public static final int SimpleDraweeView_overlayImage = 4196;
    public static final int SimpleDraweeView_placeholderImage = 4197;
    public static final int SimpleDraweeView_placeholderImageScaleType = 4198;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 4199;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 4200;
    public static final int SimpleDraweeView_progressBarImage = 4201;
    public static final int SimpleDraweeView_progressBarImageScaleType = 4202;
    public static final int SimpleDraweeView_retryImage = 4203;
    public static final int SimpleDraweeView_retryImageScaleType = 4204;
    public static final int SimpleDraweeView_roundAsCircle = 4205;
    public static final int SimpleDraweeView_roundBottomLeft = 4206;
    public static final int SimpleDraweeView_roundBottomRight = 4207;
    public static final int SimpleDraweeView_roundTopLeft = 4208;
    public static final int SimpleDraweeView_roundTopRight = 4209;
    public static final int SimpleDraweeView_roundWithOverlayColor = 4210;
    public static final int SimpleDraweeView_roundedCornerRadius = 4211;
    public static final int SimpleDraweeView_roundingBorderColor = 4212;
    public static final int SimpleDraweeView_roundingBorderPadding = 4213;
    public static final int SimpleDraweeView_roundingBorderWidth = 4214;
    public static final int SimpleDraweeView_viewAspectRatio = 4215;
    public static final int Slide_slideEdge = 4216;
    public static final int SlideDetailsLayout_default_panel = 4217;
    public static final int SlideDetailsLayout_duration = 4218;
    public static final int SlideDetailsLayout_percent = 4219;
    public static final int Slider_sliderAutoSwitch = 4220;
    public static final int Slider_sliderIndicator = 4221;
    public static final int Slider_sliderIndicatorGravity = 4222;
    public static final int Slider_sliderLoop = 4223;
    public static final int Slider_sliderRatio = 4224;
    public static final int Snackbar_snackbarButtonStyle = 4225;
    public static final int Snackbar_snackbarStyle = 4226;
    /**
     * SnackbarLayout_android_maxWidth (4227), NavigationView_android_maxWidth (4106) and
     * SearchView_android_maxWidth (4175) are three separate values for the same platform ending.
     */
    public static final int SnackbarLayout_android_maxWidth = 4227;
    public static final int SnackbarLayout_elevation = 4228;
    public static final int SnackbarLayout_maxActionInlineWidth = 4229;
    public static final int SortButton_sortButtonArrow = 4230;
    public static final int SortButton_sortButtonText = 4231;
    public static final int SortButton_sortButtonTextColor = 4232;
    public static final int SortButton_sortButtonTextSize = 4233;
    public static final int Spinner_android_dropDownWidth = 4234;
    public static final int Spinner_android_entries = 4235;
    public static final int Spinner_android_popupBackground = 4236;
    public static final int Spinner_android_prompt = 4237;
    public static final int Spinner_popupTheme = 4238;
    public static final int StateListDrawable_android_constantSize = 4239;
    public static final int StateListDrawable_android_dither = 4240;
    public static final int StateListDrawable_android_enterFadeDuration = 4241;
    public static final int StateListDrawable_android_exitFadeDuration = 4242;
    public static final int StateListDrawable_android_variablePadding = 4243;
    public static final int StateListDrawable_android_visible = 4244;
    public static final int StateListDrawableItem_android_drawable = 4245;
    public static final int SwitchButton_sb_background = 4246;
    public static final int SwitchButton_sb_border_width = 4247;
    public static final int SwitchButton_sb_button_color = 4248;
    public static final int SwitchButton_sb_checked = 4249;
    public static final int SwitchButton_sb_checked_color = 4250;
    public static final int SwitchButton_sb_checkline_color = 4251;
    public static final int SwitchButton_sb_checkline_width = 4252;
    public static final int SwitchButton_sb_effect_duration = 4253;
    public static final int SwitchButton_sb_enable_effect = 4254;
    public static final int SwitchButton_sb_shadow_color = 4255;
    public static final int SwitchButton_sb_shadow_effect = 4256;
    public static final int SwitchButton_sb_shadow_offset = 4257;
    public static final int SwitchButton_sb_shadow_radius = 4258;
    public static final int SwitchButton_sb_show_indicator = 4259;
    public static final int SwitchButton_sb_uncheck_color = 4260;
    public static final int SwitchButton_sb_uncheckcircle_color = 4261;
    public static final int SwitchButton_sb_uncheckcircle_radius = 4262;
    public static final int SwitchButton_sb_uncheckcircle_width = 4263;
    public static final int SwitchCompat_android_textOff = 4264;
    public static final int SwitchCompat_android_textOn = 4265;
    public static final int SwitchCompat_android_thumb = 4266;
    public static final int SwitchCompat_showText = 4267;
    public static final int SwitchCompat_splitTrack = 4268;
    /**
     * This is the highest number in the class, 4269, so a new entry added after it would start at
     * 4270.
     */
    public static final int SwitchCompat_switchMinWidth = 4269;
  }
}
