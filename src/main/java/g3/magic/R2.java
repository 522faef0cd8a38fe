/*
 * Declares only named int constants, grouped into six nested holder classes: styleable, style,
 * string, bool, attr and color. Because the holders are separate, one simple name can appear in
 * more than one of them with a different value. For example, attr.background is 184 while
 * string.background is 11544. Every field is public static final and set from an int literal, so
 * each is a compile-time constant: the compiler copies its value into any class that reads it, the
 * field may serve as a switch case label or annotation argument, and reading it runs no class
 * initializer. Nothing here is computed, written after declaration or shared as mutable state, and
 * no call order applies.
 */
package g3.magic;

/**
 * Outer holder with no fields or methods of its own; callers reach a value through a qualified
 * name such as R2.attr.alpha. Changing any literal below changes nothing in classes already
 * compiled against the old value, because each constant was copied into them, so every reader must
 * be recompiled with this class.
 */
public final class R2 {
    /**
     * Holder whose field names follow an Owner_member pattern, with values spanning 14197 up to
     * 16468. The same member suffix under different owners gets a different value. For example,
     * indicatorColor is 14197 under AVLoadingIndicatorView, 14466 under BaseProgressIndicator and
     * 14654 under ColorSelector, so a caller must use the field for the exact owner it is
     * handling.
     */
    public static final class styleable {

    

        /**
         * The first value in this holder, 14197, is exactly one above the last value in the style
         * holder (text_content, 14196), so the two holders' number ranges sit end to end without
         * overlapping.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 14197;
        public static final int AVLoadingIndicatorView_indicatorName = 14198;
        public static final int AVLoadingIndicatorView_maxHeight = 14199;
        public static final int AVLoadingIndicatorView_maxWidth = 14200;
        public static final int AVLoadingIndicatorView_minHeight = 14201;
        public static final int AVLoadingIndicatorView_minWidth = 14202;
        /**
         * Declaration order is not value order here: this field is 14232, one above
         * ActionBar_titleTextStyle (14231), yet it is declared before the whole ActionBar_ run,
         * which starts at 14203. Never compute a field's value from the field declared just above
         * or below it.
         */
        public static final int ActionBarLayout_android_layout_gravity = 14232;
        /**
         * The ActionBar_ run is contiguous: its 29 fields take 14203 through 14231 in the order
         * they are declared.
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
         * Inside this owner the value order again differs from the text order: action is 14245,
         * while android_name, declared next, is 14244.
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
         * The six AnimatedStateListDrawableCompat fields cover 14261 to 14266, but not in declared
         * order. dither is 14261, visible 14262, variablePadding 14263, constantSize 14264,
         * enterFadeDuration 14265 and exitFadeDuration 14266.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 14264;
        public static final int AnimatedStateListDrawableCompat_android_dither = 14261;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 14265;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 14266;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 14263;
        public static final int AnimatedStateListDrawableCompat_android_visible = 14262;
        public static final int AnimatedStateListDrawableItem_android_drawable = 14268;
        public static final int AnimatedStateListDrawableItem_android_id = 14267;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 14269;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 14271;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 14272;
        public static final int AnimatedStateListDrawableTransition_android_toId = 14270;
        /**
         * The three AppBarLayout_Layout fields (14285 to 14287) and the four AppBarLayoutStates
         * fields (14281 to 14284) are declared before the plain AppBarLayout_ fields. Those plain
         * fields start lower, at 14273, so the lowest value of this whole region appears several
         * declarations further down.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 14285;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 14286;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 14287;
        public static final int AppBarLayoutStates_state_collapsed = 14281;
        public static final int AppBarLayoutStates_state_collapsible = 14282;
        public static final int AppBarLayoutStates_state_liftable = 14283;
        public static final int AppBarLayoutStates_state_lifted = 14284;
        /**
         * Lowest value of the AppBarLayout region (14273); the eight plain AppBarLayout_ fields
         * run from here to statusBarForeground at 14280.
         */
        public static final int AppBarLayout_android_background = 14273;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 14275;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 14274;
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
         * The seven AppCompatTextHelper fields run 14296 to 14302 in a different order from their
         * declaration. textAppearance is 14296, drawableTop 14297, drawableBottom 14298,
         * drawableLeft 14299, drawableRight 14300, drawableStart 14301 and drawableEnd 14302.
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
         * The AppCompatTheme run begins at 14327 with this field. Its two android_ members, 14325
         * and 14326, are declared further down, among the names starting with a.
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
         * This field and the one declared after it hold the two lowest AppCompatTheme values.
         * windowIsFloating is 14325 and windowAnimationStyle is 14326, one below actionBarDivider
         * at 14327.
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
         * The three android_ fields of this owner count downward in declaration order: elevation
         * is 14489, maxHeight 14488 and maxWidth 14487. The non-android_ fields then continue
         * upward from 14490.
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
        public static final int BrushViewSwitch_icon_brush = 14509;
        public static final int BrushViewSwitch_icon_brush_selected = 14510;
        public static final int BrushViewSwitch_icon_erase = 14511;
        public static final int BrushViewSwitch_icon_erase_selected = 14512;
        public static final int BrushViewSwitchText_text_left = 14513;
        public static final int BrushViewSwitchText_text_right = 14514;
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 14515;
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 14516;
        public static final int ButtonBarLayout_allowStacking = 14517;
        public static final int CMYKColorPickerSeekBar_cmykColoringMode = 14518;
        public static final int CMYKColorPickerSeekBar_cmykMode = 14519;
        public static final int CameraView_captureMode = 14520;
        public static final int CameraView_flash = 14521;
        public static final int CameraView_lensFacing = 14522;
        public static final int CameraView_pinchToZoomEnabled = 14523;
        public static final int CameraView_scaleType = 14524;
        public static final int Capability_queryPatterns = 14525;
        public static final int Capability_shortcutMatchRequired = 14526;


    


        /**
         * The CardView fields continue directly from Capability_shortcutMatchRequired (14526). The
         * blank lines between the declarations do not affect the values, which go 14527, 14528 and
         * so on up to contentPaddingTop at 14539.
         */
        public static final int CardView_android_minWidth = 14527;

        public static final int CardView_android_minHeight = 14528;

        public static final int CardView_cardBackgroundColor = 14529;

        public static final int CardView_cardCornerRadius = 14530;

        public static final int CardView_cardElevation = 14531;

        public static final int CardView_cardMaxElevation = 14532;

        public static final int CardView_cardPreventCornerOverlap = 14533;

        public static final int CardView_cardUseCompatPadding = 14534;

        public static final int CardView_contentPadding = 14535;

        public static final int CardView_contentPaddingBottom = 14536;

        public static final int CardView_contentPaddingLeft = 14537;

        public static final int CardView_contentPaddingRight = 14538;

        public static final int CardView_contentPaddingTop = 14539;

        public static final int Carousel_carousel_backwardTransition = 14540;

        public static final int Carousel_carousel_emptyViewsBehavior = 14541;

        public static final int Carousel_carousel_firstView = 14542;

        public static final int Carousel_carousel_forwardTransition = 14543;

        public static final int Carousel_carousel_infinite = 14544;

        public static final int Carousel_carousel_nextState = 14545;

        public static final int Carousel_carousel_previousState = 14546;

        public static final int Carousel_carousel_touchUpMode = 14547;

        /**
         * A declaration split over two lines is still one field; its value is 14548, one above
         * carousel_touchUpMode.
         */
        public static final int Carousel_carousel_touchUp_dampeningFactor =
                14548;

        public static final int Carousel_carousel_touchUp_velocityThreshold =
                14549;

        public static final int CheckedTextView_android_checkMark = 14550;

        public static final int CheckedTextView_checkMarkCompat = 14551;

        public static final int CheckedTextView_checkMarkTint = 14552;

        public static final int CheckedTextView_checkMarkTintMode = 14553;

        /**
         * The ChipGroup_ fields (14596 to 14602) are declared before the Chip_ fields, although
         * every Chip_ value (14554 to 14595) is lower.
         */
        public static final int ChipGroup_checkedChip = 14596;

        public static final int ChipGroup_chipSpacing = 14597;

        public static final int ChipGroup_chipSpacingHorizontal = 14598;

        public static final int ChipGroup_chipSpacingVertical = 14599;

        public static final int ChipGroup_selectionRequired = 14600;

        public static final int ChipGroup_singleLine = 14601;

        public static final int ChipGroup_singleSelection = 14602;

        /**
         * Chip_ values start at 14554, one above CheckedTextView_checkMarkTintMode (14553), and
         * rise by one per field down to textStartPadding at 14595.
         */
        public static final int Chip_android_textAppearance = 14554;

        public static final int Chip_android_textSize = 14555;

        public static final int Chip_android_textColor = 14556;

        public static final int Chip_android_ellipsize = 14557;

        public static final int Chip_android_maxWidth = 14558;

        public static final int Chip_android_text = 14559;

        public static final int Chip_android_checkable = 14560;

        public static final int Chip_checkedIcon = 14561;

        public static final int Chip_checkedIconEnabled = 14562;

        public static final int Chip_checkedIconTint = 14563;

        public static final int Chip_checkedIconVisible = 14564;

        public static final int Chip_chipBackgroundColor = 14565;

        public static final int Chip_chipCornerRadius = 14566;

        public static final int Chip_chipEndPadding = 14567;

        public static final int Chip_chipIcon = 14568;

        public static final int Chip_chipIconEnabled = 14569;

        public static final int Chip_chipIconSize = 14570;

        public static final int Chip_chipIconTint = 14571;

        public static final int Chip_chipIconVisible = 14572;

        public static final int Chip_chipMinHeight = 14573;

        public static final int Chip_chipMinTouchTargetSize = 14574;

        public static final int Chip_chipStartPadding = 14575;

        public static final int Chip_chipStrokeColor = 14576;

        public static final int Chip_chipStrokeWidth = 14577;

        public static final int Chip_chipSurfaceColor = 14578;

        public static final int Chip_closeIcon = 14579;

        public static final int Chip_closeIconEnabled = 14580;

        public static final int Chip_closeIconEndPadding = 14581;

        public static final int Chip_closeIconSize = 14582;

        public static final int Chip_closeIconStartPadding = 14583;

        public static final int Chip_closeIconTint = 14584;

        public static final int Chip_closeIconVisible = 14585;

        public static final int Chip_ensureMinTouchTargetSize = 14586;

        public static final int Chip_hideMotionSpec = 14587;

        public static final int Chip_iconEndPadding = 14588;

        public static final int Chip_iconStartPadding = 14589;

        public static final int Chip_rippleColor = 14590;

        public static final int Chip_shapeAppearance = 14591;

        public static final int Chip_shapeAppearanceOverlay = 14592;

        public static final int Chip_showMotionSpec = 14593;

        public static final int Chip_textEndPadding = 14594;

        public static final int Chip_textStartPadding = 14595;

        public static final int CircleImageView_civ_border_color = 14603;

        public static final int CircleImageView_civ_border_overlay = 14604;

        public static final int CircleImageView_civ_border_width = 14605;

        public static final int CircleImageView_civ_circle_background_color =
                14606;

        public static final int CirclePageIndicator_android_orientation = 14607;

        public static final int CirclePageIndicator_android_background = 14608;

        public static final int CirclePageIndicator_centered = 14609;

        public static final int CirclePageIndicator_fillColor = 14610;

        public static final int CirclePageIndicator_pageColor = 14611;

        public static final int CirclePageIndicator_radius = 14612;

        public static final int CirclePageIndicator_snap = 14613;

        public static final int CirclePageIndicator_strokeColor = 14614;

        public static final int CirclePageIndicator_strokeWidth = 14615;

        public static final int CircularProgressIndicator_indicatorDirectionCircular =
                14616;

        public static final int CircularProgressIndicator_indicatorInset = 14617;

        public static final int CircularProgressIndicator_indicatorSize = 14618;

        public static final int ClockFaceView_clockFaceBackgroundColor = 14619;

        public static final int ClockFaceView_clockNumberTextColor = 14620;

        public static final int ClockHandView_clockHandColor = 14621;

        public static final int ClockHandView_materialCircleRadius = 14622;

        public static final int ClockHandView_selectorSize = 14623;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 14624;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 14625;

        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 14626;

        public static final int CollapsingToolbarLayout_contentScrim = 14627;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 14628;

        public static final int CollapsingToolbarLayout_expandedTitleMargin = 14629;

        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 14630;

        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 14631;

        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 14632;

        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 14633;

        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 14634;

        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 14635;

        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 14636;

        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 14637;

        public static final int CollapsingToolbarLayout_maxLines = 14638;

        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 14639;

        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 14640;

        public static final int CollapsingToolbarLayout_statusBarScrim = 14641;

        public static final int CollapsingToolbarLayout_title = 14642;

        public static final int CollapsingToolbarLayout_titleCollapseMode = 14643;

        public static final int CollapsingToolbarLayout_titleEnabled = 14644;

        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 14645;

        public static final int CollapsingToolbarLayout_toolbarId = 14646;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14647;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14648;

        public static final int ColorSeekBar_barHeight = 14649;

        public static final int ColorSeekBar_colorSeeds = 14650;

        public static final int ColorSeekBar_cornerRadius = 14651;

        public static final int ColorSeekBar_thumbBorder = 14652;

        public static final int ColorSeekBar_thumbBorderColor = 14653;

        public static final int ColorSelector_indicatorColor = 14654;

        public static final int ColorSlider_cs_colors = 14655;

        public static final int ColorSlider_cs_from_color = 14656;

        public static final int ColorSlider_cs_hex_colors = 14657;

        public static final int ColorSlider_cs_selector_color = 14658;

        public static final int ColorSlider_cs_steps = 14659;

        public static final int ColorSlider_cs_to_color = 14660;

        /**
         * Two fields that differ only by the android_ part are still separate fields with separate
         * values. android_alpha is 14662 and alpha is 14664; android_lStar is 14663 and lStar is
         * 14665.
         */
        public static final int ColorStateListItem_android_color = 14661;

        public static final int ColorStateListItem_android_alpha = 14662;

        public static final int ColorStateListItem_android_lStar = 14663;

        public static final int ColorStateListItem_alpha = 14664;

        public static final int ColorStateListItem_lStar = 14665;

        public static final int CompoundButton_android_button = 14666;

        public static final int CompoundButton_buttonCompat = 14667;

        public static final int CompoundButton_buttonTint = 14668;

        public static final int CompoundButton_buttonTintMode = 14669;

