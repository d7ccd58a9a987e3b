/*
 * Declares named int constants sorted by kind into seven nested final classes, so other code can
 * name a number, as R2.attr.title, instead of writing 788. Every field is static final and set
 * from a literal, which makes it a compile-time constant: the Java compiler copies the value into
 * each class that reads it, so a changed number reaches callers only once they are recompiled.
 * There are no methods, instance fields or mutable state, so the groups need no call order. No two
 * constants declared here hold the same value, even across groups.
 */
package com.jalrator.textile.common;

/**
 * This file holds one section of the R2 class: the resource identifier constants
 * for the styleable and style groups. The other sections of the class are not shown here.
 */
public final class R2 {
    
  /**
   * Each of the 148 fields is an int whose hex literal lies between 0x1031 = 4145 and 0x10c4 =
   * 4292, and every value in that range belongs to exactly one field. Many names repeat an attr
   * field's name behind a component prefix, but the numbers come from this separate range, far
   * above the attr maximum of 874. A styleable constant and its attr namesake therefore never hold
   * the same value. Both are plain int, so passing one where the other belongs still compiles.
   */
  public static final class styleable {
        /**
         * Reading the hex: 0x1031 is 4096 + 49 = 4145, the lowest styleable value. The eleven
         * Toolbar entries climb by one per line to Toolbar_titleTextColor at 0x103b = 4155.
         */
        public static final int Toolbar_subtitleTextAppearance=0x00001031;
        public static final int Toolbar_subtitleTextColor=0x00001032;
        public static final int Toolbar_title=0x00001033;
        /**
         * Toolbar_titleMargin (0x1034 = 4148) and Toolbar_titleMargins (0x1039 = 4153) differ by
         * one letter but lie five apart, with the four side-specific margins between them. In attr
         * the same two names sit at 790 and 795, also five apart, so a one-letter slip picks
         * another valid number in either group.
         */
        public static final int Toolbar_titleMargin=0x00001034;
        public static final int Toolbar_titleMarginBottom=0x00001035;
        public static final int Toolbar_titleMarginEnd=0x00001036;
        public static final int Toolbar_titleMarginStart=0x00001037;
        public static final int Toolbar_titleMarginTop=0x00001038;
        public static final int Toolbar_titleMargins=0x00001039;
        public static final int Toolbar_titleTextAppearance=0x0000103a;
        public static final int Toolbar_titleTextColor=0x0000103b;
        /**
         * From here declaration order and numeric order part. The TransitionManager and
         * TransitionTarget entries take 0x1042 = 4162 to 0x104b = 4171, while the Transition_
         * entries declared after them take the lower run 0x103c to 0x1041. When inserting or
         * sorting entries by value, a later line cannot be assumed to hold a larger number.
         */
        public static final int TransitionManager_fromScene=0x00001042;
        public static final int TransitionManager_toScene=0x00001043;
        public static final int TransitionManager_transition=0x00001044;
        public static final int TransitionSet_transitionOrdering=0x00001045;
        public static final int TransitionTarget_excludeClass=0x00001046;
        public static final int TransitionTarget_excludeId=0x00001047;
        public static final int TransitionTarget_excludeName=0x00001048;
        public static final int TransitionTarget_targetClass=0x00001049;
        public static final int TransitionTarget_targetId=0x0000104a;
        public static final int TransitionTarget_targetName=0x0000104b;
        /**
         * These six fill the range between Toolbar_titleTextColor (0x103b) and
         * TransitionManager_fromScene (0x1042): 0x103c = 4156 up to 0x1041 = 4161. That keeps the
         * group free of both duplicates and unused values across its whole range.
         */
        public static final int Transition_android_duration=0x0000103c;
        public static final int Transition_android_interpolator=0x0000103d;
        public static final int Transition_duration=0x0000103e;
        public static final int Transition_interpolator=0x0000103f;
        public static final int Transition_matchOrder=0x00001040;
        public static final int Transition_startDelay=0x00001041;
        /**
         * From here to the end of the group the values climb by one per line with no further
         * reordering, from 0x104c = 4172 to 0x10c4 = 4292. That is 4292 − 4172 + 1 = 121 values
         * for these 121 lines.
         */
        public static final int UnderlinePageIndicator_android_background=0x0000104c;
        public static final int UnderlinePageIndicator_fadeDelay=0x0000104d;
        public static final int UnderlinePageIndicator_fadeLength=0x0000104e;
        public static final int UnderlinePageIndicator_fades=0x0000104f;
        public static final int UnderlinePageIndicator_selectedColor=0x00001050;
        /**
         * Two View entries carry android_ in their names and three do not, and each is a separate
         * number. View_android_theme is 0x1052 = 4178 and View_theme is 0x1055 = 4181, so the two
         * theme entries cannot stand in for one another.
         */
        public static final int View_android_focusable=0x00001051;
        public static final int View_android_theme=0x00001052;
        public static final int View_paddingEnd=0x00001053;
        public static final int View_paddingStart=0x00001054;
        public static final int View_theme=0x00001055;
        /**
         * The same android_background suffix also occurs under UnderlinePageIndicator as 0x104c =
         * 4172. Here it is 0x1056 = 4182, so only the prefix tells the two apart.
         */
        public static final int ViewBackgroundHelper_android_background=0x00001056;
        public static final int ViewBackgroundHelper_backgroundTint=0x00001057;
        public static final int ViewBackgroundHelper_backgroundTintMode=0x00001058;
        /**
         * These six share suffixes with the attr fields vpiCirclePageIndicatorStyle (837) through
         * vpiUnderlinePageIndicatorStyle (842), in the same order. The gap between the two groups
         * is 0x1059 − 837 = 4185 − 837 = 3348 for every pair in this run.
         */
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle=0x00001059;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle=0x0000105a;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle=0x0000105b;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle=0x0000105c;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle=0x0000105d;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle=0x0000105e;
        public static final int ViewStubCompat_android_id=0x0000105f;
        public static final int ViewStubCompat_android_inflatedId=0x00001060;
        public static final int ViewStubCompat_android_layout=0x00001061;
        public static final int VisibilityTransition_transitionVisibilityMode=0x00001062;
        /**
         * The fourteen ZImageView entries run from 0x1063 = 4195 to 0x1070 = 4208, and attr
         * repeats the same fourteen suffixes, in the same order, at 861 to 874. The gap between a
         * styleable entry and its attr namesake is 4195 − 861 = 3334 throughout, not the 3348 of
         * the ViewPagerIndicator run. No single offset converts between the groups, so each
         * constant has to be named directly.
         */
        public static final int ZImageView_zAsCircle=0x00001063;
        public static final int ZImageView_zAsRoundRect=0x00001064;
        public static final int ZImageView_zBorderColor=0x00001065;
        public static final int ZImageView_zBorderWidth=0x00001066;
        public static final int ZImageView_zPlaceholder=0x00001067;
        public static final int ZImageView_zPlaceholderScaleType=0x00001068;
        public static final int ZImageView_zProcessor=0x00001069;
        public static final int ZImageView_zProcessorOffsetX=0x0000106a;
        public static final int ZImageView_zProcessorOffsetY=0x0000106b;
        public static final int ZImageView_zRatio=0x0000106c;
        public static final int ZImageView_zResizeHeight=0x0000106d;
        public static final int ZImageView_zResizeWidth=0x0000106e;
        public static final int ZImageView_zRoundRectRadius=0x0000106f;
        public static final int ZImageView_zScaleType=0x00001070;
        /**
         * Of these suffixes, base_line_color also appears in attr, as 109. The value here, 0x1071
         * = 4209, does not follow from it, and the four ZTabLayout entries end at 0x1074 = 4212.
         */
        public static final int ZTabLayout_base_line_color=0x00001071;
        public static final int ZTabLayout_indicator_marginBottom=0x00001072;
        public static final int ZTabLayout_indicator_width=0x00001073;
        public static final int ZTabLayout_select_indicator_color=0x00001074;
        /**
         * Entries with lowercase prefixes come after all the capitalised ones and continue the
         * count without a break. download_download_bg_line_color is 0x1075 = 4213, one past
         * ZTabLayout_select_indicator_color at 0x1074. The six download entries end at 0x107a =
         * 4218.
         */
        public static final int download_download_bg_line_color=0x00001075;
        public static final int download_download_bg_line_width=0x00001076;
        public static final int download_download_line_color=0x00001077;
        public static final int download_download_line_width=0x00001078;
        public static final int download_download_text_color=0x00001079;
        public static final int download_download_text_size=0x0000107a;
        /**
         * A prefix with a single entry still takes its own number, 0x107b = 4219. It falls between
         * the download run, which ends at 0x107a, and the pickerview run, which starts at 0x107c.
         */
        public static final int maxHeight_RecyclerView_maxHeight=0x0000107b;
        /**
         * The eight pickerview_wheelview entries at 0x107c to 0x1083 (4220 to 4227) share their
         * suffixes, in matching order, with attr wheelview_dividerColor (843) through
         * wheelview_textSize (850). The gap here is 4220 − 843 = 3377, different again from the
         * ZImageView run.
         */
        public static final int pickerview_wheelview_dividerColor=0x0000107c;
        public static final int pickerview_wheelview_dividerWidth=0x0000107d;
        public static final int pickerview_wheelview_gravity=0x0000107e;
        public static final int pickerview_wheelview_lineSpacingMultiplier=0x0000107f;
        public static final int pickerview_wheelview_selectBgColor=0x00001080;
        public static final int pickerview_wheelview_textColorCenter=0x00001081;
        public static final int pickerview_wheelview_textColorOut=0x00001082;
        public static final int pickerview_wheelview_textSize=0x00001083;
        /**
         * The play run repeats the download run's four line suffixes without the two text ones. It
         * uses 0x1084 = 4228 to 0x1087 = 4231, against six values for download.
         */
        public static final int play_play_bg_line_color=0x00001084;
        public static final int play_play_bg_line_width=0x00001085;
        public static final int play_play_line_color=0x00001086;
        public static final int play_play_line_width=0x00001087;
        /**
         * These six take 0x1088 = 4232 to 0x108d = 4237. showProgressNum is the last and highest,
         * and the next prefix continues at 0x108e.
         */
        public static final int progressbutton_progressbutton_buttonCornerRadius=0x00001088;
        public static final int progressbutton_progressbutton_buttonNormalColor=0x00001089;
        public static final int progressbutton_progressbutton_buttonPressedColor=0x0000108a;
        public static final int progressbutton_progressbutton_progressBgColor=0x0000108b;
        public static final int progressbutton_progressbutton_progressColor=0x0000108c;
        public static final int progressbutton_progressbutton_showProgressNum=0x0000108d;
        /**
         * This is the largest run in the group: 29 entries from 0x108e = 4238 to 0x10aa = 4266.
         * Several pairs differ only by a final s: stl_dividerColor (0x1098 = 4248) and
         * stl_dividerColors (0x1099 = 4249), or stl_indicatorColor (0x109d = 4253) and
         * stl_indicatorColors (0x109e = 4254). Each pair holds adjacent numbers, so a typo between
         * them compiles and quietly selects the neighbour.
         */
        public static final int stl_SmartTabLayout_stl_clickable=0x0000108e;
        public static final int stl_SmartTabLayout_stl_customTabTextLayoutId=0x0000108f;
        public static final int stl_SmartTabLayout_stl_customTabTextViewId=0x00001090;
        public static final int stl_SmartTabLayout_stl_defaultTabBackground=0x00001091;
        public static final int stl_SmartTabLayout_stl_defaultTabTextAllCaps=0x00001092;
        public static final int stl_SmartTabLayout_stl_defaultTabTextColor=0x00001093;
        public static final int stl_SmartTabLayout_stl_defaultTabTextHorizontalPadding=0x00001094;
        public static final int stl_SmartTabLayout_stl_defaultTabTextMinWidth=0x00001095;
        public static final int stl_SmartTabLayout_stl_defaultTabTextSize=0x00001096;
        public static final int stl_SmartTabLayout_stl_distributeEvenly=0x00001097;
        public static final int stl_SmartTabLayout_stl_dividerColor=0x00001098;
        public static final int stl_SmartTabLayout_stl_dividerColors=0x00001099;
        public static final int stl_SmartTabLayout_stl_dividerThickness=0x0000109a;
        public static final int stl_SmartTabLayout_stl_drawDecorationAfterTab=0x0000109b;
        public static final int stl_SmartTabLayout_stl_indicatorAlwaysInCenter=0x0000109c;
        public static final int stl_SmartTabLayout_stl_indicatorColor=0x0000109d;
        public static final int stl_SmartTabLayout_stl_indicatorColors=0x0000109e;
        public static final int stl_SmartTabLayout_stl_indicatorCornerRadius=0x0000109f;
        public static final int stl_SmartTabLayout_stl_indicatorGravity=0x000010a0;
        public static final int stl_SmartTabLayout_stl_indicatorInFront=0x000010a1;
        public static final int stl_SmartTabLayout_stl_indicatorInterpolation=0x000010a2;
        public static final int stl_SmartTabLayout_stl_indicatorThickness=0x000010a3;
        public static final int stl_SmartTabLayout_stl_indicatorWidth=0x000010a4;
        public static final int stl_SmartTabLayout_stl_indicatorWithoutPadding=0x000010a5;
        public static final int stl_SmartTabLayout_stl_overlineColor=0x000010a6;
        public static final int stl_SmartTabLayout_stl_overlineThickness=0x000010a7;
        public static final int stl_SmartTabLayout_stl_titleOffset=0x000010a8;
        public static final int stl_SmartTabLayout_stl_underlineColor=0x000010a9;
        public static final int stl_SmartTabLayout_stl_underlineThickness=0x000010aa;
        /**
         * Two ucrop prefixes share this stretch: AspectRatioTextView at 0x10ab to 0x10ad and
         * UCropView at 0x10ae to 0x10ba, 3 + 13 = 16 entries. Their attr namesakes run from 814 to
         * 829 in the same order. ucrop_UCropView_ucrop_aspect_ratio_x (0x10ae = 4270) therefore
         * pairs by name with attr.ucrop_aspect_ratio_x (817).
         */
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title=0x000010ab;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x=0x000010ac;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y=0x000010ad;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x=0x000010ae;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y=0x000010af;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer=0x000010b0;
        public static final int ucrop_UCropView_ucrop_dimmed_color=0x000010b1;
        public static final int ucrop_UCropView_ucrop_frame_color=0x000010b2;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size=0x000010b3;
        public static final int ucrop_UCropView_ucrop_grid_color=0x000010b4;
        public static final int ucrop_UCropView_ucrop_grid_column_count=0x000010b5;
        public static final int ucrop_UCropView_ucrop_grid_row_count=0x000010b6;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size=0x000010b7;
        public static final int ucrop_UCropView_ucrop_show_frame=0x000010b8;
        public static final int ucrop_UCropView_ucrop_show_grid=0x000010b9;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame=0x000010ba;
        /**
         * The last run, ten entries from 0x10bb = 4283 to 0x10c4 = 4292, closes the group. Several
         * suffixes recur in attr without the prefix: box (133), box_bg_focus (143), box_bg_normal
         * (144) and child_h_padding through child_width (193 to 197). Those attr values are not
         * consecutive (133 jumps to 143), so unlike the ZImageView run there is no fixed offset
         * between the groups here.
         */
        public static final int vericationCodeInput_box=0x000010bb;
        public static final int vericationCodeInput_box_bg_focus=0x000010bc;
        public static final int vericationCodeInput_box_bg_normal=0x000010bd;
        public static final int vericationCodeInput_child_h_padding=0x000010be;
        public static final int vericationCodeInput_child_height=0x000010bf;
        public static final int vericationCodeInput_child_text_size=0x000010c0;
        public static final int vericationCodeInput_child_v_padding=0x000010c1;
        public static final int vericationCodeInput_child_width=0x000010c2;
        public static final int vericationCodeInput_inputType=0x000010c3;
        /**
         * At 0x10c4 = 4292 this is the largest number declared in any group of R2.
         */
        public static final int vericationCodeInput_padding=0x000010c4;
  }

    
  /**
   * Holds 162 constants from 0x9fe = 2558 to 0xa9f = 2719, one per value, none skipped, in rising
   * order. The range lies below styleable's 4145 to 4292 and above every decimal value in the
   * other groups, whose highest is 1121 in color. A style number therefore never equals any other
   * constant in this class.
   */
  public static final class style {
        /**
         * 0x9fe is 9·256 + 15·16 + 14 = 2304 + 240 + 14 = 2558, the lowest style value.
         */
        public static final int ActivityTransparentStyle=0x000009fe;
        /**
         * Names with and without a Base_ prefix are separate entries. AlertDialog_AppCompat is
         * 0x9ff = 2559, while Base_AlertDialog_AppCompat sits at 0xa07 = 2567. Nothing in this
         * class links one to the other.
         */
        public static final int AlertDialog_AppCompat=0x000009ff;
        public static final int AlertDialog_AppCompat_Light=0x00000a00;
        public static final int AlphaAnim=0x00000a01;
        public static final int Animation_AppCompat_Dialog=0x00000a02;
        public static final int Animation_AppCompat_DropDownUp=0x00000a03;
        public static final int Animation_AppCompat_Tooltip=0x00000a04;
        public static final int Animation_Design_BottomSheetDialog=0x00000a05;
        /**
         * AppTheme_Base ends with Base rather than starting with it, so it sits among the A names
         * at 0xa06 = 2566, just before the Base_ run begins at 0xa07.
         */
        public static final int AppTheme_Base=0x00000a06;
        public static final int Base_AlertDialog_AppCompat=0x00000a07;
        public static final int Base_AlertDialog_AppCompat_Light=0x00000a08;
        public static final int Base_Animation_AppCompat_Dialog=0x00000a09;
        public static final int Base_Animation_AppCompat_DropDownUp=0x00000a0a;
        public static final int Base_Animation_AppCompat_Tooltip=0x00000a0b;
        public static final int Base_CardView=0x00000a0c;
        public static final int Base_DialogWindowTitleBackground_AppCompat=0x00000a0d;
        public static final int Base_DialogWindowTitle_AppCompat=0x00000a0e;
        /**
         * The Base_TextAppearance entries run from 0xa0f = 2575 to 0xa3e = 2622, 48 in all, with
         * the three Base_TextAppearance_Widget_ ones last.
         */
        public static final int Base_TextAppearance_AppCompat=0x00000a0f;
        public static final int Base_TextAppearance_AppCompat_Body1=0x00000a10;
        public static final int Base_TextAppearance_AppCompat_Body2=0x00000a11;
        public static final int Base_TextAppearance_AppCompat_Button=0x00000a12;
        public static final int Base_TextAppearance_AppCompat_Caption=0x00000a13;
        public static final int Base_TextAppearance_AppCompat_Display1=0x00000a14;
        public static final int Base_TextAppearance_AppCompat_Display2=0x00000a15;
        public static final int Base_TextAppearance_AppCompat_Display3=0x00000a16;
        public static final int Base_TextAppearance_AppCompat_Display4=0x00000a17;
        public static final int Base_TextAppearance_AppCompat_Headline=0x00000a18;
        public static final int Base_TextAppearance_AppCompat_Inverse=0x00000a19;
        public static final int Base_TextAppearance_AppCompat_Large=0x00000a1a;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse=0x00000a1b;
        /**
         * Light_Widget_PopupMenu_Large (0xa1c = 2588) and the Widget_PopupMenu_Large entry further
         * down (0xa38 = 2616) differ only by Light_. Each is its own constant, 28 values apart.
         */
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=0x00000a1c;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=0x00000a1d;
        public static final int Base_TextAppearance_AppCompat_Medium=0x00000a1e;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse=0x00000a1f;
        public static final int Base_TextAppearance_AppCompat_Menu=0x00000a20;
        public static final int Base_TextAppearance_AppCompat_SearchResult=0x00000a21;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle=0x00000a22;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title=0x00000a23;
        public static final int Base_TextAppearance_AppCompat_Small=0x00000a24;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse=0x00000a25;
        public static final int Base_TextAppearance_AppCompat_Subhead=0x00000a26;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse=0x00000a27;
        public static final int Base_TextAppearance_AppCompat_Title=0x00000a28;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse=0x00000a29;
        public static final int Base_TextAppearance_AppCompat_Tooltip=0x00000a2a;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu=0x00000a2b;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle=0x00000a2c;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=0x00000a2d;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title=0x00000a2e;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=0x00000a2f;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle=0x00000a30;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title=0x00000a31;
        public static final int Base_TextAppearance_AppCompat_Widget_Button=0x00000a32;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored=0x00000a33;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored=0x00000a34;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse=0x00000a35;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem=0x00000a36;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header=0x00000a37;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large=0x00000a38;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small=0x00000a39;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch=0x00000a3a;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem=0x00000a3b;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item=0x00000a3c;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle=0x00000a3d;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title=0x00000a3e;
        /**
         * ThemeOverlay names come before Theme_ names in this ordering.
         * Base_ThemeOverlay_AppCompat is 0xa3f = 2623, and Base_Theme_AppCompat follows at 0xa48 =
         * 2632.
         */
        public static final int Base_ThemeOverlay_AppCompat=0x00000a3f;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar=0x00000a40;
        public static final int Base_ThemeOverlay_AppCompat_Dark=0x00000a41;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar=0x00000a42;
        public static final int Base_ThemeOverlay_AppCompat_Dialog=0x00000a43;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert=0x00000a44;
        public static final int Base_ThemeOverlay_AppCompat_Light=0x00000a45;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x00000a46;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x00000a47;
        /**
         * The Base_Theme_ run spans 0xa48 = 2632 to 0xa66 = 2662, 31 entries covering both the
         * AppCompat and the MaterialComponents names.
         */
        public static final int Base_Theme_AppCompat=0x00000a48;
        public static final int Base_Theme_AppCompat_CompactMenu=0x00000a49;
        public static final int Base_Theme_AppCompat_Dialog=0x00000a4a;
        public static final int Base_Theme_AppCompat_DialogWhenLarge=0x00000a4b;
        public static final int Base_Theme_AppCompat_Dialog_Alert=0x00000a4c;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x00000a4d;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x00000a4e;
        public static final int Base_Theme_AppCompat_Light=0x00000a4f;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x00000a50;
        public static final int Base_Theme_AppCompat_Light_Dialog=0x00000a51;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x00000a52;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x00000a53;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x00000a54;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x00000a55;
        /**
         * Bridge variants sit right after their plain names. Base_Theme_MaterialComponents is
         * 0xa56 = 2646 and its Bridge form is 0xa57 = 2647, so leaving out one word still compiles
         * and yields the neighbouring value.
         */
        public static final int Base_Theme_MaterialComponents=0x00000a56;
        public static final int Base_Theme_MaterialComponents_Bridge=0x00000a57;
        public static final int Base_Theme_MaterialComponents_CompactMenu=0x00000a58;
        public static final int Base_Theme_MaterialComponents_Dialog=0x00000a59;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x00000a5a;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x00000a5b;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x00000a5c;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x00000a5d;
        public static final int Base_Theme_MaterialComponents_Light=0x00000a5e;
        public static final int Base_Theme_MaterialComponents_Light_Bridge=0x00000a5f;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x00000a60;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x00000a61;
        public static final int Base_Theme_MaterialComponents_Light_Dialog=0x00000a62;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x00000a63;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x00000a64;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x00000a65;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x00000a66;
        /**
         * Names carrying a V-number run from Base_V11_ at 0xa67 = 2663 to Base_V7_ at 0xa8d =
         * 2701, 39 entries. They are ordered by the text of the number, not its size, so V11, V12,
         * V14, V21, V22, V23, V26 and V28 all come before V7.
         */
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog=0x00000a67;
        public static final int Base_V11_Theme_AppCompat_Dialog=0x00000a68;
        public static final int Base_V11_Theme_AppCompat_Light_Dialog=0x00000a69;
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=0x00000a6a;
        public static final int Base_V12_Widget_AppCompat_EditText=0x00000a6b;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x00000a6c;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x00000a6d;
        public static final int Base_V14_Theme_MaterialComponents=0x00000a6e;
        public static final int Base_V14_Theme_MaterialComponents_Bridge=0x00000a6f;
        public static final int Base_V14_Theme_MaterialComponents_Dialog=0x00000a70;
        public static final int Base_V14_Theme_MaterialComponents_Light=0x00000a71;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x00000a72;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x00000a73;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x00000a74;
        public static final int Base_V14_Widget_Design_AppBarLayout=0x00000a75;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x00000a76;
        public static final int Base_V21_Theme_AppCompat=0x00000a77;
        public static final int Base_V21_Theme_AppCompat_Dialog=0x00000a78;
        public static final int Base_V21_Theme_AppCompat_Light=0x00000a79;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x00000a7a;
        public static final int Base_V21_Widget_Design_AppBarLayout=0x00000a7b;
        public static final int Base_V22_Theme_AppCompat=0x00000a7c;
        public static final int Base_V22_Theme_AppCompat_Light=0x00000a7d;
        public static final int Base_V23_Theme_AppCompat=0x00000a7e;
        public static final int Base_V23_Theme_AppCompat_Light=0x00000a7f;
        public static final int Base_V26_Theme_AppCompat=0x00000a80;
        public static final int Base_V26_Theme_AppCompat_Light=0x00000a81;
        public static final int Base_V26_Widget_AppCompat_Toolbar=0x00000a82;
        public static final int Base_V26_Widget_Design_AppBarLayout=0x00000a83;
        public static final int Base_V28_Theme_AppCompat=0x00000a84;
        public static final int Base_V28_Theme_AppCompat_Light=0x00000a85;
        /**
         * Within one version the ThemeOverlay entry leads: Base_V7_ThemeOverlay_AppCompat_Dialog
         * at 0xa86 = 2694 comes before Base_V7_Theme_AppCompat at 0xa87 = 2695.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x00000a86;
        public static final int Base_V7_Theme_AppCompat=0x00000a87;
        public static final int Base_V7_Theme_AppCompat_Dialog=0x00000a88;
        public static final int Base_V7_Theme_AppCompat_Light=0x00000a89;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x00000a8a;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x00000a8b;
        public static final int Base_V7_Widget_AppCompat_EditText=0x00000a8c;
        public static final int Base_V7_Widget_AppCompat_Toolbar=0x00000a8d;
        /**
         * The Base_Widget_AppCompat run starts at 0xa8e = 2702. Its 18 entries end at
         * Base_Widget_AppCompat_Button_Colored with 0xa9f = 2719, the last style value.
         */
        public static final int Base_Widget_AppCompat_ActionBar=0x00000a8e;
        public static final int Base_Widget_AppCompat_ActionBar_Solid=0x00000a8f;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x00000a90;
        public static final int Base_Widget_AppCompat_ActionBar_TabText=0x00000a91;
        public static final int Base_Widget_AppCompat_ActionBar_TabView=0x00000a92;
        public static final int Base_Widget_AppCompat_ActionButton=0x00000a93;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x00000a94;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x00000a95;
        public static final int Base_Widget_AppCompat_ActionMode=0x00000a96;
        public static final int Base_Widget_AppCompat_ActivityChooserView=0x00000a97;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x00000a98;
        public static final int Base_Widget_AppCompat_Button=0x00000a99;
        public static final int Base_Widget_AppCompat_ButtonBar=0x00000a9a;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x00000a9b;
        /**
         * Base_Widget_AppCompat_Button is 0xa99 = 2713, but its Borderless variants only follow at
         * 0xa9c = 2716 and 0xa9d = 2717, after the two ButtonBar entries at 0xa9a and 0xa9b.
         * Related names are therefore not always adjacent numbers.
         */
        public static final int Base_Widget_AppCompat_Button_Borderless=0x00000a9c;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x00000a9d;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x00000a9e;
        public static final int Base_Widget_AppCompat_Button_Colored=0x00000a9f;
  }

