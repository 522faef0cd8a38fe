package g3.magic;

/**
 * Every field in this class is a public static final int set from a literal, so Java treats each
 * one as a compile-time constant. Classes that read a field get the number copied into their own
 * compiled code. If a value here changes, every class that uses it has to be recompiled, or it
 * keeps the old number.
 */
public final class R2 {
    /**
     * The values in this class run from 14197 to 14526 with no gaps and no repeats, so each name
     * maps to exactly one number. A new or renumbered entry must not reuse a number already taken,
     * or two names will compare equal.
     */
    public static final class styleable {
        /**
         * This is the lowest value in the class. The AVLoadingIndicatorView block holds 14197 to
         * 14202.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 14197;
        public static final int AVLoadingIndicatorView_indicatorName = 14198;
        public static final int AVLoadingIndicatorView_maxHeight = 14199;
        public static final int AVLoadingIndicatorView_maxWidth = 14200;
        public static final int AVLoadingIndicatorView_minHeight = 14201;
        public static final int AVLoadingIndicatorView_minWidth = 14202;
        /**
         * This entry is listed after the AVLoadingIndicatorView block but holds 14232, which comes
         * after every ActionBar_ value below it (14203 to 14231). Sorting by name puts
         * "ActionBarLayout" ahead of "ActionBar_", while the numbers treat them as separate
         * groups.
         */
        public static final int ActionBarLayout_android_layout_gravity = 14232;
        /**
         * The ActionBar block runs from 14203 to 14231. Here the names are in alphabetical order
         * and the values rise one step at a time.
         */
        public static final int ActionBar_background = 14203;
        public static final int ActionBar_backgroundSplit = 14204;
        public static final int ActionBar_backgroundStacked = 14205;
        public static final int ActionBar_contentInsetEnd = 14206;
        public static final int ActionBar_contentInsetEndWithActions = 14207;
        public static final int ActionBar_contentInsetLeft = 14208;
        public static final int ActionBar_contentInsetRight = 14209;
        public static final int ActionBar_contentInsetStart = 14210;
        public static final int ActionBar_contentInsetStartWithNavigation = 14211;
        public static final int ActionBar_customNavigationLayout = 14212;
        public static final int ActionBar_displayOptions = 14213;
        public static final int ActionBar_divider = 14214;
        public static final int ActionBar_elevation = 14215;
        public static final int ActionBar_height = 14216;
        public static final int ActionBar_hideOnContentScroll = 14217;
        public static final int ActionBar_homeAsUpIndicator = 14218;
        public static final int ActionBar_homeLayout = 14219;
        public static final int ActionBar_icon = 14220;
        public static final int ActionBar_indeterminateProgressStyle = 14221;
        public static final int ActionBar_itemPadding = 14222;
        public static final int ActionBar_logo = 14223;
        public static final int ActionBar_navigationMode = 14224;
        public static final int ActionBar_popupTheme = 14225;
        public static final int ActionBar_progressBarPadding = 14226;
        public static final int ActionBar_progressBarStyle = 14227;
        public static final int ActionBar_subtitle = 14228;
        public static final int ActionBar_subtitleTextStyle = 14229;
        public static final int ActionBar_title = 14230;
        public static final int ActionBar_titleTextStyle = 14231;
        public static final int ActionMenuItemView_android_minWidth = 14233;
        public static final int ActionMode_background = 14234;
        public static final int ActionMode_backgroundSplit = 14235;
        public static final int ActionMode_closeItemLayout = 14236;
        public static final int ActionMode_height = 14237;
        public static final int ActionMode_subtitleTextStyle = 14238;
        public static final int ActionMode_titleTextStyle = 14239;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 14240;
        public static final int ActivityChooserView_initialActivityCount = 14241;
        public static final int ActivityFilter_activityAction = 14242;
        public static final int ActivityFilter_activityName = 14243;
        /**
         * ActivityNavigator_action (14245) is listed first, but ActivityNavigator_android_name
         * holds the lower value, 14244. The android_ entry comes first by number.
         */
        public static final int ActivityNavigator_action = 14245;
        public static final int ActivityNavigator_android_name = 14244;
        public static final int ActivityNavigator_data = 14246;
        public static final int ActivityNavigator_dataPattern = 14247;
        public static final int ActivityNavigator_targetPackage = 14248;
        public static final int ActivityRule_alwaysExpand = 14249;
        public static final int AdsAttrs_adSize = 14250;
        public static final int AdsAttrs_adSizes = 14251;
        public static final int AdsAttrs_adUnitId = 14252;
        public static final int AlertDialog_android_layout = 14253;
        public static final int AlertDialog_buttonIconDimen = 14254;
        public static final int AlertDialog_buttonPanelSideLayout = 14255;
        public static final int AlertDialog_listItemLayout = 14256;
        public static final int AlertDialog_listLayout = 14257;
        public static final int AlertDialog_multiChoiceItemLayout = 14258;
        public static final int AlertDialog_showTitle = 14259;
        public static final int AlertDialog_singleChoiceItemLayout = 14260;
        /**
         * In this block the values do not follow the listed order. android_dither is the lowest at
         * 14261, then android_visible at 14262, android_variablePadding at 14263 and
         * android_constantSize at 14264. The two fade-duration entries come last, at 14265 and
         * 14266.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 14264;
        public static final int AnimatedStateListDrawableCompat_android_dither = 14261;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 14265;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 14266;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 14263;
        public static final int AnimatedStateListDrawableCompat_android_visible = 14262;
        /**
         * The listed order is reversed by value here. android_id holds 14267 and android_drawable
         * holds 14268.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 14268;
        public static final int AnimatedStateListDrawableItem_android_id = 14267;
        /**
         * The values run android_drawable 14269, android_toId 14270, android_fromId 14271 and
         * android_reversible 14272. toId comes before fromId by number even though it is listed
         * after it.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 14269;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 14271;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 14272;
        public static final int AnimatedStateListDrawableTransition_android_toId = 14270;
        /**
         * The AppBarLayout_Layout_ entries are listed first but hold 14285 to 14287. That is above
         * both the AppBarLayoutStates block (14281 to 14284) and the plain AppBarLayout block
         * (14273 to 14280).
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 14285;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 14286;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 14287;
        public static final int AppBarLayoutStates_state_collapsed = 14281;
        public static final int AppBarLayoutStates_state_collapsible = 14282;
        public static final int AppBarLayoutStates_state_liftable = 14283;
        public static final int AppBarLayoutStates_state_lifted = 14284;
        /**
         * The plain AppBarLayout block starts at 14273. Within it, android_touchscreenBlocksFocus
         * (14274) comes before android_keyboardNavigationCluster (14275) by number.
         */
        public static final int AppBarLayout_android_background = 14273;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 14275;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 14274;
        /**
         * The name AppBarLayout_elevation also appears as ActionBar_elevation (14215) and
         * BottomAppBar_elevation (14474). Each is its own constant with its own number, so one
         * cannot stand in for another.
         */
        public static final int AppBarLayout_elevation = 14276;
        public static final int AppBarLayout_expanded = 14277;
        public static final int AppBarLayout_liftOnScroll = 14278;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 14279;
        public static final int AppBarLayout_statusBarForeground = 14280;
        public static final int AppCompatImageView_android_src = 14288;
        public static final int AppCompatImageView_srcCompat = 14289;
        public static final int AppCompatImageView_tint = 14290;
        public static final int AppCompatImageView_tintMode = 14291;
        public static final int AppCompatSeekBar_android_thumb = 14292;
        public static final int AppCompatSeekBar_tickMark = 14293;
        public static final int AppCompatSeekBar_tickMarkTint = 14294;
        public static final int AppCompatSeekBar_tickMarkTintMode = 14295;
        /**
         * AppCompatTextHelper runs from 14296 to 14302. It starts at android_textAppearance,
         * followed by drawableTop, Bottom, Left, Right, Start and End, in that order. This does
         * not match the listed order.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 14298;
        public static final int AppCompatTextHelper_android_drawableEnd = 14302;
        public static final int AppCompatTextHelper_android_drawableLeft = 14299;
        public static final int AppCompatTextHelper_android_drawableRight = 14300;
        public static final int AppCompatTextHelper_android_drawableStart = 14301;
        public static final int AppCompatTextHelper_android_drawableTop = 14297;
        public static final int AppCompatTextHelper_android_textAppearance = 14296;
        public static final int AppCompatTextView_android_textAppearance = 14303;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 14304;
        public static final int AppCompatTextView_autoSizeMinTextSize = 14305;
        public static final int AppCompatTextView_autoSizePresetSizes = 14306;
        public static final int AppCompatTextView_autoSizeStepGranularity = 14307;
        public static final int AppCompatTextView_autoSizeTextType = 14308;
        public static final int AppCompatTextView_drawableBottomCompat = 14309;
        public static final int AppCompatTextView_drawableEndCompat = 14310;
        public static final int AppCompatTextView_drawableLeftCompat = 14311;
        public static final int AppCompatTextView_drawableRightCompat = 14312;
        public static final int AppCompatTextView_drawableStartCompat = 14313;
        public static final int AppCompatTextView_drawableTint = 14314;
        public static final int AppCompatTextView_drawableTintMode = 14315;
        public static final int AppCompatTextView_drawableTopCompat = 14316;
        public static final int AppCompatTextView_emojiCompatEnabled = 14317;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 14318;
        public static final int AppCompatTextView_fontFamily = 14319;
        public static final int AppCompatTextView_fontVariationSettings = 14320;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 14321;
        public static final int AppCompatTextView_lineHeight = 14322;
        public static final int AppCompatTextView_textAllCaps = 14323;
        public static final int AppCompatTextView_textLocale = 14324;
        /**
         * The AppCompatTheme block spans 14325 to 14451, the largest block in the class. Its two
         * android_ entries take the first two values, not a place among the listed names.
         */
        public static final int AppCompatTheme_actionBarDivider = 14327;
        public static final int AppCompatTheme_actionBarItemBackground = 14328;
        public static final int AppCompatTheme_actionBarPopupTheme = 14329;
        public static final int AppCompatTheme_actionBarSize = 14330;
        public static final int AppCompatTheme_actionBarSplitStyle = 14331;
        public static final int AppCompatTheme_actionBarStyle = 14332;
        public static final int AppCompatTheme_actionBarTabBarStyle = 14333;
        public static final int AppCompatTheme_actionBarTabStyle = 14334;
        public static final int AppCompatTheme_actionBarTabTextStyle = 14335;
        public static final int AppCompatTheme_actionBarTheme = 14336;
        public static final int AppCompatTheme_actionBarWidgetTheme = 14337;
        public static final int AppCompatTheme_actionButtonStyle = 14338;
        public static final int AppCompatTheme_actionDropDownStyle = 14339;
        public static final int AppCompatTheme_actionMenuTextAppearance = 14340;
        public static final int AppCompatTheme_actionMenuTextColor = 14341;
        public static final int AppCompatTheme_actionModeBackground = 14342;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 14343;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 14344;
        public static final int AppCompatTheme_actionModeCloseDrawable = 14345;
        public static final int AppCompatTheme_actionModeCopyDrawable = 14346;
        public static final int AppCompatTheme_actionModeCutDrawable = 14347;
        public static final int AppCompatTheme_actionModeFindDrawable = 14348;
        public static final int AppCompatTheme_actionModePasteDrawable = 14349;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 14350;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 14351;
        public static final int AppCompatTheme_actionModeShareDrawable = 14352;
        public static final int AppCompatTheme_actionModeSplitBackground = 14353;
        public static final int AppCompatTheme_actionModeStyle = 14354;
        public static final int AppCompatTheme_actionModeTheme = 14355;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 14356;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 14357;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 14358;
        public static final int AppCompatTheme_activityChooserViewStyle = 14359;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 14360;
        public static final int AppCompatTheme_alertDialogCenterButtons = 14361;
        public static final int AppCompatTheme_alertDialogStyle = 14362;
        public static final int AppCompatTheme_alertDialogTheme = 14363;
        /**
         * android_windowIsFloating (14325) is lower than android_windowAnimationStyle (14326),
         * even though it is listed second.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 14326;
        public static final int AppCompatTheme_android_windowIsFloating = 14325;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 14364;
        public static final int AppCompatTheme_borderlessButtonStyle = 14365;
        public static final int AppCompatTheme_buttonBarButtonStyle = 14366;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 14367;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 14368;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 14369;
        public static final int AppCompatTheme_buttonBarStyle = 14370;
        public static final int AppCompatTheme_buttonStyle = 14371;
        public static final int AppCompatTheme_buttonStyleSmall = 14372;
        public static final int AppCompatTheme_checkboxStyle = 14373;
        public static final int AppCompatTheme_checkedTextViewStyle = 14374;
        public static final int AppCompatTheme_colorAccent = 14375;
        public static final int AppCompatTheme_colorBackgroundFloating = 14376;
        public static final int AppCompatTheme_colorButtonNormal = 14377;
        public static final int AppCompatTheme_colorControlActivated = 14378;
        public static final int AppCompatTheme_colorControlHighlight = 14379;
        public static final int AppCompatTheme_colorControlNormal = 14380;
        public static final int AppCompatTheme_colorError = 14381;
        public static final int AppCompatTheme_colorPrimary = 14382;
        public static final int AppCompatTheme_colorPrimaryDark = 14383;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 14384;
        public static final int AppCompatTheme_controlBackground = 14385;
        public static final int AppCompatTheme_dialogCornerRadius = 14386;
        public static final int AppCompatTheme_dialogPreferredPadding = 14387;
        public static final int AppCompatTheme_dialogTheme = 14388;
        public static final int AppCompatTheme_dividerHorizontal = 14389;
        public static final int AppCompatTheme_dividerVertical = 14390;
        public static final int AppCompatTheme_dropDownListViewStyle = 14391;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 14392;
        public static final int AppCompatTheme_editTextBackground = 14393;
        public static final int AppCompatTheme_editTextColor = 14394;
        public static final int AppCompatTheme_editTextStyle = 14395;
        /**
         * The same name appears as ActionBar_homeAsUpIndicator (14218). The two are distinct
         * constants.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 14396;
        public static final int AppCompatTheme_imageButtonStyle = 14397;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 14398;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 14399;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 14400;
        public static final int AppCompatTheme_listDividerAlertDialog = 14401;
        public static final int AppCompatTheme_listMenuViewStyle = 14402;
        public static final int AppCompatTheme_listPopupWindowStyle = 14403;
        public static final int AppCompatTheme_listPreferredItemHeight = 14404;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 14405;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 14406;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 14407;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 14408;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 14409;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 14410;
        public static final int AppCompatTheme_panelBackground = 14411;
        public static final int AppCompatTheme_panelMenuListTheme = 14412;
        public static final int AppCompatTheme_panelMenuListWidth = 14413;
        public static final int AppCompatTheme_popupMenuStyle = 14414;
        public static final int AppCompatTheme_popupWindowStyle = 14415;
        public static final int AppCompatTheme_radioButtonStyle = 14416;
        public static final int AppCompatTheme_ratingBarStyle = 14417;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 14418;
        public static final int AppCompatTheme_ratingBarStyleSmall = 14419;
        public static final int AppCompatTheme_searchViewStyle = 14420;
        public static final int AppCompatTheme_seekBarStyle = 14421;
        public static final int AppCompatTheme_selectableItemBackground = 14422;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 14423;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 14424;
        public static final int AppCompatTheme_spinnerStyle = 14425;
        public static final int AppCompatTheme_switchStyle = 14426;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 14427;
        public static final int AppCompatTheme_textAppearanceListItem = 14428;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 14429;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 14430;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 14431;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 14432;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 14433;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 14434;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 14435;
        public static final int AppCompatTheme_textColorSearchUrl = 14436;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 14437;
        public static final int AppCompatTheme_toolbarStyle = 14438;
        public static final int AppCompatTheme_tooltipForegroundColor = 14439;
        public static final int AppCompatTheme_tooltipFrameBackground = 14440;
        public static final int AppCompatTheme_viewInflaterClass = 14441;
        public static final int AppCompatTheme_windowActionBar = 14442;
        public static final int AppCompatTheme_windowActionBarOverlay = 14443;
        public static final int AppCompatTheme_windowActionModeOverlay = 14444;
        public static final int AppCompatTheme_windowFixedHeightMajor = 14445;
        public static final int AppCompatTheme_windowFixedHeightMinor = 14446;
        public static final int AppCompatTheme_windowFixedWidthMajor = 14447;
        public static final int AppCompatTheme_windowFixedWidthMinor = 14448;
        public static final int AppCompatTheme_windowMinWidthMajor = 14449;
        public static final int AppCompatTheme_windowMinWidthMinor = 14450;
        public static final int AppCompatTheme_windowNoTitle = 14451;
        public static final int Badge_backgroundColor = 14452;
        public static final int Badge_badgeGravity = 14453;
        public static final int Badge_badgeRadius = 14454;
        public static final int Badge_badgeTextColor = 14455;
        public static final int Badge_badgeWidePadding = 14456;
        public static final int Badge_badgeWithTextRadius = 14457;
        public static final int Badge_horizontalOffset = 14458;
        public static final int Badge_horizontalOffsetWithText = 14459;
        public static final int Badge_maxCharacterCount = 14460;
        public static final int Badge_number = 14461;
        public static final int Badge_verticalOffset = 14462;
        public static final int Badge_verticalOffsetWithText = 14463;
        public static final int BaseProgressIndicator_android_indeterminate = 14464;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 14465;
        /**
         * BaseProgressIndicator_indicatorColor (14466) and AVLoadingIndicatorView_indicatorColor
         * (14197) share a name after the prefix but not a value. Code must use the one that
         * matches its prefix.
         */
        public static final int BaseProgressIndicator_indicatorColor = 14466;
        public static final int BaseProgressIndicator_minHideDelay = 14467;
        public static final int BaseProgressIndicator_showAnimationBehavior = 14468;
        public static final int BaseProgressIndicator_showDelay = 14469;
        public static final int BaseProgressIndicator_trackColor = 14470;
        public static final int BaseProgressIndicator_trackCornerRadius = 14471;
        public static final int BaseProgressIndicator_trackThickness = 14472;
        public static final int BottomAppBar_backgroundTint = 14473;
        public static final int BottomAppBar_elevation = 14474;
        public static final int BottomAppBar_fabAlignmentMode = 14475;
        public static final int BottomAppBar_fabAnimationMode = 14476;
        public static final int BottomAppBar_fabCradleMargin = 14477;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 14478;
        public static final int BottomAppBar_fabCradleVerticalOffset = 14479;
        public static final int BottomAppBar_hideOnScroll = 14480;
        public static final int BottomAppBar_navigationIconTint = 14481;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 14482;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 14483;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 14484;
        public static final int BottomNavigationView_android_minHeight = 14485;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 14486;
        /**
         * This block starts with its android_ entries in reverse listed order. android_maxWidth is
         * 14487, android_maxHeight is 14488 and android_elevation is 14489. The rest of the block
         * then follows name order, from 14490 to 14508.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 14489;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 14488;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 14487;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 14490;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 14491;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 14492;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 14493;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 14494;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 14495;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 14496;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 14497;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 14498;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 14499;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 14500;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 14501;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 14502;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 14503;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 14504;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 14505;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 14506;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 14507;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 14508;
        /**
         * BrushViewSwitch (14509 to 14512) and BrushViewSwitchText (14513 to 14514) are separate
         * prefixes, each with its own consecutive values, even though they sit next to each other.
         */
        public static final int BrushViewSwitch_icon_brush = 14509;
        public static final int BrushViewSwitch_icon_brush_selected = 14510;
        public static final int BrushViewSwitch_icon_erase = 14511;
        public static final int BrushViewSwitch_icon_erase_selected = 14512;
        public static final int BrushViewSwitchText_text_left = 14513;
        public static final int BrushViewSwitchText_text_right = 14514;
        /**
         * ButtonBarContainerTheme holds 14515 and 14516. ButtonBarLayout_allowStacking, on its
         * own, holds 14517.
         */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 14515;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 14516;
        public static final int ButtonBarLayout_allowStacking = 14517;
        /**
         * The CMYKColorPickerSeekBar block holds 14518 and 14519.
         */
        public static final int CMYKColorPickerSeekBar_cmykColoringMode = 14518;
        public static final int CMYKColorPickerSeekBar_cmykMode = 14519;
        /**
         * CameraView runs from 14520 to 14524 in name order.
         */
        public static final int CameraView_captureMode = 14520;
        public static final int CameraView_flash = 14521;
        public static final int CameraView_lensFacing = 14522;
        public static final int CameraView_pinchToZoomEnabled = 14523;
        public static final int CameraView_scaleType = 14524;
        public static final int Capability_queryPatterns = 14525;
        /**
         * This is the highest value in the class. A new entry placed after it would take 14527 to
         * keep the values free of gaps.
         */
        public static final int Capability_shortcutMatchRequired = 14526;
    }
}
