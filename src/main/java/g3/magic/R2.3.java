package g3.magic;

/**
 * Every field below is a static final int with a literal value, so javac copies the number into
 * each class that reads it. A changed value reaches a caller only after that caller is recompiled.
 * For the same reason these names can be used as switch case labels and as annotation arguments.
 */
public final class R2 {
    /**
     * The fields here take every value from 15180 to 15539 exactly once: 360 fields with no gap or
     * repeat. Two of them used as case labels in one switch must keep distinct values, because
     * equal labels do not compile. A field's place in the listing does not always match its
     * numeric order (see FontFamilyFont), so code that needs ascending order has to sort by value.
     */
    public static final class styleable {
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
        /**
         * CustomAttribute starts at 15196, one past CropImageView_cropTouchRadius at 15195. Each
         * group follows directly on the last number of the group before it.
         */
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
        /**
         * elevation appears under six prefixes with six different values: DrawerLayout 15225,
         * ExtendedFloatingActionButton 15227, FloatingActionButton 15238, KeyAttribute 15411,
         * KeyCycle 15428 and KeyTimeCycle 15461. Only the prefix picks the right one, and the
         * fields cannot be swapped for each other.
         */
        public static final int DrawerLayout_elevation = 15225;
        public static final int ExtendedFloatingActionButton_collapsedSize = 15226;
        public static final int ExtendedFloatingActionButton_elevation = 15227;
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 15228;
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 15229;
        public static final int ExtendedFloatingActionButton_showMotionSpec = 15230;
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 15231;
        /**
         * These two fields form their own group. The autoHide field here (15232) is a separate
         * field from FloatingActionButton_Behavior_Layout_behavior_autoHide (15251), even though
         * the attribute name is the same.
         */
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
        /**
         * hideMotionSpec and showMotionSpec exist under both FloatingActionButton (15242, 15249)
         * and ExtendedFloatingActionButton (15229, 15230), with different values.
         */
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
         * The five android_ fields are listed by name but are not numbered in that order. font is
         * 15261, fontWeight 15262, fontStyle 15263, ttcIndex 15264 and fontVariationSettings
         * 15265. Any loop or range check over this group must go by value, not by listing
         * position.
         */
        public static final int FontFamilyFont_android_font = 15261;
        public static final int FontFamilyFont_android_fontStyle = 15263;
        public static final int FontFamilyFont_android_fontVariationSettings = 15265;
        public static final int FontFamilyFont_android_fontWeight = 15262;
        public static final int FontFamilyFont_android_ttcIndex = 15264;
        /**
         * The unprefixed font fields are separate from their android_ counterparts. For example,
         * FontFamilyFont_fontWeight is 15269 while FontFamilyFont_android_fontWeight is 15262. The
         * unprefixed ones do follow listing order, 15266 to 15270.
         */
        public static final int FontFamilyFont_font = 15266;
        public static final int FontFamilyFont_fontStyle = 15267;
        public static final int FontFamilyFont_fontVariationSettings = 15268;
        public static final int FontFamilyFont_fontWeight = 15269;
        public static final int FontFamilyFont_ttcIndex = 15270;
        public static final int ForegroundLinearLayout_android_foreground = 15271;
        public static final int ForegroundLinearLayout_android_foregroundGravity = 15272;
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 15273;
        /**
         * Values here follow listing order rather than name order: name 15274, id 15275, tag
         * 15276.
         */
        public static final int Fragment_android_name = 15274;
        public static final int Fragment_android_id = 15275;
        public static final int Fragment_android_tag = 15276;
        /**
         * FragmentContainerView_android_name (15277) and FragmentNavigator_android_name (15279)
         * are distinct from Fragment_android_name (15274) and from
         * DialogFragmentNavigator_android_name (15208).
         */
        public static final int FragmentContainerView_android_name = 15277;
        public static final int FragmentContainerView_android_tag = 15278;
        public static final int FragmentNavigator_android_name = 15279;
        public static final int GPUImageView_gpuimage_show_loading = 15280;
        public static final int GPUImageView_gpuimage_surface_type = 15281;
        /**
         * GestureFrameLayout, GestureImageView and GestureView declare the same 22 names in the
         * same order. Their blocks are 15282 to 15303, 15304 to 15325 and 15326 to 15347, so one
         * name differs by 22 from one block to the next. For example, gest_maxZoom is 15293, 15315
         * and 15337. Each view must use the field with its own prefix, because reading another
         * view's field gives a different number.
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
         * This block starts at 15304, which is 15282 + 22, one past the end of GestureFrameLayout.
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
         * This block starts at 15326, which is 15304 + 22, one past the end of GestureImageView.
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
        /**
         * GlitchTextt_android_ems (15348) and GlitchTextt_text (15349) are separate fields, and
         * neither shares a value with any other text field.
         */
        public static final int GlitchTextt_android_ems = 15348;
        public static final int GlitchTextt_text = 15349;
        public static final int GlitchTextt_textsize = 15350;
        /**
         * The GradientColor fields are in listing order, not name order: startColor 15351 through
         * endY 15362, with centerColor at 15358 between tileMode and startX.
         */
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
        /**
         * GradientColorItem has only two fields, color 15363 and offset 15364.
         */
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
        /**
         * HSLColorPickerSeekBar (15376, 15377) and LABColorPickerSeekBar (15486, 15487) declare
         * matching pairs of names, but the pairs have different values.
         */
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
         * KeyAttribute, KeyCycle and KeyTimeCycle repeat many of the same names with different
         * values. android_alpha, for example, is 15400, 15419 and 15452. Unlike the Gesture
         * groups, their blocks differ in size: KeyAttribute has 19 fields, KeyCycle 21 and
         * KeyTimeCycle 21. Because of that, no fixed offset maps one group's field to another's.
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
         * KeyCycle has no transformPivot fields, so its android_ fields line up with
         * KeyAttribute's only from alpha to translationY. After that they keep their own order.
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
        /**
         * waveDecay exists only in KeyTimeCycle, and waveVariesBy only in KeyCycle. The wave
         * fields that both groups have (waveOffset, wavePeriod, wavePhase, waveShape) have
         * different values in each.
         */
        public static final int KeyTimeCycle_waveDecay = 15468;
        public static final int KeyTimeCycle_waveOffset = 15469;
        public static final int KeyTimeCycle_wavePeriod = 15470;
        public static final int KeyTimeCycle_wavePhase = 15471;
        public static final int KeyTimeCycle_waveShape = 15472;
        /**
         * In KeyTrigger, the plain onCross group (15477 to 15479) and the viewTransitionOn group
         * (15483 to 15485) are separate fields, even though their endings match.
         */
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
         * The nine android_ fields run from 15488 to 15496 in listing order, not name order. From
         * 15497 onward the remaining Layout fields are listed by name and numbered consecutively,
         * ending at 15539.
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
        /**
         * Each side has a creator field next to its target fields, and each creator has its own
         * value: Baseline 15506, Bottom 15510, Left 15530, Right 15533, Top 15538.
         */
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
    }
}
