package g3.moduletextonphoto;

/**
 * Every field below is a static final int with a constant initializer, so the compiler copies each
 * value into any class that reads it. Changing a value here does nothing for callers until they
 * are rebuilt too. Being constants, they can also serve as case labels and annotation arguments,
 * which a plain static field could not.
 */
public final class R2 {

    /**
     * The lowercase nested class names are part of each reference path, as in R2.string.app_name.
     * Renaming one breaks every caller that uses it.
     */
    public static final class string {
        /**
         * The ids here run without a gap from 4641 to 4899 in alphabetical order of name, which
         * gives 4899 - 4641 + 1 = 259 entries. A new entry placed in sorted order forces a shift
         * of every later value, or else a break in the sequence.
         */
        public static final int abc_action_bar_home_description = 4641;
        public static final int abc_action_bar_up_description = 4642;
        public static final int abc_action_menu_overflow_description = 4643;
        public static final int abc_action_mode_done = 4644;
        public static final int abc_activity_chooser_view_see_all = 4645;
        public static final int abc_activitychooserview_choose_application = 4646;
        public static final int abc_capital_off = 4647;
        public static final int abc_capital_on = 4648;
        public static final int abc_font_family_body_1_material = 4649;
        public static final int abc_font_family_body_2_material = 4650;
        public static final int abc_font_family_button_material = 4651;
        public static final int abc_font_family_caption_material = 4652;
        public static final int abc_font_family_display_1_material = 4653;
        public static final int abc_font_family_display_2_material = 4654;
        public static final int abc_font_family_display_3_material = 4655;
        public static final int abc_font_family_display_4_material = 4656;
        public static final int abc_font_family_headline_material = 4657;
        public static final int abc_font_family_menu_material = 4658;
        public static final int abc_font_family_subhead_material = 4659;
        public static final int abc_font_family_title_material = 4660;
        public static final int abc_menu_alt_shortcut_label = 4661;
        public static final int abc_menu_ctrl_shortcut_label = 4662;
        public static final int abc_menu_delete_shortcut_label = 4663;
        public static final int abc_menu_enter_shortcut_label = 4664;
        public static final int abc_menu_function_shortcut_label = 4665;
        public static final int abc_menu_meta_shortcut_label = 4666;
        public static final int abc_menu_shift_shortcut_label = 4667;
        public static final int abc_menu_space_shortcut_label = 4668;
        public static final int abc_menu_sym_shortcut_label = 4669;
        public static final int abc_prepend_shortcut_label = 4670;
        public static final int abc_search_hint = 4671;
        public static final int abc_searchview_description_clear = 4672;
        public static final int abc_searchview_description_query = 4673;
        public static final int abc_searchview_description_search = 4674;
        public static final int abc_searchview_description_submit = 4675;
        public static final int abc_searchview_description_voice = 4676;
        public static final int abc_shareactionprovider_share_with = 4677;
        public static final int abc_shareactionprovider_share_with_application = 4678;
        public static final int abc_toolbar_collapse_description = 4679;
        /**
         * This is where the abc_ prefix ends. Ids keep counting up through the app's own names, so
         * both groups share one numbering with no split between them.
         */
        public static final int add_font = 4680;
        public static final int app_name = 4681;
        public static final int appbar_scrolling_view_behavior = 4682;
        public static final int bottom_sheet_behavior = 4683;
        public static final int bottomsheet_action_expand_halfway = 4684;
        public static final int character_counter_content_description = 4685;
        public static final int character_counter_overflowed_content_description = 4686;
        public static final int character_counter_pattern = 4687;
        public static final int chip_text = 4688;
        public static final int clear_text_end_icon_content_description = 4689;
        public static final int click_tuto = 4690;
        public static final int color1_summary = 4691;
        public static final int color1_title = 4692;
        public static final int color2_summary = 4693;
        public static final int color2_title = 4694;
        public static final int color3_summary = 4695;
        public static final int color3_title = 4696;
        public static final int color4_summary = 4697;
        public static final int color4_title = 4698;
        public static final int common_google_play_services_enable_button = 4699;
        public static final int common_google_play_services_enable_text = 4700;
        public static final int common_google_play_services_enable_title = 4701;
        public static final int common_google_play_services_install_button = 4702;
        public static final int common_google_play_services_install_text = 4703;
        public static final int common_google_play_services_install_title = 4704;
        public static final int common_google_play_services_notification_channel_name = 4705;
        public static final int common_google_play_services_notification_ticker = 4706;
        public static final int common_google_play_services_unknown_issue = 4707;
        public static final int common_google_play_services_unsupported_text = 4708;
        public static final int common_google_play_services_update_button = 4709;
        public static final int common_google_play_services_update_text = 4710;
        public static final int common_google_play_services_update_title = 4711;
        public static final int common_google_play_services_updating_text = 4712;
        public static final int common_google_play_services_wear_update_text = 4713;
        public static final int common_open_on_phone = 4714;
        public static final int common_signin_button_text = 4715;
        public static final int common_signin_button_text_long = 4716;
        public static final int define_roundedimageview = 4717;
        public static final int dialog_color_picker = 4718;
        public static final int error_icon_content_description = 4719;
        public static final int exposed_dropdown_menu_content_description = 4720;
        public static final int fab_transformation_scrim_behavior = 4721;
        public static final int fab_transformation_sheet_behavior = 4722;
        public static final int file_exists = 4723;
        public static final int hide_bottom_view_on_scroll_behavior = 4724;
        public static final int icon_content_description = 4725;
        public static final int intro_status = 4726;
        public static final int item_view_role_description = 4727;
        public static final int label = 4728;
        public static final int library_roundedimageview_author = 4729;
        public static final int library_roundedimageview_authorWebsite = 4730;
        public static final int library_roundedimageview_isOpenSource = 4731;
        public static final int library_roundedimageview_libraryDescription = 4732;
        public static final int library_roundedimageview_libraryName = 4733;
        public static final int library_roundedimageview_libraryVersion = 4734;
        public static final int library_roundedimageview_libraryWebsite = 4735;
        public static final int library_roundedimageview_licenseId = 4736;
        public static final int library_roundedimageview_repositoryLink = 4737;
        public static final int m3_ref_typeface_brand_display_regular = 4738;
        public static final int m3_ref_typeface_brand_medium = 4739;
        public static final int m3_ref_typeface_brand_regular = 4740;
        public static final int m3_ref_typeface_plain_medium = 4741;
        public static final int m3_ref_typeface_plain_regular = 4742;
        public static final int m3_sys_motion_easing_accelerated = 4743;
        public static final int m3_sys_motion_easing_decelerated = 4744;
        public static final int m3_sys_motion_easing_emphasized = 4745;
        public static final int m3_sys_motion_easing_emphasized_accelerate = 4746;
        public static final int m3_sys_motion_easing_emphasized_decelerate = 4747;
        public static final int m3_sys_motion_easing_emphasized_path_data = 4748;
        public static final int m3_sys_motion_easing_legacy = 4749;
        public static final int m3_sys_motion_easing_legacy_accelerate = 4750;
        public static final int m3_sys_motion_easing_legacy_decelerate = 4751;
        public static final int m3_sys_motion_easing_linear = 4752;
        public static final int m3_sys_motion_easing_standard = 4753;
        public static final int m3_sys_motion_easing_standard_accelerate = 4754;
        public static final int m3_sys_motion_easing_standard_decelerate = 4755;
        public static final int m3_sys_typescale_body_large_font = 4756;
        public static final int m3_sys_typescale_body_medium_font = 4757;
        public static final int m3_sys_typescale_body_small_font = 4758;
        public static final int m3_sys_typescale_display_large_font = 4759;
        public static final int m3_sys_typescale_display_medium_font = 4760;
        public static final int m3_sys_typescale_display_small_font = 4761;
        public static final int m3_sys_typescale_headline_large_font = 4762;
        public static final int m3_sys_typescale_headline_medium_font = 4763;
        public static final int m3_sys_typescale_headline_small_font = 4764;
        public static final int m3_sys_typescale_label_large_font = 4765;
        public static final int m3_sys_typescale_label_medium_font = 4766;
        public static final int m3_sys_typescale_label_small_font = 4767;
        public static final int m3_sys_typescale_title_large_font = 4768;
        public static final int m3_sys_typescale_title_medium_font = 4769;
        public static final int m3_sys_typescale_title_small_font = 4770;
        public static final int material_clock_display_divider = 4771;
        public static final int material_clock_toggle_content_description = 4772;
        public static final int material_hour_selection = 4773;
        public static final int material_hour_suffix = 4774;
        public static final int material_minute_selection = 4775;
        public static final int material_minute_suffix = 4776;
        public static final int material_motion_easing_accelerated = 4777;
        public static final int material_motion_easing_decelerated = 4778;
        public static final int material_motion_easing_emphasized = 4779;
        public static final int material_motion_easing_linear = 4780;
        public static final int material_motion_easing_standard = 4781;
        public static final int material_slider_range_end = 4782;
        public static final int material_slider_range_start = 4783;
        public static final int material_timepicker_am = 4784;
        public static final int material_timepicker_clock_mode_description = 4785;
        public static final int material_timepicker_hour = 4786;
        public static final int material_timepicker_minute = 4787;
        public static final int material_timepicker_pm = 4788;
        public static final int material_timepicker_select_time = 4789;
        public static final int material_timepicker_text_input_mode_description = 4790;
        public static final int message_download = 4791;
        public static final int message_download_error = 4792;
        public static final int message_download_font_dialog = 4793;
        public static final int message_download_font_success = 4794;
        public static final int message_loading = 4795;
        public static final int message_network_not_available = 4796;
        public static final int message_package_not_found = 4797;
        public static final int message_permission_denied = 4798;
        public static final int message_permission_denied_remember = 4799;
        /**
         * The mt_ entries from 4800 to 4830 form one sorted block. They sit between
         * message_permission_denied_remember (4799) and the mtrl_ entries (4831), so alphabetical
         * order holds across the prefixes.
         */
        public static final int mt_app_name = 4800;
        public static final int mt_hint_search_status = 4801;
        public static final int mt_message_loading_status = 4802;
        public static final int mt_msg_min_status_text = 4803;
        public static final int mt_text_add = 4804;
        public static final int mt_text_bkg_height = 4805;
        public static final int mt_text_border = 4806;
        public static final int mt_text_border_alpha = 4807;
        public static final int mt_text_border_color = 4808;
        public static final int mt_text_border_padding = 4809;
        public static final int mt_text_border_radius = 4810;
        public static final int mt_text_border_width = 4811;
        public static final int mt_text_color = 4812;
        public static final int mt_text_edit_text = 4813;
        public static final int mt_text_font = 4814;
        public static final int mt_text_name_default_style = 4815;
        public static final int mt_text_pick_text = 4816;
        public static final int mt_text_size = 4817;
        public static final int mt_text_style = 4818;
        public static final int mt_text_style_clear = 4819;
        public static final int mt_text_style_random = 4820;
        public static final int mt_text_style_shadow = 4821;
        public static final int mt_text_style_stroke = 4822;
        public static final int mt_text_title_choose_cate = 4823;
        public static final int mt_text_write_status = 4824;
        public static final int mt_txt_done = 4825;
        public static final int mt_txt_hint_input_status = 4826;
        public static final int mt_txt_more_quotes = 4827;
        public static final int mt_txt_no_internet = 4828;
        public static final int mt_txt_search_no_result = 4829;
        public static final int mt_txt_status_empty = 4830;
        public static final int mtrl_badge_numberless_content_description = 4831;
        public static final int mtrl_chip_close_icon_content_description = 4832;
        public static final int mtrl_exceed_max_badge_number_content_description = 4833;
        public static final int mtrl_exceed_max_badge_number_suffix = 4834;
        public static final int mtrl_picker_a11y_next_month = 4835;
        public static final int mtrl_picker_a11y_prev_month = 4836;
        public static final int mtrl_picker_announce_current_selection = 4837;
        public static final int mtrl_picker_cancel = 4838;
        public static final int mtrl_picker_confirm = 4839;
        public static final int mtrl_picker_date_header_selected = 4840;
        public static final int mtrl_picker_date_header_title = 4841;
        public static final int mtrl_picker_date_header_unselected = 4842;
        public static final int mtrl_picker_day_of_week_column_header = 4843;
        public static final int mtrl_picker_invalid_format = 4844;
        public static final int mtrl_picker_invalid_format_example = 4845;
        public static final int mtrl_picker_invalid_format_use = 4846;
        public static final int mtrl_picker_invalid_range = 4847;
        public static final int mtrl_picker_navigate_to_year_description = 4848;
        public static final int mtrl_picker_out_of_range = 4849;
        public static final int mtrl_picker_range_header_only_end_selected = 4850;
        public static final int mtrl_picker_range_header_only_start_selected = 4851;
        public static final int mtrl_picker_range_header_selected = 4852;
        public static final int mtrl_picker_range_header_title = 4853;
        public static final int mtrl_picker_range_header_unselected = 4854;
        public static final int mtrl_picker_save = 4855;
        public static final int mtrl_picker_text_input_date_hint = 4856;
        public static final int mtrl_picker_text_input_date_range_end_hint = 4857;
        public static final int mtrl_picker_text_input_date_range_start_hint = 4858;
        public static final int mtrl_picker_text_input_day_abbr = 4859;
        public static final int mtrl_picker_text_input_month_abbr = 4860;
        public static final int mtrl_picker_text_input_year_abbr = 4861;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 4862;
        public static final int mtrl_picker_toggle_to_day_selection = 4863;
        public static final int mtrl_picker_toggle_to_text_input_mode = 4864;
        public static final int mtrl_picker_toggle_to_year_selection = 4865;
        public static final int mtrl_timepicker_confirm = 4866;
        public static final int network_app_name = 4867;
        public static final int password_toggle_content_description = 4868;
        public static final int path_password_eye = 4869;
        public static final int path_password_eye_mask_strike_through = 4870;
        public static final int path_password_eye_mask_visible = 4871;
        public static final int path_password_strike_through = 4872;
        public static final int pref_category = 4873;
        public static final int press_color_to_apply = 4874;
        public static final int search_menu_title = 4875;
        public static final int status_bar_notification_info_overflow = 4876;
        public static final int text_alpha_dialog_pick_color = 4877;
        public static final int text_apply_dialog_pick_color = 4878;
        public static final int text_button_cancel = 4879;
        public static final int text_button_cancel_dialog = 4880;
        public static final int text_button_no = 4881;
        public static final int text_button_ok = 4882;
        public static final int text_button_retry = 4883;
        public static final int text_button_setting = 4884;
        public static final int text_button_watch_video_unlock = 4885;
        public static final int text_button_yes = 4886;
        public static final int text_cancel_dialog_pick_color = 4887;
        public static final int text_font_title = 4888;
        public static final int text_loading_ad = 4889;
        public static final int text_no_more_fonts = 4890;
        public static final int text_privacy_policy = 4891;
        public static final int text_share_via = 4892;
        public static final int text_title_exit = 4893;
        public static final int title_dialog_download_error = 4894;
        public static final int title_download_font_dialog = 4895;
        public static final int title_share_file = 4896;
        public static final int txt_not_email_send = 4897;
        public static final int txt_title_download = 4898;
        /**
         * zip_extract_fail ends the string range at 4899. No field in this class uses a value from
         * 4900 to 5971, so style ids begin well beyond the end of string.
         */
        public static final int zip_extract_fail = 4899;

    }