  /**
   * Resource constant declarations for the color, bool and attr groups.
   */
    
  public static final class attr {
        /**
         * The groups from here on use decimal literals. The first attr value, 35, is one past
         * array.indexable_letter at 34, and the values rise by one per field to defaultQueryHint
         * at 268, 268 − 35 + 1 = 234 entries.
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

        /**
         * attr.alpha is 79, while the anim names alpha_in and alpha_out hold 13 and 14. The three
         * share a stem but are unrelated numbers in different groups.
         */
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

        public static final int auto_show = 91;

        /**
         * The b-prefixed names from bContentText (92) to bTitleText (98) are seven consecutive
         * values, and background follows directly at 99.
         */
        public static final int bContentText = 92;

        public static final int bImageUrl = 93;

        public static final int bIsChecked = 94;

        public static final int bPlaceholder = 95;

        public static final int bShowIcon = 96;

        public static final int bShowSwitchButton = 97;

        public static final int bTitleText = 98;

        /**
         * attr.background is 99. The styleable entries ending in android_background hold 0x104c =
         * 4172 and 0x1056 = 4182, and the bare name belongs only to this field.
         */
        public static final int background = 99;

        public static final int backgroundImage = 100;

        public static final int backgroundSplit = 101;

        public static final int backgroundStacked = 102;

