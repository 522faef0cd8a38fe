/*
 * Integer identifier tables, grouped by resource kind into nested static final classes of R2:
 * styleable, style, string, plurals, menu, id, dimen, drawable, anim, array and attr. There are no
 * methods, no mutable state and no required call order; code reads a value as R2.kind.name, for
 * example R2.string.app_name, which is 4681. Every field is a public static final int with a
 * literal initializer, so each is a compile-time constant that javac copies into the classes that
 * use it. Each kind keeps its values in its own numeric ranges, and within a range the values
 * mostly rise with the name's sort order.
 */
package g3.moduletextonphoto;

/**
 * Final and with no declared constructor, so it cannot be subclassed and its only constructor is
 * the implicit public one; the constants sit in the nested classes, and reading one never needs an
 * R2 instance. Reading a constant variable does not trigger initialization of the declaring class,
 * so these classes never need to load just to supply their values.
 */
public final class R2 {
    /**
     * Holds the nested style resource identifiers, which are constant integer
     * values for theme and style names.
     */
    /**
     * Resource identifier constants for attributes, arrays and animations.
     */
    public static final class styleable {

    

        /**
         * AVLoadingIndicatorView indices run 6035 to 6040, one per attribute, in name order from
         * indicatorColor to minWidth; 6035 is the lowest value in styleable and comes just after
         * the highest style constant, Widget_TabPageIndicator at 6034.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 6035;
        public static final int AVLoadingIndicatorView_indicatorName = 6036;
        public static final int AVLoadingIndicatorView_maxHeight = 6037;
        public static final int AVLoadingIndicatorView_maxWidth = 6038;
        public static final int AVLoadingIndicatorView_minHeight = 6039;
        public static final int AVLoadingIndicatorView_minWidth = 6040;

        /**
         * The ActionMode entries, 6072 to 6077, are listed before the ActionBar ones even though
         * their values are higher, so position in this listing says nothing about numeric order;
         * only the literals matter.
         */
        public static final int ActionMode_background = 6072;
        public static final int ActionMode_backgroundSplit = 6073;
        public static final int ActionMode_closeItemLayout = 6074;
        public static final int ActionMode_height = 6075;

        /**
         * subtitleTextStyle (6076) and titleTextStyle (6077) continue the ActionMode run that ends
         * just before ActivityChooserView starts at 6078.
         */
        public static final int ActionMode_subtitleTextStyle = 6076;
        public static final int ActionMode_titleTextStyle = 6077;

        /**
         * These two single entries are listed in falling order, ActionMenuItemView at 6071 and
         * then ActionBarLayout at 6070; both fall between the end of ActionBar at 6069 and the
         * start of ActionMode at 6072.
         */
        public static final int ActionMenuItemView_android_minWidth = 6071;
        public static final int ActionBarLayout_android_layout_gravity = 6070;
        /**
         * ActionBar covers 6041 through 6069, which is 29 constants; the group name ActionBar
         * ranks before ActionBarLayout (6070), so values rise by group name first and by attribute
         * name second.
         */
        public static final int ActionBar_background = 6041;
        public static final int ActionBar_backgroundSplit = 6042;
        public static final int ActionBar_backgroundStacked = 6043;
        public static final int ActionBar_contentInsetEnd = 6044;
        public static final int ActionBar_contentInsetEndWithActions = 6045;
        public static final int ActionBar_contentInsetLeft = 6046;
        public static final int ActionBar_contentInsetRight = 6047;
        public static final int ActionBar_contentInsetStart = 6048;
        /**
         * contentInsetStartWithNavigation (6049) follows contentInsetStart (6048) because a name
         * that is a prefix of another sorts first, the same rule that puts ActionBar before
         * ActionBarLayout.
         */
        public static final int ActionBar_contentInsetStartWithNavigation = 6049;
        public static final int ActionBar_customNavigationLayout = 6050;
        public static final int ActionBar_displayOptions = 6051;
        public static final int ActionBar_divider = 6052;
        public static final int ActionBar_elevation = 6053;
        public static final int ActionBar_height = 6054;
        public static final int ActionBar_hideOnContentScroll = 6055;
        public static final int ActionBar_homeAsUpIndicator = 6056;
        public static final int ActionBar_homeLayout = 6057;
        public static final int ActionBar_icon = 6058;
        public static final int ActionBar_indeterminateProgressStyle = 6059;
        public static final int ActionBar_itemPadding = 6060;
        public static final int ActionBar_logo = 6061;
        public static final int ActionBar_navigationMode = 6062;
        public static final int ActionBar_popupTheme = 6063;
        public static final int ActionBar_progressBarPadding = 6064;
        public static final int ActionBar_progressBarStyle = 6065;
        public static final int ActionBar_subtitle = 6066;
        public static final int ActionBar_subtitleTextStyle = 6067;
        public static final int ActionBar_title = 6068;
        public static final int ActionBar_titleTextStyle = 6069;
        /**
         * ActivityChooserView takes 6078 and 6079, the two values right after
         * ActionMode_titleTextStyle at 6077.
         */
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6078;
        public static final int ActivityChooserView_initialActivityCount = 6079;

        /**
         * AlertDialog runs 6080 to 6087; android_layout sits first at 6080 because "android_"
         * sorts before "buttonIconDimen" at 6081.
         */
        public static final int AlertDialog_android_layout = 6080;
        public static final int AlertDialog_buttonIconDimen = 6081;
        public static final int AlertDialog_buttonPanelSideLayout = 6082;
        public static final int AlertDialog_listItemLayout = 6083;
        public static final int AlertDialog_listLayout = 6084;
        public static final int AlertDialog_multiChoiceItemLayout = 6085;
        public static final int AlertDialog_showTitle = 6086;
        public static final int AlertDialog_singleChoiceItemLayout = 6087;

        /**
         * AnimatedStateListDrawableCompat holds 6088 to 6093, and the two groups below extend the
         * same run: Item at 6094 and 6095, Transition at 6096 to 6099.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6088;
        public static final int AnimatedStateListDrawableCompat_android_dither = 6089;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6090;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6091;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6092;
        public static final int AnimatedStateListDrawableCompat_android_visible = 6093;

        /**
         * Only two indices in this group, 6094 for the drawable and 6095 for the id.
         */
        public static final int AnimatedStateListDrawableItem_android_drawable = 6094;
        public static final int AnimatedStateListDrawableItem_android_id = 6095;

        /**
         * Transition indices 6096 to 6099 end just before AppBarLayout begins at 6100.
         */
        public static final int AnimatedStateListDrawableTransition_android_drawable = 6096;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 6097;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 6098;
        public static final int AnimatedStateListDrawableTransition_android_toId = 6099;

        /**
         * AppBarLayoutStates (6108 to 6111) is listed ahead of AppBarLayout (6100 to 6107)
         * although its values come after it; the group name AppBarLayout ranks before
         * AppBarLayoutStates.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6108;
        public static final int AppBarLayoutStates_state_collapsible = 6109;
        public static final int AppBarLayoutStates_state_liftable = 6110;
        public static final int AppBarLayoutStates_state_lifted = 6111;

        /**
         * AppBarLayout_Layout takes 6112 to 6114, after the States group, so here
         * "AppBarLayout_Layout" ranks after "AppBarLayoutStates".
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 6112;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 6113;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6114;

        /**
         * AppBarLayout proper runs 6100 to 6107, eight attributes, with the three android_ names
         * first at 6100 to 6102.
         */
        public static final int AppBarLayout_android_background = 6100;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 6101;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 6102;
        public static final int AppBarLayout_elevation = 6103;
        public static final int AppBarLayout_expanded = 6104;
        public static final int AppBarLayout_liftOnScroll = 6105;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 6106;
        public static final int AppBarLayout_statusBarForeground = 6107;

        /**
         * AppCompatImageView uses 6115 to 6118; android_src at 6115 ranks before srcCompat at
         * 6116.
         */
        public static final int AppCompatImageView_android_src = 6115;
        public static final int AppCompatImageView_srcCompat = 6116;
        public static final int AppCompatImageView_tint = 6117;
        public static final int AppCompatImageView_tintMode = 6118;

        /**
         * AppCompatSeekBar holds 6119 to 6122, and AppCompatTextHelper starts right after at 6123.
         */
        public static final int AppCompatSeekBar_android_thumb = 6119;
        public static final int AppCompatSeekBar_tickMark = 6120;
        public static final int AppCompatSeekBar_tickMarkTint = 6121;
        public static final int AppCompatSeekBar_tickMarkTintMode = 6122;

        /**
         * AppCompatTextHelper covers 6123 to 6129, all seven names carrying the android_ infix, in
         * name order from drawableBottom to textAppearance.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 6123;
        public static final int AppCompatTextHelper_android_drawableEnd = 6124;
        public static final int AppCompatTextHelper_android_drawableLeft = 6125;
        public static final int AppCompatTextHelper_android_drawableRight = 6126;
        public static final int AppCompatTextHelper_android_drawableStart = 6127;
        public static final int AppCompatTextHelper_android_drawableTop = 6128;
        public static final int AppCompatTextHelper_android_textAppearance = 6129;

        /**
         * AppCompatTextView runs 6130 to 6151, 22 constants; android_textAppearance at 6130 is a
         * different constant from AppCompatTextHelper_android_textAppearance at 6129, so one
         * cannot stand in for the other in a comparison.
         */
        public static final int AppCompatTextView_android_textAppearance = 6130;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 6131;
        public static final int AppCompatTextView_autoSizeMinTextSize = 6132;
        public static final int AppCompatTextView_autoSizePresetSizes = 6133;
        public static final int AppCompatTextView_autoSizeStepGranularity = 6134;
        public static final int AppCompatTextView_autoSizeTextType = 6135;
        public static final int AppCompatTextView_drawableBottomCompat = 6136;
        public static final int AppCompatTextView_drawableEndCompat = 6137;
        public static final int AppCompatTextView_drawableLeftCompat = 6138;
        public static final int AppCompatTextView_drawableRightCompat = 6139;
        public static final int AppCompatTextView_drawableStartCompat = 6140;
        public static final int AppCompatTextView_drawableTint = 6141;
        public static final int AppCompatTextView_drawableTintMode = 6142;
        public static final int AppCompatTextView_drawableTopCompat = 6143;
        public static final int AppCompatTextView_emojiCompatEnabled = 6144;
        /**
         * firstBaselineToTopHeight (6145) and lastBaselineToBottomHeight (6148) are three apart
         * because fontFamily and fontVariationSettings sort between them.
         */
        public static final int AppCompatTextView_firstBaselineToTopHeight = 6145;
        public static final int AppCompatTextView_fontFamily = 6146;
        public static final int AppCompatTextView_fontVariationSettings = 6147;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 6148;
        public static final int AppCompatTextView_lineHeight = 6149;
        public static final int AppCompatTextView_textAllCaps = 6150;
        public static final int AppCompatTextView_textLocale = 6151;

        /**
         * AppCompatTheme is the largest group here, 6152 through 6278, which is 127 constants in
         * name order; the next value, 6279, opens Badge.
         */
        public static final int AppCompatTheme_actionBarDivider = 6152;
        public static final int AppCompatTheme_actionBarItemBackground = 6153;
        public static final int AppCompatTheme_actionBarPopupTheme = 6154;
        public static final int AppCompatTheme_actionBarSize = 6155;
        public static final int AppCompatTheme_actionBarSplitStyle = 6156;
        public static final int AppCompatTheme_actionBarStyle = 6157;
        public static final int AppCompatTheme_actionBarTabBarStyle = 6158;
        public static final int AppCompatTheme_actionBarTabStyle = 6159;
        public static final int AppCompatTheme_actionBarTabTextStyle = 6160;
        public static final int AppCompatTheme_actionBarTheme = 6161;
        public static final int AppCompatTheme_actionBarWidgetTheme = 6162;
        public static final int AppCompatTheme_actionButtonStyle = 6163;
        public static final int AppCompatTheme_actionDropDownStyle = 6164;
        public static final int AppCompatTheme_actionMenuTextAppearance = 6165;
        public static final int AppCompatTheme_actionMenuTextColor = 6166;
        public static final int AppCompatTheme_actionModeBackground = 6167;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 6168;
        public static final int AppCompatTheme_actionModeCloseContentDescription = 6169;
        public static final int AppCompatTheme_actionModeCloseDrawable = 6170;
        public static final int AppCompatTheme_actionModeCopyDrawable = 6171;
        public static final int AppCompatTheme_actionModeCutDrawable = 6172;
        public static final int AppCompatTheme_actionModeFindDrawable = 6173;
        public static final int AppCompatTheme_actionModePasteDrawable = 6174;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 6175;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 6176;
        public static final int AppCompatTheme_actionModeShareDrawable = 6177;
        public static final int AppCompatTheme_actionModeSplitBackground = 6178;
        public static final int AppCompatTheme_actionModeStyle = 6179;
        public static final int AppCompatTheme_actionModeTheme = 6180;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 6181;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 6182;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 6183;
        public static final int AppCompatTheme_activityChooserViewStyle = 6184;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 6185;
        public static final int AppCompatTheme_alertDialogCenterButtons = 6186;
        public static final int AppCompatTheme_alertDialogStyle = 6187;
        public static final int AppCompatTheme_alertDialogTheme = 6188;
        /**
         * The android_ names fall into the alphabet like any other name:
         * android_windowAnimationStyle at 6189 sits after alertDialogTheme at 6188 and before
         * autoCompleteTextViewStyle at 6191.
         */
        public static final int AppCompatTheme_android_windowAnimationStyle = 6189;
        public static final int AppCompatTheme_android_windowIsFloating = 6190;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 6191;
        public static final int AppCompatTheme_borderlessButtonStyle = 6192;
        public static final int AppCompatTheme_buttonBarButtonStyle = 6193;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 6194;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 6195;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 6196;
        public static final int AppCompatTheme_buttonBarStyle = 6197;
        public static final int AppCompatTheme_buttonStyle = 6198;
        public static final int AppCompatTheme_buttonStyleSmall = 6199;
        public static final int AppCompatTheme_checkboxStyle = 6200;
        public static final int AppCompatTheme_checkedTextViewStyle = 6201;
        /**
         * The color names occupy 6202 to 6211, from colorAccent to colorSwitchThumbNormal.
         */
        public static final int AppCompatTheme_colorAccent = 6202;
        public static final int AppCompatTheme_colorBackgroundFloating = 6203;
        public static final int AppCompatTheme_colorButtonNormal = 6204;
        public static final int AppCompatTheme_colorControlActivated = 6205;
        public static final int AppCompatTheme_colorControlHighlight = 6206;
        public static final int AppCompatTheme_colorControlNormal = 6207;
        public static final int AppCompatTheme_colorError = 6208;
        public static final int AppCompatTheme_colorPrimary = 6209;
        public static final int AppCompatTheme_colorPrimaryDark = 6210;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 6211;
        public static final int AppCompatTheme_controlBackground = 6212;
        public static final int AppCompatTheme_dialogCornerRadius = 6213;
        public static final int AppCompatTheme_dialogPreferredPadding = 6214;
        public static final int AppCompatTheme_dialogTheme = 6215;
        public static final int AppCompatTheme_dividerHorizontal = 6216;
        public static final int AppCompatTheme_dividerVertical = 6217;
        public static final int AppCompatTheme_dropDownListViewStyle = 6218;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 6219;
        public static final int AppCompatTheme_editTextBackground = 6220;
        public static final int AppCompatTheme_editTextColor = 6221;
        public static final int AppCompatTheme_editTextStyle = 6222;
        /**
         * AppCompatTheme_homeAsUpIndicator (6223) and ActionBar_homeAsUpIndicator (6056) share an
         * attribute name but are separate constants with different values.
         */
        public static final int AppCompatTheme_homeAsUpIndicator = 6223;
        public static final int AppCompatTheme_imageButtonStyle = 6224;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 6225;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 6226;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 6227;
        public static final int AppCompatTheme_listDividerAlertDialog = 6228;
        public static final int AppCompatTheme_listMenuViewStyle = 6229;
        public static final int AppCompatTheme_listPopupWindowStyle = 6230;
        public static final int AppCompatTheme_listPreferredItemHeight = 6231;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 6232;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 6233;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 6234;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 6235;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 6236;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 6237;
        public static final int AppCompatTheme_panelBackground = 6238;
        public static final int AppCompatTheme_panelMenuListTheme = 6239;
        public static final int AppCompatTheme_panelMenuListWidth = 6240;
        public static final int AppCompatTheme_popupMenuStyle = 6241;
        public static final int AppCompatTheme_popupWindowStyle = 6242;
        public static final int AppCompatTheme_radioButtonStyle = 6243;
        public static final int AppCompatTheme_ratingBarStyle = 6244;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 6245;
        public static final int AppCompatTheme_ratingBarStyleSmall = 6246;
        public static final int AppCompatTheme_searchViewStyle = 6247;
        public static final int AppCompatTheme_seekBarStyle = 6248;
        /**
         * selectableItemBackground (6249) precedes selectableItemBackgroundBorderless (6250)
         * because a prefix sorts before the longer name.
         */
        public static final int AppCompatTheme_selectableItemBackground = 6249;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 6250;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 6251;
        public static final int AppCompatTheme_spinnerStyle = 6252;
        public static final int AppCompatTheme_switchStyle = 6253;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 6254;
        public static final int AppCompatTheme_textAppearanceListItem = 6255;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 6256;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 6257;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 6258;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 6259;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 6260;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 6261;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 6262;
        public static final int AppCompatTheme_textColorSearchUrl = 6263;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 6264;
        public static final int AppCompatTheme_toolbarStyle = 6265;
        public static final int AppCompatTheme_tooltipForegroundColor = 6266;
        public static final int AppCompatTheme_tooltipFrameBackground = 6267;
        public static final int AppCompatTheme_viewInflaterClass = 6268;
        /**
         * The window names fill the end of the group, 6269 to 6278.
         */
        public static final int AppCompatTheme_windowActionBar = 6269;
        public static final int AppCompatTheme_windowActionBarOverlay = 6270;
        public static final int AppCompatTheme_windowActionModeOverlay = 6271;
        public static final int AppCompatTheme_windowFixedHeightMajor = 6272;
        public static final int AppCompatTheme_windowFixedHeightMinor = 6273;
        public static final int AppCompatTheme_windowFixedWidthMajor = 6274;
        public static final int AppCompatTheme_windowFixedWidthMinor = 6275;
        public static final int AppCompatTheme_windowMinWidthMajor = 6276;
        public static final int AppCompatTheme_windowMinWidthMinor = 6277;
        /**
         * windowNoTitle at 6278 is the last AppCompatTheme index.
         */
        public static final int AppCompatTheme_windowNoTitle = 6278;

