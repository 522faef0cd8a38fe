package g3.magic;

/**
 * Holds int identifiers grouped by kind in nested classes. Every field is a static final int set
 * from a literal, so it is a compile-time constant. Java copies its value into each class that
 * reads it when that class is compiled. After changing a number here, recompile everything that
 * uses it, or callers keep the old number. Because they are constants, the fields can also serve
 * as switch case labels.
 */
public final class R2 {

  /**
   * String identifiers run without gaps or repeats from 11445 to 11569, which is 125 values for
   * 125 fields. Listing order and numeric order agree in this block, so each line is one more than
   * the line above. Inserting a name in the middle shifts every later value, and every reader must
   * then be recompiled.
   */
  public static final class string {
    /**
     * Names here are case-sensitive and some differ only in case. Background is 11445 while
     * background is 11544, and the same holds for Beauty/beauty and Brush/brush. Keep both fields
     * of each pair, because each carries its own value.
     */
    public static final int Background=11445;
    public static final int Beauty=11446;
    public static final int Beauty_Creative=11447;
    public static final int Beauty_Edit=11448;
    public static final int Beauty_ReTouch=11449;
    public static final int Beauty_add=11450;
    public static final int Brush=11451;
    public static final int Change_your_image=11452;
    public static final int Choose_only_one_image=11453;
    public static final int Deleting_photos=11454;
    public static final int Exit=11455;
    public static final int Filter=11456;
    public static final int Glitch=11457;
    public static final int Magic=11458;
    public static final int No=11459;
    public static final int No_advertising=11460;
    public static final int None=11461;
    public static final int Ok=11462;
    public static final int Opacity=11463;
    public static final int Pip=11464;
    public static final int Remind_me_later=11465;
    public static final int Selected=11466;
    public static final int Skin=11467;
    public static final int String_become_vip=11468;
    public static final int Tone=11469;
    public static final int Unlock=11470;
    public static final int Use=11471;
    /**
     * Names are listed in character-code order: uppercase letters, then the underscore, then
     * lowercase letters. That is why _0 (11472) falls between Use (11471) and the abc_ names
     * (11473 onward).
     */
    public static final int _0=11472;
    public static final int abc_action_bar_home_description=11473;
    public static final int abc_action_bar_up_description=11474;
    public static final int abc_action_menu_overflow_description=11475;
    public static final int abc_action_mode_done=11476;
    public static final int abc_activity_chooser_view_see_all=11477;
    public static final int abc_activitychooserview_choose_application=11478;
    public static final int abc_capital_off=11479;
    public static final int abc_capital_on=11480;
    public static final int abc_menu_alt_shortcut_label=11481;
    public static final int abc_menu_ctrl_shortcut_label=11482;
    public static final int abc_menu_delete_shortcut_label=11483;
    public static final int abc_menu_enter_shortcut_label=11484;
    public static final int abc_menu_function_shortcut_label=11485;
    public static final int abc_menu_meta_shortcut_label=11486;
    public static final int abc_menu_shift_shortcut_label=11487;
    public static final int abc_menu_space_shortcut_label=11488;
    public static final int abc_menu_sym_shortcut_label=11489;
    public static final int abc_prepend_shortcut_label=11490;
    public static final int abc_search_hint=11491;
    public static final int abc_searchview_description_clear=11492;
    public static final int abc_searchview_description_query=11493;
    public static final int abc_searchview_description_search=11494;
    public static final int abc_searchview_description_submit=11495;
    public static final int abc_searchview_description_voice=11496;
    public static final int abc_shareactionprovider_share_with=11497;
    public static final int abc_shareactionprovider_share_with_application=11498;
    public static final int abc_toolbar_collapse_description=11499;
    public static final int action_dialog_pick_negative=11500;
    public static final int action_dialog_pick_positive=11501;
    public static final int action_settings=11502;
    public static final int activity_auto_erase=11503;
    public static final int activity_erase=11504;
    public static final int activity_zoom=11505;
    public static final int add_Image=11506;
    public static final int add_font=11507;
    public static final int add_more=11508;
    public static final int add_nsticker=11509;
    public static final int adjust=11510;
    public static final int admob_app_id=11511;
    public static final int admob_id_banner=11512;
    public static final int admob_id_interstitial_ecpm_all_prices=11513;
    public static final int admob_id_interstitial_ecpm_high=11514;
    public static final int admob_id_interstitial_ecpm_medium=11515;
    public static final int admob_id_native_ecpm_all_prices=11516;
    public static final int admob_id_native_ecpm_high=11517;
    public static final int admob_id_native_ecpm_medium=11518;
    public static final int admob_id_native_image=11519;
    public static final int admob_id_native_video=11520;
    public static final int admob_id_open_ads_ecpm_all_prices=11521;
    public static final int admob_id_open_ads_ecpm_high=11522;
    public static final int admob_id_open_ads_ecpm_medium=11523;
    public static final int admob_id_reward_interstitial=11524;
    public static final int admob_id_video_ecpm_all_prices=11525;
    public static final int admob_id_video_ecpm_high=11526;
    public static final int admob_id_video_ecpm_medium=11527;
    public static final int ads_photo=11528;
    public static final int album_name_all=11529;
    public static final int all=11530;
    public static final int all_filter=11531;
    public static final int allimage=11532;
    public static final int androidx_camera_default_config_provider=11533;
    public static final int androidx_startup=11534;
    public static final int app_name=11535;
    public static final int appbar_scrolling_view_behavior=11536;
    public static final int apply_and_edit=11537;
    public static final int applying_effect=11538;
    public static final int auto=11539;
    public static final int auto_save_camera=11540;
    public static final int b_n_c_ch_c_ch_n_mu_n_tho_t_kh_i_ng_d_ng=11541;
    public static final int baby=11542;
    public static final int back=11543;
    public static final int background=11544;
    public static final int background_substitution=11545;
    public static final int beauty=11546;
    public static final int become_vip=11547;
    public static final int bgchange_no_filter=11548;
    public static final int bgchange_note_detail_ads=11549;
    public static final int bgchange_txt_radial=11550;
    public static final int birthday=11551;
    public static final int black_white=11552;
    public static final int blur_nbackground=11553;
    public static final int body_tuner=11554;
    public static final int bottom_sheet_behavior=11555;
    public static final int bottomsheet_action_expand_halfway=11556;
    public static final int brush=11557;
    public static final int brush_general_util_no_internet=11558;
    public static final int brush_neffects=11559;
    public static final int button_apply=11560;
    public static final int button_apply_default=11561;
    public static final int button_back=11562;
    public static final int button_ok=11563;
    public static final int button_preview=11564;
    public static final int camera=11565;
    public static final int camera_description_pic_photo_lib=11566;
    public static final int camera_edit=11567;
    public static final int camera_permission_rationale=11568;
    /**
     * This is the last string value, 11569. The style block starts at 13987, so no string value
     * equals a style value. A string value cannot be passed where a style value is expected and
     * still match a style entry.
     */
    public static final int camera_pic_photo_lib=11569;
  }

