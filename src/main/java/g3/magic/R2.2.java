package g3.magic;

/**
 * Every member is a compile-time int constant, so javac copies each value into any class that
 * reads it. A changed number here only takes effect once those reading classes are recompiled.
 */
public final class R2 {

    /**
     * Each value appears once, and each name prefix covers one unbroken run of numbers. For
     * example, CardView runs 14527-14539, which is 13 values for its 13 names.
     */
    public static final class styleable {

        /**
         * Within a group the android_-prefixed names come first and are not in alphabetical order.
         * Here minWidth is 14527 and minHeight is 14528.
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

        /**
         * Carousel takes the ten values 14540-14549, starting directly after CardView's last
         * value, 14539.
         */
        public static final int Carousel_carousel_backwardTransition = 14540;

        public static final int Carousel_carousel_emptyViewsBehavior = 14541;

        public static final int Carousel_carousel_firstView = 14542;

        public static final int Carousel_carousel_forwardTransition = 14543;

        public static final int Carousel_carousel_infinite = 14544;

        public static final int Carousel_carousel_nextState = 14545;

        public static final int Carousel_carousel_previousState = 14546;

        public static final int Carousel_carousel_touchUpMode = 14547;

        /**
         * The line break inside this declaration is formatting only; the value is still the next
         * one in sequence, 14548.
         */
        public static final int Carousel_carousel_touchUp_dampeningFactor =
                14548;

        public static final int Carousel_carousel_touchUp_velocityThreshold =
                14549;

        /**
         * CheckedTextView has four values, 14550-14553. The run puts android_checkMark first,
         * ahead of the Compat and tint names.
         */
        public static final int CheckedTextView_android_checkMark = 14550;

        public static final int CheckedTextView_checkMarkCompat = 14551;

        public static final int CheckedTextView_checkMarkTint = 14552;

        public static final int CheckedTextView_checkMarkTintMode = 14553;

        /**
         * ChipGroup constants are declared before the Chip constants but numbered after them:
         * ChipGroup is 14596-14602 and Chip is 14554-14595. Declaration order does not follow
         * numeric order, so a value can't be worked out from where a line sits.
         */
        public static final int ChipGroup_checkedChip = 14596;

        public static final int ChipGroup_chipSpacing = 14597;

        public static final int ChipGroup_chipSpacingHorizontal = 14598;

        public static final int ChipGroup_chipSpacingVertical = 14599;

        public static final int ChipGroup_selectionRequired = 14600;

        public static final int ChipGroup_singleLine = 14601;

        public static final int ChipGroup_singleSelection = 14602;

        /**
         * The seven android_-prefixed Chip names take 14554-14560. The remaining 35 Chip names
         * follow in alphabetical order up to 14595, giving 42 in all.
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

        /**
         * CircleImageView has four values, 14603-14606, picking up right after ChipGroup's last
         * value, 14602.
         */
        public static final int CircleImageView_civ_border_color = 14603;

        public static final int CircleImageView_civ_border_overlay = 14604;

        public static final int CircleImageView_civ_border_width = 14605;

        public static final int CircleImageView_civ_circle_background_color =
                14606;

        /**
         * CirclePageIndicator runs 14607-14615, nine values, and again starts with its two
         * android_-prefixed names.
         */
        public static final int CirclePageIndicator_android_orientation = 14607;

        public static final int CirclePageIndicator_android_background = 14608;

        public static final int CirclePageIndicator_centered = 14609;

        public static final int CirclePageIndicator_fillColor = 14610;

        public static final int CirclePageIndicator_pageColor = 14611;

        public static final int CirclePageIndicator_radius = 14612;

        public static final int CirclePageIndicator_snap = 14613;

        public static final int CirclePageIndicator_strokeColor = 14614;

        public static final int CirclePageIndicator_strokeWidth = 14615;

        /**
         * CircularProgressIndicator has three values, 14616-14618. The long name is split over two
         * lines, but it is a single declaration.
         */
        public static final int CircularProgressIndicator_indicatorDirectionCircular =
                14616;

        public static final int CircularProgressIndicator_indicatorInset = 14617;

        public static final int CircularProgressIndicator_indicatorSize = 14618;

        /**
         * ClockFaceView has two values, 14619-14620, and ClockHandView follows with three,
         * 14621-14623.
         */
        public static final int ClockFaceView_clockFaceBackgroundColor = 14619;

        public static final int ClockFaceView_clockNumberTextColor = 14620;

        public static final int ClockHandView_clockHandColor = 14621;

        public static final int ClockHandView_materialCircleRadius = 14622;