        /**
         * This ConstraintLayout_Layout run is contiguous. Its 115 fields take 14794 through 14908
         * in declared order, so layout_wrapBehaviorInParent at the end is 14794 + 114.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 14794;

        public static final int ConstraintLayout_Layout_android_padding = 14795;

        public static final int ConstraintLayout_Layout_android_paddingLeft = 14796;

        public static final int ConstraintLayout_Layout_android_paddingTop = 14797;

        public static final int ConstraintLayout_Layout_android_paddingRight = 14798;

        public static final int ConstraintLayout_Layout_android_paddingBottom = 14799;

        public static final int ConstraintLayout_Layout_android_visibility = 14800;

        public static final int ConstraintLayout_Layout_android_layout_width = 14801;

        public static final int ConstraintLayout_Layout_android_layout_height = 14802;

        public static final int ConstraintLayout_Layout_android_layout_margin = 14803;

        public static final int ConstraintLayout_Layout_android_layout_marginLeft = 14804;

        public static final int ConstraintLayout_Layout_android_layout_marginTop = 14805;

        public static final int ConstraintLayout_Layout_android_layout_marginRight = 14806;

        public static final int ConstraintLayout_Layout_android_layout_marginBottom = 14807;

        public static final int ConstraintLayout_Layout_android_maxWidth = 14808;

        public static final int ConstraintLayout_Layout_android_maxHeight = 14809;

        public static final int ConstraintLayout_Layout_android_minWidth = 14810;

        public static final int ConstraintLayout_Layout_android_minHeight = 14811;

        public static final int ConstraintLayout_Layout_android_paddingStart = 14812;

        public static final int ConstraintLayout_Layout_android_paddingEnd = 14813;

        public static final int ConstraintLayout_Layout_android_layout_marginStart = 14814;

        public static final int ConstraintLayout_Layout_android_layout_marginEnd = 14815;

        public static final int ConstraintLayout_Layout_android_elevation = 14816;

        public static final int ConstraintLayout_Layout_android_layout_marginHorizontal = 14817;

        public static final int ConstraintLayout_Layout_android_layout_marginVertical = 14818;

        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 14819;

        public static final int ConstraintLayout_Layout_barrierDirection = 14820;

        public static final int ConstraintLayout_Layout_barrierMargin = 14821;

        public static final int ConstraintLayout_Layout_chainUseRtl = 14822;

        public static final int ConstraintLayout_Layout_circularflow_angles = 14823;

        public static final int ConstraintLayout_Layout_circularflow_defaultAngle = 14824;

        public static final int ConstraintLayout_Layout_circularflow_defaultRadius = 14825;

        public static final int ConstraintLayout_Layout_circularflow_radiusInDP = 14826;

        public static final int ConstraintLayout_Layout_circularflow_viewCenter = 14827;

        public static final int ConstraintLayout_Layout_constraintSet = 14828;

        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 14829;

        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 14830;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 14831;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 14832;

        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 14833;

        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 14834;

        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 14835;

        public static final int ConstraintLayout_Layout_flow_horizontalBias = 14836;

        public static final int ConstraintLayout_Layout_flow_horizontalGap = 14837;

        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 14838;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 14839;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 14840;

        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 14841;

        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 14842;

        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 14843;

        public static final int ConstraintLayout_Layout_flow_verticalAlign = 14844;

        public static final int ConstraintLayout_Layout_flow_verticalBias = 14845;

        public static final int ConstraintLayout_Layout_flow_verticalGap = 14846;

        public static final int ConstraintLayout_Layout_flow_verticalStyle = 14847;

        public static final int ConstraintLayout_Layout_flow_wrapMode = 14848;

        public static final int ConstraintLayout_Layout_guidelineUseRtl = 14849;

        public static final int ConstraintLayout_Layout_layoutDescription = 14850;

        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 14851;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 14852;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 14853;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 14854;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBottomOf = 14855;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toTopOf = 14856;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 14857;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 14858;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 14859;

        public static final int ConstraintLayout_Layout_layout_constraintCircle = 14860;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 14861;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 14862;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 14863;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 14864;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 14865;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 14866;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 14867;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 14868;

        public static final int ConstraintLayout_Layout_layout_constraintHeight = 14869;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 14870;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 14871;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 14872;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 14873;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 14874;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 14875;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 14876;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 14877;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 14878;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 14879;

        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 14880;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 14881;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 14882;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 14883;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 14884;

        public static final int ConstraintLayout_Layout_layout_constraintTag = 14885;

        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 14886;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 14887;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 14888;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 14889;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 14890;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 14891;

        public static final int ConstraintLayout_Layout_layout_constraintWidth = 14892;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 14893;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 14894;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 14895;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 14896;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 14897;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 14898;

        public static final int ConstraintLayout_Layout_layout_goneMarginBaseline = 14899;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 14900;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 14901;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 14902;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 14903;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 14904;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 14905;

        public static final int ConstraintLayout_Layout_layout_marginBaseline = 14906;

        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 14907;

        public static final int ConstraintLayout_Layout_layout_wrapBehaviorInParent = 14908;

        /**
         * The four ReactiveGuide fields continue the same sequence at 14909 to 14912, and the two
         * placeholder fields follow at 14913 and 14914.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 14909;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 14910;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 14911;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 14912;

        public static final int ConstraintLayout_placeholder_content = 14913;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 14914;

        /**
         * This ConstraintOverride run holds 54 fields valued 14915 through 14968 in declared
         * order. Many of its suffixes repeat ones under ConstraintLayout_Layout with different
         * numbers. For example, barrierDirection is 14945 here but 14820 there.
         */
        public static final int ConstraintOverride_android_orientation = 14915;

        public static final int ConstraintOverride_android_id = 14916;

        public static final int ConstraintOverride_android_visibility = 14917;

        public static final int ConstraintOverride_android_layout_width = 14918;

        public static final int ConstraintOverride_android_layout_height = 14919;

        public static final int ConstraintOverride_android_layout_marginLeft = 14920;

        public static final int ConstraintOverride_android_layout_marginTop = 14921;

        public static final int ConstraintOverride_android_layout_marginRight = 14922;

        public static final int ConstraintOverride_android_layout_marginBottom = 14923;

        public static final int ConstraintOverride_android_maxWidth = 14924;

        public static final int ConstraintOverride_android_maxHeight = 14925;

        public static final int ConstraintOverride_android_minWidth = 14926;

        public static final int ConstraintOverride_android_minHeight = 14927;

        public static final int ConstraintOverride_android_alpha = 14928;

        public static final int ConstraintOverride_android_transformPivotX = 14929;

        public static final int ConstraintOverride_android_transformPivotY = 14930;

        public static final int ConstraintOverride_android_translationX = 14931;

        public static final int ConstraintOverride_android_translationY = 14932;

        public static final int ConstraintOverride_android_scaleX = 14933;

        public static final int ConstraintOverride_android_scaleY = 14934;

        public static final int ConstraintOverride_android_rotation = 14935;

        public static final int ConstraintOverride_android_rotationX = 14936;

        public static final int ConstraintOverride_android_rotationY = 14937;

        public static final int ConstraintOverride_android_layout_marginStart = 14938;

        public static final int ConstraintOverride_android_layout_marginEnd = 14939;

        public static final int ConstraintOverride_android_translationZ = 14940;

        public static final int ConstraintOverride_android_elevation = 14941;

        public static final int ConstraintOverride_animateCircleAngleTo = 14942;

        public static final int ConstraintOverride_animateRelativeTo = 14943;

        public static final int ConstraintOverride_barrierAllowsGoneWidgets = 14944;

        public static final int ConstraintOverride_barrierDirection = 14945;

        public static final int ConstraintOverride_barrierMargin = 14946;

        public static final int ConstraintOverride_chainUseRtl = 14947;

        public static final int ConstraintOverride_constraint_referenced_ids = 14948;

        public static final int ConstraintOverride_drawPath = 14949;

        public static final int ConstraintOverride_flow_firstHorizontalBias = 14950;

        public static final int ConstraintOverride_flow_firstHorizontalStyle = 14951;

        public static final int ConstraintOverride_flow_firstVerticalBias = 14952;

        public static final int ConstraintOverride_flow_firstVerticalStyle = 14953;

        public static final int ConstraintOverride_flow_horizontalAlign = 14954;

        public static final int ConstraintOverride_flow_horizontalBias = 14955;

        public static final int ConstraintOverride_flow_horizontalGap = 14956;

        public static final int ConstraintOverride_flow_horizontalStyle = 14957;

        public static final int ConstraintOverride_flow_lastHorizontalBias = 14958;

        public static final int ConstraintOverride_flow_lastHorizontalStyle = 14959;

        public static final int ConstraintOverride_flow_lastVerticalBias = 14960;

        public static final int ConstraintOverride_flow_lastVerticalStyle = 14961;

        public static final int ConstraintOverride_flow_maxElementsWrap = 14962;

        public static final int ConstraintOverride_flow_verticalAlign = 14963;

        public static final int ConstraintOverride_flow_verticalBias = 14964;

        public static final int ConstraintOverride_flow_verticalGap = 14965;

        public static final int ConstraintOverride_flow_verticalStyle = 14966;

        public static final int ConstraintOverride_flow_wrapMode = 14967;

        public static final int ConstraintOverride_guidelineUseRtl = 14968;

    

