package g3.magic;

/**
 * Every field below is a public static final int set from an int literal, so each one is a
 * compile-time constant. Java copies the value into every class that reads it, so changing a
 * number here has no effect on callers that were already compiled until they are recompiled too.
 * Because they are constant expressions, these fields can also be used as switch case labels and
 * annotation element values, which a computed or non-final field could not.
 */
public final class R2 {
    /**
     * Holds 12 constants, 1547 through 1558 (1558 - 1547 + 1 = 12), one apart with no gaps. This
     * range does not overlap attr (92 to 165) or color (2496 to 2845). Within this file, an int
     * value therefore maps to at most one field.
     */
    public static final class bool {
        /**
         * Within each nested class, values rise by exactly one per name, in ASCII order of the
         * names. Inserting a name at its sorted position under that rule renumbers every entry
         * after it in the same class. Every reader of those later constants then has to be
         * recompiled.
         */
        public static final int abc_action_bar_embed_tabs = 1547;
        public static final int abc_config_actionMenuItemAllCaps = 1548;
        public static final int default_circle_indicator_centered = 1549;
        public static final int default_circle_indicator_snap = 1550;
        public static final int default_line_indicator_centered = 1551;
        public static final int default_title_indicator_selected_bold = 1552;
        public static final int default_underline_indicator_fades = 1553;
        public static final int enable_system_alarm_service_default = 1554;
        public static final int enable_system_foreground_service_default = 1555;
        public static final int enable_system_job_service_default = 1556;
        public static final int mtrl_btn_textappearance_all_caps = 1557;
        public static final int workmanager_test_configuration = 1558;
    }

    /**
     * Holds 74 constants, 92 through 165 (165 - 92 + 1 = 74), contiguous. These are the lowest
     * values in the file.
     */
    public static final class attr {
        /**
         * Capitalized names come first because ASCII orders uppercase letters before lowercase
         * ones. GuideLineColor = 92 therefore sorts ahead of action = 106, even though "action"
         * would come first in a case-insensitive ordering.
         */
        public static final int GuideLineColor = 92;
        public static final int GuideLineWidth = 93;
        public static final int LineColor = 94;
        public static final int LineWidth = 95;
        public static final int PointColor = 96;
        public static final int PointFillAlpha = 97;
        public static final int PointFillColor = 98;
        public static final int PointWidth = 99;
        public static final int SharedValue = 100;
        public static final int SharedValueId = 101;
        /**
         * SpinKitViewStyle = 103 comes before SpinKit_Color = 104 because 'V' has a lower
         * character code than '_'. The ordering is by character code, not by word boundaries.
         */
        public static final int SmoothBottomBarStyle = 102;
        public static final int SpinKitViewStyle = 103;
        public static final int SpinKit_Color = 104;
        public static final int SpinKit_Style = 105;
        /**
         * This is the first lowercase name. The numbering continues at 106, one past SpinKit_Style
         * = 105, with no gap where the case changes.
         */
        public static final int action = 106;
        public static final int actionBarDivider = 107;
        public static final int actionBarItemBackground = 108;
        public static final int actionBarPopupTheme = 109;
        public static final int actionBarSize = 110;
        public static final int actionBarSplitStyle = 111;
        public static final int actionBarStyle = 112;
        public static final int actionBarTabBarStyle = 113;
        public static final int actionBarTabStyle = 114;
        public static final int actionBarTabTextStyle = 115;
        public static final int actionBarTheme = 116;
        public static final int actionBarWidgetTheme = 117;
        public static final int actionButtonStyle = 118;
        public static final int actionDropDownStyle = 119;
        public static final int actionLayout = 120;
        public static final int actionMenuTextAppearance = 121;
        public static final int actionMenuTextColor = 122;
        public static final int actionModeBackground = 123;
        public static final int actionModeCloseButtonStyle = 124;
        public static final int actionModeCloseContentDescription = 125;
        public static final int actionModeCloseDrawable = 126;
        public static final int actionModeCopyDrawable = 127;
        public static final int actionModeCutDrawable = 128;
        public static final int actionModeFindDrawable = 129;
        public static final int actionModePasteDrawable = 130;
        public static final int actionModePopupWindowStyle = 131;
        public static final int actionModeSelectAllDrawable = 132;
        public static final int actionModeShareDrawable = 133;
        public static final int actionModeSplitBackground = 134;
        public static final int actionModeStyle = 135;
        public static final int actionModeTheme = 136;
        public static final int actionModeWebSearchDrawable = 137;
        public static final int actionOverflowButtonStyle = 138;
        public static final int actionOverflowMenuStyle = 139;
        public static final int actionProviderClass = 140;
        public static final int actionTextColorAlpha = 141;
        public static final int actionViewClass = 142;
        public static final int activeItem = 143;
        public static final int activityAction = 144;
        public static final int activityChooserViewStyle = 145;
        public static final int activityName = 146;
        /**
         * adSize = 147 and adSizes = 148 are separate constants. When one name is a prefix of the
         * other, the shorter name sorts first.
         */
        public static final int adSize = 147;
        public static final int adSizes = 148;
        public static final int adUnitId = 149;
        public static final int album_dropdown_count_color = 150;
        public static final int album_dropdown_title_color = 151;
        public static final int album_element_color = 152;
        public static final int album_emptyView = 153;
        public static final int album_emptyView_textColor = 154;
        public static final int album_thumbnail_placeholder = 155;
        public static final int alertDialogButtonGroupStyle = 156;
        public static final int alertDialogCenterButtons = 157;
        public static final int alertDialogStyle = 158;
        public static final int alertDialogTheme = 159;
        public static final int allowStacking = 160;
        public static final int alpha = 161;
        public static final int alphabeticModifiers = 162;
        public static final int altSrc = 163;
        public static final int alwaysExpand = 164;
        public static final int animateCircleAngleTo = 165;
    }

