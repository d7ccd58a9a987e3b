/*
 * Maps symbolic names to fixed int values, grouped into seven public static nested classes that
 * other code reads as qualified constants such as R2.layout.activity_login. There are no methods,
 * no mutable state and no call order: every field is a static final int set from a literal, so
 * each one is a constant expression that the Java language copies into any class naming it. The
 * groups share one numbering run: integer, layout, menu, string and style cover 2373 to 2840
 * without a break, styleable resumes at 3361 and ends at 4527, and id runs from 4528 to 4580. No
 * two fields in the file share a value.
 */
package com.dorrodor.textile.user;

/**
 * Final and holding nothing but nested classes, so it acts purely as a namespace: it is never
 * instantiated or extended, and every value is reached through a group name. Every constant is
 * inlined into the classes that read it. Editing a number here therefore has no effect on an
 * already built reader until that reader is compiled again, and a stale reader keeps the old
 * number, which may by then belong to a different entry.
 */
public final class R2 {
  /** Attributes for styleable resources. */
  
  public static final class styleable {
    /**
     * Entries here rise by one per listed field from 3361 up to ChipGroup_singleSelection at 3668.
     * Inside that stretch a value is 3361 plus the field's position counted from zero:
     * ActionBar_title is at position 27, and 3361 + 27 = 3388. The shortcut fails past the jump to
     * 3685 and wherever later entries are listed out of numeric order, so read the literal rather
     * than counting.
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
    /**
     * The bare suffix elevation appears under five prefixes in this class, each with its own
     * number: ActionBar 3373, AppBarLayout 3424, BottomNavigationView 3590, NavigationView 4107
     * and SnackbarLayout 4228. Code must name the full prefixed field, because picking the wrong
     * prefix still compiles and silently yields another group's number.
     */
    public static final int ActionBar_elevation = 3373;
    /**
     * ActionBar_height (3374) and ActionMode_height (3395) are 21 apart although their names
     * differ by one word. Both are plain ints, so nothing at compile time stops one being passed
     * where the other was meant.
     */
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
     * ActionBarLayout_android_layout_gravity follows every ActionBar_ entry, although a plain
     * character comparison of full names would place it first because 'L' sorts before '_'.
     * Numbers follow the listed order, not an alphabetical sort of whole field names, so an
     * entry's value cannot be worked out from where its name would sort.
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
    /**
     * AlertDialog_android_layout (3401) is one of several fields ending in layout.
     * SearchView_layout 4181, TabItem_android_layout 4291 and ViewStubCompat_android_layout 4428
     * are separate entries, and a field with the android_ segment is a different constant from one
     * without it.
     */
    public static final int AlertDialog_android_layout = 3401;
    public static final int AlertDialog_buttonIconDimen = 3402;
    public static final int AlertDialog_buttonPanelSideLayout = 3403;
    public static final int AlertDialog_listItemLayout = 3404;
    public static final int AlertDialog_listLayout = 3405;
    public static final int AlertDialog_multiChoiceItemLayout = 3406;
    public static final int AlertDialog_showTitle = 3407;
    public static final int AlertDialog_singleChoiceItemLayout = 3408;
    /**
     * The six suffixes here, from constantSize to visible, reappear in the same order under
     * StateListDrawable at 4239 to 4244. Each pair is exactly 830 apart (3409 + 830 = 4239, 3414 +
     * 830 = 4244). That offset is a property of the current literals, not a rule any code
     * enforces, so look each field up by name.
     */
    public static final int AnimatedStateListDrawableCompat_android_constantSize = 3409;
    public static final int AnimatedStateListDrawableCompat_android_dither = 3410;
    public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 3411;
    public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 3412;
    public static final int AnimatedStateListDrawableCompat_android_variablePadding = 3413;
    public static final int AnimatedStateListDrawableCompat_android_visible = 3414;
    /**
     * Three distinct drawable fields exist: AnimatedStateListDrawableItem_android_drawable at
     * 3415, AnimatedStateListDrawableTransition_android_drawable at 3417 and
     * StateListDrawableItem_android_drawable at 4245. The entries in these groups whose names end
     * in Id (3416, 3418, 3420) are styleable numbers and equal none of the values in the id class
     * below.
     */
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
     * The AppBarLayoutStates_ entries (3427 to 3430) sit between the AppBarLayout_ entries (3421
     * to 3426) and the AppBarLayout_Layout_ entries (3431 and 3432). Comparing those three
     * prefixes character by character gives that same order, since 'S' sorts before '_'. A field's
     * group is the whole prefix, so AppBarLayout_Layout_layout_scrollFlags is not an AppBarLayout_
     * entry by number.
     */
    public static final int AppBarLayoutStates_state_collapsed = 3427;
    public static final int AppBarLayoutStates_state_collapsible = 3428;
    public static final int AppBarLayoutStates_state_liftable = 3429;
    public static final int AppBarLayoutStates_state_lifted = 3430;
    public static final int AppBarLayout_Layout_layout_scrollFlags = 3431;
    public static final int AppBarLayout_Layout_layout_scrollInterpolator = 3432;
    /**
     * AppCompatImageView_android_src (3433) and AppCompatImageView_srcCompat (3434) are adjacent
     * but separate constants, and code reading one does not receive the other. The tint entries
     * just after them have similarly named relatives elsewhere with their own values, such as
     * MaterialButton_iconTint at 4027 and MenuItem_iconTint at 4090.
     */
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
    /**
     * AppCompatTextHelper_android_textAppearance (3447) and
     * AppCompatTextView_android_textAppearance (3448) differ by one, and the same suffix returns
     * under Chip (3633) and ThemeEnforcement (4359). Four prefixes give four values, and mixing
     * them up compiles while returning another group's number.
     */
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
    /**
     * The AppCompatTheme_ prefix forms the longest single block in this class: 121 entries from
     * 3459 to 3579 with no gaps, so the last value is 3459 + 121 − 1 = 3579.
     * ArcMotion_maximumAngle continues at 3580 directly after it.
     */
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
    /**
     * AppCompatTheme_android_windowAnimationStyle (3494) and MenuView_android_windowAnimationStyle
     * (4101) share a suffix but are 607 apart. The android_ segment appears in both names and does
     * not make their values shared.
     */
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
    /**
     * Colour names repeat across theme groups: AppCompatTheme_colorAccent is 3507 while
     * MaterialComponentsTheme_colorAccent is 4039, and colorPrimary is 3514 against 4041. The gap
     * differs, 532 for colorAccent and 527 for colorPrimary, so no single offset converts one
     * group's field into the other's.
     */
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
    /**
     * AppCompatTheme_homeAsUpIndicator (3528) and ActionBar_homeAsUpIndicator (3376) are distinct
     * fields 152 apart. Because their values differ, both can appear as case labels in one switch
     * statement without a duplicate-label error, and the same holds for any two fields in this
     * file.
     */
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
    /**
     * AspectRatioFrameLayout_resize_mode (3583) and PlayerView_resize_mode (4134) use an
     * underscore inside the suffix, unlike the camelCase suffixes around them. Java matches
     * identifiers exactly, so a reference must copy the spelling as it stands.
     */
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
     * BottomSheetBehavior_Layout_ (3600 to 3603) and
     * ScrollingViewBehavior_Layout_behavior_overlapTop (4171) both carry behavior_ in their
     * suffixes yet sit 568 apart at their nearest; the shared word does not group their values.
     */
    public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 3600;
    public static final int BottomSheetBehavior_Layout_behavior_hideable = 3601;
    public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 3602;
    public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 3603;
    /**
     * BubbleLayout entries carry a second bl_ segment inside the attribute part of the name, so
     * each full name is the group name, an underscore, bl_ and the attribute. The eight entries
     * take 3604 to 3611 in listed order.
     */
    public static final int BubbleLayout_bl_arrowDirection = 3604;
    public static final int BubbleLayout_bl_arrowHeight = 3605;
    public static final int BubbleLayout_bl_arrowPosition = 3606;
    public static final int BubbleLayout_bl_arrowWidth = 3607;
    public static final int BubbleLayout_bl_bubbleColor = 3608;
    public static final int BubbleLayout_bl_cornersRadius = 3609;
    public static final int BubbleLayout_bl_strokeColor = 3610;
    public static final int BubbleLayout_bl_strokeWidth = 3611;
    /**
     * ButtonBarLayout_allowStacking (3612) is a one-entry group. Single-entry groups like this
     * one, AddFloatingActionButton_ and Scale_ still take one number each in the running sequence,
     * so they shift every later value by one.
     */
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
    /**
     * Chip_ holds 34 entries from 3629 to 3662, and ChipGroup_ follows with six from 3663 to 3668.
     * Suffixes such as checkedIcon, chipIcon and closeIcon each come with Enabled and Visible
     * variants that are separate numbers, for example Chip_chipIconEnabled 3641 and
     * Chip_chipIconVisible 3644.
     */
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
     * ChipGroup_singleSelection at 3668 ends the first gap-free run of this class. From the top,
     * 308 entries have taken every number from 3361 to 3668.
     */
    public static final int ChipGroup_singleSelection = 3668;
    /**
     * The value jumps from 3668 to 3685 here, so the 16 numbers 3669 to 3684 belong to no field of
     * this class, and the next entry jumps again. Counting positions from 3361 would give 3669 for
     * this field, which is off by 16.
     */
    public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 3685;