        /**
         * The CropImageView values here (15180 to 15195) are distinct from the attr fields with
         * the same suffixes. cropMaxZoom is 15183 here but attr.cropMaxZoom is 475, so a value
         * from one holder must not be passed where the other is expected.
         */
        public static final int CropImageView_cropInitialCropWindowPaddingRatio = 15180;
        public static final int CropImageView_cropMaxCropResultHeightPX = 15181;
        public static final int CropImageView_cropMaxCropResultWidthPX = 15182;
        public static final int CropImageView_cropMaxZoom = 15183;
        public static final int CropImageView_cropMinCropResultHeightPX = 15184;
        public static final int CropImageView_cropMinCropResultWidthPX = 15185;
        public static final int CropImageView_cropMinCropWindowHeight = 15186;
        public static final int CropImageView_cropMinCropWindowWidth = 15187;
        public static final int CropImageView_cropMultiTouchEnabled = 15188;
        public static final int CropImageView_cropSaveBitmapToInstanceState = 15189;
        public static final int CropImageView_cropScaleType = 15190;
        public static final int CropImageView_cropShape = 15191;
        public static final int CropImageView_cropShowCropOverlay = 15192;
        public static final int CropImageView_cropShowProgressBar = 15193;
        public static final int CropImageView_cropSnapRadius = 15194;
        public static final int CropImageView_cropTouchRadius = 15195;
        public static final int CustomAttribute_attributeName = 15196;
        public static final int CustomAttribute_customBoolean = 15197;
        public static final int CustomAttribute_customColorDrawableValue = 15198;
        public static final int CustomAttribute_customColorValue = 15199;
        public static final int CustomAttribute_customDimension = 15200;
        public static final int CustomAttribute_customFloatValue = 15201;
        public static final int CustomAttribute_customIntegerValue = 15202;
        public static final int CustomAttribute_customPixelDimension = 15203;
        public static final int CustomAttribute_customReference = 15204;
        public static final int CustomAttribute_customStringValue = 15205;
        public static final int CustomAttribute_methodName = 15206;
        public static final int CustomShapePagerIndicator_indicator_spacing = 15207;
        public static final int DialogFragmentNavigator_android_name = 15208;
        /**
         * These eight fields keep the capitalized suffixes as written (GuideLineColor and so on).
         * Their values, 15209 to 15216, differ from the same-named attr fields, which run 92 to
         * 99.
         */
        public static final int DocumentCorrectImageView_GuideLineColor = 15209;
        public static final int DocumentCorrectImageView_GuideLineWidth = 15210;
        public static final int DocumentCorrectImageView_LineColor = 15211;
        public static final int DocumentCorrectImageView_LineWidth = 15212;
        public static final int DocumentCorrectImageView_PointColor = 15213;
        public static final int DocumentCorrectImageView_PointFillAlpha = 15214;
        public static final int DocumentCorrectImageView_PointFillColor = 15215;
        public static final int DocumentCorrectImageView_PointWidth = 15216;
        public static final int DrawerArrowToggle_arrowHeadLength = 15217;
        public static final int DrawerArrowToggle_arrowShaftLength = 15218;
        public static final int DrawerArrowToggle_barLength = 15219;
        public static final int DrawerArrowToggle_color = 15220;
        public static final int DrawerArrowToggle_drawableSize = 15221;
        public static final int DrawerArrowToggle_gapBetweenBars = 15222;
        public static final int DrawerArrowToggle_spinBars = 15223;
        public static final int DrawerArrowToggle_thickness = 15224;
        public static final int DrawerLayout_elevation = 15225;
        public static final int ExtendedFloatingActionButton_collapsedSize = 15226;
        public static final int ExtendedFloatingActionButton_elevation = 15227;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 15228;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 15229;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 15230;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 15231;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 15232;
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 15233;
        public static final int FloatingActionButton_android_enabled = 15234;
        public static final int FloatingActionButton_backgroundTint = 15235;
        public static final int FloatingActionButton_backgroundTintMode = 15236;
        public static final int FloatingActionButton_borderWidth = 15237;
        public static final int FloatingActionButton_elevation = 15238;
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 15239;
        public static final int FloatingActionButton_fabCustomSize = 15240;
        public static final int FloatingActionButton_fabSize = 15241;
        public static final int FloatingActionButton_hideMotionSpec = 15242;
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 15243;
        public static final int FloatingActionButton_maxImageSize = 15244;
        public static final int FloatingActionButton_pressedTranslationZ = 15245;
        public static final int FloatingActionButton_rippleColor = 15246;
        public static final int FloatingActionButton_shapeAppearance = 15247;
        public static final int FloatingActionButton_shapeAppearanceOverlay = 15248;
        public static final int FloatingActionButton_showMotionSpec = 15249;
        public static final int FloatingActionButton_useCompatPadding = 15250;
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 15251;
        public static final int FlowLayout_itemSpacing = 15252;
        public static final int FlowLayout_lineSpacing = 15253;
        public static final int FontFamily_fontProviderAuthority = 15254;
        public static final int FontFamily_fontProviderCerts = 15255;
        public static final int FontFamily_fontProviderFetchStrategy = 15256;
        public static final int FontFamily_fontProviderFetchTimeout = 15257;
        public static final int FontFamily_fontProviderPackage = 15258;
        public static final int FontFamily_fontProviderQuery = 15259;
        public static final int FontFamily_fontProviderSystemFontFamily = 15260;
        /**
         * The five android_ fields of FontFamilyFont take 15261 to 15265 out of declared order.
         * font is 15261, fontWeight 15262, fontStyle 15263, ttcIndex 15264 and
         * fontVariationSettings 15265.
         */
        public static final int FontFamilyFont_android_font = 15261;
        public static final int FontFamilyFont_android_fontStyle = 15263;
        public static final int FontFamilyFont_android_fontVariationSettings = 15265;
        public static final int FontFamilyFont_android_fontWeight = 15262;
        public static final int FontFamilyFont_android_ttcIndex = 15264;
        /**
         * font here (15266) is a different field from android_font above (15261), even though both
         * end in the same word.
         */
        public static final int FontFamilyFont_font = 15266;
        public static final int FontFamilyFont_fontStyle = 15267;
        public static final int FontFamilyFont_fontVariationSettings = 15268;
        public static final int FontFamilyFont_fontWeight = 15269;
        public static final int FontFamilyFont_ttcIndex = 15270;
        public static final int ForegroundLinearLayout_android_foreground = 15271;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 15272;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 15273;
        public static final int Fragment_android_name = 15274;
        public static final int Fragment_android_id = 15275;
        public static final int Fragment_android_tag = 15276;
        public static final int FragmentContainerView_android_name = 15277;
        public static final int FragmentContainerView_android_tag = 15278;
        public static final int FragmentNavigator_android_name = 15279;
        public static final int GPUImageView_gpuimage_show_loading = 15280;
        public static final int GPUImageView_gpuimage_surface_type = 15281;
        /**
         * The three gest_ owners each declare the same 22 suffixes in the same order. Their values
         * are offset by 22 from one owner to the next: animationDuration is 15282 here, 15304
         * under GestureImageView and 15326 under GestureView.
         */
        public static final int GestureFrameLayout_gest_animationDuration = 15282;
        public static final int GestureFrameLayout_gest_boundsType = 15283;
        public static final int GestureFrameLayout_gest_disableBounds = 15284;
        public static final int GestureFrameLayout_gest_disableGestures = 15285;
        public static final int GestureFrameLayout_gest_doubleTapEnabled = 15286;
        public static final int GestureFrameLayout_gest_doubleTapZoom = 15287;
        public static final int GestureFrameLayout_gest_exitEnabled = 15288;
        public static final int GestureFrameLayout_gest_fillViewport = 15289;
        public static final int GestureFrameLayout_gest_fitMethod = 15290;
        public static final int GestureFrameLayout_gest_flingEnabled = 15291;
        public static final int GestureFrameLayout_gest_gravity = 15292;
        public static final int GestureFrameLayout_gest_maxZoom = 15293;
        public static final int GestureFrameLayout_gest_minZoom = 15294;
        public static final int GestureFrameLayout_gest_movementAreaHeight = 15295;
        public static final int GestureFrameLayout_gest_movementAreaWidth = 15296;
        public static final int GestureFrameLayout_gest_overscrollX = 15297;
        public static final int GestureFrameLayout_gest_overscrollY = 15298;
        public static final int GestureFrameLayout_gest_overzoomFactor = 15299;
        public static final int GestureFrameLayout_gest_panEnabled = 15300;
        public static final int GestureFrameLayout_gest_restrictRotation = 15301;
        public static final int GestureFrameLayout_gest_rotationEnabled = 15302;
        public static final int GestureFrameLayout_gest_zoomEnabled = 15303;
        /**
         * Second gest_ set: 15304 to 15325, each value 22 above the matching GestureFrameLayout
         * field.
         */
        public static final int GestureImageView_gest_animationDuration = 15304;
        public static final int GestureImageView_gest_boundsType = 15305;
        public static final int GestureImageView_gest_disableBounds = 15306;
        public static final int GestureImageView_gest_disableGestures = 15307;
        public static final int GestureImageView_gest_doubleTapEnabled = 15308;
        public static final int GestureImageView_gest_doubleTapZoom = 15309;
        public static final int GestureImageView_gest_exitEnabled = 15310;
        public static final int GestureImageView_gest_fillViewport = 15311;
        public static final int GestureImageView_gest_fitMethod = 15312;
        public static final int GestureImageView_gest_flingEnabled = 15313;
        public static final int GestureImageView_gest_gravity = 15314;
        public static final int GestureImageView_gest_maxZoom = 15315;
        public static final int GestureImageView_gest_minZoom = 15316;
        public static final int GestureImageView_gest_movementAreaHeight = 15317;
        public static final int GestureImageView_gest_movementAreaWidth = 15318;
        public static final int GestureImageView_gest_overscrollX = 15319;
        public static final int GestureImageView_gest_overscrollY = 15320;
        public static final int GestureImageView_gest_overzoomFactor = 15321;
        public static final int GestureImageView_gest_panEnabled = 15322;
        public static final int GestureImageView_gest_restrictRotation = 15323;
        public static final int GestureImageView_gest_rotationEnabled = 15324;
        public static final int GestureImageView_gest_zoomEnabled = 15325;
        /**
         * Third gest_ set: 15326 to 15347, each value 22 above the matching GestureImageView
         * field, for example zoomEnabled 15325 + 22 = 15347.
         */
        public static final int GestureView_gest_animationDuration = 15326;
        public static final int GestureView_gest_boundsType = 15327;
        public static final int GestureView_gest_disableBounds = 15328;
        public static final int GestureView_gest_disableGestures = 15329;
        public static final int GestureView_gest_doubleTapEnabled = 15330;
        public static final int GestureView_gest_doubleTapZoom = 15331;
        public static final int GestureView_gest_exitEnabled = 15332;
        public static final int GestureView_gest_fillViewport = 15333;
        public static final int GestureView_gest_fitMethod = 15334;
        public static final int GestureView_gest_flingEnabled = 15335;
        public static final int GestureView_gest_gravity = 15336;
        public static final int GestureView_gest_maxZoom = 15337;
        public static final int GestureView_gest_minZoom = 15338;
        public static final int GestureView_gest_movementAreaHeight = 15339;
        public static final int GestureView_gest_movementAreaWidth = 15340;
        public static final int GestureView_gest_overscrollX = 15341;
        public static final int GestureView_gest_overscrollY = 15342;
        public static final int GestureView_gest_overzoomFactor = 15343;
        public static final int GestureView_gest_panEnabled = 15344;
        public static final int GestureView_gest_restrictRotation = 15345;
        public static final int GestureView_gest_rotationEnabled = 15346;
        public static final int GestureView_gest_zoomEnabled = 15347;
        public static final int GlitchTextt_android_ems = 15348;
        public static final int GlitchTextt_text = 15349;
        public static final int GlitchTextt_textsize = 15350;
        public static final int GradientColor_android_startColor = 15351;
        public static final int GradientColor_android_endColor = 15352;
        public static final int GradientColor_android_type = 15353;
        public static final int GradientColor_android_centerX = 15354;
        public static final int GradientColor_android_centerY = 15355;
        public static final int GradientColor_android_gradientRadius = 15356;
        public static final int GradientColor_android_tileMode = 15357;
        public static final int GradientColor_android_centerColor = 15358;
        public static final int GradientColor_android_startX = 15359;
        public static final int GradientColor_android_startY = 15360;
        public static final int GradientColor_android_endX = 15361;
        public static final int GradientColor_android_endY = 15362;
        public static final int GradientColorItem_android_color = 15363;
        public static final int GradientColorItem_android_offset = 15364;
        public static final int Grid_grid_columnWeights = 15365;
        public static final int Grid_grid_columns = 15366;
        public static final int Grid_grid_horizontalGaps = 15367;
        public static final int Grid_grid_orientation = 15368;
        public static final int Grid_grid_rowWeights = 15369;
        public static final int Grid_grid_rows = 15370;
        public static final int Grid_grid_skips = 15371;
        public static final int Grid_grid_spans = 15372;
        public static final int Grid_grid_useRtl = 15373;
        public static final int Grid_grid_validateInputs = 15374;
        public static final int Grid_grid_verticalGaps = 15375;
        public static final int HSLColorPickerSeekBar_hslColoringMode = 15376;
        public static final int HSLColorPickerSeekBar_hslMode = 15377;
        public static final int IconMoveImageView_typeMove = 15378;
        public static final int ImageFilterView_altSrc = 15379;
        public static final int ImageFilterView_blendSrc = 15380;
        public static final int ImageFilterView_brightness = 15381;
        public static final int ImageFilterView_contrast = 15382;
        public static final int ImageFilterView_crossfade = 15383;
        public static final int ImageFilterView_imagePanX = 15384;
        public static final int ImageFilterView_imagePanY = 15385;
        public static final int ImageFilterView_imageRotate = 15386;
        public static final int ImageFilterView_imageZoom = 15387;
        public static final int ImageFilterView_overlay = 15388;
        public static final int ImageFilterView_round = 15389;
        public static final int ImageFilterView_roundPercent = 15390;
        public static final int ImageFilterView_saturation = 15391;
        public static final int ImageFilterView_warmth = 15392;
        public static final int Insets_marginLeftSystemWindowInsets = 15393;
        public static final int Insets_marginRightSystemWindowInsets = 15394;
        public static final int Insets_marginTopSystemWindowInsets = 15395;
        public static final int Insets_paddingBottomSystemWindowInsets = 15396;
        public static final int Insets_paddingLeftSystemWindowInsets = 15397;
        public static final int Insets_paddingRightSystemWindowInsets = 15398;
        public static final int Insets_paddingTopSystemWindowInsets = 15399;
        /**
         * KeyAttribute, KeyCycle and KeyTimeCycle share many android_ suffixes but never share
         * values. android_alpha is 15400 here, 15419 under KeyCycle and 15452 under KeyTimeCycle.
         */
        public static final int KeyAttribute_android_alpha = 15400;
        public static final int KeyAttribute_android_transformPivotX = 15401;
        public static final int KeyAttribute_android_transformPivotY = 15402;
        public static final int KeyAttribute_android_translationX = 15403;
        public static final int KeyAttribute_android_translationY = 15404;
        public static final int KeyAttribute_android_scaleX = 15405;
        public static final int KeyAttribute_android_scaleY = 15406;
        public static final int KeyAttribute_android_rotation = 15407;
        public static final int KeyAttribute_android_rotationX = 15408;
        public static final int KeyAttribute_android_rotationY = 15409;
        public static final int KeyAttribute_android_translationZ = 15410;
        public static final int KeyAttribute_android_elevation = 15411;
        public static final int KeyAttribute_curveFit = 15412;
        public static final int KeyAttribute_framePosition = 15413;
        public static final int KeyAttribute_motionProgress = 15414;
        public static final int KeyAttribute_motionTarget = 15415;
        public static final int KeyAttribute_transformPivotTarget = 15416;
        public static final int KeyAttribute_transitionEasing = 15417;
        public static final int KeyAttribute_transitionPathRotate = 15418;
        /**
         * KeyCycle android_alpha, at 15419, is one above KeyAttribute_transitionPathRotate
         * (15418), so each owner's block starts right after the previous one ends.
         */
        public static final int KeyCycle_android_alpha = 15419;
        public static final int KeyCycle_android_translationX = 15420;
        public static final int KeyCycle_android_translationY = 15421;
        public static final int KeyCycle_android_scaleX = 15422;
        public static final int KeyCycle_android_scaleY = 15423;
        public static final int KeyCycle_android_rotation = 15424;
        public static final int KeyCycle_android_rotationX = 15425;
        public static final int KeyCycle_android_rotationY = 15426;
        public static final int KeyCycle_android_translationZ = 15427;
        public static final int KeyCycle_android_elevation = 15428;
        public static final int KeyCycle_curveFit = 15429;
        public static final int KeyCycle_framePosition = 15430;
        public static final int KeyCycle_motionProgress = 15431;
        public static final int KeyCycle_motionTarget = 15432;
        public static final int KeyCycle_transitionEasing = 15433;
        public static final int KeyCycle_transitionPathRotate = 15434;
        public static final int KeyCycle_waveOffset = 15435;
        public static final int KeyCycle_wavePeriod = 15436;
        public static final int KeyCycle_wavePhase = 15437;
        public static final int KeyCycle_waveShape = 15438;
        public static final int KeyCycle_waveVariesBy = 15439;
        public static final int KeyPosition_curveFit = 15440;
        public static final int KeyPosition_drawPath = 15441;
        public static final int KeyPosition_framePosition = 15442;
        public static final int KeyPosition_keyPositionType = 15443;
        public static final int KeyPosition_motionTarget = 15444;
        public static final int KeyPosition_pathMotionArc = 15445;
        public static final int KeyPosition_percentHeight = 15446;
        public static final int KeyPosition_percentWidth = 15447;
        public static final int KeyPosition_percentX = 15448;
        public static final int KeyPosition_percentY = 15449;
        public static final int KeyPosition_sizePercent = 15450;
        public static final int KeyPosition_transitionEasing = 15451;
        /**
         * KeyTimeCycle starts at 15452, right after KeyPosition_transitionEasing (15451).
         */
        public static final int KeyTimeCycle_android_alpha = 15452;
        public static final int KeyTimeCycle_android_translationX = 15453;
        public static final int KeyTimeCycle_android_translationY = 15454;
        public static final int KeyTimeCycle_android_scaleX = 15455;
        public static final int KeyTimeCycle_android_scaleY = 15456;
        public static final int KeyTimeCycle_android_rotation = 15457;
        public static final int KeyTimeCycle_android_rotationX = 15458;
        public static final int KeyTimeCycle_android_rotationY = 15459;
        public static final int KeyTimeCycle_android_translationZ = 15460;
        public static final int KeyTimeCycle_android_elevation = 15461;
        public static final int KeyTimeCycle_curveFit = 15462;
        public static final int KeyTimeCycle_framePosition = 15463;
        public static final int KeyTimeCycle_motionProgress = 15464;
        public static final int KeyTimeCycle_motionTarget = 15465;
        public static final int KeyTimeCycle_transitionEasing = 15466;
        public static final int KeyTimeCycle_transitionPathRotate = 15467;
        public static final int KeyTimeCycle_waveDecay = 15468;
        public static final int KeyTimeCycle_waveOffset = 15469;
        public static final int KeyTimeCycle_wavePeriod = 15470;
        public static final int KeyTimeCycle_wavePhase = 15471;
        public static final int KeyTimeCycle_waveShape = 15472;
        public static final int KeyTrigger_framePosition = 15473;
        public static final int KeyTrigger_motionTarget = 15474;
        public static final int KeyTrigger_motion_postLayoutCollision = 15475;
        public static final int KeyTrigger_motion_triggerOnCollision = 15476;
        public static final int KeyTrigger_onCross = 15477;
        public static final int KeyTrigger_onNegativeCross = 15478;
        public static final int KeyTrigger_onPositiveCross = 15479;
        public static final int KeyTrigger_triggerId = 15480;
        public static final int KeyTrigger_triggerReceiver = 15481;
        public static final int KeyTrigger_triggerSlack = 15482;
        public static final int KeyTrigger_viewTransitionOnCross = 15483;
        public static final int KeyTrigger_viewTransitionOnNegativeCross = 15484;
        public static final int KeyTrigger_viewTransitionOnPositiveCross = 15485;
        public static final int LABColorPickerSeekBar_labColoringMode = 15486;
        public static final int LABColorPickerSeekBar_labMode = 15487;
        /**
         * Plain Layout_ fields begin here at 15488. Many of their suffixes match
         * ConstraintLayout_Layout fields, but the numbers differ. For example,
         * Layout_layout_constraintTop_toBottomOf is 15539 while the ConstraintLayout_Layout field
         * with that suffix is 14887.
         */
        public static final int Layout_android_orientation = 15488;
        public static final int Layout_android_layout_width = 15489;
        public static final int Layout_android_layout_height = 15490;
        public static final int Layout_android_layout_marginLeft = 15491;
        public static final int Layout_android_layout_marginTop = 15492;
        public static final int Layout_android_layout_marginRight = 15493;
        public static final int Layout_android_layout_marginBottom = 15494;
        public static final int Layout_android_layout_marginStart = 15495;
        public static final int Layout_android_layout_marginEnd = 15496;
        public static final int Layout_barrierAllowsGoneWidgets = 15497;
        public static final int Layout_barrierDirection = 15498;
        public static final int Layout_barrierMargin = 15499;
        public static final int Layout_chainUseRtl = 15500;
        public static final int Layout_constraint_referenced_ids = 15501;
        public static final int Layout_constraint_referenced_tags = 15502;
        public static final int Layout_guidelineUseRtl = 15503;
        public static final int Layout_layout_constrainedHeight = 15504;
        public static final int Layout_layout_constrainedWidth = 15505;
        public static final int Layout_layout_constraintBaseline_creator = 15506;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 15507;
        public static final int Layout_layout_constraintBaseline_toBottomOf = 15508;
        public static final int Layout_layout_constraintBaseline_toTopOf = 15509;
        public static final int Layout_layout_constraintBottom_creator = 15510;
        public static final int Layout_layout_constraintBottom_toBottomOf = 15511;
        public static final int Layout_layout_constraintBottom_toTopOf = 15512;
        public static final int Layout_layout_constraintCircle = 15513;
        public static final int Layout_layout_constraintCircleAngle = 15514;
        public static final int Layout_layout_constraintCircleRadius = 15515;
        public static final int Layout_layout_constraintDimensionRatio = 15516;
        public static final int Layout_layout_constraintEnd_toEndOf = 15517;
        public static final int Layout_layout_constraintEnd_toStartOf = 15518;
        public static final int Layout_layout_constraintGuide_begin = 15519;
        public static final int Layout_layout_constraintGuide_end = 15520;
        public static final int Layout_layout_constraintGuide_percent = 15521;
        public static final int Layout_layout_constraintHeight = 15522;
        public static final int Layout_layout_constraintHeight_default = 15523;
        public static final int Layout_layout_constraintHeight_max = 15524;
        public static final int Layout_layout_constraintHeight_min = 15525;
        public static final int Layout_layout_constraintHeight_percent = 15526;
        public static final int Layout_layout_constraintHorizontal_bias = 15527;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 15528;
        public static final int Layout_layout_constraintHorizontal_weight = 15529;
        public static final int Layout_layout_constraintLeft_creator = 15530;
        public static final int Layout_layout_constraintLeft_toLeftOf = 15531;
        public static final int Layout_layout_constraintLeft_toRightOf = 15532;
        public static final int Layout_layout_constraintRight_creator = 15533;
        public static final int Layout_layout_constraintRight_toLeftOf = 15534;
        public static final int Layout_layout_constraintRight_toRightOf = 15535;
        public static final int Layout_layout_constraintStart_toEndOf = 15536;
        public static final int Layout_layout_constraintStart_toStartOf = 15537;
        public static final int Layout_layout_constraintTop_creator = 15538;
        public static final int Layout_layout_constraintTop_toBottomOf = 15539;

    

