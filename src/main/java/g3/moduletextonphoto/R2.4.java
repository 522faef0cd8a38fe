package g3.moduletextonphoto;

/**
 * Holds the nested style resource identifiers, which are constant integer
 * values for theme and style names.
 */
public final class R2 {
  /**
   * Every field is a compile-time constant, so javac copies the literal into each class that reads
   * it. Changing a value here leaves already compiled callers with the old number until they are
   * rebuilt. Being constant expressions, the fields can also serve as switch case labels. The 282
   * values run from 5146 to 5427 with no gap and no repeat, so each id maps back to exactly one
   * name.
   */
  public static final class style {
    
    /**
     * EmptyTheme, InfoDialogStyle and ProgressDialogStyle sit at the top, but each is numbered in
     * the alphabetical slot of its name, not by its position here. EmptyTheme (5185) and
     * InfoDialogStyle (5186) fall between CustomProgressBarHorizontal (5184) and
     * MTCustomCirclePageIndicator (5187). Moving a line changes nothing, because only the literal
     * decides the id.
     */
    public static final int EmptyTheme=5185;
    
    public static final int InfoDialogStyle=5186;
    
    /**
     * ProgressDialogStyle is 5229, which fills the slot between Platform_Widget_AppCompat_Spinner
     * (5228) and RtlOverlay_DialogWindowTitle_AppCompat (5230). Without it the numbering would
     * have a hole at that point.
     */
    public static final int ProgressDialogStyle=5229;

 
    
    /**
     * Values follow the ASCII order of the names: uppercase letters sort before the underscore,
     * and the underscore sorts before lowercase letters. That is why ShapeAppearanceOverlay (5247)
     * comes before ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge (5268). It is also why
     * MTTextBorderStyle (5195) comes before MaterialAlertDialog_Material3 (5196), since 'T' sorts
     * before 'a'.
     */
    public static final int Base_Widget_AppCompat_Toolbar=5146;
    
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=5147;
    
    public static final int Base_Widget_Design_TabLayout=5148;
    
    public static final int Base_Widget_Material3_ActionBar_Solid=5149;
    
    public static final int Base_Widget_Material3_ActionMode=5150;
    
    public static final int Base_Widget_Material3_CardView=5151;
    
    public static final int Base_Widget_Material3_Chip=5152;
    
    public static final int Base_Widget_Material3_CollapsingToolbar=5153;
    
    public static final int Base_Widget_Material3_CompoundButton_CheckBox=5154;
    
    public static final int Base_Widget_Material3_CompoundButton_RadioButton=5155;
    
    public static final int Base_Widget_Material3_CompoundButton_Switch=5156;
    
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=5157;
    
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=5158;
    
    public static final int Base_Widget_Material3_FloatingActionButton=5159;
    
    public static final int Base_Widget_Material3_FloatingActionButton_Large=5160;
    
    public static final int Base_Widget_Material3_Light_ActionBar_Solid=5161;
    
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=5162;
    
    public static final int Base_Widget_Material3_Snackbar=5163;
    
    public static final int Base_Widget_Material3_TabLayout=5164;
    
    public static final int Base_Widget_Material3_TabLayout_OnSurface=5165;
    
    public static final int Base_Widget_Material3_TabLayout_Secondary=5166;
    
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=5167;
    
    public static final int Base_Widget_MaterialComponents_CheckedTextView=5168;
    
    public static final int Base_Widget_MaterialComponents_Chip=5169;
    
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=5170;
    
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=5171;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu=5172;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=5173;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=5174;
    
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=5175;
    
    public static final int Base_Widget_MaterialComponents_Slider=5176;
    
    public static final int Base_Widget_MaterialComponents_Snackbar=5177;
    
    public static final int Base_Widget_MaterialComponents_TextInputEditText=5178;
    
    public static final int Base_Widget_MaterialComponents_TextInputLayout=5179;
    
    public static final int Base_Widget_MaterialComponents_TextView=5180;
    
    /**
     * CardView (5181) directly follows the last Base_ entry (5180), so the Base_ group spans 5146
     * to 5180, which is 35 ids.
     */
    public static final int CardView=5181;
    
    public static final int CardView_Dark=5182;
    
    public static final int CardView_Light=5183;
    
    public static final int CustomProgressBarHorizontal=5184;
    
    public static final int MTCustomCirclePageIndicator=5187;
    
    public static final int MTCustomLinePageIndicator=5188;
    
    public static final int MTCustomTabPageIndicator=5189;
    
    public static final int MTCustomTabPageIndicator_Text=5190;
    
    public static final int MTCustomTitlePageIndicator=5191;
    
    public static final int MTCustomUnderlinePageIndicator=5192;
    
    public static final int MTSeekBarStyle=5193;
    
    public static final int MTStyledIndicators=5194;
    
    public static final int MTTextBorderStyle=5195;
    
