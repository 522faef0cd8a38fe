package g3.magic;

/**
 * Every member here is a constant variable: static, final, primitive int, with a literal
 * initializer. javac copies these numbers into every class that reads them. Changing a value here
 * has no effect on already compiled callers until they are recompiled too. The same property lets
 * these names be used as switch case labels and annotation arguments.
 */
public final class R2 {
    /**
     * This holds one int per name, all between 13067 and 13397, and no two fields in it share a
     * value. Keep it that way when adding entries. A switch over two constants with the same value
     * fails to compile with a duplicate case label, and a lookup keyed by the number could not
     * tell the names apart.
     */
    public static final class style {
        /**
         * The Base_Theme_MaterialComponents block covers 13067 through 13083 with no gaps. The
         * Dark variants come first (13068 to 13073) and the Light variants after (13074 to 13083).
         */
        public static final int Base_Theme_MaterialComponents_CompactMenu = 13067;
        public static final int Base_Theme_MaterialComponents_Dialog = 13068;
        /**
         * Fields are listed by name, not by value. DialogWhenLarge (13073) sits above Dialog_Alert
         * (13069), Dialog_Bridge (13070), Dialog_FixedSize (13071) and Dialog_MinWidth (13072).
         * Where a field sits in the file says nothing about its number, so compare or look up by
         * field, never by position.
         */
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
         * Base_Translucent is 13243, one below BorderTheme (13244). In value order it follows the
         * last Base_Widget entry (13242), even though its name puts it between the Base_Theme and
         * Base_V14 groups.
         */
        public static final int Base_Translucent = 13243;
        /**
         * The ThemeOverlay entries for V14 are listed first but hold 13115 to 13119. The Theme
         * entries below them start lower, at 13100.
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
        /**
         * The V21 overlays (13128 to 13130) come after the V21 theme values (13120 to 13127). They
         * are listed above those themes only because of their names. V22 then carries on at 13131.
         */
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
         * V7 follows the same pattern. The overlay is 13148 and sits above the themes at 13144 to
         * 13147, and the widget entries go on from 13149.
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
         * The same name-versus-value split appears here. ButtonBar is 13169 but comes before
         * Button_Borderless, which is 13164. Keep any edit to this value in step with whatever
         * assigns the numbers, not with the line order.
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
        /**
         * From CardView (13245) on, the values rise in step with the listing order, one per line,
         * up to ShapeAppearance_M3_Sys_Shape_Corner_None (13357). In this stretch a new name
         * placed in the middle would need a number that breaks the run or shifts the ones after
         * it.
         */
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
        /**
         * Names such as EZPermission_ProxyActivity and FDEThemeDialog are kept exactly as they
         * appear, including case. Callers refer to them by this exact spelling, so renaming a
         * field breaks every reference to it at compile time.
         */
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
        /**
         * The Platform entries form an unbroken run from 13308 to 13321, covering the base, V21
         * and V25 variants plus the spinner widget.
         */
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
        /**
         * The RtlOverlay and RtlUnderlay entries run from 13325 to 13341 in listing order. The two
         * Underlay values (13340, 13341) come right after the last Overlay value (13339).
         */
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
        /**
         * The ShapeAppearance_M3 corner entries take 13348 to 13357. ShapeAppearanceOverlay and
         * its variants start again at 13377, after the gap noted below.
         */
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
         * The values jump from 13357 to 13377 here. Nothing in this class uses 13358 through
         * 13376, so code that walks these constants as one contiguous run of numbers would hit 19
         * values with no field.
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
        /**
         * TopRightDifferentCornerSize (13397) is the highest value in this class. Any added entry
         * that has to stay above the existing range must start at 13398 or later.
         */
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 13397;
    }
}