        /**
         * From here the values are hex literals, but the sequence does not break: 0x3cb4 is 3*4096
         * + 12*256 + 11*16 + 4 = 15540, one above the previous field's 15539. Hex and decimal
         * literals compile to the same int constant.
         */
        public static final int Layout_layout_constraintTop_toTopOf = 0x3cb4;
        public static final int Layout_layout_constraintVertical_bias = 0x3cb5;
        public static final int Layout_layout_constraintVertical_chainStyle = 0x3cb6;
        public static final int Layout_layout_constraintVertical_weight = 0x3cb7;
        public static final int Layout_layout_constraintWidth = 0x3cb8;
        public static final int Layout_layout_constraintWidth_default = 0x3cb9;
        public static final int Layout_layout_constraintWidth_max = 0x3cba;
        public static final int Layout_layout_constraintWidth_min = 0x3cbb;
        public static final int Layout_layout_constraintWidth_percent = 0x3cbc;
        public static final int Layout_layout_editor_absoluteX = 0x3cbd;
        public static final int Layout_layout_editor_absoluteY = 0x3cbe;
        public static final int Layout_layout_goneMarginBaseline = 0x3cbf;
        public static final int Layout_layout_goneMarginBottom = 0x3cc0;
        public static final int Layout_layout_goneMarginEnd = 0x3cc1;
        public static final int Layout_layout_goneMarginLeft = 0x3cc2;
        public static final int Layout_layout_goneMarginRight = 0x3cc3;
        public static final int Layout_layout_goneMarginStart = 0x3cc4;
        public static final int Layout_layout_goneMarginTop = 0x3cc5;
        public static final int Layout_layout_marginBaseline = 0x3cc6;
        public static final int Layout_layout_wrapBehaviorInParent = 0x3cc7;
        /**
         * 0x3cc8 is 0x3cb4 + 20, that is 15560; these four size fields close the Layout_ block at
         * 0x3ccb, 15563.
         */
        public static final int Layout_maxHeight = 0x3cc8;
        public static final int Layout_maxWidth = 0x3cc9;
        public static final int Layout_minHeight = 0x3cca;
        public static final int Layout_minWidth = 0x3ccb;
        /**
         * LinePageIndicator takes 0x3ccc to 0x3cd2, 15564 to 15570, continuing straight on from
         * Layout_minWidth.
         */
        public static final int LinePageIndicator_android_background = 0x3ccc;
        public static final int LinePageIndicator_centered = 0x3ccd;
        public static final int LinePageIndicator_gapWidth = 0x3cce;
        public static final int LinePageIndicator_lineWidth = 0x3ccf;
        public static final int LinePageIndicator_selectedColor = 0x3cd0;
        public static final int LinePageIndicator_strokeWidth = 0x3cd1;
        public static final int LinePageIndicator_unselectedColor = 0x3cd2;
        /**
         * The LinearLayoutCompat_Layout fields (0x3cdc to 0x3cdf) are declared before the
         * LinearLayoutCompat_ fields (0x3cd3 to 0x3cdb), and their own order is not by value.
         * layout_gravity is 0x3cdc (15580), layout_width 0x3cdd, layout_height 0x3cde and
         * layout_weight 0x3cdf.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x3cdc;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x3cde;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x3cdf;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x3cdd;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x3cd5;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x3cd6;
        /**
         * Lowest LinearLayoutCompat value: 0x3cd3, that is 15571, declared third in its run.
         */
        public static final int LinearLayoutCompat_android_gravity = 0x3cd3;
        public static final int LinearLayoutCompat_android_orientation = 0x3cd4;
        public static final int LinearLayoutCompat_android_weightSum = 0x3cd7;
        public static final int LinearLayoutCompat_divider = 0x3cd8;
        public static final int LinearLayoutCompat_dividerPadding = 0x3cd9;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x3cda;
        public static final int LinearLayoutCompat_showDividers = 0x3cdb;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x3ce0;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x3ce1;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x3ce2;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x3ce3;
        public static final int LoadingImageView_circleCrop = 0x3ce4;
        public static final int LoadingImageView_imageAspectRatio = 0x3ce5;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x3ce6;
        public static final int LoopingViewPager_autoScroll = 0x3ce7;
        public static final int LoopingViewPager_isInfinite = 0x3ce8;
        public static final int LoopingViewPager_itemAspectRatio = 0x3ce9;
        public static final int LoopingViewPager_scrollInterval = 0x3cea;
        public static final int LoopingViewPager_viewpagerAspectRatio = 0x3ceb;
        public static final int LoopingViewPager_wrap_content = 0x3cec;
        public static final int LottieAnimationView_lottie_autoPlay = 0x3ced;
        public static final int LottieAnimationView_lottie_cacheComposition = 0x3cee;
        public static final int LottieAnimationView_lottie_clipToCompositionBounds = 0x3cef;
        public static final int LottieAnimationView_lottie_colorFilter = 0x3cf0;
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x3cf1;
        public static final int LottieAnimationView_lottie_fallbackRes = 0x3cf2;
        public static final int LottieAnimationView_lottie_fileName = 0x3cf3;
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 0x3cf4;
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x3cf5;
        public static final int LottieAnimationView_lottie_loop = 0x3cf6;
        public static final int LottieAnimationView_lottie_progress = 0x3cf7;
        public static final int LottieAnimationView_lottie_rawRes = 0x3cf8;
        public static final int LottieAnimationView_lottie_renderMode = 0x3cf9;
        public static final int LottieAnimationView_lottie_repeatCount = 0x3cfa;
        public static final int LottieAnimationView_lottie_repeatMode = 0x3cfb;
        public static final int LottieAnimationView_lottie_speed = 0x3cfc;
        public static final int LottieAnimationView_lottie_url = 0x3cfd;
        /**
         * The MaterialAlertDialogTheme fields (0x3d02 to 0x3d07) come before the
         * MaterialAlertDialog fields, although those are lower (0x3cfe to 0x3d01).
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x3d02;
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0x3d03;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x3d04;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x3d05;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x3d06;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x3d07;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x3cfe;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x3cff;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x3d00;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x3d01;
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x3d08;
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 0x3d09;
        public static final int MaterialAutoCompleteTextView_simpleItems = 0x3d0a;
        /**
         * The MaterialButtonToggleGroup fields (0x3d20 to 0x3d22) are declared ahead of the
         * MaterialButton fields (0x3d0b to 0x3d1f). Inside MaterialButton, background is 0x3d0b,
         * the four insets are 0x3d0c to 0x3d0f in the order left, right, top, bottom, and
         * checkable is 0x3d10.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x3d20;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x3d21;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x3d22;
        public static final int MaterialButton_android_background = 0x3d0b;
        public static final int MaterialButton_android_checkable = 0x3d10;
        public static final int MaterialButton_android_insetBottom = 0x3d0f;
        public static final int MaterialButton_android_insetLeft = 0x3d0c;
        public static final int MaterialButton_android_insetRight = 0x3d0d;
        public static final int MaterialButton_android_insetTop = 0x3d0e;
        public static final int MaterialButton_backgroundTint = 0x3d11;
        public static final int MaterialButton_backgroundTintMode = 0x3d12;
        public static final int MaterialButton_cornerRadius = 0x3d13;
        public static final int MaterialButton_elevation = 0x3d14;
        public static final int MaterialButton_icon = 0x3d15;
        public static final int MaterialButton_iconGravity = 0x3d16;
        public static final int MaterialButton_iconPadding = 0x3d17;
        public static final int MaterialButton_iconSize = 0x3d18;
        public static final int MaterialButton_iconTint = 0x3d19;
        public static final int MaterialButton_iconTintMode = 0x3d1a;
        public static final int MaterialButton_rippleColor = 0x3d1b;
        public static final int MaterialButton_shapeAppearance = 0x3d1c;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x3d1d;
        public static final int MaterialButton_strokeColor = 0x3d1e;
        public static final int MaterialButton_strokeWidth = 0x3d1f;
        /**
         * The MaterialCalendarItem fields (0x3d2d to 0x3d36) precede the MaterialCalendar fields
         * (0x3d23 to 0x3d2c); the four insets here run left 0x3d2d, right, top, then bottom
         * 0x3d30.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 0x3d30;
        public static final int MaterialCalendarItem_android_insetLeft = 0x3d2d;
        public static final int MaterialCalendarItem_android_insetRight = 0x3d2e;
        public static final int MaterialCalendarItem_android_insetTop = 0x3d2f;
        public static final int MaterialCalendarItem_itemFillColor = 0x3d31;
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x3d32;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x3d33;
        public static final int MaterialCalendarItem_itemStrokeColor = 0x3d34;
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x3d35;
        public static final int MaterialCalendarItem_itemTextColor = 0x3d36;
        public static final int MaterialCalendar_android_windowFullscreen = 0x3d23;
        public static final int MaterialCalendar_dayInvalidStyle = 0x3d24;
        public static final int MaterialCalendar_daySelectedStyle = 0x3d25;
        public static final int MaterialCalendar_dayStyle = 0x3d26;
        public static final int MaterialCalendar_dayTodayStyle = 0x3d27;
        public static final int MaterialCalendar_nestedScrollable = 0x3d28;
        public static final int MaterialCalendar_rangeFillColor = 0x3d29;
        public static final int MaterialCalendar_yearSelectedStyle = 0x3d2a;
        public static final int MaterialCalendar_yearStyle = 0x3d2b;
        public static final int MaterialCalendar_yearTodayStyle = 0x3d2c;
        public static final int MaterialCardView_android_checkable = 0x3d37;
        public static final int MaterialCardView_cardForegroundColor = 0x3d38;
        public static final int MaterialCardView_checkedIcon = 0x3d39;
        public static final int MaterialCardView_checkedIconGravity = 0x3d3a;
        public static final int MaterialCardView_checkedIconMargin = 0x3d3b;
        public static final int MaterialCardView_checkedIconSize = 0x3d3c;
        public static final int MaterialCardView_checkedIconTint = 0x3d3d;
        public static final int MaterialCardView_rippleColor = 0x3d3e;
        public static final int MaterialCardView_shapeAppearance = 0x3d3f;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x3d40;
        public static final int MaterialCardView_state_dragged = 0x3d41;
        public static final int MaterialCardView_strokeColor = 0x3d42;
        public static final int MaterialCardView_strokeWidth = 0x3d43;
        public static final int MaterialCheckBox_buttonTint = 0x3d44;
        public static final int MaterialCheckBox_centerIfNoTextEnabled = 0x3d45;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x3d46;
        public static final int MaterialDivider_dividerColor = 0x3d47;
        public static final int MaterialDivider_dividerInsetEnd = 0x3d48;
        public static final int MaterialDivider_dividerInsetStart = 0x3d49;
        public static final int MaterialDivider_dividerThickness = 0x3d4a;
        public static final int MaterialDivider_lastItemDecorated = 0x3d4b;
        public static final int MaterialRadioButton_buttonTint = 0x3d4c;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x3d4d;
        public static final int MaterialRippleLayout_mrl_rippleAlpha = 0x3d4e;
        public static final int MaterialRippleLayout_mrl_rippleBackground = 0x3d4f;
        public static final int MaterialRippleLayout_mrl_rippleColor = 0x3d50;
        public static final int MaterialRippleLayout_mrl_rippleDelayClick = 0x3d51;
        public static final int MaterialRippleLayout_mrl_rippleDimension = 0x3d52;
        public static final int MaterialRippleLayout_mrl_rippleDuration = 0x3d53;
        public static final int MaterialRippleLayout_mrl_rippleFadeDuration = 0x3d54;
        public static final int MaterialRippleLayout_mrl_rippleHover = 0x3d55;
        public static final int MaterialRippleLayout_mrl_rippleInAdapter = 0x3d56;
        public static final int MaterialRippleLayout_mrl_rippleOverlay = 0x3d57;
        public static final int MaterialRippleLayout_mrl_ripplePersistent = 0x3d58;
        public static final int MaterialRippleLayout_mrl_rippleRoundedCorners = 0x3d59;
        public static final int MaterialShape_shapeAppearance = 0x3d5a;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x3d5b;
        public static final int MaterialTextAppearance_android_letterSpacing = 0x3d5c;
        public static final int MaterialTextAppearance_android_lineHeight = 0x3d5d;
        public static final int MaterialTextAppearance_lineHeight = 0x3d5e;
        public static final int MaterialTextView_android_lineHeight = 0x3d60;
        public static final int MaterialTextView_android_textAppearance = 0x3d5f;
        public static final int MaterialTextView_lineHeight = 0x3d61;
        public static final int MaterialTimePicker_clockIcon = 0x3d62;
        public static final int MaterialTimePicker_keyboardIcon = 0x3d63;
        public static final int MaterialToolbar_logoAdjustViewBounds = 0x3d64;
        public static final int MaterialToolbar_logoScaleType = 0x3d65;
        public static final int MaterialToolbar_navigationIconTint = 0x3d66;
        public static final int MaterialToolbar_subtitleCentered = 0x3d67;
        public static final int MaterialToolbar_titleCentered = 0x3d68;
        public static final int MenuGroup_android_checkableBehavior = 0x3d6e;
        public static final int MenuGroup_android_enabled = 0x3d69;
        public static final int MenuGroup_android_id = 0x3d6a;
        public static final int MenuGroup_android_menuCategory = 0x3d6c;
        public static final int MenuGroup_android_orderInCategory = 0x3d6d;
        public static final int MenuGroup_android_visible = 0x3d6b;
        /**
         * The MenuItem values do not follow the text order. The lowest is android_icon (0x3d6f),
         * declared in the middle of the run, and the non-android_ fields such as actionLayout
         * (0x3d7c) come after every android_ value.
         */
        public static final int MenuItem_actionLayout = 0x3d7c;
        public static final int MenuItem_actionProviderClass = 0x3d7d;
        public static final int MenuItem_actionViewClass = 0x3d7e;
        public static final int MenuItem_alphabeticModifiers = 0x3d7f;
        public static final int MenuItem_android_alphabeticShortcut = 0x3d78;
        public static final int MenuItem_android_checkable = 0x3d7a;
        public static final int MenuItem_android_checked = 0x3d72;
        public static final int MenuItem_android_enabled = 0x3d70;
        public static final int MenuItem_android_icon = 0x3d6f;
        public static final int MenuItem_android_id = 0x3d71;
        public static final int MenuItem_android_menuCategory = 0x3d74;
        public static final int MenuItem_android_numericShortcut = 0x3d79;
        public static final int MenuItem_android_onClick = 0x3d7b;
        public static final int MenuItem_android_orderInCategory = 0x3d75;
        public static final int MenuItem_android_title = 0x3d76;
        public static final int MenuItem_android_titleCondensed = 0x3d77;
        public static final int MenuItem_android_visible = 0x3d73;
        public static final int MenuItem_contentDescription = 0x3d80;
        public static final int MenuItem_iconTint = 0x3d81;
        public static final int MenuItem_iconTintMode = 0x3d82;
        public static final int MenuItem_numericModifiers = 0x3d83;
        public static final int MenuItem_showAsAction = 0x3d84;
        public static final int MenuItem_tooltipText = 0x3d85;
        public static final int MenuView_android_headerBackground = 0x3d8a;
        public static final int MenuView_android_horizontalDivider = 0x3d88;
        public static final int MenuView_android_itemBackground = 0x3d8b;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x3d8c;
        public static final int MenuView_android_itemTextAppearance = 0x3d87;
        public static final int MenuView_android_verticalDivider = 0x3d89;
        public static final int MenuView_android_windowAnimationStyle = 0x3d86;
        public static final int MenuView_preserveIconSpacing = 0x3d8d;
        public static final int MenuView_subMenuArrow = 0x3d8e;
        public static final int MockView_mock_diagonalsColor = 0x3d8f;
        public static final int MockView_mock_label = 0x3d90;
        public static final int MockView_mock_labelBackgroundColor = 0x3d91;
        public static final int MockView_mock_labelColor = 0x3d92;
        public static final int MockView_mock_showDiagonals = 0x3d93;
        public static final int MockView_mock_showLabel = 0x3d94;
        public static final int MotionEffect_motionEffect_alpha = 0x3d9f;
        public static final int MotionEffect_motionEffect_end = 0x3da0;
        public static final int MotionEffect_motionEffect_move = 0x3da1;
        public static final int MotionEffect_motionEffect_start = 0x3da2;
        public static final int MotionEffect_motionEffect_strict = 0x3da3;
        public static final int MotionEffect_motionEffect_translationX = 0x3da4;
        public static final int MotionEffect_motionEffect_translationY = 0x3da5;
        public static final int MotionEffect_motionEffect_viewTransition = 0x3da6;
        public static final int MotionHelper_onHide = 0x3da7;
        public static final int MotionHelper_onShow = 0x3da8;
        /**
         * The MotionLabel android_ fields span 0x3da9 (textSize) to 0x3db1 (autoSizeTextType) in
         * an order unrelated to declaration. The rest of MotionLabel then rises from 0x3db2 in
         * declared order.
         */
        public static final int MotionLabel_android_autoSizeTextType = 0x3db1;
        public static final int MotionLabel_android_fontFamily = 0x3db0;
        public static final int MotionLabel_android_gravity = 0x3dad;
        public static final int MotionLabel_android_shadowRadius = 0x3daf;
        public static final int MotionLabel_android_text = 0x3dae;
        public static final int MotionLabel_android_textColor = 0x3dac;
        public static final int MotionLabel_android_textSize = 0x3da9;
        public static final int MotionLabel_android_textStyle = 0x3dab;
        public static final int MotionLabel_android_typeface = 0x3daa;
        public static final int MotionLabel_borderRound = 0x3db2;
        public static final int MotionLabel_borderRoundPercent = 0x3db3;
        public static final int MotionLabel_scaleFromTextSize = 0x3db4;
        public static final int MotionLabel_textBackground = 0x3db5;
        public static final int MotionLabel_textBackgroundPanX = 0x3db6;
        public static final int MotionLabel_textBackgroundPanY = 0x3db7;
        public static final int MotionLabel_textBackgroundRotate = 0x3db8;
        public static final int MotionLabel_textBackgroundZoom = 0x3db9;
        public static final int MotionLabel_textOutlineColor = 0x3dba;
        public static final int MotionLabel_textOutlineThickness = 0x3dbb;
        public static final int MotionLabel_textPanX = 0x3dbc;
        public static final int MotionLabel_textPanY = 0x3dbd;
        public static final int MotionLabel_textureBlurFactor = 0x3dbe;
        public static final int MotionLabel_textureEffect = 0x3dbf;
        public static final int MotionLabel_textureHeight = 0x3dc0;
        public static final int MotionLabel_textureWidth = 0x3dc1;
        public static final int MotionLayout_applyMotionScene = 0x3dc2;
        public static final int MotionLayout_currentState = 0x3dc3;
        public static final int MotionLayout_layoutDescription = 0x3dc4;
        public static final int MotionLayout_motionDebug = 0x3dc5;
        public static final int MotionLayout_motionProgress = 0x3dc6;
        public static final int MotionLayout_showPaths = 0x3dc7;
        public static final int MotionScene_defaultDuration = 0x3dc8;
        public static final int MotionScene_layoutDuringTransition = 0x3dc9;
        public static final int MotionTelltales_telltales_tailColor = 0x3dca;
        public static final int MotionTelltales_telltales_tailScale = 0x3dcb;
        public static final int MotionTelltales_telltales_velocityMode = 0x3dcc;
        /**
         * The Motion_ fields (0x3d95 to 0x3d9e) sit below every MotionEffect, MotionHelper,
         * MotionLabel, MotionLayout, MotionScene and MotionTelltales value, though they are
         * declared after them.
         */
        public static final int Motion_animateCircleAngleTo = 0x3d95;
        public static final int Motion_animateRelativeTo = 0x3d96;
        public static final int Motion_drawPath = 0x3d97;
        public static final int Motion_motionPathRotate = 0x3d98;
        public static final int Motion_motionStagger = 0x3d99;
        public static final int Motion_pathMotionArc = 0x3d9a;
        public static final int Motion_quantizeMotionInterpolator = 0x3d9b;
        public static final int Motion_quantizeMotionPhase = 0x3d9c;
        public static final int Motion_quantizeMotionSteps = 0x3d9d;
        public static final int Motion_transitionEasing = 0x3d9e;
        public static final int NavAction_android_id = 0x3dcd;
        public static final int NavAction_destination = 0x3dce;
        public static final int NavAction_enterAnim = 0x3dcf;
        public static final int NavAction_exitAnim = 0x3dd0;
        public static final int NavAction_launchSingleTop = 0x3dd1;
        public static final int NavAction_popEnterAnim = 0x3dd2;
        public static final int NavAction_popExitAnim = 0x3dd3;
        public static final int NavAction_popUpTo = 0x3dd4;
        public static final int NavAction_popUpToInclusive = 0x3dd5;
        public static final int NavAction_popUpToSaveState = 0x3dd6;
        public static final int NavAction_restoreState = 0x3dd7;
        public static final int NavArgument_android_defaultValue = 0x3dd9;
        public static final int NavArgument_android_name = 0x3dd8;
        public static final int NavArgument_argType = 0x3dda;
        public static final int NavArgument_nullable = 0x3ddb;
        public static final int NavDeepLink_action = 0x3ddd;
        public static final int NavDeepLink_android_autoVerify = 0x3ddc;
        public static final int NavDeepLink_mimeType = 0x3dde;
        public static final int NavDeepLink_uri = 0x3ddf;
        public static final int NavGraphNavigator_startDestination = 0x3de0;
        /**
         * NavHostFragment_defaultNavHost is 0x3de2 while NavHost_navGraph, declared next, is
         * 0x3de1.
         */
        public static final int NavHostFragment_defaultNavHost = 0x3de2;
        public static final int NavHost_navGraph = 0x3de1;
        public static final int NavInclude_graph = 0x3de3;
        public static final int NavigationBarActiveIndicator_android_color = 0x3de6;
        public static final int NavigationBarActiveIndicator_android_height = 0x3de4;
        public static final int NavigationBarActiveIndicator_android_width = 0x3de5;
        public static final int NavigationBarActiveIndicator_marginHorizontal = 0x3de7;
        public static final int NavigationBarActiveIndicator_shapeAppearance = 0x3de8;
        public static final int NavigationBarView_backgroundTint = 0x3de9;
        public static final int NavigationBarView_elevation = 0x3dea;
        public static final int NavigationBarView_itemActiveIndicatorStyle = 0x3deb;
        public static final int NavigationBarView_itemBackground = 0x3dec;
        public static final int NavigationBarView_itemIconSize = 0x3ded;
        public static final int NavigationBarView_itemIconTint = 0x3dee;
        public static final int NavigationBarView_itemPaddingBottom = 0x3def;
        public static final int NavigationBarView_itemPaddingTop = 0x3df0;
        public static final int NavigationBarView_itemRippleColor = 0x3df1;
        public static final int NavigationBarView_itemTextAppearanceActive = 0x3df2;
        public static final int NavigationBarView_itemTextAppearanceInactive = 0x3df3;
        public static final int NavigationBarView_itemTextColor = 0x3df4;
        public static final int NavigationBarView_labelVisibilityMode = 0x3df5;
        public static final int NavigationBarView_menu = 0x3df6;
        public static final int NavigationRailView_headerLayout = 0x3df7;
        public static final int NavigationRailView_itemMinHeight = 0x3df8;
        public static final int NavigationRailView_menuGravity = 0x3df9;
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 0x3dfa;
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 0x3dfb;
        public static final int NavigationView_android_background = 0x3dfd;
        public static final int NavigationView_android_fitsSystemWindows = 0x3dfe;
        public static final int NavigationView_android_layout_gravity = 0x3dfc;
        public static final int NavigationView_android_maxWidth = 0x3dff;
        public static final int NavigationView_bottomInsetScrimEnabled = 0x3e00;
        public static final int NavigationView_dividerInsetEnd = 0x3e01;
        public static final int NavigationView_dividerInsetStart = 0x3e02;
        public static final int NavigationView_drawerLayoutCornerSize = 0x3e03;
        public static final int NavigationView_elevation = 0x3e04;
        public static final int NavigationView_headerLayout = 0x3e05;
        public static final int NavigationView_itemBackground = 0x3e06;
        public static final int NavigationView_itemHorizontalPadding = 0x3e07;
        public static final int NavigationView_itemIconPadding = 0x3e08;
        public static final int NavigationView_itemIconSize = 0x3e09;
        public static final int NavigationView_itemIconTint = 0x3e0a;
        public static final int NavigationView_itemMaxLines = 0x3e0b;
        public static final int NavigationView_itemRippleColor = 0x3e0c;
        public static final int NavigationView_itemShapeAppearance = 0x3e0d;
        public static final int NavigationView_itemShapeAppearanceOverlay = 0x3e0e;
        public static final int NavigationView_itemShapeFillColor = 0x3e0f;
        public static final int NavigationView_itemShapeInsetBottom = 0x3e10;
        public static final int NavigationView_itemShapeInsetEnd = 0x3e11;
        public static final int NavigationView_itemShapeInsetStart = 0x3e12;
        public static final int NavigationView_itemShapeInsetTop = 0x3e13;
        public static final int NavigationView_itemTextAppearance = 0x3e14;
        public static final int NavigationView_itemTextColor = 0x3e15;
        public static final int NavigationView_itemVerticalPadding = 0x3e16;
        public static final int NavigationView_menu = 0x3e17;
        public static final int NavigationView_shapeAppearance = 0x3e18;
        /**
         * Last hex-valued field: 0x3e19 is 0x3e00 (15872) + 25 = 15897.
         */
        public static final int NavigationView_shapeAppearanceOverlay = 0x3e19;

	


