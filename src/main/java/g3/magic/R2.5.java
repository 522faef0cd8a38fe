package g3.magic;

// Holds the styleable and style resource ID constants, grouped into nested classes.
public final class R2 {
	/**
	 * Every field here is a static final int with a constant initializer, so javac copies the
	 * value into each class that reads it. Changing a value only takes effect in callers that are
	 * recompiled. Being constants, these values can also serve as switch case labels, which must
	 * be distinct. Two fields sharing a value would break any switch that lists both.
	 */
	public static final class styleable {

		/**
		 * Within a group, the value order does not follow the declaration order. Here the android_
		 * attributes hold the lowest numbers, from 16256 for textSize to 16263 for shadowRadius.
		 * They are listed by name, so shadowDy comes first although it is not the smallest value.
		 * Never derive a value from a field's position in this list.
		 */
		public static final int TextEffects_android_shadowDy = 16262;
		public static final int TextEffects_android_shadowRadius = 16263;
		public static final int TextEffects_android_text = 16259;
		public static final int TextEffects_android_textSize = 16256;
		public static final int TextEffects_android_textStyle = 16258;
		public static final int TextEffects_android_typeface = 16257;
		/**
		 * After the android_ entries, the remaining attributes of the group take ascending values
		 * in name order. For example, borderRound is 16265, borderRoundPercent 16266 and
		 * textFillColor 16267.
		 */
		public static final int TextEffects_borderRound = 16265;
		public static final int TextEffects_borderRoundPercent = 16266;
		public static final int TextEffects_textFillColor = 16267;
		public static final int TextEffects_textOutlineColor = 16268;
		public static final int TextEffects_textOutlineThickness = 16269;
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 16270;
		/**
		 * The same layout applies here. The seven android_ entries use 16271 to 16277 in their own
		 * order, for example enabled 16271, textColorHint 16272 and hint 16275. boxBackgroundColor
		 * then starts the alphabetical run at 16278.
		 */
		public static final int TextInputLayout_android_enabled = 16271;
		public static final int TextInputLayout_android_hint = 16275;
		public static final int TextInputLayout_android_maxEms = 16276;
		public static final int TextInputLayout_android_maxWidth = 16273;
		public static final int TextInputLayout_android_minEms = 16277;
		public static final int TextInputLayout_android_minWidth = 16274;
		public static final int TextInputLayout_android_textColorHint = 16272;
		public static final int TextInputLayout_boxBackgroundColor = 16278;
		public static final int TextInputLayout_boxBackgroundMode = 16279;
		public static final int TextInputLayout_boxCollapsedPaddingTop = 16280;
		public static final int TextInputLayout_boxCornerRadiusBottomEnd = 16281;
		public static final int TextInputLayout_boxCornerRadiusBottomStart = 16282;
		public static final int TextInputLayout_boxCornerRadiusTopEnd = 16283;
		public static final int TextInputLayout_boxCornerRadiusTopStart = 16284;
		public static final int TextInputLayout_boxStrokeColor = 16285;
		public static final int TextInputLayout_boxStrokeErrorColor = 16286;
		public static final int TextInputLayout_boxStrokeWidth = 16287;
		public static final int TextInputLayout_boxStrokeWidthFocused = 16288;
		public static final int TextInputLayout_counterEnabled = 16289;
		public static final int TextInputLayout_counterMaxLength = 16290;
		public static final int TextInputLayout_counterOverflowTextAppearance = 16291;
		public static final int TextInputLayout_counterOverflowTextColor = 16292;
		public static final int TextInputLayout_counterTextAppearance = 16293;
		public static final int TextInputLayout_counterTextColor = 16294;
		public static final int TextInputLayout_endIconCheckable = 16295;
		public static final int TextInputLayout_endIconContentDescription = 16296;
		public static final int TextInputLayout_endIconDrawable = 16297;
		public static final int TextInputLayout_endIconMode = 16298;
		public static final int TextInputLayout_endIconTint = 16299;
		public static final int TextInputLayout_endIconTintMode = 16300;
		public static final int TextInputLayout_errorContentDescription = 16301;
		public static final int TextInputLayout_errorEnabled = 16302;
		public static final int TextInputLayout_errorIconDrawable = 16303;
		public static final int TextInputLayout_errorIconTint = 16304;
		public static final int TextInputLayout_errorIconTintMode = 16305;
		public static final int TextInputLayout_errorTextAppearance = 16306;
		public static final int TextInputLayout_errorTextColor = 16307;
		public static final int TextInputLayout_expandedHintEnabled = 16308;
		public static final int TextInputLayout_helperText = 16309;
		public static final int TextInputLayout_helperTextEnabled = 16310;
		public static final int TextInputLayout_helperTextTextAppearance = 16311;
		public static final int TextInputLayout_helperTextTextColor = 16312;
		public static final int TextInputLayout_hintAnimationEnabled = 16313;
		public static final int TextInputLayout_hintEnabled = 16314;
		public static final int TextInputLayout_hintTextAppearance = 16315;
		public static final int TextInputLayout_hintTextColor = 16316;
		public static final int TextInputLayout_passwordToggleContentDescription = 16317;
		public static final int TextInputLayout_passwordToggleDrawable = 16318;
		public static final int TextInputLayout_passwordToggleEnabled = 16319;
		public static final int TextInputLayout_passwordToggleTint = 16320;
		public static final int TextInputLayout_passwordToggleTintMode = 16321;
		public static final int TextInputLayout_placeholderText = 16322;
		public static final int TextInputLayout_placeholderTextAppearance = 16323;
		public static final int TextInputLayout_placeholderTextColor = 16324;
		public static final int TextInputLayout_prefixText = 16325;
		public static final int TextInputLayout_prefixTextAppearance = 16326;
		public static final int TextInputLayout_prefixTextColor = 16327;
		public static final int TextInputLayout_shapeAppearance = 16328;
		public static final int TextInputLayout_shapeAppearanceOverlay = 16329;
		public static final int TextInputLayout_startIconCheckable = 16330;
		public static final int TextInputLayout_startIconContentDescription = 16331;
		public static final int TextInputLayout_startIconDrawable = 16332;
		public static final int TextInputLayout_startIconTint = 16333;
		public static final int TextInputLayout_startIconTintMode = 16334;
		public static final int TextInputLayout_suffixText = 16335;
		public static final int TextInputLayout_suffixTextAppearance = 16336;
		public static final int TextInputLayout_suffixTextColor = 16337;
		/**
		 * Adjacent groups continue each other's numbering here. TextInputLayout ends at 16337 and
		 * ThemeEnforcement starts at 16338. A new attribute added inside a group would reuse the
		 * next group's first value unless every later value moves up.
		 */
		public static final int ThemeEnforcement_android_textAppearance = 16338;
		public static final int ThemeEnforcement_enforceMaterialTheme = 16339;
		public static final int ThemeEnforcement_enforceTextAppearance = 16340;
		/**
		 * The android_ entries take 16341 to 16343 in the order textSize, textColor, background,
		 * which is the reverse of how they are listed. clipPadding at 16344 begins the named run.
		 */
		public static final int TitlePageIndicator_android_background = 16343;
		public static final int TitlePageIndicator_android_textColor = 16342;
		public static final int TitlePageIndicator_android_textSize = 16341;
		public static final int TitlePageIndicator_clipPadding = 16344;
		public static final int TitlePageIndicator_footerColor = 16345;
		public static final int TitlePageIndicator_footerIndicatorHeight = 16346;
		public static final int TitlePageIndicator_footerIndicatorStyle = 16347;
		public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 16348;		
		public static final int TitlePageIndicator_footerLineHeight = 16349;
		public static final int TitlePageIndicator_footerPadding = 16350;
		public static final int TitlePageIndicator_linePosition = 16351;
		public static final int TitlePageIndicator_selectedBold = 16352;		
		public static final int TitlePageIndicator_selectedColor = 16353;
		public static final int TitlePageIndicator_titlePadding = 16354;
		public static final int TitlePageIndicator_topPadding = 16355;
		/**
		 * Only gravity 16356 and minHeight 16357 come from the android_ set. Every other Toolbar
		 * entry follows alphabetically through titleTextColor at 16385, and Tooltip continues at
		 * 16386.
		 */
		public static final int Toolbar_android_gravity = 16356;
		public static final int Toolbar_android_minHeight = 16357;
		public static final int Toolbar_buttonGravity = 16358;
		public static final int Toolbar_collapseContentDescription = 16359;
		public static final int Toolbar_collapseIcon = 16360;
		public static final int Toolbar_contentInsetEnd = 16361;
		public static final int Toolbar_contentInsetEndWithActions = 16362;
		public static final int Toolbar_contentInsetLeft = 16363;
		public static final int Toolbar_contentInsetRight = 16364;
		public static final int Toolbar_contentInsetStart = 16365;
		public static final int Toolbar_contentInsetStartWithNavigation = 16366;
		public static final int Toolbar_logo = 16367;
		public static final int Toolbar_logoDescription = 16368;
		public static final int Toolbar_maxButtonHeight = 16369;
		public static final int Toolbar_menu = 16370;
		public static final int Toolbar_navigationContentDescription = 16371;
		public static final int Toolbar_navigationIcon = 16372;
		public static final int Toolbar_popupTheme = 16373;
		public static final int Toolbar_subtitle = 16374;
		public static final int Toolbar_subtitleTextAppearance = 16375;
		public static final int Toolbar_subtitleTextColor = 16376;
		public static final int Toolbar_title = 16377;
		public static final int Toolbar_titleMargin = 16378;
		public static final int Toolbar_titleMarginBottom = 16379;
		public static final int Toolbar_titleMarginEnd = 16380;
		public static final int Toolbar_titleMarginStart = 16381;
		public static final int Toolbar_titleMarginTop = 16382;
		public static final int Toolbar_titleMargins = 16383;
		public static final int Toolbar_titleTextAppearance = 16384;
		public static final int Toolbar_titleTextColor = 16385;
		/**
		 * Tooltip's android_ entries span 16386 to 16392. textAppearance holds the lowest value
		 * even though it is declared after the blank line. backgroundTint, at 16393, is the
		 * group's only non-android_ attribute.
		 */
		public static final int Tooltip_android_layout_margin = 16389;
		public static final int Tooltip_android_minHeight = 16391;
		public static final int Tooltip_android_minWidth = 16390;
		public static final int Tooltip_android_padding = 16388;
		public static final int Tooltip_android_text = 16392;