        /**
         * Badge runs 6279 to 6290, twelve constants, from backgroundColor to
         * verticalOffsetWithText.
         */
        public static final int Badge_backgroundColor = 6279;
        public static final int Badge_badgeGravity = 6280;
        public static final int Badge_badgeRadius = 6281;
        public static final int Badge_badgeTextColor = 6282;
        public static final int Badge_badgeWidePadding = 6283;
        public static final int Badge_badgeWithTextRadius = 6284;
        /**
         * horizontalOffset (6285) comes before horizontalOffsetWithText (6286); verticalOffset and
         * verticalOffsetWithText follow the same pattern at 6289 and 6290.
         */
        public static final int Badge_horizontalOffset = 6285;
        public static final int Badge_horizontalOffsetWithText = 6286;
        public static final int Badge_maxCharacterCount = 6287;
        public static final int Badge_number = 6288;
        public static final int Badge_verticalOffset = 6289;
        public static final int Badge_verticalOffsetWithText = 6290;

        /**
         * BaseProgressIndicator takes 6291 to 6299, nine constants, starting with
         * android_indeterminate.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 6291;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 6292;
        /**
         * BaseProgressIndicator_indicatorColor (6293) and AVLoadingIndicatorView_indicatorColor
         * (6035) are distinct constants despite the shared attribute name.
         */
        public static final int BaseProgressIndicator_indicatorColor = 6293;
        public static final int BaseProgressIndicator_minHideDelay = 6294;
        public static final int BaseProgressIndicator_showAnimationBehavior = 6295;
        public static final int BaseProgressIndicator_showDelay = 6296;
        public static final int BaseProgressIndicator_trackColor = 6297;
        public static final int BaseProgressIndicator_trackCornerRadius = 6298;
        public static final int BaseProgressIndicator_trackThickness = 6299;

        /**
         * BottomAppBar covers 6300 to 6311; the fab names fill 6302 to 6306.
         */
        public static final int BottomAppBar_backgroundTint = 6300;
        public static final int BottomAppBar_elevation = 6301;
        public static final int BottomAppBar_fabAlignmentMode = 6302;
        public static final int BottomAppBar_fabAnimationMode = 6303;
        public static final int BottomAppBar_fabCradleMargin = 6304;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 6305;
        public static final int BottomAppBar_fabCradleVerticalOffset = 6306;
        public static final int BottomAppBar_hideOnScroll = 6307;
        public static final int BottomAppBar_navigationIconTint = 6308;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 6309;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 6310;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 6311;

        /**
         * BottomNavigationView has just two entries, 6312 and 6313.
         */
        public static final int BottomNavigationView_android_minHeight = 6312;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6313;

        /**
         * BottomSheetBehavior_Layout runs 6314 through 6335, 22 constants; the behavior_ names
         * take 6318 to 6325 and the inset names 6327 to 6333.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 6314;
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 6315;
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 6316;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 6317;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 6318;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 6319;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 6320;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 6321;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 6322;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 6323;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 6324;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 6325;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 6326;
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 6327;
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 6328;
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 6329;
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 6330;
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 6331;
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 6332;
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 6333;
        /**
         * shapeAppearance (6334) and shapeAppearanceOverlay (6335) close the group.
         */
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6334;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6335;

        /**
         * ButtonBarLayout has a single index, 6336.
         */
        public static final int ButtonBarLayout_allowStacking = 6336;

        /**
         * Capability holds 6337 and 6338.
         */
        public static final int Capability_queryPatterns = 6337;
        public static final int Capability_shortcutMatchRequired = 6338;

        /**
         * CardView runs 6339 to 6347; R2.style.CardView is a separate constant in another class
         * with the value 5181.
         */
        public static final int CardView_android_minHeight = 6339;
        public static final int CardView_android_minWidth = 6340;
        public static final int CardView_cardBackgroundColor = 6341;
        public static final int CardView_cardCornerRadius = 6342;
        public static final int CardView_cardElevation = 6343;

    

        /**
         * From here the values are written in hexadecimal, which changes nothing at run time:
         * 0x1a6e is 4096 + 10·256 + 6·16 + 14 = 6766, and the ConstraintOverride run goes up by
         * one per line to 0x1aae, which is 6830.
         */
        public static final int ConstraintOverride_flow_lastHorizontalBias = 0x1a6e;

        public static final int ConstraintOverride_flow_lastHorizontalStyle = 0x1a6f;

        public static final int ConstraintOverride_flow_lastVerticalBias = 0x1a70;

        public static final int ConstraintOverride_flow_lastVerticalStyle = 0x1a71;

        public static final int ConstraintOverride_flow_maxElementsWrap = 0x1a72;

        public static final int ConstraintOverride_flow_verticalAlign = 0x1a73;

        public static final int ConstraintOverride_flow_verticalBias = 0x1a74;

        public static final int ConstraintOverride_flow_verticalGap = 0x1a75;

        public static final int ConstraintOverride_flow_verticalStyle = 0x1a76;

        public static final int ConstraintOverride_flow_wrapMode = 0x1a77;

        /**
         * guidelineUseRtl at 0x1a78, that is 6776, sits between flow_wrapMode (0x1a77) and
         * layout_constrainedHeight (0x1a79).
         */
        public static final int ConstraintOverride_guidelineUseRtl = 0x1a78;

        public static final int ConstraintOverride_layout_constrainedHeight = 0x1a79;

        public static final int ConstraintOverride_layout_constrainedWidth = 0x1a7a;

        public static final int ConstraintOverride_layout_constraintBaseline_creator = 0x1a7b;

        public static final int ConstraintOverride_layout_constraintBottom_creator = 0x1a7c;

        /**
         * constraintCircleAngle at 0x1a7d is 6781 and constraintCircleRadius at 0x1a7e is 6782;
         * the hex digits a to f stand for 10 to 15.
         */
        public static final int ConstraintOverride_layout_constraintCircleAngle = 0x1a7d;

        public static final int ConstraintOverride_layout_constraintCircleRadius = 0x1a7e;

        public static final int ConstraintOverride_layout_constraintDimensionRatio = 0x1a7f;

        public static final int ConstraintOverride_layout_constraintGuide_begin = 0x1a80;

        public static final int ConstraintOverride_layout_constraintGuide_end = 0x1a81;

        public static final int ConstraintOverride_layout_constraintGuide_percent = 0x1a82;

        /**
         * layout_constraintHeight (0x1a83) comes before its _default, _max, _min and _percent
         * variants at 0x1a84 to 0x1a87, since the shorter name sorts first.
         */
        public static final int ConstraintOverride_layout_constraintHeight = 0x1a83;

        public static final int ConstraintOverride_layout_constraintHeight_default = 0x1a84;

        public static final int ConstraintOverride_layout_constraintHeight_max = 0x1a85;

        public static final int ConstraintOverride_layout_constraintHeight_min = 0x1a86;

        public static final int ConstraintOverride_layout_constraintHeight_percent = 0x1a87;

        public static final int ConstraintOverride_layout_constraintHorizontal_bias = 0x1a88;

        public static final int ConstraintOverride_layout_constraintHorizontal_chainStyle = 0x1a89;

        public static final int ConstraintOverride_layout_constraintHorizontal_weight = 0x1a8a;

        public static final int ConstraintOverride_layout_constraintLeft_creator = 0x1a8b;

        public static final int ConstraintOverride_layout_constraintRight_creator = 0x1a8c;

        public static final int ConstraintOverride_layout_constraintTag = 0x1a8d;

        public static final int ConstraintOverride_layout_constraintTop_creator = 0x1a8e;

        public static final int ConstraintOverride_layout_constraintVertical_bias = 0x1a8f;

        public static final int ConstraintOverride_layout_constraintVertical_chainStyle = 0x1a90;

        public static final int ConstraintOverride_layout_constraintVertical_weight = 0x1a91;

        /**
         * layout_constraintWidth at 0x1a92, that is 6802, starts the width names, which end with
         * _percent at 0x1a96, that is 6806.
         */
        public static final int ConstraintOverride_layout_constraintWidth = 0x1a92;

        public static final int ConstraintOverride_layout_constraintWidth_default = 0x1a93;

        public static final int ConstraintOverride_layout_constraintWidth_max = 0x1a94;

        public static final int ConstraintOverride_layout_constraintWidth_min = 0x1a95;

        public static final int ConstraintOverride_layout_constraintWidth_percent = 0x1a96;

        public static final int ConstraintOverride_layout_editor_absoluteX = 0x1a97;

        public static final int ConstraintOverride_layout_editor_absoluteY = 0x1a98;

        public static final int ConstraintOverride_layout_goneMarginBaseline = 0x1a99;

        public static final int ConstraintOverride_layout_goneMarginBottom = 0x1a9a;

        public static final int ConstraintOverride_layout_goneMarginEnd = 0x1a9b;

        public static final int ConstraintOverride_layout_goneMarginLeft = 0x1a9c;

        public static final int ConstraintOverride_layout_goneMarginRight = 0x1a9d;

        public static final int ConstraintOverride_layout_goneMarginStart = 0x1a9e;

        public static final int ConstraintOverride_layout_goneMarginTop = 0x1a9f;

        public static final int ConstraintOverride_layout_marginBaseline = 0x1aa0;

        public static final int ConstraintOverride_layout_wrapBehaviorInParent = 0x1aa1;

        /**
         * The motion names sit at 0x1aa2 to 0x1aa4, that is 6818 to 6820.
         */
        public static final int ConstraintOverride_motionProgress = 0x1aa2;

        public static final int ConstraintOverride_motionStagger = 0x1aa3;

        public static final int ConstraintOverride_motionTarget = 0x1aa4;

        public static final int ConstraintOverride_pathMotionArc = 0x1aa5;

        public static final int ConstraintOverride_pivotAnchor = 0x1aa6;

        public static final int ConstraintOverride_polarRelativeTo = 0x1aa7;

        public static final int ConstraintOverride_quantizeMotionInterpolator = 0x1aa8;

        public static final int ConstraintOverride_quantizeMotionPhase = 0x1aa9;

        public static final int ConstraintOverride_quantizeMotionSteps = 0x1aaa;

        public static final int ConstraintOverride_transformPivotTarget = 0x1aab;

        public static final int ConstraintOverride_transitionEasing = 0x1aac;

        public static final int ConstraintOverride_transitionPathRotate = 0x1aad;

        /**
         * visibilityMode at 0x1aae, that is 6830, is the last ConstraintOverride index;
         * ConstraintSet continues at 0x1aaf.
         */
        public static final int ConstraintOverride_visibilityMode = 0x1aae;

        /**
         * ConstraintSet runs 0x1aaf to 0x1b2a, that is 6831 to 6954, which is 124 constants.
         */
        public static final int ConstraintSet_android_alpha = 0x1aaf;

        public static final int ConstraintSet_android_elevation = 0x1ab0;

        public static final int ConstraintSet_android_id = 0x1ab1;

        public static final int ConstraintSet_android_layout_height = 0x1ab2;

        public static final int ConstraintSet_android_layout_marginBottom = 0x1ab3;

        public static final int ConstraintSet_android_layout_marginEnd = 0x1ab4;

        public static final int ConstraintSet_android_layout_marginLeft = 0x1ab5;

        public static final int ConstraintSet_android_layout_marginRight = 0x1ab6;

        public static final int ConstraintSet_android_layout_marginStart = 0x1ab7;

        public static final int ConstraintSet_android_layout_marginTop = 0x1ab8;

        public static final int ConstraintSet_android_layout_width = 0x1ab9;

        public static final int ConstraintSet_android_maxHeight = 0x1aba;

        public static final int ConstraintSet_android_maxWidth = 0x1abb;

        public static final int ConstraintSet_android_minHeight = 0x1abc;

        public static final int ConstraintSet_android_minWidth = 0x1abd;

        /**
         * android_orientation at 0x1abe (6846) is followed by android_pivotX and android_pivotY at
         * 0x1abf and 0x1ac0; crossing a hex digit boundary is still a step of one.
         */
        public static final int ConstraintSet_android_orientation = 0x1abe;

        public static final int ConstraintSet_android_pivotX = 0x1abf;

        public static final int ConstraintSet_android_pivotY = 0x1ac0;

        public static final int ConstraintSet_android_rotation = 0x1ac1;

        public static final int ConstraintSet_android_rotationX = 0x1ac2;

        public static final int ConstraintSet_android_rotationY = 0x1ac3;

        public static final int ConstraintSet_android_scaleX = 0x1ac4;

        public static final int ConstraintSet_android_scaleY = 0x1ac5;

        public static final int ConstraintSet_android_transformPivotX = 0x1ac6;

        public static final int ConstraintSet_android_transformPivotY = 0x1ac7;

        public static final int ConstraintSet_android_translationX = 0x1ac8;

        public static final int ConstraintSet_android_translationY = 0x1ac9;

        public static final int ConstraintSet_android_translationZ = 0x1aca;

        public static final int ConstraintSet_android_visibility = 0x1acb;

        public static final int ConstraintSet_animateCircleAngleTo = 0x1acc;

        /**
         * animateRelativeTo (0x1acd) and animate_relativeTo (0x1ace) are two separate constants
         * with adjacent values; one is not an alias for the other. The capital R sorts before the
         * underscore, which sets their order.
         */
        public static final int ConstraintSet_animateRelativeTo = 0x1acd;

        public static final int ConstraintSet_animate_relativeTo = 0x1ace;

        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x1acf;

        public static final int ConstraintSet_barrierDirection = 0x1ad0;

        public static final int ConstraintSet_barrierMargin = 0x1ad1;

        public static final int ConstraintSet_chainUseRtl = 0x1ad2;

        public static final int ConstraintSet_constraintRotate = 0x1ad3;

        /**
         * constraint_referenced_ids and constraint_referenced_tags hold 0x1ad4 and 0x1ad5, that is
         * 6868 and 6869.
         */
        public static final int ConstraintSet_constraint_referenced_ids = 0x1ad4;

        public static final int ConstraintSet_constraint_referenced_tags = 0x1ad5;

        public static final int ConstraintSet_deriveConstraintsFrom = 0x1ad6;

        public static final int ConstraintSet_drawPath = 0x1ad7;

        public static final int ConstraintSet_flow_firstHorizontalBias = 0x1ad8;

        public static final int ConstraintSet_flow_firstHorizontalStyle = 0x1ad9;

        public static final int ConstraintSet_flow_firstVerticalBias = 0x1ada;

        public static final int ConstraintSet_flow_firstVerticalStyle = 0x1adb;

        public static final int ConstraintSet_flow_horizontalAlign = 0x1adc;

        public static final int ConstraintSet_flow_horizontalBias = 0x1add;

        public static final int ConstraintSet_flow_horizontalGap = 0x1ade;

        public static final int ConstraintSet_flow_horizontalStyle = 0x1adf;

        public static final int ConstraintSet_flow_lastHorizontalBias = 0x1ae0;

        public static final int ConstraintSet_flow_lastHorizontalStyle = 0x1ae1;

        public static final int ConstraintSet_flow_lastVerticalBias = 0x1ae2;