		/**
		 * Tab indentation and decimal literals return here, but these are still members of the
		 * same holder. Within TextEffects, textSize is 16256, typeface 16257, textStyle 16258 and
		 * text 16259, while the shadow fields declared first sit higher.
		 */
		public static final int TextEffects_android_shadowDy = 16262;
		public static final int TextEffects_android_shadowRadius = 16263;
		public static final int TextEffects_android_text = 16259;
		public static final int TextEffects_android_textSize = 16256;
		public static final int TextEffects_android_textStyle = 16258;
		public static final int TextEffects_android_typeface = 16257;
		public static final int TextEffects_borderRound = 16265;
		public static final int TextEffects_borderRoundPercent = 16266;
		public static final int TextEffects_textFillColor = 16267;
		public static final int TextEffects_textOutlineColor = 16268;
		public static final int TextEffects_textOutlineThickness = 16269;
		public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 16270;
		/**
		 * The seven TextInputLayout android_ fields span 16271 to 16277 out of declared order.
		 * enabled is 16271, textColorHint 16272, maxWidth 16273, minWidth 16274, hint 16275,
		 * maxEms 16276 and minEms 16277. The remaining fields then rise from 16278.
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
		public static final int ThemeEnforcement_android_textAppearance = 16338;
		public static final int ThemeEnforcement_enforceMaterialTheme = 16339;
		public static final int ThemeEnforcement_enforceTextAppearance = 16340;
		/**
		 * TitlePageIndicator android_ fields run in reverse of declaration: background 16343,
		 * textColor 16342, textSize 16341.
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
		 * The Tooltip values 16386 to 16393 are ordered textAppearance, textColor, padding,
		 * layout_margin, minWidth, minHeight, text, backgroundTint. That does not match the
		 * declared order.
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
		 * Transform spans 16394 (transformPivotX) to 16405 (transformPivotTarget). The first
		 * declared field, android_elevation, is 16404, near the top of that range.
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
		 * android_focusable (16428) is declared first but is one above android_theme (16427).
		 */
		public static final int View_android_focusable = 16428;
		public static final int View_android_theme = 16427;

		public static final int View_paddingEnd = 16429;
		public static final int View_paddingStart = 16430;
		/**
		 * View_theme (16431) is a separate field from View_android_theme (16427).
		 */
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
		public static final int ViewStubCompat_android_id = 16442;
		public static final int ViewStubCompat_android_inflatedId = 16444;
		public static final int ViewStubCompat_android_layout = 16443;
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
		 * Every field from here to the end of this holder has a name starting with a lower-case
		 * letter, and together they hold the top values, 16460 through 16468.
		 */
		public static final int bgchange_item_bar_view_bgchange_bar_icon = 16460;
		public static final int bgchange_item_bar_view_bgchange_bar_icon_focus = 16461;
		public static final int bgchange_item_bar_view_bgchange_bar_text = 16462;
		public static final int bgchange_item_bar_view_bgchange_bar_type = 16463;
		public static final int draw_porter_duff_attributes_draw_porter_duff_image_dst = 16464;
		public static final int draw_porter_duff_attributes_draw_porter_duff_image_src = 16465;

		public static final int include_constraintSet = 16466;
		public static final int item_bar_view_bar_icon = 16467;
		/**
		 * Highest value in this holder: 16468.
		 */
		public static final int item_bar_view_bar_text = 16468;
    }

    /**
     * Holder whose fields take values 12955 through 14196, all below the styleable holder's 14197,
     * so a value from one can never match a value from the other.
     */
    public static final class style {


	

