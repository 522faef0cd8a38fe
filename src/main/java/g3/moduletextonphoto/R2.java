package g3.moduletextonphoto;

/**
 * Every field here is a static final int with a constant initializer, so Java inlines the value
 * into each class that reads it at compile time. Changing a value has no effect on already
 * compiled callers until they are rebuilt against this class.
 */
public final class R2 {
    /**
     * The values in this class run without gaps or repeats from 6035 to 6343. Each name prefix
     * owns one unbroken block, for example ActionBar 6041 to 6069 and AppCompatTheme 6152 to 6278.
     * A new entry must take an unused number, or two names that are meant to differ would compare
     * equal.
     */
    public static final class styleable {
        /**
         * Within a group the value rises with the alphabetical order of the suffix. Here
         * indicatorColor is 6035 and minWidth is 6040. An entry added in the middle of a group
         * would need a number that is not already taken elsewhere.
         */
        public static final int AVLoadingIndicatorView_indicatorColor = 6035;
        public static final int AVLoadingIndicatorView_indicatorName = 6036;
        public static final int AVLoadingIndicatorView_maxHeight = 6037;
        public static final int AVLoadingIndicatorView_maxWidth = 6038;
        public static final int AVLoadingIndicatorView_minHeight = 6039;
        public static final int AVLoadingIndicatorView_minWidth = 6040;

        /**
         * The ActionMode block (6072 to 6077) is declared before ActionBar (6041 to 6069), so
         * declaration order does not follow value order. Find the highest value by scanning the
         * numbers, not by reading the last line of a group.
         */
        public static final int ActionMode_background = 6072;
        public static final int ActionMode_backgroundSplit = 6073;
        public static final int ActionMode_closeItemLayout = 6074;
        public static final int ActionMode_height = 6075;

        /**
         * ActionMode_height here (6075) and ActionBar_height (6054) share a suffix but have
         * different values. The prefix, not the attribute name, keeps entries apart.
         */
        public static final int ActionMode_subtitleTextStyle = 6076;
        public static final int ActionMode_titleTextStyle = 6077;

        /**
         * ActionMenuItemView and ActionBarLayout each hold exactly one value, 6071 and 6070. Both
         * sit between the ActionBar block and the ActionMode block.
         */
        public static final int ActionMenuItemView_android_minWidth = 6071;
        public static final int ActionBarLayout_android_layout_gravity = 6070;
        /**
         * ActionBar_elevation (6053), AppBarLayout_elevation (6103) and BottomAppBar_elevation
         * (6301) are three separate constants. Code that reads one does not see the others.
         */
        public static final int ActionBar_background = 6041;
        public static final int ActionBar_backgroundSplit = 6042;
        public static final int ActionBar_backgroundStacked = 6043;
        public static final int ActionBar_contentInsetEnd = 6044;
        public static final int ActionBar_contentInsetEndWithActions = 6045;
        public static final int ActionBar_contentInsetLeft = 6046;
        public static final int ActionBar_contentInsetRight = 6047;
        public static final int ActionBar_contentInsetStart = 6048;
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
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 6078;
        public static final int ActivityChooserView_initialActivityCount = 6079;

        /**
         * AlertDialog uses 6080 to 6087, directly after ActivityChooserView ends at 6079.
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
         * The three AnimatedStateListDrawable groups run back to back: Compat 6088 to 6093, Item
         * 6094 to 6095, Transition 6096 to 6099.
         */
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 6088;
        public static final int AnimatedStateListDrawableCompat_android_dither = 6089;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 6090;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 6091;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 6092;
        public static final int AnimatedStateListDrawableCompat_android_visible = 6093;

        public static final int AnimatedStateListDrawableItem_android_drawable = 6094;
        public static final int AnimatedStateListDrawableItem_android_id = 6095;

        public static final int AnimatedStateListDrawableTransition_android_drawable = 6096;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 6097;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 6098;
        public static final int AnimatedStateListDrawableTransition_android_toId = 6099;

        /**
         * This group continues right after the AppBarLayout entries, which end at 6107.
         */
        public static final int AppBarLayoutStates_state_collapsed = 6108;
        public static final int AppBarLayoutStates_state_collapsible = 6109;
        public static final int AppBarLayoutStates_state_liftable = 6110;
        public static final int AppBarLayoutStates_state_lifted = 6111;

        /**
         * This group continues right after AppBarLayoutStates, which ends at 6111. Its last value,
         * 6114, is followed directly by AppCompatImageView at 6115.
         */
        public static final int AppBarLayout_Layout_layout_scrollEffect = 6112;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 6113;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 6114;

        /**
         * The three AppBarLayout groups are declared in the reverse of their value order.
         * AppBarLayout_Layout uses 6112 to 6114, AppBarLayoutStates uses 6108 to 6111, and this
         * group uses 6100 to 6107.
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
         * AppCompatImageView (6115 to 6118) and AppCompatSeekBar (6119 to 6122) are consecutive
         * four-value blocks.
         */
        public static final int AppCompatImageView_android_src = 6115;
        public static final int AppCompatImageView_srcCompat = 6116;
        public static final int AppCompatImageView_tint = 6117;
        public static final int AppCompatImageView_tintMode = 6118;

        public static final int AppCompatSeekBar_android_thumb = 6119;
        public static final int AppCompatSeekBar_tickMark = 6120;
        public static final int AppCompatSeekBar_tickMarkTint = 6121;
        public static final int AppCompatSeekBar_tickMarkTintMode = 6122;

