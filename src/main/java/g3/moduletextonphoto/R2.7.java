package g3.moduletextonphoto;

/**
 * Every member below is a static final int set from a literal, so each one is a compile-time
 * constant. Java copies such a value into every class that reads it. A number changed here reaches
 * a caller only after that caller is recompiled, and an already-built caller keeps the old number.
 * Being constant expressions also lets these names appear in switch case labels and annotation
 * arguments, where a non-constant field would not compile.
 */
public final class R2 {
  /**
   * Code refers to these as R2.dimen.<name>, so renaming this nested class or any of its fields
   * breaks each such reference at compile time rather than at run time.
   */
  public static final class dimen {
    /**
     * A Java identifier cannot start with a digit, so each name in this group carries a leading
     * underscore. The values run from 1965 to 1975 with no gaps, one per name, 11 in all.
     */
    public static final int _100sdp = 1965;
    /**
     * _100ssp (1966) sits between _100sdp (1965) and _101sdp (1967) because ordering is by
     * characters. "_100sdp" and "_100ssp" first differ at 'd' versus 's'. "_100ssp" and "_101sdp"
     * first differ at '0' versus '1'.
     */
    public static final int _100ssp = 1966;
    public static final int _101sdp = 1967;
    public static final int _102sdp = 1968;
    public static final int _103sdp = 1969;
    public static final int _104sdp = 1970;
    public static final int _105sdp = 1971;
    public static final int _106sdp = 1972;
    public static final int _107sdp = 1973;
    public static final int _108sdp = 1974;
    public static final int _109sdp = 1975;
  }
  /**
   * Holds 379 entries, numbered 3394 through 3772 with no gaps or repeats (3772 − 3394 + 1 = 379).
   * The range starts well above the last dimen value (1975), so no drawable number equals a dimen
   * number. Inserting a name in the middle shifts every later value up by one. Any caller that
   * inlined an old number would then hold the number that now belongs to the neighbouring name,
   * until it is rebuilt.
   */
  public static final class drawable {
    /**
     * First drawable value. From here each line is one more than the line before, in name order.
     * Two names holding the same number would make a switch that cases on both fail to compile
     * with a duplicate label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 3394;
    public static final int abc_action_bar_item_background_material = 3395;
    public static final int abc_btn_borderless_material = 3396;
    public static final int abc_btn_check_material = 3397;
    public static final int abc_btn_check_material_anim = 3398;
    public static final int abc_btn_check_to_on_mtrl_000 = 3399;
    public static final int abc_btn_check_to_on_mtrl_015 = 3400;
    public static final int abc_btn_colored_material = 3401;
    public static final int abc_btn_default_mtrl_shape = 3402;
    public static final int abc_btn_radio_material = 3403;
    public static final int abc_btn_radio_material_anim = 3404;
    public static final int abc_btn_radio_to_on_mtrl_000 = 3405;
    public static final int abc_btn_radio_to_on_mtrl_015 = 3406;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 3407;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 3408;
    public static final int abc_cab_background_internal_bg = 3409;
    public static final int abc_cab_background_top_material = 3410;
    public static final int abc_cab_background_top_mtrl_alpha = 3411;
    public static final int abc_control_background_material = 3412;
    public static final int abc_dialog_material_background = 3413;
    public static final int abc_edit_text_material = 3414;
    public static final int abc_ic_ab_back_material = 3415;
    public static final int abc_ic_arrow_drop_right_black_24dp = 3416;
    public static final int abc_ic_clear_material = 3417;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 3418;
    public static final int abc_ic_go_search_api_material = 3419;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 3420;
    public static final int abc_ic_menu_cut_mtrl_alpha = 3421;
    public static final int abc_ic_menu_overflow_material = 3422;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 3423;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 3424;
    public static final int abc_ic_menu_share_mtrl_alpha = 3425;
    public static final int abc_ic_search_api_material = 3426;
    public static final int abc_ic_star_black_16dp = 3427;
    public static final int abc_ic_star_black_36dp = 3428;
    public static final int abc_ic_star_black_48dp = 3429;
    public static final int abc_ic_star_half_black_16dp = 3430;
    public static final int abc_ic_star_half_black_36dp = 3431;
    public static final int abc_ic_star_half_black_48dp = 3432;
    public static final int abc_ic_voice_search_api_material = 3433;
    public static final int abc_item_background_holo_dark = 3434;
    public static final int abc_item_background_holo_light = 3435;
    public static final int abc_list_divider_material = 3436;
    public static final int abc_list_divider_mtrl_alpha = 3437;
    public static final int abc_list_focused_holo = 3438;
    public static final int abc_list_longpressed_holo = 3439;
    public static final int abc_list_pressed_holo_dark = 3440;
    public static final int abc_list_pressed_holo_light = 3441;
    public static final int abc_list_selector_background_transition_holo_dark = 3442;
    public static final int abc_list_selector_background_transition_holo_light = 3443;
    public static final int abc_list_selector_disabled_holo_dark = 3444;
    public static final int abc_list_selector_disabled_holo_light = 3445;
    public static final int abc_list_selector_holo_dark = 3446;
    public static final int abc_list_selector_holo_light = 3447;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 3448;
    public static final int abc_popup_background_mtrl_mult = 3449;
    public static final int abc_ratingbar_indicator_material = 3450;
    public static final int abc_ratingbar_material = 3451;
    public static final int abc_ratingbar_small_material = 3452;
    public static final int abc_scrubber_control_off_mtrl_alpha = 3453;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 3454;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 3455;
    public static final int abc_scrubber_primary_mtrl_alpha = 3456;
    public static final int abc_scrubber_track_mtrl_alpha = 3457;
    public static final int abc_seekbar_thumb_material = 3458;
    public static final int abc_seekbar_tick_mark_material = 3459;
    public static final int abc_seekbar_track_material = 3460;
    public static final int abc_spinner_mtrl_am_alpha = 3461;
    public static final int abc_spinner_textfield_background_material = 3462;
    public static final int abc_star_black_48dp = 3463;
    public static final int abc_star_half_black_48dp = 3464;
    public static final int abc_switch_thumb_material = 3465;
    public static final int abc_switch_track_mtrl_alpha = 3466;
    public static final int abc_tab_indicator_material = 3467;
    public static final int abc_tab_indicator_mtrl_alpha = 3468;
    public static final int abc_text_cursor_material = 3469;
    public static final int abc_text_select_handle_left_mtrl = 3470;
    public static final int abc_text_select_handle_left_mtrl_dark = 3471;
    public static final int abc_text_select_handle_left_mtrl_light = 3472;
    public static final int abc_text_select_handle_middle_mtrl = 3473;
    public static final int abc_text_select_handle_middle_mtrl_dark = 3474;
    public static final int abc_text_select_handle_middle_mtrl_light = 3475;
    public static final int abc_text_select_handle_right_mtrl = 3476;
    public static final int abc_text_select_handle_right_mtrl_dark = 3477;
    public static final int abc_text_select_handle_right_mtrl_light = 3478;
    public static final int abc_textfield_activated_mtrl_alpha = 3479;
    public static final int abc_textfield_default_mtrl_alpha = 3480;
    public static final int abc_textfield_search_activated_mtrl_alpha = 3481;
    public static final int abc_textfield_search_default_mtrl_alpha = 3482;
    public static final int abc_textfield_search_material = 3483;
    public static final int abc_vector_test = 3484;
    public static final int avd_hide_password = 3485;
    public static final int avd_show_password = 3486;
    public static final int base_bg_text_loading = 3487;
    public static final int bg_alpha_80 = 3488;
    public static final int bg_download_font = 3489;
    public static final int btn_1 = 3490;
    public static final int btn_10 = 3491;
    public static final int btn_11 = 3492;
    /**
     * btn_11_corners_small (3493) and btn_11_square (3494) follow btn_11 (3492) because a name
     * that is a prefix of another sorts first. They come before btn_12 because '_' precedes '2' in
     * character order.
     */
    public static final int btn_11_corners_small = 3493;
    public static final int btn_11_square = 3494;
    public static final int btn_12 = 3495;
    public static final int btn_13 = 3496;
    public static final int btn_14 = 3497;
    public static final int btn_15 = 3498;
    public static final int btn_16 = 3499;
    public static final int btn_17 = 3500;
    public static final int btn_18 = 3501;
    public static final int btn_19 = 3502;
    /**
     * btn_2 (3503) comes right after btn_19 (3502) and right before btn_20 (3504). Names are
     * ordered character by character, not by their numeric suffix, so the values follow "btn_1",
     * "btn_10" … "btn_19", "btn_2", "btn_20".
     */
    public static final int btn_2 = 3503;
    public static final int btn_20 = 3504;
    public static final int btn_21 = 3505;
    public static final int btn_22 = 3506;
    public static final int btn_23 = 3507;
    public static final int btn_24 = 3508;
    public static final int btn_25 = 3509;
    public static final int btn_25_square = 3510;
    public static final int btn_26 = 3511;
    public static final int btn_27 = 3512;
    public static final int btn_28 = 3513;
    public static final int btn_29 = 3514;
    public static final int btn_3 = 3515;
    public static final int btn_4 = 3516;
    public static final int btn_5 = 3517;
    public static final int btn_6 = 3518;
    public static final int btn_7 = 3519;
    public static final int btn_8 = 3520;
    public static final int btn_9 = 3521;
    public static final int btn_checkbox_checked_mtrl = 3522;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 3523;
    public static final int btn_checkbox_unchecked_mtrl = 3524;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 3525;
    public static final int btn_radio_off_mtrl = 3526;
    public static final int btn_radio_off_to_on_mtrl_animation = 3527;
    public static final int btn_radio_on_mtrl = 3528;
    public static final int btn_radio_on_to_off_mtrl_animation = 3529;
    public static final int btn_watch_video_bkg = 3530;
    public static final int common_full_open_on_phone = 3531;
    public static final int common_google_signin_btn_icon_dark = 3532;
    public static final int common_google_signin_btn_icon_dark_focused = 3533;
    public static final int common_google_signin_btn_icon_dark_normal = 3534;
    public static final int common_google_signin_btn_icon_dark_normal_background = 3535;
    public static final int common_google_signin_btn_icon_disabled = 3536;
    public static final int common_google_signin_btn_icon_light = 3537;
    public static final int common_google_signin_btn_icon_light_focused = 3538;
    public static final int common_google_signin_btn_icon_light_normal = 3539;
    public static final int common_google_signin_btn_icon_light_normal_background = 3540;
    public static final int common_google_signin_btn_text_dark = 3541;
    public static final int common_google_signin_btn_text_dark_focused = 3542;
    public static final int common_google_signin_btn_text_dark_normal = 3543;
    public static final int common_google_signin_btn_text_dark_normal_background = 3544;
    public static final int common_google_signin_btn_text_disabled = 3545;
    public static final int common_google_signin_btn_text_light = 3546;
    public static final int common_google_signin_btn_text_light_focused = 3547;
    public static final int common_google_signin_btn_text_light_normal = 3548;
    public static final int common_google_signin_btn_text_light_normal_background = 3549;
    public static final int custom_background_font = 3550;
    public static final int custom_background_font_boder = 3551;
    public static final int custom_background_font_select = 3552;
    public static final int custom_bg_btn_watch_video_sticker = 3553;
    public static final int custom_bg_color_reskin = 3554;
    public static final int custom_bg_item_sticker_default = 3555;
    public static final int custom_bg_item_sticker_default_reskin = 3556;
    public static final int custom_bg_item_sticker_for_tab_tattoo = 3557;
    public static final int custom_bg_search_reskin = 3558;
    public static final int custom_bg_text_default = 3559;
    public static final int custom_bg_title_sticker = 3560;
    public static final int custom_bg_title_sticker_reskin = 3561;
    public static final int custom_bg_title_un_sticker = 3562;
    public static final int custom_bg_tool = 3563;
    public static final int custom_bg_tool_reskin = 3564;
    public static final int custom_bg_tool_reskin_select = 3565;
    public static final int custom_hideview = 3566;
    public static final int custom_indication_status = 3567;
    public static final int custom_item_folder_reskin = 3568;
    public static final int custom_item_status_reskin = 3569;
    public static final int custom_lib_sticker_viewpager = 3570;
    public static final int custom_lib_sticker_viewpager_reskin = 3571;
    public static final int custom_lib_sticker_viewpager_reskin_v2 = 3572;
    public static final int custom_stiker_lok = 3573;
    public static final int custom_thumb = 3574;
    public static final int design_fab_background = 3575;
    public static final int design_ic_visibility = 3576;
    public static final int design_ic_visibility_off = 3577;
    public static final int design_password_eye = 3578;
    public static final int design_snackbar_background = 3579;
    public static final int googleg_disabled_color_18 = 3580;
    public static final int googleg_standard_color_18 = 3581;
    public static final int ic_add = 3582;
    public static final int ic_add_font_update = 3583;
    public static final int ic_back_status_reskin = 3584;
    public static final int ic_clock_black_24dp = 3585;
    public static final int ic_compare = 3586;
    public static final int ic_dialog_back_reskin = 3587;
    public static final int ic_download_font_reskin = 3588;
    public static final int ic_download_font_reskin_pack = 3589;
    public static final int ic_font_empty = 3590;
    public static final int ic_keyboard_black_24dp = 3591;
    public static final int ic_m3_chip_check = 3592;
    public static final int ic_m3_chip_checked_circle = 3593;
    public static final int ic_m3_chip_close = 3594;
    public static final int ic_mt_ic_add = 3595;
    public static final int ic_mtrl_checked_circle = 3596;
    public static final int ic_mtrl_chip_checked_black = 3597;
    public static final int ic_mtrl_chip_checked_circle = 3598;
    public static final int ic_mtrl_chip_close_circle = 3599;
    public static final int ic_quote_text_reskin = 3600;
    public static final int ic_search_status_reskin = 3601;
    public static final int icon_material_arrow_back = 3602;
    public static final int icon_watch_ads = 3603;
    public static final int icon_watch_video_ads = 3604;
    public static final int img_loading = 3605;
    public static final int lib_font_background_fill = 3606;
    public static final int lib_font_progress = 3607;
    public static final int lib_font_progress_fill = 3608;
    public static final int lib_font_thumb = 3609;
    public static final int m3_appbar_background = 3610;
    public static final int m3_popupmenu_background_overlay = 3611;
    public static final int m3_radiobutton_ripple = 3612;
    public static final int m3_selection_control_ripple = 3613;
    public static final int m3_tabs_background = 3614;
    public static final int m3_tabs_line_indicator = 3615;
    public static final int m3_tabs_rounded_line_indicator = 3616;
    public static final int m3_tabs_transparent_background = 3617;
    public static final int material_cursor_drawable = 3618;
    public static final int material_ic_calendar_black_24dp = 3619;
    public static final int material_ic_clear_black_24dp = 3620;
    public static final int material_ic_edit_black_24dp = 3621;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 3622;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 3623;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 3624;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 3625;
    public static final int material_ic_menu_arrow_down_black_24dp = 3626;
    public static final int material_ic_menu_arrow_up_black_24dp = 3627;
    public static final int mt_bg_1 = 3628;
    public static final int mt_bg_button_round = 3629;
    public static final int mt_bg_button_top_round_black = 3630;
    public static final int mt_bg_button_top_round_white = 3631;
    public static final int mt_bg_done = 3632;
    public static final int mt_bg_done_reskin = 3633;
    public static final int mt_bg_edittext_addtext = 3634;
    public static final int mt_bg_edittext_addtext_reskin = 3635;
    public static final int mt_bg_gray_round = 3636;
    public static final int mt_bg_radius_white = 3637;
    public static final int mt_bg_round_reskin_se = 3638;
    public static final int mt_bg_shadow_style = 3639;
    public static final int mt_bg_text_style = 3640;
    public static final int mt_bg_text_style_top = 3641;
    public static final int mt_bg_white_round = 3642;
    public static final int mt_bg_white_round_reskin = 3643;
    public static final int mt_border_round_pink = 3644;
    public static final int mt_btn_back_selector = 3645;
    public static final int mt_btn_search = 3646;
    public static final int mt_btn_write_status_selector = 3647;
    public static final int mt_custom_thumb_sb = 3648;
    public static final int mt_ic_add_bg = 3649;
    public static final int mt_ic_add_font = 3650;
    public static final int mt_ic_add_selected = 3651;
    public static final int mt_ic_back_white = 3652;
    public static final int mt_ic_border = 3653;
    public static final int mt_ic_border_bg = 3654;
    public static final int mt_ic_border_selected = 3655;
    public static final int mt_ic_character = 3656;
    public static final int mt_ic_character_bg = 3657;
    public static final int mt_ic_character_selected = 3658;
    public static final int mt_ic_circle = 3659;
    public static final int mt_ic_color = 3660;
    public static final int mt_ic_color_bg = 3661;
    public static final int mt_ic_color_selected = 3662;
    public static final int mt_ic_edit = 3663;
    public static final int mt_ic_edit_bg = 3664;
    public static final int mt_ic_edit_selected = 3665;
    public static final int mt_ic_font = 3666;
    public static final int mt_ic_font_bg = 3667;
    public static final int mt_ic_font_selected = 3668;
    public static final int mt_ic_full_color = 3669;
    public static final int mt_ic_icon_down = 3670;
    public static final int mt_ic_icon_up = 3671;
    public static final int mt_ic_search_empty = 3672;
    public static final int mt_ic_size = 3673;
    public static final int mt_ic_size_bg = 3674;
    public static final int mt_ic_size_selected = 3675;
    public static final int mt_ic_text_align_center = 3676;
    public static final int mt_ic_text_align_center_default = 3677;
    public static final int mt_ic_text_align_center_selected = 3678;
    public static final int mt_ic_text_align_left = 3679;
    public static final int mt_ic_text_align_left_default = 3680;
    public static final int mt_ic_text_align_left_selected = 3681;
    public static final int mt_ic_text_align_right = 3682;
    public static final int mt_ic_text_align_right_default = 3683;
    public static final int mt_ic_text_align_right_selected = 3684;
    public static final int mt_ic_text_bold = 3685;
    public static final int mt_ic_text_italic = 3686;
    public static final int mt_ic_text_italic_default = 3687;
    public static final int mt_ic_text_italic_selected = 3688;
    public static final int mt_ic_text_strike = 3689;
    public static final int mt_ic_text_strike_default = 3690;
    public static final int mt_ic_text_strike_selected = 3691;
    public static final int mt_ic_text_underline = 3692;
    public static final int mt_ic_text_underline_default = 3693;
    public static final int mt_ic_text_underline_selected = 3694;
    public static final int mt_ic_textstyle_b = 3695;
    public static final int mt_ic_textstyle_b_default = 3696;
    public static final int mt_ic_textstyle_b_selected = 3697;
    public static final int mt_ic_write = 3698;
    public static final int mt_ic_write_press = 3699;
    public static final int mt_ic_x_pink = 3700;
    public static final int mt_icon_1 = 3701;
    public static final int mt_icon_bold = 3702;
    public static final int mt_icon_gravity_center = 3703;
    public static final int mt_icon_gravity_left = 3704;
    public static final int mt_icon_gravity_right = 3705;
    public static final int mt_icon_italic = 3706;
    public static final int mt_icon_normal = 3707;
    public static final int mt_icon_origin = 3708;
    public static final int mt_icon_origin_press = 3709;
    public static final int mt_icon_save_1 = 3710;
    public static final int mt_icon_strike = 3711;
    public static final int mt_icon_underline = 3712;
    public static final int mt_img_bubble_tut_status = 3713;
    public static final int mt_img_load_photo_failed = 3714;
    public static final int mt_line = 3715;
    public static final int mt_mt_background_fill = 3716;
    public static final int mt_pip_ic_x = 3717;
    public static final int mt_sb_scrubber_primary_holo = 3718;
    public static final int mt_sb_scrubber_secondary_holo = 3719;
    public static final int mt_sb_scrubber_track_holo_light = 3720;
    public static final int mt_seekbar_progress = 3721;
    public static final int mt_selector_status_text = 3722;
    public static final int mt_tab_bg_row_typeface = 3723;
    public static final int mt_tab_selected_example = 3724;
    public static final int mt_tab_selected_focused_example = 3725;
    public static final int mt_tab_selected_pressed_example = 3726;
    public static final int mt_tab_text_color = 3727;
    public static final int mt_tab_unselected_focused_example = 3728;
    public static final int mt_tab_unselected_pressed_example = 3729;
    public static final int mtrl_dialog_background = 3730;
    public static final int mtrl_dropdown_arrow = 3731;
    public static final int mtrl_ic_arrow_drop_down = 3732;
    public static final int mtrl_ic_arrow_drop_up = 3733;
    public static final int mtrl_ic_cancel = 3734;
    public static final int mtrl_ic_error = 3735;
    public static final int mtrl_navigation_bar_item_background = 3736;
    public static final int mtrl_popupmenu_background = 3737;
    public static final int mtrl_popupmenu_background_overlay = 3738;
    public static final int mtrl_tabs_default_indicator = 3739;
    public static final int my_lib_icon_default = 3740;
    public static final int mylibsutil_bg_null = 3741;
    public static final int navigation_empty_icon = 3742;
    public static final int notification_action_background = 3743;
    public static final int notification_bg = 3744;
    public static final int notification_bg_low = 3745;
    public static final int notification_bg_low_normal = 3746;
    public static final int notification_bg_low_pressed = 3747;
    public static final int notification_bg_normal = 3748;
    public static final int notification_bg_normal_pressed = 3749;
    public static final int notification_icon_background = 3750;
    public static final int notification_template_icon_bg = 3751;
    public static final int notification_template_icon_low_bg = 3752;
    public static final int notification_tile_bg = 3753;
    public static final int notify_panel_notification_icon_bg = 3754;
    public static final int selector_list = 3755;
    public static final int solid_color_item_pressed = 3756;
    public static final int solid_color_transparent = 3757;
    public static final int sticker_ic_close = 3758;
    public static final int sticker_ic_flip = 3759;
    public static final int sticker_ic_scale = 3760;
    public static final int sticker_transparent_background = 3761;
    public static final int test_custom_background = 3762;
    public static final int test_level_drawable = 3763;
    public static final int tooltip_frame_dark = 3764;
    public static final int tooltip_frame_light = 3765;
    /**
     * The vpi__ names sort after every other name because 'v' is the highest leading letter in
     * this group. They hold the seven top values, 3766 through 3772.
     */
    public static final int vpi__tab_indicator = 3766;
    public static final int vpi__tab_selected_focused_holo = 3767;
    public static final int vpi__tab_selected_holo = 3768;
    public static final int vpi__tab_selected_pressed_holo = 3769;
    public static final int vpi__tab_unselected_focused_holo = 3770;
    public static final int vpi__tab_unselected_holo = 3771;
    /**
     * The consecutive run of drawable values ends here at 3772.
     */
    public static final int vpi__tab_unselected_pressed_holo = 3772;
  }
}