        /**
         * This shares only its name with styleable ViewBackgroundHelper_backgroundTint: it is 103
         * here and 0x1057 = 4183 there. backgroundTintMode below likewise sits at 104, against
         * 0x1058 = 4184.
         */
        public static final int backgroundTint = 103;

        public static final int backgroundTintMode = 104;

        public static final int barLength = 105;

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

        /**
         * The bl_ names take 119 to 126, which is 126 − 119 + 1 = 8 values, one per name.
         */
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

        /**
         * box at 133 starts a split run of box names. boxBackgroundColor through boxStrokeWidth
         * take 134 to 142, and the underscore forms box_bg_focus and box_bg_normal only follow at
         * 143 and 144.
         */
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

        /**
         * The cet_ names take 167 to 185, 19 entries: the fourteen cet_et_ ones (167 to 180) come
         * ahead of the five cet_iv_ ones (181 to 185).
         */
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

        /**
         * chipBackgroundColor (198) through chipStyle (215) are 18 values. chipIcon (202) and
         * chipIconEnabled (203) differ by one, as do other name pairs in this run, so picking the
         * wrong neighbour shifts the number by exactly one.
         */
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

        /**
         * R2.attr.color is the int 230, whereas R2.color names the nested class of 240 colour
         * constants further down. The shared word links nothing in the code.
         */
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