    public static final int MaterialAlertDialog_Material3=5196;
    
    public static final int MaterialAlertDialog_Material3_Body_Text=5197;
    
    public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked=5198;
    
    public static final int MaterialAlertDialog_Material3_Title_Icon=5199;
    
    public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked=5200;
    
    public static final int MaterialAlertDialog_Material3_Title_Panel=5201;
    
    public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked=5202;
    
    public static final int MaterialAlertDialog_Material3_Title_Text=5203;
    
    public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked=5204;
    
    public static final int MaterialAlertDialog_MaterialComponents=5205;
    
    public static final int MaterialAlertDialog_MaterialComponents_Body_Text=5206;
    
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar=5207;
    
    public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner=5208;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon=5209;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked=5210;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel=5211;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked=5212;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text=5213;
    
    public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked=5214;
    
    /**
     * The Platform_ names keep the same ordering: ThemeOverlay (5221 to 5223) comes before V21
     * (5224), V21 before V25 (5226), and V25 before Widget (5228).
     */
    public static final int Platform_AppCompat=5215;
    
    public static final int Platform_AppCompat_Light=5216;
    
    public static final int Platform_MaterialComponents=5217;
    
    public static final int Platform_MaterialComponents_Dialog=5218;
    
    public static final int Platform_MaterialComponents_Light=5219;
    
    public static final int Platform_MaterialComponents_Light_Dialog=5220;
    
    public static final int Platform_ThemeOverlay_AppCompat=5221;
    
    public static final int Platform_ThemeOverlay_AppCompat_Dark=5222;
    
    public static final int Platform_ThemeOverlay_AppCompat_Light=5223;
    
    public static final int Platform_V21_AppCompat=5224;
    
    public static final int Platform_V21_AppCompat_Light=5225;
    
    public static final int Platform_V25_AppCompat=5226;
    
    public static final int Platform_V25_AppCompat_Light=5227;
    
    public static final int Platform_Widget_AppCompat_Spinner=5228;
    
    public static final int RtlOverlay_DialogWindowTitle_AppCompat=5230;
    
    public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem=5231;
    
    public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon=5232;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem=5233;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup=5234;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut=5235;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow=5236;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text=5237;
    
    public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title=5238;
    
    public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon=5239;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown=5240;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1=5241;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2=5242;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query=5243;
    
    public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text=5244;
    
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton=5245;
    
    public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow=5246;
    
    /**
     * The ShapeAppearanceOverlay group spans 5247 to 5267, which is 21 ids, and sits wholly ahead
     * of the ShapeAppearance_ group that starts at 5268.
     */
    public static final int ShapeAppearanceOverlay=5247;
    
    public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize=5248;
    
    public static final int ShapeAppearanceOverlay_BottomRightCut=5249;
    
    public static final int ShapeAppearanceOverlay_Cut=5250;
    
    public static final int ShapeAppearanceOverlay_DifferentCornerSize=5251;
    
    public static final int ShapeAppearanceOverlay_Material3_Button=5252;
    
    public static final int ShapeAppearanceOverlay_Material3_Chip=5253;
    
    public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton=5254;
    
    public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item=5255;
    
    public static final int ShapeAppearanceOverlay_Material3_TextField_Filled=5256;
    
    public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3=5257;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet=5258;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_Chip=5259;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton=5260;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton=5261;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=5262;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen=5263;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year=5264;
    
    public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox=5265;
    
    public static final int ShapeAppearanceOverlay_TopLeftCut=5266;
    
    public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize=5267;
    
    /**
     * The M3 names (5268 to 5278) come before the Material3 names (5279 onward) because the digit
     * '3' sorts before the letter 'a'.
     */
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge=5268;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge_Top=5269;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall=5270;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall_Top=5271;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full=5272;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large=5273;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_End=5274;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large_Top=5275;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium=5276;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_None=5277;
    
    public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small=5278;
    
    public static final int ShapeAppearance_Material3_Corner_ExtraLarge=5279;
    
    public static final int ShapeAppearance_Material3_Corner_ExtraSmall=5280;
    
    public static final int ShapeAppearance_Material3_Corner_Full=5281;
    
    public static final int ShapeAppearance_Material3_Corner_Large=5282;
    
    public static final int ShapeAppearance_Material3_Corner_Medium=5283;
    
    public static final int ShapeAppearance_Material3_Corner_None=5284;
    
    public static final int ShapeAppearance_Material3_Corner_Small=5285;
    
    public static final int ShapeAppearance_Material3_LargeComponent=5286;
    
    public static final int ShapeAppearance_Material3_MediumComponent=5287;
    
    public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator=5288;
    
    public static final int ShapeAppearance_Material3_SmallComponent=5289;
    
    public static final int ShapeAppearance_Material3_Tooltip=5290;
    