        public static final int ConstraintSet_flow_lastVerticalStyle = 0x1ae3;

        public static final int ConstraintSet_flow_maxElementsWrap = 0x1ae4;

        public static final int ConstraintSet_flow_verticalAlign = 0x1ae5;

        public static final int ConstraintSet_flow_verticalBias = 0x1ae6;

        public static final int ConstraintSet_flow_verticalGap = 0x1ae7;

        public static final int ConstraintSet_flow_verticalStyle = 0x1ae8;

        public static final int ConstraintSet_flow_wrapMode = 0x1ae9;

        /**
         * guidelineUseRtl here is 0x1aea (6890), a different value from
         * ConstraintOverride_guidelineUseRtl at 0x1a78 (6776).
         */
        public static final int ConstraintSet_guidelineUseRtl = 0x1aea;

        public static final int ConstraintSet_layout_constrainedHeight = 0x1aeb;

        public static final int ConstraintSet_layout_constrainedWidth = 0x1aec;

        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x1aed;

        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x1aee;

        public static final int ConstraintSet_layout_constraintBaseline_toBottomOf = 0x1aef;

        public static final int ConstraintSet_layout_constraintBaseline_toTopOf = 0x1af0;

        public static final int ConstraintSet_layout_constraintBottom_creator = 0x1af1;

        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x1af2;

        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x1af3;

        public static final int ConstraintSet_layout_constraintCircle = 0x1af4;

        public static final int ConstraintSet_layout_constraintCircleAngle = 0x1af5;

        public static final int ConstraintSet_layout_constraintCircleRadius = 0x1af6;

        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x1af7;

        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x1af8;

        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x1af9;

        public static final int ConstraintSet_layout_constraintGuide_begin = 0x1afa;

        public static final int ConstraintSet_layout_constraintGuide_end = 0x1afb;

        public static final int ConstraintSet_layout_constraintGuide_percent = 0x1afc;

        public static final int ConstraintSet_layout_constraintHeight_default = 0x1afd;

        public static final int ConstraintSet_layout_constraintHeight_max = 0x1afe;

        public static final int ConstraintSet_layout_constraintHeight_min = 0x1aff;

        /**
         * Going from 0x1aff to 0x1b00 is one step, 6911 to 6912; only the written form changes.
         */
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x1b00;

        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x1b01;

        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x1b02;

        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x1b03;

        public static final int ConstraintSet_layout_constraintLeft_creator = 0x1b04;

        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x1b05;

        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x1b06;

        public static final int ConstraintSet_layout_constraintRight_creator = 0x1b07;

        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x1b08;

        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x1b09;

        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x1b0a;

        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x1b0b;

        /**
         * layout_constraintTag at 0x1b0c is 6924.
         */
        public static final int ConstraintSet_layout_constraintTag = 0x1b0c;

        public static final int ConstraintSet_layout_constraintTop_creator = 0x1b0d;

        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x1b0e;

        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x1b0f;

        public static final int ConstraintSet_layout_constraintVertical_bias = 0x1b10;

        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x1b11;

        public static final int ConstraintSet_layout_constraintVertical_weight = 0x1b12;

        public static final int ConstraintSet_layout_constraintWidth_default = 0x1b13;

        public static final int ConstraintSet_layout_constraintWidth_max = 0x1b14;

        public static final int ConstraintSet_layout_constraintWidth_min = 0x1b15;

        public static final int ConstraintSet_layout_constraintWidth_percent = 0x1b16;

        public static final int ConstraintSet_layout_editor_absoluteX = 0x1b17;

        public static final int ConstraintSet_layout_editor_absoluteY = 0x1b18;

        public static final int ConstraintSet_layout_goneMarginBaseline = 0x1b19;

        public static final int ConstraintSet_layout_goneMarginBottom = 0x1b1a;

        public static final int ConstraintSet_layout_goneMarginEnd = 0x1b1b;

        public static final int ConstraintSet_layout_goneMarginLeft = 0x1b1c;

        public static final int ConstraintSet_layout_goneMarginRight = 0x1b1d;

        public static final int ConstraintSet_layout_goneMarginStart = 0x1b1e;

        public static final int ConstraintSet_layout_goneMarginTop = 0x1b1f;

        public static final int ConstraintSet_layout_marginBaseline = 0x1b20;

        public static final int ConstraintSet_layout_wrapBehaviorInParent = 0x1b21;

        /**
         * motionProgress at 0x1b22 is 6946, the start of the motion names.
         */
        public static final int ConstraintSet_motionProgress = 0x1b22;

        public static final int ConstraintSet_motionStagger = 0x1b23;

        public static final int ConstraintSet_pathMotionArc = 0x1b24;

        public static final int ConstraintSet_pivotAnchor = 0x1b25;

        public static final int ConstraintSet_polarRelativeTo = 0x1b26;

        public static final int ConstraintSet_quantizeMotionSteps = 0x1b27;

        public static final int ConstraintSet_stateLabels = 0x1b28;

        public static final int ConstraintSet_transitionEasing = 0x1b29;

        /**
         * transitionPathRotate at 0x1b2a, that is 6954, is the highest ConstraintSet index.
         */
        public static final int ConstraintSet_transitionPathRotate = 0x1b2a;

        /**
         * Constraint runs 0x194c to 0x19c8, that is 6476 to 6600, which is 125 constants; it is
         * listed after ConstraintSet although its values are lower, because Constraint ranks
         * before ConstraintOverride and ConstraintSet.
         */
        public static final int Constraint_android_alpha = 0x194c;

        /**
         * Constraint_android_elevation (0x194d, 6477), ConstraintSet_android_elevation (0x1ab0,
         * 6832) and BottomSheetBehavior_Layout_android_elevation (6314) are three separate
         * constants.
         */
        public static final int Constraint_android_elevation = 0x194d;

        public static final int Constraint_android_id = 0x194e;

        public static final int Constraint_android_layout_height = 0x194f;

        public static final int Constraint_android_layout_marginBottom = 0x1950;

        public static final int Constraint_android_layout_marginEnd = 0x1951;

        public static final int Constraint_android_layout_marginLeft = 0x1952;

        public static final int Constraint_android_layout_marginRight = 0x1953;

        public static final int Constraint_android_layout_marginStart = 0x1954;

        public static final int Constraint_android_layout_marginTop = 0x1955;

        public static final int Constraint_android_layout_width = 0x1956;

        public static final int Constraint_android_maxHeight = 0x1957;

        public static final int Constraint_android_maxWidth = 0x1958;

        public static final int Constraint_android_minHeight = 0x1959;

        public static final int Constraint_android_minWidth = 0x195a;

        public static final int Constraint_android_orientation = 0x195b;

        public static final int Constraint_android_rotation = 0x195c;

        public static final int Constraint_android_rotationX = 0x195d;

        public static final int Constraint_android_rotationY = 0x195e;

        public static final int Constraint_android_scaleX = 0x195f;

        public static final int Constraint_android_scaleY = 0x1960;

        public static final int Constraint_android_transformPivotX = 0x1961;

        public static final int Constraint_android_transformPivotY = 0x1962;

        public static final int Constraint_android_translationX = 0x1963;

        public static final int Constraint_android_translationY = 0x1964;

        public static final int Constraint_android_translationZ = 0x1965;

        public static final int Constraint_android_visibility = 0x1966;

        public static final int Constraint_animateCircleAngleTo = 0x1967;

        /**
         * As in ConstraintSet, animateRelativeTo (0x1968) and animate_relativeTo (0x1969) are two
         * constants and neither stands in for the other.
         */
        public static final int Constraint_animateRelativeTo = 0x1968;

        public static final int Constraint_animate_relativeTo = 0x1969;

        public static final int Constraint_barrierAllowsGoneWidgets = 0x196a;

        public static final int Constraint_barrierDirection = 0x196b;

        public static final int Constraint_barrierMargin = 0x196c;

        public static final int Constraint_chainUseRtl = 0x196d;

        public static final int Constraint_constraint_referenced_ids = 0x196e;

        public static final int Constraint_constraint_referenced_tags = 0x196f;

        public static final int Constraint_drawPath = 0x1970;

        public static final int Constraint_flow_firstHorizontalBias = 0x1971;

        public static final int Constraint_flow_firstHorizontalStyle = 0x1972;

        public static final int Constraint_flow_firstVerticalBias = 0x1973;

        public static final int Constraint_flow_firstVerticalStyle = 0x1974;

        public static final int Constraint_flow_horizontalAlign = 0x1975;

        public static final int Constraint_flow_horizontalBias = 0x1976;

        public static final int Constraint_flow_horizontalGap = 0x1977;

        public static final int Constraint_flow_horizontalStyle = 0x1978;

        public static final int Constraint_flow_lastHorizontalBias = 0x1979;

        public static final int Constraint_flow_lastHorizontalStyle = 0x197a;

        public static final int Constraint_flow_lastVerticalBias = 0x197b;

        public static final int Constraint_flow_lastVerticalStyle = 0x197c;

        public static final int Constraint_flow_maxElementsWrap = 0x197d;

        public static final int Constraint_flow_verticalAlign = 0x197e;

        public static final int Constraint_flow_verticalBias = 0x197f;

        public static final int Constraint_flow_verticalGap = 0x1980;

        public static final int Constraint_flow_verticalStyle = 0x1981;

        public static final int Constraint_flow_wrapMode = 0x1982;

        public static final int Constraint_guidelineUseRtl = 0x1983;

        public static final int Constraint_layout_constrainedHeight = 0x1984;

        /**
         * layout_constrainedWidth is 0x1985, that is 6533.
         */
        public static final int Constraint_layout_constrainedWidth = 0x1985;

        public static final int Constraint_layout_constraintBaseline_creator = 0x1986;

        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x1987;

        public static final int Constraint_layout_constraintBaseline_toBottomOf = 0x1988;

        public static final int Constraint_layout_constraintBaseline_toTopOf = 0x1989;

        public static final int Constraint_layout_constraintBottom_creator = 0x198a;

        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x198b;

        public static final int Constraint_layout_constraintBottom_toTopOf = 0x198c;

        public static final int Constraint_layout_constraintCircle = 0x198d;

        public static final int Constraint_layout_constraintCircleAngle = 0x198e;

        public static final int Constraint_layout_constraintCircleRadius = 0x198f;

        public static final int Constraint_layout_constraintDimensionRatio = 0x1990;

        public static final int Constraint_layout_constraintEnd_toEndOf = 0x1991;

        public static final int Constraint_layout_constraintEnd_toStartOf = 0x1992;

        public static final int Constraint_layout_constraintGuide_begin = 0x1993;

        public static final int Constraint_layout_constraintGuide_end = 0x1994;

        public static final int Constraint_layout_constraintGuide_percent = 0x1995;

        /**
         * layout_constraintHeight at 0x1996 (6550) is followed by its variants up to _percent at
         * 0x199a (6554).
         */
        public static final int Constraint_layout_constraintHeight = 0x1996;

        public static final int Constraint_layout_constraintHeight_default = 0x1997;

        public static final int Constraint_layout_constraintHeight_max = 0x1998;

        public static final int Constraint_layout_constraintHeight_min = 0x1999;

        public static final int Constraint_layout_constraintHeight_percent = 0x199a;

        public static final int Constraint_layout_constraintHorizontal_bias = 0x199b;

        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x199c;

        public static final int Constraint_layout_constraintHorizontal_weight = 0x199d;

        public static final int Constraint_layout_constraintLeft_creator = 0x199e;

        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x199f;

        public static final int Constraint_layout_constraintLeft_toRightOf = 0x19a0;

        public static final int Constraint_layout_constraintRight_creator = 0x19a1;

        public static final int Constraint_layout_constraintRight_toLeftOf = 0x19a2;

        public static final int Constraint_layout_constraintRight_toRightOf = 0x19a3;

        public static final int Constraint_layout_constraintStart_toEndOf = 0x19a4;

        public static final int Constraint_layout_constraintStart_toStartOf = 0x19a5;

        public static final int Constraint_layout_constraintTag = 0x19a6;

        public static final int Constraint_layout_constraintTop_creator = 0x19a7;

        public static final int Constraint_layout_constraintTop_toBottomOf = 0x19a8;

        public static final int Constraint_layout_constraintTop_toTopOf = 0x19a9;

        public static final int Constraint_layout_constraintVertical_bias = 0x19aa;

        public static final int Constraint_layout_constraintVertical_chainStyle = 0x19ab;

        public static final int Constraint_layout_constraintVertical_weight = 0x19ac;

        /**
         * layout_constraintWidth at 0x19ad is 6573.
         */
        public static final int Constraint_layout_constraintWidth = 0x19ad;

        public static final int Constraint_layout_constraintWidth_default = 0x19ae;

        public static final int Constraint_layout_constraintWidth_max = 0x19af;

        public static final int Constraint_layout_constraintWidth_min = 0x19b0;

        public static final int Constraint_layout_constraintWidth_percent = 0x19b1;

        public static final int Constraint_layout_editor_absoluteX = 0x19b2;

        public static final int Constraint_layout_editor_absoluteY = 0x19b3;

        public static final int Constraint_layout_goneMarginBaseline = 0x19b4;

        public static final int Constraint_layout_goneMarginBottom = 0x19b5;

        public static final int Constraint_layout_goneMarginEnd = 0x19b6;

        public static final int Constraint_layout_goneMarginLeft = 0x19b7;

        public static final int Constraint_layout_goneMarginRight = 0x19b8;

        public static final int Constraint_layout_goneMarginStart = 0x19b9;

        public static final int Constraint_layout_goneMarginTop = 0x19ba;

        public static final int Constraint_layout_marginBaseline = 0x19bb;

        public static final int Constraint_layout_wrapBehaviorInParent = 0x19bc;

        /**
         * motionProgress at 0x19bd is 6589.
         */
        public static final int Constraint_motionProgress = 0x19bd;

        public static final int Constraint_motionStagger = 0x19be;

        public static final int Constraint_pathMotionArc = 0x19bf;

        public static final int Constraint_pivotAnchor = 0x19c0;

        public static final int Constraint_polarRelativeTo = 0x19c1;

        public static final int Constraint_quantizeMotionInterpolator = 0x19c2;

        public static final int Constraint_quantizeMotionPhase = 0x19c3;

        public static final int Constraint_quantizeMotionSteps = 0x19c4;

        public static final int Constraint_transformPivotTarget = 0x19c5;

        public static final int Constraint_transitionEasing = 0x19c6;

        public static final int Constraint_transitionPathRotate = 0x19c7;

        /**
         * visibilityMode at 0x19c8 is 6600, the last Constraint index.
         */
        public static final int Constraint_visibilityMode = 0x19c8;

        /**
         * CoordinatorLayout_Layout_android_layout_gravity is 0x1b2d, that is 6957, which is 3
         * above the highest ConstraintSet value, 6954; it is a different constant from
         * ActionBarLayout_android_layout_gravity at 6070.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x1b2d;

  

    /**
     * Although indented one level less, this entry and every entry down to
     * ViewPager2_android_orientation still belong to the styleable class, whose closing brace
     * follows them, so they are read as R2.styleable.RoundableLayout_cornerLeftBottom and so on.
     * RoundableLayout covers 7629 to 7638.
     */
    public static final int RoundableLayout_cornerLeftBottom = 7629;

    public static final int RoundableLayout_cornerLeftSide = 7630;

    public static final int RoundableLayout_cornerLeftTop = 7631;

    public static final int RoundableLayout_cornerRightBottom = 7632;

    public static final int RoundableLayout_cornerRightSide = 7633;

    public static final int RoundableLayout_cornerRightTop = 7634;

    /**
     * dashLineGap (7635) and dashLineWidth (7636) sit between the corner names and the stroke
     * names.
     */
    public static final int RoundableLayout_dashLineGap = 7635;

    public static final int RoundableLayout_dashLineWidth = 7636;

    public static final int RoundableLayout_strokeLineColor = 7637;

    public static final int RoundableLayout_strokeLineWidth = 7638;

    /**
     * RoundedImageView runs 7639 to 7651; android_scaleType at 7639 sorts before the riv_ names.
     */
    public static final int RoundedImageView_android_scaleType = 7639;

    /**
     * The riv_ indices here, 7640 to 7651, are separate constants from the attr constants with the
     * same riv_ names, which run 938 to 949 in R2.attr.
     */
    public static final int RoundedImageView_riv_border_color = 7640;

    public static final int RoundedImageView_riv_border_width = 7641;

    public static final int RoundedImageView_riv_corner_radius = 7642;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 7643;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 7644;

    public static final int RoundedImageView_riv_corner_radius_top_left = 7645;

    public static final int RoundedImageView_riv_corner_radius_top_right = 7646;

    public static final int RoundedImageView_riv_mutate_background = 7647;

    public static final int RoundedImageView_riv_oval = 7648;