        /**
         * AppCompatTextHelper_android_textAppearance (6129) and
         * AppCompatTextView_android_textAppearance (6130) are adjacent but distinct values, one at
         * the end of each group.
         */
        public static final int AppCompatTextHelper_android_drawableBottom = 6123;
        public static final int AppCompatTextHelper_android_drawableEnd = 6124;
        public static final int AppCompatTextHelper_android_drawableLeft = 6125;
        public static final int AppCompatTextHelper_android_drawableRight = 6126;
        public static final int AppCompatTextHelper_android_drawableStart = 6127;
        public static final int AppCompatTextHelper_android_drawableTop = 6128;
        public static final int AppCompatTextHelper_android_textAppearance = 6129;

        /**
         * This group has 22 entries, 6130 through 6151. The next free value after it, 6152, starts
         * AppCompatTheme.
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
        public static final int AppCompatTextView_firstBaselineToTopHeight = 6145;
        public static final int AppCompatTextView_fontFamily = 6146;
        public static final int AppCompatTextView_fontVariationSettings = 6147;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 6148;
        public static final int AppCompatTextView_lineHeight = 6149;
        public static final int AppCompatTextView_textAllCaps = 6150;
        public static final int AppCompatTextView_textLocale = 6151;

        /**
         * AppCompatTheme is the largest block, with 127 values from 6152 to 6278. Badge starts at
         * 6279 directly after it.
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
         * Suffixes with an android_ part sort among the others by their full text. That is why
         * this entry sits between alertDialogTheme (6188) and autoCompleteTextViewStyle (6191).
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
        public static final int AppCompatTheme_windowActionBar = 6269;
        public static final int AppCompatTheme_windowActionBarOverlay = 6270;
        public static final int AppCompatTheme_windowActionModeOverlay = 6271;
        public static final int AppCompatTheme_windowFixedHeightMajor = 6272;
        public static final int AppCompatTheme_windowFixedHeightMinor = 6273;
        public static final int AppCompatTheme_windowFixedWidthMajor = 6274;
        public static final int AppCompatTheme_windowFixedWidthMinor = 6275;
        public static final int AppCompatTheme_windowMinWidthMajor = 6276;
        public static final int AppCompatTheme_windowMinWidthMinor = 6277;
        public static final int AppCompatTheme_windowNoTitle = 6278;

        /**
         * Badge_backgroundColor and BottomAppBar_backgroundTint have different names and values.
         * Only the exact field name picks a value.
         */
        public static final int Badge_backgroundColor = 6279;
        public static final int Badge_badgeGravity = 6280;
        public static final int Badge_badgeRadius = 6281;
        public static final int Badge_badgeTextColor = 6282;
        public static final int Badge_badgeWidePadding = 6283;
        public static final int Badge_badgeWithTextRadius = 6284;
        public static final int Badge_horizontalOffset = 6285;
        public static final int Badge_horizontalOffsetWithText = 6286;
        public static final int Badge_maxCharacterCount = 6287;
        public static final int Badge_number = 6288;
        public static final int Badge_verticalOffset = 6289;
        public static final int Badge_verticalOffsetWithText = 6290;

        /**
         * BaseProgressIndicator_indicatorColor (6293) is a different value from
         * AVLoadingIndicatorView_indicatorColor (6035), though the suffix matches.
         */
        public static final int BaseProgressIndicator_android_indeterminate = 6291;
        public static final int BaseProgressIndicator_hideAnimationBehavior = 6292;
        public static final int BaseProgressIndicator_indicatorColor = 6293;
        public static final int BaseProgressIndicator_minHideDelay = 6294;
        public static final int BaseProgressIndicator_showAnimationBehavior = 6295;
        public static final int BaseProgressIndicator_showDelay = 6296;
        public static final int BaseProgressIndicator_trackColor = 6297;
        public static final int BaseProgressIndicator_trackCornerRadius = 6298;
        public static final int BaseProgressIndicator_trackThickness = 6299;

        /**
         * BottomAppBar uses 6300 to 6311, directly after BaseProgressIndicator ends at 6299.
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
         * BottomNavigationView_android_minHeight (6312) and CardView_android_minHeight (6339) are
         * unrelated values with the same suffix.
         */
        public static final int BottomNavigationView_android_minHeight = 6312;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 6313;

        /**
         * This group holds 22 values, 6314 to 6335. ButtonBarLayout follows at 6336.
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
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 6334;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 6335;

        /**
         * This is the only ButtonBarLayout value, placed between BottomSheetBehavior_Layout (ends
         * 6335) and Capability (starts 6337).
         */
        public static final int ButtonBarLayout_allowStacking = 6336;

        /**
         * Capability holds two values, 6337 and 6338, between ButtonBarLayout and CardView.
         */
        public static final int Capability_queryPatterns = 6337;
        public static final int Capability_shortcutMatchRequired = 6338;

        /**
         * CardView_cardElevation (6343) is the highest value in this class. A new name placed
         * after it would start at 6344 to keep the sequence unbroken.
         */
        public static final int CardView_android_minHeight = 6339;
        public static final int CardView_android_minWidth = 6340;
        public static final int CardView_cardBackgroundColor = 6341;
        public static final int CardView_cardCornerRadius = 6342;
        public static final int CardView_cardElevation = 6343;
    }
}