		/**
		 * First style value, 12955; the capitalized-name run climbs by one per field from here,
		 * apart from the reorderings noted below.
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
		 * Base_ThemeOverlay_ fields start at 13084 but are declared before the seventeen
		 * Base_Theme_MaterialComponents_ fields that hold 13067 to 13083.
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

    

        /**
         * Base_Theme_MaterialComponents_ fields 13067 to 13083. Here too the value order skips
         * around: DialogWhenLarge is 13073, declared before Dialog_Alert at 13069.
         */
        public static final int Base_Theme_MaterialComponents_CompactMenu = 13067;
        public static final int Base_Theme_MaterialComponents_Dialog = 13068;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 13073;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 13069;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 13070;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 13071;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 13072;
        public static final int Base_Theme_MaterialComponents_Light = 13074;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 13075;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 13076;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 13077;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 13078;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 13083;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 13079;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 13080;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 13081;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 13082;
        /**
         * Base_Translucent is 13243, one above Base_Widget_MaterialComponents_TextView (13242),
         * though it is declared many fields earlier.
         */
        public static final int Base_Translucent = 13243;
        /**
         * The Base_V14_ThemeOverlay_ fields (13115 to 13119) come before the Base_V14_Theme_
         * fields (13100 to 13114) in the text but not by value.
         */
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 13115;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 13116;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 13117;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 13118;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 13119;
        public static final int Base_V14_Theme_Material3_Dark = 13100;
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 13101;
        public static final int Base_V14_Theme_Material3_Dark_Dialog = 13102;
        public static final int Base_V14_Theme_Material3_Light = 13103;
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 13104;
        public static final int Base_V14_Theme_Material3_Light_Dialog = 13105;
        public static final int Base_V14_Theme_MaterialComponents = 13106;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 13107;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 13108;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 13109;
        public static final int Base_V14_Theme_MaterialComponents_Light = 13110;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 13111;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 13112;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 13113;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 13114;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 13128;
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 13129;
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 13130;
        public static final int Base_V21_Theme_AppCompat = 13120;
        public static final int Base_V21_Theme_AppCompat_Dialog = 13121;
        public static final int Base_V21_Theme_AppCompat_Light = 13122;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 13123;
        public static final int Base_V21_Theme_MaterialComponents = 13124;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 13125;
        public static final int Base_V21_Theme_MaterialComponents_Light = 13126;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 13127;
        public static final int Base_V22_Theme_AppCompat = 13131;
        public static final int Base_V22_Theme_AppCompat_Light = 13132;
        public static final int Base_V23_Theme_AppCompat = 13133;
        public static final int Base_V23_Theme_AppCompat_Light = 13134;
        public static final int Base_V24_Theme_Material3_Dark = 13135;
        public static final int Base_V24_Theme_Material3_Dark_Dialog = 13136;
        public static final int Base_V24_Theme_Material3_Light = 13137;
        public static final int Base_V24_Theme_Material3_Light_Dialog = 13138;
        public static final int Base_V26_Theme_AppCompat = 13139;
        public static final int Base_V26_Theme_AppCompat_Light = 13140;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 13141;
        public static final int Base_V28_Theme_AppCompat = 13142;
        public static final int Base_V28_Theme_AppCompat_Light = 13143;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 13148, above the four Base_V7_Theme_ fields
         * (13144 to 13147) declared after it.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 13148;
        public static final int Base_V7_Theme_AppCompat = 13144;
        public static final int Base_V7_Theme_AppCompat_Dialog = 13145;
        public static final int Base_V7_Theme_AppCompat_Light = 13146;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 13147;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 13149;
        public static final int Base_V7_Widget_AppCompat_EditText = 13150;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 13151;
        public static final int Base_Widget_AppCompat_ActionBar = 13152;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 13153;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 13154;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 13155;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 13156;
        public static final int Base_Widget_AppCompat_ActionButton = 13157;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 13158;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 13159;
        public static final int Base_Widget_AppCompat_ActionMode = 13160;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 13161;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 13162;
        public static final int Base_Widget_AppCompat_Button = 13163;
        /**
         * The ButtonBar fields (13169, 13170) are declared before the Button_ variants (13164 to
         * 13168).
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 13169;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 13170;
        public static final int Base_Widget_AppCompat_Button_Borderless = 13164;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 13165;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 13166;
        public static final int Base_Widget_AppCompat_Button_Colored = 13167;
        public static final int Base_Widget_AppCompat_Button_Small = 13168;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 13171;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 13172;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 13173;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 13174;
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 13175;
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 13176;
        public static final int Base_Widget_AppCompat_EditText = 13177;
        public static final int Base_Widget_AppCompat_ImageButton = 13178;
        public static final int Base_Widget_AppCompat_Light_ActionBar = 13179;
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 13180;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 13181;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 13182;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 13183;
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 13184;
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 13185;
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 13186;
        public static final int Base_Widget_AppCompat_ListMenuView = 13187;
        public static final int Base_Widget_AppCompat_ListPopupWindow = 13188;
        public static final int Base_Widget_AppCompat_ListView = 13189;
        public static final int Base_Widget_AppCompat_ListView_DropDown = 13190;
        public static final int Base_Widget_AppCompat_ListView_Menu = 13191;
        public static final int Base_Widget_AppCompat_PopupMenu = 13192;
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 13193;
        public static final int Base_Widget_AppCompat_PopupWindow = 13194;
        public static final int Base_Widget_AppCompat_ProgressBar = 13195;
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 13196;
        public static final int Base_Widget_AppCompat_RatingBar = 13197;
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 13198;
        public static final int Base_Widget_AppCompat_RatingBar_Small = 13199;
        public static final int Base_Widget_AppCompat_SearchView = 13200;
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 13201;
        public static final int Base_Widget_AppCompat_SeekBar = 13202;
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 13203;
        public static final int Base_Widget_AppCompat_Spinner = 13204;
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 13205;
        public static final int Base_Widget_AppCompat_TextView = 13206;
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 13207;
        public static final int Base_Widget_AppCompat_Toolbar = 13208;
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 13209;
        public static final int Base_Widget_Design_TabLayout = 13210;
        public static final int Base_Widget_Material3_ActionBar_Solid = 13211;
        public static final int Base_Widget_Material3_ActionMode = 13212;
        public static final int Base_Widget_Material3_CardView = 13213;
        public static final int Base_Widget_Material3_Chip = 13214;
        public static final int Base_Widget_Material3_CollapsingToolbar = 13215;
        public static final int Base_Widget_Material3_CompoundButton_CheckBox = 13216;
        public static final int Base_Widget_Material3_CompoundButton_RadioButton = 13217;
        public static final int Base_Widget_Material3_CompoundButton_Switch = 13218;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 13219;
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 13220;
        public static final int Base_Widget_Material3_FloatingActionButton = 13221;
        public static final int Base_Widget_Material3_FloatingActionButton_Large = 13222;
        public static final int Base_Widget_Material3_Light_ActionBar_Solid = 13223;
        public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 13224;
        public static final int Base_Widget_Material3_Snackbar = 13225;
        public static final int Base_Widget_Material3_TabLayout = 13226;
        public static final int Base_Widget_Material3_TabLayout_OnSurface = 13227;
        public static final int Base_Widget_Material3_TabLayout_Secondary = 13228;
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 13229;
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 13230;
        public static final int Base_Widget_MaterialComponents_Chip = 13231;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 13232;
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 13233;
        public static final int Base_Widget_MaterialComponents_PopupMenu = 13234;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 13235;
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 13236;
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 13237;
        public static final int Base_Widget_MaterialComponents_Slider = 13238;
        public static final int Base_Widget_MaterialComponents_Snackbar = 13239;
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 13240;
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 13241;
        public static final int Base_Widget_MaterialComponents_TextView = 13242;
        public static final int BorderTheme = 13244;
        public static final int CardView = 13245;
        public static final int CardView_Dark = 13246;
        public static final int CardView_Light = 13247;
        public static final int CustomCirclePageIndicator = 13248;
        public static final int CustomLinePageIndicator = 13249;
        public static final int CustomProgressBarHorizontal = 13250;
        public static final int CustomProgressBarHorizontalBodyTuner = 13251;
        public static final int CustomProgressBarHorizontalCreativeFrame = 13252;
        public static final int CustomProgressBarHorizontalMagicStyleTransfer = 13253;
        public static final int CustomProgressBarTheme = 13254;
        public static final int CustomTabPageIndicator = 13255;
        public static final int CustomTabPageIndicator_Text = 13256;
        public static final int CustomTitlePageIndicator = 13257;
        public static final int CustomUnderlinePageIndicator = 13258;
        public static final int DialogTheme = 13259;
        public static final int DialogWindowTheme = 13260;
        public static final int EZPermission_ProxyActivity = 13261;
        public static final int EmptyTheme = 13262;
        public static final int FDETallerBarStyle = 13263;
        public static final int FDEThemeDialog = 13264;
        public static final int FDEThemeDialogEditor = 13265;
        public static final int GalleryCustomTextAppearanceTab = 13266;
        public static final int IconHomeSetting = 13267;
        public static final int ImageEditor_adjust_radiobutton = 13268;
        public static final int ImageEditor_radiobutton = 13269;
        public static final int ImageStatusOnlineDetail = 13270;
        public static final int InfoDialogStyle = 13271;
        public static final int MTCustomCirclePageIndicator = 13272;
        public static final int MTCustomLinePageIndicator = 13273;
        public static final int MTCustomTabPageIndicator = 13274;
        public static final int MTCustomTabPageIndicator_Text = 13275;
        public static final int MTCustomTitlePageIndicator = 13276;
        public static final int MTCustomUnderlinePageIndicator = 13277;
        public static final int MTSeekBarStyle = 13278;
        public static final int MTStyledIndicators = 13279;
        public static final int MTTextBorderStyle = 13280;
        public static final int MaterialAlertDialog_Material3 = 13281;
        public static final int MaterialAlertDialog_Material3_Body_Text = 13282;
        public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 13283;
        public static final int MaterialAlertDialog_Material3_Title_Icon = 13284;
        public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 13285;
        public static final int MaterialAlertDialog_Material3_Title_Panel = 13286;
        public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 13287;
        public static final int MaterialAlertDialog_Material3_Title_Text = 13288;
        public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 13289;
        public static final int MaterialAlertDialog_MaterialComponents = 13290;
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 13291;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 13292;
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 13293;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 13294;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 13295;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 13296;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 13297;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 13298;
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 13299;
        public static final int MaterialTheme = 13300;
        public static final int Matisse_Dracula = 13301;
        public static final int Matisse_Zhihu = 13302;
        public static final int MyDialogAnim = 13303;
        public static final int MyDialogStyle = 13304;
        public static final int MyRadioButton = 13305;
        public static final int NavigationTheme = 13306;
        public static final int NoActionBar = 13307;
        public static final int Platform_AppCompat = 13308;
        public static final int Platform_AppCompat_Light = 13309;
        public static final int Platform_MaterialComponents = 13310;
        public static final int Platform_MaterialComponents_Dialog = 13311;
        public static final int Platform_MaterialComponents_Light = 13312;
        public static final int Platform_MaterialComponents_Light_Dialog = 13313;
        public static final int Platform_ThemeOverlay_AppCompat = 13314;
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 13315;
        public static final int Platform_ThemeOverlay_AppCompat_Light = 13316;
        public static final int Platform_V21_AppCompat = 13317;
        public static final int Platform_V21_AppCompat_Light = 13318;
        public static final int Platform_V25_AppCompat = 13319;
        public static final int Platform_V25_AppCompat_Light = 13320;
        public static final int Platform_Widget_AppCompat_Spinner = 13321;
        public static final int Popup_Dracula = 13322;
        public static final int Popup_Zhihu = 13323;
        public static final int ProgressDialogStyle = 13324;
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 13325;
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 13326;
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 13327;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 13328;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 13329;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 13330;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 13331;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 13332;
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 13333;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 13334;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 13335;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 13336;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 13337;
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 13338;
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 13339;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 13340;
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 13341;
        public static final int SeekBar = 13342;
        public static final int SeekBar_Light = 13343;
        public static final int Segoe_Bold = 13344;
        public static final int Segoe_Regular = 13345;
        public static final int Segoe_Semi_Bold = 13346;
        public static final int Segoe_UI_SemiBold = 13347;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 13348;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top = 13349;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 13350;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top = 13351;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 13352;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 13353;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End = 13354;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top = 13355;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 13356;
        public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 13357;
        /**
         * ShapeAppearanceOverlay values begin at 13377, well above the ShapeAppearance_M3 run that
         * ends at 13357 just above.
         */
        public static final int ShapeAppearanceOverlay = 13377;
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 13378;
        public static final int ShapeAppearanceOverlay_BottomRightCut = 13379;
        public static final int ShapeAppearanceOverlay_Cut = 13380;
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 13381;
        public static final int ShapeAppearanceOverlay_Material3_Button = 13382;
        public static final int ShapeAppearanceOverlay_Material3_Chip = 13383;
        public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 13384;
        public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 13385;
        public static final int ShapeAppearanceOverlay_Material3_TextField_Filled = 13386;
        public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 13387;
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 13388;
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 13389;
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 13390;
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 13391;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 13392;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 13393;
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 13394;
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 13395;
        public static final int ShapeAppearanceOverlay_TopLeftCut = 13396;
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 13397;


    

        /**
         * The Theme_ run starts at 13609 and rises by one per field through
         * Theme_VanishingEffectTest at 13721.
         */
        public static final int Theme_AppCompat = 13609;
        public static final int Theme_AppCompat_CompactMenu = 13610;
        public static final int Theme_AppCompat_DayNight = 13611;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 13612;
        public static final int Theme_AppCompat_DayNight_Dialog = 13613;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 13614;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 13615;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 13616;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 13617;
        public static final int Theme_AppCompat_Dialog = 13618;
        public static final int Theme_AppCompat_Dialog_Alert = 13619;
        public static final int Theme_AppCompat_Dialog_MinWidth = 13620;
        public static final int Theme_AppCompat_DialogWhenLarge = 13621;
        public static final int Theme_AppCompat_Empty = 13622;
        public static final int Theme_AppCompat_Light = 13623;
        public static final int Theme_AppCompat_Light_DarkActionBar = 13624;
        public static final int Theme_AppCompat_Light_Dialog = 13625;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 13626;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 13627;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 13628;
        public static final int Theme_AppCompat_Light_NoActionBar = 13629;
        public static final int Theme_AppCompat_NoActionBar = 13630;
        public static final int Theme_Design = 13631;
        public static final int Theme_Design_BottomSheetDialog = 13632;
        public static final int Theme_Design_Light = 13633;
        public static final int Theme_Design_Light_BottomSheetDialog = 13634;
        public static final int Theme_Design_Light_NoActionBar = 13635;
        public static final int Theme_Design_NoActionBar = 13636;
        public static final int Theme_G3LibVideoV2 = 13637;
        public static final int Theme_G3LibVideoV2_AppBarOverlay = 13638;
        public static final int Theme_G3LibVideoV2_NoActionBar = 13639;
        public static final int Theme_G3LibVideoV2_PopupOverlay = 13640;
        public static final int Theme_G3MovePic = 13641;
        public static final int Theme_G3MovePic_AppBarOverlay = 13642;
        public static final int Theme_G3MovePic_NoActionBar = 13643;
        public static final int Theme_G3MovePic_PopupOverlay = 13644;
        public static final int Theme_G3_magic_photo = 13645;
        public static final int Theme_IAPTheme = 13646;
        public static final int Theme_Material3_Dark = 13647;
        public static final int Theme_Material3_Dark_BottomSheetDialog = 13648;
        public static final int Theme_Material3_Dark_Dialog = 13649;
        public static final int Theme_Material3_Dark_Dialog_Alert = 13650;
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 13651;
        public static final int Theme_Material3_Dark_DialogWhenLarge = 13652;
        public static final int Theme_Material3_Dark_NoActionBar = 13653;
        public static final int Theme_Material3_DayNight = 13654;
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 13655;
        public static final int Theme_Material3_DayNight_Dialog = 13656;
        public static final int Theme_Material3_DayNight_Dialog_Alert = 13657;
        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 13658;
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 13659;
        public static final int Theme_Material3_DayNight_NoActionBar = 13660;
        public static final int Theme_Material3_DynamicColors_Dark = 13661;
        public static final int Theme_Material3_DynamicColors_DayNight = 13662;
        public static final int Theme_Material3_DynamicColors_Light = 13663;
        public static final int Theme_Material3_Light = 13664;
        public static final int Theme_Material3_Light_BottomSheetDialog = 13665;
        public static final int Theme_Material3_Light_Dialog = 13666;
        public static final int Theme_Material3_Light_Dialog_Alert = 13667;
        public static final int Theme_Material3_Light_Dialog_MinWidth = 13668;
        public static final int Theme_Material3_Light_DialogWhenLarge = 13669;
        public static final int Theme_Material3_Light_NoActionBar = 13670;
        public static final int Theme_MaterialComponents = 13671;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 13672;
        public static final int Theme_MaterialComponents_Bridge = 13673;
        public static final int Theme_MaterialComponents_CompactMenu = 13674;
        public static final int Theme_MaterialComponents_DayNight = 13675;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 13676;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 13677;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 13678;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 13679;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 13680;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 13681;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 13682;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 13683;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 13684;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 13685;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 13686;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 13687;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 13688;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 13689;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 13690;
        public static final int Theme_MaterialComponents_Dialog = 13691;
        public static final int Theme_MaterialComponents_Dialog_Alert = 13692;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 13693;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 13694;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 13695;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 13696;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 13697;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 13698;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 13699;
        public static final int Theme_MaterialComponents_Light = 13700;
        public static final int Theme_MaterialComponents_Light_BarSize = 13701;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 13702;
        public static final int Theme_MaterialComponents_Light_Bridge = 13703;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 13704;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 13705;
        public static final int Theme_MaterialComponents_Light_Dialog = 13706;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 13707;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 13708;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 13709;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 13710;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 13711;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 13712;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 13713;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 13714;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 13715;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 13716;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 13717;
        public static final int Theme_MaterialComponents_NoActionBar = 13718;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 13719;
        public static final int Theme_PageIndicatorDefaults = 13720;
        public static final int Theme_VanishingEffectTest = 13721;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 13799;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 13800;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 13801;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 13802;
        public static final int ThemeOverlay_MaterialComponents_Light = 13803;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 13804;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 13805;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 13806;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 13807;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 13808;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 13809;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 13810;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 13811;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 13812;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 13813;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 13814;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 13815;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 13816;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 13817;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 13818;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 13819;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 13820;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 13821;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 13822;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 13823;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 13824;
        /**
         * ThemePortraitHome is 13826; the ThemeOverlay field before it ends at 13824.
         */
        public static final int ThemePortraitHome = 13826;
        public static final int Toolbar_Dracula = 13827;
        public static final int Toolbar_Zhihu = 13828;
        public static final int Widget = 13829;
        public static final int Widget_AppCompat_ActionBar = 13830;
        public static final int Widget_AppCompat_ActionBar_Solid = 13831;
        public static final int Widget_AppCompat_ActionBar_TabBar = 13832;
        public static final int Widget_AppCompat_ActionBar_TabText = 13833;
        public static final int Widget_AppCompat_ActionBar_TabView = 13834;
        public static final int Widget_AppCompat_ActionButton = 13835;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 13836;
        public static final int Widget_AppCompat_ActionButton_Overflow = 13837;
        public static final int Widget_AppCompat_ActionMode = 13838;
        public static final int Widget_AppCompat_ActivityChooserView = 13839;
        public static final int Widget_AppCompat_AutoCompleteTextView = 13840;
        public static final int Widget_AppCompat_Button = 13841;
        public static final int Widget_AppCompat_Button_Borderless = 13842;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 13843;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 13844;
        public static final int Widget_AppCompat_Button_Colored = 13845;
        public static final int Widget_AppCompat_Button_Small = 13846;
        public static final int Widget_AppCompat_ButtonBar = 13847;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 13848;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 13849;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 13850;
        public static final int Widget_AppCompat_CompoundButton_Switch = 13851;
        public static final int Widget_AppCompat_DrawerArrowToggle = 13852;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 13853;
        public static final int Widget_AppCompat_EditText = 13854;
        public static final int Widget_AppCompat_ImageButton = 13855;
        public static final int Widget_AppCompat_Light_ActionBar = 13856;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 13857;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 13858;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 13859;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 13860;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 13861;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 13862;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 13863;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 13864;
        public static final int Widget_AppCompat_Light_ActionButton = 13865;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 13866;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 13867;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 13868;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 13869;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 13870;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 13871;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 13872;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 13873;
        public static final int Widget_AppCompat_Light_PopupMenu = 13874;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 13875;
        public static final int Widget_AppCompat_Light_SearchView = 13876;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 13877;
        public static final int Widget_AppCompat_ListMenuView = 13878;
        public static final int Widget_AppCompat_ListPopupWindow = 13879;
        public static final int Widget_AppCompat_ListView = 13880;
        public static final int Widget_AppCompat_ListView_DropDown = 13881;
        public static final int Widget_AppCompat_ListView_Menu = 13882;
        public static final int Widget_AppCompat_PopupMenu = 13883;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 13884;
        public static final int Widget_AppCompat_PopupWindow = 13885;
        public static final int Widget_AppCompat_ProgressBar = 13886;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 13887;
        public static final int Widget_AppCompat_RatingBar = 13888;
        public static final int Widget_AppCompat_RatingBar_Indicator = 13889;
        public static final int Widget_AppCompat_RatingBar_Small = 13890;
        public static final int Widget_AppCompat_SearchView = 13891;
        public static final int Widget_AppCompat_SearchView_ActionBar = 13892;
        public static final int Widget_AppCompat_SeekBar = 13893;
        public static final int Widget_AppCompat_SeekBar_Discrete = 13894;
        public static final int Widget_AppCompat_Spinner = 13895;
        public static final int Widget_AppCompat_Spinner_DropDown = 13896;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 13897;
        public static final int Widget_AppCompat_Spinner_Underlined = 13898;
        public static final int Widget_AppCompat_TextView = 13899;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 13900;
        public static final int Widget_AppCompat_Toolbar = 13901;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 13902;
        public static final int Widget_CheckBox = 13903;
        public static final int Widget_Compat_NotificationActionContainer = 13904;
        public static final int Widget_Compat_NotificationActionText = 13905;
        public static final int Widget_CompoundButton = 13906;
        public static final int Widget_Design_AppBarLayout = 13907;
        public static final int Widget_Design_BottomNavigationView = 13908;
        public static final int Widget_Design_BottomSheet_Modal = 13909;
        public static final int Widget_Design_CollapsingToolbar = 13910;
        public static final int Widget_Design_FloatingActionButton = 13911;
        public static final int Widget_Design_NavigationView = 13912;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 13913;
        public static final int Widget_Design_Snackbar = 13914;
        public static final int Widget_Design_TabLayout = 13915;
        public static final int Widget_Design_TextInputEditText = 13916;
        public static final int Widget_Design_TextInputLayout = 13917;
        public static final int Widget_IconPageIndicator = 13918;
        public static final int Widget_ImageWithTextBelowItMirror = 13919;
        public static final int Widget_Material3_ActionBar_Solid = 13920;
        public static final int Widget_Material3_ActionMode = 13921;
        public static final int Widget_Material3_AppBarLayout = 13922;
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 13923;
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 13924;
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 13925;
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 13926;
        public static final int Widget_Material3_Badge = 13927;
        public static final int Widget_Material3_BottomAppBar = 13928;
        public static final int Widget_Material3_BottomNavigationView = 13929;
        public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 13930;
        public static final int Widget_Material3_BottomSheet = 13931;
        public static final int Widget_Material3_BottomSheet_Modal = 13932;
        public static final int Widget_Material3_Button = 13933;
        public static final int Widget_Material3_Button_ElevatedButton = 13934;
        public static final int Widget_Material3_Button_ElevatedButton_Icon = 13935;
        public static final int Widget_Material3_Button_Icon = 13936;
        public static final int Widget_Material3_Button_IconButton = 13937;
        public static final int Widget_Material3_Button_OutlinedButton = 13938;
        public static final int Widget_Material3_Button_OutlinedButton_Icon = 13939;
        public static final int Widget_Material3_Button_TextButton = 13940;
        public static final int Widget_Material3_Button_TextButton_Dialog = 13941;
        public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 13942;
        public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 13943;
        public static final int Widget_Material3_Button_TextButton_Icon = 13944;
        public static final int Widget_Material3_Button_TextButton_Snackbar = 13945;
        public static final int Widget_Material3_Button_TonalButton = 13946;
        public static final int Widget_Material3_Button_TonalButton_Icon = 13947;
        public static final int Widget_Material3_Button_UnelevatedButton = 13948;
        public static final int Widget_Material3_CardView_Elevated = 13949;
        public static final int Widget_Material3_CardView_Filled = 13950;
        public static final int Widget_Material3_CardView_Outlined = 13951;
        public static final int Widget_Material3_CheckedTextView = 13952;
        public static final int Widget_Material3_Chip_Assist = 13953;
        public static final int Widget_Material3_Chip_Assist_Elevated = 13954;
        public static final int Widget_Material3_Chip_Filter = 13955;
        public static final int Widget_Material3_Chip_Filter_Elevated = 13956;
        public static final int Widget_Material3_Chip_Input = 13957;
        public static final int Widget_Material3_Chip_Input_Elevated = 13958;
        public static final int Widget_Material3_Chip_Input_Icon = 13959;
        public static final int Widget_Material3_Chip_Input_Icon_Elevated = 13960;
        public static final int Widget_Material3_Chip_Suggestion = 13961;
        public static final int Widget_Material3_Chip_Suggestion_Elevated = 13962;
        public static final int Widget_Material3_ChipGroup = 13963;
        public static final int Widget_Material3_CircularProgressIndicator = 13964;
        public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 13965;
        public static final int Widget_Material3_CircularProgressIndicator_Medium = 13966;
        public static final int Widget_Material3_CircularProgressIndicator_Small = 13967;
        public static final int Widget_Material3_CollapsingToolbar = 13968;
        public static final int Widget_Material3_CollapsingToolbar_Large = 13969;
        public static final int Widget_Material3_CollapsingToolbar_Medium = 13970;
        public static final int Widget_Material3_CompoundButton_CheckBox = 13971;
        public static final int Widget_Material3_CompoundButton_RadioButton = 13972;
        public static final int Widget_Material3_CompoundButton_Switch = 13973;
        public static final int Widget_Material3_DrawerLayout = 13974;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 13975;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 13976;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 13977;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 13978;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 13979;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 13980;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 13981;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 13982;
        public static final int Widget_Material3_FloatingActionButton_Large_Primary = 13983;
        public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 13984;
        public static final int Widget_Material3_FloatingActionButton_Large_Surface = 13985;
        public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 13986;


  