    /**
     * riv_tile_mode (7649) precedes riv_tile_mode_x and riv_tile_mode_y at 7650 and 7651.
     */
    public static final int RoundedImageView_riv_tile_mode = 7649;

    public static final int RoundedImageView_riv_tile_mode_x = 7650;

    public static final int RoundedImageView_riv_tile_mode_y = 7651;

    /**
     * ScrimInsetsFrameLayout at 7652 and ScrollingViewBehavior_Layout at 7653 each have a single
     * index.
     */
    public static final int ScrimInsetsFrameLayout_insetForeground = 7652;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7653;

    /**
     * SearchView runs 7654 to 7670, 17 constants, the four android_ names first.
     */
    public static final int SearchView_android_focusable = 7654;

    public static final int SearchView_android_imeOptions = 7655;

    public static final int SearchView_android_inputType = 7656;

    public static final int SearchView_android_maxWidth = 7657;

    public static final int SearchView_closeIcon = 7658;

    public static final int SearchView_commitIcon = 7659;

    public static final int SearchView_defaultQueryHint = 7660;

    public static final int SearchView_goIcon = 7661;

    public static final int SearchView_iconifiedByDefault = 7662;

    /**
     * SearchView_layout (7663) is a separate constant from id layout (4078) and from
     * AlertDialog_android_layout (6080).
     */
    public static final int SearchView_layout = 7663;

    public static final int SearchView_queryBackground = 7664;

    public static final int SearchView_queryHint = 7665;

    public static final int SearchView_searchHintIcon = 7666;

    public static final int SearchView_searchIcon = 7667;

    public static final int SearchView_submitBackground = 7668;

    public static final int SearchView_suggestionRowLayout = 7669;

    public static final int SearchView_voiceIcon = 7670;

    /**
     * ShapeAppearance covers 7671 to 7680: five cornerFamily names, then five cornerSize names.
     */
    public static final int ShapeAppearance_cornerFamily = 7671;

    public static final int ShapeAppearance_cornerFamilyBottomLeft = 7672;

    public static final int ShapeAppearance_cornerFamilyBottomRight = 7673;

    public static final int ShapeAppearance_cornerFamilyTopLeft = 7674;

    public static final int ShapeAppearance_cornerFamilyTopRight = 7675;

    public static final int ShapeAppearance_cornerSize = 7676;

    public static final int ShapeAppearance_cornerSizeBottomLeft = 7677;

    public static final int ShapeAppearance_cornerSizeBottomRight = 7678;

    public static final int ShapeAppearance_cornerSizeTopLeft = 7679;

    public static final int ShapeAppearance_cornerSizeTopRight = 7680;

    /**
     * ShapeableImageView runs 7681 to 7691; the contentPadding names take 7681 to 7687.
     */
    public static final int ShapeableImageView_contentPadding = 7681;

    public static final int ShapeableImageView_contentPaddingBottom = 7682;

    public static final int ShapeableImageView_contentPaddingEnd = 7683;

    public static final int ShapeableImageView_contentPaddingLeft = 7684;

    public static final int ShapeableImageView_contentPaddingRight = 7685;

    public static final int ShapeableImageView_contentPaddingStart = 7686;

    public static final int ShapeableImageView_contentPaddingTop = 7687;

    /**
     * ShapeableImageView_shapeAppearance (7688) differs from
     * BottomSheetBehavior_Layout_shapeAppearance (6334) and TextInputLayout_shapeAppearance
     * (7882).
     */
    public static final int ShapeableImageView_shapeAppearance = 7688;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 7689;

    public static final int ShapeableImageView_strokeColor = 7690;

    public static final int ShapeableImageView_strokeWidth = 7691;

    /**
     * SignInButton holds 7692 to 7694.
     */
    public static final int SignInButton_buttonSize = 7692;

    public static final int SignInButton_colorScheme = 7693;

    public static final int SignInButton_scopeUris = 7694;

    /**
     * Slider runs 7695 to 7716, 22 constants; the five android_ names come first at 7695 to 7699.
     */
    public static final int Slider_android_enabled = 7695;

    public static final int Slider_android_stepSize = 7696;

    public static final int Slider_android_value = 7697;

    public static final int Slider_android_valueFrom = 7698;

    public static final int Slider_android_valueTo = 7699;

    public static final int Slider_haloColor = 7700;

    public static final int Slider_haloRadius = 7701;

    public static final int Slider_labelBehavior = 7702;

    public static final int Slider_labelStyle = 7703;

    public static final int Slider_thumbColor = 7704;

    public static final int Slider_thumbElevation = 7705;

    public static final int Slider_thumbRadius = 7706;

    public static final int Slider_thumbStrokeColor = 7707;

    public static final int Slider_thumbStrokeWidth = 7708;

    /**
     * tickColor, tickColorActive and tickColorInactive sit at 7709 to 7711; the track names mirror
     * them at 7713 to 7715.
     */
    public static final int Slider_tickColor = 7709;

    public static final int Slider_tickColorActive = 7710;

    public static final int Slider_tickColorInactive = 7711;

    public static final int Slider_tickVisible = 7712;

    public static final int Slider_trackColor = 7713;

    public static final int Slider_trackColorActive = 7714;

    public static final int Slider_trackColorInactive = 7715;

    public static final int Slider_trackHeight = 7716;

    /**
     * Snackbar (7717 to 7719) is listed before SnackbarLayout (7720 to 7727) and is also lower,
     * since Snackbar ranks first.
     */
    public static final int Snackbar_snackbarButtonStyle = 7717;

    public static final int Snackbar_snackbarStyle = 7718;

    public static final int Snackbar_snackbarTextViewStyle = 7719;

    /**
     * SnackbarLayout covers 7720 to 7727.
     */
    public static final int SnackbarLayout_actionTextColorAlpha = 7720;

    public static final int SnackbarLayout_android_maxWidth = 7721;

    public static final int SnackbarLayout_animationMode = 7722;

    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 7723;

    public static final int SnackbarLayout_backgroundTint = 7724;

    public static final int SnackbarLayout_backgroundTintMode = 7725;

    public static final int SnackbarLayout_elevation = 7726;

    public static final int SnackbarLayout_maxActionInlineWidth = 7727;

    /**
     * SpinKitView has two entries, 7728 and 7729; R2.style.SpinKitView is a separate constant with
     * the value 5297.
     */
    public static final int SpinKitView_SpinKit_Color = 7728;

    public static final int SpinKitView_SpinKit_Style = 7729;

    /**
     * Spinner runs 7730 to 7734.
     */
    public static final int Spinner_android_dropDownWidth = 7730;

    public static final int Spinner_android_entries = 7731;

    public static final int Spinner_android_popupBackground = 7732;

    public static final int Spinner_android_prompt = 7733;

    public static final int Spinner_popupTheme = 7734;

    /**
     * State takes 7735 and 7736, followed by StateListDrawable at 7737 to 7742,
     * StateListDrawableItem at 7743 and StateSet at 7744.
     */
    public static final int State_android_id = 7735;

    public static final int State_constraints = 7736;

    /**
     * StateListDrawable_android_constantSize (7737) and
     * AnimatedStateListDrawableCompat_android_constantSize (6088) are separate constants.
     */
    public static final int StateListDrawable_android_constantSize = 7737;

    public static final int StateListDrawable_android_dither = 7738;

    public static final int StateListDrawable_android_enterFadeDuration = 7739;

    public static final int StateListDrawable_android_exitFadeDuration = 7740;

    public static final int StateListDrawable_android_variablePadding = 7741;

    public static final int StateListDrawable_android_visible = 7742;

    public static final int StateListDrawableItem_android_drawable = 7743;

    public static final int StateSet_defaultState = 7744;

    /**
     * StickerView covers 7745 to 7749.
     */
    public static final int StickerView_borderAlpha = 7745;

    public static final int StickerView_borderColor = 7746;

    public static final int StickerView_bringToFrontCurrentSticker = 7747;

    public static final int StickerView_showBorder = 7748;

    public static final int StickerView_showIcons = 7749;

    /**
     * SwitchCompat runs 7750 to 7763, 14 constants.
     */
    public static final int SwitchCompat_android_textOff = 7750;

    public static final int SwitchCompat_android_textOn = 7751;

    public static final int SwitchCompat_android_thumb = 7752;

    public static final int SwitchCompat_showText = 7753;

    public static final int SwitchCompat_splitTrack = 7754;

    public static final int SwitchCompat_switchMinWidth = 7755;

    public static final int SwitchCompat_switchPadding = 7756;

    public static final int SwitchCompat_switchTextAppearance = 7757;

    public static final int SwitchCompat_thumbTextPadding = 7758;

    public static final int SwitchCompat_thumbTint = 7759;

    public static final int SwitchCompat_thumbTintMode = 7760;

    public static final int SwitchCompat_track = 7761;

    public static final int SwitchCompat_trackTint = 7762;

    public static final int SwitchCompat_trackTintMode = 7763;

    /**
     * SwitchMaterial has one index, 7764.
     */
    public static final int SwitchMaterial_useMaterialThemeColors = 7764;

    /**
     * TabItem holds 7765 to 7767.
     */
    public static final int TabItem_android_icon = 7765;

    public static final int TabItem_android_layout = 7766;

    public static final int TabItem_android_text = 7767;

    /**
     * TabLayout runs 7768 to 7793, 26 constants, all with the tab prefix.
     */
    public static final int TabLayout_tabBackground = 7768;

    public static final int TabLayout_tabContentStart = 7769;

    public static final int TabLayout_tabGravity = 7770;

    public static final int TabLayout_tabIconTint = 7771;

    public static final int TabLayout_tabIconTintMode = 7772;

    /**
     * tabIndicator (7773) comes first among the indicator names, which end with tabIndicatorHeight
     * at 7779.
     */
    public static final int TabLayout_tabIndicator = 7773;

    public static final int TabLayout_tabIndicatorAnimationDuration = 7774;

    public static final int TabLayout_tabIndicatorAnimationMode = 7775;

    public static final int TabLayout_tabIndicatorColor = 7776;

    public static final int TabLayout_tabIndicatorFullWidth = 7777;

    public static final int TabLayout_tabIndicatorGravity = 7778;

    public static final int TabLayout_tabIndicatorHeight = 7779;

    public static final int TabLayout_tabInlineLabel = 7780;

    public static final int TabLayout_tabMaxWidth = 7781;

    public static final int TabLayout_tabMinWidth = 7782;

    public static final int TabLayout_tabMode = 7783;

    /**
     * tabPadding (7784) precedes its four side variants at 7785 to 7788.
     */
    public static final int TabLayout_tabPadding = 7784;

    public static final int TabLayout_tabPaddingBottom = 7785;

    public static final int TabLayout_tabPaddingEnd = 7786;

    public static final int TabLayout_tabPaddingStart = 7787;

    public static final int TabLayout_tabPaddingTop = 7788;

    public static final int TabLayout_tabRippleColor = 7789;

    public static final int TabLayout_tabSelectedTextColor = 7790;

    public static final int TabLayout_tabTextAppearance = 7791;

    public static final int TabLayout_tabTextColor = 7792;

    public static final int TabLayout_tabUnboundedRipple = 7793;

    /**
     * TextAppearance runs 7794 to 7809; R2.style holds the TextAppearance_AppCompat names, which
     * are different constants starting at 5356.
     */
    public static final int TextAppearance_android_fontFamily = 7794;

    public static final int TextAppearance_android_shadowColor = 7795;

    public static final int TextAppearance_android_shadowDx = 7796;

    public static final int TextAppearance_android_shadowDy = 7797;

    public static final int TextAppearance_android_shadowRadius = 7798;

    public static final int TextAppearance_android_textColor = 7799;

    public static final int TextAppearance_android_textColorHint = 7800;

    public static final int TextAppearance_android_textColorLink = 7801;

    public static final int TextAppearance_android_textFontWeight = 7802;

    public static final int TextAppearance_android_textSize = 7803;

    public static final int TextAppearance_android_textStyle = 7804;

    public static final int TextAppearance_android_typeface = 7805;

    public static final int TextAppearance_fontFamily = 7806;

    public static final int TextAppearance_fontVariationSettings = 7807;

    public static final int TextAppearance_textAllCaps = 7808;

    public static final int TextAppearance_textLocale = 7809;

    /**
     * TextEffects covers 7810 to 7823, the android_ names first at 7810 to 7818.
     */
    public static final int TextEffects_android_fontFamily = 7810;

    public static final int TextEffects_android_shadowColor = 7811;

    public static final int TextEffects_android_shadowDx = 7812;

    public static final int TextEffects_android_shadowDy = 7813;

    public static final int TextEffects_android_shadowRadius = 7814;

    public static final int TextEffects_android_text = 7815;

    public static final int TextEffects_android_textSize = 7816;

    public static final int TextEffects_android_textStyle = 7817;

    public static final int TextEffects_android_typeface = 7818;

    public static final int TextEffects_borderRound = 7819;

    public static final int TextEffects_borderRoundPercent = 7820;

    public static final int TextEffects_textFillColor = 7821;

    public static final int TextEffects_textOutlineColor = 7822;

    public static final int TextEffects_textOutlineThickness = 7823;

    /**
     * TextInputEditText has a single index, 7824.
     */
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7824;

    /**
     * TextInputLayout runs 7825 to 7891, which is 67 constants.
     */
    public static final int TextInputLayout_android_enabled = 7825;

    public static final int TextInputLayout_android_hint = 7826;

    public static final int TextInputLayout_android_maxEms = 7827;

    public static final int TextInputLayout_android_maxWidth = 7828;

    public static final int TextInputLayout_android_minEms = 7829;

    public static final int TextInputLayout_android_minWidth = 7830;

    public static final int TextInputLayout_android_textColorHint = 7831;

    /**
     * The box names take 7832 to 7842, from boxBackgroundColor to boxStrokeWidthFocused.
     */
    public static final int TextInputLayout_boxBackgroundColor = 7832;

    public static final int TextInputLayout_boxBackgroundMode = 7833;

    public static final int TextInputLayout_boxCollapsedPaddingTop = 7834;

    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 7835;

    public static final int TextInputLayout_boxCornerRadiusBottomStart = 7836;

    public static final int TextInputLayout_boxCornerRadiusTopEnd = 7837;

    public static final int TextInputLayout_boxCornerRadiusTopStart = 7838;

    public static final int TextInputLayout_boxStrokeColor = 7839;

    public static final int TextInputLayout_boxStrokeErrorColor = 7840;

    public static final int TextInputLayout_boxStrokeWidth = 7841;

    public static final int TextInputLayout_boxStrokeWidthFocused = 7842;

    public static final int TextInputLayout_counterEnabled = 7843;

    public static final int TextInputLayout_counterMaxLength = 7844;

    public static final int TextInputLayout_counterOverflowTextAppearance = 7845;

    public static final int TextInputLayout_counterOverflowTextColor = 7846;

    public static final int TextInputLayout_counterTextAppearance = 7847;

    public static final int TextInputLayout_counterTextColor = 7848;

    /**
     * The end icon names take 7849 to 7854.
     */
    public static final int TextInputLayout_endIconCheckable = 7849;

    public static final int TextInputLayout_endIconContentDescription = 7850;

    public static final int TextInputLayout_endIconDrawable = 7851;

    public static final int TextInputLayout_endIconMode = 7852;

    public static final int TextInputLayout_endIconTint = 7853;

    public static final int TextInputLayout_endIconTintMode = 7854;

    /**
     * The error names take 7855 to 7861.
     */
    public static final int TextInputLayout_errorContentDescription = 7855;

    public static final int TextInputLayout_errorEnabled = 7856;

    public static final int TextInputLayout_errorIconDrawable = 7857;

    public static final int TextInputLayout_errorIconTint = 7858;

    public static final int TextInputLayout_errorIconTintMode = 7859;

    public static final int TextInputLayout_errorTextAppearance = 7860;

    public static final int TextInputLayout_errorTextColor = 7861;

    public static final int TextInputLayout_expandedHintEnabled = 7862;

    public static final int TextInputLayout_helperText = 7863;

    public static final int TextInputLayout_helperTextEnabled = 7864;

    public static final int TextInputLayout_helperTextTextAppearance = 7865;

    public static final int TextInputLayout_helperTextTextColor = 7866;

    public static final int TextInputLayout_hintAnimationEnabled = 7867;

    public static final int TextInputLayout_hintEnabled = 7868;

    public static final int TextInputLayout_hintTextAppearance = 7869;

    public static final int TextInputLayout_hintTextColor = 7870;

    /**
     * The password toggle names take 7871 to 7875, between hintTextColor (7870) and
     * placeholderText (7876).
     */
    public static final int TextInputLayout_passwordToggleContentDescription = 7871;

    public static final int TextInputLayout_passwordToggleDrawable = 7872;

    public static final int TextInputLayout_passwordToggleEnabled = 7873;

    public static final int TextInputLayout_passwordToggleTint = 7874;

