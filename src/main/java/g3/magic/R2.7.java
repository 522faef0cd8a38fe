package g3.magic;

/**
 * Holds style identifiers as int constants. The class is final and has only static members, so it
 * is only used through its field names, as in R2.style.Widget.
 */
public final class R2 {

    /**
     * Every field here is a static final int set to a literal, which makes it a compile-time
     * constant. javac copies the number into each class that reads it, so callers compiled earlier
     * keep the old number until they are rebuilt. Because they are constants, these fields can
     * serve as switch case labels and annotation arguments; two fields sharing one value would
     * make such a switch fail to compile, so each number must stay unique.
     */
    public static final class style {
        /**
         * From here the values rise by exactly one per line. For example, Theme_AppCompat is 13609
         * and Theme_VanishingEffectTest is 13721, so that run covers 113 consecutive numbers.
         * Inserting a name into a run means renumbering everything after it, or taking an unused
         * number.
         */
        public static final int Theme_AppCompat = 13609;
        public static final int Theme_AppCompat_CompactMenu = 13610;
        public static final int Theme_AppCompat_DayNight = 13611;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 13612;
        public static final int Theme_AppCompat_DayNight_Dialog = 13613;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 13614;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 13615;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 13616;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 13617;
        public static final int Theme_AppCompat_Dialog = 13618;
        public static final int Theme_AppCompat_Dialog_Alert = 13619;
        public static final int Theme_AppCompat_Dialog_MinWidth = 13620;
        public static final int Theme_AppCompat_DialogWhenLarge = 13621;
        public static final int Theme_AppCompat_Empty = 13622;
        public static final int Theme_AppCompat_Light = 13623;
        public static final int Theme_AppCompat_Light_DarkActionBar = 13624;
        public static final int Theme_AppCompat_Light_Dialog = 13625;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 13626;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 13627;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 13628;
        public static final int Theme_AppCompat_Light_NoActionBar = 13629;
        public static final int Theme_AppCompat_NoActionBar = 13630;
        public static final int Theme_Design = 13631;
        public static final int Theme_Design_BottomSheetDialog = 13632;
        public static final int Theme_Design_Light = 13633;
        public static final int Theme_Design_Light_BottomSheetDialog = 13634;
        public static final int Theme_Design_Light_NoActionBar = 13635;
        public static final int Theme_Design_NoActionBar = 13636;
        public static final int Theme_G3LibVideoV2 = 13637;
        public static final int Theme_G3LibVideoV2_AppBarOverlay = 13638;
        public static final int Theme_G3LibVideoV2_NoActionBar = 13639;
        public static final int Theme_G3LibVideoV2_PopupOverlay = 13640;
        public static final int Theme_G3MovePic = 13641;
        public static final int Theme_G3MovePic_AppBarOverlay = 13642;
        public static final int Theme_G3MovePic_NoActionBar = 13643;
        public static final int Theme_G3MovePic_PopupOverlay = 13644;
        public static final int Theme_G3_magic_photo = 13645;
        public static final int Theme_IAPTheme = 13646;
        public static final int Theme_Material3_Dark = 13647;
        public static final int Theme_Material3_Dark_BottomSheetDialog = 13648;
        public static final int Theme_Material3_Dark_Dialog = 13649;
        public static final int Theme_Material3_Dark_Dialog_Alert = 13650;
        public static final int Theme_Material3_Dark_Dialog_MinWidth = 13651;
        public static final int Theme_Material3_Dark_DialogWhenLarge = 13652;
        public static final int Theme_Material3_Dark_NoActionBar = 13653;
        public static final int Theme_Material3_DayNight = 13654;
        public static final int Theme_Material3_DayNight_BottomSheetDialog = 13655;
        public static final int Theme_Material3_DayNight_Dialog = 13656;
        public static final int Theme_Material3_DayNight_Dialog_Alert = 13657;
        public static final int Theme_Material3_DayNight_Dialog_MinWidth = 13658;
        public static final int Theme_Material3_DayNight_DialogWhenLarge = 13659;
        public static final int Theme_Material3_DayNight_NoActionBar = 13660;
        public static final int Theme_Material3_DynamicColors_Dark = 13661;
        public static final int Theme_Material3_DynamicColors_DayNight = 13662;
        public static final int Theme_Material3_DynamicColors_Light = 13663;
        public static final int Theme_Material3_Light = 13664;
        public static final int Theme_Material3_Light_BottomSheetDialog = 13665;
        public static final int Theme_Material3_Light_Dialog = 13666;
        public static final int Theme_Material3_Light_Dialog_Alert = 13667;
        public static final int Theme_Material3_Light_Dialog_MinWidth = 13668;
        public static final int Theme_Material3_Light_DialogWhenLarge = 13669;
        public static final int Theme_Material3_Light_NoActionBar = 13670;
        public static final int Theme_MaterialComponents = 13671;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 13672;
        public static final int Theme_MaterialComponents_Bridge = 13673;
        public static final int Theme_MaterialComponents_CompactMenu = 13674;
        public static final int Theme_MaterialComponents_DayNight = 13675;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 13676;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 13677;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 13678;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 13679;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 13680;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 13681;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 13682;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 13683;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 13684;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 13685;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 13686;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 13687;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 13688;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 13689;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 13690;
        public static final int Theme_MaterialComponents_Dialog = 13691;
        public static final int Theme_MaterialComponents_Dialog_Alert = 13692;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 13693;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 13694;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 13695;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 13696;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 13697;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 13698;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 13699;
        public static final int Theme_MaterialComponents_Light = 13700;
        public static final int Theme_MaterialComponents_Light_BarSize = 13701;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 13702;
        public static final int Theme_MaterialComponents_Light_Bridge = 13703;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 13704;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 13705;
        public static final int Theme_MaterialComponents_Light_Dialog = 13706;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 13707;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 13708;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 13709;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 13710;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 13711;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 13712;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 13713;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 13714;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 13715;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 13716;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 13717;
        public static final int Theme_MaterialComponents_NoActionBar = 13718;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 13719;
        public static final int Theme_PageIndicatorDefaults = 13720;
        public static final int Theme_VanishingEffectTest = 13721;
        /**
         * Numbering jumps from 13721 to 13799 here. No field in this class holds 13722 through
         * 13798, so a reverse lookup by number in that range finds no name in this class.
         */
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 13799;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 13800;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 13801;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 13802;
        public static final int ThemeOverlay_MaterialComponents_Light = 13803;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 13804;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 13805;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 13806;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 13807;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 13808;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 13809;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 13810;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 13811;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 13812;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 13813;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 13814;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 13815;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 13816;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 13817;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 13818;
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 13819;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 13820;
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 13821;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 13822;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 13823;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 13824;
        /**
         * Numbering skips 13825 between the last ThemeOverlay entry (13824) and this one (13826).
         * No field here holds 13825.
         */
        public static final int ThemePortraitHome = 13826;
        public static final int Toolbar_Dracula = 13827;
        public static final int Toolbar_Zhihu = 13828;
        /**
         * From here to the end, values again rise by one per line without gaps: 13829 through
         * 13986, which is 158 fields.
         */
        public static final int Widget = 13829;
        public static final int Widget_AppCompat_ActionBar = 13830;
        public static final int Widget_AppCompat_ActionBar_Solid = 13831;
        public static final int Widget_AppCompat_ActionBar_TabBar = 13832;
        public static final int Widget_AppCompat_ActionBar_TabText = 13833;
        public static final int Widget_AppCompat_ActionBar_TabView = 13834;
        public static final int Widget_AppCompat_ActionButton = 13835;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 13836;
        public static final int Widget_AppCompat_ActionButton_Overflow = 13837;
        public static final int Widget_AppCompat_ActionMode = 13838;
        public static final int Widget_AppCompat_ActivityChooserView = 13839;
        public static final int Widget_AppCompat_AutoCompleteTextView = 13840;
        public static final int Widget_AppCompat_Button = 13841;
        public static final int Widget_AppCompat_Button_Borderless = 13842;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 13843;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 13844;
        public static final int Widget_AppCompat_Button_Colored = 13845;
        public static final int Widget_AppCompat_Button_Small = 13846;
        public static final int Widget_AppCompat_ButtonBar = 13847;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 13848;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 13849;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 13850;
        public static final int Widget_AppCompat_CompoundButton_Switch = 13851;
        public static final int Widget_AppCompat_DrawerArrowToggle = 13852;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 13853;
        public static final int Widget_AppCompat_EditText = 13854;
        public static final int Widget_AppCompat_ImageButton = 13855;
        public static final int Widget_AppCompat_Light_ActionBar = 13856;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 13857;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 13858;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 13859;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 13860;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 13861;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 13862;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 13863;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 13864;
        public static final int Widget_AppCompat_Light_ActionButton = 13865;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 13866;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 13867;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 13868;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 13869;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 13870;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 13871;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 13872;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 13873;
        public static final int Widget_AppCompat_Light_PopupMenu = 13874;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 13875;
        public static final int Widget_AppCompat_Light_SearchView = 13876;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 13877;
        public static final int Widget_AppCompat_ListMenuView = 13878;
        public static final int Widget_AppCompat_ListPopupWindow = 13879;
        public static final int Widget_AppCompat_ListView = 13880;
        public static final int Widget_AppCompat_ListView_DropDown = 13881;
        public static final int Widget_AppCompat_ListView_Menu = 13882;
        public static final int Widget_AppCompat_PopupMenu = 13883;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 13884;
        public static final int Widget_AppCompat_PopupWindow = 13885;
        public static final int Widget_AppCompat_ProgressBar = 13886;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 13887;
        public static final int Widget_AppCompat_RatingBar = 13888;
        public static final int Widget_AppCompat_RatingBar_Indicator = 13889;
        public static final int Widget_AppCompat_RatingBar_Small = 13890;
        public static final int Widget_AppCompat_SearchView = 13891;
        public static final int Widget_AppCompat_SearchView_ActionBar = 13892;
        public static final int Widget_AppCompat_SeekBar = 13893;
        public static final int Widget_AppCompat_SeekBar_Discrete = 13894;
        public static final int Widget_AppCompat_Spinner = 13895;
        public static final int Widget_AppCompat_Spinner_DropDown = 13896;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 13897;
        public static final int Widget_AppCompat_Spinner_Underlined = 13898;
        public static final int Widget_AppCompat_TextView = 13899;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 13900;
        public static final int Widget_AppCompat_Toolbar = 13901;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 13902;
        public static final int Widget_CheckBox = 13903;
        public static final int Widget_Compat_NotificationActionContainer = 13904;
        public static final int Widget_Compat_NotificationActionText = 13905;
        public static final int Widget_CompoundButton = 13906;
        public static final int Widget_Design_AppBarLayout = 13907;
        public static final int Widget_Design_BottomNavigationView = 13908;
        public static final int Widget_Design_BottomSheet_Modal = 13909;
        public static final int Widget_Design_CollapsingToolbar = 13910;
        public static final int Widget_Design_FloatingActionButton = 13911;
        public static final int Widget_Design_NavigationView = 13912;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 13913;
        public static final int Widget_Design_Snackbar = 13914;
        public static final int Widget_Design_TabLayout = 13915;
        public static final int Widget_Design_TextInputEditText = 13916;
        public static final int Widget_Design_TextInputLayout = 13917;
        public static final int Widget_IconPageIndicator = 13918;
        public static final int Widget_ImageWithTextBelowItMirror = 13919;
        public static final int Widget_Material3_ActionBar_Solid = 13920;
        public static final int Widget_Material3_ActionMode = 13921;
        public static final int Widget_Material3_AppBarLayout = 13922;
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 13923;
        public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 13924;
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 13925;
        public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 13926;
        public static final int Widget_Material3_Badge = 13927;
        public static final int Widget_Material3_BottomAppBar = 13928;
        public static final int Widget_Material3_BottomNavigationView = 13929;
        public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 13930;
        public static final int Widget_Material3_BottomSheet = 13931;
        public static final int Widget_Material3_BottomSheet_Modal = 13932;
        public static final int Widget_Material3_Button = 13933;
        public static final int Widget_Material3_Button_ElevatedButton = 13934;
        public static final int Widget_Material3_Button_ElevatedButton_Icon = 13935;
        public static final int Widget_Material3_Button_Icon = 13936;
        public static final int Widget_Material3_Button_IconButton = 13937;
        public static final int Widget_Material3_Button_OutlinedButton = 13938;
        public static final int Widget_Material3_Button_OutlinedButton_Icon = 13939;
        public static final int Widget_Material3_Button_TextButton = 13940;
        public static final int Widget_Material3_Button_TextButton_Dialog = 13941;
        public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 13942;
        public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 13943;
        public static final int Widget_Material3_Button_TextButton_Icon = 13944;
        public static final int Widget_Material3_Button_TextButton_Snackbar = 13945;
        public static final int Widget_Material3_Button_TonalButton = 13946;
        public static final int Widget_Material3_Button_TonalButton_Icon = 13947;
        public static final int Widget_Material3_Button_UnelevatedButton = 13948;
        public static final int Widget_Material3_CardView_Elevated = 13949;
        public static final int Widget_Material3_CardView_Filled = 13950;
        public static final int Widget_Material3_CardView_Outlined = 13951;
        public static final int Widget_Material3_CheckedTextView = 13952;
        public static final int Widget_Material3_Chip_Assist = 13953;
        public static final int Widget_Material3_Chip_Assist_Elevated = 13954;
        public static final int Widget_Material3_Chip_Filter = 13955;
        public static final int Widget_Material3_Chip_Filter_Elevated = 13956;
        public static final int Widget_Material3_Chip_Input = 13957;
        public static final int Widget_Material3_Chip_Input_Elevated = 13958;
        public static final int Widget_Material3_Chip_Input_Icon = 13959;
        public static final int Widget_Material3_Chip_Input_Icon_Elevated = 13960;
        public static final int Widget_Material3_Chip_Suggestion = 13961;
        public static final int Widget_Material3_Chip_Suggestion_Elevated = 13962;
        public static final int Widget_Material3_ChipGroup = 13963;
        public static final int Widget_Material3_CircularProgressIndicator = 13964;
        public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 13965;
        public static final int Widget_Material3_CircularProgressIndicator_Medium = 13966;
        public static final int Widget_Material3_CircularProgressIndicator_Small = 13967;
        public static final int Widget_Material3_CollapsingToolbar = 13968;
        public static final int Widget_Material3_CollapsingToolbar_Large = 13969;
        public static final int Widget_Material3_CollapsingToolbar_Medium = 13970;
        public static final int Widget_Material3_CompoundButton_CheckBox = 13971;
        public static final int Widget_Material3_CompoundButton_RadioButton = 13972;
        public static final int Widget_Material3_CompoundButton_Switch = 13973;
        public static final int Widget_Material3_DrawerLayout = 13974;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 13975;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 13976;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 13977;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 13978;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 13979;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 13980;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 13981;
        public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 13982;
        public static final int Widget_Material3_FloatingActionButton_Large_Primary = 13983;
        public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 13984;
        public static final int Widget_Material3_FloatingActionButton_Large_Surface = 13985;
        public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 13986;
    }
}