		public static final int Tooltip_android_textAppearance = 16386;
		public static final int Tooltip_android_textColor = 16387;
		public static final int Tooltip_backgroundTint = 16393;
		/**
		 * All eleven android_ entries occupy 16394 to 16404, starting with transformPivotX and
		 * ending with elevation. transformPivotTarget at 16405 follows them, so the android_ block
		 * comes before the named one even across this many entries.
		 */
		public static final int Transform_android_elevation = 16404;
		public static final int Transform_android_rotation = 16400;
		public static final int Transform_android_rotationX = 16401;
		public static final int Transform_android_rotationY = 16402;
		public static final int Transform_android_scaleX = 16398;
		public static final int Transform_android_scaleY = 16399;
		public static final int Transform_android_transformPivotX = 16394;
		public static final int Transform_android_transformPivotY = 16395;
		public static final int Transform_android_translationX = 16396;
		public static final int Transform_android_translationY = 16397;
		public static final int Transform_android_translationZ = 16403;
		public static final int Transform_transformPivotTarget = 16405;
		/**
		 * Each group restarts this pattern. android_id 16406 comes first, and autoTransition
		 * through transitionFlags fill 16407 to 16416 in name order.
		 */
		public static final int Transition_android_id = 16406;
		public static final int Transition_autoTransition = 16407;
		public static final int Transition_constraintSetEnd = 16408;
		public static final int Transition_constraintSetStart = 16409;
		public static final int Transition_duration = 16410;
		public static final int Transition_layoutDuringTransition = 16411;
		public static final int Transition_motionInterpolator = 16412;
		public static final int Transition_pathMotionArc = 16413;
		public static final int Transition_staggered = 16414;
		public static final int Transition_transitionDisable = 16415;
		public static final int Transition_transitionFlags = 16416;		
		public static final int UnderlinePageIndicator_android_background = 16417;
		public static final int UnderlinePageIndicator_fadeDelay = 16418;
		public static final int UnderlinePageIndicator_fadeLength = 16419;
		public static final int UnderlinePageIndicator_fades = 16420;
		public static final int UnderlinePageIndicator_selectedColor = 16421;
		public static final int Variant_constraints = 16422;
		public static final int Variant_region_heightLessThan = 16423;
		public static final int Variant_region_heightMoreThan = 16424;
		public static final int Variant_region_widthLessThan = 16425;
		public static final int Variant_region_widthMoreThan = 16426;