        /**
         * The values cross 255 here: contentPaddingLeft is 255 and contentPaddingRight is 256. As
         * int fields they hold these unchanged, but narrowing to byte would not: (byte) 256 is 0
         * and (byte) 255 is −1.
         */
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
         * At 268 this is the last value of the lower run. The next field, thickness, jumps to 778,
         * so in this group the count of fields does not give the spread of the values.
         */
        public static final int defaultQueryHint = 268;

        /**
         * From here the values again rise by one per line, to zScaleType at 874: 874 − 778 + 1 =
         * 97 fields.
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
        /**
         * attr.title is 788, while styleable.Toolbar_title is 0x1033 = 4147. The styleable name
         * adds a prefix and draws its value from a different range.
         */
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
        /**
         * transition, transitionOrdering and transitionVisibilityMode (810 to 812) are consecutive
         * here, but their styleable namesakes are not. TransitionManager_transition is 0x1044 =
         * 4164, TransitionSet_transitionOrdering is 0x1045 = 4165 and
         * VisibilityTransition_transitionVisibilityMode is 0x1062 = 4194.
         */
        public static final int transition = 810;
        public static final int transitionOrdering = 811;
        public static final int transitionVisibilityMode = 812;
        public static final int ttcIndex = 813;
        /**
         * The ucrop attr fields form a 16-entry run matching the styleable ucrop entries in the
         * same order. The offset between them is 0x10ab − 814 = 4267 − 814 = 3453 for the whole
         * run.
         */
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
        /**
         * useCompatPadding (831) and cardUseCompatPadding (165) are separate fields, 666 apart.
         * The longer name is not a prefixed alias of the shorter.
         */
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
        /**
         * The ten window names take 851 to 860. windowFixedHeightMajor (854) through
         * windowMinWidthMinor (859) come in Major/Minor pairs whose values differ by one.
         */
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
        /**
         * zScaleType at 874 is the highest attr value, and the bool group continues at 875.
         */
        public static final int zScaleType = 874;
  }

    
  /**
   * Seven constants, 875 to 881. They carry on directly from the last attr value, 874, and end one
   * below the first color value, 882.
   */
  public static final class bool {
        public static final int abc_action_bar_embed_tabs = 875;