    /**
     * ForegroundLinearLayout_android_foreground at 3951 follows 3685, leaving 265 numbers (3686 to
     * 3950) with no field in this class. From here values rise by one again until the
     * LinearLayoutCompat entries, where listed order and numeric order part ways.
     */
    public static final int ForegroundLinearLayout_android_foreground = 3951;
    public static final int ForegroundLinearLayout_android_foregroundGravity = 3952;
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 3953;
    /**
     * The GenericDraweeHierarchy_ suffixes reappear under SimpleDraweeView_ from 4189 up, but not
     * at a fixed distance. actualImageScaleType is 3954 here and 4190 there, 236 apart, while
     * backgroundImage is 3955 against 4192, 237 apart, because SimpleDraweeView_ lists
     * actualImageUri between them. Code mapping one group to the other has to go field by field.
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
     * GradientColor_ holds twelve entries, 3979 to 3990, and GradientColorItem_ adds color and
     * offset at 3991 and 3992. The start, center and end colour and coordinate suffixes are
     * separate constants, and none is derived from another.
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
    /**
     * LinearConstraintLayout_android_orientation (3998), LinearLayoutCompat_android_orientation
     * (4002) and RecyclerView_android_orientation (4159) are three separate constants with one
     * suffix.
     */
    public static final int LinearConstraintLayout_android_orientation = 3998;
    /**
     * Entries here are listed out of numeric order: the four LinearLayoutCompat_Layout_ fields
     * hold 4008 to 4011 yet appear before the LinearLayoutCompat_ fields holding 3999 to 4007.
     * Scanning this class top to bottom therefore does not yield rising values. Anything that
     * needs the largest number must compare every literal rather than take the last one seen.
     */
    public static final int LinearLayoutCompat_Layout_android_layout_gravity = 4008;
    public static final int LinearLayoutCompat_Layout_android_layout_height = 4009;
    public static final int LinearLayoutCompat_Layout_android_layout_weight = 4010;
    public static final int LinearLayoutCompat_Layout_android_layout_width = 4011;
    public static final int LinearLayoutCompat_android_baselineAligned = 3999;
    public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 4000;
    public static final int LinearLayoutCompat_android_gravity = 4001;
    public static final int LinearLayoutCompat_android_orientation = 4002;
    public static final int LinearLayoutCompat_android_weightSum = 4003;
    public static final int LinearLayoutCompat_divider = 4004;
    public static final int LinearLayoutCompat_dividerPadding = 4005;
    public static final int LinearLayoutCompat_measureWithLargestChild = 4006;
    public static final int LinearLayoutCompat_showDividers = 4007;
    /**
     * ListDataView_spanCount (4013) and RecyclerView_spanCount (4167) share a suffix but not a
     * value. ListDataView_layoutType just before it has no field of the same suffix elsewhere in
     * this class.
     */
    public static final int ListDataView_layoutType = 4012;
    public static final int ListDataView_spanCount = 4013;
    public static final int ListPopupWindow_android_dropDownHorizontalOffset = 4014;
    public static final int ListPopupWindow_android_dropDownVerticalOffset = 4015;
    /**
     * MaterialButton_ spans 16 entries, 4016 to 4031, with the four android_inset fields first.
     * Its strokeColor and strokeWidth (4030, 4031) are directly followed by
     * MaterialCardView_strokeColor and MaterialCardView_strokeWidth (4032, 4033), so the two pairs
     * are neighbouring numbers under different prefixes.
     */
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
    public static final int MaterialCardView_strokeColor = 4032;
    public static final int MaterialCardView_strokeWidth = 4033;
    /**
     * MaterialComponentsTheme_ runs 32 entries from 4034 to 4065. Thirteen of them are
     * textAppearance suffixes from Body1 to Subtitle2 at 4052 to 4064, and each is its own
     * constant despite the shared stem.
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
     * MenuGroup_ and MenuItem_ both have android_enabled, android_id, android_menuCategory,
     * android_orderInCategory and android_visible, with different numbers for each pair. For
     * example, android_id is 4068 for MenuGroup and 4081 for MenuItem. Code handling both groups
     * must keep the prefixes straight, because the suffixes alone do not identify a value.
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
    /**
     * MenuView_ holds nine entries at 4095 to 4103: seven with the android_ segment, then
     * preserveIconSpacing and subMenuArrow, which matches 'a' sorting before 'p' and 's'.
     */
    public static final int MenuView_android_headerBackground = 4095;
    public static final int MenuView_android_horizontalDivider = 4096;
    public static final int MenuView_android_itemBackground = 4097;
    public static final int MenuView_android_itemIconDisabledAlpha = 4098;
    public static final int MenuView_android_itemTextAppearance = 4099;
    public static final int MenuView_android_verticalDivider = 4100;
    public static final int MenuView_android_windowAnimationStyle = 4101;
    public static final int MenuView_preserveIconSpacing = 4102;
    public static final int MenuView_subMenuArrow = 4103;
    /**
     * NavigationView_menu (4115) and BottomNavigationView_menu (3599) are separate constants 516
     * apart. The menu class further down is another group whose single value is 2562, so the word
     * menu in a field name links none of them.
     */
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
    /**
     * PTRListDataView_ (4116, 4117) and the Ptr-prefixed groups below are different prefixes that
     * differ in letter case. Upper-case 'T' sorts before lower-case 'a', which puts
     * PTRListDataView ahead of PatternPathMotion at 4118, while PtrClassicHeader only comes at
     * 4147.
     */
    public static final int PTRListDataView_canLoadMore = 4116;
    public static final int PTRListDataView_canRefresh = 4117;
    public static final int PatternPathMotion_patternPathData = 4118;
    /**
     * PlayerView_ repeats all six PlayerControlView_ suffixes with different numbers, such as
     * controller_layout_id at 4119 and 4126 and show_timeout at 4124 and 4138. It then adds twelve
     * suffixes of its own, running to 4142.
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
     * PopupWindowBackgroundState_state_above_anchor holds 4146 yet is listed before the three
     * PopupWindow_ fields at 4143 to 4145. This is a second place where listing order and numeric
     * order differ. The values stay unique, so a switch over these constants has no duplicate
     * labels whatever the ordering.
     */
    public static final int PopupWindowBackgroundState_state_above_anchor = 4146;
    public static final int PopupWindow_android_popupAnimationStyle = 4143;
    public static final int PopupWindow_android_popupBackground = 4144;
    public static final int PopupWindow_overlapAnchor = 4145;
    /**
     * PtrClassicHeader_ptr_rotate_ani_time (4147) and the eight PtrFrameLayout_ entries (4148 to
     * 4155) carry a ptr_ segment in the suffix as well as the Ptr prefix. References must repeat
     * both exactly.
     */
    public static final int PtrClassicHeader_ptr_rotate_ani_time = 4147;
    public static final int PtrFrameLayout_ptr_content = 4148;
    public static final int PtrFrameLayout_ptr_duration_to_close = 4149;
    public static final int PtrFrameLayout_ptr_duration_to_close_header = 4150;
    public static final int PtrFrameLayout_ptr_header = 4151;
    public static final int PtrFrameLayout_ptr_keep_header_when_refresh = 4152;
    public static final int PtrFrameLayout_ptr_pull_to_fresh = 4153;
    public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh = 4154;
    public static final int PtrFrameLayout_ptr_resistance = 4155;
    /**
     * RecycleListView_ (4156, 4157) and RecyclerView_ (4158 to 4168) differ by one letter in the
     * prefix. The shorter name is listed first, and the two are distinct groups.
     */
    public static final int RecycleListView_paddingBottomNoButtons = 4156;
    public static final int RecycleListView_paddingTopNoTitle = 4157;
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
    /**
     * SearchView_ covers 17 entries, 4172 to 4188. SearchView_closeIcon (4176) is separate from
     * Chip_closeIcon (3649), and SearchView_android_maxWidth (4175) is separate from
     * Chip_android_maxWidth (3631), NavigationView_android_maxWidth (4106) and
     * SnackbarLayout_android_maxWidth (4227).
     */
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
     * SimpleDraweeView_ has 27 entries (4189 to 4215) against 25 for GenericDraweeHierarchy_; the
     * two extra are actualImageResource and actualImageUri. From backgroundImage onward the
     * pairing holds at 237: roundAsCircle is 3968 there and 4205 here, and viewAspectRatio is 3978
     * and 4215.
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
    /**
     * Slide_slideEdge (4216), SlideDetailsLayout_ (4217 to 4219) and Slider_ (4220 to 4224) are
     * three groups whose prefixes begin alike. A shared start does not make them one group or
     * share values, so each needs its full prefix.
     */
    public static final int Slide_slideEdge = 4216;
    public static final int SlideDetailsLayout_default_panel = 4217;
    public static final int SlideDetailsLayout_duration = 4218;
    public static final int SlideDetailsLayout_percent = 4219;
    public static final int Slider_sliderAutoSwitch = 4220;
    public static final int Slider_sliderIndicator = 4221;
    public static final int Slider_sliderIndicatorGravity = 4222;
    public static final int Slider_sliderLoop = 4223;
    public static final int Slider_sliderRatio = 4224;
    /**
     * Snackbar_snackbarButtonStyle (4225) and MaterialComponentsTheme_snackbarButtonStyle (4050)
     * repeat the full suffix under different prefixes and are 175 apart.
     */
    public static final int Snackbar_snackbarButtonStyle = 4225;
    public static final int Snackbar_snackbarStyle = 4226;
    public static final int SnackbarLayout_android_maxWidth = 4227;
    public static final int SnackbarLayout_elevation = 4228;
    public static final int SnackbarLayout_maxActionInlineWidth = 4229;
    /**
     * SortButton_ (4230 to 4233) and the layout sort_button (2528) share only a stem. Styleable
     * and layout numbers lie in ranges that never meet.
     */
    public static final int SortButton_sortButtonArrow = 4230;
    public static final int SortButton_sortButtonText = 4231;
    public static final int SortButton_sortButtonTextColor = 4232;
    public static final int SortButton_sortButtonTextSize = 4233;
    /**
     * Spinner_popupTheme (4238) is a third value for a suffix also held by ActionBar_popupTheme
     * (3383) and Toolbar_popupTheme (4378). AppCompatTheme_actionBarPopupTheme (3461) is a fourth,
     * differently named field.
     */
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
    /**
     * SwitchButton_ entries all carry an sb_ segment and number 18, from 4246 to 4263. They are
     * unrelated to the SwitchCompat_ and SwitchView_ entries below, which have no sb_ segment.
     */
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
    /**
     * SwitchCompat_ spans 4264 to 4277 across the blank row and the change of indentation just
     * below. SwitchCompat_switchMinWidth at 4269 is followed directly by
     * SwitchCompat_switchPadding at 4270, so the layout of the source has no bearing on the
     * numbers.
     */
    public static final int SwitchCompat_android_textOff = 4264;
    public static final int SwitchCompat_android_textOn = 4265;
    public static final int SwitchCompat_android_thumb = 4266;
    public static final int SwitchCompat_showText = 4267;
    public static final int SwitchCompat_splitTrack = 4268;
    public static final int SwitchCompat_switchMinWidth = 4269;