    /**
     * Holds 350 constants, 2496 through 2845 (2845 - 2496 + 1 = 350), contiguous. The values
     * between 1558 and 2496 are not used by any class in this file, so the numbers do not form one
     * running sequence across the file.
     */
    public static final class color {
        public static final int material_blue_grey_900 = 2496;
        public static final int material_blue_grey_950 = 2497;
        public static final int material_cursor_color = 2498;
        public static final int material_deep_teal_200 = 2499;
        public static final int material_deep_teal_500 = 2500;
        public static final int material_divider_color = 2501;
        /**
         * Numeric suffixes compare as text, not as numbers. For example, neutral0 = 2502,
         * neutral10 = 2503, neutral100 = 2504, neutral20 = 2505. Adding 1 to one of these values
         * reaches the next name in text order, not the next numeric step.
         */
        public static final int material_dynamic_neutral0 = 2502;
        public static final int material_dynamic_neutral10 = 2503;
        public static final int material_dynamic_neutral100 = 2504;
        public static final int material_dynamic_neutral20 = 2505;
        public static final int material_dynamic_neutral30 = 2506;
        public static final int material_dynamic_neutral40 = 2507;
        public static final int material_dynamic_neutral50 = 2508;
        public static final int material_dynamic_neutral60 = 2509;
        public static final int material_dynamic_neutral70 = 2510;
        public static final int material_dynamic_neutral80 = 2511;
        public static final int material_dynamic_neutral90 = 2512;
        public static final int material_dynamic_neutral95 = 2513;
        public static final int material_dynamic_neutral99 = 2514;
        /**
         * The _variant entries all sort after every plain neutral entry. At the first differing
         * character, '_' has a higher code than any digit, so neutral99 = 2514 is followed by
         * neutral_variant0 = 2515.
         */
        public static final int material_dynamic_neutral_variant0 = 2515;
        public static final int material_dynamic_neutral_variant10 = 2516;
        public static final int material_dynamic_neutral_variant100 = 2517;
        public static final int material_dynamic_neutral_variant20 = 2518;
        public static final int material_dynamic_neutral_variant30 = 2519;
        public static final int material_dynamic_neutral_variant40 = 2520;
        public static final int material_dynamic_neutral_variant50 = 2521;
        public static final int material_dynamic_neutral_variant60 = 2522;
        public static final int material_dynamic_neutral_variant70 = 2523;
        public static final int material_dynamic_neutral_variant80 = 2524;
        public static final int material_dynamic_neutral_variant90 = 2525;
        public static final int material_dynamic_neutral_variant95 = 2526;
        public static final int material_dynamic_neutral_variant99 = 2527;
        public static final int material_dynamic_primary0 = 2528;
        public static final int material_dynamic_primary10 = 2529;
        public static final int material_dynamic_primary100 = 2530;
        public static final int material_dynamic_primary20 = 2531;
        public static final int material_dynamic_primary30 = 2532;
        public static final int material_dynamic_primary40 = 2533;
        public static final int material_dynamic_primary50 = 2534;
        public static final int material_dynamic_primary60 = 2535;
        public static final int material_dynamic_primary70 = 2536;
        public static final int material_dynamic_primary80 = 2537;
        public static final int material_dynamic_primary90 = 2538;
        public static final int material_dynamic_primary95 = 2539;
        public static final int material_dynamic_primary99 = 2540;
        public static final int material_dynamic_secondary0 = 2541;
        public static final int material_dynamic_secondary10 = 2542;
        public static final int material_dynamic_secondary100 = 2543;
        public static final int material_dynamic_secondary20 = 2544;
        public static final int material_dynamic_secondary30 = 2545;
        public static final int material_dynamic_secondary40 = 2546;
        public static final int material_dynamic_secondary50 = 2547;
        public static final int material_dynamic_secondary60 = 2548;
        public static final int material_dynamic_secondary70 = 2549;
        public static final int material_dynamic_secondary80 = 2550;
        public static final int material_dynamic_secondary90 = 2551;
        public static final int material_dynamic_secondary95 = 2552;
        public static final int material_dynamic_secondary99 = 2553;
        public static final int material_dynamic_tertiary0 = 2554;
        public static final int material_dynamic_tertiary10 = 2555;
        public static final int material_dynamic_tertiary100 = 2556;
        public static final int material_dynamic_tertiary20 = 2557;
        public static final int material_dynamic_tertiary30 = 2558;
        public static final int material_dynamic_tertiary40 = 2559;
        public static final int material_dynamic_tertiary50 = 2560;
        public static final int material_dynamic_tertiary60 = 2561;
        public static final int material_dynamic_tertiary70 = 2562;
        public static final int material_dynamic_tertiary80 = 2563;
        public static final int material_dynamic_tertiary90 = 2564;
        public static final int material_dynamic_tertiary95 = 2565;
        public static final int material_dynamic_tertiary99 = 2566;
        /**
         * Same text ordering as above: material_grey_100 = 2567, material_grey_300 = 2568, then
         * material_grey_50 = 2569. This follows because '5' sorts after '3', even though 50 is the
         * smaller number.
         */
        public static final int material_grey_100 = 2567;
        public static final int material_grey_300 = 2568;
        public static final int material_grey_50 = 2569;
        public static final int material_grey_600 = 2570;
        public static final int material_grey_800 = 2571;
        public static final int material_grey_850 = 2572;
        public static final int material_grey_900 = 2573;
        public static final int material_harmonized_color_error = 2574;
        public static final int material_harmonized_color_error_container = 2575;
        public static final int material_harmonized_color_on_error = 2576;
        public static final int material_harmonized_color_on_error_container = 2577;
        public static final int material_on_background_disabled = 2578;
        public static final int material_on_background_emphasis_high_type = 2579;
        public static final int material_on_background_emphasis_medium = 2580;
        public static final int material_on_primary_disabled = 2581;
        public static final int material_on_primary_emphasis_high_type = 2582;
        public static final int material_on_primary_emphasis_medium = 2583;
        public static final int material_on_surface_disabled = 2584;
        public static final int material_on_surface_emphasis_high_type = 2585;
        public static final int material_on_surface_emphasis_medium = 2586;
        public static final int material_on_surface_stroke = 2587;
        public static final int material_slider_active_tick_marks_color = 2588;
        public static final int material_slider_active_track_color = 2589;
        public static final int material_slider_halo_color = 2590;
        public static final int material_slider_inactive_tick_marks_color = 2591;
        public static final int material_slider_inactive_track_color = 2592;
        public static final int material_slider_thumb_color = 2593;
        public static final int material_timepicker_button_background = 2594;
        public static final int material_timepicker_button_stroke = 2595;
        public static final int material_timepicker_clock_text_color = 2596;
        public static final int material_timepicker_clockface = 2597;
        public static final int material_timepicker_modebutton_tint = 2598;
        /**
         * materialcolorpicker__black = 2599 comes right after material_timepicker_modebutton_tint
         * = 2598. The names first differ at the ninth character, where '_' has a lower code than
         * 'c'.
         */
        public static final int materialcolorpicker__black = 2599;
        public static final int materialcolorpicker__blue = 2600;
        public static final int materialcolorpicker__dialogcolor = 2601;
        public static final int materialcolorpicker__dribble = 2602;
        public static final int materialcolorpicker__dribbledark = 2603;
        public static final int materialcolorpicker__green = 2604;
        public static final int materialcolorpicker__grey = 2605;
        public static final int materialcolorpicker__lightgrey = 2606;
        public static final int materialcolorpicker__red = 2607;
        public static final int materialcolorpicker__white = 2608;
        public static final int mg_beauty_color_select_magic = 2609;
        public static final int mg_beauty_color_undelect = 2610;
        public static final int mg_pip_color_select_magic = 2611;
        public static final int mg_pip_color_undelect = 2612;
        public static final int mg_slim_color_select_magic = 2613;
        public static final int mg_slim_color_select_magic_new = 2614;
        public static final int mg_slim_color_undelect = 2615;
        public static final int mg_slim_color_undelect_new = 2616;
        public static final int mg_to_color_000934 = 2617;
        /**
         * mg_to_color_8167FD and the next field differ only in letter case. Java identifiers are
         * case-sensitive, so they are two constants with two values, 2618 and 2619, with the
         * uppercase spelling first. Any step that lower-cases these names would map both values
         * onto one name.
         */
        public static final int mg_to_color_8167FD = 2618;
        public static final int mg_to_color_8167fd = 2619;
        /**
         * The numbering resumes at 2620 directly after the lowercase spelling. The pair above
         * therefore takes two consecutive slots, not one.
         */
        public static final int mg_to_color_8893CB = 2620;
        public static final int mg_to_color_E4ECFF = 2621;
        public static final int mg_to_color_FC84FE = 2622;
        public static final int milky_white = 2623;
        public static final int mirror_c_item_normal = 2624;
        public static final int mirror_c_item_selected = 2625;
        public static final int mp_vanishing_color_121652 = 2626;
        public static final int mp_vanishing_color_80121652 = 2627;
        public static final int mp_vanishing_color_A4A7CD = 2628;
        public static final int mp_vip_color_tv__no_pick = 2629;
        public static final int mp_vip_color_tv__pick = 2630;
        public static final int msdf_button_text_color = 2631;
        public static final int msdf_c_for_tut_pick_cate = 2632;
        public static final int mt_color_background_default_textStatus = 2633;
        public static final int mt_color_border_default_textStatus = 2634;
        public static final int mt_color_text_edit = 2635;
        public static final int mt_color_text_style = 2636;
        public static final int mt_text_color = 2637;
        public static final int mt_text_color_pick_image = 2638;
        public static final int mtrl_btn_bg_color_selector = 2639;
        public static final int mtrl_btn_ripple_color = 2640;
        public static final int mtrl_btn_stroke_color_selector = 2641;
        public static final int mtrl_btn_text_btn_bg_color_selector = 2642;
        public static final int mtrl_btn_text_btn_ripple_color = 2643;
        public static final int mtrl_btn_text_color_disabled = 2644;
        public static final int mtrl_btn_text_color_selector = 2645;
        public static final int mtrl_btn_transparent_bg_color = 2646;
        public static final int mtrl_calendar_item_stroke_color = 2647;
        public static final int mtrl_calendar_selected_range = 2648;
        public static final int mtrl_card_view_foreground = 2649;
        public static final int mtrl_card_view_ripple = 2650;
        public static final int mtrl_chip_background_color = 2651;
        public static final int mtrl_chip_close_icon_tint = 2652;
        public static final int mtrl_chip_surface_color = 2653;
        public static final int mtrl_chip_text_color = 2654;
        public static final int mtrl_choice_chip_background_color = 2655;
        public static final int mtrl_choice_chip_ripple_color = 2656;
        public static final int mtrl_choice_chip_text_color = 2657;
        public static final int mtrl_error = 2658;
        public static final int mtrl_fab_bg_color_selector = 2659;
        public static final int mtrl_fab_icon_text_color_selector = 2660;
        public static final int mtrl_fab_ripple_color = 2661;
        public static final int mtrl_filled_background_color = 2662;
        public static final int mtrl_filled_icon_tint = 2663;
        public static final int mtrl_filled_stroke_color = 2664;
        public static final int mtrl_indicator_text_color = 2665;
        public static final int mtrl_navigation_bar_colored_item_tint = 2666;
        public static final int mtrl_navigation_bar_colored_ripple_color = 2667;
        public static final int mtrl_navigation_bar_item_tint = 2668;
        public static final int mtrl_navigation_bar_ripple_color = 2669;
        public static final int mtrl_navigation_item_background_color = 2670;
        public static final int mtrl_navigation_item_icon_tint = 2671;
        public static final int mtrl_navigation_item_text_color = 2672;
        public static final int mtrl_on_primary_text_btn_text_color_selector = 2673;
        public static final int mtrl_on_surface_ripple_color = 2674;
        public static final int mtrl_outlined_icon_tint = 2675;
        public static final int mtrl_outlined_stroke_color = 2676;
        public static final int mtrl_popupmenu_overlay_color = 2677;
        public static final int mtrl_scrim_color = 2678;
        public static final int mtrl_tabs_colored_ripple_color = 2679;
        public static final int mtrl_tabs_icon_color_selector = 2680;
        public static final int mtrl_tabs_icon_color_selector_colored = 2681;
        public static final int mtrl_tabs_legacy_text_color_selector = 2682;
        public static final int mtrl_tabs_ripple_color = 2683;
        public static final int mtrl_text_btn_text_color_selector = 2684;
        public static final int mtrl_textinput_default_box_stroke_color = 2685;
        public static final int mtrl_textinput_disabled_color = 2686;
        public static final int mtrl_textinput_filled_box_default_background_color = 2687;
        public static final int mtrl_textinput_focused_box_stroke_color = 2688;
        public static final int mtrl_textinput_hovered_box_stroke_color = 2689;
        public static final int no_color_story = 2690;
        public static final int notification_action_color_filter = 2691;
        public static final int notification_icon_bg_color = 2692;
        public static final int notification_material_background_media_default_color = 2693;
        public static final int orange_blur_story = 2694;
        public static final int orange_story = 2695;
        public static final int orange_story2 = 2696;
        public static final int orange_story3 = 2697;
        public static final int origin_btn_back_effects_lib = 2698;
        public static final int origin_btn_back_pic_photo_lib = 2699;
        public static final int page_color = 2700;
        public static final int parent_background = 2701;
        public static final int permission_color_86789A = 2702;
        public static final int permission_color_F6B9F5 = 2703;
        public static final int permission_color_black_50p = 2704;
        public static final int piclist_bg = 2705;
        public static final int piclist_bg_title = 2706;
        public static final int piclist_txt_title = 2707;
        public static final int pink_blur_story = 2708;
        public static final int pink_story = 2709;
        public static final int pink_story2 = 2710;
        public static final int pink_story3 = 2711;
        public static final int preview_bottom_size = 2712;
        public static final int preview_bottom_toolbar_bg = 2713;
        public static final int primary_background = 2714;
        public static final int primary_dark_material_dark = 2715;
        public static final int primary_dark_material_light = 2716;
        public static final int primary_material_dark = 2717;
        public static final int primary_material_light = 2718;
        public static final int primary_text = 2719;
        public static final int primary_text_color = 2720;
        public static final int primary_text_default_material_dark = 2721;
        public static final int primary_text_default_material_light = 2722;
        public static final int primary_text_disabled_material_dark = 2723;
        public static final int primary_text_disabled_material_light = 2724;
        public static final int purple_200 = 2725;
        public static final int purple_500 = 2726;
        public static final int purple_700 = 2727;
        public static final int purple_blur_story = 2728;
        public static final int purple_story = 2729;
        public static final int purple_story2 = 2730;
        public static final int purple_story3 = 2731;
        public static final int radiobutton_themeable_attribute_color = 2732;
        public static final int real_black = 2733;
        public static final int red = 2734;
        public static final int red_story = 2735;
        public static final int rippelColor = 2736;
        public static final int ripple_material_dark = 2737;
        public static final int ripple_material_light = 2738;
        public static final int rotate_select = 2739;
        public static final int rotate_select_crop = 2740;
        public static final int rotate_un_select = 2741;
        public static final int secondary_text_color = 2742;
        public static final int secondary_text_default_material_dark = 2743;
        public static final int secondary_text_default_material_light = 2744;
        public static final int secondary_text_disabled_material_dark = 2745;
        public static final int secondary_text_disabled_material_light = 2746;
        public static final int selector_image_back = 2747;
        public static final int selector_image_edit = 2748;
        public static final int selector_image_edit_yellow = 2749;
        public static final int sky_blue = 2750;
        public static final int star_fill = 2751;
        public static final int star_shadow = 2752;
        public static final int sticker_color_white = 2753;
        public static final int sticker_name = 2754;
        public static final int story_c_242424 = 2755;
        public static final int story_c_444444 = 2756;
        public static final int story_c_512967 = 2757;
        public static final int story_c_85919B = 2758;
        public static final int story_c_888888 = 2759;
        public static final int story_c_8D8D8D = 2760;
        public static final int story_c_FF9F95 = 2761;
        public static final int story_c_black = 2762;
        public static final int story_c_black_50 = 2763;
        public static final int story_c_white = 2764;
        public static final int story_color_text_exit_save = 2765;
        public static final int story_color_text_save_path = 2766;
        public static final int story_color_text_setting = 2767;
        public static final int story_white = 2768;
        public static final int storyui_c_444444 = 2769;
        public static final int storyui_c_transparent = 2770;
        public static final int stroke_color = 2771;
        public static final int switch_thumb_disabled_material_dark = 2772;
        public static final int switch_thumb_disabled_material_light = 2773;
        public static final int switch_thumb_material_dark = 2774;
        public static final int switch_thumb_material_light = 2775;
        public static final int switch_thumb_normal_material_dark = 2776;
        public static final int switch_thumb_normal_material_light = 2777;
        public static final int teal_200 = 2778;
        public static final int teal_700 = 2779;
        public static final int test_color = 2780;
        public static final int test_mtrl_calendar_day = 2781;
        public static final int test_mtrl_calendar_day_selected = 2782;
        public static final int text_color = 2783;
        public static final int text_color_button_back_lib_pic_photo = 2784;
        public static final int text_color_primary = 2785;
        public static final int text_color_secondary = 2786;
        public static final int text_frame_name_shadow = 2787;
        public static final int text_gray = 2788;
        public static final int text_highlight = 2789;
        public static final int text_pic_photo_lib = 2790;
        public static final int text_title_sticker = 2791;
        public static final int theme_color_for_progress_dialog = 2792;
        public static final int title_color_for_progress_dialog = 2793;
        public static final int title_extends = 2794;
        public static final int title_text_on_photo = 2795;
        public static final int tooltip_background_dark = 2796;
        public static final int tooltip_background_light = 2797;
        public static final int transparent = 2798;
        public static final int txt_none_color = 2799;
        public static final int ubercolor = 2800;
        public static final int unselect = 2801;
        public static final int unselect_none = 2802;
        public static final int unselect_none_tv = 2803;
        /**
         * The double underscore in these names is part of the identifier and must be kept exactly
         * as written. Names with a single underscore would sort to different positions and get
         * different values.
         */
        public static final int vpi__background_holo_dark = 2804;
        public static final int vpi__background_holo_light = 2805;
        public static final int vpi__bright_foreground_disabled_holo_dark = 2806;
        public static final int vpi__bright_foreground_disabled_holo_light = 2807;
        public static final int vpi__bright_foreground_holo_dark = 2808;
        public static final int vpi__bright_foreground_holo_light = 2809;
        public static final int vpi__bright_foreground_inverse_holo_dark = 2810;
        public static final int vpi__bright_foreground_inverse_holo_light = 2811;
        public static final int vpi__dark_theme = 2812;
        public static final int vpi__light_theme = 2813;
        public static final int wallpaper_app_background_color = 2814;
        /**
         * white = 2815 comes before white_85919B = 2816 because a name that is a prefix of another
         * sorts first.
         */
        public static final int white = 2815;
        public static final int white_85919B = 2816;
        public static final int white_FF7470 = 2817;
        public static final int white_alpha2_story = 2818;
        public static final int white_alpha_story = 2819;
        public static final int white_blur_story = 2820;
        public static final int white_default_story = 2821;
        public static final int white_story = 2822;
        /**
         * The entries from here to the end of the class run from 2823 to 2845. zhihu_primary_dark
         * = 2845 is the highest value in the file.
         */
        public static final int zhihu_album_dropdown_count_text = 2823;
        public static final int zhihu_album_dropdown_thumbnail_placeholder = 2824;
        public static final int zhihu_album_dropdown_title_text = 2825;
        public static final int zhihu_album_empty_view = 2826;
        public static final int zhihu_album_popup_bg = 2827;
        public static final int zhihu_bottom_toolbar_apply = 2828;
        public static final int zhihu_bottom_toolbar_apply_text = 2829;
        public static final int zhihu_bottom_toolbar_apply_text_disable = 2830;
        public static final int zhihu_bottom_toolbar_bg = 2831;
        public static final int zhihu_bottom_toolbar_preview = 2832;
        public static final int zhihu_bottom_toolbar_preview_text = 2833;
        public static final int zhihu_bottom_toolbar_preview_text_disable = 2834;
        public static final int zhihu_capture = 2835;
        public static final int zhihu_item_checkCircle_backgroundColor = 2836;
        public static final int zhihu_item_checkCircle_borderColor = 2837;
        public static final int zhihu_item_placeholder = 2838;
        public static final int zhihu_page_bg = 2839;
        public static final int zhihu_preview_bottom_toolbar_apply = 2840;
        public static final int zhihu_preview_bottom_toolbar_apply_text = 2841;
        public static final int zhihu_preview_bottom_toolbar_apply_text_disable = 2842;
        public static final int zhihu_preview_bottom_toolbar_back_text = 2843;
        public static final int zhihu_primary = 2844;
        public static final int zhihu_primary_dark = 2845;
    }

}
