package g3.moduletextonphoto;

/**
 * Resource identifier constants for attributes, arrays and animations.
 */
public final class R2 {

    /**
     * Names are in ascending character order and the numbers rise by one per name, from 1 to 54
     * here. A name placed in sorted position among them keeps both orders only if every later
     * constant in the file moves up by one.
     */
    public static final class anim {
        /**
         * Each constant is a static final int set from a literal, so it is a compile-time constant
         * expression. It can serve as a switch case label or an annotation element. Any class that
         * uses it gets the number copied into its own bytecode rather than read from here at run
         * time.
         */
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
        /**
         * mt_slide_in_bottom2 comes after mt_slide_in_bottom because a name sorts before any
         * longer name that begins with it. round and roundPercent in attr follow the same rule.
         */
        public static final int mt_slide_in_bottom2 = 46;
        public static final int mt_slide_out_bottom = 47;
        public static final int mtrl_bottom_sheet_slide_in = 48;
        public static final int mtrl_bottom_sheet_slide_out = 49;
        public static final int mtrl_card_lowers_interpolator = 50;
        public static final int scale_down = 51;
        public static final int scale_up = 52;
        public static final int show_bg = 53;
        /**
         * 54 is the last anim value and hex_colors already holds 55. An anim name added at the end
         * in sequence would share 55 with hex_colors unless array moves up as well.
         */
        public static final int show_image = 54;
    }

    /**
     * hex_colors is the only array constant. Its 55 sits directly between the last anim value and
     * the unused gap before attr, so growing this class past one name reaches into numbers that
     * appear in no class here.
     */
    public static final class array {
        /**
         * array carries on from anim at 55 instead of starting again at 1, so no number in this
         * file belongs to two names. A single switch can therefore take labels from anim, array
         * and attr together, since a repeated case label would not compile.
         */
        public static final int hex_colors = 55;
    }

    /**
     * Every value here lies between 861 and 1266, above anim and array, which together use 1 to
     * 55. A lookup that finds a number in one of the two ranges therefore knows which nested class
     * it came from.
     */
    public static final class attr {
        /**
         * The attr numbers start at 861, and 56 to 860 appear nowhere in this file. Because values
         * are inlined into callers, renumbering this class changes only code compiled afterwards;
         * classes compiled earlier keep the old numbers until they are rebuilt.
         */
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
        /**
         * The order compares character codes, not words. path_percent comes after pathMotionArc
         * because capital M sorts before the underscore. By the same rule,
         * placeholder_emptyVisibility comes after placeholderTextColor.
         */
        public static final int path_percent = 892;
        public static final int percentHeight = 893;
        public static final int percentWidth = 894;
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
        public static final int rv_backgroundColor = 953;
        public static final int rv_backgroundPressColor = 954;
        public static final int rv_cornerRadius = 955;
        public static final int rv_cornerRadius_BL = 956;
        public static final int rv_cornerRadius_BR = 957;
        public static final int rv_cornerRadius_TL = 958;
        public static final int rv_cornerRadius_TR = 959;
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
        public static final int textAppearanceHeadline1 = 1106;
        public static final int textAppearanceHeadline2 = 1107;
        public static final int textAppearanceHeadline3 = 1108;
        public static final int textAppearanceHeadline4 = 1109;
        public static final int textAppearanceHeadline5 = 1110;
        public static final int textAppearanceHeadline6 = 1111;
        /**
         * Digits sort before letters, so textAppearanceHeadline1 to textAppearanceHeadline6 (1106
         * to 1111) come before textAppearanceHeadlineLarge at 1112. The Body, Display, Label and
         * Title families follow the same rule.
         */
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
        public static final int vpiCirclePageIndicatorStyle = 1241;
        public static final int vpiIconPageIndicatorStyle = 1242;
        public static final int vpiLinePageIndicatorStyle = 1243;
        public static final int vpiTabPageIndicatorStyle = 1244;
        public static final int vpiTitlePageIndicatorStyle = 1245;
        public static final int vpiUnderlinePageIndicatorStyle = 1246;
        public static final int warmth = 1247;
        public static final int waveDecay = 1248;
        public static final int waveOffset = 1249;
        public static final int wavePeriod = 1250;
        public static final int wavePhase = 1251;
        public static final int waveShape = 1252;
        public static final int waveVariesBy = 1253;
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
         * 1266 is the highest value in the file. With 861 as the lowest, attr holds 1266 - 861 + 1
         * = 406 constants, one per line with no number skipped, so any new name placed in order
         * must be followed by a shift of every later value.
         */
        public static final int yearTodayStyle = 1266;
    }
}