    public static final int TextInputLayout_passwordToggleTintMode = 7875;

    public static final int TextInputLayout_placeholderText = 7876;

    public static final int TextInputLayout_placeholderTextAppearance = 7877;

    public static final int TextInputLayout_placeholderTextColor = 7878;

    public static final int TextInputLayout_prefixText = 7879;

    public static final int TextInputLayout_prefixTextAppearance = 7880;

    public static final int TextInputLayout_prefixTextColor = 7881;

    public static final int TextInputLayout_shapeAppearance = 7882;

    public static final int TextInputLayout_shapeAppearanceOverlay = 7883;

    /**
     * The start icon names take 7884 to 7888; the attr class has constants with the same names at
     * 1025 to 1029.
     */
    public static final int TextInputLayout_startIconCheckable = 7884;

    public static final int TextInputLayout_startIconContentDescription = 7885;

    public static final int TextInputLayout_startIconDrawable = 7886;

    public static final int TextInputLayout_startIconTint = 7887;

    public static final int TextInputLayout_startIconTintMode = 7888;

    public static final int TextInputLayout_suffixText = 7889;

    public static final int TextInputLayout_suffixTextAppearance = 7890;

    /**
     * suffixTextColor at 7891 closes TextInputLayout.
     */
    public static final int TextInputLayout_suffixTextColor = 7891;

    /**
     * ThemeEnforcement holds 7892 to 7894.
     */
    public static final int ThemeEnforcement_android_textAppearance = 7892;

    public static final int ThemeEnforcement_enforceMaterialTheme = 7893;

    public static final int ThemeEnforcement_enforceTextAppearance = 7894;

    /**
     * TitlePageIndicator runs 7895 to 7909, 15 constants.
     */
    public static final int TitlePageIndicator_android_background = 7895;

    public static final int TitlePageIndicator_android_textColor = 7896;

    public static final int TitlePageIndicator_android_textSize = 7897;

    public static final int TitlePageIndicator_clipPadding = 7898;

    /**
     * The footer names take 7899 to 7904.
     */
    public static final int TitlePageIndicator_footerColor = 7899;

    public static final int TitlePageIndicator_footerIndicatorHeight = 7900;

    public static final int TitlePageIndicator_footerIndicatorStyle = 7901;

    public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 7902;

    public static final int TitlePageIndicator_footerLineHeight = 7903;

    public static final int TitlePageIndicator_footerPadding = 7904;

    public static final int TitlePageIndicator_linePosition = 7905;

    public static final int TitlePageIndicator_selectedBold = 7906;

    public static final int TitlePageIndicator_selectedColor = 7907;

    public static final int TitlePageIndicator_titlePadding = 7908;

    public static final int TitlePageIndicator_topPadding = 7909;

    /**
     * Toolbar runs 7910 to 7939, 30 constants.
     */
    public static final int Toolbar_android_gravity = 7910;

    public static final int Toolbar_android_minHeight = 7911;

    public static final int Toolbar_buttonGravity = 7912;

    public static final int Toolbar_collapseContentDescription = 7913;

    public static final int Toolbar_collapseIcon = 7914;

    /**
     * Toolbar_contentInsetEnd (7915) and ActionBar_contentInsetEnd (6044) are separate constants.
     */
    public static final int Toolbar_contentInsetEnd = 7915;

    public static final int Toolbar_contentInsetEndWithActions = 7916;

    public static final int Toolbar_contentInsetLeft = 7917;

    public static final int Toolbar_contentInsetRight = 7918;

    public static final int Toolbar_contentInsetStart = 7919;

    public static final int Toolbar_contentInsetStartWithNavigation = 7920;

    public static final int Toolbar_logo = 7921;

    public static final int Toolbar_logoDescription = 7922;

    public static final int Toolbar_maxButtonHeight = 7923;

    public static final int Toolbar_menu = 7924;

    public static final int Toolbar_navigationContentDescription = 7925;

    public static final int Toolbar_navigationIcon = 7926;

    public static final int Toolbar_popupTheme = 7927;

    public static final int Toolbar_subtitle = 7928;

    public static final int Toolbar_subtitleTextAppearance = 7929;

    public static final int Toolbar_subtitleTextColor = 7930;

    public static final int Toolbar_title = 7931;

    /**
     * titleMargin (7932) is followed by titleMarginBottom, End, Start and Top at 7933 to 7936,
     * then titleMargins at 7937.
     */
    public static final int Toolbar_titleMargin = 7932;

    public static final int Toolbar_titleMarginBottom = 7933;

    public static final int Toolbar_titleMarginEnd = 7934;

    public static final int Toolbar_titleMarginStart = 7935;

    public static final int Toolbar_titleMarginTop = 7936;

    public static final int Toolbar_titleMargins = 7937;

    public static final int Toolbar_titleTextAppearance = 7938;

    public static final int Toolbar_titleTextColor = 7939;

    /**
     * Tooltip covers 7940 to 7947; the android_ names come first.
     */
    public static final int Tooltip_android_layout_margin = 7940;

    public static final int Tooltip_android_minHeight = 7941;

    public static final int Tooltip_android_minWidth = 7942;

    public static final int Tooltip_android_padding = 7943;

    public static final int Tooltip_android_text = 7944;

    public static final int Tooltip_android_textAppearance = 7945;

    public static final int Tooltip_android_textColor = 7946;

    public static final int Tooltip_backgroundTint = 7947;

    /**
     * Transform runs 7948 to 7959; transformPivotTarget at 7959 follows the android_ names.
     */
    public static final int Transform_android_elevation = 7948;

    public static final int Transform_android_rotation = 7949;

    public static final int Transform_android_rotationX = 7950;

    public static final int Transform_android_rotationY = 7951;

    public static final int Transform_android_scaleX = 7952;

    public static final int Transform_android_scaleY = 7953;

    public static final int Transform_android_transformPivotX = 7954;

    public static final int Transform_android_transformPivotY = 7955;

    public static final int Transform_android_translationX = 7956;

    public static final int Transform_android_translationY = 7957;

    public static final int Transform_android_translationZ = 7958;

    public static final int Transform_transformPivotTarget = 7959;

    /**
     * Transition covers 7960 to 7970.
     */
    public static final int Transition_android_id = 7960;

    public static final int Transition_autoTransition = 7961;

    public static final int Transition_constraintSetEnd = 7962;

    public static final int Transition_constraintSetStart = 7963;

    public static final int Transition_duration = 7964;

    public static final int Transition_layoutDuringTransition = 7965;

    public static final int Transition_motionInterpolator = 7966;

    public static final int Transition_pathMotionArc = 7967;

    public static final int Transition_staggered = 7968;

    public static final int Transition_transitionDisable = 7969;

    public static final int Transition_transitionFlags = 7970;

    /**
     * UnderlinePageIndicator holds 7971 to 7975.
     */
    public static final int UnderlinePageIndicator_android_background = 7971;

    public static final int UnderlinePageIndicator_fadeDelay = 7972;

    public static final int UnderlinePageIndicator_fadeLength = 7973;

    public static final int UnderlinePageIndicator_fades = 7974;

    public static final int UnderlinePageIndicator_selectedColor = 7975;

    /**
     * Variant runs 7976 to 7980.
     */
    public static final int Variant_constraints = 7976;

    public static final int Variant_region_heightLessThan = 7977;

    public static final int Variant_region_heightMoreThan = 7978;

    public static final int Variant_region_widthLessThan = 7979;

    public static final int Variant_region_widthMoreThan = 7980;

    /**
     * ViewBackgroundHelper starts at 7986; the values in this listing go from 7980 straight to
     * 7986.
     */
    public static final int ViewBackgroundHelper_android_background = 7986;

    public static final int ViewBackgroundHelper_backgroundTint = 7987;

    public static final int ViewBackgroundHelper_backgroundTintMode = 7988;

    /**
     * ViewPager2_android_orientation at 7989 is the highest styleable value; the id class has
     * values from 8000 upward.
     */
    public static final int ViewPager2_android_orientation = 7989;
    }

    /**
     * Style resource constants in two runs, 5146 to 5427 and 5972 to 6034. Indentation varies
     * within the class, but every entry down to Widget_TabPageIndicator sits inside it.
     */
    public static final class style {

  

    
    /**
     * EmptyTheme (5185) and InfoDialogStyle (5186) are listed first, yet their values fall between
     * CustomProgressBarHorizontal (5184) and MTCustomCirclePageIndicator (5187).
     */
    public static final int EmptyTheme=5185;
    
    public static final int InfoDialogStyle=5186;
    
    /**
     * ProgressDialogStyle at 5229 sits between Platform_Widget_AppCompat_Spinner (5228) and
     * RtlOverlay_DialogWindowTitle_AppCompat (5230).
     */
    public static final int ProgressDialogStyle=5229;

 
    
    /**
     * Base_Widget_AppCompat_Toolbar at 5146 is the lowest style value; the Base_ entries run to
     * 5180.
     */
    public static final int Base_Widget_AppCompat_Toolbar=5146;
    
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=5147;
    
    public static final int Base_Widget_Design_TabLayout=5148;
    
    /**
     * The Base_Widget_Material3 entries take 5149 to 5166, then the Base_Widget_MaterialComponents
     * entries take 5167 to 5180.
     */
    public static final int Base_Widget_Material3_ActionBar_Solid=5149;
    
    public static final int Base_Widget_Material3_ActionMode=5150;
    
    public static final int Base_Widget_Material3_CardView=5151;
    
    public static final int Base_Widget_Material3_Chip=5152;
    
    public static final int Base_Widget_Material3_CollapsingToolbar=5153;
    
    public static final int Base_Widget_Material3_CompoundButton_CheckBox=5154;
    
    public static final int Base_Widget_Material3_CompoundButton_RadioButton=5155;
    
    public static final int Base_Widget_Material3_CompoundButton_Switch=5156;
    
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=5157;
    
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=5158;
    
    public static final int Base_Widget_Material3_FloatingActionButton=5159;
    
    public static final int Base_Widget_Material3_FloatingActionButton_Large=5160;
    
    public static final int Base_Widget_Material3_Light_ActionBar_Solid=5161;
    
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=5162;
    
    public static final int Base_Widget_Material3_Snackbar=5163;
    
    public static final int Base_Widget_Material3_TabLayout=5164;
    
    public static final int Base_Widget_Material3_TabLayout_OnSurface=5165;
    
    public static final int Base_Widget_Material3_TabLayout_Secondary=5166;
    
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=5167;
    
    public static final int Base_Widget_MaterialComponents_CheckedTextView=5168;
    
    public static final int Base_Widget_MaterialComponents_Chip=5169;
    
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=5170;
    
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=5171;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu=5172;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=5173;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=5174;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=5175;
    
    public static final int Base_Widget_MaterialComponents_Slider=5176;
    
    public static final int Base_Widget_MaterialComponents_Snackbar=5177;
    
    public static final int Base_Widget_MaterialComponents_TextInputEditText=5178;
    
    public static final int Base_Widget_MaterialComponents_TextInputLayout=5179;
    
    public static final int Base_Widget_MaterialComponents_TextView=5180;
    
    /**
     * R2.style.CardView (5181) and the CardView_ entries in R2.styleable (6339 to 6347) are
     * different constants; the class name picks which one is meant.
     */
    public static final int CardView=5181;
    
    /**
     * CardView_Dark and CardView_Light (5182, 5183) follow CardView, since the bare name sorts
     * first.
     */
    public static final int CardView_Dark=5182;
    
    public static final int CardView_Light=5183;
    
    public static final int CustomProgressBarHorizontal=5184;
    
    /**
     * The MT entries run 5187 to 5195.
     */
    public static final int MTCustomCirclePageIndicator=5187;
    
    public static final int MTCustomLinePageIndicator=5188;
    
    public static final int MTCustomTabPageIndicator=5189;
    
    public static final int MTCustomTabPageIndicator_Text=5190;
    
    public static final int MTCustomTitlePageIndicator=5191;
    
    public static final int MTCustomUnderlinePageIndicator=5192;
    
    public static final int MTSeekBarStyle=5193;
    
    public static final int MTStyledIndicators=5194;
    
    public static final int MTTextBorderStyle=5195;
    
    /**
     * MaterialAlertDialog runs 5196 to 5214, the Material3 names (5196 to 5204) before the
     * MaterialComponents names (5205 to 5214).
     */
    public static final int MaterialAlertDialog_Material3=5196;
    
    public static final int MaterialAlertDialog_Material3_Body_Text=5197;
    
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked=5198;
    
    public static final int MaterialAlertDialog_Material3_Title_Icon=5199;
    
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked=5200;
    
    public static final int MaterialAlertDialog_Material3_Title_Panel=5201;
    
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked=5202;
    
    public static final int MaterialAlertDialog_Material3_Title_Text=5203;
    
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked=5204;
    
    public static final int MaterialAlertDialog_MaterialComponents=5205;
    
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=5206;
    
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=5207;
    
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=5208;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=5209;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=5210;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=5211;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=5212;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=5213;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=5214;
    
    /**
     * Platform runs 5215 to 5228.
     */
    public static final int Platform_AppCompat=5215;
    
    public static final int Platform_AppCompat_Light=5216;
    
    public static final int Platform_MaterialComponents=5217;
    
    public static final int Platform_MaterialComponents_Dialog=5218;
    
    public static final int Platform_MaterialComponents_Light=5219;
    
    public static final int Platform_MaterialComponents_Light_Dialog=5220;
    
    public static final int Platform_ThemeOverlay_AppCompat=5221;
    
    public static final int Platform_ThemeOverlay_AppCompat_Dark=5222;
    
    public static final int Platform_ThemeOverlay_AppCompat_Light=5223;
    
    public static final int Platform_V21_AppCompat=5224;
    
    public static final int Platform_V21_AppCompat_Light=5225;
    
    public static final int Platform_V25_AppCompat=5226;
    
    public static final int Platform_V25_AppCompat_Light=5227;
    
    public static final int Platform_Widget_AppCompat_Spinner=5228;
    
    /**
     * RtlOverlay covers 5230 to 5244, followed by RtlUnderlay at 5245 and 5246.
     */
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=5230;
    
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=5231;
    
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=5232;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=5233;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=5234;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=5235;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=5236;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=5237;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=5238;
    
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=5239;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=5240;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=5241;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=5242;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=5243;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=5244;
    
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=5245;
    
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=5246;
    
    /**
     * ShapeAppearanceOverlay entries (5247 to 5267) come before ShapeAppearance_M3 (5268 onward)
     * in value as well as in listing.
     */
    public static final int ShapeAppearanceOverlay=5247;
    
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=5248;
    
    public static final int ShapeAppearanceOverlay_BottomRightCut=5249;
    
    public static final int ShapeAppearanceOverlay_Cut=5250;
    
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=5251;
    
    public static final int ShapeAppearanceOverlay_Material3_Button=5252;
    
    public static final int ShapeAppearanceOverlay_Material3_Chip=5253;
    
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton=5254;
    
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item=5255;
    
    public static final int ShapeAppearanceOverlay_Material3_TextField_Filled=5256;
    
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3=5257;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=5258;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=5259;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=5260;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=5261;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=5262;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=5263;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=5264;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=5265;
    
    public static final int ShapeAppearanceOverlay_TopLeftCut=5266;
    
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=5267;
    
    /**
     * ShapeAppearance_M3 runs 5268 to 5278, ShapeAppearance_Material3 5279 to 5290, and
     * ShapeAppearance_MaterialComponents 5291 to 5296.
     */
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge=5268;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top=5269;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall=5270;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top=5271;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full=5272;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large=5273;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End=5274;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top=5275;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium=5276;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None=5277;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small=5278;
    
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge=5279;
    
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall=5280;
    
    public static final int ShapeAppearance_Material3_Corner_Full=5281;
    
    public static final int ShapeAppearance_Material3_Corner_Large=5282;
    
    public static final int ShapeAppearance_Material3_Corner_Medium=5283;
    
    public static final int ShapeAppearance_Material3_Corner_None=5284;
    
    public static final int ShapeAppearance_Material3_Corner_Small=5285;
    
    public static final int ShapeAppearance_Material3_LargeComponent=5286;
    
    public static final int ShapeAppearance_Material3_MediumComponent=5287;
    
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator=5288;
    
    public static final int ShapeAppearance_Material3_SmallComponent=5289;
    
    public static final int ShapeAppearance_Material3_Tooltip=5290;
    
    public static final int ShapeAppearance_MaterialComponents=5291;
    
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=5292;
    
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=5293;
    
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=5294;
    
    public static final int ShapeAppearance_MaterialComponents_Test=5295;
    
    public static final int ShapeAppearance_MaterialComponents_Tooltip=5296;
    
    /**
     * SpinKitView styles run 5297 to 5344, 48 constants: the base name, then plain variants, the
     * Large group at 5304 to 5319, more plain variants, the Small group at 5326 to 5341, and the
     * last plain variants.
     */
    public static final int SpinKitView=5297;
    