        public static final int   SwitchCompat_switchPadding = 4270;
        public static final int   SwitchCompat_switchTextAppearance = 4271;
        public static final int   SwitchCompat_thumbTextPadding = 4272;
        public static final int   SwitchCompat_thumbTint = 4273;
        public static final int   SwitchCompat_thumbTintMode = 4274;
        public static final int   SwitchCompat_track = 4275;
        public static final int   SwitchCompat_trackTint = 4276;
        public static final int   SwitchCompat_trackTintMode = 4277;
        /**
         * SwitchView_switchPadding (4284) and SwitchCompat_switchPadding (4270) share a suffix and
         * are 14 apart. SwitchView_setChecked (4283) is an int constant like the rest despite its
         * verb-like name: reading it calls nothing and changes no state.
         */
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
         * TabItem_android_icon, TabItem_android_layout and TabItem_android_text (4290 to 4292)
         * differ from MenuItem_android_icon (4080), AlertDialog_android_layout (3401) and
         * Chip_android_text (3632). Each prefix keeps its own number for the same suffix.
         */
        public static final int   TabItem_android_icon = 4290;
        public static final int   TabItem_android_layout = 4291;
        public static final int   TabItem_android_text = 4292;
        /**
         * TabLayout_ holds 25 entries, 4293 to 4317. TabLayout_tabPadding (4308) and the four
         * side-specific tabPadding fields at 4309 to 4312 are five distinct constants, and none
         * stands in for another.
         */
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
         * TextAppearance_android_fontFamily (4318) and TextAppearance_fontFamily (4329) live in
         * the same group yet are 11 apart. The android_ segment is part of the field name, so the
         * two are not interchangeable. AppCompatTextView_fontFamily (3455) is a third value with
         * that suffix.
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
         * TextInputLayout_ has 28 entries from 4331 to 4358. The five passwordToggle suffixes
         * close the group at 4354 to 4358, and they have no numeric link to the string
         * password_toggle_content_description at 2707.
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
        /**
         * ThemeEnforcement_ has three entries, 4359 to 4361, and sits between TextInputLayout_ and
         * Toolbar_ in both listed and numeric order.
         */
        public static final int   ThemeEnforcement_android_textAppearance = 4359;
        public static final int   ThemeEnforcement_enforceMaterialTheme = 4360;
        public static final int   ThemeEnforcement_enforceTextAppearance = 4361;
        /**
         * The six Toolbar_contentInset fields (4367 to 4372) mirror the six ActionBar_contentInset
         * fields (3364 to 3369) in the same order, each exactly 1003 higher:
         * ActionBar_contentInsetEnd 3364 + 1003 = 4367 = Toolbar_contentInsetEnd. As with other
         * parallel groups, that offset is a fact of the current literals, not a relation code can
         * rely on.
         */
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
        /**
         * Toolbar_titleMargins (4388) is a separate field from Toolbar_titleMargin (4383) and from
         * the four side-specific margins at 4384 to 4387. A trailing s is the only difference
         * between the first two names, so picking the wrong one still compiles.
         */
        public static final int   Toolbar_titleMargins = 4388;
        public static final int   Toolbar_titleTextAppearance = 4389;
        public static final int   Toolbar_titleTextColor = 4390;
        /**
         * Transition_android_duration (4391) and Transition_duration (4393) are two fields two
         * apart, as are Transition_android_interpolator (4392) and Transition_interpolator (4394).
         * SlideDetailsLayout_duration (4218) is yet another value with the same bare suffix.
         */
        public static final int   Transition_android_duration = 4391;
        public static final int   Transition_android_interpolator = 4392;
        public static final int   Transition_duration = 4393;
        public static final int   Transition_interpolator = 4394;
        public static final int   Transition_matchOrder = 4395;
        public static final int   Transition_startDelay = 4396;
        /**
         * TransitionManager_, TransitionSet_ and TransitionTarget_ follow Transition_ in one
         * unbroken run up to 4406. TransitionTarget_targetId (4405) and TransitionTarget_excludeId
         * (4402) are styleable numbers, not members of the id class.
         */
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
        /**
         * UnderlinePageIndicator_ ends at 4411, and the next listed field jumps to 4417 because
         * the View_ entries holding 4412 to 4416 are listed further down.
         */
        public static final int   UnderlinePageIndicator_android_background = 4407;
        public static final int   UnderlinePageIndicator_fadeDelay = 4408;
        public static final int   UnderlinePageIndicator_fadeLength = 4409;
        public static final int   UnderlinePageIndicator_fades = 4410;
        public static final int   UnderlinePageIndicator_selectedColor = 4411;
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
         * The five View_ fields hold 4412 to 4416 but are listed after the ViewPagerIndicator_
         * fields at 4420 to 4425. This is the third spot in this class where listed order and
         * numeric order differ. View_theme (4416) and View_android_theme (4413) are two distinct
         * constants in one group.
         */
        public static final int   View_android_focusable = 4412;
        public static final int   View_android_theme = 4413;
        public static final int   View_paddingEnd = 4414;
        public static final int   View_paddingStart = 4415;
        public static final int   View_theme = 4416;
        /**
         * ViewStubCompat_android_id (4426) and ViewStubCompat_android_inflatedId (4427) are
         * styleable numbers. They neither equal nor refer to any entry in the id class, whose
         * values all lie above this class's largest.
         */
        public static final int   ViewStubCompat_android_id = 4426;
        public static final int   ViewStubCompat_android_inflatedId = 4427;
        public static final int   ViewStubCompat_android_layout = 4428;
        public static final int   VisibilityTransition_transitionVisibilityMode = 4429;
        /**
         * ZImageView_ has 14 entries from 4430 to 4443, and ZTabLayout_ adds four at 4444 to 4447.
         * These are the last groups whose prefixes begin with a capital.
         */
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
         * From here prefixes begin with a lower-case letter, and they come after every capital-led
         * group, which matches character order where all capitals precede small letters. download_
         * holds six entries, 4448 to 4453, and each repeats download in its suffix.
         */
        public static final int   download_download_bg_line_color = 4448;
        public static final int   download_download_bg_line_width = 4449;
        public static final int   download_download_line_color = 4450;
        public static final int   download_download_line_width = 4451;
        public static final int   download_download_text_color = 4452;
        public static final int   download_download_text_size = 4453;
        /**
         * maxHeight_RecyclerView_maxHeight is a one-entry group at 4454 whose name repeats
         * maxHeight at both ends. It has no numeric tie to the RecyclerView_ entries at 4158 to
         * 4168.
         */
        public static final int   maxHeight_RecyclerView_maxHeight = 4454;
        /**
         * pickerview_wheelview_ runs eight entries from 4455 to 4462. Its dividerColor and
         * textSize are separate from stl_SmartTabLayout_stl_dividerColor (4483) and
         * download_download_text_size (4453).
         */
        public static final int   pickerview_wheelview_dividerColor = 4455;
        public static final int   pickerview_wheelview_dividerWidth = 4456;
        public static final int   pickerview_wheelview_gravity = 4457;
        public static final int   pickerview_wheelview_lineSpacingMultiplier = 4458;
        public static final int   pickerview_wheelview_selectBgColor = 4459;
        public static final int   pickerview_wheelview_textColorCenter = 4460;
        public static final int   pickerview_wheelview_textColorOut = 4461;
        public static final int   pickerview_wheelview_textSize = 4462;
        /**
         * play_ has four entries, 4463 to 4466, whose suffixes parallel four of download_'s six.
         * download_download_bg_line_color is 4448 and play_play_bg_line_color is 4463, 15 apart,
         * so the matching names do not share numbers.
         */
        public static final int   play_play_bg_line_color = 4463;
        public static final int   play_play_bg_line_width = 4464;
        public static final int   play_play_line_color = 4465;
        public static final int   play_play_line_width = 4466;
        /**
         * progressbutton_ holds six entries at 4467 to 4472, each repeating progressbutton in the
         * suffix, and showProgressNum at 4472 is the last.
         */
        public static final int   progressbutton_progressbutton_buttonCornerRadius = 4467;
        public static final int   progressbutton_progressbutton_buttonNormalColor = 4468;
        public static final int   progressbutton_progressbutton_buttonPressedColor = 4469;
        public static final int   progressbutton_progressbutton_progressBgColor = 4470;
        public static final int   progressbutton_progressbutton_progressColor = 4471;
        public static final int   progressbutton_progressbutton_showProgressNum = 4472;
        /**
         * stl_SmartTabLayout_ is the largest lower-case-led group: 29 entries from 4473 to 4501,
         * with stl_ appearing twice in each name. Singular and plural pairs are separate
         * constants, such as stl_dividerColor at 4483 and stl_dividerColors at 4484, and
         * stl_indicatorColor at 4488 and stl_indicatorColors at 4489.
         */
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
         * ucrop_ splits into ucrop_AspectRatioTextView_ (4502 to 4504) and ucrop_UCropView_ (4505
         * to 4517), and the suffixes repeat ucrop_. The integer, layout, menu and string classes
         * also use ucrop_ names, but those numbers (2390, 2535 to 2540, 2562, 2783 to 2787) sit in
         * ranges of their own.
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
        /**
         * vericationCodeInput_ closes this class with ten entries, 4518 to 4527. Its inputType at
         * 4526 is distinct from SearchView_android_inputType at 4174.
         */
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
         * At 4527 this entry holds the largest value in this class and so the largest number
         * before the id class. The five classes listed between hold only 2373 to 2840, so they fit
         * below it without overlap.
         */
        public static final int   vericationCodeInput_padding = 4527;
  }

    
  /**
   * Numbers here run 2789 to 2840 without a break: 52 entries continuing from the string class's
   * last value of 2788. Between 2840 and the first styleable value of 3361 lie 520 numbers that no
   * field in this file uses.
   */
  public static final class style {
        public static final int ActivityTransparentStyle                                 = 2789;
        /**
         * AlertDialog_AppCompat (2790) shares its leading word with the AlertDialog_ styleable
         * entries at 3401 to 3408. The group name, R2.style versus R2.styleable, keeps the
         * references apart, and the numbers never overlap because this class stays below 2841.
         */
        public static final int AlertDialog_AppCompat                                    = 2790;
        public static final int AlertDialog_AppCompat_Light                              = 2791;
        public static final int AlphaAnim                                                = 2792;
        public static final int Animation_AppCompat_Dialog                               = 2793;
        public static final int Animation_AppCompat_DropDownUp                           = 2794;
        public static final int Animation_AppCompat_Tooltip                              = 2795;
        public static final int Animation_Design_BottomSheetDialog                       = 2796;
        /**
         * AppTheme_Base (2797) and the Base_ entries that start at 2798 are different names, one
         * ending in Base and the others beginning with it. Every field from 2798 to the end of
         * this class begins with Base_, 43 entries in all.
         */
        public static final int AppTheme_Base                                            = 2797;
        public static final int Base_AlertDialog_AppCompat                               = 2798;
        public static final int Base_AlertDialog_AppCompat_Light                         = 2799;
        public static final int Base_Animation_AppCompat_Dialog                          = 2800;
        public static final int Base_Animation_AppCompat_DropDownUp                      = 2801;
        public static final int Base_Animation_AppCompat_Tooltip                         = 2802;
        public static final int Base_CardView                                            = 2803;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (2804) precedes
         * Base_DialogWindowTitle_AppCompat (2805), which matches 'B' sorting before '_'. The
         * longer name comes first here, so name length is not the ordering key.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat               = 2804;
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
         * The extra spaces before the equals sign on several of these entries change nothing,
         * because Java ignores them. Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large
         * (2819) and its _Small twin (2820) are consecutive but separate constants.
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
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse  = 2836;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title     = 2837;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse  = 2838;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2839;
        /**
         * Base_TextAppearance_AppCompat_Widget_ActionMode_Title at 2840 holds the largest value in
         * this class. The next value used anywhere in the file is 3361, in styleable.
         */
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title    = 2840;
  }

    
  /**
   * Values here are the lowest in the file: eighteen entries from 2373 to 2390 with no gaps, after
   * which the layout class resumes at 2391. The literals rise by one per entry in listed order, so
   * they follow position in this file rather than any quantity the names mention;
   * mtrl_btn_anim_delay_ms and mtrl_btn_anim_duration_ms are simply 2384 and 2385.
   */
  public static final class integer {
        public static final int abc_config_activityDefaultDur = 2373;
        public static final int abc_config_activityShortDur = 2374;
        public static final int app_bar_elevation_anim_duration = 2375;
        public static final int bottom_sheet_slide_duration = 2376;
        public static final int cancel_button_image_alpha = 2377;
        public static final int config_tooltipAnimTime = 2378;
        public static final int default_underline_indicator_fade_delay = 2379;
        public static final int default_underline_indicator_fade_length = 2380;
        public static final int design_snackbar_text_max_lines = 2381;
        public static final int design_tab_indicator_anim_duration_ms = 2382;
        public static final int hide_password_duration = 2383;
        public static final int mtrl_btn_anim_delay_ms = 2384;
        public static final int mtrl_btn_anim_duration_ms = 2385;
        public static final int mtrl_chip_anim_duration = 2386;
        public static final int mtrl_tab_indicator_anim_duration_ms = 2387;
        public static final int show_password_duration = 2388;
        /**
         * status_bar_notification_info_maxnum (2389) and the string
         * status_bar_notification_info_overflow (2738) share a stem but live in different classes
         * with different numbers.
         */
        public static final int status_bar_notification_info_maxnum = 2389;
        /**
         * ucrop_progress_loading_anim_time at 2390 ends this class, and the first layout entry
         * takes 2391.
         */
        public static final int ucrop_progress_loading_anim_time = 2390;
  }

    
  /**
   * This class holds 171 entries from 2391 to 2561 with no gaps and no reordering, so a field's
   * value is 2391 plus its position counted from zero: abc_tooltip is at position 28, and 2391 +
   * 28 = 2419.
   */
  public static final class layout {
        public static final int abc_action_bar_title_item = 2391;
        public static final int abc_action_bar_up_container = 2392;
        public static final int abc_action_bar_view_list_nav_layout = 2393;
        public static final int abc_action_menu_item_layout = 2394;
        public static final int abc_action_menu_layout = 2395;
        public static final int abc_action_mode_bar = 2396;
        public static final int abc_action_mode_close_item_material = 2397;
        public static final int abc_activity_chooser_view = 2398;
        public static final int abc_activity_chooser_view_list_item = 2399;
        public static final int abc_alert_dialog_button_bar_material = 2400;
        public static final int abc_alert_dialog_material = 2401;
        public static final int abc_alert_dialog_title_material = 2402;
        public static final int abc_cascading_menu_item_layout = 2403;
        public static final int abc_dialog_title_material = 2404;
        public static final int abc_expanded_menu_layout = 2405;
        public static final int abc_list_menu_item_checkbox = 2406;
        public static final int abc_list_menu_item_icon = 2407;
        public static final int abc_list_menu_item_layout = 2408;
        public static final int abc_list_menu_item_radio = 2409;
        public static final int abc_popup_menu_header_item_layout = 2410;
        public static final int abc_popup_menu_item_layout = 2411;
        public static final int abc_screen_content_include = 2412;
        public static final int abc_screen_simple = 2413;
        public static final int abc_screen_simple_overlay_action_mode = 2414;
        public static final int abc_screen_toolbar = 2415;
        public static final int abc_search_dropdown_item_icons_2line = 2416;
        public static final int abc_search_view = 2417;
        public static final int abc_select_dialog_material = 2418;
        public static final int abc_tooltip = 2419;
        /**
         * The activity_ entries run 2420 to 2432, between the abc_ group and alterprice_pop at
         * 2433. Each is an independent constant, and a name ending in a digit or in _fzb is a
         * separate entry with its own number.
         */
        public static final int activity_account_cancellation = 2420;
        public static final int activity_forget_password = 2421;
        public static final int activity_h5 = 2422;
        public static final int activity_login = 2423;
        /**
         * activity_login (2423), activity_login2 (2424) and activity_login2_fzb (2425) are three
         * consecutive, independent constants. Nothing in this class derives one from another, so
         * code choosing among them must name the one it wants.
         */
        public static final int activity_login2 = 2424;
        public static final int activity_login2_fzb = 2425;
        public static final int activity_preview_image = 2426;
        public static final int activity_register = 2427;
        public static final int activity_select_login_account_list = 2428;
        public static final int activity_update_password = 2429;
        public static final int activity_update_pay_password = 2430;
        public static final int activity_user_center = 2431;
        public static final int activity_weigher_device_list = 2432;
        public static final int alterprice_pop = 2433;
        public static final int bottom_select_popwindow = 2434;
        public static final int bq_tab_layout = 2435;
        public static final int connect_bluetooth_activity = 2436;
        public static final int count_down_view = 2437;
        /**
         * count_view, count_view2 and count_view3 hold 2438, 2439 and 2440. The digit suffix and
         * the value both rise by one here, but only the literal counts, so count_view2 should not
         * be computed from count_view.
         */
        public static final int count_view = 2438;
        public static final int count_view2 = 2439;
        public static final int count_view3 = 2440;
        public static final int cube_ptr_classic_default_header = 2441;
        public static final int cube_ptr_simple_loading = 2442;
        public static final int custiom_bar_view = 2443;
        public static final int custom_login_view = 2444;
        public static final int default_load_more_view = 2445;
        public static final int default_load_more_view_layout = 2446;
        public static final int default_loading_view_state_empty = 2447;
        public static final int default_loading_view_state_error = 2448;
        public static final int default_loading_view_state_loading = 2449;
        public static final int design_bottom_navigation_item = 2450;
        public static final int design_bottom_sheet_dialog = 2451;
        public static final int design_layout_snackbar = 2452;
        public static final int design_layout_snackbar_include = 2453;
        public static final int design_layout_tab_icon = 2454;
        public static final int design_layout_tab_text = 2455;
        public static final int design_menu_item_action_area = 2456;
        public static final int design_navigation_item = 2457;
        public static final int design_navigation_item_header = 2458;
        public static final int design_navigation_item_separator = 2459;
        public static final int design_navigation_item_subheader = 2460;
        public static final int design_navigation_menu = 2461;
        public static final int design_navigation_menu_item = 2462;
        public static final int design_text_input_password_icon = 2463;
        public static final int device_name = 2464;
        public static final int dialog_alert_ok_cancel = 2465;
        public static final int dialog_cash_banks = 2466;
        public static final int dialog_confirm_ok_cancel = 2467;
        public static final int dialog_edit_discount = 2468;
        public static final int dialog_load = 2469;
        public static final int dialog_pay_password = 2470;
        public static final int dialog_permission_memo = 2471;
        public static final int dialog_privacy_state = 2472;
        public static final int dialog_qr_code_return = 2473;
        public static final int dialog_refund_log = 2474;
        public static final int dialog_share_image_order = 2475;
        public static final int dialog_un_tilied = 2476;
        public static final int dialog_update = 2477;
        public static final int dialog_view_pay = 2478;
        public static final int dialog_warn = 2479;
        public static final int divider = 2480;
        public static final int divider_vertical = 2481;
        public static final int exo_list_divider = 2482;
        /**
         * exo_ layouts span 2482 to 2487. The exo_ prefix also appears in the string class at 2645
         * to 2676, and the two sets share no values.
         */
        public static final int exo_playback_control_view = 2483;
        public static final int exo_player_control_view = 2484;
        public static final int exo_player_view = 2485;
        public static final int exo_simple_player_view = 2486;
        public static final int exo_track_selection_dialog = 2487;
        public static final int home_tab_view = 2488;
        public static final int indexable_title = 2489;
        public static final int item_new_bluetooth = 2490;
        public static final int item_paired_bluetooth = 2491;
        public static final int item_printer_model = 2492;
        public static final int layout_send_code = 2493;
        public static final int loading_dialog = 2494;
        public static final int more_menu_item = 2495;
        public static final int mtrl_layout_snackbar = 2496;
        public static final int mtrl_layout_snackbar_include = 2497;
        public static final int my_ptr_header = 2498;
        public static final int navigation_item = 2499;
        /**
         * The sixteen notification_ entries run 2500 to 2515. The word template in most of them is
         * part of the name only, and each field is just an int.
         */
        public static final int notification_action = 2500;
        public static final int notification_action_tombstone = 2501;
        public static final int notification_media_action = 2502;
        public static final int notification_media_cancel_action = 2503;
        public static final int notification_template_big_media = 2504;
        public static final int notification_template_big_media_custom = 2505;
        public static final int notification_template_big_media_narrow = 2506;
        public static final int notification_template_big_media_narrow_custom = 2507;
        public static final int notification_template_custom_big = 2508;
        public static final int notification_template_icon_group = 2509;
        public static final int notification_template_lines = 2510;
        public static final int notification_template_lines_media = 2511;
        public static final int notification_template_media = 2512;
        public static final int notification_template_media_custom = 2513;
        public static final int notification_template_part_chronometer = 2514;
        public static final int notification_template_part_time = 2515;
        public static final int page_account_predeposit = 2516;
        public static final int pay_type_item = 2517;
        public static final int popwindow_content_view = 2518;
        public static final int printer_setting_dialog = 2519;
        public static final int recyclerview = 2520;
        public static final int sample_video_land = 2521;
        public static final int sample_video_normal = 2522;
        public static final int search_key_view = 2523;
        public static final int select_dialog_item_material = 2524;
        public static final int select_dialog_multichoice_material = 2525;
        public static final int select_dialog_singlechoice_material = 2526;
        public static final int select_login_account_item_view = 2527;
        public static final int sort_button = 2528;
        public static final int support_simple_spinner_dropdown_item = 2529;
        /**
         * takephoto_act, takephoto_frag and takephoto_publish_camera_fragment (2530 to 2532) are
         * separate constants with one shared stem.
         */
        public static final int takephoto_act = 2530;
        public static final int takephoto_frag = 2531;
        public static final int takephoto_publish_camera_fragment = 2532;
        public static final int title_bar_image_menu = 2533;
        public static final int title_bar_text_menu = 2534;
        /**
         * The six ucrop_ layouts take 2535 to 2540, directly before the video_ group at 2541. The
         * ucrop_view layout (2540) is a different number from every ucrop_UCropView_ styleable
         * entry (4505 to 4517).
         */
        public static final int ucrop_activity_photobox = 2535;
        public static final int ucrop_aspect_ratio = 2536;
        public static final int ucrop_controls = 2537;
        public static final int ucrop_layout_rotate_wheel = 2538;
        public static final int ucrop_layout_scale_wheel = 2539;
        public static final int ucrop_view = 2540;
        public static final int video_brightness = 2541;
        public static final int video_layout_ad = 2542;
        public static final int video_layout_custom = 2543;
        public static final int video_layout_normal = 2544;
        public static final int video_layout_sample_ad = 2545;
        public static final int video_layout_standard = 2546;
        public static final int video_progress_dialog = 2547;
        public static final int video_volume_dialog = 2548;
        public static final int view_bottom_dialog = 2549;
        public static final int view_common_bottom_layout = 2550;
        public static final int view_grid_menu = 2551;
        public static final int view_input_password = 2552;
        public static final int view_more_menu = 2553;
        public static final int view_more_popup = 2554;
        public static final int view_more_popup_item = 2555;
        public static final int view_pay_main = 2556;
        public static final int view_right_text = 2557;
        /**
         * z_loading_view_empty, z_loading_view_error and z_loading_view_loading (2558 to 2560) are
         * a separate trio from default_loading_view_state_empty, default_loading_view_state_error
         * and default_loading_view_state_loading (2447 to 2449). The names share their endings,
         * but the values differ.
         */
        public static final int z_loading_view_empty = 2558;
        public static final int z_loading_view_error = 2559;
        public static final int z_loading_view_loading = 2560;
        /**
         * zalert_popwindow at 2561 is the last layout value, and the menu class takes 2562.
         */
        public static final int zalert_popwindow = 2561;
  }

    
  /**
   * A group with a single entry, whose value sits between the last layout value (2561) and the
   * first string value (2563) and keeps the shared numbering unbroken.
   */
  public static final class menu {
        public static final int ucrop_menu_activity = 2562;
  }

    
  /**
   * This class has 226 entries from 2563 to 2788, rising by one in listed order with no gaps, so
   * position gives the value: app_name is at position 57, and 2563 + 57 = 2620.
   */
  public static final class string {
        /**
         * The abc_ strings form the first 41 entries, 2563 to 2603, and the abc_font_family_ names
         * fill twelve of them (2573 to 2584).
         */
        public static final int abc_action_bar_home_description = 2563;
        public static final int abc_action_bar_home_description_format = 2564;
        public static final int abc_action_bar_home_subtitle_description_format = 2565;
        public static final int abc_action_bar_up_description = 2566;
        public static final int abc_action_menu_overflow_description = 2567;
        public static final int abc_action_mode_done = 2568;
        public static final int abc_activity_chooser_view_see_all = 2569;
        public static final int abc_activitychooserview_choose_application = 2570;
        public static final int abc_capital_off = 2571;
        public static final int abc_capital_on = 2572;
        public static final int abc_font_family_body_1_material = 2573;
        public static final int abc_font_family_body_2_material = 2574;
        public static final int abc_font_family_button_material = 2575;
        public static final int abc_font_family_caption_material = 2576;
        public static final int abc_font_family_display_1_material = 2577;
        public static final int abc_font_family_display_2_material = 2578;
        public static final int abc_font_family_display_3_material = 2579;
        public static final int abc_font_family_display_4_material = 2580;
        public static final int abc_font_family_headline_material = 2581;
        public static final int abc_font_family_menu_material = 2582;
        public static final int abc_font_family_subhead_material = 2583;
        public static final int abc_font_family_title_material = 2584;
        public static final int abc_menu_alt_shortcut_label = 2585;
        public static final int abc_menu_ctrl_shortcut_label = 2586;
        public static final int abc_menu_delete_shortcut_label = 2587;
        public static final int abc_menu_enter_shortcut_label = 2588;
        public static final int abc_menu_function_shortcut_label = 2589;
        public static final int abc_menu_meta_shortcut_label = 2590;
        public static final int abc_menu_shift_shortcut_label = 2591;
        public static final int abc_menu_space_shortcut_label = 2592;
        public static final int abc_menu_sym_shortcut_label = 2593;
        public static final int abc_prepend_shortcut_label = 2594;
        public static final int abc_search_hint = 2595;
        public static final int abc_searchview_description_clear = 2596;
        public static final int abc_searchview_description_query = 2597;
        public static final int abc_searchview_description_search = 2598;
        public static final int abc_searchview_description_submit = 2599;
        public static final int abc_searchview_description_voice = 2600;
        public static final int abc_shareactionprovider_share_with = 2601;
        public static final int abc_shareactionprovider_share_with_application = 2602;
        public static final int abc_toolbar_collapse_description = 2603;
        /**
         * accessibility_service_name (2605) and accessibility_service_name_fzb (2606) are
         * neighbouring separate constants. The same pattern of a plain name followed by an _fzb
         * name recurs for agreement (2617, 2618), login_title (2700, 2701) and share_pic_tip2
         * (2724, 2725).
         */
        public static final int accessibility_service_desc = 2604;
        public static final int accessibility_service_name = 2605;
        public static final int accessibility_service_name_fzb = 2606;
        public static final int account = 2607;
        public static final int account_cancellation = 2608;
        public static final int account_cancellation_content1 = 2609;
        public static final int account_cancellation_content2 = 2610;
        public static final int activity_title_add_address = 2611;
        public static final int activity_title_browse = 2612;
        public static final int activity_title_edit_address = 2613;
        public static final int activity_title_my_message = 2614;
        public static final int activity_title_red_packet = 2615;
        public static final int agree_cancellation = 2616;
        public static final int agreement = 2617;
        public static final int agreement_fzb = 2618;
        public static final int alipay_no_pay_tips = 2619;
        public static final int app_name = 2620;
        public static final int appbar_scrolling_view_behavior = 2621;
        public static final int auto_focusing = 2622;
        public static final int bottom_sheet_behavior = 2623;
        public static final int btn_save_image = 2624;
        public static final int btn_scanning_code = 2625;
        public static final int camera_permission_denied_dialog_feedback = 2626;
        public static final int camera_permission_denied_dialog_title = 2627;
        public static final int cash_bank_name_ali = 2628;
        public static final int character_counter_content_description = 2629;
        public static final int character_counter_pattern = 2630;
        public static final int check_code_phone_tip = 2631;
        /**
         * The nine cube_ptr_ strings (2632 to 2640) have no numeric tie to the cube_ptr_ layouts
         * at 2441 and 2442.
         */
        public static final int cube_ptr_hours_ago = 2632;
        public static final int cube_ptr_last_update = 2633;
        public static final int cube_ptr_minutes_ago = 2634;
        public static final int cube_ptr_pull_down = 2635;
        public static final int cube_ptr_pull_down_to_refresh = 2636;
        public static final int cube_ptr_refresh_complete = 2637;
        public static final int cube_ptr_refreshing = 2638;
        public static final int cube_ptr_release_to_refresh = 2639;
        public static final int cube_ptr_seconds_ago = 2640;
        public static final int dialog_alert_cancel = 2641;
        public static final int dialog_alert_ok = 2642;
        public static final int dialog_alert_title = 2643;
        public static final int dialog_loading = 2644;
        /**
         * exo_ strings cover 32 entries, 2645 to 2676, and the exo_controls_ descriptions occupy
         * the first twelve (2645 to 2656).
         */
        public static final int exo_controls_fastforward_description = 2645;
        public static final int exo_controls_fullscreen_description = 2646;
        public static final int exo_controls_next_description = 2647;
        public static final int exo_controls_pause_description = 2648;
        public static final int exo_controls_play_description = 2649;
        public static final int exo_controls_previous_description = 2650;
        public static final int exo_controls_repeat_all_description = 2651;
        public static final int exo_controls_repeat_off_description = 2652;
        public static final int exo_controls_repeat_one_description = 2653;
        public static final int exo_controls_rewind_description = 2654;
        public static final int exo_controls_shuffle_description = 2655;
        public static final int exo_controls_stop_description = 2656;
        public static final int exo_download_completed = 2657;
        public static final int exo_download_description = 2658;
        public static final int exo_download_downloading = 2659;
        public static final int exo_download_failed = 2660;
        public static final int exo_download_notification_channel_name = 2661;
        public static final int exo_download_removing = 2662;
        public static final int exo_item_list = 2663;
        public static final int exo_track_bitrate = 2664;
        public static final int exo_track_mono = 2665;
        public static final int exo_track_resolution = 2666;
        public static final int exo_track_selection_auto = 2667;
        public static final int exo_track_selection_none = 2668;
        public static final int exo_track_selection_title_audio = 2669;
        public static final int exo_track_selection_title_text = 2670;
        public static final int exo_track_selection_title_video = 2671;
        public static final int exo_track_stereo = 2672;
        public static final int exo_track_surround = 2673;
        public static final int exo_track_surround_5_point_1 = 2674;
        public static final int exo_track_surround_7_point_1 = 2675;
        public static final int exo_track_unknown = 2676;
        public static final int fab_transformation_scrim_behavior = 2677;
        public static final int fab_transformation_sheet_behavior = 2678;
        public static final int filter_saveimage = 2679;
        public static final int forget_password = 2680;
        public static final int hide_bottom_view_on_scroll_behavior = 2681;
        public static final int hint_account = 2682;
        public static final int hint_bind_phone = 2683;
        public static final int hint_check_code = 2684;
        /**
         * Password-related names are spread through this class: hint_password (2685),
         * hint_password_length (2686), hint_password_new (2687), password (2706),
         * please_input_password (2717) and tip_input_password (2770) are all distinct numbers, so
         * each must be named exactly.
         */
        public static final int hint_password = 2685;
        public static final int hint_password_length = 2686;
        public static final int hint_password_new = 2687;
        public static final int hint_phone = 2688;
        public static final int hint_user_name = 2689;
        public static final int ijkplayer_dummy = 2690;
        public static final int jump_ad = 2691;
        public static final int label_select_picture = 2692;
        public static final int list_empty = 2693;
        public static final int list_more_end = 2694;
        public static final int list_more_error = 2695;
        public static final int list_more_loading = 2696;
        public static final int loading = 2697;
        public static final int login = 2698;
        public static final int login_now = 2699;
        public static final int login_title = 2700;
        public static final int login_title_fzb = 2701;
        public static final int logout_account = 2702;
        public static final int mtrl_chip_close_icon_content_description = 2703;
        public static final int no_net = 2704;
        public static final int no_url = 2705;
        public static final int password = 2706;
        public static final int password_toggle_content_description = 2707;
        /**
         * The four path_password_ entries (2708 to 2711) are string constants like the rest,
         * numbered consecutively, and their names do not change how the number is handled.
         */
        public static final int path_password_eye = 2708;
        public static final int path_password_eye_mask_strike_through = 2709;
        public static final int path_password_eye_mask_visible = 2710;
        public static final int path_password_strike_through = 2711;
        public static final int pay_failure_tips = 2712;
        public static final int permission_rationale_message = 2713;
        public static final int permission_rationale_title = 2714;
        public static final int phone_permission_denied_dialog_feedback = 2715;
        public static final int phone_permission_denied_dialog_title = 2716;
        public static final int please_input_password = 2717;
        public static final int refund_amount = 2718;
        public static final int refund_info = 2719;
        public static final int register = 2720;
        public static final int save_local_ing = 2721;
        public static final int search_menu_title = 2722;
        public static final int share_pic_tip = 2723;
        public static final int share_pic_tip2 = 2724;
        public static final int share_pic_tip2_fzb = 2725;
        /**
         * ssdk_oks_ holds twelve consecutive entries, 2726 to 2737. ssdk_oks_share (2733) is a
         * separate constant from the _canceled, _completed and _failed entries that follow it.
         */
        public static final int ssdk_oks_cancel = 2726;
        public static final int ssdk_oks_confirm = 2727;
        public static final int ssdk_oks_contacts = 2728;
        public static final int ssdk_oks_multi_share = 2729;
        public static final int ssdk_oks_pull_to_refresh = 2730;
        public static final int ssdk_oks_refreshing = 2731;
        public static final int ssdk_oks_release_to_refresh = 2732;
        public static final int ssdk_oks_share = 2733;
        public static final int ssdk_oks_share_canceled = 2734;
        public static final int ssdk_oks_share_completed = 2735;
        public static final int ssdk_oks_share_failed = 2736;
        public static final int ssdk_oks_sharing = 2737;
        public static final int status_bar_notification_info_overflow = 2738;
        public static final int sure = 2739;
        public static final int sure_reset = 2740;
        /**
         * text_update_password (2753), text_update_password2 (2754) and text_update_pay_password
         * (2755) are three separate strings. As elsewhere, a trailing digit names a different
         * entry rather than one computed from the plain name.
         */
        public static final int text_add_address = 2741;
        public static final int text_bind_phone = 2742;
        public static final int text_default_address = 2743;
        public static final int text_del_address = 2744;
        public static final int text_download_image = 2745;
        public static final int text_edit = 2746;
        public static final int text_login_account = 2747;
        public static final int text_login_sms = 2748;
        public static final int text_logout = 2749;
        public static final int text_selected_img_num = 2750;
        public static final int text_send_code = 2751;
        public static final int text_send_code_again = 2752;
        public static final int text_update_password = 2753;
        public static final int text_update_password2 = 2754;
        public static final int text_update_pay_password = 2755;
        public static final int text_update_phone = 2756;
        /**
         * tip_ entries run from 2757 to 2774, and tips_not_wifi with its two variants follows at
         * 2775 to 2777. tip_ and tips_ are different prefixes, and tip_ comes first because '_'
         * sorts before 's'.
         */
        public static final int tip_ahijack_notify = 2757;
        public static final int tip_ahijack_notify_title = 2758;
        public static final int tip_ahijack_toast = 2759;
        public static final int tip_arrangement = 2760;
        public static final int tip_arrangement2 = 2761;
        public static final int tip_can_cash = 2762;
        public static final int tip_confirm_del_address = 2763;
        public static final int tip_default_address_must = 2764;
        public static final int tip_delete_default_address_must = 2765;
        public static final int tip_error_retry = 2766;
        public static final int tip_h5_error = 2767;
        public static final int tip_input_account = 2768;
        public static final int tip_input_code = 2769;
        public static final int tip_input_password = 2770;
        public static final int tip_login_suc = 2771;
        public static final int tip_phone_empty = 2772;
        public static final int tip_phone_error = 2773;
        public static final int tip_refund_amount = 2774;
        public static final int tips_not_wifi = 2775;
        public static final int tips_not_wifi_cancel = 2776;
        public static final int tips_not_wifi_confirm = 2777;
        public static final int title_favotite_goods = 2778;
        public static final int title_favotite_store = 2779;
        /**
         * The three toast_ entries (2780 to 2782) come before the ucrop_ strings, which end at
         * 2787 ahead of wx_no_pay_tips.
         */
        public static final int toast_cannot_retrieve_cropped_image = 2780;
        public static final int toast_cannot_retrieve_selected_image = 2781;
        public static final int toast_unexpected_error = 2782;
        public static final int ucrop_error_input_data_is_absent = 2783;
        public static final int ucrop_label_edit_photo = 2784;
        public static final int ucrop_label_original = 2785;
        public static final int ucrop_menu_crop = 2786;
        public static final int ucrop_mutate_exception_hint = 2787;
        /**
         * wx_no_pay_tips at 2788 closes the string class. The style class begins at 2789, so
         * string and style are numerically adjacent even though style is listed earlier in the
         * file.
         */
        public static final int wx_no_pay_tips = 2788;
  }

