package com.dorrodor.textile.user;

/**
 * Holds only nested classes of static final int constants, with no methods and no state. Each
 * constant has a literal initializer, so it is a compile-time constant. It can be used in
 * annotation attributes and switch case labels. Classes that reference it get the number copied
 * into their own bytecode instead of reading this field at run time. A changed value therefore
 * takes effect only after every class that uses it has been recompiled.
 */
public final class R2 {
    /**
     * Covers 2373 through 2390, which is 18 constants. The numbering continues straight into the
     * next nested class. The last value here plus one, 2390 + 1 = 2391, is the first value in
     * layout.
     */
    public static final class integer {
        /**
         * Lowest value in the whole file. Every other constant is this number plus its position in
         * the run. For example, the first layout constant is 2373 + 18 = 2391.
         */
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
        public static final int status_bar_notification_info_maxnum = 2389;
        /**
         * Last integer constant. Inserting a new entry above it moves this value to 2391. Every
         * following constant in layout, menu and string would then need the same +1 shift to stay
         * unique.
         */
        public static final int ucrop_progress_loading_anim_time = 2390;
    }

    /**
     * Covers 2391 through 2561, which is 171 constants. Entries follow alphabetical order by name,
     * and values rise by one per entry. So an entry's value is 2391 plus its index in this list.
     */
    public static final class layout {
        /**
         * First layout value, 2391, directly follows the last integer value, 2390.
         */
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
        public static final int activity_account_cancellation = 2420;
        public static final int activity_forget_password = 2421;
        public static final int activity_h5 = 2422;
        public static final int activity_login = 2423;
        /**
         * A separate constant from activity_login2 on the line above, one number higher, 2425
         * versus 2424. Code that picks between the two relies on the values differing.
         */
        public static final int activity_login2 = 2424;
        /**
         * The _fzb suffix also appears on several string names below. Each such pair is still two
         * distinct constants with distinct values.
         */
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
        public static final int takephoto_act = 2530;
        public static final int takephoto_frag = 2531;
        public static final int takephoto_publish_camera_fragment = 2532;
        public static final int title_bar_image_menu = 2533;
        public static final int title_bar_text_menu = 2534;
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
        public static final int z_loading_view_empty = 2558;
        public static final int z_loading_view_error = 2559;
        public static final int z_loading_view_loading = 2560;
        /**
         * Last layout value, 2561. The single menu constant takes the next number, so growing this
         * list shifts menu and string too.
         */
        public static final int zalert_popwindow = 2561;
    }

    /**
     * Contains exactly one constant, 2562, which sits between the end of layout, 2561, and the
     * start of string, 2563.
     */
    public static final class menu {
        /**
         * Its value equals the last layout value plus one. Adding a second menu entry would push
         * the first string constant from 2563 to 2564 and move every string value after it.
         */
        public static final int ucrop_menu_activity = 2562;
    }

    /**
     * Covers 2563 through 2788, which is 226 constants, the largest of the four nested classes. It
     * closes the run, so a new entry at the end can take 2789 without renumbering anything else.
     * An entry placed in alphabetical order inside the list would shift every later value.
     */
    public static final class string {
        /**
         * First string value, 2563, one past the menu constant.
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
         * Three names share the accessibility_service prefix and run 2604, 2605, 2606. Code
         * comparing against one of them must use the exact constant, because neighbouring values
         * belong to different entries.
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
         * The nine cube_ptr_ constants here occupy 2632 to 2640 in a contiguous block. A range
         * check on that block would only hold as long as no entry is inserted among them.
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
         * The exo_ constants span 2645 to 2676, which is 32 values. They are contiguous only
         * because nothing sorts between them alphabetically. Adding a name that sorts into this
         * span would break that contiguity.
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
         * The twelve ssdk_oks_ constants span 2726 to 2737. Like other prefixed groups, they are
         * adjacent only by alphabetical position, not by any rule in the code.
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
        public static final int toast_cannot_retrieve_cropped_image = 2780;
        public static final int toast_cannot_retrieve_selected_image = 2781;
        public static final int toast_unexpected_error = 2782;
        public static final int ucrop_error_input_data_is_absent = 2783;
        public static final int ucrop_label_edit_photo = 2784;
        public static final int ucrop_label_original = 2785;
        public static final int ucrop_menu_crop = 2786;
        public static final int ucrop_mutate_exception_hint = 2787;
        /**
         * Highest value in the file, 2788. It equals 2373 + 18 + 171 + 1 + 226 − 1, the total of
         * 416 constants counted from the first value.
         */
        public static final int wx_no_pay_tips = 2788;
    }
}