		/**
		 * android_theme at 16427 is lower than android_focusable at 16428 despite being declared
		 * second. paddingEnd, paddingStart and theme then follow in name order.
		 */
		public static final int View_android_focusable = 16428;
		public static final int View_android_theme = 16427;

		public static final int View_paddingEnd = 16429;
		public static final int View_paddingStart = 16430;
		public static final int View_theme = 16431;
		public static final int ViewBackgroundHelper_android_background = 16432;
		public static final int ViewBackgroundHelper_backgroundTint = 16433;
		public static final int ViewBackgroundHelper_backgroundTintMode = 16434;
		public static final int ViewPager2_android_orientation = 16435;
		public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 16436;
		public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 16437;
		public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 16438;
		public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 16439;
		public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 16440;
		public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 16441;
		/**
		 * Name order would place inflatedId before layout, but the values are id 16442, layout
		 * 16443, inflatedId 16444.
		 */
		public static final int ViewStubCompat_android_id = 16442;
		public static final int ViewStubCompat_android_inflatedId = 16444;
		public static final int ViewStubCompat_android_layout = 16443;
		/**
		 * SharedValue and SharedValueId sort ahead of clearsTag because uppercase letters come
		 * before lowercase in character order. So 16446 and 16447 precede clearsTag at 16448, and
		 * android_id still takes the first value, 16445.
		 */
		public static final int ViewTransition_SharedValue = 16446;
		public static final int ViewTransition_SharedValueId = 16447;
		public static final int ViewTransition_android_id = 16445;
		public static final int ViewTransition_clearsTag = 16448;
		public static final int ViewTransition_duration = 16449;
		public static final int ViewTransition_ifTagNotSet = 16450;
		public static final int ViewTransition_ifTagSet = 16451;
		public static final int ViewTransition_motionInterpolator = 16452;
		public static final int ViewTransition_motionTarget = 16453;
		public static final int ViewTransition_onStateTransition = 16454;
		public static final int ViewTransition_pathMotionArc = 16455;
		public static final int ViewTransition_setsTag = 16456;
		public static final int ViewTransition_transitionDisable = 16457;
		public static final int ViewTransition_upDuration = 16458;
		public static final int ViewTransition_viewTransitionMode = 16459;