    public static final int ShapeAppearance_MaterialComponents=5291;
    
    public static final int ShapeAppearance_MaterialComponents_LargeComponent=5292;
    
    public static final int ShapeAppearance_MaterialComponents_MediumComponent=5293;
    
    public static final int ShapeAppearance_MaterialComponents_SmallComponent=5294;
    
    public static final int ShapeAppearance_MaterialComponents_Test=5295;
    
    public static final int ShapeAppearance_MaterialComponents_Tooltip=5296;
    
    /**
     * The unsized SpinKitView variants are split up by the same ordering. FoldingCube (5303) is
     * followed by the whole Large block. MultiplePulse to RotatingPlane (5320 to 5325) sit between
     * the Large and Small blocks, and ThreeBounce to Wave (5342 to 5344) come last.
     */
    public static final int SpinKitView=5297;
    
    public static final int SpinKitView_ChasingDots=5298;
    
    public static final int SpinKitView_Circle=5299;
    
    public static final int SpinKitView_CubeGrid=5300;
    
    public static final int SpinKitView_DoubleBounce=5301;
    
    public static final int SpinKitView_FadingCircle=5302;
    
    public static final int SpinKitView_FoldingCube=5303;
    
    /**
     * The Large block holds 16 ids, 5304 to 5319: the base style plus the same 15 variants that
     * the unsized names use. For example, 5304 + 15 = 5319 gives SpinKitView_Large_Wave.
     */
    public static final int SpinKitView_Large=5304;
    
    public static final int SpinKitView_Large_ChasingDots=5305;
    
    public static final int SpinKitView_Large_Circle=5306;
    
    public static final int SpinKitView_Large_CubeGrid=5307;
    
    public static final int SpinKitView_Large_DoubleBounce=5308;
    
    public static final int SpinKitView_Large_FadingCircle=5309;
    
    public static final int SpinKitView_Large_FoldingCube=5310;
    
    public static final int SpinKitView_Large_MultiplePulse=5311;
    
    public static final int SpinKitView_Large_MultiplePulseRing=5312;
    
    public static final int SpinKitView_Large_Pulse=5313;
    
    public static final int SpinKitView_Large_PulseRing=5314;
    
    public static final int SpinKitView_Large_RotatingCircle=5315;
    
    public static final int SpinKitView_Large_RotatingPlane=5316;
    
    public static final int SpinKitView_Large_ThreeBounce=5317;
    
    public static final int SpinKitView_Large_WanderingCubes=5318;
    
    public static final int SpinKitView_Large_Wave=5319;
    
    public static final int SpinKitView_MultiplePulse=5320;
    
    public static final int SpinKitView_MultiplePulseRing=5321;
    
    public static final int SpinKitView_Pulse=5322;
    
    public static final int SpinKitView_PulseRing=5323;
    
    public static final int SpinKitView_RotatingCircle=5324;
    
    public static final int SpinKitView_RotatingPlane=5325;
    
    /**
     * The Small block mirrors the Large one at 5326 to 5341, with each variant at the same offset
     * from the block start. SpinKitView_Small_Circle (5328) and SpinKitView_Large_Circle (5306)
     * both sit 2 after their block's first id.
     */
    public static final int SpinKitView_Small=5326;
    
    public static final int SpinKitView_Small_ChasingDots=5327;
    
    public static final int SpinKitView_Small_Circle=5328;
    
    public static final int SpinKitView_Small_CubeGrid=5329;
    
    public static final int SpinKitView_Small_DoubleBounce=5330;
    
    public static final int SpinKitView_Small_FadingCircle=5331;
    
    public static final int SpinKitView_Small_FoldingCube=5332;
    
    public static final int SpinKitView_Small_MultiplePulse=5333;
    
    public static final int SpinKitView_Small_MultiplePulseRing=5334;
    
    public static final int SpinKitView_Small_Pulse=5335;
    
    public static final int SpinKitView_Small_PulseRing=5336;
    
    public static final int SpinKitView_Small_RotatingCircle=5337;
    
    public static final int SpinKitView_Small_RotatingPlane=5338;
    
    public static final int SpinKitView_Small_ThreeBounce=5339;
    
    public static final int SpinKitView_Small_WanderingCubes=5340;
    
    public static final int SpinKitView_Small_Wave=5341;
    
    public static final int SpinKitView_ThreeBounce=5342;
    
    public static final int SpinKitView_WanderingCubes=5343;
    
    public static final int SpinKitView_Wave=5344;
    
    /**
     * The Test names with no underscore after "Test" (5345 to 5350) come before the Test_ names
     * (5351 to 5355). This is because 'S' and 'T' sort before '_'.
     */
    public static final int TestStyleWithLineHeight=5345;
    
    public static final int TestStyleWithLineHeightAppearance=5346;
    