        public static final int ClockHandView_selectorSize = 14623;

        /**
         * CollapsingToolbarLayout runs 14624-14646, 23 values, in alphabetical order because the
         * group has no android_-prefixed names.
         */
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

        /**
         * The CollapsingToolbarLayout_Layout pair continues straight on from the parent group,
         * which ends at 14646, so these are 14647 and 14648.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 14647;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 14648;

        /**
         * ColorSeekBar has five values, 14649-14653. ColorSelector after it holds the single value
         * 14654.
         */
        public static final int ColorSeekBar_barHeight = 14649;

        public static final int ColorSeekBar_colorSeeds = 14650;

        public static final int ColorSeekBar_cornerRadius = 14651;

        public static final int ColorSeekBar_thumbBorder = 14652;

        public static final int ColorSeekBar_thumbBorderColor = 14653;

        public static final int ColorSelector_indicatorColor = 14654;

        /**
         * ColorSlider runs 14655-14660. Its cs_colors and cs_hex_colors names are separate
         * constants, 14655 and 14657.
         */
        public static final int ColorSlider_cs_colors = 14655;

        public static final int ColorSlider_cs_from_color = 14656;

        public static final int ColorSlider_cs_hex_colors = 14657;

        public static final int ColorSlider_cs_selector_color = 14658;

        public static final int ColorSlider_cs_steps = 14659;

        public static final int ColorSlider_cs_to_color = 14660;

        /**
         * The android_-prefixed names and the bare names are separate constants with different
         * values. ColorStateListItem_android_alpha is 14662 while ColorStateListItem_alpha is
         * 14664, and android_lStar is 14663 while lStar is 14665.
         */
        public static final int ColorStateListItem_android_color = 14661;

        public static final int ColorStateListItem_android_alpha = 14662;

        public static final int ColorStateListItem_android_lStar = 14663;

        public static final int ColorStateListItem_alpha = 14664;

        public static final int ColorStateListItem_lStar = 14665;

        /**
         * CompoundButton has four values, 14666-14669. These are the last values before the jump
         * to 14794.
         */
        public static final int CompoundButton_android_button = 14666;

        public static final int CompoundButton_buttonCompat = 14667;

        public static final int CompoundButton_buttonTint = 14668;

        public static final int CompoundButton_buttonTintMode = 14669;

        /**
         * Numbering jumps here from 14669 to 14794. No constant in this class takes any value from
         * 14670 to 14793.
         */
        public static final int ConstraintLayout_Layout_android_orientation = 14794;

        public static final int ConstraintLayout_Layout_android_padding = 14795;

        public static final int ConstraintLayout_Layout_android_paddingLeft = 14796;

        public static final int ConstraintLayout_Layout_android_paddingTop = 14797;

        public static final int ConstraintLayout_Layout_android_paddingRight = 14798;

        public static final int ConstraintLayout_Layout_android_paddingBottom = 14799;

        public static final int ConstraintLayout_Layout_android_visibility = 14800;

        /**
         * ConstraintLayout_Layout's android_-prefixed names run 14794-14818 and are not
         * alphabetical. Layout_width, 14801, comes before layout_height, 14802.
         */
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

        /**
         * From barrierAllowsGoneWidgets, 14819, onward the ConstraintLayout_Layout names are
         * alphabetical, ending at layout_wrapBehaviorInParent, 14908.
         */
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
         * ReactiveGuide (14909-14912) and placeholder (14913-14914) carry on the ConstraintLayout
         * numbering with no gap after the Layout run. That run spans 14794-14908, or 115 values.
         */
        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_animateChange = 14909;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToAllConstraintSets = 14910;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_applyToConstraintSet = 14911;

        public static final int ConstraintLayout_ReactiveGuide_reactiveGuide_valueId = 14912;

        public static final int ConstraintLayout_placeholder_content = 14913;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 14914;

        /**
         * ConstraintOverride runs 14915-14968, which is 54 values. Many of its names match
         * ConstraintLayout_Layout names but carry different numbers; barrierDirection is 14945
         * here and 14820 there. A constant from one group therefore can't stand in for the
         * same-named one in the other.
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

        /**
         * In ConstraintOverride the android_-prefixed names end at elevation, 14941. From
         * animateCircleAngleTo, 14942, onward the names are alphabetical.
         */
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

        /**
         * guidelineUseRtl, 14968, is the highest value in this class. The lowest is
         * CardView_android_minWidth, 14527.
         */
        public static final int ConstraintOverride_guidelineUseRtl = 14968;
    }
}