        public static final int abc_allow_stacked_button_bar = 876;

        public static final int abc_config_actionMenuItemAllCaps = 877;

        public static final int abc_config_closeDialogWhenTouchOutside = 878;

        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 879;

        /**
         * This field (880) and color.default_underline_indicator_selected_color (982) share a stem
         * with styleable UnderlinePageIndicator_fades (0x104f = 4175) and
         * UnderlinePageIndicator_selectedColor (0x1050 = 4176), yet all four numbers are distinct.
         */
        public static final int default_underline_indicator_fades = 880;

        public static final int mtrl_btn_textappearance_all_caps = 881;
  }

    
  /**
   * Holds 240 constants from 882 to 1121, one per value. The values pass 999 at
   * dim_foreground_material_light and reach 1121 at vpi__light_theme.
   */
  public static final class color {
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

        public static final int color_00000000 = 926;

        public static final int color_14 = 927;

        /**
         * color_333333 holds 928, just as its neighbours color_14 and color_4a hold 927 and 929.
         * The characters after color_ never enter the value, which is simply the next number in
         * sequence.
         */
        public static final int color_333333 = 928;

        public static final int color_4a = 929;

        public static final int color_666666 = 930;

        public static final int color_80ffffff = 931;

        public static final int color_999999 = 932;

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
         * The numbered common_ names are in text order, not numeric order. common_10 (952) through
         * common_15 (957) come before common_4 (958), and common_9 is last at 963, so common_9
         * holds a larger value than common_10.
         */
        public static final int common_10 = 952;