    /**
     * The indentation changes from here, but these fields are still members of the style holder,
     * whose closing brace comes after text_content. The value continues the sequence: 13987
     * follows Widget_Material3_FloatingActionButton_Large_Tertiary at 13986.
     */
    public static final int Widget_Material3_FloatingActionButton_Primary=13987;
    public static final int Widget_Material3_FloatingActionButton_Secondary=13988;
    public static final int Widget_Material3_FloatingActionButton_Surface=13989;
    public static final int Widget_Material3_FloatingActionButton_Tertiary=13990;
    public static final int Widget_Material3_Light_ActionBar_Solid=13991;
    public static final int Widget_Material3_LinearProgressIndicator=13992;
    public static final int Widget_Material3_MaterialCalendar=13993;
    public static final int Widget_Material3_MaterialCalendar_Day=13994;
    /**
     * DayOfWeekLabel (13998) and DayTextView (13999) are declared ahead of the three Day_ variants
     * (13995 to 13997).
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
     * ChipGroup (14095) is declared before the four Chip_ variants (14091 to 14094).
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
     * The lower-case-named style fields, 14183 to 14196, close the holder after all capitalized
     * names.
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
     * Last and highest style value, 14196.
     */
    public static final int text_content=14196;
    }

    /**
     * Holder whose fields run 11445 through 11569, each set to the next integer in declared order.
     * The holder stores only these int keys, not any text, so text they stand for can change
     * without editing this class.
     */
    public static final class string {


  

    /**
     * Capitalized names come first and are separate fields from lower-case names spelled alike.
     * Background is 11445 while background is 11544; Beauty is 11446 while beauty is 11546; Brush
     * is 11451 while brush is 11557.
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
     * _0 is a legal Java identifier and an ordinary constant like the rest, 11472.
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
    /**
     * This run of string fields is plain int keys like every other field here, 11511 through
     * 11527. Each name's value is fixed by this class alone, and none is computed from any other
     * field.
     */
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
     * Last string value, 11569.
     */
    public static final int camera_pic_photo_lib=11569;
    }

    /**
     * Holder of twelve fields valued 1547 through 1558 in declared order, the lowest range of any
     * holder except attr.
     */
    public static final class bool {

    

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
     * Holder whose values start at 92 with the capitalized names, then continue through the
     * lower-case ones up to 668. These values are distinct from the styleable fields ending in the
     * same words.
     */
    public static final class attr {


    

        /**
         * GuideLineColor here is 92, while DocumentCorrectImageView_GuideLineColor in the
         * styleable holder is 15209; the two are unrelated numbers.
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
        public static final int SmoothBottomBarStyle = 102;
        public static final int SpinKitViewStyle = 103;
        public static final int SpinKit_Color = 104;
        public static final int SpinKit_Style = 105;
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
        /**
         * alpha here is 161; ColorStateListItem_alpha in styleable is 14664 and has no numeric
         * link to it.
         */
        public static final int alpha = 161;
        public static final int alphabeticModifiers = 162;
        public static final int altSrc = 163;
        public static final int alwaysExpand = 164;
        public static final int animateCircleAngleTo = 165;

    

        public static final int animateRelativeTo = 166;
        public static final int animationMode = 167;
        public static final int appBarLayoutStyle = 168;
        public static final int applyMotionScene = 169;
        public static final int arcMode = 170;
        public static final int argType = 171;
        public static final int arrowHeadLength = 172;
        public static final int arrowShaftLength = 173;
        public static final int attributeName = 174;
        public static final int autoCompleteMode = 175;
        public static final int autoCompleteTextViewStyle = 176;
        public static final int autoScroll = 177;
        public static final int autoSizeMaxTextSize = 178;
        public static final int autoSizeMinTextSize = 179;
        public static final int autoSizePresetSizes = 180;
        public static final int autoSizeStepGranularity = 181;
        public static final int autoSizeTextType = 182;
        public static final int autoTransition = 183;
        /**
         * background here (184) shares its simple name with string.background (11544); only the
         * holder qualifier tells them apart.
         */
        public static final int background = 184;
        public static final int backgroundColor = 185;
        public static final int backgroundInsetBottom = 186;
        public static final int backgroundInsetEnd = 187;
        public static final int backgroundInsetStart = 188;
        public static final int backgroundInsetTop = 189;
        public static final int backgroundOverlayColorAlpha = 190;
        public static final int backgroundSplit = 191;
        public static final int backgroundStacked = 192;
        public static final int backgroundTint = 193;
        public static final int backgroundTintMode = 194;
        public static final int badgeGravity = 195;
        public static final int badgeRadius = 196;
        public static final int badgeStyle = 197;
        public static final int badgeTextColor = 198;
        public static final int badgeWidePadding = 199;
        public static final int badgeWithTextRadius = 200;
        public static final int barHeight = 201;
        public static final int barLength = 202;
        public static final int bar_icon = 203;
        public static final int bar_text = 204;
        public static final int barrierAllowsGoneWidgets = 205;
        public static final int barrierDirection = 206;
        public static final int barrierMargin = 207;
        public static final int behavior_autoHide = 208;
        public static final int behavior_autoShrink = 209;
        public static final int behavior_draggable = 210;
        public static final int behavior_expandedOffset = 211;
        public static final int behavior_fitToContents = 212;
        public static final int behavior_halfExpandedRatio = 213;
        public static final int behavior_hideable = 214;
        public static final int behavior_overlapTop = 215;
        public static final int behavior_peekHeight = 216;
        public static final int behavior_saveFlags = 217;
        public static final int behavior_skipCollapsed = 218;
        public static final int bgchange_bar_icon = 219;
        public static final int bgchange_bar_icon_focus = 220;
        public static final int bgchange_bar_text = 221;
        public static final int bgchange_bar_type = 222;
        public static final int blendSrc = 223;
        public static final int borderAlpha = 224;
        public static final int borderColor = 225;
        public static final int borderRound = 226;
        public static final int borderRoundPercent = 227;
        public static final int borderWidth = 228;
        public static final int borderlessButtonStyle = 229;
        public static final int bottomAppBarStyle = 230;
        public static final int bottomInsetScrimEnabled = 231;
        public static final int bottomNavigationStyle = 232;
        public static final int bottomSheetDialogTheme = 233;
        public static final int bottomSheetStyle = 234;
        public static final int bottomToolbar_apply_textColor = 235;
        public static final int bottomToolbar_bg = 236;
        public static final int bottomToolbar_preview_textColor = 237;
        public static final int boxBackgroundColor = 238;
        public static final int boxBackgroundMode = 239;
        public static final int boxCollapsedPaddingTop = 240;
        public static final int boxCornerRadiusBottomEnd = 241;
        public static final int boxCornerRadiusBottomStart = 242;
        public static final int boxCornerRadiusTopEnd = 243;
        public static final int boxCornerRadiusTopStart = 244;
        public static final int boxStrokeColor = 245;
        public static final int boxStrokeErrorColor = 246;
        public static final int boxStrokeWidth = 247;
        public static final int boxStrokeWidthFocused = 248;
        public static final int brightness = 249;
        public static final int bringToFrontCurrentSticker = 250;
        public static final int buttonBarButtonStyle = 251;
        public static final int buttonBarNegativeButtonStyle = 252;
        public static final int buttonBarNeutralButtonStyle = 253;
        public static final int buttonBarPositiveButtonStyle = 254;
        public static final int buttonBarStyle = 255;
        public static final int buttonCompat = 256;
        public static final int buttonGravity = 257;
        public static final int buttonIconDimen = 258;
        public static final int buttonPanelSideLayout = 259;
        public static final int buttonSize = 260;
        public static final int buttonStyle = 261;
        public static final int buttonStyleSmall = 262;
        public static final int buttonTint = 263;
        public static final int buttonTintMode = 264;
        public static final int capture_textColor = 265;

        public static final int captureMode = 266;

        public static final int cardBackgroundColor = 267;
        public static final int cardCornerRadius = 268;
        public static final int cardElevation = 269;
        public static final int cardForegroundColor = 270;
        public static final int cardMaxElevation = 271;
        public static final int cardPreventCornerOverlap = 272;
        public static final int cardUseCompatPadding = 273;
        public static final int cardViewStyle = 274;
        public static final int carousel_backwardTransition = 275;
        public static final int carousel_emptyViewsBehavior = 276;
        public static final int carousel_firstView = 277;
        public static final int carousel_forwardTransition = 278;
        public static final int carousel_infinite = 279;
        public static final int carousel_nextState = 280;
        public static final int carousel_previousState = 281;
        public static final int carousel_touchUpMode = 282;
        public static final int carousel_touchUp_dampeningFactor = 283;
        public static final int carousel_touchUp_velocityThreshold = 284;
        public static final int centerIfNoTextEnabled = 285;
        public static final int centered = 286;
        public static final int chainUseRtl = 287;
        public static final int checkMarkCompat = 288;
        public static final int checkMarkTint = 289;
        public static final int checkMarkTintMode = 290;
        public static final int checkboxStyle = 291;
        public static final int checkedButton = 292;
        public static final int checkedChip = 293;
        public static final int checkedIcon = 294;
        public static final int checkedIconEnabled = 295;
        public static final int checkedIconGravity = 296;
        public static final int checkedIconMargin = 297;
        public static final int checkedIconSize = 298;
        public static final int checkedIconTint = 299;
        public static final int checkedIconVisible = 300;
        public static final int checkedTextViewStyle = 301;
        public static final int chipBackgroundColor = 302;
        public static final int chipCornerRadius = 303;
        public static final int chipEndPadding = 304;
        public static final int chipGroupStyle = 305;
        public static final int chipIcon = 306;
        public static final int chipIconEnabled = 307;
        public static final int chipIconSize = 308;
        public static final int chipIconTint = 309;
        public static final int chipIconVisible = 310;
        public static final int chipMinHeight = 311;
        public static final int chipMinTouchTargetSize = 312;
        public static final int chipSpacing = 313;
        public static final int chipSpacingHorizontal = 314;
        public static final int chipSpacingVertical = 315;
        public static final int chipStandaloneStyle = 316;
        public static final int chipStartPadding = 317;
        public static final int chipStrokeColor = 318;
        public static final int chipStrokeWidth = 319;
        public static final int chipStyle = 320;
        public static final int chipSurfaceColor = 321;
        public static final int circleCrop = 322;
        public static final int circleRadius = 323;
        public static final int circularProgressIndicatorStyle = 324;
        public static final int circularflow_angles = 325;
        public static final int circularflow_defaultAngle = 326;

        public static final int circularflow_defaultRadius = 327;
        public static final int circularflow_radiusInDP = 328;
        public static final int circularflow_viewCenter = 329;
        public static final int civ_border_color = 330;
        public static final int civ_border_overlay = 331;
        public static final int civ_border_width = 332;
        public static final int civ_circle_background_color = 333;
        public static final int clearTop = 334;
        public static final int clearsTag = 335;

        public static final int clickAction = 336;
        public static final int clipPadding = 337;
        public static final int clockFaceBackgroundColor = 338;
        public static final int clockHandColor = 339;
        public static final int clockIcon = 340;
        public static final int clockNumberTextColor = 341;
        public static final int closeIcon = 342;
        public static final int closeIconEnabled = 343;
        public static final int closeIconEndPadding = 344;
        public static final int closeIconSize = 345;
        public static final int closeIconStartPadding = 346;
        public static final int closeIconTint = 347;
        public static final int closeIconVisible = 348;
        public static final int closeItemLayout = 349;

