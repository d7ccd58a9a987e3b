package com.jalrator.textile.common;

/**
 * This file holds one section of the R2 class: the resource identifier constants
 * for the styleable and style groups. The other sections of the class are not shown here.
 */
public final class R2 {
    /**
     * Each field is a compile-time constant, a static final int set from a literal. Java inlines
     * such values into every class that reads them, so a changed value reaches those classes only
     * after they are recompiled. For the same reason, these fields can serve as annotation element
     * values and switch case labels. Values in this group run from 0x1031 to 0x10c4, 148 fields,
     * each exactly one above the previous in value order, with no gaps and no repeats. An added
     * field needs a value outside that run, or it will collide with an existing one.
     */
    public static final class styleable {
        public static final int Toolbar_subtitleTextAppearance=0x00001031;
        public static final int Toolbar_subtitleTextColor=0x00001032;
        public static final int Toolbar_title=0x00001033;
        public static final int Toolbar_titleMargin=0x00001034;
        public static final int Toolbar_titleMarginBottom=0x00001035;
        public static final int Toolbar_titleMarginEnd=0x00001036;
        public static final int Toolbar_titleMarginStart=0x00001037;
        public static final int Toolbar_titleMarginTop=0x00001038;
        public static final int Toolbar_titleMargins=0x00001039;
        public static final int Toolbar_titleTextAppearance=0x0000103a;
        public static final int Toolbar_titleTextColor=0x0000103b;
        /**
         * Line order is not value order. Fields are listed by the ASCII order of their full names,
         * where 'M', 'S' and 'T' sort before '_', so TransitionManager, TransitionSet and
         * TransitionTarget appear ahead of Transition_. By value the Transition_ entries come
         * first: Transition_android_duration is 0x103c, right after Toolbar_titleTextColor at
         * 0x103b, and TransitionManager_fromScene is 0x1042, right after Transition_startDelay at
         * 0x1041. Never infer a value from the line above or below.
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
         * An android_ segment marks an attribute from the android namespace.
         * Transition_android_duration (0x103c) and Transition_duration (0x103e) are separate
         * entries with separate values, and using one in place of the other refers to a different
         * attribute.
         */
        public static final int Transition_android_duration=0x0000103c;
        public static final int Transition_android_interpolator=0x0000103d;
        public static final int Transition_duration=0x0000103e;
        public static final int Transition_interpolator=0x0000103f;
        public static final int Transition_matchOrder=0x00001040;
        public static final int Transition_startDelay=0x00001041;
        public static final int UnderlinePageIndicator_android_background=0x0000104c;
        public static final int UnderlinePageIndicator_fadeDelay=0x0000104d;
        public static final int UnderlinePageIndicator_fadeLength=0x0000104e;
        public static final int UnderlinePageIndicator_fades=0x0000104f;
        public static final int UnderlinePageIndicator_selectedColor=0x00001050;
        /**
         * View_android_theme (0x1052) and View_theme (0x1055) are likewise two distinct entries.
         * The same holds for View_android_focusable and any other android_ name that has an
         * unprefixed twin.
         */
        public static final int View_android_focusable=0x00001051;
        public static final int View_android_theme=0x00001052;
        public static final int View_paddingEnd=0x00001053;
        public static final int View_paddingStart=0x00001054;
        public static final int View_theme=0x00001055;
        public static final int ViewBackgroundHelper_android_background=0x00001056;
        public static final int ViewBackgroundHelper_backgroundTint=0x00001057;
        public static final int ViewBackgroundHelper_backgroundTintMode=0x00001058;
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
        public static final int ZTabLayout_base_line_color=0x00001071;
        public static final int ZTabLayout_indicator_marginBottom=0x00001072;
        public static final int ZTabLayout_indicator_width=0x00001073;
        public static final int ZTabLayout_select_indicator_color=0x00001074;
        /**
         * In ASCII, lowercase group names sort after every uppercase one, and their values
         * continue the same run: download_download_bg_line_color is 0x1075, one past
         * ZTabLayout_select_indicator_color at 0x1074. The repeated download segment is part of
         * the name. The same applies to play_play, progressbutton_progressbutton,
         * stl_SmartTabLayout_stl and ucrop_UCropView_ucrop below, so references must use the full
         * name exactly as written.
         */
        public static final int download_download_bg_line_color=0x00001075;
        public static final int download_download_bg_line_width=0x00001076;
        public static final int download_download_line_color=0x00001077;
        public static final int download_download_line_width=0x00001078;
        public static final int download_download_text_color=0x00001079;
        public static final int download_download_text_size=0x0000107a;
        public static final int maxHeight_RecyclerView_maxHeight=0x0000107b;
        public static final int pickerview_wheelview_dividerColor=0x0000107c;
        public static final int pickerview_wheelview_dividerWidth=0x0000107d;
        public static final int pickerview_wheelview_gravity=0x0000107e;
        public static final int pickerview_wheelview_lineSpacingMultiplier=0x0000107f;
        public static final int pickerview_wheelview_selectBgColor=0x00001080;
        public static final int pickerview_wheelview_textColorCenter=0x00001081;
        public static final int pickerview_wheelview_textColorOut=0x00001082;
        public static final int pickerview_wheelview_textSize=0x00001083;
        public static final int play_play_bg_line_color=0x00001084;
        public static final int play_play_bg_line_width=0x00001085;
        public static final int play_play_line_color=0x00001086;
        public static final int play_play_line_width=0x00001087;
        public static final int progressbutton_progressbutton_buttonCornerRadius=0x00001088;
        public static final int progressbutton_progressbutton_buttonNormalColor=0x00001089;
        public static final int progressbutton_progressbutton_buttonPressedColor=0x0000108a;
        public static final int progressbutton_progressbutton_progressBgColor=0x0000108b;
        public static final int progressbutton_progressbutton_progressColor=0x0000108c;
        public static final int progressbutton_progressbutton_showProgressNum=0x0000108d;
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
        /**
         * stl_SmartTabLayout_stl_dividerColor (0x1098) and stl_SmartTabLayout_stl_dividerColors
         * (0x1099) differ by a single letter but are separate attributes. The same is true of
         * stl_indicatorColor (0x109d) and stl_indicatorColors (0x109e). The shorter name sorts
         * first because it is a prefix of the longer one.
         */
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
         * vericationCodeInput is spelled this way in the field names themselves. A reference
         * spelled any other way will not compile against this class.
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
        public static final int vericationCodeInput_padding=0x000010c4;
    }

