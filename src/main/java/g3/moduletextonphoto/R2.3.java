package g3.moduletextonphoto;

/**
 * Holds only static final int fields set from literals. Each one is a constant expression, so the
 * compiler copies the number into every class that reads it. Changing a value here does not reach
 * already-compiled readers until they are rebuilt too.
 */
public final class R2 {
  /**
   * Each entry is named Group_attribute. In this block the values rise by one in name order,
   * starting at 7629. Because they are constants, they can be used as switch case labels and
   * annotation arguments. A switch using two equal values fails to compile, so values must stay
   * distinct.
   */
  public static final class styleable {
    /**
     * RoundableLayout entries run from 7629 to 7638, ten values.
     */
    public static final int RoundableLayout_cornerLeftBottom = 7629;

    public static final int RoundableLayout_cornerLeftSide = 7630;

    public static final int RoundableLayout_cornerLeftTop = 7631;

    public static final int RoundableLayout_cornerRightBottom = 7632;

    public static final int RoundableLayout_cornerRightSide = 7633;

    public static final int RoundableLayout_cornerRightTop = 7634;

    public static final int RoundableLayout_dashLineGap = 7635;

    public static final int RoundableLayout_dashLineWidth = 7636;

    public static final int RoundableLayout_strokeLineColor = 7637;

    public static final int RoundableLayout_strokeLineWidth = 7638;

    /**
     * RoundedImageView entries run from 7639 to 7651, thirteen values.
     */
    public static final int RoundedImageView_android_scaleType = 7639;

    public static final int RoundedImageView_riv_border_color = 7640;

    public static final int RoundedImageView_riv_border_width = 7641;

    public static final int RoundedImageView_riv_corner_radius = 7642;

    public static final int RoundedImageView_riv_corner_radius_bottom_left = 7643;

    public static final int RoundedImageView_riv_corner_radius_bottom_right = 7644;

    public static final int RoundedImageView_riv_corner_radius_top_left = 7645;

    public static final int RoundedImageView_riv_corner_radius_top_right = 7646;

    public static final int RoundedImageView_riv_mutate_background = 7647;

    public static final int RoundedImageView_riv_oval = 7648;

    public static final int RoundedImageView_riv_tile_mode = 7649;

    public static final int RoundedImageView_riv_tile_mode_x = 7650;

    public static final int RoundedImageView_riv_tile_mode_y = 7651;

    public static final int ScrimInsetsFrameLayout_insetForeground = 7652;

    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 7653;

    /**
     * SearchView entries run from 7654 to 7670, seventeen values.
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

    public static final int SearchView_layout = 7663;

    public static final int SearchView_queryBackground = 7664;

    public static final int SearchView_queryHint = 7665;

    public static final int SearchView_searchHintIcon = 7666;

    public static final int SearchView_searchIcon = 7667;

    public static final int SearchView_submitBackground = 7668;

    public static final int SearchView_suggestionRowLayout = 7669;

    public static final int SearchView_voiceIcon = 7670;

    /**
     * ShapeAppearance entries run from 7671 to 7680, ten values.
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
     * ShapeableImageView entries run from 7681 to 7691, eleven values.
     */
    public static final int ShapeableImageView_contentPadding = 7681;

    public static final int ShapeableImageView_contentPaddingBottom = 7682;

    public static final int ShapeableImageView_contentPaddingEnd = 7683;

    public static final int ShapeableImageView_contentPaddingLeft = 7684;

    public static final int ShapeableImageView_contentPaddingRight = 7685;

    public static final int ShapeableImageView_contentPaddingStart = 7686;

    public static final int ShapeableImageView_contentPaddingTop = 7687;

    public static final int ShapeableImageView_shapeAppearance = 7688;

    public static final int ShapeableImageView_shapeAppearanceOverlay = 7689;

    public static final int ShapeableImageView_strokeColor = 7690;

    public static final int ShapeableImageView_strokeWidth = 7691;