        public static final int common_11 = 953;

        public static final int common_12 = 954;

        public static final int common_13 = 955;

        public static final int common_14 = 956;

        public static final int common_15 = 957;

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

        /**
         * error_color_material (1000) and its _dark and _light forms (1001 and 1002) are three
         * separate entries. The plain name is not an alias for either variant.
         */
        public static final int error_color_material = 1000;

        public static final int error_color_material_dark = 1001;

        public static final int error_color_material_light = 1002;

        public static final int exo_edit_mode_background_color = 1003;

        public static final int exo_error_message_background_color = 1004;

        /**
         * This field holds 1005 and must be referenced with exactly this spelling; any other
         * spelling names no field and fails to compile.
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

        /**
         * The number at the end of each material_ name is not its value. material_blue_grey_800
         * holds 1015, and material_grey_50 (1022) comes after material_grey_300 (1021), following
         * the text of the names.
         */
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

        /**
         * Twenty-six mtrl_ entries take 1028 to 1053, with the btn, chip, tabs and textinput names
         * in that order.
         */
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

        /**
         * This name uses a lowercase textcolor, unlike the styleable suffix textColorCenter at
         * 0x1081 = 4225 and attr.wheelview_textColorCenter at 848. Java names are case-sensitive,
         * so these are three distinct fields with three values.
         */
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
         * color.theme is 1089. styleable has View_theme (0x1055 = 4181) and View_android_theme
         * (0x1052 = 4178), and neither equals it.
         */
        public static final int theme = 1089;

