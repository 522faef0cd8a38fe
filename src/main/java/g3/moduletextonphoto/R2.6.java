package g3.moduletextonphoto;

/**
 * Holder of int identifier constants only, with no methods or state. Every field is static final
 * and set to a literal, so it is a compile-time constant that javac copies into each class that
 * reads it. A changed value reaches a caller only when that caller is recompiled.
 */
public final class R2 {


    /**
     * One constant per name, numbered 3958 to 4390 with no gaps: 4390 - 3958 + 1 = 433 names and
     * 433 values. No two names share a value, so any of them can stand together as case labels in
     * one switch. Giving two of them the same number would make such a switch fail to compile.
     */
    public static final class id_2 {
        /**
         * The numbers rise in the same order the names sort by character code: uppercase letters,
         * then underscore, then lowercase. For example, editTextInputText=3994 comes before
         * edit_query=3995. A name inserted in sorted position shifts every later value by one, and
         * classes compiled against the old numbers keep them.
         */
        public final static int design_menu_item_action_area=3958;

        public final static int design_menu_item_action_area_stub=3959;

        public final static int design_menu_item_text=3960;

        public final static int design_navigation_view=3961;

        public final static int dialog_button=3962;

        public final static int disjoint=3963;

        public final static int dragAnticlockwise=3964;

        public final static int dragClockwise=3965;

        public final static int dragDown=3966;

        public final static int dragEnd=3967;

        public final static int dragLeft=3968;

        public final static int dragRight=3969;

        public final static int dragStart=3970;

        public final static int dragUp=3971;

        public final static int dropdown_editable=3972;

        public final static int dropdown_menu=3973;

        public final static int dropdown_noneditable=3974;

        public final static int easeIn=3975;

        public final static int easeInOut=3976;

        public final static int easeOut=3977;

        public final static int east=3978;

        public final static int ed_btnAdd=3979;

        public final static int ed_btnBorder=3980;

        public final static int ed_btnColor=3981;

        public final static int ed_btnEditText=3982;

        public final static int ed_btnFont=3983;

        public final static int ed_btnSize=3984;

        public final static int ed_btnStyle=3985;

        public final static int ed_iconAdd=3986;

        public final static int ed_iconBorder=3987;

        public final static int ed_iconColor=3988;

        public final static int ed_iconFont=3989;

        public final static int ed_iconSize=3990;

        public final static int ed_iconStyle=3991;

        public final static int ed_iconText=3992;

        public final static int ed_status=3993;

        /**
         * The capital T sorts before the underscore, which is why this name takes 3994, just ahead
         * of edit_query at 3995.
         */
        public final static int editTextInputText=3994;

        public final static int edit_query=3995;

        /**
         * The underscore sorts before lowercase letters, so the edit_ names are numbered before
         * the editt names.
         */
        public final static int edittext_dropdown_editable=3996;

        public final static int edittext_dropdown_noneditable=3997;

        public final static int edt_search_status=3998;

        public final static int elastic=3999;

        /**
         * Values carry no meaning from their size. This name takes 4000 only because of where it
         * falls in the sorted run.
         */
        public final static int end=4000;

        public final static int endToStart=4001;

        public final static int end_padder=4002;

        public final static int expand_activities_button=4003;

        public final static int expanded_menu=4004;

        public final static int fade=4005;

        public final static int fill=4006;

        public final static int filled=4007;

        public final static int fitCenter=4008;

        public final static int fitEnd=4009;

        public final static int fitStart=4010;

        public final static int fitXY=4011;

        public final static int fixed=4012;

        public final static int flip=4013;

        public final static int floating=4014;

        public final static int forever=4015;

        public final static int fragment_container_view_tag=4016;

        public final static int frost=4017;

        public final static int fullscreen_header=4018;

        public final static int ghost_view=4019;

        public final static int ghost_view_holder=4020;

        public final static int give_us_a_review_landmine_button=4021;