    /**
     * The single plural id, 4640, falls directly between the last menu id (4639) and the first
     * string id (4641). That keeps 4638 through 4899 one unbroken run across menu, plurals and
     * string.
     */
    public static final class plurals {
        /**
         * If the same value were also given to any other constant, a switch that used both as case
         * labels would not compile because of the duplicate label. Keeping values unique across
         * all nested classes avoids this.
         */
        public static final int mtrl_badge_content_description = 4640;
    }

    /**
     * The menu ids, 4638 and 4639, are the lowest values in this class. The run continues in
     * plurals and then in string.
     */
    public static final class menu {
        /**
         * example_menu and example_menu2 differ by exactly 1. Code that tells them apart has to
         * compare against these constants, not against the number of either one.
         */
        public static final int example_menu = 4638;
        public static final int example_menu2 = 4639;
    }

    /**
     * The style ids run without a gap from 5972 to 6034, which gives 6034 - 5972 + 1 = 63 entries,
     * sorted by name. None of them overlaps the 4638 to 4899 range that the other nested classes
     * use.
     */
    public static final class style {
        /**
         * Underscores split the name segments, so each name must stay a valid Java identifier. A
         * segment that begins with a digit, or that holds a dot or a hyphen, cannot appear here as
         * written.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 5972;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 5973;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 5974;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 5975;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 5976;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 5977;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 5978;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 5979;
        public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 5980;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 5981;
        public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 5982;
        /**
         * Year_Selected sorts after YearNavigationButton because an underscore orders after any
         * letter in this order. For that reason its id, 5983, is greater than 5982.
         */
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 5983;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 5984;
        public static final int Widget_MaterialComponents_MaterialDivider = 5985;
        public static final int Widget_MaterialComponents_NavigationRailView = 5986;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored = 5987;
        public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 5988;
        public static final int Widget_MaterialComponents_NavigationRailView_Compact = 5989;
        public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 5990;
        public static final int Widget_MaterialComponents_NavigationView = 5991;
        public static final int Widget_MaterialComponents_PopupMenu = 5992;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 5993;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 5994;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 5995;
        public static final int Widget_MaterialComponents_ProgressIndicator = 5996;
        public static final int Widget_MaterialComponents_ShapeableImageView = 5997;
        public static final int Widget_MaterialComponents_Slider = 5998;
        public static final int Widget_MaterialComponents_Snackbar = 5999;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6000;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 6001;
        public static final int Widget_MaterialComponents_TabLayout = 6002;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 6003;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6004;
        /**
         * The TextInputEditText and TextInputLayout families each have Dense variants with ids
         * right after their base style. Code that reads a style by offset from its base would
         * break if a new name sorted between them.
         */
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6005;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6006;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6007;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6008;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6009;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6010;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6011;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6012;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6013;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6014;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6015;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6016;
        public static final int Widget_MaterialComponents_TextView = 6017;
        public static final int Widget_MaterialComponents_TimePicker = 6018;
        public static final int Widget_MaterialComponents_TimePicker_Button = 6019;
        public static final int Widget_MaterialComponents_TimePicker_Clock = 6020;
        public static final int Widget_MaterialComponents_TimePicker_Display = 6021;
        public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 6022;
        public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 6023;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 6024;
        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 6025;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton = 6026;
        public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 6027;
        public static final int Widget_MaterialComponents_Toolbar = 6028;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 6029;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6030;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 6031;
        public static final int Widget_MaterialComponents_Tooltip = 6032;
        public static final int Widget_Support_CoordinatorLayout = 6033;
        /**
         * Widget_TabPageIndicator closes the style range at 6034. It sorts after
         * Widget_Support_CoordinatorLayout because, once the common Widget_ prefix is set aside, T
         * comes after S. It sorts after every Widget_MaterialComponents_ entry because T comes
         * after M.
         */
        public static final int Widget_TabPageIndicator = 6034;
    }
}