        public static final int cmykColoringMode = 350;
        public static final int cmykMode = 351;
        public static final int collapseContentDescription = 352;
        public static final int collapseIcon = 353;
        public static final int collapsedSize = 354;
        public static final int collapsedTitleGravity = 355;
        public static final int collapsedTitleTextAppearance = 356;
        public static final int collapsedTitleTextColor = 357;
        public static final int collapsingToolbarLayoutLargeSize = 358;
        public static final int collapsingToolbarLayoutLargeStyle = 359;
        public static final int collapsingToolbarLayoutMediumSize = 360;
        public static final int collapsingToolbarLayoutMediumStyle = 361;
        public static final int collapsingToolbarLayoutStyle = 362;
        public static final int color = 363;
        public static final int colorAccent = 364;
        public static final int colorBackgroundFloating = 365;
        public static final int colorButtonNormal = 366;
        public static final int colorContainer = 367;
        public static final int colorControlActivated = 368;
        public static final int colorControlHighlight = 369;
        public static final int colorControlNormal = 370;
        public static final int colorError = 371;
        public static final int colorErrorContainer = 372;
        public static final int colorOnBackground = 373;
        public static final int colorOnContainer = 374;
        public static final int colorOnError = 375;
        public static final int colorOnErrorContainer = 376;
        public static final int colorOnPrimary = 377;
        public static final int colorOnPrimaryContainer = 378;
        public static final int colorOnPrimarySurface = 379;
        public static final int colorOnSecondary = 380;
        public static final int colorOnSecondaryContainer = 381;
        public static final int colorOnSurface = 382;
        public static final int colorOnSurfaceInverse = 383;
        public static final int colorOnSurfaceVariant = 384;
        public static final int colorOnTertiary = 385;
        public static final int colorOnTertiaryContainer = 386;
        public static final int colorOutline = 387;
        public static final int colorPrimary = 388;
        public static final int colorPrimaryContainer = 389;
        public static final int colorPrimaryDark = 390;
        public static final int colorPrimaryInverse = 391;
        public static final int colorPrimarySurface = 392;
        public static final int colorPrimaryVariant = 393;
        public static final int colorScheme = 394;
        public static final int colorSecondary = 395;
        public static final int colorSecondaryContainer = 396;
        public static final int colorSecondaryVariant = 397;
        public static final int colorSeeds = 398;
        public static final int colorSurface = 399;
        public static final int colorSurfaceInverse = 400;
        public static final int colorSurfaceVariant = 401;
        public static final int colorSwitchThumbNormal = 402;
        public static final int colorTertiary = 403;
        public static final int colorTertiaryContainer = 404;
        public static final int commitIcon = 405;
        public static final int constraintRotate = 406;
        public static final int constraintSet = 407;
        public static final int constraintSetEnd = 408;
        public static final int constraintSetStart = 409;
        public static final int constraint_referenced_ids = 410;
        public static final int constraint_referenced_tags = 411;
        public static final int constraints = 412;
        public static final int content = 413;

        public static final int contentDescription = 414;
        public static final int contentInsetEnd = 415;
        public static final int contentInsetEndWithActions = 416;
        public static final int contentInsetLeft = 417;
        public static final int contentInsetRight = 418;
        public static final int contentInsetStart = 419;
        public static final int contentInsetStartWithNavigation = 420;
        public static final int contentPadding = 421;
        public static final int contentPaddingBottom = 422;
        public static final int contentPaddingEnd = 423;
        public static final int contentPaddingLeft = 424;
        public static final int contentPaddingRight = 425;
        public static final int contentPaddingStart = 426;
        public static final int contentPaddingTop = 427;
        public static final int contentScrim = 428;
        public static final int contrast = 429;
        public static final int controlBackground = 430;
        public static final int coordinatorLayoutStyle = 431;
        public static final int cornerFamily = 432;
        public static final int cornerFamilyBottomLeft = 433;
        public static final int cornerFamilyBottomRight = 434;
        public static final int cornerFamilyTopLeft = 435;
        public static final int cornerFamilyTopRight = 436;
        public static final int cornerLeftBottom = 437;

        public static final int cornerLeftSide = 438;
        public static final int cornerLeftTop = 439;
        public static final int cornerRadius = 440;
        public static final int cornerRightBottom = 441;
        public static final int cornerRightSide = 442;
        public static final int cornerRightTop = 443;
        public static final int cornerSize = 444;
        public static final int cornerSizeBottomLeft = 445;

        public static final int cornerSizeBottomRight = 446;
        public static final int cornerSizeTopLeft = 447;
        public static final int cornerSizeTopRight = 448;
        public static final int counterEnabled = 449;
        public static final int counterMaxLength = 450;
        public static final int counterOverflowTextAppearance = 451;

        public static final int counterOverflowTextColor = 452;
        public static final int counterTextAppearance = 453;
        public static final int counterTextColor = 454;
        public static final int cropAspectRatioX = 455;
        public static final int cropAspectRatioY = 456;
        public static final int cropAutoZoomEnabled = 457;
        public static final int cropBackgroundColor = 458;
        public static final int cropBorderCornerColor = 459;

        public static final int cropBorderCornerLength = 460;
        public static final int cropBorderCornerOffset = 461;

        public static final int cropBorderCornerThickness = 462;
        public static final int cropBorderLineColor = 463;
        public static final int cropBorderLineThickness = 464;
        public static final int cropFixAspectRatio = 465;
        public static final int cropFlipHorizontally = 466;
        public static final int cropFlipVertically = 467;
        public static final int cropGuidelines = 468;
        public static final int cropGuidelinesColor = 469;
        public static final int cropGuidelinesDash = 470;
        public static final int cropGuidelinesThickness = 471;
        /**
         * This run of crop fields (455 to 487) reuses the suffixes of the CropImageView_ styleable
         * fields, which hold 15180 and up. For example, cropInitialCropWindowPaddingRatio is 472
         * here and 15180 there.
         */
        public static final int cropInitialCropWindowPaddingRatio = 472;
        public static final int cropMaxCropResultHeightPX = 473;
        public static final int cropMaxCropResultWidthPX = 474;
        public static final int cropMaxZoom = 475;
        public static final int cropMinCropResultHeightPX = 476;
        public static final int cropMinCropResultWidthPX = 477;
        public static final int cropMinCropWindowHeight = 478;
        public static final int cropMinCropWindowWidth = 479;
        public static final int cropMultiTouchEnabled = 480;
        public static final int cropSaveBitmapToInstanceState = 481;
        public static final int cropScaleType = 482;
        public static final int cropShape = 483;
        public static final int cropShowCropOverlay = 484;
        public static final int cropShowProgressBar = 485;
        public static final int cropSnapRadius = 486;
        public static final int cropTouchRadius = 487;
        public static final int crossfade = 488;

        public static final int cs_colors = 489;
        public static final int cs_from_color = 490;
        public static final int cs_hex_colors = 491;

        public static final int cs_selector_color = 492;
        public static final int cs_steps = 493;
        public static final int cs_to_color = 494;
        public static final int currentState = 495;
        public static final int curveFit = 496;
        public static final int customBoolean = 497;
        public static final int customColorDrawableValue = 498;
        public static final int customColorValue = 499;
        public static final int customDimension = 500;
        public static final int customFloatValue = 501;

        public static final int customIntegerValue = 502;
        public static final int customNavigationLayout = 503;
        public static final int customPixelDimension = 504;
        public static final int customReference = 505;
        public static final int customStringValue = 506;
        public static final int dashLineGap = 507;
        public static final int dashLineWidth = 508;
        public static final int data = 509;
        public static final int dataPattern = 510;
        public static final int dayInvalidStyle = 511;
        public static final int daySelectedStyle = 512;
        public static final int dayStyle = 513;
        public static final int dayTodayStyle = 514;
        public static final int defaultDuration = 515;
        public static final int defaultNavHost = 516;
        public static final int defaultQueryHint = 517;
        public static final int defaultState = 518;
        public static final int deltaPolarAngle = 519;
        public static final int deltaPolarRadius = 520;
        public static final int deriveConstraintsFrom = 521;
        public static final int destination = 522;
        public static final int dialogCornerRadius = 523;
        public static final int dialogPreferredPadding = 524;
        public static final int dialogTheme = 525;
        public static final int displayOptions = 526;
        public static final int divider = 527;
        public static final int dividerColor = 528;
        public static final int dividerHorizontal = 529;
        public static final int dividerInsetEnd = 530;
        public static final int dividerInsetStart = 531;
        public static final int dividerPadding = 532;
        public static final int dividerThickness = 533;
        public static final int dividerVertical = 534;
        public static final int dragDirection = 535;
        public static final int dragScale = 536;
        public static final int dragThreshold = 537;

        public static final int drawPath = 538;
        public static final int draw_porter_duff_image_dst = 539;
        public static final int draw_porter_duff_image_src = 540;
        public static final int drawableBottomCompat = 541;
        public static final int drawableEndCompat = 542;
        public static final int drawableLeftCompat = 543;
        public static final int drawableRightCompat = 544;
        public static final int drawableSize = 545;
        public static final int drawableStartCompat = 546;
        public static final int drawableTint = 547;
        public static final int drawableTintMode = 548;
        public static final int drawableTopCompat = 549;
        public static final int drawerArrowStyle = 550;
        public static final int drawerLayoutCornerSize = 551;
        public static final int drawerLayoutStyle = 552;
        public static final int dropDownListViewStyle = 553;

        public static final int dropdownListPreferredItemHeight = 554;
        public static final int duration = 555;
        public static final int dynamicColorThemeOverlay = 556;
        public static final int editTextBackground = 557;
        public static final int editTextColor = 558;
        public static final int editTextStyle = 559;
        public static final int elevation = 560;
        public static final int elevationOverlayAccentColor = 561;
        public static final int elevationOverlayColor = 562;
        public static final int elevationOverlayEnabled = 563;
        public static final int emojiCompatEnabled = 564;
        public static final int enableEdgeToEdge = 565;
        public static final int endIconCheckable = 566;
        public static final int endIconContentDescription = 567;
        public static final int endIconDrawable = 568;
        public static final int endIconMode = 569;

        public static final int endIconTint = 570;
        public static final int endIconTintMode = 571;
        public static final int enforceMaterialTheme = 572;
        public static final int enforceTextAppearance = 573;
        public static final int ensureMinTouchTargetSize = 574;
        public static final int enterAnim = 575;
        public static final int errorContentDescription = 576;
        public static final int errorEnabled = 577;
        public static final int errorIconDrawable = 578;
        public static final int errorIconTint = 579;
        public static final int errorIconTintMode = 580;
        public static final int errorTextAppearance = 581;
        public static final int errorTextColor = 582;
        public static final int exitAnim = 583;
        public static final int expandActivityOverflowButtonDrawable = 584;
        public static final int expanded = 585;
        public static final int expandedHintEnabled = 586;
        public static final int expandedTitleGravity = 587;
        public static final int expandedTitleMargin = 588;
        public static final int expandedTitleMarginBottom = 589;

        public static final int expandedTitleMarginEnd = 590;
        public static final int expandedTitleMarginStart = 591;

        public static final int expandedTitleMarginTop = 592;
        public static final int expandedTitleTextAppearance = 593;
        public static final int expandedTitleTextColor = 594;
        public static final int extendMotionSpec = 595;
        public static final int extendedFloatingActionButtonPrimaryStyle = 596;
        public static final int extendedFloatingActionButtonSecondaryStyle = 597;
        public static final int extendedFloatingActionButtonStyle = 598;
        public static final int extendedFloatingActionButtonSurfaceStyle = 599;

        public static final int extendedFloatingActionButtonTertiaryStyle = 600;
        public static final int extraMultilineHeightEnabled = 601;
        public static final int fabAlignmentMode = 602;
        public static final int fabAnimationMode = 603;
        public static final int fabCradleMargin = 604;

        public static final int fabCradleRoundedCornerRadius = 605;

        public static final int fabCradleVerticalOffset = 606;
        public static final int fabCustomSize = 607;

        public static final int fabSize = 608;
        public static final int fadeDelay = 609;
        public static final int fadeLength = 610;
        public static final int fades = 611;
        public static final int fastScrollEnabled = 612;
        public static final int fastScrollHorizontalThumbDrawable = 613;

        public static final int fastScrollHorizontalTrackDrawable = 614;
        public static final int fastScrollVerticalThumbDrawable = 615;
        public static final int fastScrollVerticalTrackDrawable = 616;
        public static final int fillColor = 617;
        public static final int finishPrimaryWithSecondary = 618;

        public static final int finishSecondaryWithPrimary = 619;

        public static final int firstBaselineToTopHeight = 620;

        public static final int flash = 621;

        public static final int floatingActionButtonLargePrimaryStyle = 622;

        public static final int floatingActionButtonLargeSecondaryStyle = 623;
        public static final int floatingActionButtonLargeStyle = 624;
        public static final int floatingActionButtonLargeSurfaceStyle = 625;

        public static final int floatingActionButtonLargeTertiaryStyle = 626;

        public static final int floatingActionButtonPrimaryStyle = 627;
        public static final int floatingActionButtonSecondaryStyle = 628;
        public static final int floatingActionButtonStyle = 629;
        public static final int floatingActionButtonSurfaceStyle = 630;

        public static final int floatingActionButtonTertiaryStyle = 631;
        public static final int flow_firstHorizontalBias = 632;
        public static final int flow_firstHorizontalStyle = 633;
        public static final int flow_firstVerticalBias = 634;
        public static final int flow_firstVerticalStyle = 635;
        public static final int flow_horizontalAlign = 636;
        public static final int flow_horizontalBias = 637;
        public static final int flow_horizontalGap = 638;
        public static final int flow_horizontalStyle = 639;
        public static final int flow_lastHorizontalBias = 640;
        public static final int flow_lastHorizontalStyle = 641;
        public static final int flow_lastVerticalBias = 642;
        public static final int flow_lastVerticalStyle = 643;
        public static final int flow_maxElementsWrap = 644;

        public static final int flow_padding = 645;
        public static final int flow_verticalAlign = 646;
        public static final int flow_verticalBias = 647;
        public static final int flow_verticalGap = 648;

        public static final int flow_verticalStyle = 649;
        public static final int flow_wrapMode = 650;

        public static final int font = 651;
        public static final int fontFamily = 652;
        public static final int fontProviderAuthority = 653;

        public static final int fontProviderCerts = 654;
        public static final int fontProviderFetchStrategy = 655;

        public static final int fontProviderFetchTimeout = 656;

        public static final int fontProviderPackage = 657;
        public static final int fontProviderQuery = 658;

        public static final int fontProviderSystemFontFamily = 659;
        public static final int fontStyle = 660;
        public static final int fontVariationSettings = 661;

        public static final int fontWeight = 662;
        public static final int footerColor = 663;
        public static final int footerIndicatorHeight = 664;

        public static final int footerIndicatorStyle = 665;
        public static final int footerIndicatorUnderlinePadding = 666;
        public static final int footerLineHeight = 667;
        /**
         * Last attr value, 668.
         */
        public static final int footerPadding = 668;
    }

    /**
     * Holder whose fields run 2496 through 2845, one per field in declared order. Each value is an
     * int key like every other constant here; none of these numbers is itself a colour.
     */
    public static final class color {


    

        public static final int material_blue_grey_900 = 2496;
        public static final int material_blue_grey_950 = 2497;
        public static final int material_cursor_color = 2498;
        public static final int material_deep_teal_200 = 2499;
        public static final int material_deep_teal_500 = 2500;
        public static final int material_divider_color = 2501;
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
        /**
         * Field names that differ only in letter case are separate Java fields: mg_to_color_8167FD
         * is 2618 and mg_to_color_8167fd is 2619.
         */
        public static final int mg_to_color_000934 = 2617;
        public static final int mg_to_color_8167FD = 2618;
        public static final int mg_to_color_8167fd = 2619;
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
        public static final int white = 2815;
        public static final int white_85919B = 2816;
        public static final int white_FF7470 = 2817;
        public static final int white_alpha2_story = 2818;
        public static final int white_alpha_story = 2819;
        public static final int white_blur_story = 2820;
        public static final int white_default_story = 2821;
        public static final int white_story = 2822;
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
        /**
         * Last color value, 2845; the two closing braces that follow end this holder and the outer
         * class.
         */
        public static final int zhihu_primary_dark = 2845;
    }
}