        public final static int give_us_a_review_landmine_main_layout=4022;

        public final static int give_us_a_review_landmine_text_1=4023;

        public final static int give_us_a_review_landmine_text_2=4024;

        public final static int glide_custom_view_target_tag=4025;

        public final static int gone=4026;

        public final static int grid_status=4027;

        public final static int group_divider=4028;

        public final static int guideline=4029;

        public final static int header_title=4030;

        public final static int hex_val=4031;

        public final static int home=4032;

        public final static int honorRequest=4033;

        public final static int horizontal=4034;

        public final static int horizontal_only=4035;

        public final static int hrScrol=4036;

        public final static int icLibSticker=4037;

        public final static int icon=4038;

        public final static int icon_group=4039;

        public final static int icon_only=4040;

        public final static int ignore=4041;

        public final static int ignoreRequest=4042;

        public final static int image=4043;

        public final static int image_back=4044;

        public final static int image_back_search=4045;

        public final static int image_bubble_stt=4046;

        public final static int image_cover_font_pack=4047;

        public final static int image_frame=4048;

        public final static int image_girl=4049;

        public final static int image_load_error=4050;

        public final static int image_search=4051;

        public final static int image_watch_video_ad=4052;

        public final static int image_write_status=4053;

        public final static int imgLib=4054;

        public final static int imgLibReskin=4055;

        public final static int imgLibSticker=4056;

        public final static int imgLibStickerReskin=4057;

        public final static int imgText=4058;

        public final static int immediateStop=4059;

        public final static int included=4060;

        public final static int indicator_tab_status=4061;

        public final static int info=4062;

        public final static int invisible=4063;

        public final static int inward=4064;

        public final static int italic=4065;

        public final static int item1=4066;

        public final static int item2=4067;

        public final static int item3=4068;

        public final static int item4=4069;

        public final static int itemBgStickerV2Default=4070;

        public final static int itemBgStickerV2ForTattoo=4071;

        public final static int item_text_tools_tabColor=4072;

        public final static int item_touch_helper_previous_elevation=4073;

        public final static int ivAdd=4074;

        public final static int jumpToEnd=4075;

        public final static int jumpToStart=4076;

        public final static int labeled=4077;

        public final static int layout=4078;

        public final static int layoutAds=4079;

        public final static int layoutAdsPhotoEditor=4080;

        public final static int layoutBottomEditText=4081;

        public final static int layoutDownload=4082;

        public final static int layoutInputText=4083;

        public final static int layoutRoot=4084;

        public final static int layoutTop=4085;

        public final static int layout_ad_pick_text=4086;

        public final static int layout_tools_function=4087;

        public final static int left=4088;

        public final static int leftToRight=4089;

        public final static int light=4090;

        public final static int line1=4091;

        public final static int line3=4092;

        public final static int linear=4093;

        public final static int linear_empty_fonts=4094;

        public final static int listCate=4095;

        public final static int listColorBorder=4096;

        public final static int listMode=4097;

        public final static int list_font_packs=4098;

        public final static int list_item=4099;

        public final static int list_tab_font=4100;

        public final static int list_view_status=4101;

        public final static int llViewAds=4102;

        public final static int masked=4103;

        public final static int match_constraint=4104;

        public final static int match_parent=4105;

        public final static int material_clock_display=4106;

        public final static int material_clock_face=4107;

        public final static int material_clock_hand=4108;

        public final static int material_clock_period_am_button=4109;

        public final static int material_clock_period_pm_button=4110;

        public final static int material_clock_period_toggle=4111;

        public final static int material_hour_text_input=4112;

        public final static int material_hour_tv=4113;

        public final static int material_label=4114;

        public final static int material_minute_text_input=4115;

        public final static int material_minute_tv=4116;

        public final static int material_textinput_timepicker=4117;

        public final static int material_timepicker_cancel_button=4118;

