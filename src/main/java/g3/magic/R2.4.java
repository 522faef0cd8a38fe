package g3.magic;

/**
 * Every field below is a static final int set from a literal, so Java treats it as a compile-time
 * constant. Code that reads one gets the value copied into its own class file when it is compiled.
 * Changing a number here therefore has no effect on other classes until they are recompiled too.
 */
public final class R2 {
    /**
     * Across this class the values form one unbroken run from 0x3cb4 to 0x3e19, with each value
     * used by exactly one field. Keep every new or moved value unique, because a switch that uses
     * two fields with the same value as case labels will not compile. Declaration order is not
     * numeric order, so look up an entry by its name and never by its position in the list.
     */
    public static final class styleable {
        /**
         * Lines go in character order of the full name. Uppercase letters sort before the
         * underscore, and that is why some groups are listed in a different order from their
         * numbers, as noted further down.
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
        public static final int Layout_maxHeight = 0x3cc8;
        public static final int Layout_maxWidth = 0x3cc9;
        public static final int Layout_minHeight = 0x3cca;
        public static final int Layout_minWidth = 0x3ccb;
        public static final int LinePageIndicator_android_background = 0x3ccc;
        public static final int LinePageIndicator_centered = 0x3ccd;
        public static final int LinePageIndicator_gapWidth = 0x3cce;
        public static final int LinePageIndicator_lineWidth = 0x3ccf;
        public static final int LinePageIndicator_selectedColor = 0x3cd0;
        public static final int LinePageIndicator_strokeWidth = 0x3cd1;
        public static final int LinePageIndicator_unselectedColor = 0x3cd2;
        /**
         * These four fields come right after LinearLayoutCompat_Layout in name order, but they
         * take the group's last values, 0x3cdc to 0x3cdf. The LinearLayoutCompat_ fields listed
         * below them hold 0x3cd3 to 0x3cdb. Inside the group the order is also mixed: layout_width
         * is 0x3cdd and layout_height is 0x3cde, so neither alphabet nor listing order gives the
         * number.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x3cdc;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x3cde;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x3cdf;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x3cdd;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x3cd5;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x3cd6;
        /**
         * In LinearLayoutCompat the android_ fields come first in the numbering (0x3cd3 to
         * 0x3cd7), and among themselves they are not in name order. For example, gravity is 0x3cd3
         * and orientation is 0x3cd4, while baselineAligned, listed above them, is 0x3cd5. The rest
         * of the group continues from 0x3cd8 in name order.
         */
        public static final int LinearLayoutCompat_android_gravity = 0x3cd3;
        public static final int LinearLayoutCompat_android_orientation = 0x3cd4;
        public static final int LinearLayoutCompat_android_weightSum = 0x3cd7;
        /**
         * The rest of the group follows the android_ fields in both name order and value, starting
         * at 0x3cd8.
         */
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
         * MaterialAlertDialogTheme_ is listed before MaterialAlertDialog_ because "T" sorts before
         * "_". The numbers go the other way: MaterialAlertDialog_ takes 0x3cfe to 0x3d01 and this
         * group follows at 0x3d02 to 0x3d07.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x3d02;
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0x3d03;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x3d04;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x3d05;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x3d06;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x3d07;
        /**
         * These four values come before the MaterialAlertDialogTheme_ group above, even though
         * they are listed after it.
         */
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x3cfe;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x3cff;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x3d00;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x3d01;
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x3d08;
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 0x3d09;
        public static final int MaterialAutoCompleteTextView_simpleItems = 0x3d0a;
        /**
         * This group is listed before MaterialButton_ but numbered after it. MaterialButton_ ends
         * at 0x3d1f and this group starts at 0x3d20.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x3d20;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x3d21;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x3d22;
        /**
         * The android_ fields of MaterialButton take the first six values, 0x3d0b to 0x3d10, in a
         * fixed order of their own. insetLeft is 0x3d0c and insetBottom is 0x3d0f, so do not
         * renumber them alphabetically. backgroundTint continues at 0x3d11.
         */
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
         * MaterialCalendarItem_ is listed before MaterialCalendar_ but numbered after it, at
         * 0x3d2d to 0x3d36. Its android_inset fields again run left, right, top, bottom (0x3d2d to
         * 0x3d30), not in name order.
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
        /**
         * These ten values, 0x3d23 to 0x3d2c, come before the MaterialCalendarItem_ group listed
         * above.
         */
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
        /**
         * android_textAppearance is 0x3d5f and android_lineHeight is 0x3d60, the reverse of how
         * they are listed.
         */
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
        /**
         * MenuGroup uses only android_ fields, and their numbers do not follow the listing.
         * enabled is 0x3d69, id 0x3d6a, visible 0x3d6b, menuCategory 0x3d6c, orderInCategory
         * 0x3d6d, and checkableBehavior, listed first, is 0x3d6e.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x3d6e;
        public static final int MenuGroup_android_enabled = 0x3d69;
        public static final int MenuGroup_android_id = 0x3d6a;
        public static final int MenuGroup_android_menuCategory = 0x3d6c;
        public static final int MenuGroup_android_orderInCategory = 0x3d6d;
        public static final int MenuGroup_android_visible = 0x3d6b;
        /**
         * These non-android_ fields come after all of MenuItem's android_ fields in value, from
         * 0x3d7c on. That is why actionLayout, listed first, holds a higher number than
         * android_icon at 0x3d6f.
         */
        public static final int MenuItem_actionLayout = 0x3d7c;
        public static final int MenuItem_actionProviderClass = 0x3d7d;
        public static final int MenuItem_actionViewClass = 0x3d7e;
        public static final int MenuItem_alphabeticModifiers = 0x3d7f;
        public static final int MenuItem_android_alphabeticShortcut = 0x3d78;
        public static final int MenuItem_android_checkable = 0x3d7a;
        public static final int MenuItem_android_checked = 0x3d72;
        public static final int MenuItem_android_enabled = 0x3d70;
        /**
         * android_icon has the lowest MenuItem value, 0x3d6f, although it is not the first
         * android_ field by name. android_onClick is the last android_ value, 0x3d7b.
         */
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
        /**
         * MenuView's android_ fields run from 0x3d86 (windowAnimationStyle) to 0x3d8c
         * (itemIconDisabledAlpha) in an order unrelated to their names. preserveIconSpacing and
         * subMenuArrow follow at 0x3d8d and 0x3d8e.
         */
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
        /**
         * MotionEffect_ and the other Motion groups are listed before Motion_ but numbered after
         * it. Motion_ holds 0x3d95 to 0x3d9e and this group starts at 0x3d9f.
         */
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
         * The android_ fields of MotionLabel take 0x3da9 to 0x3db1 in an order of their own,
         * starting with textSize and ending with autoSizeTextType. borderRound continues at
         * 0x3db2.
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
         * Motion_ is listed last of the Motion groups, yet it holds the lowest values among them,
         * 0x3d95 to 0x3d9e, because "_" sorts after every letter.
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
        /**
         * android_name is 0x3dd8 and android_defaultValue is 0x3dd9, the reverse of how they are
         * listed.
         */
        public static final int NavArgument_android_defaultValue = 0x3dd9;
        public static final int NavArgument_android_name = 0x3dd8;
        public static final int NavArgument_argType = 0x3dda;
        public static final int NavArgument_nullable = 0x3ddb;
        public static final int NavDeepLink_action = 0x3ddd;
        /**
         * android_autoVerify is the only android_ field in NavDeepLink. It takes the group's first
         * value, 0x3ddc, ahead of action at 0x3ddd, even though it is listed second.
         */
        public static final int NavDeepLink_android_autoVerify = 0x3ddc;
        public static final int NavDeepLink_mimeType = 0x3dde;
        public static final int NavDeepLink_uri = 0x3ddf;
        public static final int NavGraphNavigator_startDestination = 0x3de0;
        /**
         * NavHostFragment_ is listed before NavHost_ but numbered after it: NavHost_navGraph is
         * 0x3de1 and this field is 0x3de2.
         */
        public static final int NavHostFragment_defaultNavHost = 0x3de2;
        public static final int NavHost_navGraph = 0x3de1;
        public static final int NavInclude_graph = 0x3de3;
        /**
         * The android_ fields here run height 0x3de4, width 0x3de5, color 0x3de6, which does not
         * match the listing order. marginHorizontal continues at 0x3de7.
         */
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
        /**
         * NavigationView's android_ fields take 0x3dfc to 0x3dff with layout_gravity first.
         * bottomInsetScrimEnabled continues at 0x3e00.
         */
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
         * This is the highest value in the class, 0x3e19. A field added after it in the same
         * numbering would take 0x3e1a.
         */
        public static final int NavigationView_shapeAppearanceOverlay = 0x3e19;
    }

}