    /**
     * The same rules hold here: literal-initialised static final ints that are inlined into
     * callers at compile time. Values run from 0x9fe to 0xa9f, 162 fields, one apart and each
     * distinct. Android exposes a resource name containing dots with underscores, so a style
     * written as AlertDialog.AppCompat in resources is AlertDialog_AppCompat here.
     */
    public static final class style {
        public static final int ActivityTransparentStyle=0x000009fe;
        public static final int AlertDialog_AppCompat=0x000009ff;
        public static final int AlertDialog_AppCompat_Light=0x00000a00;
        public static final int AlphaAnim=0x00000a01;
        public static final int Animation_AppCompat_Dialog=0x00000a02;
        public static final int Animation_AppCompat_DropDownUp=0x00000a03;
        public static final int Animation_AppCompat_Tooltip=0x00000a04;
        public static final int Animation_Design_BottomSheetDialog=0x00000a05;
        public static final int AppTheme_Base=0x00000a06;
        public static final int Base_AlertDialog_AppCompat=0x00000a07;
        public static final int Base_AlertDialog_AppCompat_Light=0x00000a08;
        public static final int Base_Animation_AppCompat_Dialog=0x00000a09;
        public static final int Base_Animation_AppCompat_DropDownUp=0x00000a0a;
        public static final int Base_Animation_AppCompat_Tooltip=0x00000a0b;
        public static final int Base_CardView=0x00000a0c;
        /**
         * In this group, line order and value order agree. The ASCII sort puts
         * Base_DialogWindowTitleBackground_AppCompat (0xa0d) ahead of
         * Base_DialogWindowTitle_AppCompat (0xa0e) because 'B' sorts before '_'. The shorter name
         * is not the earlier one.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat=0x00000a0d;
        public static final int Base_DialogWindowTitle_AppCompat=0x00000a0e;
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
         * ThemeOverlay entries come before Theme_ entries because 'O' sorts before '_'.
         * Base_ThemeOverlay_AppCompat is 0xa3f, while Base_Theme_AppCompat is 0xa48, nine steps
         * later.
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
         * Digits here compare as text, not as numbers, and '7' sorts after '2'. So
         * Base_V7_ThemeOverlay_AppCompat_Dialog (0xa86) comes after Base_V28_Theme_AppCompat_Light
         * (0xa85) in both line and value order. In the same way Base_V11 and Base_V12 sort ahead
         * of Base_V14 and Base_V21.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x00000a86;
        public static final int Base_V7_Theme_AppCompat=0x00000a87;
        public static final int Base_V7_Theme_AppCompat_Dialog=0x00000a88;
        public static final int Base_V7_Theme_AppCompat_Light=0x00000a89;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x00000a8a;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x00000a8b;
        public static final int Base_V7_Widget_AppCompat_EditText=0x00000a8c;
        public static final int Base_V7_Widget_AppCompat_Toolbar=0x00000a8d;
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
        /**
         * Base_Widget_AppCompat_ButtonBar (0xa9a) sits between Base_Widget_AppCompat_Button
         * (0xa99) and Base_Widget_AppCompat_Button_Borderless (0xa9c) for the same reason: 'B'
         * sorts before '_'.
         */
        public static final int Base_Widget_AppCompat_ButtonBar=0x00000a9a;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x00000a9b;
        public static final int Base_Widget_AppCompat_Button_Borderless=0x00000a9c;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x00000a9d;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x00000a9e;
        public static final int Base_Widget_AppCompat_Button_Colored=0x00000a9f;
    }
}