        public final static int material_timepicker_container=4119;

        public final static int material_timepicker_edit_text=4120;

        public final static int material_timepicker_mode_button=4121;

        public final static int material_timepicker_ok_button=4122;

        public final static int material_timepicker_view=4123;

        public final static int material_value_index=4124;

        public final static int matrix=4125;

        public final static int media_actions=4126;

        public final static int message=4127;

        public final static int middle=4128;

        public final static int mini=4129;

        public final static int mirror=4130;

        public final static int month_grid=4131;

        public final static int month_navigation_bar=4132;

        public final static int month_navigation_fragment_toggle=4133;

        public final static int month_navigation_next=4134;

        public final static int month_navigation_previous=4135;

        public final static int month_title=4136;

        public final static int motion_base=4137;

        public final static int mtrl_anchor_parent=4138;

        public final static int mtrl_calendar_day_selector_frame=4139;

        public final static int mtrl_calendar_days_of_week=4140;

        public final static int mtrl_calendar_frame=4141;

        public final static int mtrl_calendar_main_pane=4142;

        public final static int mtrl_calendar_months=4143;

        public final static int mtrl_calendar_selection_frame=4144;

        public final static int mtrl_calendar_text_input_frame=4145;

        public final static int mtrl_calendar_year_selector_frame=4146;

        public final static int mtrl_card_checked_layer_id=4147;

        public final static int mtrl_child_content_container=4148;

        public final static int mtrl_internal_children_alpha_tag=4149;

        public final static int mtrl_motion_snapshot_view=4150;

        public final static int mtrl_picker_fullscreen=4151;

        public final static int mtrl_picker_header=4152;

        public final static int mtrl_picker_header_selection_text=4153;

        public final static int mtrl_picker_header_title_and_selection=4154;

        public final static int mtrl_picker_header_toggle=4155;

        public final static int mtrl_picker_text_input_date=4156;

        public final static int mtrl_picker_text_input_range_end=4157;

        public final static int mtrl_picker_text_input_range_start=4158;

        public final static int mtrl_picker_title_text=4159;

        public final static int mtrl_view_tag_bottom_padding=4160;

        public final static int multiply=4161;

        public final static int navigation_bar_item_active_indicator_view=4162;

        public final static int navigation_bar_item_icon_container=4163;

        public final static int navigation_bar_item_icon_view=4164;

        public final static int navigation_bar_item_labels_group=4165;

        public final static int navigation_bar_item_large_label_view=4166;

        public final static int navigation_bar_item_small_label_view=4167;

        public final static int navigation_header_container=4168;

        public final static int neverCompleteToEnd=4169;

        public final static int neverCompleteToStart=4170;

        public final static int new_color_panel=4171;

        public final static int noState=4172;

        public final static int none=4173;

        public final static int normal=4174;

        public final static int north=4175;

        public final static int notification_background=4176;

        public final static int notification_main_column=4177;

        public final static int notification_main_column_container=4178;

        public final static int off=4179;

        public final static int old_color_panel=4180;

        public final static int on=4181;

        public final static int outline=4182;

        public final static int outward=4183;

        public final static int overshoot=4184;

        public final static int packed=4185;

        public final static int pager_list_frame=4186;

        public final static int pager_list_status=4187;

        public final static int parallax=4188;

        public final static int parent=4189;

        public final static int parentPanel=4190;

        public final static int parentRelative=4191;

        public final static int parent_matrix=4192;

        public final static int password_toggle=4193;

        public final static int path=4194;

        public final static int pathRelative=4195;

        public final static int percent=4196;

        public final static int pin=4197;

        public final static int position=4198;

        public final static int postLayout=4199;

        public final static int progressDownload=4200;

        public final static int progress_circular=4201;

        public final static int progress_horizontal=4202;

        public final static int radio=4203;

        public final static int rcItemSticker=4204;

        public final static int rectangles=4205;