  /** View ids read by the @BindView and @OnClick annotations; values follow the highest one above. */
  public static final class id {
    /**
     * SendCodeView (4528) and send_code_view (4550) differ only in case and underscores, which
     * Java treats as different identifiers, so both exist with values 22 apart. Using one where
     * the other was meant compiles without complaint.
     */
    public static final int SendCodeView = 4528;
    public static final int btn_agree_cancellation = 4529;
    /**
     * edit_password (4530) and et_password (4533) are distinct, as are edit_user_name (4531) and
     * et_account_name (4532). So are the phone fields edit_phone (4552), et_phone (4534) and
     * tv_phone (4567).
     */
    public static final int edit_password = 4530;
    public static final int edit_user_name = 4531;
    public static final int et_account_name = 4532;
    public static final int et_password = 4533;
    public static final int et_phone = 4534;
    public static final int et_register_code = 4535;
    public static final int et_sure_password = 4536;
    public static final int iv_remember_pwd = 4537;
    public static final int iv_select_arrangement = 4538;
    public static final int ll_arrangement = 4539;
    public static final int ll_layout_account_password = 4540;
    public static final int ll_layout_phone_login = 4541;
    public static final int ll_login = 4542;
    /**
     * Three ids end in switchview: log_switchview (4543), scan_version_switchview (4549) and
     * switchview (4556). Each is its own number.
     */
    public static final int log_switchview = 4543;
    public static final int rl_check_update = 4544;
    public static final int rl_contact_the_customer_service = 4545;
    public static final int rl_log_off = 4546;
    public static final int rl_save_log = 4547;
    public static final int rl_update_password = 4548;
    public static final int scan_version_switchview = 4549;
    public static final int send_code_view = 4550;
    public static final int show_password = 4551;
    /**
     * edit_phone and edit_sms_code (4552, 4553) are listed after show_password rather than with
     * the other e- names near the top, yet the values still rise by one down the list. In this
     * class listed order matches numeric order even where it departs from alphabetical order.
     */
    public static final int edit_phone = 4552;
    public static final int edit_sms_code = 4553;
    public static final int show_sure_password = 4554;
    /**
     * SwitchFlavorSpinner (4555) starts with a capital among lower-case neighbours. As with
     * SendCodeView, the capital is part of the identifier, and a lower-case spelling names no
     * field.
     */
    public static final int SwitchFlavorSpinner = 4555;
    public static final int switchview = 4556;
    public static final int tv_account_name = 4557;
    public static final int tv_account_password_login = 4558;
    public static final int tv_arrangement = 4559;
    public static final int tv_content1 = 4560;
    public static final int tv_content2 = 4561;
    public static final int tv_forget_password = 4562;
    public static final int tv_go_login = 4563;
    public static final int tv_go_register = 4564;
    public static final int tv_logout = 4565;
    public static final int tv_memo = 4566;
    public static final int tv_phone = 4567;
    public static final int tv_register = 4568;
    public static final int tv_scan_version = 4569;
    public static final int tv_sms_login = 4570;
    /**
     * tv_sure (4571) here and sure (2739) in the string class are unrelated numbers. The nested
     * class in a qualified name, R2.id or R2.string, decides which one is read.
     */
    public static final int tv_sure = 4571;
    public static final int tv_wechat_login = 4572;
    /**
     * The six tv_worn_ ids run 4573 to 4578 consecutively. Their numbers have no arithmetic
     * relation to the similarly named et_ and tv_ fields above.
     */
    public static final int tv_worn_account_name = 4573;
    public static final int tv_worn_arrangement = 4574;
    public static final int tv_worn_password = 4575;
    public static final int tv_worn_phone = 4576;
    public static final int tv_worn_register_code = 4577;
    public static final int tv_worn_sure_password = 4578;
    public static final int view_bg = 4579;
    /**
     * zRecy_list at 4580 is the largest value in the file. The 53 ids span 4528 to 4580 with none
     * skipped, so 4580 − 4528 + 1 = 53.
     */
    public static final int zRecy_list = 4580;
  }
}
