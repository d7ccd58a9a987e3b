package com.dorrodor.textile.user;

/**
 * This class holds only static int constants, grouped in a nested class, and is never instantiated
 * or changed. Every field is static final and initialised from an int literal, so each one is a
 * compile-time constant. javac copies the number into every class that reads it. A class compiled
 * against an older value keeps that older value until it is recompiled as well, so changing a
 * number here without rebuilding its readers leaves them out of step. Because they are constants,
 * these fields can also be used in annotation arguments and as switch case labels.
 */
public final class R2 {
  /** Attributes for styleable resources. */
  public static final class styleable {
    /**
     * In this block each value is one more than the one before, in the order the fields are
     * listed, starting at 3361. For example, ActionBar_title is 3388, which is 3361 plus the 27
     * fields declared between them. All values lie between 3361 and 3685, so they are positive and
     * well inside int range. Every number is distinct. If two fields shared a value, a switch
     * using both as case labels would fail to compile with a duplicate label, and the two would be
     * indistinguishable wherever they are compared.
     */
    public static final int ActionBar_background = 3361;
    public static final int ActionBar_backgroundSplit = 3362;
    public static final int ActionBar_backgroundStacked = 3363;
    public static final int ActionBar_contentInsetEnd = 3364;
    public static final int ActionBar_contentInsetEndWithActions = 3365;
    public static final int ActionBar_contentInsetLeft = 3366;
    public static final int ActionBar_contentInsetRight = 3367;
    public static final int ActionBar_contentInsetStart = 3368;
    public static final int ActionBar_contentInsetStartWithNavigation = 3369;
    public static final int ActionBar_customNavigationLayout = 3370;
    public static final int ActionBar_displayOptions = 3371;
    public static final int ActionBar_divider = 3372;
    public static final int ActionBar_elevation = 3373;
    public static final int ActionBar_height = 3374;
    public static final int ActionBar_hideOnContentScroll = 3375;
    public static final int ActionBar_homeAsUpIndicator = 3376;
    public static final int ActionBar_homeLayout = 3377;
    public static final int ActionBar_icon = 3378;
    public static final int ActionBar_indeterminateProgressStyle = 3379;
    public static final int ActionBar_itemPadding = 3380;
    public static final int ActionBar_logo = 3381;
    public static final int ActionBar_navigationMode = 3382;
    public static final int ActionBar_popupTheme = 3383;
    public static final int ActionBar_progressBarPadding = 3384;
    public static final int ActionBar_progressBarStyle = 3385;
    public static final int ActionBar_subtitle = 3386;
    public static final int ActionBar_subtitleTextStyle = 3387;
    public static final int ActionBar_title = 3388;
    public static final int ActionBar_titleTextStyle = 3389;
    /**
     * The numbering carries straight on across a change of name prefix: ActionBar_titleTextStyle
     * is 3389 and this field is 3390. Groups do not restart at zero or at any round number, so the
     * first field of a group is not an offset base for that group.
     */
    public static final int ActionBarLayout_android_layout_gravity = 3390;
    public static final int ActionMenuItemView_android_minWidth = 3391;
    public static final int ActionMode_background = 3392;
    public static final int ActionMode_backgroundSplit = 3393;
    public static final int ActionMode_closeItemLayout = 3394;
    public static final int ActionMode_height = 3395;
    public static final int ActionMode_subtitleTextStyle = 3396;
    public static final int ActionMode_titleTextStyle = 3397;
    public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 3398;
    public static final int ActivityChooserView_initialActivityCount = 3399;
    public static final int AddFloatingActionButton_fab_plusIconColor = 3400;
    public static final int AlertDialog_android_layout = 3401;
    public static final int AlertDialog_buttonIconDimen = 3402;
    public static final int AlertDialog_buttonPanelSideLayout = 3403;
    public static final int AlertDialog_listItemLayout = 3404;
    public static final int AlertDialog_listLayout = 3405;
    public static final int AlertDialog_multiChoiceItemLayout = 3406;
    public static final int AlertDialog_showTitle = 3407;
    public static final int AlertDialog_singleChoiceItemLayout = 3408;
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 3409;
    public static final int AnimatedStateListDrawableCompat_android_dither = 3410;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3411;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3412;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3413;
    public static final int AnimatedStateListDrawableCompat_android_visible = 3414;
    public static final int AnimatedStateListDrawableItem_android_drawable = 3415;
    public static final int AnimatedStateListDrawableItem_android_id = 3416;
    public static final int AnimatedStateListDrawableTransition_android_drawable = 3417;
    public static final int AnimatedStateListDrawableTransition_android_fromId = 3418;
    public static final int AnimatedStateListDrawableTransition_android_reversible = 3419;
    public static final int AnimatedStateListDrawableTransition_android_toId = 3420;
    public static final int AppBarLayout_android_background = 3421;
    public static final int AppBarLayout_android_keyboardNavigationCluster = 3422;
    public static final int AppBarLayout_android_touchscreenBlocksFocus = 3423;
    public static final int AppBarLayout_elevation = 3424;
    public static final int AppBarLayout_expanded = 3425;
    public static final int AppBarLayout_liftOnScroll = 3426;
    /**
     * The ordering is not a plain sort by field name. The AppBarLayoutStates fields sit between
     * AppBarLayout_liftOnScroll and the AppBarLayout_Layout fields, so the order cannot be rebuilt
     * by sorting names. Adding or removing a field in the middle of the run moves every later
     * value by one, and any stored or serialised copy of an old number would then match a
     * different field.
     */
    public static final int AppBarLayoutStates_state_collapsed = 3427;
    public static final int AppBarLayoutStates_state_collapsible = 3428;
    public static final int AppBarLayoutStates_state_liftable = 3429;
    public static final int AppBarLayoutStates_state_lifted = 3430;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 3431;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3432;
    public static final int AppCompatImageView_android_src = 3433;
    public static final int AppCompatImageView_srcCompat = 3434;
    public static final int AppCompatImageView_tint = 3435;
    public static final int AppCompatImageView_tintMode = 3436;
    public static final int AppCompatSeekBar_android_thumb = 3437;
    public static final int AppCompatSeekBar_tickMark = 3438;
    public static final int AppCompatSeekBar_tickMarkTint = 3439;
    public static final int AppCompatSeekBar_tickMarkTintMode = 3440;
    public static final int AppCompatTextHelper_android_drawableBottom = 3441;
    public static final int AppCompatTextHelper_android_drawableEnd = 3442;
    public static final int AppCompatTextHelper_android_drawableLeft = 3443;
    public static final int AppCompatTextHelper_android_drawableRight = 3444;
    public static final int AppCompatTextHelper_android_drawableStart = 3445;
    public static final int AppCompatTextHelper_android_drawableTop = 3446;
    public static final int AppCompatTextHelper_android_textAppearance = 3447;
    public static final int AppCompatTextView_android_textAppearance = 3448;
    public static final int AppCompatTextView_autoSizeMaxTextSize = 3449;
    public static final int AppCompatTextView_autoSizeMinTextSize = 3450;
    public static final int AppCompatTextView_autoSizePresetSizes = 3451;
    public static final int AppCompatTextView_autoSizeStepGranularity = 3452;
    public static final int AppCompatTextView_autoSizeTextType = 3453;
    public static final int AppCompatTextView_firstBaselineToTopHeight = 3454;
    public static final int AppCompatTextView_fontFamily = 3455;
    public static final int AppCompatTextView_lastBaselineToBottomHeight = 3456;
    public static final int AppCompatTextView_lineHeight = 3457;
    public static final int AppCompatTextView_textAllCaps = 3458;
    public static final int AppCompatTheme_actionBarDivider = 3459;
    public static final int AppCompatTheme_actionBarItemBackground = 3460;
    public static final int AppCompatTheme_actionBarPopupTheme = 3461;
    public static final int AppCompatTheme_actionBarSize = 3462;
    public static final int AppCompatTheme_actionBarSplitStyle = 3463;
    public static final int AppCompatTheme_actionBarStyle = 3464;
    public static final int AppCompatTheme_actionBarTabBarStyle = 3465;
    public static final int AppCompatTheme_actionBarTabStyle = 3466;
    public static final int AppCompatTheme_actionBarTabTextStyle = 3467;
    public static final int AppCompatTheme_actionBarTheme = 3468;
    public static final int AppCompatTheme_actionBarWidgetTheme = 3469;
    public static final int AppCompatTheme_actionButtonStyle = 3470;
    public static final int AppCompatTheme_actionDropDownStyle = 3471;
    public static final int AppCompatTheme_actionMenuTextAppearance = 3472;
    public static final int AppCompatTheme_actionMenuTextColor = 3473;
    public static final int AppCompatTheme_actionModeBackground = 3474;
    public static final int AppCompatTheme_actionModeCloseButtonStyle = 3475;
    public static final int AppCompatTheme_actionModeCloseDrawable = 3476;
    public static final int AppCompatTheme_actionModeCopyDrawable = 3477;
    public static final int AppCompatTheme_actionModeCutDrawable = 3478;
    public static final int AppCompatTheme_actionModeFindDrawable = 3479;
    public static final int AppCompatTheme_actionModePasteDrawable = 3480;
    public static final int AppCompatTheme_actionModePopupWindowStyle = 3481;
    public static final int AppCompatTheme_actionModeSelectAllDrawable = 3482;
    public static final int AppCompatTheme_actionModeShareDrawable = 3483;
    public static final int AppCompatTheme_actionModeSplitBackground = 3484;
    public static final int AppCompatTheme_actionModeStyle = 3485;
    public static final int AppCompatTheme_actionModeWebSearchDrawable = 3486;
    public static final int AppCompatTheme_actionOverflowButtonStyle = 3487;
    public static final int AppCompatTheme_actionOverflowMenuStyle = 3488;
    public static final int AppCompatTheme_activityChooserViewStyle = 3489;
    public static final int AppCompatTheme_alertDialogButtonGroupStyle = 3490;
    public static final int AppCompatTheme_alertDialogCenterButtons = 3491;
    public static final int AppCompatTheme_alertDialogStyle = 3492;
    public static final int AppCompatTheme_alertDialogTheme = 3493;
    public static final int AppCompatTheme_android_windowAnimationStyle = 3494;
    public static final int AppCompatTheme_android_windowIsFloating = 3495;
    public static final int AppCompatTheme_autoCompleteTextViewStyle = 3496;
    public static final int AppCompatTheme_borderlessButtonStyle = 3497;
    public static final int AppCompatTheme_buttonBarButtonStyle = 3498;
    public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 3499;
    public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 3500;
    public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 3501;
    public static final int AppCompatTheme_buttonBarStyle = 3502;
    public static final int AppCompatTheme_buttonStyle = 3503;
    public static final int AppCompatTheme_buttonStyleSmall = 3504;
    public static final int AppCompatTheme_checkboxStyle = 3505;
    public static final int AppCompatTheme_checkedTextViewStyle = 3506;
    public static final int AppCompatTheme_colorAccent = 3507;
    public static final int AppCompatTheme_colorBackgroundFloating = 3508;
    public static final int AppCompatTheme_colorButtonNormal = 3509;
    public static final int AppCompatTheme_colorControlActivated = 3510;
    public static final int AppCompatTheme_colorControlHighlight = 3511;
    public static final int AppCompatTheme_colorControlNormal = 3512;
    public static final int AppCompatTheme_colorError = 3513;
    public static final int AppCompatTheme_colorPrimary = 3514;
    public static final int AppCompatTheme_colorPrimaryDark = 3515;
    public static final int AppCompatTheme_colorSwitchThumbNormal = 3516;
    public static final int AppCompatTheme_controlBackground = 3517;
    public static final int AppCompatTheme_dialogCornerRadius = 3518;
    public static final int AppCompatTheme_dialogPreferredPadding = 3519;
    public static final int AppCompatTheme_dialogTheme = 3520;
    public static final int AppCompatTheme_dividerHorizontal = 3521;
    public static final int AppCompatTheme_dividerVertical = 3522;
    public static final int AppCompatTheme_dropDownListViewStyle = 3523;
    public static final int AppCompatTheme_dropdownListPreferredItemHeight = 3524;
    public static final int AppCompatTheme_editTextBackground = 3525;
    public static final int AppCompatTheme_editTextColor = 3526;
    public static final int AppCompatTheme_editTextStyle = 3527;
    public static final int AppCompatTheme_homeAsUpIndicator = 3528;
    public static final int AppCompatTheme_imageButtonStyle = 3529;
    public static final int AppCompatTheme_listChoiceBackgroundIndicator = 3530;
    public static final int AppCompatTheme_listDividerAlertDialog = 3531;
    public static final int AppCompatTheme_listMenuViewStyle = 3532;
    public static final int AppCompatTheme_listPopupWindowStyle = 3533;
    public static final int AppCompatTheme_listPreferredItemHeight = 3534;
    public static final int AppCompatTheme_listPreferredItemHeightLarge = 3535;
    public static final int AppCompatTheme_listPreferredItemHeightSmall = 3536;
    public static final int AppCompatTheme_listPreferredItemPaddingLeft = 3537;
    public static final int AppCompatTheme_listPreferredItemPaddingRight = 3538;
    public static final int AppCompatTheme_panelBackground = 3539;
    public static final int AppCompatTheme_panelMenuListTheme = 3540;
    public static final int AppCompatTheme_panelMenuListWidth = 3541;
    public static final int AppCompatTheme_popupMenuStyle = 3542;
    public static final int AppCompatTheme_popupWindowStyle = 3543;
    public static final int AppCompatTheme_radioButtonStyle = 3544;
    public static final int AppCompatTheme_ratingBarStyle = 3545;
    public static final int AppCompatTheme_ratingBarStyleIndicator = 3546;
    public static final int AppCompatTheme_ratingBarStyleSmall = 3547;
    public static final int AppCompatTheme_searchViewStyle = 3548;
    public static final int AppCompatTheme_seekBarStyle = 3549;
    public static final int AppCompatTheme_selectableItemBackground = 3550;
    public static final int AppCompatTheme_selectableItemBackgroundBorderless = 3551;
    public static final int AppCompatTheme_spinnerDropDownItemStyle = 3552;
    public static final int AppCompatTheme_spinnerStyle = 3553;
    public static final int AppCompatTheme_switchStyle = 3554;
    public static final int AppCompatTheme_textAppearanceLargePopupMenu = 3555;
    public static final int AppCompatTheme_textAppearanceListItem = 3556;
    public static final int AppCompatTheme_textAppearanceListItemSecondary = 3557;
    public static final int AppCompatTheme_textAppearanceListItemSmall = 3558;
    public static final int AppCompatTheme_textAppearancePopupMenuHeader = 3559;
    public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 3560;
    public static final int AppCompatTheme_textAppearanceSearchResultTitle = 3561;
    public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 3562;
    public static final int AppCompatTheme_textColorAlertDialogListItem = 3563;
    public static final int AppCompatTheme_textColorSearchUrl = 3564;
    public static final int AppCompatTheme_toolbarNavigationButtonStyle = 3565;
    public static final int AppCompatTheme_toolbarStyle = 3566;
    public static final int AppCompatTheme_tooltipForegroundColor = 3567;
    public static final int AppCompatTheme_tooltipFrameBackground = 3568;
    public static final int AppCompatTheme_viewInflaterClass = 3569;
    public static final int AppCompatTheme_windowActionBar = 3570;
    public static final int AppCompatTheme_windowActionBarOverlay = 3571;
    public static final int AppCompatTheme_windowActionModeOverlay = 3572;
    public static final int AppCompatTheme_windowFixedHeightMajor = 3573;
    public static final int AppCompatTheme_windowFixedHeightMinor = 3574;
    public static final int AppCompatTheme_windowFixedWidthMajor = 3575;
    public static final int AppCompatTheme_windowFixedWidthMinor = 3576;
    public static final int AppCompatTheme_windowMinWidthMajor = 3577;
    public static final int AppCompatTheme_windowMinWidthMinor = 3578;
    public static final int AppCompatTheme_windowNoTitle = 3579;
    public static final int ArcMotion_maximumAngle = 3580;
    public static final int ArcMotion_minimumHorizontalAngle = 3581;
    public static final int ArcMotion_minimumVerticalAngle = 3582;
    public static final int AspectRatioFrameLayout_resize_mode = 3583;
    public static final int BottomAppBar_backgroundTint = 3584;
    public static final int BottomAppBar_fabAlignmentMode = 3585;
    public static final int BottomAppBar_fabCradleMargin = 3586;
    public static final int BottomAppBar_fabCradleRoundedCornerRadius = 3587;
    public static final int BottomAppBar_fabCradleVerticalOffset = 3588;
    public static final int BottomAppBar_hideOnScroll = 3589;
    public static final int BottomNavigationView_elevation = 3590;
    public static final int BottomNavigationView_itemBackground = 3591;
    public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 3592;
    public static final int BottomNavigationView_itemIconSize = 3593;
    public static final int BottomNavigationView_itemIconTint = 3594;
    public static final int BottomNavigationView_itemTextAppearanceActive = 3595;
    public static final int BottomNavigationView_itemTextAppearanceInactive = 3596;
    public static final int BottomNavigationView_itemTextColor = 3597;
    public static final int BottomNavigationView_labelVisibilityMode = 3598;
    public static final int BottomNavigationView_menu = 3599;
    /**
     * Fields with a two-level prefix, such as BottomSheetBehavior_Layout, are numbered in the same
     * single sequence as everything else. The extra name segment does not start a separate
     * counter.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3600;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 3601;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3602;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3603;
    public static final int BubbleLayout_bl_arrowDirection = 3604;
    public static final int BubbleLayout_bl_arrowHeight = 3605;
    public static final int BubbleLayout_bl_arrowPosition = 3606;
    public static final int BubbleLayout_bl_arrowWidth = 3607;
    public static final int BubbleLayout_bl_bubbleColor = 3608;
    public static final int BubbleLayout_bl_cornersRadius = 3609;
    public static final int BubbleLayout_bl_strokeColor = 3610;
    public static final int BubbleLayout_bl_strokeWidth = 3611;
    public static final int ButtonBarLayout_allowStacking = 3612;
    public static final int CardView_android_minHeight = 3613;
    public static final int CardView_android_minWidth = 3614;
    public static final int CardView_cardBackgroundColor = 3615;
    public static final int CardView_cardCornerRadius = 3616;
    public static final int CardView_cardElevation = 3617;
    public static final int CardView_cardMaxElevation = 3618;
    public static final int CardView_cardPreventCornerOverlap = 3619;
    public static final int CardView_cardUseCompatPadding = 3620;
    public static final int CardView_contentPadding = 3621;
    public static final int CardView_contentPaddingBottom = 3622;
    public static final int CardView_contentPaddingLeft = 3623;
    public static final int CardView_contentPaddingRight = 3624;
    public static final int CardView_contentPaddingTop = 3625;
    public static final int ChangeBounds_resizeClip = 3626;
    public static final int ChangeTransform_reparent = 3627;
    public static final int ChangeTransform_reparentWithOverlay = 3628;
    public static final int Chip_android_checkable = 3629;
    public static final int Chip_android_ellipsize = 3630;
    public static final int Chip_android_maxWidth = 3631;
    public static final int Chip_android_text = 3632;
    public static final int Chip_android_textAppearance = 3633;
    public static final int Chip_checkedIcon = 3634;
    public static final int Chip_checkedIconEnabled = 3635;
    public static final int Chip_checkedIconVisible = 3636;
    public static final int Chip_chipBackgroundColor = 3637;
    public static final int Chip_chipCornerRadius = 3638;
    public static final int Chip_chipEndPadding = 3639;
    public static final int Chip_chipIcon = 3640;
    public static final int Chip_chipIconEnabled = 3641;
    public static final int Chip_chipIconSize = 3642;
    public static final int Chip_chipIconTint = 3643;
    public static final int Chip_chipIconVisible = 3644;
    public static final int Chip_chipMinHeight = 3645;
    public static final int Chip_chipStartPadding = 3646;
    public static final int Chip_chipStrokeColor = 3647;
    public static final int Chip_chipStrokeWidth = 3648;
    public static final int Chip_closeIcon = 3649;
    public static final int Chip_closeIconEnabled = 3650;
    public static final int Chip_closeIconEndPadding = 3651;
    public static final int Chip_closeIconSize = 3652;
    public static final int Chip_closeIconStartPadding = 3653;
    public static final int Chip_closeIconTint = 3654;
    public static final int Chip_closeIconVisible = 3655;
    public static final int Chip_hideMotionSpec = 3656;
    public static final int Chip_iconEndPadding = 3657;
    public static final int Chip_iconStartPadding = 3658;
    public static final int Chip_rippleColor = 3659;
    public static final int Chip_showMotionSpec = 3660;
    public static final int Chip_textEndPadding = 3661;
    public static final int Chip_textStartPadding = 3662;
    public static final int ChipGroup_checkedChip = 3663;
    public static final int ChipGroup_chipSpacing = 3664;
    public static final int ChipGroup_chipSpacingHorizontal = 3665;
    public static final int ChipGroup_chipSpacingVertical = 3666;
    public static final int ChipGroup_singleLine = 3667;
    /**
     * At 3668, this is the last field of the contiguous run that began at 3361. That run covers
     * the 308 fields declared from ActionBar_background through here, since 3668 minus 3361 is
     * 307, the zero-based index of this field.
     */
    public static final int ChipGroup_singleSelection = 3668;
    /**
     * This value breaks the one-step run. The field before it is 3668, yet this one is 3685, so
     * the step here is 17 instead of 1. The values are therefore not dense, and a field's position
     * cannot be recovered from its number. This is the 309th field, at zero-based index 308, but
     * 3685 minus the first value 3361 gives 324. Code must use these names directly, not derive
     * one constant from another by adding an offset.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3685;
  }
}