        public final static int recycle_list_color1=4206;

        public final static int recyclerViewStyles=4207;

        public final static int recycler_list_frame=4208;

        public final static int relative_root_frame=4209;

        public final static int relative_root_watch_ad=4210;

        public final static int repeat=4211;

        public final static int reverseSawtooth=4212;

        public final static int right=4213;

        public final static int rightToLeft=4214;

        public final static int right_icon=4215;

        public final static int right_side=4216;

        public final static int rlBgViewReskinSticker=4217;

        public final static int rlHideView=4218;

        public final static int rlShowAds=4219;

        public final static int rlTitleSticker=4220;

        public final static int rlViewHideDialog=4221;

        public final static int rlViewIntroTextOnStatus=4222;

        public final static int rootLayoutViewPager=4223;

        public final static int rootView=4224;

        public final static int rootViewpagerSticker=4225;

        public final static int root_item_choose_frame=4226;

        public final static int root_main_text_tools=4227;

        public final static int root_title_bar=4228;

        public final static int root_title_search=4229;

        public final static int rounded=4230;

        public final static int row_index_key=4231;

        public final static int save_non_transition_alpha=4232;

        public final static int save_overlay_view=4233;

        public final static int sawtooth=4234;

        public final static int scale=4235;

        public final static int screen=4236;

        public final static int scrollIndicatorDown=4237;

        public final static int scrollIndicatorUp=4238;

        public final static int scrollView=4239;

        public final static int scrollable=4240;

        public final static int search_badge=4241;

        public final static int search_bar=4242;

        public final static int search_button=4243;

        public final static int search_close_btn=4244;

        public final static int search_edit_frame=4245;

        public final static int search_go_btn=4246;

        public final static int search_mag_icon=4247;

        public final static int search_plate=4248;

        public final static int search_src_text=4249;

        public final static int search_voice_btn=4250;

        public final static int seekBarAlphaBackground=4251;

        public final static int seekBarHeight=4252;

        public final static int seekBarPadding=4253;

        public final static int seekBarRadiusBorder=4254;

        public final static int seekBarWidth=4255;

        public final static int seek_bar_text_size=4256;

        public final static int select_dialog_listview=4257;

        public final static int selected=4258;

        public final static int selection_type=4259;

        public final static int sharedValueSet=4260;

        public final static int sharedValueUnset=4261;

        public final static int shortcut=4262;

        public final static int sin=4263;

        public final static int skipped=4264;

        public final static int slide=4265;

        public final static int snackbar_action=4266;

        public final static int snackbar_text=4267;

        public final static int south=4268;

        public final static int spacer=4269;

        public final static int special_effects_controller_view_tag=4270;

        public final static int spline=4271;

        public final static int split_action_bar=4272;

        public final static int spread=4273;

        public final static int spread_inside=4274;

        public final static int spring=4275;

        public final static int square=4276;

        public final static int src_atop=4277;

        public final static int src_in=4278;

        public final static int src_over=4279;

        public final static int standard=4280;

        public final static int start=4281;

        public final static int startHorizontal=4282;

        public final static int startToEnd=4283;

        public final static int startVertical=4284;

        public final static int staticLayout=4285;

        public final static int staticPostLayout=4286;

        public final static int status_bar_latest_event_content=4287;

        public final static int stop=4288;

        public final static int stretch=4289;

        public final static int submenuarrow=4290;

        public final static int submit_area=4291;

        public final static int tabBorder=4292;

        public final static int tabFont=4293;

        public final static int tabMode=4294;

        public final static int tabSize=4295;

        public final static int tabStyle=4296;

        public final static int tag_accessibility_actions=4297;

        public final static int tag_accessibility_clickable_spans=4298;

        public final static int tag_accessibility_heading=4299;

        public final static int tag_accessibility_pane_title=4300;

        public final static int tag_on_apply_window_listener=4301;

        public final static int tag_on_receive_content_listener=4302;