		/**
		 * Groups with lowercase names come after all capitalised groups and continue the same
		 * sequence from 16460. The last one shown, item_bar_view_bar_text, ends at 16468.
		 */
		public static final int bgchange_item_bar_view_bgchange_bar_icon = 16460;
		public static final int bgchange_item_bar_view_bgchange_bar_icon_focus = 16461;
		public static final int bgchange_item_bar_view_bgchange_bar_text = 16462;
		public static final int bgchange_item_bar_view_bgchange_bar_type = 16463;
		public static final int draw_porter_duff_attributes_draw_porter_duff_image_dst = 16464;
		public static final int draw_porter_duff_attributes_draw_porter_duff_image_src = 16465;

		public static final int include_constraintSet = 16466;
		public static final int item_bar_view_bar_icon = 16467;
		public static final int item_bar_view_bar_text = 16468;

	}

	/**
	 * These values, from 12955 to 13099, lie below the styleable range above, and the two sets do
	 * not overlap. Both are plain int, so the compiler accepts a style constant wherever a
	 * styleable one is expected. Only the value keeps them apart.
	 */
	public static final class style {
		/**
		 * Style values rise with the names in character order. AVLoadingIndicatorView comes before
		 * AgencyFB_Bold because uppercase V sorts before lowercase g.
		 */
		public static final int AVLoadingIndicatorView = 12955;
		public static final int AVLoadingIndicatorView_Large = 12956;
		public static final int AVLoadingIndicatorView_Small = 12957;
		public static final int AgencyFB_Bold = 12958;
		public static final int AlertDialog_AppCompat = 12959;
		public static final int AlertDialog_AppCompat_Light = 12960;
		public static final int AndroidThemeColorAccentYellow = 12961;
		public static final int Animation_AppCompat_Dialog = 12962;
		public static final int Animation_AppCompat_DropDownUp = 12963;
		public static final int Animation_AppCompat_Tooltip = 12964;
		public static final int Animation_Design_BottomSheetDialog = 12965;
		public static final int Animation_MaterialComponents_BottomSheetDialog = 12966;
		public static final int AppBaseTheme = 12967;
		public static final int AppBottomSheetDialogTheme = 12968;
		public static final int AppCompatAlertDialogStyle = 12969;
		public static final int AppModalStyle = 12970;
		/**
		 * Names extending a base name with an underscore stay next to that base. AppTheme through
		 * AppTheme_PopupOverlay take 12971 to 12975, and only then does AppThemeDialog take 12976.
		 */
		public static final int AppTheme = 12971;
		public static final int AppTheme_AppBarOverlay = 12972;
		public static final int AppTheme_Fullscreen = 12973;
		public static final int AppTheme_NoActionBar = 12974;
		public static final int AppTheme_PopupOverlay = 12975;
		public static final int AppThemeDialog = 12976;
		public static final int AppThemeLight = 12977;
		public static final int AppThemeLightNoMultiTouch = 12978;
		public static final int AppThemes = 12979;
		public static final int AutoFilterCustomProgressBarHorizontal = 12980;
		public static final int BGChangeCustomProgressBarHorizontal = 12981;
		public static final int Base_AlertDialog_AppCompat = 12982;
		public static final int Base_AlertDialog_AppCompat_Light = 12983;
		public static final int Base_Animation_AppCompat_Dialog = 12984;
		public static final int Base_Animation_AppCompat_DropDownUp = 12985;
		public static final int Base_Animation_AppCompat_Tooltip = 12986;
		public static final int Base_CardView = 12987;
		public static final int Base_DialogWindowTitle_AppCompat = 12988;
		public static final int Base_DialogWindowTitleBackground_AppCompat = 12989;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 12990;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 12991;
		public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 12992;
		public static final int Base_TextAppearance_AppCompat = 12993;
		public static final int Base_TextAppearance_AppCompat_Body1 = 12994;
		public static final int Base_TextAppearance_AppCompat_Body2 = 12995;
		public static final int Base_TextAppearance_AppCompat_Button = 12996;
		public static final int Base_TextAppearance_AppCompat_Caption = 12997;
		public static final int Base_TextAppearance_AppCompat_Display1 = 12998;
		public static final int Base_TextAppearance_AppCompat_Display2 = 12999;
		public static final int Base_TextAppearance_AppCompat_Display3 = 13000;
		public static final int Base_TextAppearance_AppCompat_Display4 = 13001;
		public static final int Base_TextAppearance_AppCompat_Headline = 13002;
		public static final int Base_TextAppearance_AppCompat_Inverse = 13003;
		public static final int Base_TextAppearance_AppCompat_Large = 13004;
		public static final int Base_TextAppearance_AppCompat_Large_Inverse = 13005;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 13006;
		public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 13007;
		public static final int Base_TextAppearance_AppCompat_Medium = 13008;
		public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 13009;
		public static final int Base_TextAppearance_AppCompat_Menu = 13010;
		public static final int Base_TextAppearance_AppCompat_SearchResult = 13011;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 13012;
		public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 13013;
		public static final int Base_TextAppearance_AppCompat_Small = 13014;
		public static final int Base_TextAppearance_AppCompat_Small_Inverse = 13015;
		public static final int Base_TextAppearance_AppCompat_Subhead = 13016;
		public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 13017;
		public static final int Base_TextAppearance_AppCompat_Title = 13018;
		public static final int Base_TextAppearance_AppCompat_Title_Inverse = 13019;
		public static final int Base_TextAppearance_AppCompat_Tooltip = 13020;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 13021;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 13022;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 13023;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 13024;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 13025;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 13026;
		public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 13027;
		public static final int Base_TextAppearance_AppCompat_Widget_Button = 13028;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 13029;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 13030;
		public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 13031;
		public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 13032;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 13033;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 13034;
		public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 13035;
		public static final int Base_TextAppearance_AppCompat_Widget_Switch = 13036;
		public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 13037;
		public static final int Base_TextAppearance_MaterialComponents_Badge = 13038;
		public static final int Base_TextAppearance_MaterialComponents_Button = 13039;
		public static final int Base_TextAppearance_MaterialComponents_Headline6 = 13040;
		public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 13041;
		public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 13042;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 13043;
		public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 13044;
		public static final int Base_Theme_AppCompat = 13045;
		public static final int Base_Theme_AppCompat_CompactMenu = 13046;
		public static final int Base_Theme_AppCompat_Dialog = 13047;
		public static final int Base_Theme_AppCompat_Dialog_Alert = 13048;
		public static final int Base_Theme_AppCompat_Dialog_FixedSize = 13049;
		public static final int Base_Theme_AppCompat_Dialog_MinWidth = 13050;
		public static final int Base_Theme_AppCompat_DialogWhenLarge = 13051;
		public static final int Base_Theme_AppCompat_Light = 13052;
		public static final int Base_Theme_AppCompat_Light_DarkActionBar = 13053;
		public static final int Base_Theme_AppCompat_Light_Dialog = 13054;
		public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 13055;
		public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 13056;
		public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 13057;
		public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 13058;
		public static final int Base_Theme_Material3_Dark = 13059;
		public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 13060;
		public static final int Base_Theme_Material3_Dark_Dialog = 13061;
		public static final int Base_Theme_Material3_Light = 13062;
		public static final int Base_Theme_Material3_Light_BottomSheetDialog = 13063;
		public static final int Base_Theme_Material3_Light_Dialog = 13064;
		public static final int Base_Theme_MaterialComponents = 13065;
		public static final int Base_Theme_MaterialComponents_Bridge = 13066;
		/**
		 * Numbering jumps here from 13066 straight to 13084. The next value therefore cannot be
		 * derived by adding one to the previous entry.
		 */
		public static final int Base_ThemeOverlay_AppCompat = 13084;
		public static final int Base_ThemeOverlay_AppCompat_ActionBar = 13085;
		public static final int Base_ThemeOverlay_AppCompat_Dark = 13086;
		public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 13087;
		public static final int Base_ThemeOverlay_AppCompat_Dialog = 13088;
		public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 13089;
		public static final int Base_ThemeOverlay_AppCompat_Light = 13090;
		public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 13091;
		public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 13092;
		public static final int Base_ThemeOverlay_Material3_Dialog = 13093;
		public static final int Base_ThemeOverlay_Material3_TextInputEditText = 13094;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 13095;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 13096;
		public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 13097;
		public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 13098;
		public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 13099;
	}
}