    public static final int SpinKitView_ChasingDots=5298;
    
    public static final int SpinKitView_Circle=5299;
    
    public static final int SpinKitView_CubeGrid=5300;
    
    public static final int SpinKitView_DoubleBounce=5301;
    
    public static final int SpinKitView_FadingCircle=5302;
    
    public static final int SpinKitView_FoldingCube=5303;
    
    /**
     * SpinKitView_Large (5304) precedes its 15 variants at 5305 to 5319, with MultiplePulse before
     * MultiplePulseRing.
     */
    public static final int SpinKitView_Large=5304;
    
    public static final int SpinKitView_Large_ChasingDots=5305;
    
    public static final int SpinKitView_Large_Circle=5306;
    
    public static final int SpinKitView_Large_CubeGrid=5307;
    
    public static final int SpinKitView_Large_DoubleBounce=5308;
    
    public static final int SpinKitView_Large_FadingCircle=5309;
    
    public static final int SpinKitView_Large_FoldingCube=5310;
    
    public static final int SpinKitView_Large_MultiplePulse=5311;
    
    public static final int SpinKitView_Large_MultiplePulseRing=5312;
    
    public static final int SpinKitView_Large_Pulse=5313;
    
    public static final int SpinKitView_Large_PulseRing=5314;
    
    public static final int SpinKitView_Large_RotatingCircle=5315;
    
    public static final int SpinKitView_Large_RotatingPlane=5316;
    
    public static final int SpinKitView_Large_ThreeBounce=5317;
    
    public static final int SpinKitView_Large_WanderingCubes=5318;
    
    public static final int SpinKitView_Large_Wave=5319;
    
    /**
     * The plain MultiplePulse through RotatingPlane variants take 5320 to 5325, between the Large
     * and Small groups, because "M", "P" and "R" sort between "L" and "S".
     */
    public static final int SpinKitView_MultiplePulse=5320;
    
    public static final int SpinKitView_MultiplePulseRing=5321;
    
    public static final int SpinKitView_Pulse=5322;
    
    public static final int SpinKitView_PulseRing=5323;
    
    public static final int SpinKitView_RotatingCircle=5324;
    
    public static final int SpinKitView_RotatingPlane=5325;
    
    /**
     * SpinKitView_Small (5326) opens the Small group, which ends with Small_Wave at 5341.
     */
    public static final int SpinKitView_Small=5326;
    
    public static final int SpinKitView_Small_ChasingDots=5327;
    
    public static final int SpinKitView_Small_Circle=5328;
    
    public static final int SpinKitView_Small_CubeGrid=5329;
    
    public static final int SpinKitView_Small_DoubleBounce=5330;
    
    public static final int SpinKitView_Small_FadingCircle=5331;
    
    public static final int SpinKitView_Small_FoldingCube=5332;
    
    public static final int SpinKitView_Small_MultiplePulse=5333;
    
    public static final int SpinKitView_Small_MultiplePulseRing=5334;
    
    public static final int SpinKitView_Small_Pulse=5335;
    
    public static final int SpinKitView_Small_PulseRing=5336;
    
    public static final int SpinKitView_Small_RotatingCircle=5337;
    
    public static final int SpinKitView_Small_RotatingPlane=5338;
    
    public static final int SpinKitView_Small_ThreeBounce=5339;
    
    public static final int SpinKitView_Small_WanderingCubes=5340;
    
    public static final int SpinKitView_Small_Wave=5341;
    
    /**
     * ThreeBounce, WanderingCubes and Wave take 5342 to 5344, after the Small group, for the same
     * sort reason.
     */
    public static final int SpinKitView_ThreeBounce=5342;
    
    public static final int SpinKitView_WanderingCubes=5343;
    
    public static final int SpinKitView_Wave=5344;
    
    /**
     * The Test entries take 5345 to 5355; TestStyle and TestTheme names come before the Test_
     * names.
     */
    public static final int TestStyleWithLineHeight=5345;
    
    public static final int TestStyleWithLineHeightAppearance=5346;
    
    public static final int TestStyleWithThemeLineHeightAttribute=5347;
    
    public static final int TestStyleWithoutLineHeight=5348;
    
    public static final int TestThemeWithLineHeight=5349;
    
    public static final int TestThemeWithLineHeightDisabled=5350;
    
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=5351;
    
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=5352;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=5353;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=5354;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=5355;
    
    /**
     * TextAppearance_AppCompat runs 5356 to 5403, 48 constants.
     */
    public static final int TextAppearance_AppCompat=5356;
    
    public static final int TextAppearance_AppCompat_Body1=5357;
    
    public static final int TextAppearance_AppCompat_Body2=5358;
    
    public static final int TextAppearance_AppCompat_Button=5359;
    
    public static final int TextAppearance_AppCompat_Caption=5360;
    
    public static final int TextAppearance_AppCompat_Display1=5361;
    
    public static final int TextAppearance_AppCompat_Display2=5362;
    
    public static final int TextAppearance_AppCompat_Display3=5363;
    
    public static final int TextAppearance_AppCompat_Display4=5364;
    
    public static final int TextAppearance_AppCompat_Headline=5365;
    
    public static final int TextAppearance_AppCompat_Inverse=5366;
    
    public static final int TextAppearance_AppCompat_Large=5367;
    
    /**
     * Large_Inverse (5368) follows Large (5367); the Light_ names then take 5369 to 5372.
     */
    public static final int TextAppearance_AppCompat_Large_Inverse=5368;
    
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=5369;
    
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=5370;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=5371;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=5372;
    
    public static final int TextAppearance_AppCompat_Medium=5373;
    
    public static final int TextAppearance_AppCompat_Medium_Inverse=5374;
    
    public static final int TextAppearance_AppCompat_Menu=5375;
    
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=5376;
    
    public static final int TextAppearance_AppCompat_SearchResult_Title=5377;
    
    public static final int TextAppearance_AppCompat_Small=5378;
    
    public static final int TextAppearance_AppCompat_Small_Inverse=5379;
    
    public static final int TextAppearance_AppCompat_Subhead=5380;
    
    public static final int TextAppearance_AppCompat_Subhead_Inverse=5381;
    
    public static final int TextAppearance_AppCompat_Title=5382;
    
    public static final int TextAppearance_AppCompat_Title_Inverse=5383;
    
    public static final int TextAppearance_AppCompat_Tooltip=5384;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=5385;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=5386;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=5387;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=5388;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=5389;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=5390;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=5391;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=5392;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=5393;
    
    public static final int TextAppearance_AppCompat_Widget_Button=5394;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=5395;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=5396;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=5397;
    
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=5398;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=5399;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=5400;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=5401;
    
    public static final int TextAppearance_AppCompat_Widget_Switch=5402;
    
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5403;
    
    /**
     * TextAppearance_Compat_Notification covers 5404 to 5413.
     */
    public static final int TextAppearance_Compat_Notification=5404;
    
    public static final int TextAppearance_Compat_Notification_Info=5405;
    
    public static final int TextAppearance_Compat_Notification_Info_Media=5406;
    
    public static final int TextAppearance_Compat_Notification_Line2=5407;
    
    public static final int TextAppearance_Compat_Notification_Line2_Media=5408;
    
    public static final int TextAppearance_Compat_Notification_Media=5409;
    
    public static final int TextAppearance_Compat_Notification_Time=5410;
    
    public static final int TextAppearance_Compat_Notification_Time_Media=5411;
    
    public static final int TextAppearance_Compat_Notification_Title=5412;
    
    public static final int TextAppearance_Compat_Notification_Title_Media=5413;
    
    /**
     * TextAppearance_Design covers 5414 to 5424.
     */
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=5414;
    
    public static final int TextAppearance_Design_Counter=5415;
    
    public static final int TextAppearance_Design_Counter_Overflow=5416;
    
    public static final int TextAppearance_Design_Error=5417;
    
    public static final int TextAppearance_Design_HelperText=5418;
    
    public static final int TextAppearance_Design_Hint=5419;
    
    public static final int TextAppearance_Design_Placeholder=5420;
    
    public static final int TextAppearance_Design_Prefix=5421;
    
    public static final int TextAppearance_Design_Snackbar_Message=5422;
    
    public static final int TextAppearance_Design_Suffix=5423;
    
    public static final int TextAppearance_Design_Tab=5424;
    
    /**
     * The three M3 typescale body entries take 5425 to 5427, the highest values of the first run.
     */
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge=5425;
    
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium=5426;
    
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall=5427;


    

        /**
         * A second run begins here at 5972, deeper-indented but still inside R2.style.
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
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 5983;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 5984;
        /**
         * MaterialDivider at 5985 sits between the MaterialCalendar names and the
         * NavigationRailView names (5986 to 5990).
         */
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
        /**
         * The Snackbar styles take 5999 to 6001; they are separate from R2.styleable.Snackbar_* at
         * 7717 to 7719.
         */
        public static final int Widget_MaterialComponents_Snackbar = 5999;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 6000;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 6001;
        public static final int Widget_MaterialComponents_TabLayout = 6002;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 6003;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 6004;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 6005;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 6006;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 6007;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 6008;
        /**
         * TextInputLayout styles run 6009 to 6016, after the TextInputEditText styles at 6005 to
         * 6008.
         */
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 6009;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 6010;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 6011;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 6012;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 6013;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 6014;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 6015;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 6016;
        public static final int Widget_MaterialComponents_TextView = 6017;
        /**
         * TimePicker styles take 6018 to 6027.
         */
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
        /**
         * The Toolbar styles take 6028 to 6031.
         */
        public static final int Widget_MaterialComponents_Toolbar = 6028;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 6029;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 6030;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 6031;
        public static final int Widget_MaterialComponents_Tooltip = 6032;
        public static final int Widget_Support_CoordinatorLayout = 6033;
        /**
         * Widget_TabPageIndicator at 6034 closes the style class; the next value, 6035, is the
         * first styleable constant.
         */
        public static final int Widget_TabPageIndicator = 6034;
    }

    /**
     * String resource constants, 4641 to 4899, which is 259 values in name order. They sit right
     * after plurals (4640) and menu (4638, 4639).
     */
    public static final class string {


    

        /**
         * The abc_ strings take 4641 to 4679, the first 39 entries.
         */
        public static final int abc_action_bar_home_description = 4641;
        public static final int abc_action_bar_up_description = 4642;
        public static final int abc_action_menu_overflow_description = 4643;
        public static final int abc_action_mode_done = 4644;
        public static final int abc_activity_chooser_view_see_all = 4645;
        public static final int abc_activitychooserview_choose_application = 4646;
        public static final int abc_capital_off = 4647;
        public static final int abc_capital_on = 4648;
        /**
         * The abc_font_family names take 4649 to 4660.
         */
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
        /**
         * The abc_menu shortcut labels take 4661 to 4669, before abc_prepend_shortcut_label at
         * 4670.
         */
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
         * add_font at 4680 is the first name after the abc_ entries.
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
        /**
         * color1 to color4, each with summary and title, take 4691 to 4698; summary sorts before
         * title within each pair.
         */
        public static final int color1_summary = 4691;
        public static final int color1_title = 4692;
        public static final int color2_summary = 4693;
        public static final int color2_title = 4694;
        public static final int color3_summary = 4695;
        public static final int color3_title = 4696;
        public static final int color4_summary = 4697;
        public static final int color4_title = 4698;
        /**
         * The common_google_play_services strings take 4699 to 4712.
         */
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
        /**
         * common_open_on_phone (4714) and the two sign-in strings (4715, 4716) follow.
         */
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
        /**
         * The library_roundedimageview strings take 4729 to 4737.
         */
        public static final int library_roundedimageview_author = 4729;
        public static final int library_roundedimageview_authorWebsite = 4730;
        public static final int library_roundedimageview_isOpenSource = 4731;
        public static final int library_roundedimageview_libraryDescription = 4732;
        public static final int library_roundedimageview_libraryName = 4733;
        public static final int library_roundedimageview_libraryVersion = 4734;
        public static final int library_roundedimageview_libraryWebsite = 4735;
        public static final int library_roundedimageview_licenseId = 4736;
        public static final int library_roundedimageview_repositoryLink = 4737;
        /**
         * The m3_ strings run 4738 to 4769; typeface names first, then motion easing, then
         * typescale fonts.
         */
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
        /**
         * The material_ strings take 4771 to 4790.
         */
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
        /**
         * The message_ strings take 4791 to 4799.
         */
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
         * The mt_ strings run 4800 to 4829; mt_app_name (4800) is a separate constant from
         * app_name (4681).
         */
        public static final int mt_app_name = 4800;
        public static final int mt_hint_search_status = 4801;
        public static final int mt_message_loading_status = 4802;
        public static final int mt_msg_min_status_text = 4803;
        /**
         * The mt_text_ names take 4804 to 4824; mt_text_border (4806) precedes its alpha, color,
         * padding, radius and width variants at 4807 to 4811.
         */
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
        /**
         * The mt_txt_ names take 4825 to 4830, after the mt_text_ names, because "mt_txt" sorts
         * after "mt_text".
         */
        public static final int mt_txt_done = 4825;
        public static final int mt_txt_hint_input_status = 4826;
        public static final int mt_txt_more_quotes = 4827;
        public static final int mt_txt_no_internet = 4828;
        public static final int mt_txt_search_no_result = 4829;
        public static final int mt_txt_status_empty = 4830;
        /**
         * The mtrl_ strings take 4831 to 4866.
         */
        public static final int mtrl_badge_numberless_content_description = 4831;
        public static final int mtrl_chip_close_icon_content_description = 4832;
        public static final int mtrl_exceed_max_badge_number_content_description = 4833;
        public static final int mtrl_exceed_max_badge_number_suffix = 4834;
        /**
         * The mtrl_picker strings take 4835 to 4865.
         */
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
        /**
         * network_app_name (4867) is a third app-name constant, next to app_name (4681) and
         * mt_app_name (4800).
         */
        public static final int network_app_name = 4867;
        public static final int password_toggle_content_description = 4868;
        /**
         * The path_password strings take 4869 to 4872.
         */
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
        /**
         * The text_button strings take 4879 to 4886.
         */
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
         * zip_extract_fail at 4899 is the last string value.
         */
        public static final int zip_extract_fail = 4899;
    }

    /**
     * Plurals hold one constant, 4640, which sits between the menu values and the first string
     * value.
     */
    public static final class plurals {


    

        /**
         * mtrl_badge_content_description at 4640 is a plurals constant; no constant of that name
         * appears in R2.string.
         */
        public static final int mtrl_badge_content_description = 4640;
    }

    /**
     * Menu resource constants: two values, 4638 and 4639.
     */
    public static final class menu {


    

        /**
         * example_menu (4638) precedes example_menu2 (4639), since the shorter name sorts first.
         */
        public static final int example_menu = 4638;
        public static final int example_menu2 = 4639;
    }

    /**
     * View id constants in two runs: 8000 to 8019 first, then 3958 to 4390 in name order.
     */
    public static final class id {
        // ids the @BindView fields name that the holder lacked (unused values above every other constant)
        public static final int btnBoldStyle = 8000;
        /**
         * The 8000 block has its own name order, btnBoldStyle to tab_styles, independent of the
         * main run; so btnBoldStyle (8000) has a higher value than design_menu_item_action_area
         * (3958) even though it sorts first.
         */
        public static final int btnClearStyles = 8001;
        public static final int btnCloseInputText = 8002;
        public static final int btnColorShadowStyle = 8003;
        public static final int btnColorStrokeStyle = 8004;
        public static final int btnDoneInputText = 8005;
        public static final int btnGravityCenter = 8006;
        public static final int btnGravityLeft = 8007;
        public static final int btnGravityRight = 8008;
        public static final int btnItalicStyle = 8009;
        public static final int btnPickStatus = 8010;
        public static final int btnRandomStyles = 8011;
        public static final int btnShadowDownStyle = 8012;
        public static final int btnShadowUpStyle = 8013;
        public static final int btnStrikeStyle = 8014;
        public static final int btnStrokeDownStyle = 8015;
        public static final int btnStrokeUpStyle = 8016;
        public static final int btnUnderlineStyle = 8017;
        /**
         * layoutRootEditorTextTools (8018) and layoutRoot (4084) are unrelated constants despite
         * the shared prefix.
         */
        public static final int layoutRootEditorTextTools = 8018;
        /**
         * tab_styles (8019) is a separate constant from tabStyle (4296) in the main run and from
         * the attr constant tabStyle (1087).
         */
        public static final int tab_styles = 8019;




    

        /**
         * The main id run starts here at 3958 and continues up by one per name to zero_corner_chip
         * at 4390.
         */
        public final static int design_menu_item_action_area=3958;

        public final static int design_menu_item_action_area_stub=3959;

        public final static int design_menu_item_text=3960;

        public final static int design_navigation_view=3961;