    public static final int SignInButton_buttonSize = 7692;

    public static final int SignInButton_colorScheme = 7693;

    public static final int SignInButton_scopeUris = 7694;

    /**
     * Slider entries run from 7695 to 7716, twenty-two values.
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

    public static final int Slider_tickColor = 7709;

    public static final int Slider_tickColorActive = 7710;

    public static final int Slider_tickColorInactive = 7711;

    public static final int Slider_tickVisible = 7712;

    public static final int Slider_trackColor = 7713;

    public static final int Slider_trackColorActive = 7714;

    public static final int Slider_trackColorInactive = 7715;

    public static final int Slider_trackHeight = 7716;

    public static final int Snackbar_snackbarButtonStyle = 7717;

    public static final int Snackbar_snackbarStyle = 7718;

    public static final int Snackbar_snackbarTextViewStyle = 7719;

    /**
     * SnackbarLayout sorts right after Snackbar because the shorter prefix comes first. Its
     * entries run from 7720 to 7727, eight values.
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
     * SpinKitView sorts before Spinner because uppercase K comes before lowercase n in
     * character-code order, and the numbering follows that order (7728 before 7730).
     */
    public static final int SpinKitView_SpinKit_Color = 7728;

    public static final int SpinKitView_SpinKit_Style = 7729;

    public static final int Spinner_android_dropDownWidth = 7730;

    public static final int Spinner_android_entries = 7731;

    public static final int Spinner_android_popupBackground = 7732;

    public static final int Spinner_android_prompt = 7733;

    public static final int Spinner_popupTheme = 7734;

    public static final int State_android_id = 7735;

    public static final int State_constraints = 7736;

    public static final int StateListDrawable_android_constantSize = 7737;

    public static final int StateListDrawable_android_dither = 7738;

    public static final int StateListDrawable_android_enterFadeDuration = 7739;

    public static final int StateListDrawable_android_exitFadeDuration = 7740;

    public static final int StateListDrawable_android_variablePadding = 7741;

    public static final int StateListDrawable_android_visible = 7742;

    public static final int StateListDrawableItem_android_drawable = 7743;

    public static final int StateSet_defaultState = 7744;

    public static final int StickerView_borderAlpha = 7745;

    public static final int StickerView_borderColor = 7746;

    public static final int StickerView_bringToFrontCurrentSticker = 7747;

    public static final int StickerView_showBorder = 7748;

    public static final int StickerView_showIcons = 7749;

    /**
     * SwitchCompat entries run from 7750 to 7763, fourteen values.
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

    public static final int SwitchMaterial_useMaterialThemeColors = 7764;

    public static final int TabItem_android_icon = 7765;

    public static final int TabItem_android_layout = 7766;

    public static final int TabItem_android_text = 7767;

    /**
     * TabLayout entries run from 7768 to 7793, twenty-six values.
     */
    public static final int TabLayout_tabBackground = 7768;

    public static final int TabLayout_tabContentStart = 7769;

    public static final int TabLayout_tabGravity = 7770;

    public static final int TabLayout_tabIconTint = 7771;

    public static final int TabLayout_tabIconTintMode = 7772;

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

    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 7824;

    /**
     * TextInputLayout is the largest group, running from 7825 to 7891, sixty-seven values.
     */
    public static final int TextInputLayout_android_enabled = 7825;

    public static final int TextInputLayout_android_hint = 7826;

    public static final int TextInputLayout_android_maxEms = 7827;

    public static final int TextInputLayout_android_maxWidth = 7828;

    public static final int TextInputLayout_android_minEms = 7829;

    public static final int TextInputLayout_android_minWidth = 7830;

    public static final int TextInputLayout_android_textColorHint = 7831;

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

    public static final int TextInputLayout_endIconCheckable = 7849;

    public static final int TextInputLayout_endIconContentDescription = 7850;

    public static final int TextInputLayout_endIconDrawable = 7851;

