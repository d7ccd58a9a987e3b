package com.dorrodor.textile.user;

/**
 * Holds int constants in two nested groups. Every field is static final and set from a literal, so
 * it is a compile-time constant: it can appear in annotation arguments and switch case labels. The
 * compiler copies the value into every class that uses it, so changing a number here only takes
 * effect where the referring classes are recompiled too.
 */
public final class R2 {
    /**
     * The 258 entries here use every number from 4270 to 4527 exactly once, with no gaps or
     * repeats. A new or renamed entry must keep the numbers unique. The style range (2789 to 2840)
     * does not overlap this one, so an int from either group cannot be mistaken for one from the
     * other.
     */
    public static final class styleable {
        /**
         * Numbers rise with the sorted name, group by group. Within a group, the android_ prefixed
         * attributes come first and the rest follow alphabetically. For example,
         * SwitchCompat_switchPadding is 4270 and SwitchCompat_switchTextAppearance is 4271.
         */
        public static final int   SwitchCompat_switchPadding = 4270;
        public static final int   SwitchCompat_switchTextAppearance = 4271;
        public static final int   SwitchCompat_thumbTextPadding = 4272;
        public static final int   SwitchCompat_thumbTint = 4273;
        public static final int   SwitchCompat_thumbTintMode = 4274;
        public static final int   SwitchCompat_track = 4275;
        public static final int   SwitchCompat_trackTint = 4276;
        public static final int   SwitchCompat_trackTintMode = 4277;
        public static final int   SwitchView_bgBorderColor = 4278;
        public static final int   SwitchView_bgCloseColor = 4279;
        public static final int   SwitchView_bgOpenColor = 4280;
        public static final int   SwitchView_leftColor = 4281;
        public static final int   SwitchView_rightColor = 4282;
        public static final int   SwitchView_setChecked = 4283;
        public static final int   SwitchView_switchPadding = 4284;
        public static final int   SwitchView_textLeft = 4285;
        public static final int   SwitchView_textLeftColor = 4286;
        public static final int   SwitchView_textRight = 4287;
        public static final int   SwitchView_textRightColor = 4288;
        public static final int   SwitchView_time = 4289;
        /**
         * TabItem has only android_ attributes, so its three entries take 4290 to 4292 in name
         * order, and TabLayout continues at 4293.
         */
        public static final int   TabItem_android_icon = 4290;
        public static final int   TabItem_android_layout = 4291;
        public static final int   TabItem_android_text = 4292;
        public static final int   TabLayout_tabBackground = 4293;
        public static final int   TabLayout_tabContentStart = 4294;
        public static final int   TabLayout_tabGravity = 4295;
        public static final int   TabLayout_tabIconTint = 4296;
        public static final int   TabLayout_tabIconTintMode = 4297;
        public static final int   TabLayout_tabIndicator = 4298;
        public static final int   TabLayout_tabIndicatorAnimationDuration = 4299;
        public static final int   TabLayout_tabIndicatorColor = 4300;
        public static final int   TabLayout_tabIndicatorFullWidth = 4301;
        public static final int   TabLayout_tabIndicatorGravity = 4302;
        public static final int   TabLayout_tabIndicatorHeight = 4303;
        public static final int   TabLayout_tabInlineLabel = 4304;
        public static final int   TabLayout_tabMaxWidth = 4305;
        public static final int   TabLayout_tabMinWidth = 4306;
        public static final int   TabLayout_tabMode = 4307;
        public static final int   TabLayout_tabPadding = 4308;
        public static final int   TabLayout_tabPaddingBottom = 4309;
        public static final int   TabLayout_tabPaddingEnd = 4310;
        public static final int   TabLayout_tabPaddingStart = 4311;
        public static final int   TabLayout_tabPaddingTop = 4312;
        public static final int   TabLayout_tabRippleColor = 4313;
        public static final int   TabLayout_tabSelectedTextColor = 4314;
        public static final int   TabLayout_tabTextAppearance = 4315;
        public static final int   TabLayout_tabTextColor = 4316;
        public static final int   TabLayout_tabUnboundedRipple = 4317;
        /**
         * The android_ entries of TextAppearance (4318 to 4328) come before
         * TextAppearance_fontFamily (4329), even though both end in fontFamily. Lookups must use
         * the field name, never a guessed offset.
         */
        public static final int   TextAppearance_android_fontFamily = 4318;
        public static final int   TextAppearance_android_shadowColor = 4319;
        public static final int   TextAppearance_android_shadowDx = 4320;
        public static final int   TextAppearance_android_shadowDy = 4321;
        public static final int   TextAppearance_android_shadowRadius = 4322;
        public static final int   TextAppearance_android_textColor = 4323;
        public static final int   TextAppearance_android_textColorHint = 4324;
        public static final int   TextAppearance_android_textColorLink = 4325;
        public static final int   TextAppearance_android_textSize = 4326;
        public static final int   TextAppearance_android_textStyle = 4327;
        public static final int   TextAppearance_android_typeface = 4328;
        public static final int   TextAppearance_fontFamily = 4329;
        public static final int   TextAppearance_textAllCaps = 4330;
        /**
         * TextInputLayout starts with its two android_ attributes at 4331 and 4332, and the box,
         * counter, error and hint attributes follow from 4333.
         */
        public static final int   TextInputLayout_android_hint = 4331;
        public static final int   TextInputLayout_android_textColorHint = 4332;
        public static final int   TextInputLayout_boxBackgroundColor = 4333;
        public static final int   TextInputLayout_boxBackgroundMode = 4334;
        public static final int   TextInputLayout_boxCollapsedPaddingTop = 4335;
        public static final int   TextInputLayout_boxCornerRadiusBottomEnd = 4336;
        public static final int   TextInputLayout_boxCornerRadiusBottomStart = 4337;
        public static final int   TextInputLayout_boxCornerRadiusTopEnd = 4338;
        public static final int   TextInputLayout_boxCornerRadiusTopStart = 4339;
        public static final int   TextInputLayout_boxStrokeColor = 4340;
        public static final int   TextInputLayout_boxStrokeWidth = 4341;
        public static final int   TextInputLayout_counterEnabled = 4342;
        public static final int   TextInputLayout_counterMaxLength = 4343;
        public static final int   TextInputLayout_counterOverflowTextAppearance = 4344;
        public static final int   TextInputLayout_counterTextAppearance = 4345;
        public static final int   TextInputLayout_errorEnabled = 4346;
        public static final int   TextInputLayout_errorTextAppearance = 4347;
        public static final int   TextInputLayout_helperText = 4348;
        public static final int   TextInputLayout_helperTextEnabled = 4349;
        public static final int   TextInputLayout_helperTextTextAppearance = 4350;
        public static final int   TextInputLayout_hintAnimationEnabled = 4351;
        public static final int   TextInputLayout_hintEnabled = 4352;
        public static final int   TextInputLayout_hintTextAppearance = 4353;
        public static final int   TextInputLayout_passwordToggleContentDescription = 4354;
        public static final int   TextInputLayout_passwordToggleDrawable = 4355;
        public static final int   TextInputLayout_passwordToggleEnabled = 4356;
        public static final int   TextInputLayout_passwordToggleTint = 4357;
        public static final int   TextInputLayout_passwordToggleTintMode = 4358;
        public static final int   ThemeEnforcement_android_textAppearance = 4359;
        public static final int   ThemeEnforcement_enforceMaterialTheme = 4360;
        public static final int   ThemeEnforcement_enforceTextAppearance = 4361;
        public static final int   Toolbar_android_gravity = 4362;
        public static final int   Toolbar_android_minHeight = 4363;
        public static final int   Toolbar_buttonGravity = 4364;
        public static final int   Toolbar_collapseContentDescription = 4365;
        public static final int   Toolbar_collapseIcon = 4366;
        public static final int   Toolbar_contentInsetEnd = 4367;
        public static final int   Toolbar_contentInsetEndWithActions = 4368;
        public static final int   Toolbar_contentInsetLeft = 4369;
        public static final int   Toolbar_contentInsetRight = 4370;
        public static final int   Toolbar_contentInsetStart = 4371;
        public static final int   Toolbar_contentInsetStartWithNavigation = 4372;
        public static final int   Toolbar_logo = 4373;
        public static final int   Toolbar_logoDescription = 4374;
        public static final int   Toolbar_maxButtonHeight = 4375;
        public static final int   Toolbar_navigationContentDescription = 4376;
        public static final int   Toolbar_navigationIcon = 4377;
        public static final int   Toolbar_popupTheme = 4378;
        public static final int   Toolbar_subtitle = 4379;
        public static final int   Toolbar_subtitleTextAppearance = 4380;
        public static final int   Toolbar_subtitleTextColor = 4381;
        public static final int   Toolbar_title = 4382;
        public static final int   Toolbar_titleMargin = 4383;
        public static final int   Toolbar_titleMarginBottom = 4384;
        public static final int   Toolbar_titleMarginEnd = 4385;
        public static final int   Toolbar_titleMarginStart = 4386;
        public static final int   Toolbar_titleMarginTop = 4387;
        public static final int   Toolbar_titleMargins = 4388;
        public static final int   Toolbar_titleTextAppearance = 4389;
        public static final int   Toolbar_titleTextColor = 4390;
        /**
         * Transition (4391 to 4396) sorts ahead of TransitionManager, TransitionSet and
         * TransitionTarget. The shorter group name comes first, and the longer names follow at
         * 4397 onward.
         */
        public static final int   Transition_android_duration = 4391;
        public static final int   Transition_android_interpolator = 4392;
        public static final int   Transition_duration = 4393;
        public static final int   Transition_interpolator = 4394;
        public static final int   Transition_matchOrder = 4395;
        public static final int   Transition_startDelay = 4396;
        public static final int   TransitionManager_fromScene = 4397;
        public static final int   TransitionManager_toScene = 4398;
        public static final int   TransitionManager_transition = 4399;
        public static final int   TransitionSet_transitionOrdering = 4400;
        public static final int   TransitionTarget_excludeClass = 4401;
        public static final int   TransitionTarget_excludeId = 4402;
        public static final int   TransitionTarget_excludeName = 4403;
        public static final int   TransitionTarget_targetClass = 4404;
        public static final int   TransitionTarget_targetId = 4405;
        public static final int   TransitionTarget_targetName = 4406;
        public static final int   UnderlinePageIndicator_android_background = 4407;
        public static final int   UnderlinePageIndicator_fadeDelay = 4408;
        public static final int   UnderlinePageIndicator_fadeLength = 4409;
        public static final int   UnderlinePageIndicator_fades = 4410;
        public static final int   UnderlinePageIndicator_selectedColor = 4411;
        /**
         * Declaration order and numeric order differ from here on. ViewBackgroundHelper (4417 to
         * 4419) and ViewPagerIndicator (4420 to 4425) are written before View (4412 to 4416), yet
         * their numbers are higher. A new value must be picked from the numbers, not from the
         * position of the line.
         */
        public static final int   ViewBackgroundHelper_android_background = 4417;
        public static final int   ViewBackgroundHelper_backgroundTint = 4418;
        public static final int   ViewBackgroundHelper_backgroundTintMode = 4419;
        public static final int   ViewPagerIndicator_vpiCirclePageIndicatorStyle = 4420;
        public static final int   ViewPagerIndicator_vpiIconPageIndicatorStyle = 4421;
        public static final int   ViewPagerIndicator_vpiLinePageIndicatorStyle = 4422;
        public static final int   ViewPagerIndicator_vpiTabPageIndicatorStyle = 4423;
        public static final int   ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4424;
        public static final int   ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 4425;
        /**
         * View takes 4412 to 4416, between UnderlinePageIndicator (ends at 4411) and
         * ViewBackgroundHelper (starts at 4417). Its android_ attributes again come first.
         */
        public static final int   View_android_focusable = 4412;
        public static final int   View_android_theme = 4413;
        public static final int   View_paddingEnd = 4414;
        public static final int   View_paddingStart = 4415;
        public static final int   View_theme = 4416;
        /**
         * ViewStubCompat resumes at 4426, right after the last ViewPagerIndicator value (4425).
         */
        public static final int   ViewStubCompat_android_id = 4426;
        public static final int   ViewStubCompat_android_inflatedId = 4427;
        public static final int   ViewStubCompat_android_layout = 4428;
        public static final int   VisibilityTransition_transitionVisibilityMode = 4429;
        public static final int   ZImageView_zAsCircle = 4430;
        public static final int   ZImageView_zAsRoundRect = 4431;
        public static final int   ZImageView_zBorderColor = 4432;
        public static final int   ZImageView_zBorderWidth = 4433;
        public static final int   ZImageView_zPlaceholder = 4434;
        public static final int   ZImageView_zPlaceholderScaleType = 4435;
        public static final int   ZImageView_zProcessor = 4436;
        public static final int   ZImageView_zProcessorOffsetX = 4437;
        public static final int   ZImageView_zProcessorOffsetY = 4438;
        public static final int   ZImageView_zRatio = 4439;
        public static final int   ZImageView_zResizeHeight = 4440;
        public static final int   ZImageView_zResizeWidth = 4441;
        public static final int   ZImageView_zRoundRectRadius = 4442;
        public static final int   ZImageView_zScaleType = 4443;
        public static final int   ZTabLayout_base_line_color = 4444;
        public static final int   ZTabLayout_indicator_marginBottom = 4445;
        public static final int   ZTabLayout_indicator_width = 4446;
        public static final int   ZTabLayout_select_indicator_color = 4447;
        /**
         * Groups whose names start with a lowercase letter come after every uppercase group. This
         * matches case-sensitive ordering, where 'Z' sorts before 'd'. So download_ follows
         * ZTabLayout_ at 4448.
         */
        public static final int   download_download_bg_line_color = 4448;
        public static final int   download_download_bg_line_width = 4449;
        public static final int   download_download_line_color = 4450;
        public static final int   download_download_line_width = 4451;
        public static final int   download_download_text_color = 4452;
        public static final int   download_download_text_size = 4453;
        public static final int   maxHeight_RecyclerView_maxHeight = 4454;
        public static final int   pickerview_wheelview_dividerColor = 4455;
        public static final int   pickerview_wheelview_dividerWidth = 4456;
        public static final int   pickerview_wheelview_gravity = 4457;
        public static final int   pickerview_wheelview_lineSpacingMultiplier = 4458;
        public static final int   pickerview_wheelview_selectBgColor = 4459;
        public static final int   pickerview_wheelview_textColorCenter = 4460;
        public static final int   pickerview_wheelview_textColorOut = 4461;
        public static final int   pickerview_wheelview_textSize = 4462;
        public static final int   play_play_bg_line_color = 4463;
        public static final int   play_play_bg_line_width = 4464;
        public static final int   play_play_line_color = 4465;
        public static final int   play_play_line_width = 4466;
        public static final int   progressbutton_progressbutton_buttonCornerRadius = 4467;
        public static final int   progressbutton_progressbutton_buttonNormalColor = 4468;
        public static final int   progressbutton_progressbutton_buttonPressedColor = 4469;
        public static final int   progressbutton_progressbutton_progressBgColor = 4470;
        public static final int   progressbutton_progressbutton_progressColor = 4471;
        public static final int   progressbutton_progressbutton_showProgressNum = 4472;
        public static final int   stl_SmartTabLayout_stl_clickable = 4473;
        public static final int   stl_SmartTabLayout_stl_customTabTextLayoutId = 4474;
        public static final int   stl_SmartTabLayout_stl_customTabTextViewId = 4475;
        public static final int   stl_SmartTabLayout_stl_defaultTabBackground = 4476;
        public static final int   stl_SmartTabLayout_stl_defaultTabTextAllCaps = 4477;
        public static final int   stl_SmartTabLayout_stl_defaultTabTextColor = 4478;
        public static final int   stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding = 4479;
        public static final int   stl_SmartTabLayout_stl_defaultTabTextMinWidth = 4480;
        public static final int   stl_SmartTabLayout_stl_defaultTabTextSize = 4481;
        public static final int   stl_SmartTabLayout_stl_distributeEvenly = 4482;
        public static final int   stl_SmartTabLayout_stl_dividerColor = 4483;
        public static final int   stl_SmartTabLayout_stl_dividerColors = 4484;
        public static final int   stl_SmartTabLayout_stl_dividerThickness = 4485;
        public static final int   stl_SmartTabLayout_stl_drawDecorationAfterTab = 4486;
        public static final int   stl_SmartTabLayout_stl_indicatorAlwaysInCenter = 4487;
        public static final int   stl_SmartTabLayout_stl_indicatorColor = 4488;
        public static final int   stl_SmartTabLayout_stl_indicatorColors = 4489;
        public static final int   stl_SmartTabLayout_stl_indicatorCornerRadius = 4490;
        public static final int   stl_SmartTabLayout_stl_indicatorGravity = 4491;
        public static final int   stl_SmartTabLayout_stl_indicatorInFront = 4492;
        public static final int   stl_SmartTabLayout_stl_indicatorInterpolation = 4493;
        public static final int   stl_SmartTabLayout_stl_indicatorThickness = 4494;
        public static final int   stl_SmartTabLayout_stl_indicatorWidth = 4495;
        public static final int   stl_SmartTabLayout_stl_indicatorWithoutPadding = 4496;
        public static final int   stl_SmartTabLayout_stl_overlineColor = 4497;
        public static final int   stl_SmartTabLayout_stl_overlineThickness = 4498;
        public static final int   stl_SmartTabLayout_stl_titleOffset = 4499;
        public static final int   stl_SmartTabLayout_stl_underlineColor = 4500;
        public static final int   stl_SmartTabLayout_stl_underlineThickness = 4501;
        /**
         * Each ucrop group keeps its own alphabetical run. AspectRatioTextView (4502 to 4504)
         * comes before UCropView (4505 to 4517).
         */
        public static final int   ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 4502;
        public static final int   ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 4503;
        public static final int   ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 4504;
        public static final int   ucrop_UCropView_ucrop_aspect_ratio_x = 4505;
        public static final int   ucrop_UCropView_ucrop_aspect_ratio_y = 4506;
        public static final int   ucrop_UCropView_ucrop_circle_dimmed_layer = 4507;
        public static final int   ucrop_UCropView_ucrop_dimmed_color = 4508;
        public static final int   ucrop_UCropView_ucrop_frame_color = 4509;
        public static final int   ucrop_UCropView_ucrop_frame_stroke_size = 4510;
        public static final int   ucrop_UCropView_ucrop_grid_color = 4511;
        public static final int   ucrop_UCropView_ucrop_grid_column_count = 4512;
        public static final int   ucrop_UCropView_ucrop_grid_row_count = 4513;
        public static final int   ucrop_UCropView_ucrop_grid_stroke_size = 4514;
        public static final int   ucrop_UCropView_ucrop_show_frame = 4515;
        public static final int   ucrop_UCropView_ucrop_show_grid = 4516;
        public static final int   ucrop_UCropView_ucrop_show_oval_crop_frame = 4517;
        public static final int   vericationCodeInput_box = 4518;
        public static final int   vericationCodeInput_box_bg_focus = 4519;
        public static final int   vericationCodeInput_box_bg_normal = 4520;
        public static final int   vericationCodeInput_child_h_padding = 4521;
        public static final int   vericationCodeInput_child_height = 4522;
        public static final int   vericationCodeInput_child_text_size = 4523;
        public static final int   vericationCodeInput_child_v_padding = 4524;
        public static final int   vericationCodeInput_child_width = 4525;
        public static final int   vericationCodeInput_inputType = 4526;
        /**
         * This is the highest styleable value. A new group must not reuse 4527 or anything below
         * it.
         */
        public static final int   vericationCodeInput_padding = 4527;
    }