  /**
   * Style identifiers cover 13987 to 14196 without gaps or repeats, which is 210 values for 210
   * fields. Unlike the string block, the listing order here does not always follow the numbers. Do
   * not assume that the next line holds the next value; look up each field by name.
   */
  public static final class style {
    public static final int Widget_Material3_FloatingActionButton_Primary=13987;
    public static final int Widget_Material3_FloatingActionButton_Secondary=13988;
    public static final int Widget_Material3_FloatingActionButton_Surface=13989;
    public static final int Widget_Material3_FloatingActionButton_Tertiary=13990;
    public static final int Widget_Material3_Light_ActionBar_Solid=13991;
    public static final int Widget_Material3_LinearProgressIndicator=13992;
    public static final int Widget_Material3_MaterialCalendar=13993;
    public static final int Widget_Material3_MaterialCalendar_Day=13994;
    /**
     * Here is an example of the listing order diverging. DayOfWeekLabel (13998) and DayTextView
     * (13999) are listed above Day_Invalid, Day_Selected and Day_Today. Those three hold the lower
     * values 13995 to 13997. In the numbering, the Day_ variants come right after Day (13994).
     */
    public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel=13998;
    public static final int Widget_Material3_MaterialCalendar_DayTextView=13999;
    public static final int Widget_Material3_MaterialCalendar_Day_Invalid=13995;
    public static final int Widget_Material3_MaterialCalendar_Day_Selected=13996;
    public static final int Widget_Material3_MaterialCalendar_Day_Today=13997;
    public static final int Widget_Material3_MaterialCalendar_Fullscreen=14000;
    public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton=14001;
    public static final int Widget_Material3_MaterialCalendar_HeaderDivider=14002;
    public static final int Widget_Material3_MaterialCalendar_HeaderLayout=14003;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection=14004;
    public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen=14005;
    public static final int Widget_Material3_MaterialCalendar_HeaderTitle=14006;
    public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton=14007;
    public static final int Widget_Material3_MaterialCalendar_Item=14008;
    public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton=14009;
    public static final int Widget_Material3_MaterialCalendar_MonthTextView=14010;
    public static final int Widget_Material3_MaterialCalendar_Year=14011;
    /**
     * YearNavigationButton is 14014, yet it is listed before Year_Selected (14012) and Year_Today
     * (14013). Both of those follow Year (14011) in value.
     */
    public static final int Widget_Material3_MaterialCalendar_YearNavigationButton=14014;
    public static final int Widget_Material3_MaterialCalendar_Year_Selected=14012;
    public static final int Widget_Material3_MaterialCalendar_Year_Today=14013;
    public static final int Widget_Material3_MaterialDivider=14015;
    public static final int Widget_Material3_MaterialDivider_Heavy=14016;
    public static final int Widget_Material3_MaterialTimePicker=14017;
    public static final int Widget_Material3_MaterialTimePicker_Button=14018;
    public static final int Widget_Material3_MaterialTimePicker_Clock=14019;
    public static final int Widget_Material3_MaterialTimePicker_Display=14020;
    public static final int Widget_Material3_MaterialTimePicker_Display_Divider=14021;
    public static final int Widget_Material3_MaterialTimePicker_Display_HelperText=14022;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText=14023;
    public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout=14024;
    public static final int Widget_Material3_MaterialTimePicker_ImageButton=14025;
    public static final int Widget_Material3_NavigationRailView=14026;
    public static final int Widget_Material3_NavigationRailView_ActiveIndicator=14027;
    public static final int Widget_Material3_NavigationView=14028;
    public static final int Widget_Material3_PopupMenu=14029;
    public static final int Widget_Material3_PopupMenu_ContextMenu=14030;
    public static final int Widget_Material3_PopupMenu_ListPopupWindow=14031;
    public static final int Widget_Material3_PopupMenu_Overflow=14032;
    public static final int Widget_Material3_Slider=14033;
    public static final int Widget_Material3_Snackbar=14034;
    public static final int Widget_Material3_Snackbar_FullWidth=14035;
    public static final int Widget_Material3_Snackbar_TextView=14036;
    public static final int Widget_Material3_TabLayout=14037;
    public static final int Widget_Material3_TabLayout_OnSurface=14038;
    public static final int Widget_Material3_TabLayout_Secondary=14039;
    public static final int Widget_Material3_TextInputEditText_FilledBox=14040;
    public static final int Widget_Material3_TextInputEditText_FilledBox_Dense=14041;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox=14042;
    public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense=14043;
    public static final int Widget_Material3_TextInputLayout_FilledBox=14044;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense=14045;
    public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=14046;
    public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu=14047;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox=14048;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense=14049;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=14050;
    public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu=14051;
    public static final int Widget_Material3_Toolbar=14052;
    public static final int Widget_Material3_Toolbar_OnSurface=14053;
    public static final int Widget_Material3_Toolbar_Surface=14054;
    public static final int Widget_Material3_Tooltip=14055;
    public static final int Widget_MaterialComponents_ActionBar_Primary=14056;
    public static final int Widget_MaterialComponents_ActionBar_PrimarySurface=14057;
    public static final int Widget_MaterialComponents_ActionBar_Solid=14058;
    public static final int Widget_MaterialComponents_ActionBar_Surface=14059;
    public static final int Widget_MaterialComponents_ActionMode=14060;
    public static final int Widget_MaterialComponents_AppBarLayout_Primary=14061;
    public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface=14062;
    public static final int Widget_MaterialComponents_AppBarLayout_Surface=14063;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox=14064;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense=14065;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox=14066;
    public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense=14067;
    public static final int Widget_MaterialComponents_Badge=14068;
    public static final int Widget_MaterialComponents_BottomAppBar=14069;
    public static final int Widget_MaterialComponents_BottomAppBar_Colored=14070;
    public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface=14071;
    public static final int Widget_MaterialComponents_BottomNavigationView=14072;
    public static final int Widget_MaterialComponents_BottomNavigationView_Colored=14073;
    public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface=14074;
    public static final int Widget_MaterialComponents_BottomSheet=14075;
    public static final int Widget_MaterialComponents_BottomSheet_Modal=14076;
    public static final int Widget_MaterialComponents_Button=14077;
    public static final int Widget_MaterialComponents_Button_Icon=14078;
    public static final int Widget_MaterialComponents_Button_OutlinedButton=14079;
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=14080;
    public static final int Widget_MaterialComponents_Button_TextButton=14081;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=14082;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=14083;
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=14084;
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=14085;
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=14086;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=14087;
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=14088;
    public static final int Widget_MaterialComponents_CardView=14089;
    public static final int Widget_MaterialComponents_CheckedTextView=14090;
    /**
     * ChipGroup (14095) is listed before the four Chip_ variants, which hold 14091 to 14094.
     * Sorting these lines by value puts ChipGroup after Chip_Filter.
     */
    public static final int Widget_MaterialComponents_ChipGroup=14095;
    public static final int Widget_MaterialComponents_Chip_Action=14091;
    public static final int Widget_MaterialComponents_Chip_Choice=14092;
    public static final int Widget_MaterialComponents_Chip_Entry=14093;
    public static final int Widget_MaterialComponents_Chip_Filter=14094;
    public static final int Widget_MaterialComponents_CircularProgressIndicator=14096;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=14097;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=14098;
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=14099;
    public static final int Widget_MaterialComponents_CollapsingToolbar=14100;
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=14101;
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=14102;
    public static final int Widget_MaterialComponents_CompoundButton_Switch=14103;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=14104;
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=14105;
    public static final int Widget_MaterialComponents_FloatingActionButton=14106;
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=14107;
    public static final int Widget_MaterialComponents_LinearProgressIndicator=14108;
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=14109;
    public static final int Widget_MaterialComponents_MaterialCalendar=14110;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=14111;
    /**
     * This repeats the pattern of the Material3 calendar entries. DayOfWeekLabel is 14115 and
     * DayTextView is 14116, while Day_Invalid, Day_Selected and Day_Today take 14112 to 14114.
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel=14115;
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=14116;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=14112;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=14113;
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=14114;
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=14117;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=14118;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=14119;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=14120;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=14121;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=14122;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=14123;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=14124;
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=14125;
    public static final int Widget_MaterialComponents_MaterialCalendar_Item=14126;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=14127;
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=14128;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=14129;
    /**
     * YearNavigationButton (14132) is listed ahead of Year_Selected (14130) and Year_Today
     * (14131).
     */
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=14132;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=14130;
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=14131;
    public static final int Widget_MaterialComponents_MaterialDivider=14133;
    public static final int Widget_MaterialComponents_NavigationRailView=14134;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored=14135;
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=14136;
    public static final int Widget_MaterialComponents_NavigationRailView_Compact=14137;
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=14138;
    public static final int Widget_MaterialComponents_NavigationView=14139;
    public static final int Widget_MaterialComponents_PopupMenu=14140;
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=14141;
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=14142;
    public static final int Widget_MaterialComponents_PopupMenu_Overflow=14143;
    public static final int Widget_MaterialComponents_ProgressIndicator=14144;
    public static final int Widget_MaterialComponents_ShapeableImageView=14145;
    public static final int Widget_MaterialComponents_Slider=14146;
    public static final int Widget_MaterialComponents_Snackbar=14147;
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=14148;
    public static final int Widget_MaterialComponents_Snackbar_TextView=14149;
    public static final int Widget_MaterialComponents_TabLayout=14150;
    public static final int Widget_MaterialComponents_TabLayout_Colored=14151;
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=14152;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=14153;
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=14154;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=14155;
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=14156;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=14157;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=14158;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=14159;
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=14160;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=14161;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=14162;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=14163;
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=14164;
    public static final int Widget_MaterialComponents_TextView=14165;
    public static final int Widget_MaterialComponents_TimePicker=14166;
    public static final int Widget_MaterialComponents_TimePicker_Button=14167;
    public static final int Widget_MaterialComponents_TimePicker_Clock=14168;
    public static final int Widget_MaterialComponents_TimePicker_Display=14169;
    public static final int Widget_MaterialComponents_TimePicker_Display_Divider=14170;
    public static final int Widget_MaterialComponents_TimePicker_Display_HelperText=14171;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=14172;
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout=14173;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton=14174;
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=14175;
    public static final int Widget_MaterialComponents_Toolbar=14176;
    public static final int Widget_MaterialComponents_Toolbar_Primary=14177;
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=14178;
    public static final int Widget_MaterialComponents_Toolbar_Surface=14179;
    public static final int Widget_MaterialComponents_Tooltip=14180;
    public static final int Widget_Support_CoordinatorLayout=14181;
    public static final int Widget_TabPageIndicator=14182;
    /**
     * Lowercase names sort after all uppercase ones. From here to the end, the values again rise
     * by one per line, from 14183 to 14196.
     */
    public static final int ads_manager_full_screen_dialog=14183;
    public static final int bahnschrift=14184;
    public static final int bahnschrift_regular=14185;
    public static final int common_line=14186;
    public static final int full_screen_dialog=14187;
    public static final int houseads_style_full_screen_dialog=14188;
    public static final int leelawadee_bold=14189;
    public static final int menuStyle=14190;
    public static final int montserrat=14191;
    public static final int popwin_anim_style=14192;
    public static final int progress_dialog=14193;
    public static final int segoe_ui=14194;
    public static final int tallerBarStyle=14195;
    /**
     * This is the highest style value, 14196. A new style appended after it would take 14197 and
     * leave every existing value unchanged.
     */
    public static final int text_content=14196;
  }
}
