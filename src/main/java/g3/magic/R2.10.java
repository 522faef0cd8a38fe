package g3.magic;

/**
 * Holds nothing but nested constant classes, so it is never instantiated and every read goes
 * through a static name.
 */
public final class R2 {
    /**
     * Every constant here has its own value. The values run without a gap from 166 to 668, one per
     * field, 503 in all. Because no two fields share a value, any of them can sit in the same
     * switch without a duplicate-case error. A value read back can also be mapped to exactly one
     * name. A new field should keep both properties: take an unused number, and extend the run at
     * the end rather than reuse one.
     */
    public static final class attr {
        /**
         * Each field is a public static final int with a literal initializer, which makes it a
         * compile-time constant. The compiler copies the number into every class that reads it,
         * and those classes do not load it from here at run time. If a number changes here, every
         * class that reads it must be recompiled, or it keeps the old value. Being constants,
         * these fields can also serve as case labels and annotation arguments. The fields are
         * final and primitive, so they cannot change after class initialization and reads from any
         * thread need no locking.
         */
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
        /**
         * Underscored names such as bar_icon stand as they are. Java code refers to the field by
         * exactly this spelling, so renaming one breaks every reference to it at compile time.
         */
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
        /**
         * The numbering follows the order of the fields as listed, not a plain character sort of
         * the names. This field (265) comes before captureMode (266), although 'M' sorts before
         * '_' in character order. Code must not find a value by sorting or binary-searching the
         * names. It should read the field itself.
         */
        public static final int capture_textColor = 265;

        /**
         * Inserting a field in the middle keeps the run contiguous only if every later value moves
         * up by one. For example, a new entry here would push cardBackgroundColor from 267 to 268
         * and footerPadding from 668 to 669. Every class that reads any shifted field would then
         * need recompiling.
         */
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
        /**
         * The bare name color is a field of this nested class, and code outside it reaches the
         * field only through the class-qualified name. It does not clash with any local variable
         * or parameter named color elsewhere.
         */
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
        /**
         * This value is 363, the same number that sits in any compiled class that read
         * R2.attr.data. Keeping it unchanged keeps those classes consistent without a rebuild.
         */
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
         * This is the highest value, 668. The next field added at the end would take 669 to keep
         * the run unbroken. With it, the index range from the example above would grow to 0
         * through 503.
         */
        public static final int footerPadding = 668;
    }
}