        public final static int tag_on_receive_content_mime_types=4303;

        public final static int tag_screen_reader_focusable=4304;

        public final static int tag_state_description=4305;

        public final static int tag_transition_group=4306;

        public final static int tag_unhandled_key_event_manager=4307;

        public final static int tag_unhandled_key_listeners=4308;

        public final static int tag_window_insets_animation_callback=4309;

        public final static int test_checkbox_android_button_tint=4310;

        public final static int test_checkbox_app_button_tint=4311;

        public final static int test_radiobutton_android_button_tint=4312;

        public final static int test_radiobutton_app_button_tint=4313;

        public final static int text=4314;

        public final static int text2=4315;

        public final static int textSpacerNoButtons=4316;

        public final static int textSpacerNoTitle=4317;

        public final static int text_action_bar_title=4318;

        public final static int text_button_back=4319;

        public final static int text_hex_wrapper=4320;

        public final static int text_input_end_icon=4321;

        public final static int text_input_error_icon=4322;

        public final static int text_input_start_icon=4323;

        public final static int text_status=4324;

        public final static int text_status_title=4325;

        public final static int text_title=4326;

        public final static int textinput_counter=4327;

        public final static int textinput_error=4328;

        public final static int textinput_helper_text=4329;

        public final static int textinput_placeholder=4330;

        public final static int textinput_prefix_text=4331;

        public final static int textinput_suffix_text=4332;

        public final static int time=4333;

        public final static int title=4334;

        public final static int titleDividerNoCustom=4335;

        public final static int title_template=4336;

        public final static int top=4337;

        public final static int topPanel=4338;

        public final static int touch_outside=4339;

        public final static int transition_current_scene=4340;

        public final static int transition_layout_save=4341;

        public final static int transition_position=4342;

        public final static int transition_scene_layoutid_cache=4343;

        public final static int transition_transform=4344;

        public final static int triangle=4345;

        public final static int tvColorNew=4346;

        public final static int tvColorOld=4347;

        public final static int tvNoResult=4348;

        public final static int txtFolderSticker=4349;

        public final static int txtFolderStickerReskin=4350;

        public final static int txtPercent=4351;

        public final static int txtStt=4352;

        public final static int txtStyles=4353;

        public final static int txtValueShadow=4354;

        public final static int txtValueStroke=4355;

        public final static int txtView=4356;

        public final static int txt_name=4357;

        public final static int txt_tab_name=4358;

        public final static int unchecked=4359;

        public final static int underline=4360;

        public final static int uniform=4361;

        public final static int unlabeled=4362;

        public final static int up=4363;

        public final static int vertical=4364;

        public final static int vertical_only=4365;

        public final static int viewClickBorder=4366;

        public final static int viewClickColor=4367;

        public final static int viewClickFont=4368;

        public final static int viewClickSize=4369;

        public final static int viewClickStyle=4370;

        public final static int viewNoContent=4371;

        public final static int view_color=4372;

        public final static int view_offset_helper=4373;

        public final static int view_transition=4374;

        public final static int view_tree_lifecycle_owner=4375;

        public final static int view_tree_on_back_pressed_dispatcher_owner=4376;

        public final static int view_tree_saved_state_registry_owner=4377;

        public final static int view_tree_view_model_store_owner=4378;

        public final static int viewpagerSticker=4379;

        public final static int visible=4380;

        public final static int visible_removing_fragment_view_tag=4381;

        public final static int west=4382;

        public final static int wide=4383;

        public final static int withinBounds=4384;

        public final static int wrap=4385;

        public final static int wrap_content=4386;

        public final static int wrap_content_constrained=4387;

        public final static int x_left=4388;

        public final static int x_right=4389;

        /**
         * Last and highest value, 4390. A new name that sorts after this one would take 4391
         * without renumbering anything above.
         */
        public final static int zero_corner_chip=4390;
    }
}