        public final static int dialog_button=3962;

        public final static int disjoint=3963;

        /**
         * The drag names take 3964 to 3971, from dragAnticlockwise to dragUp.
         */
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

        /**
         * easeIn (3975), easeInOut (3976) and easeOut (3977) follow the same prefix rule.
         */
        public final static int easeIn=3975;

        public final static int easeInOut=3976;

        public final static int easeOut=3977;

        public final static int east=3978;

        /**
         * The ed_ ids take 3979 to 3993: the button names first, then the icon names, then
         * ed_status.
         */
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

        public final static int editTextInputText=3994;

        public final static int edit_query=3995;

        public final static int edittext_dropdown_editable=3996;

        public final static int edittext_dropdown_noneditable=3997;

        public final static int edt_search_status=3998;

        public final static int elastic=3999;

        /**
         * end (4000), endToStart (4001) and end_padder (4002) show the sort order: a bare name
         * first, then an uppercase letter, then an underscore.
         */
        public final static int end=4000;

        public final static int endToStart=4001;

        public final static int end_padder=4002;

        public final static int expand_activities_button=4003;

        public final static int expanded_menu=4004;

        public final static int fade=4005;

        public final static int fill=4006;

        public final static int filled=4007;

        /**
         * fitCenter, fitEnd, fitStart and fitXY take 4008 to 4011.
         */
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

        /**
         * The give_us_a_review_landmine ids take 4021 to 4024.
         */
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

        /**
         * image (4043) precedes image_back (4044), and the image_ names continue to 4053 before
         * imgLib at 4054.
         */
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

        /**
         * item1 to item4 take 4066 to 4069.
         */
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

        /**
         * layout (4078) precedes layoutAds (4079), and layout_ad_pick_text comes later at 4086,
         * because uppercase letters sort before the underscore.
         */
        public final static int layout=4078;

        public final static int layoutAds=4079;

        public final static int layoutAdsPhotoEditor=4080;

        public final static int layoutBottomEditText=4081;

        public final static int layoutDownload=4082;

        public final static int layoutInputText=4083;

        /**
         * layoutRoot at 4084 is a different id from rootView (4224) and layoutRootEditorTextTools
         * (8018).
         */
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

        /**
         * The material_clock and material_timepicker ids take 4106 to 4123.
         */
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

        /**
         * The mtrl_ ids take 4138 to 4160.
         */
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

        /**
         * The navigation_bar_item ids take 4162 to 4167.
         */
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

        /**
         * recycle_list_color1 (4206) sorts before recyclerViewStyles (4207), since "recycle_"
         * ranks before "recycler".
         */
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

        /**
         * row_index_key at 4231 is an id constant like the layout ids; nothing here sets it apart.
         */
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

        /**
         * The search_ ids take 4241 to 4250.
         */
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

        /**
         * The seekBar ids take 4251 to 4255, and seek_bar_text_size at 4256 sorts after them.
         */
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

        /**
         * tabBorder, tabFont, tabMode, tabSize and tabStyle take 4292 to 4296; tabMode here (4294)
         * differs from the attr tabMode (1078) and the styleable TabLayout_tabMode (7783).
         */
        public final static int tabBorder=4292;

        public final static int tabFont=4293;

        public final static int tabMode=4294;

        public final static int tabSize=4295;

        public final static int tabStyle=4296;

        /**
         * The tag_ ids take 4297 to 4309.
         */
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

        /**
         * The textinput_ ids take 4327 to 4332.
         */
        public final static int textinput_counter=4327;

        public final static int textinput_error=4328;

        public final static int textinput_helper_text=4329;

        public final static int textinput_placeholder=4330;

        public final static int textinput_prefix_text=4331;

        public final static int textinput_suffix_text=4332;

        public final static int time=4333;

        /**
         * id title (4334) and attr title (1180) share a simple name but are different constants;
         * R2.id.title and R2.attr.title never clash because the class qualifies them.
         */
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

        /**
         * tvColorNew (4346) and tvColorOld (4347) are adjacent; new_color_panel (4171) and
         * old_color_panel (4180) are further apart.
         */
        public final static int tvColorNew=4346;

        public final static int tvColorOld=4347;

        public final static int tvNoResult=4348;

        /**
         * The txt ids take 4349 to 4358; the camelCase txt names come before txt_name because
         * uppercase sorts before the underscore.
         */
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

        /**
         * The viewClick ids take 4366 to 4370: Border, Color, Font, Size, Style.
         */
        public final static int viewClickBorder=4366;

        public final static int viewClickColor=4367;

        public final static int viewClickFont=4368;

        public final static int viewClickSize=4369;

        public final static int viewClickStyle=4370;

        public final static int viewNoContent=4371;

        public final static int view_color=4372;

        public final static int view_offset_helper=4373;

        public final static int view_transition=4374;

        /**
         * The view_tree ids take 4375 to 4378.
         */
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
         * zero_corner_chip at 4390 is the last id in the main run.
         */
        public final static int zero_corner_chip=4390;
    }

    /**
     * Dimension constants, 1965 to 1975.
     */
    public static final class dimen {

  

    /**
     * The leading underscore keeps each name a legal Java identifier, since one may not begin with
     * a digit.
     */
    public static final int _100sdp = 1965;
    /**
     * _100ssp (1966) sits between _100sdp (1965) and _101sdp (1967); from _101 on only sdp names
     * appear, one value each.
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
    /**
     * _109sdp at 1975 is the last dimen value.
     */
    public static final int _109sdp = 1975;
    }

    /**
     * Drawable constants, 3394 to 3772, which is 379 values in name order.
     */
    public static final class drawable {

  

    /**
     * The abc_ drawables take 3394 to 3484.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 3394;
    public static final int abc_action_bar_item_background_material = 3395;
    public static final int abc_btn_borderless_material = 3396;
    public static final int abc_btn_check_material = 3397;
    public static final int abc_btn_check_material_anim = 3398;
    /**
     * The _000 and _015 suffixes are part of the names; abc_btn_check_to_on_mtrl_000 is 3399 and
     * the _015 one is 3400.
     */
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
    /**
     * avd_hide_password (3485) and avd_show_password (3486) follow the abc_ run.
     */
    public static final int avd_hide_password = 3485;
    public static final int avd_show_password = 3486;
    public static final int base_bg_text_loading = 3487;
    public static final int bg_alpha_80 = 3488;
    public static final int bg_download_font = 3489;
    /**
     * The btn_ numbers sort as text, not as numbers: btn_1 is 3490, btn_10 to btn_19 take the
     * following values, and btn_2 comes only at 3503. A new numbered name therefore gets a place
     * by its spelling.
     */
    public static final int btn_1 = 3490;
    public static final int btn_10 = 3491;
    public static final int btn_11 = 3492;
    /**
     * btn_11_corners_small (3493) and btn_11_square (3494) sit between btn_11 (3492) and btn_12
     * (3495).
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
    public static final int btn_2 = 3503;
    public static final int btn_20 = 3504;
    public static final int btn_21 = 3505;
    public static final int btn_22 = 3506;
    public static final int btn_23 = 3507;
    public static final int btn_24 = 3508;
    public static final int btn_25 = 3509;
    /**
     * btn_25_square (3510) falls between btn_25 (3509) and btn_26 (3511).
     */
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
    /**
     * The checkbox and radio drawables take 3522 to 3529.
     */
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
    /**
     * The common_google_signin_btn drawables take 3532 to 3549.
     */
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
    /**
     * The custom_ drawables take 3550 to 3574.
     */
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
    /**
     * The ic_ drawables take 3582 to 3601, then icon_ names at 3602 to 3604.
     */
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
    /**
     * The m3_ drawables take 3610 to 3617.
     */
    public static final int m3_appbar_background = 3610;
    public static final int m3_popupmenu_background_overlay = 3611;
    public static final int m3_radiobutton_ripple = 3612;
    public static final int m3_selection_control_ripple = 3613;
    public static final int m3_tabs_background = 3614;
    public static final int m3_tabs_line_indicator = 3615;
    public static final int m3_tabs_rounded_line_indicator = 3616;
    public static final int m3_tabs_transparent_background = 3617;
    public static final int material_cursor_drawable = 3618;
    /**
     * The material_ic drawables take 3619 to 3627.
     */
    public static final int material_ic_calendar_black_24dp = 3619;
    public static final int material_ic_clear_black_24dp = 3620;
    public static final int material_ic_edit_black_24dp = 3621;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 3622;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 3623;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 3624;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 3625;
    public static final int material_ic_menu_arrow_down_black_24dp = 3626;
    public static final int material_ic_menu_arrow_up_black_24dp = 3627;
    /**
     * The mt_ drawables run 3628 to 3729, over one hundred constants.
     */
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
    /**
     * mt_ic_add_font (3650) is a separate constant from ic_add_font_update (3583).
     */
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
    /**
     * The alignment icons come in threes, plain, _default and _selected; for center they are 3676
     * to 3678.
     */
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
    /**
     * mt_icon_ names (3701 to 3712) follow the mt_ic_ names because "mt_icon" sorts after
     * "mt_ic_".
     */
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
    /**
     * The mtrl_ drawables take 3730 to 3739.
     */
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
    /**
     * The notification drawables take 3743 to 3754.
     */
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
    /**
     * The sticker_ drawables take 3758 to 3761.
     */
    public static final int sticker_ic_close = 3758;
    public static final int sticker_ic_flip = 3759;
    public static final int sticker_ic_scale = 3760;
    public static final int sticker_transparent_background = 3761;
    public static final int test_custom_background = 3762;
    public static final int test_level_drawable = 3763;
    public static final int tooltip_frame_dark = 3764;
    public static final int tooltip_frame_light = 3765;
    /**
     * The vpi__ names, with a double underscore, take 3766 to 3772;
     * vpi__tab_unselected_pressed_holo at 3772 is the last drawable value.
     */
    public static final int vpi__tab_indicator = 3766;
    public static final int vpi__tab_selected_focused_holo = 3767;
    public static final int vpi__tab_selected_holo = 3768;
    public static final int vpi__tab_selected_pressed_holo = 3769;
    public static final int vpi__tab_unselected_focused_holo = 3770;
    public static final int vpi__tab_unselected_holo = 3771;
    public static final int vpi__tab_unselected_pressed_holo = 3772;
    }

    /**
     * Animation constants, 1 to 54, the lowest values in R2.
     */
    public static final class anim {


    

        public static final int abc_fade_in = 1;
        public static final int abc_fade_out = 2;
        public static final int abc_grow_fade_in_from_bottom = 3;
        public static final int abc_popup_enter = 4;
        public static final int abc_popup_exit = 5;
        public static final int abc_shrink_fade_out_from_bottom = 6;
        public static final int abc_slide_in_bottom = 7;
        public static final int abc_slide_in_top = 8;
        public static final int abc_slide_out_bottom = 9;
        public static final int abc_slide_out_top = 10;
        public static final int abc_tooltip_enter = 11;
        public static final int abc_tooltip_exit = 12;
        /**
         * anim_fade_in (13) and mt_anim_fade_in (43) are separate constants.
         */
        public static final int anim_fade_in = 13;
        public static final int anim_fade_in_mylibutils = 14;
        public static final int anim_fade_out = 15;
        public static final int anim_fade_out_mylibutils = 16;
        public static final int anim_scale_in = 17;
        public static final int anim_scale_out = 18;
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 19;
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 20;
        public static final int btn_checkbox_to_checked_icon_null_animation = 21;
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 22;
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 23;
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 24;
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 25;
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 26;
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 27;
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 28;
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 29;
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 30;
        public static final int design_bottom_sheet_slide_in = 31;
        public static final int design_bottom_sheet_slide_out = 32;
        public static final int design_snackbar_in = 33;
        public static final int design_snackbar_out = 34;
        /**
         * The fragment_ animations take 35 to 41.
         */
        public static final int fragment_close_enter = 35;
        public static final int fragment_close_exit = 36;
        public static final int fragment_fade_enter = 37;
        public static final int fragment_fade_exit = 38;
        public static final int fragment_fast_out_extra_slow_in = 39;
        public static final int fragment_open_enter = 40;
        public static final int fragment_open_exit = 41;
        public static final int indicator_scall = 42;
        public static final int mt_anim_fade_in = 43;
        public static final int mt_anim_fade_out = 44;
        public static final int mt_slide_in_bottom = 45;
        public static final int mt_slide_in_bottom2 = 46;
        public static final int mt_slide_out_bottom = 47;
        public static final int mtrl_bottom_sheet_slide_in = 48;
        public static final int mtrl_bottom_sheet_slide_out = 49;
        public static final int mtrl_card_lowers_interpolator = 50;
        public static final int scale_down = 51;
        public static final int scale_up = 52;
        public static final int show_bg = 53;
        /**
         * show_image at 54 is the last anim value; the array class uses 55.
         */
        public static final int show_image = 54;
    }

    /**
     * Array constants: one value, 55, right after the last anim value.
     */
    public static final class array {


    

        public static final int hex_colors = 55;
    }

    /**
     * Attribute constants, 861 to 1266, which is 406 values in name order.
     */
    public static final class attr {


    