    public static final int TestStyleWithThemeLineHeightAttribute=5347;
    
    public static final int TestStyleWithoutLineHeight=5348;
    
    public static final int TestThemeWithLineHeight=5349;
    
    public static final int TestThemeWithLineHeightDisabled=5350;
    
    public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day=5351;
    
    public static final int Test_Theme_MaterialComponents_MaterialCalendar=5352;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar=5353;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day=5354;
    
    public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected=5355;
    
    /**
     * TextAppearance names run in AppCompat, Compat, Design, M3 order: 5356 to 5403, then 5404 to
     * 5413, then 5414 to 5424, then 5425 onward. Display1 to Display4 take consecutive ids in
     * digit order.
     */
    public static final int TextAppearance_AppCompat=5356;
    
    public static final int TextAppearance_AppCompat_Body1=5357;
    
    public static final int TextAppearance_AppCompat_Body2=5358;
    
    public static final int TextAppearance_AppCompat_Button=5359;
    
    public static final int TextAppearance_AppCompat_Caption=5360;
    
    public static final int TextAppearance_AppCompat_Display1=5361;
    
    public static final int TextAppearance_AppCompat_Display2=5362;
    
    public static final int TextAppearance_AppCompat_Display3=5363;
    
    public static final int TextAppearance_AppCompat_Display4=5364;
    
    public static final int TextAppearance_AppCompat_Headline=5365;
    
    public static final int TextAppearance_AppCompat_Inverse=5366;
    
    public static final int TextAppearance_AppCompat_Large=5367;
    
    public static final int TextAppearance_AppCompat_Large_Inverse=5368;
    
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=5369;
    
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=5370;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=5371;
    
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=5372;
    
    public static final int TextAppearance_AppCompat_Medium=5373;
    
    public static final int TextAppearance_AppCompat_Medium_Inverse=5374;
    
    public static final int TextAppearance_AppCompat_Menu=5375;
    
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=5376;
    
    public static final int TextAppearance_AppCompat_SearchResult_Title=5377;
    
    public static final int TextAppearance_AppCompat_Small=5378;
    
    public static final int TextAppearance_AppCompat_Small_Inverse=5379;
    
    public static final int TextAppearance_AppCompat_Subhead=5380;
    
    public static final int TextAppearance_AppCompat_Subhead_Inverse=5381;
    
    public static final int TextAppearance_AppCompat_Title=5382;
    
    public static final int TextAppearance_AppCompat_Title_Inverse=5383;
    
    public static final int TextAppearance_AppCompat_Tooltip=5384;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=5385;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=5386;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=5387;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=5388;
    
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=5389;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=5390;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=5391;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=5392;
    
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=5393;
    
    public static final int TextAppearance_AppCompat_Widget_Button=5394;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored=5395;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Colored=5396;
    
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse=5397;
    
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=5398;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header=5399;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=5400;
    
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=5401;
    
    public static final int TextAppearance_AppCompat_Widget_Switch=5402;
    
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem=5403;
    
    public static final int TextAppearance_Compat_Notification=5404;
    
    public static final int TextAppearance_Compat_Notification_Info=5405;
    
    public static final int TextAppearance_Compat_Notification_Info_Media=5406;
    
    public static final int TextAppearance_Compat_Notification_Line2=5407;
    
    public static final int TextAppearance_Compat_Notification_Line2_Media=5408;
    
    public static final int TextAppearance_Compat_Notification_Media=5409;
    
    public static final int TextAppearance_Compat_Notification_Time=5410;
    
    public static final int TextAppearance_Compat_Notification_Time_Media=5411;
    
    public static final int TextAppearance_Compat_Notification_Title=5412;
    
    public static final int TextAppearance_Compat_Notification_Title_Media=5413;
    
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded=5414;
    
    public static final int TextAppearance_Design_Counter=5415;
    
    public static final int TextAppearance_Design_Counter_Overflow=5416;
    
    public static final int TextAppearance_Design_Error=5417;
    
    public static final int TextAppearance_Design_HelperText=5418;
    
    public static final int TextAppearance_Design_Hint=5419;
    
    public static final int TextAppearance_Design_Placeholder=5420;
    
    public static final int TextAppearance_Design_Prefix=5421;
    
    public static final int TextAppearance_Design_Snackbar_Message=5422;
    
    public static final int TextAppearance_Design_Suffix=5423;
    
    public static final int TextAppearance_Design_Tab=5424;
    
    public static final int TextAppearance_M3_Sys_Typescale_BodyLarge=5425;
    
    public static final int TextAppearance_M3_Sys_Typescale_BodyMedium=5426;
    
    /**
     * This is the highest id in the class. The count is 5427 - 5146 + 1 = 282, which matches the
     * number of fields declared.
     */
    public static final int TextAppearance_M3_Sys_Typescale_BodySmall=5427;
  }
}
