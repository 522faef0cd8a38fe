package g3.moduletextonphoto;

/**
 * Every field in this class is a static final int set from a literal, so it is a compile-time
 * constant. The compiler copies the number into each class that reads it instead of looking it up
 * at run time. If a value here changes, classes compiled earlier keep the old number until they
 * are rebuilt too. Change values only as a full rebuild.
 */
public final class R2 {
    /**
     * Fields are listed by name in plain character order, not by value. The ConstraintOverride_
     * and ConstraintSet_ names sort before the bare Constraint_ names because 'O' and 'S' come
     * before '_'. So the Constraint_ run sits further down the file even though its numbers are
     * the lowest. Keep this in mind when looking for a free value or a neighbour.
     */
    public static final class styleable {
        /**
         * ConstraintOverride_ values form one unbroken run, each one more than the field before,
         * from 0x1a6e here to 0x1aae at visibilityMode. That is 0x40 steps, or 65 values. Adding,
         * removing or renaming a field inside the run without renumbering the rest leaves either a
         * gap or two fields with the same number.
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

        public static final int ConstraintOverride_guidelineUseRtl = 0x1a78;

        public static final int ConstraintOverride_layout_constrainedHeight = 0x1a79;

        public static final int ConstraintOverride_layout_constrainedWidth = 0x1a7a;

        public static final int ConstraintOverride_layout_constraintBaseline_creator = 0x1a7b;

        public static final int ConstraintOverride_layout_constraintBottom_creator = 0x1a7c;

        public static final int ConstraintOverride_layout_constraintCircleAngle = 0x1a7d;

        public static final int ConstraintOverride_layout_constraintCircleRadius = 0x1a7e;

        public static final int ConstraintOverride_layout_constraintDimensionRatio = 0x1a7f;

        public static final int ConstraintOverride_layout_constraintGuide_begin = 0x1a80;

        public static final int ConstraintOverride_layout_constraintGuide_end = 0x1a81;

        public static final int ConstraintOverride_layout_constraintGuide_percent = 0x1a82;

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

        public static final int ConstraintOverride_motionProgress = 0x1aa2;

        public static final int ConstraintOverride_motionStagger = 0x1aa3;

        /**
         * This name exists only in the ConstraintOverride_ run. ConstraintSet_ has no
         * motionTarget, so ConstraintSet_motionStagger at 0x1b23 is followed directly by
         * ConstraintSet_pathMotionArc at 0x1b24.
         */
        public static final int ConstraintOverride_motionTarget = 0x1aa4;

        public static final int ConstraintOverride_pathMotionArc = 0x1aa5;

        public static final int ConstraintOverride_pivotAnchor = 0x1aa6;

        public static final int ConstraintOverride_polarRelativeTo = 0x1aa7;

        public static final int ConstraintOverride_quantizeMotionInterpolator = 0x1aa8;

        public static final int ConstraintOverride_quantizeMotionPhase = 0x1aa9;

        public static final int ConstraintOverride_quantizeMotionSteps = 0x1aaa;

        /**
         * transformPivotTarget, quantizeMotionInterpolator, quantizeMotionPhase and visibilityMode
         * appear here and in the Constraint_ run but not in ConstraintSet_. The three groups do
         * not share the same list of suffixes, so a suffix's position in one group says nothing
         * about its position in another.
         */
        public static final int ConstraintOverride_transformPivotTarget = 0x1aab;

        public static final int ConstraintOverride_transitionEasing = 0x1aac;

        public static final int ConstraintOverride_transitionPathRotate = 0x1aad;

        public static final int ConstraintOverride_visibilityMode = 0x1aae;

        /**
         * ConstraintSet_ starts at 0x1aaf, one past the last ConstraintOverride_ value 0x1aae. It
         * runs without gaps to 0x1b2a, which is 0x7b steps, or 124 values. A field with the same
         * suffix gets a different number in each group. For example, flow_lastHorizontalBias is
         * 0x1a6e in ConstraintOverride_, 0x1ae0 in ConstraintSet_ and 0x1979 in Constraint_. Look
         * values up by full name, never by adding a fixed offset between groups.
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

        public static final int ConstraintSet_android_orientation = 0x1abe;

        /**
         * android_pivotX and android_pivotY appear only in this group. In the Constraint_ run,
         * android_orientation at 0x195b is followed directly by android_rotation at 0x195c.
         */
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
         * animateRelativeTo and animate_relativeTo below are two separate fields with two separate
         * values, 0x1acd and 0x1ace. The same pair appears in the Constraint_ run. Do not merge
         * them or treat one as a spelling of the other, or every later value in the run would
         * shift by one.
         */
        public static final int ConstraintSet_animateRelativeTo = 0x1acd;

        public static final int ConstraintSet_animate_relativeTo = 0x1ace;

        public static final int ConstraintSet_barrierAllowsGoneWidgets = 0x1acf;

        public static final int ConstraintSet_barrierDirection = 0x1ad0;

        public static final int ConstraintSet_barrierMargin = 0x1ad1;

        public static final int ConstraintSet_chainUseRtl = 0x1ad2;

        public static final int ConstraintSet_constraintRotate = 0x1ad3;

        public static final int ConstraintSet_constraint_referenced_ids = 0x1ad4;

        public static final int ConstraintSet_constraint_referenced_tags = 0x1ad5;

        /**
         * deriveConstraintsFrom, constraintRotate and stateLabels have no counterpart in the other
         * two groups shown. Their values exist only under the ConstraintSet_ prefix.
         */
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

        public static final int ConstraintSet_motionProgress = 0x1b22;

        public static final int ConstraintSet_motionStagger = 0x1b23;

        public static final int ConstraintSet_pathMotionArc = 0x1b24;

        public static final int ConstraintSet_pivotAnchor = 0x1b25;

        public static final int ConstraintSet_polarRelativeTo = 0x1b26;

        public static final int ConstraintSet_quantizeMotionSteps = 0x1b27;

        public static final int ConstraintSet_stateLabels = 0x1b28;

        public static final int ConstraintSet_transitionEasing = 0x1b29;

        /**
         * This is the highest ConstraintSet_ value at 0x1b2a. The next field in this class,
         * CoordinatorLayout_Layout_android_layout_gravity, is 0x1b2d, so 0x1b2b and 0x1b2c are not
         * assigned to any field here.
         */
        public static final int ConstraintSet_transitionPathRotate = 0x1b2a;

        /**
         * The Constraint_ run holds the lowest numbers in the class even though it is declared
         * after the other two groups. It runs without gaps from 0x194c here to 0x19c8 at
         * visibilityMode, which is 0x7c steps, or 125 values. Its top value 0x19c8 is still well
         * below 0x1a6e, where ConstraintOverride_ begins. A new Constraint_ field given the next
         * number in sequence would therefore not collide with either of the other groups shown.
         */
        public static final int Constraint_android_alpha = 0x194c;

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
         * As in ConstraintSet_, animateRelativeTo and animate_relativeTo are two distinct fields,
         * here 0x1968 and 0x1969.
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
         * Constraint_layout_constraintHeight and Constraint_layout_constraintWidth have no
         * ConstraintSet_ counterpart. The ConstraintSet_ run goes straight from
         * layout_constraintGuide_percent to layout_constraintHeight_default. ConstraintOverride_
         * does have both fields.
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
         * This is the last value in the Constraint_ run, 0x19c8.
         */
        public static final int Constraint_visibilityMode = 0x19c8;

        /**
         * This field stands alone, apart from the three runs above. Its value 0x1b2d is the
         * largest in this class.
         */
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x1b2d;
    }
}