        public static final int nestedScrollViewStyle = 861;
        public static final int nestedScrollable = 862;
        public static final int number = 863;
        public static final int numericModifiers = 864;
        public static final int onCross = 865;
        public static final int onHide = 866;
        public static final int onNegativeCross = 867;
        public static final int onPositiveCross = 868;
        public static final int onShow = 869;
        public static final int onStateTransition = 870;
        public static final int onTouchUp = 871;
        public static final int overlapAnchor = 872;
        public static final int overlay = 873;
        public static final int paddingBottomNoButtons = 874;
        public static final int paddingBottomSystemWindowInsets = 875;
        public static final int paddingEnd = 876;
        public static final int paddingLeftSystemWindowInsets = 877;
        public static final int paddingRightSystemWindowInsets = 878;
        public static final int paddingStart = 879;
        public static final int paddingTopNoTitle = 880;
        public static final int paddingTopSystemWindowInsets = 881;
        public static final int pageColor = 882;
        public static final int panelBackground = 883;
        public static final int panelMenuListTheme = 884;
        public static final int panelMenuListWidth = 885;
        public static final int passwordToggleContentDescription = 886;
        public static final int passwordToggleDrawable = 887;
        public static final int passwordToggleEnabled = 888;
        public static final int passwordToggleTint = 889;
        public static final int passwordToggleTintMode = 890;
        public static final int pathMotionArc = 891;
        public static final int path_percent = 892;
        public static final int percentHeight = 893;
        public static final int percentWidth = 894;
        /**
         * percentX and percentY (895, 896) follow percentHeight and percentWidth (893, 894).
         */
        public static final int percentX = 895;
        public static final int percentY = 896;
        public static final int perpendicularPath_percent = 897;
        public static final int pivotAnchor = 898;
        public static final int placeholderText = 899;
        public static final int placeholderTextAppearance = 900;
        public static final int placeholderTextColor = 901;
        public static final int placeholder_emptyVisibility = 902;
        public static final int polarRelativeTo = 903;
        public static final int popupMenuBackground = 904;
        public static final int popupMenuStyle = 905;
        public static final int popupTheme = 906;
        public static final int popupWindowStyle = 907;
        public static final int prefixText = 908;
        public static final int prefixTextAppearance = 909;
        public static final int prefixTextColor = 910;
        public static final int preserveIconSpacing = 911;
        public static final int pressedTranslationZ = 912;
        public static final int progressBarPadding = 913;
        public static final int progressBarStyle = 914;
        /**
         * The quantizeMotion attrs take 915 to 917; the styleable classes index the same names
         * with their own values, for example Constraint_quantizeMotionSteps at 0x19c4.
         */
        public static final int quantizeMotionInterpolator = 915;
        public static final int quantizeMotionPhase = 916;
        public static final int quantizeMotionSteps = 917;
        public static final int queryBackground = 918;
        public static final int queryHint = 919;
        public static final int queryPatterns = 920;
        public static final int radioButtonStyle = 921;
        public static final int radius = 922;
        public static final int rangeFillColor = 923;
        public static final int ratingBarStyle = 924;
        public static final int ratingBarStyleIndicator = 925;
        public static final int ratingBarStyleSmall = 926;
        public static final int reactiveGuide_animateChange = 927;
        public static final int reactiveGuide_applyToAllConstraintSets = 928;
        public static final int reactiveGuide_applyToConstraintSet = 929;
        public static final int reactiveGuide_valueId = 930;
        public static final int recyclerViewStyle = 931;
        public static final int region_heightLessThan = 932;
        public static final int region_heightMoreThan = 933;
        public static final int region_widthLessThan = 934;
        public static final int region_widthMoreThan = 935;
        public static final int reverseLayout = 936;
        public static final int rippleColor = 937;
        /**
         * The riv_ attrs take 938 to 949; they differ from the styleable RoundedImageView_riv_
         * indices, which run 7640 to 7651.
         */
        public static final int riv_border_color = 938;
        public static final int riv_border_width = 939;
        public static final int riv_corner_radius = 940;
        public static final int riv_corner_radius_bottom_left = 941;
        public static final int riv_corner_radius_bottom_right = 942;
        public static final int riv_corner_radius_top_left = 943;
        public static final int riv_corner_radius_top_right = 944;
        public static final int riv_mutate_background = 945;
        public static final int riv_oval = 946;
        public static final int riv_tile_mode = 947;
        public static final int riv_tile_mode_x = 948;
        public static final int riv_tile_mode_y = 949;
        public static final int rotationCenterId = 950;
        public static final int round = 951;
        public static final int roundPercent = 952;
        /**
         * The rv_ attrs take 953 to 966.
         */
        public static final int rv_backgroundColor = 953;
        public static final int rv_backgroundPressColor = 954;
        public static final int rv_cornerRadius = 955;
        public static final int rv_cornerRadius_BL = 956;
        public static final int rv_cornerRadius_BR = 957;
        public static final int rv_cornerRadius_TL = 958;
        public static final int rv_cornerRadius_TR = 959;
        /**
         * rv_isRadiusHalfHeight, rv_isRippleEnable and rv_isWidthHeightEqual take 960 to 962.
         */
        public static final int rv_isRadiusHalfHeight = 960;
        public static final int rv_isRippleEnable = 961;
        public static final int rv_isWidthHeightEqual = 962;
        public static final int rv_strokeColor = 963;
        public static final int rv_strokePressColor = 964;
        public static final int rv_strokeWidth = 965;
        public static final int rv_textPressColor = 966;
        public static final int saturation = 967;
        public static final int scaleFromTextSize = 968;
        public static final int scopeUris = 969;
        public static final int scrimAnimationDuration = 970;
        public static final int scrimBackground = 971;
        public static final int scrimVisibleHeightTrigger = 972;
        public static final int searchHintIcon = 973;
        public static final int searchIcon = 974;
        public static final int searchViewStyle = 975;
        public static final int seekBarStyle = 976;
        public static final int selectableItemBackground = 977;
        public static final int selectableItemBackgroundBorderless = 978;
        public static final int selectedBold = 979;
        public static final int selectedColor = 980;
        public static final int selectionRequired = 981;
        public static final int selectorSize = 982;
        public static final int setsTag = 983;
        /**
         * shapeAppearance (984) and shapeAppearanceOverlay (987) are not adjacent because the
         * Large, Medium and Small component names sort between them.
         */
        public static final int shapeAppearance = 984;
        public static final int shapeAppearanceLargeComponent = 985;
        public static final int shapeAppearanceMediumComponent = 986;
        public static final int shapeAppearanceOverlay = 987;
        public static final int shapeAppearanceSmallComponent = 988;
        public static final int shortcutMatchRequired = 989;
        public static final int showAnimationBehavior = 990;
        public static final int showAsAction = 991;
        public static final int showBorder = 992;
        public static final int showDelay = 993;
        public static final int showDividers = 994;
        public static final int showIcons = 995;
        public static final int showMotionSpec = 996;
        public static final int showPaths = 997;
        public static final int showText = 998;
        public static final int showTitle = 999;
        public static final int shrinkMotionSpec = 1000;
        public static final int simpleItemLayout = 1001;
        public static final int simpleItems = 1002;
        public static final int singleChoiceItemLayout = 1003;
        public static final int singleLine = 1004;
        public static final int singleSelection = 1005;
        public static final int sizePercent = 1006;
        public static final int sliderStyle = 1007;
        public static final int snackbarButtonStyle = 1008;
        public static final int snackbarStyle = 1009;
        public static final int snackbarTextViewStyle = 1010;
        public static final int snap = 1011;
        public static final int spanCount = 1012;
        public static final int spinBars = 1013;
        public static final int spinnerDropDownItemStyle = 1014;
        public static final int spinnerStyle = 1015;
        public static final int splitTrack = 1016;
        /**
         * The spring attrs take 1017 to 1021.
         */
        public static final int springBoundary = 1017;
        public static final int springDamping = 1018;
        public static final int springMass = 1019;
        public static final int springStiffness = 1020;
        public static final int springStopThreshold = 1021;
        public static final int srcCompat = 1022;
        public static final int stackFromEnd = 1023;
        public static final int staggered = 1024;
        public static final int startIconCheckable = 1025;
        public static final int startIconContentDescription = 1026;
        public static final int startIconDrawable = 1027;
        public static final int startIconTint = 1028;
        public static final int startIconTintMode = 1029;
        public static final int stateLabels = 1030;
        /**
         * The state_ attrs take 1031 to 1036; state_collapsed at 1032 is unrelated to
         * AppBarLayoutStates_state_collapsed at 6108.
         */
        public static final int state_above_anchor = 1031;
        public static final int state_collapsed = 1032;
        public static final int state_collapsible = 1033;
        public static final int state_dragged = 1034;
        public static final int state_liftable = 1035;
        public static final int state_lifted = 1036;
        public static final int statusBarBackground = 1037;
        public static final int statusBarForeground = 1038;
        public static final int statusBarScrim = 1039;
        public static final int strokeColor = 1040;
        public static final int strokeLineColor = 1041;
        public static final int strokeLineWidth = 1042;
        public static final int strokeWidth = 1043;
        public static final int subMenuArrow = 1044;
        public static final int subheaderColor = 1045;
        public static final int subheaderInsetEnd = 1046;
        public static final int subheaderInsetStart = 1047;
        public static final int subheaderTextAppearance = 1048;
        public static final int submitBackground = 1049;
        public static final int subtitle = 1050;
        public static final int subtitleCentered = 1051;
        public static final int subtitleTextAppearance = 1052;
        public static final int subtitleTextColor = 1053;
        public static final int subtitleTextStyle = 1054;
        public static final int suffixText = 1055;
        public static final int suffixTextAppearance = 1056;
        public static final int suffixTextColor = 1057;
        public static final int suggestionRowLayout = 1058;
        public static final int switchMinWidth = 1059;
        public static final int switchPadding = 1060;
        public static final int switchStyle = 1061;
        public static final int switchTextAppearance = 1062;
        /**
         * The tab attrs run 1063 to 1090; tabBackground (1063) and TabLayout_tabBackground (7768)
         * are two constants.
         */
        public static final int tabBackground = 1063;
        public static final int tabContentStart = 1064;
        public static final int tabGravity = 1065;
        public static final int tabIconTint = 1066;
        public static final int tabIconTintMode = 1067;
        public static final int tabIndicator = 1068;
        public static final int tabIndicatorAnimationDuration = 1069;
        public static final int tabIndicatorAnimationMode = 1070;
        public static final int tabIndicatorColor = 1071;
        public static final int tabIndicatorFullWidth = 1072;
        public static final int tabIndicatorGravity = 1073;
        public static final int tabIndicatorHeight = 1074;
        public static final int tabInlineLabel = 1075;
        public static final int tabMaxWidth = 1076;
        public static final int tabMinWidth = 1077;
        public static final int tabMode = 1078;
        public static final int tabPadding = 1079;
        public static final int tabPaddingBottom = 1080;
        public static final int tabPaddingEnd = 1081;
        public static final int tabPaddingStart = 1082;
        public static final int tabPaddingTop = 1083;
        public static final int tabRippleColor = 1084;
        public static final int tabSecondaryStyle = 1085;
        public static final int tabSelectedTextColor = 1086;
        public static final int tabStyle = 1087;
        public static final int tabTextAppearance = 1088;
        public static final int tabTextColor = 1089;
        public static final int tabUnboundedRipple = 1090;
        public static final int targetId = 1091;
        public static final int telltales_tailColor = 1092;
        public static final int telltales_tailScale = 1093;
        public static final int telltales_velocityMode = 1094;
        /**
         * The text attrs run 1095 to 1159; textAppearance names alone take 1096 to 1132.
         */
        public static final int textAllCaps = 1095;
        public static final int textAppearanceBody1 = 1096;
        public static final int textAppearanceBody2 = 1097;
        public static final int textAppearanceBodyLarge = 1098;
        public static final int textAppearanceBodyMedium = 1099;
        public static final int textAppearanceBodySmall = 1100;
        public static final int textAppearanceButton = 1101;
        public static final int textAppearanceCaption = 1102;
        public static final int textAppearanceDisplayLarge = 1103;
        public static final int textAppearanceDisplayMedium = 1104;
        public static final int textAppearanceDisplaySmall = 1105;
        /**
         * textAppearanceHeadline1 to Headline6 take 1106 to 1111, and the Large, Medium and Small
         * headline names follow at 1112 to 1114.
         */
        public static final int textAppearanceHeadline1 = 1106;
        public static final int textAppearanceHeadline2 = 1107;
        public static final int textAppearanceHeadline3 = 1108;
        public static final int textAppearanceHeadline4 = 1109;
        public static final int textAppearanceHeadline5 = 1110;
        public static final int textAppearanceHeadline6 = 1111;
        public static final int textAppearanceHeadlineLarge = 1112;
        public static final int textAppearanceHeadlineMedium = 1113;
        public static final int textAppearanceHeadlineSmall = 1114;
        public static final int textAppearanceLabelLarge = 1115;
        public static final int textAppearanceLabelMedium = 1116;
        public static final int textAppearanceLabelSmall = 1117;
        public static final int textAppearanceLargePopupMenu = 1118;
        public static final int textAppearanceLineHeightEnabled = 1119;
        public static final int textAppearanceListItem = 1120;
        public static final int textAppearanceListItemSecondary = 1121;
        public static final int textAppearanceListItemSmall = 1122;
        public static final int textAppearanceOverline = 1123;
        public static final int textAppearancePopupMenuHeader = 1124;
        public static final int textAppearanceSearchResultSubtitle = 1125;
        public static final int textAppearanceSearchResultTitle = 1126;
        public static final int textAppearanceSmallPopupMenu = 1127;
        public static final int textAppearanceSubtitle1 = 1128;
        public static final int textAppearanceSubtitle2 = 1129;
        public static final int textAppearanceTitleLarge = 1130;
        public static final int textAppearanceTitleMedium = 1131;
        public static final int textAppearanceTitleSmall = 1132;
        public static final int textBackground = 1133;
        public static final int textBackgroundPanX = 1134;
        public static final int textBackgroundPanY = 1135;
        public static final int textBackgroundRotate = 1136;
        public static final int textBackgroundZoom = 1137;
        public static final int textColorAlertDialogListItem = 1138;
        public static final int textColorSearchUrl = 1139;
        public static final int textEndPadding = 1140;
        public static final int textFillColor = 1141;
        public static final int textInputFilledDenseStyle = 1142;
        public static final int textInputFilledExposedDropdownMenuStyle = 1143;
        public static final int textInputFilledStyle = 1144;
        public static final int textInputLayoutFocusedRectEnabled = 1145;
        public static final int textInputOutlinedDenseStyle = 1146;
        public static final int textInputOutlinedExposedDropdownMenuStyle = 1147;
        public static final int textInputOutlinedStyle = 1148;
        public static final int textInputStyle = 1149;
        public static final int textLocale = 1150;
        public static final int textOutlineColor = 1151;
        public static final int textOutlineThickness = 1152;
        public static final int textPanX = 1153;
        public static final int textPanY = 1154;
        public static final int textStartPadding = 1155;
        public static final int textureBlurFactor = 1156;
        public static final int textureEffect = 1157;
        public static final int textureHeight = 1158;
        public static final int textureWidth = 1159;
        public static final int theme = 1160;
        public static final int themeLineHeight = 1161;
        public static final int thickness = 1162;
        /**
         * The thumb attrs take 1163 to 1170.
         */
        public static final int thumbColor = 1163;
        public static final int thumbElevation = 1164;
        public static final int thumbRadius = 1165;
        public static final int thumbStrokeColor = 1166;
        public static final int thumbStrokeWidth = 1167;
        public static final int thumbTextPadding = 1168;
        public static final int thumbTint = 1169;
        public static final int thumbTintMode = 1170;
        public static final int tickColor = 1171;
        public static final int tickColorActive = 1172;
        public static final int tickColorInactive = 1173;
        public static final int tickMark = 1174;
        public static final int tickMarkTint = 1175;
        public static final int tickMarkTintMode = 1176;
        public static final int tickVisible = 1177;
        public static final int tint = 1178;
        public static final int tintMode = 1179;
        /**
         * title (1180) starts the title attrs, which run to titleTextStyle at 1194.
         */
        public static final int title = 1180;
        public static final int titleCentered = 1181;
        public static final int titleCollapseMode = 1182;
        public static final int titleEnabled = 1183;
        public static final int titleMargin = 1184;
        public static final int titleMarginBottom = 1185;
        public static final int titleMarginEnd = 1186;
        public static final int titleMarginStart = 1187;
        public static final int titleMarginTop = 1188;
        public static final int titleMargins = 1189;
        public static final int titlePadding = 1190;
        public static final int titlePositionInterpolator = 1191;
        public static final int titleTextAppearance = 1192;
        public static final int titleTextColor = 1193;
        public static final int titleTextStyle = 1194;
        public static final int toolbarId = 1195;
        public static final int toolbarNavigationButtonStyle = 1196;
        public static final int toolbarStyle = 1197;
        public static final int toolbarSurfaceStyle = 1198;
        public static final int tooltipForegroundColor = 1199;
        public static final int tooltipFrameBackground = 1200;
        public static final int tooltipStyle = 1201;
        public static final int tooltipText = 1202;
        public static final int topInsetScrimEnabled = 1203;
        public static final int topPadding = 1204;
        public static final int touchAnchorId = 1205;
        public static final int touchAnchorSide = 1206;
        public static final int touchRegionId = 1207;
        public static final int track = 1208;
        /**
         * The track attrs take 1208 to 1216.
         */
        public static final int trackColor = 1209;
        public static final int trackColorActive = 1210;
        public static final int trackColorInactive = 1211;
        public static final int trackCornerRadius = 1212;
        public static final int trackHeight = 1213;
        public static final int trackThickness = 1214;
        public static final int trackTint = 1215;
        public static final int trackTintMode = 1216;
        public static final int transformPivotTarget = 1217;
        public static final int transitionDisable = 1218;
        public static final int transitionEasing = 1219;
        public static final int transitionFlags = 1220;
        public static final int transitionPathRotate = 1221;
        public static final int transitionShapeAppearance = 1222;
        public static final int triggerId = 1223;
        public static final int triggerReceiver = 1224;
        public static final int triggerSlack = 1225;
        public static final int ttcIndex = 1226;
        public static final int unselectedColor = 1227;
        public static final int upDuration = 1228;
        public static final int useCompatPadding = 1229;
        public static final int useMaterialThemeColors = 1230;
        public static final int values = 1231;
        public static final int verticalOffset = 1232;
        public static final int verticalOffsetWithText = 1233;
        public static final int viewInflaterClass = 1234;
        public static final int viewTransitionMode = 1235;
        public static final int viewTransitionOnCross = 1236;
        public static final int viewTransitionOnNegativeCross = 1237;
        public static final int viewTransitionOnPositiveCross = 1238;
        public static final int visibilityMode = 1239;
        public static final int voiceIcon = 1240;
        /**
         * The vpi attrs take 1241 to 1246.
         */
        public static final int vpiCirclePageIndicatorStyle = 1241;
        public static final int vpiIconPageIndicatorStyle = 1242;
        public static final int vpiLinePageIndicatorStyle = 1243;
        public static final int vpiTabPageIndicatorStyle = 1244;
        public static final int vpiTitlePageIndicatorStyle = 1245;
        public static final int vpiUnderlinePageIndicatorStyle = 1246;
        public static final int warmth = 1247;
        /**
         * The wave attrs take 1248 to 1253.
         */
        public static final int waveDecay = 1248;
        public static final int waveOffset = 1249;
        public static final int wavePeriod = 1250;
        public static final int wavePhase = 1251;
        public static final int waveShape = 1252;
        public static final int waveVariesBy = 1253;
        /**
         * The window attrs take 1254 to 1263, separate constants from the AppCompatTheme_window
         * indices at 6269 to 6278.
         */
        public static final int windowActionBar = 1254;
        public static final int windowActionBarOverlay = 1255;
        public static final int windowActionModeOverlay = 1256;
        public static final int windowFixedHeightMajor = 1257;
        public static final int windowFixedHeightMinor = 1258;
        public static final int windowFixedWidthMajor = 1259;
        public static final int windowFixedWidthMinor = 1260;
        public static final int windowMinWidthMajor = 1261;
        public static final int windowMinWidthMinor = 1262;
        public static final int windowNoTitle = 1263;
        public static final int yearSelectedStyle = 1264;
        public static final int yearStyle = 1265;
        /**
         * yearTodayStyle at 1266 is the last attr value.
         */
        public static final int yearTodayStyle = 1266;
    }
}