        public static final int tooltip_background_dark = 1090;

        public static final int tooltip_background_light = 1091;

        public static final int tran_black_color = 1092;

        public static final int tv_register_color = 1093;

        /**
         * The ucrop colour entries take 1094 to 1107. They share the ucrop_ prefix with attr
         * values 814 to 829 and styleable values 0x10ab to 0x10ba but no number with either.
         */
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
         * The vpi__ names have two underscores and are distinct from vpi-prefixed attr fields such
         * as vpiCirclePageIndicatorStyle (837). These ten run from 1112 to 1121, the top of the
         * color range.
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

        public static final int vpi__light_theme = 1121;
  }

    
  /**
   * A single constant, 34, between the last anim value, 33, and the first attr value, 35.
   */
  public static final class array {
        public static final int indexable_letter = 34;
  }

  /**
   * Thirty-three constants numbered 1 to 33 in line order, the lowest values in the class.
   */
  public static final class anim {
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
        /**
         * For names ending in _in and _out, the out value is the in value plus one, as bottom_in
         * 15 and bottom_out 16 or top_in 30 and top_out 31. The abc_slide names do not pair that
         * way: abc_slide_in_bottom is 7 and abc_slide_out_bottom is 9.
         */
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
        /**
         * At 33 this is the largest anim value; array.indexable_letter continues the sequence at
         * 34.
         */
        public static final int ucrop_loader_circle_scale = 33;
  }
}