    public static final int TextInputLayout_endIconMode = 7852;

    public static final int TextInputLayout_endIconTint = 7853;

    public static final int TextInputLayout_endIconTintMode = 7854;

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

    public static final int TextInputLayout_startIconCheckable = 7884;

    public static final int TextInputLayout_startIconContentDescription = 7885;

    public static final int TextInputLayout_startIconDrawable = 7886;

    public static final int TextInputLayout_startIconTint = 7887;

    public static final int TextInputLayout_startIconTintMode = 7888;

    public static final int TextInputLayout_suffixText = 7889;

    public static final int TextInputLayout_suffixTextAppearance = 7890;

    public static final int TextInputLayout_suffixTextColor = 7891;

    public static final int ThemeEnforcement_android_textAppearance = 7892;

    public static final int ThemeEnforcement_enforceMaterialTheme = 7893;

    public static final int ThemeEnforcement_enforceTextAppearance = 7894;

    /**
     * TitlePageIndicator entries run from 7895 to 7909, fifteen values.
     */
    public static final int TitlePageIndicator_android_background = 7895;

    public static final int TitlePageIndicator_android_textColor = 7896;

    public static final int TitlePageIndicator_android_textSize = 7897;

    public static final int TitlePageIndicator_clipPadding = 7898;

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
     * Toolbar entries run from 7910 to 7939, thirty values.
     */
    public static final int Toolbar_android_gravity = 7910;

    public static final int Toolbar_android_minHeight = 7911;

    public static final int Toolbar_buttonGravity = 7912;

    public static final int Toolbar_collapseContentDescription = 7913;

    public static final int Toolbar_collapseIcon = 7914;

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

    public static final int Toolbar_titleMargin = 7932;

    public static final int Toolbar_titleMarginBottom = 7933;

    public static final int Toolbar_titleMarginEnd = 7934;

    public static final int Toolbar_titleMarginStart = 7935;

    public static final int Toolbar_titleMarginTop = 7936;

    public static final int Toolbar_titleMargins = 7937;

    public static final int Toolbar_titleTextAppearance = 7938;

    public static final int Toolbar_titleTextColor = 7939;

    public static final int Tooltip_android_layout_margin = 7940;

    public static final int Tooltip_android_minHeight = 7941;

    public static final int Tooltip_android_minWidth = 7942;

    public static final int Tooltip_android_padding = 7943;

    public static final int Tooltip_android_text = 7944;

    public static final int Tooltip_android_textAppearance = 7945;

    public static final int Tooltip_android_textColor = 7946;

    public static final int Tooltip_backgroundTint = 7947;

    /**
     * Transform entries run from 7948 to 7959, twelve values.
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
     * Transition entries run from 7960 to 7970, eleven values.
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

    public static final int UnderlinePageIndicator_android_background = 7971;

    public static final int UnderlinePageIndicator_fadeDelay = 7972;

    public static final int UnderlinePageIndicator_fadeLength = 7973;

    public static final int UnderlinePageIndicator_fades = 7974;

    public static final int UnderlinePageIndicator_selectedColor = 7975;

    public static final int Variant_constraints = 7976;

    public static final int Variant_region_heightLessThan = 7977;

    public static final int Variant_region_heightMoreThan = 7978;

    public static final int Variant_region_widthLessThan = 7979;

    public static final int Variant_region_widthMoreThan = 7980;

    /**
     * Variant_region_widthMoreThan is 7980 but the next value is 7986, so 7981 through 7985 are
     * not assigned in this class. A constant's value cannot be worked out by counting from its
     * neighbour across this point.
     */
    public static final int ViewBackgroundHelper_android_background = 7986;

    public static final int ViewBackgroundHelper_backgroundTint = 7987;

    public static final int ViewBackgroundHelper_backgroundTintMode = 7988;

    /**
     * This is the last entry and the highest value in the class, 7989.
     */
    public static final int ViewPager2_android_orientation = 7989;
  }
}