    /**
     * Holds 52 constants numbered 2789 to 2840, with no gaps. Here declaration order and numeric
     * order agree, so each line is one more than the line above.
     */
    public static final class style {
        public static final int ActivityTransparentStyle                                 = 2789;
        public static final int AlertDialog_AppCompat                                    = 2790;
        public static final int AlertDialog_AppCompat_Light                              = 2791;
        public static final int AlphaAnim                                                = 2792;
        public static final int Animation_AppCompat_Dialog                               = 2793;
        public static final int Animation_AppCompat_DropDownUp                           = 2794;
        public static final int Animation_AppCompat_Tooltip                              = 2795;
        public static final int Animation_Design_BottomSheetDialog                       = 2796;
        public static final int AppTheme_Base                                            = 2797;
        public static final int Base_AlertDialog_AppCompat                               = 2798;
        public static final int Base_AlertDialog_AppCompat_Light                         = 2799;
        public static final int Base_Animation_AppCompat_Dialog                          = 2800;
        public static final int Base_Animation_AppCompat_DropDownUp                      = 2801;
        public static final int Base_Animation_AppCompat_Tooltip                         = 2802;
        public static final int Base_CardView                                            = 2803;
        public static final int Base_DialogWindowTitleBackground_AppCompat               = 2804;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2804) sorts before
         * Base_DialogWindowTitle_AppCompat (2805). In case-sensitive ordering the letter 'B' comes
         * before the underscore.
         */
        public static final int Base_DialogWindowTitle_AppCompat                         = 2805;
        public static final int Base_TextAppearance_AppCompat                            = 2806;
        public static final int Base_TextAppearance_AppCompat_Body1                      = 2807;
        public static final int Base_TextAppearance_AppCompat_Body2                      = 2808;
        public static final int Base_TextAppearance_AppCompat_Button                     = 2809;
        public static final int Base_TextAppearance_AppCompat_Caption                    = 2810;
        public static final int Base_TextAppearance_AppCompat_Display1                   = 2811;
        public static final int Base_TextAppearance_AppCompat_Display2                   = 2812;
        public static final int Base_TextAppearance_AppCompat_Display3                   = 2813;
        public static final int Base_TextAppearance_AppCompat_Display4                   = 2814;
        public static final int Base_TextAppearance_AppCompat_Headline                   = 2815;
        public static final int Base_TextAppearance_AppCompat_Inverse                    = 2816;
        public static final int Base_TextAppearance_AppCompat_Large                      = 2817;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse              = 2818;
        /**
         * The Light_Widget_PopupMenu entries (2819, 2820) sit between Large_Inverse and Medium.
         * They follow full-name ordering, not grouping by widget.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large  = 2819;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small  = 2820;
        public static final int Base_TextAppearance_AppCompat_Medium                     = 2821;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse             = 2822;
        public static final int Base_TextAppearance_AppCompat_Menu                       = 2823;
        public static final int Base_TextAppearance_AppCompat_SearchResult               = 2824;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle      = 2825;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title         = 2826;
        public static final int Base_TextAppearance_AppCompat_Small                      = 2827;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse              = 2828;
        public static final int Base_TextAppearance_AppCompat_Subhead                    = 2829;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse            = 2830;
        public static final int Base_TextAppearance_AppCompat_Title                      = 2831;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse              = 2832;
        public static final int Base_TextAppearance_AppCompat_Tooltip                    = 2833;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu      = 2834;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle  = 2835;
        /**
         * The Inverse forms follow their base names directly: ActionBar_Subtitle is 2835 and
         * ActionBar_Subtitle_Inverse is 2836.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse  = 2836;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title     = 2837;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse  = 2838;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2839;
        /**
         * This is the highest style value. The next free number above this group is 2841, and it
         * stays below the styleable range that starts at 4270.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title    = 2840;
    }

}
