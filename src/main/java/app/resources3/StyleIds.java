/*
 * Declares one int constant for each named style, gathered in a final class that has no declared
 * methods and no state beyond these values. Other code reads a field such as StyleIds.AppTheme and
 * passes or compares the int. Every field is public static final with a literal initializer, so
 * the Java compiler copies each value into any class that reads it, and a changed value takes
 * effect there only after that class is recompiled. Declaration order and value order differ in
 * many places. Neither a field's position nor arithmetic on a neighbouring value reliably gives
 * another id.
 */
package app.resources3;

/**
 * Style resource ids.
 */

public final class StyleIds {
  /**
   * Opens a run of 20 consecutive values, 2132148224 through 2132148243, which follow the
   * declaration order down to AppTheme_TransparentTheme. For example, AlertDialog_AppCompat_Light
   * is 2132148225, exactly one above this field. Code that stores one of these ids, in saved state
   * or a lookup table, depends on the literal number. Renumbering a field here therefore leaves
   * any stored copy pointing at a different name or at nothing.
   */
  public static final int AlertDialog_AppCompat = 2132148224;

  public static final int AlertDialog_AppCompat_Light = 2132148225;

  /**
   * Holds 2132148226, between the dialog entries (2132148225) and the first animation entry
   * (2132148227), in both value and declaration order. Because the value is a literal and not
   * computed from position, adding a field above this one would not shift its number. The
   * surrounding values would also stay as written.
   */
  public static final int AllPadding = 2132148226;

  public static final int Animation_AppCompat_Dialog = 2132148227;

  public static final int Animation_AppCompat_DropDownUp = 2132148228;

  public static final int Animation_AppCompat_Tooltip = 2132148229;

  /**
   * The eight animation entries from Animation_AppCompat_Dialog onward use 2132148227 through
   * 2132148235 in declaration order. Each SideSheetDialog form sits right after its unsuffixed
   * form: SideSheetDialog is 2132148232, with _Left at 2132148233 and _Right at 2132148234. Adding
   * a new suffix would need its own literal, because nothing in the class makes the suffixes
   * follow automatically.
   */
  public static final int Animation_Design_BottomSheetDialog = 2132148230;

  public static final int Animation_Material3_BottomSheetDialog = 2132148231;

  public static final int Animation_Material3_SideSheetDialog = 2132148232;

  public static final int Animation_Material3_SideSheetDialog_Left = 2132148233;

  public static final int Animation_Material3_SideSheetDialog_Right = 2132148234;

  public static final int Animation_MaterialComponents_BottomSheetDialog = 2132148235;

  /**
   * The eight AppTheme entries hold 2132148236 through 2132148243. The bare AppTheme takes the
   * lowest of them, and each underscore-suffixed variant is one above the previous. For example,
   * AppTheme_NoActionBar is 2132148236 + 4 = 2132148240. The next declared field,
   * Base_AlertDialog_AppCompat, continues at 2132148244.
   */
  public static final int AppTheme = 2132148236;

  public static final int AppTheme_ActionBar_Transparent = 2132148237;

  public static final int AppTheme_AppBarOverlay = 2132148238;

  public static final int AppTheme_LiveBadge = 2132148239;

  public static final int AppTheme_NoActionBar = 2132148240;

  public static final int AppTheme_PopupOverlay = 2132148241;

  public static final int AppTheme_TextStyle = 2132148242;

  public static final int AppTheme_TransparentTheme = 2132148243;

  /**
   * Continues directly from AppTheme_TransparentTheme (2132148243 + 1). The values stay
   * consecutive in declaration order through Base_CardView at 2132148249. The next pair then
   * breaks that order.
   */
  public static final int Base_AlertDialog_AppCompat = 2132148244;

  public static final int Base_AlertDialog_AppCompat_Light = 2132148245;

  public static final int Base_Animation_AppCompat_Dialog = 2132148246;

  public static final int Base_Animation_AppCompat_DropDownUp = 2132148247;

  public static final int Base_Animation_AppCompat_Tooltip = 2132148248;

  public static final int Base_CardView = 2132148249;

  /**
   * This is the first place where declaration order and value order part. This field is declared
   * before Base_DialogWindowTitle_AppCompat but holds 2132148251, one above that field's
   * 2132148250. A range check built from the first and last declared names of a group, such as min
   * <= id <= max, would misjudge this pair. Compare ids only for equality.
   */
  public static final int Base_DialogWindowTitleBackground_AppCompat = 2132148251;

  /**
   * Holds the smaller value of the pair although declared second. In value order, the name
   * continuing with an underscore ranks below the name continuing with a letter. The same ranking
   * shows up again in later groups, for example with the DialogWhenLarge, ButtonBar and ChipGroup
   * entries.
   */
  public static final int Base_DialogWindowTitle_AppCompat = 2132148250;

  /**
   * Resumes consecutive numbering at 2132148252, the first value after the swapped pair above. The
   * run then stays unbroken in declaration order through
   * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 2132148307. That makes 56 values with no
   * skips.
   */
  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 2132148252;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 2132148253;

  public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 2132148254;

  /**
   * Root of the Base_TextAppearance_AppCompat family. Each Body, Display, Headline, size and
   * widget variant declared after it takes the next value in turn, through the SpinnerItem entry
   * at 2132148299. For example, Body1 is 2132148256 and Display4 is 2132148263, eight above this
   * root. The family has 45 entries in all.
   */
  public static final int Base_TextAppearance_AppCompat = 2132148255;

  public static final int Base_TextAppearance_AppCompat_Body1 = 2132148256;

  public static final int Base_TextAppearance_AppCompat_Body2 = 2132148257;

  public static final int Base_TextAppearance_AppCompat_Button = 2132148258;

  public static final int Base_TextAppearance_AppCompat_Caption = 2132148259;

  public static final int Base_TextAppearance_AppCompat_Display1 = 2132148260;

  public static final int Base_TextAppearance_AppCompat_Display2 = 2132148261;

  public static final int Base_TextAppearance_AppCompat_Display3 = 2132148262;

  public static final int Base_TextAppearance_AppCompat_Display4 = 2132148263;

  public static final int Base_TextAppearance_AppCompat_Headline = 2132148264;

  public static final int Base_TextAppearance_AppCompat_Inverse = 2132148265;

  public static final int Base_TextAppearance_AppCompat_Large = 2132148266;

  public static final int Base_TextAppearance_AppCompat_Large_Inverse = 2132148267;

  /**
   * The Light entries are numbered where they are declared, not gathered at the end of the family.
   * This field is 2132148268, between Large_Inverse at 2132148267 and Medium at 2132148270, with
   * its Small partner at 2132148269. Looking up a Light style by value means checking the middle
   * of the range, not its tail.
   */
  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132148268;

  public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132148269;

  public static final int Base_TextAppearance_AppCompat_Medium = 2132148270;

  public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 2132148271;

  public static final int Base_TextAppearance_AppCompat_Menu = 2132148272;

  public static final int Base_TextAppearance_AppCompat_SearchResult = 2132148273;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 2132148274;

  public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 2132148275;

  public static final int Base_TextAppearance_AppCompat_Small = 2132148276;

  public static final int Base_TextAppearance_AppCompat_Small_Inverse = 2132148277;

  public static final int Base_TextAppearance_AppCompat_Subhead = 2132148278;

  public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 2132148279;

  public static final int Base_TextAppearance_AppCompat_Title = 2132148280;

  public static final int Base_TextAppearance_AppCompat_Title_Inverse = 2132148281;

  public static final int Base_TextAppearance_AppCompat_Tooltip = 2132148282;

  /**
   * The widget text appearances from this field on continue the same run. The ActionBar entries
   * take 2132148283 to 2132148287, and the ActionMode pair takes 2132148288 and 2132148289. This
   * Base_ family has no ActionMode _Inverse entries, unlike the TextAppearance_AppCompat_ family
   * further down, so the two families differ in length.
   */
  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132148283;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132148284;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132148285;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 2132148286;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132148287;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132148288;

  public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 2132148289;

  public static final int Base_TextAppearance_AppCompat_Widget_Button = 2132148290;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132148291;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 2132148292;

  public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 2132148293;

  public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 2132148294;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132148295;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132148296;

  public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132148297;

  public static final int Base_TextAppearance_AppCompat_Widget_Switch = 2132148298;

  public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132148299;

  /**
   * Starts the text appearances outside the AppCompat family at 2132148300, directly after the
   * last Base_TextAppearance_AppCompat_ value (2132148299). The two families therefore share one
   * unbroken numeric run. The Base_TextAppearance_MaterialComponents_ entries take 2132148301 to
   * 2132148304.
   */
  public static final int Base_TextAppearance_Material3_Search = 2132148300;

  public static final int Base_TextAppearance_MaterialComponents_Badge = 2132148301;

  public static final int Base_TextAppearance_MaterialComponents_Button = 2132148302;

  public static final int Base_TextAppearance_MaterialComponents_Headline6 = 2132148303;

  public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 2132148304;

  /**
   * These three Base_TextAppearance_Widget entries end the run at 2132148307. The next declared
   * field, Base_ThemeOverlay_AppCompat, jumps to 2132148353. The 45 values in between, 2132148308
   * through 2132148352, belong to the Base_Theme_ fields declared further down.
   */
  public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132148305;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132148306;

  public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 2132148307;

  /**
   * Declared ahead of the Base_Theme_ block yet numbered after it. The 17 Base_ThemeOverlay_
   * fields hold 2132148353 through 2132148369, while Base_Theme_AppCompat, declared below, holds
   * 2132148308. Finding a field from a logged id therefore means searching by value, not by
   * declaration position. For example, 2132148360 is
   * Base_ThemeOverlay_Material3_AutoCompleteTextView.
   */
  public static final int Base_ThemeOverlay_AppCompat = 2132148353;

  public static final int Base_ThemeOverlay_AppCompat_ActionBar = 2132148354;

  public static final int Base_ThemeOverlay_AppCompat_Dark = 2132148355;

  public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 2132148356;

  public static final int Base_ThemeOverlay_AppCompat_Dialog = 2132148357;

  public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 2132148358;

  public static final int Base_ThemeOverlay_AppCompat_Light = 2132148359;

  /**
   * The Material3 overlays take 2132148360 through 2132148364 in declaration order. The
   * MaterialComponents overlays then run 2132148365 through 2132148369. The Alert_Framework form
   * directly follows the Dialog_Alert form: 2132148366, then 2132148367.
   */
  public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 2132148360;

  public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 2132148361;

  public static final int Base_ThemeOverlay_Material3_Dialog = 2132148362;

  public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 2132148363;

  public static final int Base_ThemeOverlay_Material3_TextInputEditText = 2132148364;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 2132148365;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132148366;

  public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132148367;

  public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132148368;

  /**
   * Highest value of the Base_ThemeOverlay_ block. The next value, 2132148370, does not belong to
   * the next declared field. It belongs to Base_V14_Theme_Material3_Dark, much further down.
   */
  public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132148369;

  /**
   * The numbering drops back here to 2132148308, one above
   * Base_TextAppearance_Widget_AppCompat_Toolbar_Title. This fills the 45-value stretch skipped
   * before the ThemeOverlay block. Every one of those 45 values is held by a Base_Theme_ field,
   * ending at Base_Theme_MaterialComponents_Light_DialogWhenLarge (2132148352).
   */
  public static final int Base_Theme_AppCompat = 2132148308;

  public static final int Base_Theme_AppCompat_CompactMenu = 2132148309;

  public static final int Base_Theme_AppCompat_Dialog = 2132148310;

  /**
   * Declared right after the plain Dialog entry but numbered after all of its Dialog_ variants.
   * Dialog is 2132148310, Dialog_Alert, Dialog_FixedSize and Dialog_MinWidth take 2132148311 to
   * 2132148313, and this field takes 2132148314. Every DialogWhenLarge entry in the Base_Theme_
   * block follows the same arrangement.
   */
  public static final int Base_Theme_AppCompat_DialogWhenLarge = 2132148314;

  public static final int Base_Theme_AppCompat_Dialog_Alert = 2132148311;

  public static final int Base_Theme_AppCompat_Dialog_FixedSize = 2132148312;

  public static final int Base_Theme_AppCompat_Dialog_MinWidth = 2132148313;

  public static final int Base_Theme_AppCompat_Light = 2132148315;

  public static final int Base_Theme_AppCompat_Light_DarkActionBar = 2132148316;

  public static final int Base_Theme_AppCompat_Light_Dialog = 2132148317;

  public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 2132148321;

  public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 2132148318;

  public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 2132148319;

  public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 2132148320;

  /**
   * In both orders, the Dark variants come before the Light variants. The six Dark entries use
   * 2132148322 to 2132148327, and the six Light entries use 2132148328 to 2132148333. By value,
   * both sets have the same shape: root, BottomSheetDialog, Dialog, Dialog_FixedSize,
   * DialogWhenLarge, SideSheetDialog. As a result, each Light entry is exactly six above its Dark
   * twin.
   */
  public static final int Base_Theme_Material3_Dark = 2132148322;

  public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 2132148323;

  public static final int Base_Theme_Material3_Dark_Dialog = 2132148324;

  public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 2132148326;

  public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 2132148325;

  public static final int Base_Theme_Material3_Dark_SideSheetDialog = 2132148327;

  public static final int Base_Theme_Material3_Light = 2132148328;

  public static final int Base_Theme_Material3_Light_BottomSheetDialog = 2132148329;

  public static final int Base_Theme_Material3_Light_Dialog = 2132148330;

  public static final int Base_Theme_Material3_Light_DialogWhenLarge = 2132148332;

  public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 2132148331;

  public static final int Base_Theme_Material3_Light_SideSheetDialog = 2132148333;

  /**
   * The Bridge entries sit next to the entry whose prefix they share. For example, Dialog is
   * 2132148337, Dialog_Alert is 2132148338 and Dialog_Bridge is 2132148339. Nothing in this class
   * links a Bridge id to its partner other than the name. Code that needs the pairing has to name
   * both constants.
   */
  public static final int Base_Theme_MaterialComponents = 2132148334;

  public static final int Base_Theme_MaterialComponents_Bridge = 2132148335;

  public static final int Base_Theme_MaterialComponents_CompactMenu = 2132148336;

  public static final int Base_Theme_MaterialComponents_Dialog = 2132148337;

  public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 2132148342;

  public static final int Base_Theme_MaterialComponents_Dialog_Alert = 2132148338;

  public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 2132148339;

  public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 2132148340;

  public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 2132148341;

  public static final int Base_Theme_MaterialComponents_Light = 2132148343;

  public static final int Base_Theme_MaterialComponents_Light_Bridge = 2132148344;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 2132148345;

  public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132148346;

  public static final int Base_Theme_MaterialComponents_Light_Dialog = 2132148347;

  public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 2132148352;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 2132148348;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 2132148349;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 2132148350;

  public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 2132148351;

  /**
   * The same inversion as the unversioned block. These six V14 ThemeOverlay fields hold 2132148387
   * through 2132148392, above every Base_V14_Theme_ field (2132148370 to 2132148386), although
   * they are declared first. The whole V14 group spans 2132148370 through 2132148393 with no
   * skipped value.
   */
  public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 2132148387;

  public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 2132148388;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132148389;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 2132148390;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 2132148391;

  public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132148392;

  /**
   * Starts the 17 Base_V14_Theme_ values at 2132148370, directly after the last Base_ThemeOverlay_
   * value (2132148369). The Material3 Dark and Light sets take four values each, 2132148370 to
   * 2132148377. The MaterialComponents entries with their Bridge forms take 2132148378 to
   * 2132148386.
   */
  public static final int Base_V14_Theme_Material3_Dark = 2132148370;

  public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 2132148371;

  public static final int Base_V14_Theme_Material3_Dark_Dialog = 2132148372;

  public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 2132148373;

  public static final int Base_V14_Theme_Material3_Light = 2132148374;

  public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 2132148375;

  public static final int Base_V14_Theme_Material3_Light_Dialog = 2132148376;

  public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 2132148377;

  public static final int Base_V14_Theme_MaterialComponents = 2132148378;

  public static final int Base_V14_Theme_MaterialComponents_Bridge = 2132148379;

  public static final int Base_V14_Theme_MaterialComponents_Dialog = 2132148380;

  public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 2132148381;

  public static final int Base_V14_Theme_MaterialComponents_Light = 2132148382;

  public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 2132148383;

  public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132148384;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 2132148385;

  public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 2132148386;

  /**
   * Follows the V14 ThemeOverlay values directly (2132148392 + 1). For the V14 group, the value
   * order is therefore Theme, then ThemeOverlay, then Widget. The declaration order is
   * ThemeOverlay, then Theme, then Widget.
   */
  public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 2132148393;

  /**
   * Again numbered after its Theme siblings. The four V21 ThemeOverlay fields take 2132148402 to
   * 2132148405, and the eight Base_V21_Theme_ fields below take 2132148394 to 2132148401. Within
   * the Theme set, each Light entry directly follows its unsuffixed partner, for example
   * 2132148394 and then 2132148396 for AppCompat and AppCompat_Light.
   */
  public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 2132148402;

  public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 2132148403;

  public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 2132148404;

  public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132148405;

  public static final int Base_V21_Theme_AppCompat = 2132148394;

  public static final int Base_V21_Theme_AppCompat_Dialog = 2132148395;

  public static final int Base_V21_Theme_AppCompat_Light = 2132148396;

  public static final int Base_V21_Theme_AppCompat_Light_Dialog = 2132148397;

  public static final int Base_V21_Theme_MaterialComponents = 2132148398;

  public static final int Base_V21_Theme_MaterialComponents_Dialog = 2132148399;

  public static final int Base_V21_Theme_MaterialComponents_Light = 2132148400;

  public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 2132148401;

  /**
   * From V22 to V28, each group follows its predecessor with no skipped value. V22 uses 2132148406
   * and 2132148407, and V23 uses 2132148408 and 2132148409. V24 uses 2132148410 to 2132148413, V26
   * uses 2132148414 to 2132148416, and V28 uses 2132148417 and 2132148418.
   */
  public static final int Base_V22_Theme_AppCompat = 2132148406;

  public static final int Base_V22_Theme_AppCompat_Light = 2132148407;

  public static final int Base_V23_Theme_AppCompat = 2132148408;

  public static final int Base_V23_Theme_AppCompat_Light = 2132148409;

  public static final int Base_V24_Theme_Material3_Dark = 2132148410;

  public static final int Base_V24_Theme_Material3_Dark_Dialog = 2132148411;

  public static final int Base_V24_Theme_Material3_Light = 2132148412;

  public static final int Base_V24_Theme_Material3_Light_Dialog = 2132148413;

  public static final int Base_V26_Theme_AppCompat = 2132148414;

  public static final int Base_V26_Theme_AppCompat_Light = 2132148415;

  public static final int Base_V26_Widget_AppCompat_Toolbar = 2132148416;

  public static final int Base_V28_Theme_AppCompat = 2132148417;

  public static final int Base_V28_Theme_AppCompat_Light = 2132148418;

  /**
   * The single V7 ThemeOverlay entry is 2132148423. It comes after the four Base_V7_Theme_ values,
   * 2132148419 to 2132148422, and before Base_V7_Widget_AppCompat_AutoCompleteTextView at
   * 2132148424. So even a one-field ThemeOverlay group follows the Theme-before-ThemeOverlay value
   * order seen above.
   */
  public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 2132148423;

  public static final int Base_V7_Theme_AppCompat = 2132148419;

  public static final int Base_V7_Theme_AppCompat_Dialog = 2132148420;

  public static final int Base_V7_Theme_AppCompat_Light = 2132148421;

  public static final int Base_V7_Theme_AppCompat_Light_Dialog = 2132148422;

  public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 2132148424;

  public static final int Base_V7_Widget_AppCompat_EditText = 2132148425;

  public static final int Base_V7_Widget_AppCompat_Toolbar = 2132148426;

  /**
   * Begins the Base_Widget_ block at 2132148427, one above Base_V7_Widget_AppCompat_Toolbar
   * (2132148426). The block runs to Base_Widget_MaterialComponents_TextView at 2132148519. It has
   * one ordering exception, the ButtonBar pair below.
   */
  public static final int Base_Widget_AppCompat_ActionBar = 2132148427;

  public static final int Base_Widget_AppCompat_ActionBar_Solid = 2132148428;

  public static final int Base_Widget_AppCompat_ActionBar_TabBar = 2132148429;

  public static final int Base_Widget_AppCompat_ActionBar_TabText = 2132148430;

  public static final int Base_Widget_AppCompat_ActionBar_TabView = 2132148431;

  public static final int Base_Widget_AppCompat_ActionButton = 2132148432;

  public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 2132148433;

  public static final int Base_Widget_AppCompat_ActionButton_Overflow = 2132148434;

  public static final int Base_Widget_AppCompat_ActionMode = 2132148435;

  public static final int Base_Widget_AppCompat_ActivityChooserView = 2132148436;

  public static final int Base_Widget_AppCompat_AutoCompleteTextView = 2132148437;

  public static final int Base_Widget_AppCompat_Button = 2132148438;

  /**
   * Declared before the Button_ variants yet numbered after them. Button is 2132148438 and its
   * five underscore variants take 2132148439 to 2132148443. ButtonBar takes 2132148444, with
   * ButtonBar_AlertDialog at 2132148445. A lookup that walks fields in declaration order and stops
   * at the first value above a target would stop here too early.
   */
  public static final int Base_Widget_AppCompat_ButtonBar = 2132148444;

  public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 2132148445;

  public static final int Base_Widget_AppCompat_Button_Borderless = 2132148439;

  public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 2132148440;

  public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132148441;

  public static final int Base_Widget_AppCompat_Button_Colored = 2132148442;

  public static final int Base_Widget_AppCompat_Button_Small = 2132148443;

  /**
   * Picks up at 2132148446, right after ButtonBar_AlertDialog. From here the declaration and value
   * orders agree again through the end of the Base_Widget_AppCompat_ entries at 2132148484. The
   * three CompoundButton entries take 2132148446 to 2132148448.
   */
  public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 2132148446;

  public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 2132148447;

  public static final int Base_Widget_AppCompat_CompoundButton_Switch = 2132148448;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle = 2132148449;

  public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 2132148450;

  public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 2132148451;

  public static final int Base_Widget_AppCompat_EditText = 2132148452;

  public static final int Base_Widget_AppCompat_ImageButton = 2132148453;

  /**
   * The Light widget variants are numbered where they are declared, not gathered after the
   * non-Light widgets. They lie between ImageButton (2132148453) and ListMenuView (2132148462).
   * TabText_Inverse (2132148458) sits between TabText and TabView here, matching its declaration
   * position.
   */
  public static final int Base_Widget_AppCompat_Light_ActionBar = 2132148454;

  public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 2132148455;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 2132148456;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 2132148457;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132148458;

  public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 2132148459;

  public static final int Base_Widget_AppCompat_Light_PopupMenu = 2132148460;

  public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 2132148461;

  public static final int Base_Widget_AppCompat_ListMenuView = 2132148462;

  public static final int Base_Widget_AppCompat_ListPopupWindow = 2132148463;

  public static final int Base_Widget_AppCompat_ListView = 2132148464;

  public static final int Base_Widget_AppCompat_ListView_DropDown = 2132148465;

  public static final int Base_Widget_AppCompat_ListView_Menu = 2132148466;

  public static final int Base_Widget_AppCompat_PopupMenu = 2132148467;

  public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 2132148468;

  public static final int Base_Widget_AppCompat_PopupWindow = 2132148469;

  /**
   * ProgressBar and RatingBar forms keep the root-then-suffix pattern. ProgressBar is 2132148470
   * and ProgressBar_Horizontal is 2132148471. RatingBar is 2132148472, with Indicator and Small at
   * 2132148473 and 2132148474.
   */
  public static final int Base_Widget_AppCompat_ProgressBar = 2132148470;

  public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 2132148471;

  public static final int Base_Widget_AppCompat_RatingBar = 2132148472;

  public static final int Base_Widget_AppCompat_RatingBar_Indicator = 2132148473;

  public static final int Base_Widget_AppCompat_RatingBar_Small = 2132148474;

  public static final int Base_Widget_AppCompat_SearchView = 2132148475;

  public static final int Base_Widget_AppCompat_SearchView_ActionBar = 2132148476;

  public static final int Base_Widget_AppCompat_SeekBar = 2132148477;

  public static final int Base_Widget_AppCompat_SeekBar_Discrete = 2132148478;

  public static final int Base_Widget_AppCompat_Spinner = 2132148479;

  public static final int Base_Widget_AppCompat_Spinner_Underlined = 2132148480;

  public static final int Base_Widget_AppCompat_TextView = 2132148481;

  public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 2132148482;

  public static final int Base_Widget_AppCompat_Toolbar = 2132148483;

  public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 2132148484;

  /**
   * The only Design-named base widget, at 2132148485. It sits between the last
   * Base_Widget_AppCompat_ value (2132148484) and the first Base_Widget_Material3_ value
   * (2132148486).
   */
  public static final int Base_Widget_Design_TabLayout = 2132148485;

  /**
   * The Base_Widget_Material3_ entries use 2132148486 through 2132148505 in declaration order. The
   * Base_Widget_MaterialComponents_ entries then continue from 2132148506. Within the
   * floating-action-button entries, the root FloatingActionButton at 2132148497 precedes its Large
   * and Small forms at 2132148498 and 2132148499.
   */
  public static final int Base_Widget_Material3_ActionBar_Solid = 2132148486;

  public static final int Base_Widget_Material3_ActionMode = 2132148487;

  public static final int Base_Widget_Material3_BottomNavigationView = 2132148488;

  public static final int Base_Widget_Material3_CardView = 2132148489;

  public static final int Base_Widget_Material3_Chip = 2132148490;

  public static final int Base_Widget_Material3_CollapsingToolbar = 2132148491;

  public static final int Base_Widget_Material3_CompoundButton_CheckBox = 2132148492;

  public static final int Base_Widget_Material3_CompoundButton_RadioButton = 2132148493;

  public static final int Base_Widget_Material3_CompoundButton_Switch = 2132148494;

  public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 2132148495;

  public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 2132148496;

  public static final int Base_Widget_Material3_FloatingActionButton = 2132148497;

  public static final int Base_Widget_Material3_FloatingActionButton_Large = 2132148498;

  public static final int Base_Widget_Material3_FloatingActionButton_Small = 2132148499;

  public static final int Base_Widget_Material3_Light_ActionBar_Solid = 2132148500;

  public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 2132148501;

  public static final int Base_Widget_Material3_Snackbar = 2132148502;

  public static final int Base_Widget_Material3_TabLayout = 2132148503;

  public static final int Base_Widget_Material3_TabLayout_OnSurface = 2132148504;

  public static final int Base_Widget_Material3_TabLayout_Secondary = 2132148505;

  public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 2132148506;

  public static final int Base_Widget_MaterialComponents_CheckedTextView = 2132148507;

  public static final int Base_Widget_MaterialComponents_Chip = 2132148508;

  public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132148509;

  public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 2132148510;

  /**
   * The four popup-menu entries keep their declared order: PopupMenu 2132148511, ContextMenu
   * 2132148512, ListPopupWindow 2132148513, Overflow 2132148514. The Material3 and
   * Widget_MaterialComponents_ popup groups later in the class use the same suffix order.
   */
  public static final int Base_Widget_MaterialComponents_PopupMenu = 2132148511;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 2132148512;

  public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132148513;

  public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 2132148514;

  public static final int Base_Widget_MaterialComponents_Slider = 2132148515;

  public static final int Base_Widget_MaterialComponents_Snackbar = 2132148516;

  public static final int Base_Widget_MaterialComponents_TextInputEditText = 2132148517;

  public static final int Base_Widget_MaterialComponents_TextInputLayout = 2132148518;

  public static final int Base_Widget_MaterialComponents_TextView = 2132148519;

  /**
   * Declared after all Base_ fields and numbered after them too (2132148519 + 1). Here, a
   * Base-prefixed name without an underscore ranks above the Base_ names in both orders. The next
   * field, BaseTextInputLayout, continues at 2132148521.
   */
  public static final int BasePreferenceThemeOverlay = 2132148520;

  public static final int BaseTextInputLayout = 2132148521;

  /**
   * Active and InActive are adjacent values, 2132148522 and 2132148523. The class promises no
   * fixed offset between related names. Code choosing between them should name each constant
   * rather than add 1 to the first, so a renumbering here cannot pair the wrong style.
   */
  public static final int BottomNavigationViewTextStyleActive = 2132148522;

  public static final int BottomNavigationViewTextStyleInActive = 2132148523;

  /**
   * CardView, CardView_Dark and CardView_Light are 2132148524, 2132148525 and 2132148526. As with
   * AppTheme above, the unsuffixed name takes the lowest value of its group.
   */
  public static final int CardView = 2132148524;

  public static final int CardView_Dark = 2132148525;

  public static final int CardView_Light = 2132148526;

  public static final int CastDeviceChooserDialog = 2132148527;

  public static final int CastExpandedController = 2132148528;

  public static final int CastIntroOverlay = 2132148529;

  public static final int CastMiniController = 2132148530;

  public static final int CustomCastExpandedController = 2132148531;

  public static final int CustomCastTheme = 2132148532;

  /**
   * The sequence steps by two here, from 2132148532 for the field above to 2132148534. No field in
   * this class holds 2132148533. A loop over the range from the first to the last value, assuming
   * every number names a style, would meet that unheld value.
   */
  public static final int DialogWindowTheme = 2132148534;

  public static final int ErrorText = 2132148535;

  /**
   * Starts a group of 32 consecutive values, 2132148536 through 2132148567, in declaration order.
   * The unsuffixed root of each sub-group comes first. Here the root is 2132148536 and its first
   * underscore variant is 2132148537, with the remaining seven button variants up to 2132148543.
   */
  public static final int ExoMediaButton = 2132148536;

  public static final int ExoMediaButton_FastForward = 2132148537;

  public static final int ExoMediaButton_Next = 2132148538;

  public static final int ExoMediaButton_Pause = 2132148539;

  public static final int ExoMediaButton_Play = 2132148540;

  public static final int ExoMediaButton_Previous = 2132148541;

  public static final int ExoMediaButton_Rewind = 2132148542;

  public static final int ExoMediaButton_VR = 2132148543;

  /**
   * Nested roots repeat the pattern at each level. This root is 2132148544, its Button child
   * 2132148545, and the Button_Bottom child 2132148546. The ten Bottom leaves take 2132148547 to
   * 2132148556, before Button_Center at 2132148557.
   */
  public static final int ExoStyledControls = 2132148544;

  public static final int ExoStyledControls_Button = 2132148545;

  public static final int ExoStyledControls_Button_Bottom = 2132148546;

  public static final int ExoStyledControls_Button_Bottom_AudioTrack = 2132148547;

  public static final int ExoStyledControls_Button_Bottom_CC = 2132148548;

  public static final int ExoStyledControls_Button_Bottom_FullScreen = 2132148549;

  public static final int ExoStyledControls_Button_Bottom_OverflowHide = 2132148550;

  public static final int ExoStyledControls_Button_Bottom_OverflowShow = 2132148551;

  public static final int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2132148552;

  public static final int ExoStyledControls_Button_Bottom_RepeatToggle = 2132148553;

  public static final int ExoStyledControls_Button_Bottom_Settings = 2132148554;

  public static final int ExoStyledControls_Button_Bottom_Shuffle = 2132148555;

  public static final int ExoStyledControls_Button_Bottom_VR = 2132148556;

  /**
   * Five Center leaves follow at 2132148558 to 2132148562. TimeBar comes next at 2132148563, then
   * the TimeText root and its three leaves at 2132148564 to 2132148567.
   */
  public static final int ExoStyledControls_Button_Center = 2132148557;

  public static final int ExoStyledControls_Button_Center_FfwdWithAmount = 2132148558;

  public static final int ExoStyledControls_Button_Center_Next = 2132148559;

  public static final int ExoStyledControls_Button_Center_PlayPause = 2132148560;

  public static final int ExoStyledControls_Button_Center_Previous = 2132148561;

  public static final int ExoStyledControls_Button_Center_RewWithAmount = 2132148562;

  public static final int ExoStyledControls_TimeBar = 2132148563;

  public static final int ExoStyledControls_TimeText = 2132148564;

  public static final int ExoStyledControls_TimeText_Duration = 2132148565;

  public static final int ExoStyledControls_TimeText_Position = 2132148566;

  public static final int ExoStyledControls_TimeText_Separator = 2132148567;

  /**
   * The stretch from here to HintText is consecutive: this field 2132148568, the two
   * floating-dialog themes 2132148569 and 2132148570, the full-screen theme 2132148571 and
   * HintText 2132148572.
   */
  public static final int FlatButton = 2132148568;

  public static final int FloatingDialogTheme = 2132148569;

  public static final int FloatingDialogWindowTheme = 2132148570;

  public static final int FullscreenTheme = 2132148571;

  public static final int HintText = 2132148572;

  /**
   * The numbering jumps by 14 from HintText (2132148572) to this field's 2132148586. The thirteen
   * values in between, 2132148573 to 2132148585, are held by no field of this class. A lookup
   * table sized by subtracting the smallest id from the largest would contain such unused slots.
   */
  public static final int LeftRightPadding = 2132148586;

  /**
   * Begins 20 consecutive values, 2132148587 to 2132148606, for the MaterialAlertDialog_ entries
   * in declaration order. Each CenterStacked variant sits directly after its plain form. For
   * example, Title_Icon is 2132148591 and Title_Icon_CenterStacked is 2132148592.
   */
  public static final int MaterialAlertDialog_Material3 = 2132148587;

  public static final int MaterialAlertDialog_Material3_Animation = 2132148588;

  public static final int MaterialAlertDialog_Material3_Body_Text = 2132148589;

  public static final int MaterialAlertDialog_Material3_Body_Text_CenterStacked = 2132148590;

  public static final int MaterialAlertDialog_Material3_Title_Icon = 2132148591;

  public static final int MaterialAlertDialog_Material3_Title_Icon_CenterStacked = 2132148592;

  public static final int MaterialAlertDialog_Material3_Title_Panel = 2132148593;

  public static final int MaterialAlertDialog_Material3_Title_Panel_CenterStacked = 2132148594;

  public static final int MaterialAlertDialog_Material3_Title_Text = 2132148595;

  public static final int MaterialAlertDialog_Material3_Title_Text_CenterStacked = 2132148596;

  public static final int MaterialAlertDialog_MaterialComponents = 2132148597;

  public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 2132148598;

  /**
   * The two Picker_Date entries, Calendar and Spinner, are 2132148599 and 2132148600. They fall
   * between Body_Text (2132148598) and Title_Icon (2132148601), so the picker styles are not
   * separated from the title styles by any gap.
   */
  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 2132148599;

  public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 2132148600;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 2132148601;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 2132148602;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 2132148603;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 2132148604;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 2132148605;

  public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 2132148606;

  /**
   * The root of this button group is 2132148607. The Text-suffixed siblings declared next hold
   * 2132148614 to 2132148620. The underscore variants declared after them hold 2132148608 to
   * 2132148613, so the text styles come last in value order.
   */
  public static final int MessengerButton = 2132148607;

  /**
   * Within the text group, the pattern of root, colour, then size repeats. The root is 2132148614.
   * The first colour takes 2132148615 to 2132148617 with its Large and Small forms, and the second
   * colour takes 2132148618 to 2132148620.
   */
  public static final int MessengerButtonText = 2132148614;

  public static final int MessengerButtonText_Blue = 2132148615;

  public static final int MessengerButtonText_Blue_Large = 2132148616;

  public static final int MessengerButtonText_Blue_Small = 2132148617;

  public static final int MessengerButtonText_White = 2132148618;

  public static final int MessengerButtonText_White_Large = 2132148619;

  public static final int MessengerButtonText_White_Small = 2132148620;

  /**
   * Fills 2132148608 to 2132148613, the values skipped by the text group declared above, in the
   * same colour-then-size order. So this variant and its text counterpart are seven apart:
   * 2132148608 here against 2132148615.
   */
  public static final int MessengerButton_Blue = 2132148608;

  public static final int MessengerButton_Blue_Large = 2132148609;

  public static final int MessengerButton_Blue_Small = 2132148610;

  public static final int MessengerButton_White = 2132148611;

  public static final int MessengerButton_White_Large = 2132148612;

  public static final int MessengerButton_White_Small = 2132148613;

  /**
   * Holds 2132148621, directly after the last text variant above (2132148620). The theme-related
   * group that follows begins at 2132148622.
   */
  public static final int Modal = 2132148621;

  public static final int NBCAlertDialogLight = 2132148622;

  public static final int NBCEditText = 2132148623;

  public static final int NBCSwitch = 2132148624;

  public static final int NBCTabLayout = 2132148625;

  public static final int NBCTextInputLayout = 2132148626;

  public static final int NBCTheme = 2132148627;

  /**
   * Declared before the two underscore variants of the theme above, yet holds 2132148630, after
   * their 2132148628 and 2132148629. This is the same underscore-first value order seen with
   * Base_DialogWindowTitle_AppCompat.
   */
  public static final int NBCThemeIdentity = 2132148630;

  public static final int NBCTheme_AppBarOverlay = 2132148628;

  public static final int NBCTheme_PopupOverlay = 2132148629;

  /**
   * The value skips 2132148631, between the previous field (2132148630) and this one. The
   * opposite-sounding PositiveButtonStyle is 2132148651, far away in the list. Neither id can be
   * derived from the other.
   */
  public static final int NegativeButtonStyle = 2132148632;

  public static final int NetworkTile = 2132148633;

  /**
   * Another single-step gap comes before this field: the field above holds 2132148633 and this one
   * holds 2132148635. The next field holds 2132148636. No field holds 2132148634.
   */
  public static final int OTSDKBottomSheetStyle = 2132148635;

  public static final int OTSDKTheme = 2132148636;

  /**
   * The 14 Platform_ fields use 2132148637 through 2132148650 in declaration order, ending with
   * Platform_Widget_AppCompat_Spinner. Each Light form directly follows its unsuffixed partner.
   * For example, Platform_V21_AppCompat is 2132148646 and its Light form is 2132148647.
   */
  public static final int Platform_AppCompat = 2132148637;

  public static final int Platform_AppCompat_Light = 2132148638;

  public static final int Platform_MaterialComponents = 2132148639;

  public static final int Platform_MaterialComponents_Dialog = 2132148640;

  public static final int Platform_MaterialComponents_Light = 2132148641;

  public static final int Platform_MaterialComponents_Light_Dialog = 2132148642;

  public static final int Platform_ThemeOverlay_AppCompat = 2132148643;

  public static final int Platform_ThemeOverlay_AppCompat_Dark = 2132148644;

  public static final int Platform_ThemeOverlay_AppCompat_Light = 2132148645;

  public static final int Platform_V21_AppCompat = 2132148646;

  public static final int Platform_V21_AppCompat_Light = 2132148647;

  public static final int Platform_V25_AppCompat = 2132148648;

  public static final int Platform_V25_AppCompat_Light = 2132148649;

  public static final int Platform_Widget_AppCompat_Spinner = 2132148650;

  /**
   * Sits at 2132148651, directly between the last Platform_ value (2132148650) and Preference
   * (2132148652). Its value has no fixed relation to NegativeButtonStyle at 2132148632.
   */
  public static final int PositiveButtonStyle = 2132148651;

  /**
   * The bare name holds 2132148652, the lowest Preference-related value. The 21 Preference_ fields
   * declared further down take 2132148653 to 2132148673. The Preference-prefixed names without an
   * underscore take 2132148674 and above.
   */
  public static final int Preference = 2132148652;

  public static final int PreferenceCategoryTitleTextStyle = 2132148674;

  /**
   * Not every value in this stretch is held. PreferenceFragment is 2132148675 and
   * PreferenceFragment_Material 2132148677. PreferenceFragmentList is 2132148678 and
   * PreferenceFragmentList_Material 2132148680. No field here holds 2132148676 or 2132148679.
   */
  public static final int PreferenceFragment = 2132148675;

  public static final int PreferenceFragmentList = 2132148678;

  public static final int PreferenceFragmentList_Material = 2132148680;

  public static final int PreferenceFragment_Material = 2132148677;

  public static final int PreferenceSummaryTextStyle = 2132148681;

  public static final int PreferenceThemeOverlay = 2132148682;

  /**
   * The v14 pair is 2132148683 and 2132148685, two apart rather than one. PreferenceThemeOverlay
   * itself is 2132148682, and no field holds 2132148684.
   */
  public static final int PreferenceThemeOverlay_v14 = 2132148683;

  public static final int PreferenceThemeOverlay_v14_Material = 2132148685;

  /**
   * Opens the 21 Preference_ values at 2132148653. Each _Material form directly follows its plain
   * form, for example Category 2132148653 and Category_Material 2132148654. The exceptions are the
   * DialogPreference and SwitchPreference groups, whose nested names come between them.
   */
  public static final int Preference_Category = 2132148653;

  public static final int Preference_Category_Material = 2132148654;

  public static final int Preference_CheckBoxPreference = 2132148655;

  public static final int Preference_CheckBoxPreference_Material = 2132148656;

  public static final int Preference_DialogPreference = 2132148657;

  public static final int Preference_DialogPreference_EditTextPreference = 2132148658;

  /**
   * In the DialogPreference group, the nested EditTextPreference pair takes 2132148658 and
   * 2132148659. Only then does DialogPreference_Material follow at 2132148660. So the Material
   * form of DialogPreference is three above its plain form, 2132148657, not one.
   */
  public static final int Preference_DialogPreference_EditTextPreference_Material = 2132148659;

  public static final int Preference_DialogPreference_Material = 2132148660;

  public static final int Preference_DropDown = 2132148661;

  public static final int Preference_DropDown_Material = 2132148662;

  public static final int Preference_Information = 2132148663;

  public static final int Preference_Information_Material = 2132148664;

  public static final int Preference_Material = 2132148665;

  public static final int Preference_PreferenceScreen = 2132148666;

  public static final int Preference_PreferenceScreen_Material = 2132148667;

  public static final int Preference_SeekBarPreference = 2132148668;

  public static final int Preference_SeekBarPreference_Material = 2132148669;

  public static final int Preference_SwitchPreference = 2132148670;

  /**
   * Declared before Preference_SwitchPreference_Material but numbered after it. SwitchPreference
   * is 2132148670 and SwitchPreference_Material 2132148671, then this field is 2132148672 and its
   * Material form 2132148673.
   */
  public static final int Preference_SwitchPreferenceCompat = 2132148672;

  public static final int Preference_SwitchPreferenceCompat_Material = 2132148673;

  public static final int Preference_SwitchPreference_Material = 2132148671;

  /**
   * Jumps from PreferenceThemeOverlay_v14_Material (2132148685) to 2132148688, so no field holds
   * 2132148686 or 2132148687. Primary and Secondary are adjacent at 2132148688 and 2132148689.
   */
  public static final int RoundedPrimaryButton = 2132148688;

  public static final int RoundedSecondaryButton = 2132148689;

  /**
   * The RtlOverlay_ entries span 2132148690 to 2132148704. The seven PopupMenuItem entries take
   * 2132148693 to 2132148698, with the unsuffixed PopupMenuItem first at 2132148693.
   */
  public static final int RtlOverlay_DialogWindowTitle_AppCompat = 2132148690;

  public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 2132148691;

  public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 2132148692;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 2132148693;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 2132148694;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 2132148695;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 2132148696;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 2132148697;

  public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 2132148698;

  /**
   * Declared ahead of the five Search_DropDown fields, but holds 2132148704, above their
   * 2132148699 to 2132148703. This is another case where the name continuing with an underscore
   * (Search_) ranks lower in value than the one continuing with a letter (SearchView).
   */
  public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 2132148704;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 2132148699;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 2132148700;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 2132148701;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 2132148702;

  public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 2132148703;

  /**
   * The two RtlUnderlay_ entries, 2132148705 and 2132148706, follow the highest RtlOverlay_ value
   * directly. The Search-prefixed styles below continue from 2132148707.
   */
  public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 2132148705;

  public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 2132148706;

  /**
   * The nine Search-prefixed styles run consecutively from 2132148707 to 2132148715, in
   * declaration order. The SearchTextView root at 2132148712 precedes its three heading forms.
   */
  public static final int SearchBackground = 2132148707;

  public static final int SearchDarkText = 2132148708;

  public static final int SearchEditText = 2132148709;

  public static final int SearchEmptyText = 2132148710;

  public static final int SearchRecycler = 2132148711;

  public static final int SearchTextView = 2132148712;

  public static final int SearchTextViewDefaultHeading = 2132148713;

  public static final int SearchTextViewHeading = 2132148714;

  public static final int SearchTextViewSubHeading = 2132148715;

  /**
   * The ShapeAppearanceOverlay_ block is declared first but holds the higher range, 2132148759 to
   * 2132148778. The ShapeAppearance_ block below holds 2132148716 to 2132148758. A shape overlay
   * id is therefore always larger than any plain shape id in this class.
   */
  public static final int ShapeAppearanceOverlay_Material3_Button = 2132148759;

  public static final int ShapeAppearanceOverlay_Material3_Chip = 2132148760;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Bottom = 2132148761;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Left = 2132148762;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Right = 2132148763;

  public static final int ShapeAppearanceOverlay_Material3_Corner_Top = 2132148764;

  public static final int ShapeAppearanceOverlay_Material3_FloatingActionButton = 2132148765;

  public static final int ShapeAppearanceOverlay_Material3_NavigationView_Item = 2132148766;

  public static final int ShapeAppearanceOverlay_Material3_SearchBar = 2132148767;

  public static final int ShapeAppearanceOverlay_Material3_SearchView = 2132148768;

  public static final int ShapeAppearanceOverlay_MaterialAlertDialog_Material3 = 2132148769;

  public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 2132148770;

  public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 2132148771;

  public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 2132148772;

  public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 2132148773;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 2132148774;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 2132148775;

  public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 2132148776;

  public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 2132148777;

  /**
   * Last of the overlay values, at 2132148778. The next value held by any field is SplashTheme's
   * 2132148781, so no field holds 2132148779 or 2132148780.
   */
  public static final int ShapeAppearanceOverlay_NBC_Button_Rounded = 2132148778;

  /**
   * Starts the lower-numbered shape block at 2132148716, directly after SearchTextViewSubHeading
   * (2132148715). In value order, the Search fields are followed by ShapeAppearance_ and only then
   * by ShapeAppearanceOverlay_.
   */
  public static final int ShapeAppearance_M3_Comp_Badge_Large_Shape = 2132148716;

  public static final int ShapeAppearance_M3_Comp_Badge_Shape = 2132148717;

  public static final int ShapeAppearance_M3_Comp_BottomAppBar_Container_Shape = 2132148718;

  public static final int ShapeAppearance_M3_Comp_DatePicker_Modal_Date_Container_Shape = 2132148719;

  public static final int ShapeAppearance_M3_Comp_FilledButton_Container_Shape = 2132148720;

  public static final int ShapeAppearance_M3_Comp_NavigationBar_ActiveIndicator_Shape = 2132148721;

  public static final int ShapeAppearance_M3_Comp_NavigationBar_Container_Shape = 2132148722;

  public static final int ShapeAppearance_M3_Comp_NavigationDrawer_ActiveIndicator_Shape = 2132148723;

  public static final int ShapeAppearance_M3_Comp_NavigationRail_ActiveIndicator_Shape = 2132148724;

  public static final int ShapeAppearance_M3_Comp_NavigationRail_Container_Shape = 2132148725;

  public static final int ShapeAppearance_M3_Comp_SearchBar_Avatar_Shape = 2132148726;

  public static final int ShapeAppearance_M3_Comp_SearchBar_Container_Shape = 2132148727;

  public static final int ShapeAppearance_M3_Comp_SearchView_FullScreen_Container_Shape = 2132148728;

  public static final int ShapeAppearance_M3_Comp_Sheet_Side_Docked_Container_Shape = 2132148729;

  public static final int ShapeAppearance_M3_Comp_Switch_Handle_Shape = 2132148730;

  public static final int ShapeAppearance_M3_Comp_Switch_StateLayer_Shape = 2132148731;

  public static final int ShapeAppearance_M3_Comp_Switch_Track_Shape = 2132148732;

  public static final int ShapeAppearance_M3_Comp_TextButton_Container_Shape = 2132148733;

  /**
   * The seven M3_Sys corner sizes and the seven Material3 corner sizes below use the same suffixes
   * in the same order. They occupy 2132148734 to 2132148740 and 2132148741 to 2132148747, so each
   * entry in one set is 7 above its twin. For example, Corner_Large is 2132148737 in the first set
   * and 2132148744 in the second. Nothing in the class guarantees that offset.
   */
  public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraLarge = 2132148734;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_ExtraSmall = 2132148735;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Full = 2132148736;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Large = 2132148737;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Medium = 2132148738;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_None = 2132148739;

  public static final int ShapeAppearance_M3_Sys_Shape_Corner_Small = 2132148740;

  public static final int ShapeAppearance_Material3_Corner_ExtraLarge = 2132148741;

  public static final int ShapeAppearance_Material3_Corner_ExtraSmall = 2132148742;

  public static final int ShapeAppearance_Material3_Corner_Full = 2132148743;

  public static final int ShapeAppearance_Material3_Corner_Large = 2132148744;

  public static final int ShapeAppearance_Material3_Corner_Medium = 2132148745;

  public static final int ShapeAppearance_Material3_Corner_None = 2132148746;

  public static final int ShapeAppearance_Material3_Corner_Small = 2132148747;

  /**
   * The three Material3 component sizes are not in size order by value. LargeComponent is
   * 2132148748, MediumComponent 2132148749, then the NavigationBarView entry 2132148750 comes
   * before SmallComponent at 2132148751.
   */
  public static final int ShapeAppearance_Material3_LargeComponent = 2132148748;

  public static final int ShapeAppearance_Material3_MediumComponent = 2132148749;

  public static final int ShapeAppearance_Material3_NavigationBarView_ActiveIndicator = 2132148750;

  public static final int ShapeAppearance_Material3_SmallComponent = 2132148751;

  public static final int ShapeAppearance_Material3_Tooltip = 2132148752;

  /**
   * The MaterialComponents shape entries take 2132148753 to 2132148758. They close the
   * ShapeAppearance_ block, whose overlay counterparts resume at 2132148759.
   */
  public static final int ShapeAppearance_MaterialComponents = 2132148753;

  public static final int ShapeAppearance_MaterialComponents_Badge = 2132148754;

  public static final int ShapeAppearance_MaterialComponents_LargeComponent = 2132148755;

  public static final int ShapeAppearance_MaterialComponents_MediumComponent = 2132148756;

  public static final int ShapeAppearance_MaterialComponents_SmallComponent = 2132148757;

  public static final int ShapeAppearance_MaterialComponents_Tooltip = 2132148758;

  /**
   * Holds 2132148781. The previous value held by any field is 2132148778, and the next,
   * TextAppearance_AppCompat, is 2132148783. So this field sits alone between two single-value
   * gaps.
   */
  public static final int SplashTheme = 2132148781;

  /**
   * The value jumps from 2132148781 to 2132148783 here. From this field, the
   * TextAppearance_AppCompat_ family runs consecutively in declaration order to
   * Widget_TextView_SpinnerItem at 2132148830, 48 entries in all.
   */
  public static final int TextAppearance_AppCompat = 2132148783;

  public static final int TextAppearance_AppCompat_Body1 = 2132148784;

  public static final int TextAppearance_AppCompat_Body2 = 2132148785;

  public static final int TextAppearance_AppCompat_Button = 2132148786;

  public static final int TextAppearance_AppCompat_Caption = 2132148787;

  public static final int TextAppearance_AppCompat_Display1 = 2132148788;

  public static final int TextAppearance_AppCompat_Display2 = 2132148789;

  public static final int TextAppearance_AppCompat_Display3 = 2132148790;

  public static final int TextAppearance_AppCompat_Display4 = 2132148791;

  public static final int TextAppearance_AppCompat_Headline = 2132148792;

  public static final int TextAppearance_AppCompat_Inverse = 2132148793;

  public static final int TextAppearance_AppCompat_Large = 2132148794;

  public static final int TextAppearance_AppCompat_Large_Inverse = 2132148795;

  /**
   * This family has entries with no Base_ counterpart in this class, namely these
   * Light_SearchResult entries and the ActionMode _Inverse entries. The family has 48 entries
   * against 45 in the Base_ family, so no fixed offset maps one to the other.
   */
  public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 2132148796;

  public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 2132148797;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 2132148798;

  public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 2132148799;

  public static final int TextAppearance_AppCompat_Medium = 2132148800;

  public static final int TextAppearance_AppCompat_Medium_Inverse = 2132148801;

  public static final int TextAppearance_AppCompat_Menu = 2132148802;

  public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 2132148803;

  public static final int TextAppearance_AppCompat_SearchResult_Title = 2132148804;

  public static final int TextAppearance_AppCompat_Small = 2132148805;

  public static final int TextAppearance_AppCompat_Small_Inverse = 2132148806;

  public static final int TextAppearance_AppCompat_Subhead = 2132148807;

  public static final int TextAppearance_AppCompat_Subhead_Inverse = 2132148808;

  public static final int TextAppearance_AppCompat_Title = 2132148809;

  public static final int TextAppearance_AppCompat_Title_Inverse = 2132148810;

  public static final int TextAppearance_AppCompat_Tooltip = 2132148811;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 2132148812;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 2132148813;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 2132148814;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 2132148815;

  public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 2132148816;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 2132148817;

  /**
   * The ActionMode entries interleave their _Inverse forms: Subtitle 2132148817, Subtitle_Inverse
   * 2132148818, Title 2132148819, Title_Inverse 2132148820. The ActionBar entries just above do
   * the same.
   */
  public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 2132148818;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 2132148819;

  public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 2132148820;

  public static final int TextAppearance_AppCompat_Widget_Button = 2132148821;

  public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 2132148822;

  public static final int TextAppearance_AppCompat_Widget_Button_Colored = 2132148823;

  public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 2132148824;

  public static final int TextAppearance_AppCompat_Widget_DropDownItem = 2132148825;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 2132148826;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 2132148827;

  public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 2132148828;

  public static final int TextAppearance_AppCompat_Widget_Switch = 2132148829;

  public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 2132148830;

  /**
   * Eight entries here use 2132148831 to 2132148838, directly after the last
   * TextAppearance_AppCompat_ value. They keep declaration order, with each Subtitle placed before
   * its Title.
   */
  public static final int TextAppearance_CastExpandedController_AdInProgressLabel = 2132148831;

  public static final int TextAppearance_CastExpandedController_AdLabel = 2132148832;

  public static final int TextAppearance_CastIntroOverlay_Button = 2132148833;

  public static final int TextAppearance_CastIntroOverlay_Title = 2132148834;

  public static final int TextAppearance_CastMediaRouteChooserDialog_SecondaryText = 2132148835;

  public static final int TextAppearance_CastMediaRouteChooserDialog_Title = 2132148836;

  public static final int TextAppearance_CastMiniController_Subtitle = 2132148837;

  public static final int TextAppearance_CastMiniController_Title = 2132148838;

  /**
   * Each Notification entry and its _Media form are adjacent. For example, Info is 2132148840 and
   * Info_Media 2132148841, and the pattern continues through Title_Media at 2132148848. The
   * unsuffixed root is 2132148839, and the bare _Media entry sits at 2132148844, between
   * Line2_Media and Time.
   */
  public static final int TextAppearance_Compat_Notification = 2132148839;

  public static final int TextAppearance_Compat_Notification_Info = 2132148840;

  public static final int TextAppearance_Compat_Notification_Info_Media = 2132148841;

  public static final int TextAppearance_Compat_Notification_Line2 = 2132148842;

  public static final int TextAppearance_Compat_Notification_Line2_Media = 2132148843;

  public static final int TextAppearance_Compat_Notification_Media = 2132148844;

  public static final int TextAppearance_Compat_Notification_Time = 2132148845;

  public static final int TextAppearance_Compat_Notification_Time_Media = 2132148846;

  public static final int TextAppearance_Compat_Notification_Title = 2132148847;

  public static final int TextAppearance_Compat_Notification_Title_Media = 2132148848;

  /**
   * The eleven Design text appearances take 2132148849 to 2132148859 in declaration order. Counter
   * and Counter_Overflow are adjacent at 2132148850 and 2132148851.
   */
  public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 2132148849;

  public static final int TextAppearance_Design_Counter = 2132148850;

  public static final int TextAppearance_Design_Counter_Overflow = 2132148851;

  public static final int TextAppearance_Design_Error = 2132148852;

  public static final int TextAppearance_Design_HelperText = 2132148853;

  public static final int TextAppearance_Design_Hint = 2132148854;

  public static final int TextAppearance_Design_Placeholder = 2132148855;

  public static final int TextAppearance_Design_Prefix = 2132148856;

  public static final int TextAppearance_Design_Snackbar_Message = 2132148857;

  public static final int TextAppearance_Design_Suffix = 2132148858;

  public static final int TextAppearance_Design_Tab = 2132148859;

  /**
   * The root of this text-appearance group is 2132148860. Its 22 underscore variants take
   * 2132148861 to 2132148882, all in declaration order, even though the Base-suffixed name is
   * declared between the root and them.
   */
  public static final int TextAppearance_Leanback = 2132148860;

  /**
   * Declared right after the root above but holds 2132148883, above all 22 underscore variants of
   * that root. The same root, then variants, then Base-suffixed-name arrangement appears again
   * with the Theme_ and Widget_ names further down.
   */
  public static final int TextAppearance_LeanbackBase = 2132148883;

  public static final int TextAppearance_Leanback_DetailsActionButton = 2132148861;

  public static final int TextAppearance_Leanback_DetailsDescriptionBody = 2132148862;

  public static final int TextAppearance_Leanback_DetailsDescriptionSubtitle = 2132148863;

  public static final int TextAppearance_Leanback_DetailsDescriptionTitle = 2132148864;

  public static final int TextAppearance_Leanback_ErrorMessage = 2132148865;

  public static final int TextAppearance_Leanback_Header = 2132148866;

  public static final int TextAppearance_Leanback_Header_Section = 2132148867;

  public static final int TextAppearance_Leanback_ImageCardView = 2132148868;

  public static final int TextAppearance_Leanback_ImageCardView_Content = 2132148869;

  public static final int TextAppearance_Leanback_ImageCardView_Title = 2132148870;

  public static final int TextAppearance_Leanback_PlaybackControlLabel = 2132148871;

  public static final int TextAppearance_Leanback_PlaybackControlsTime = 2132148872;

  public static final int TextAppearance_Leanback_PlaybackMediaItemDuration = 2132148873;

  public static final int TextAppearance_Leanback_PlaybackMediaItemName = 2132148874;

  public static final int TextAppearance_Leanback_PlaybackMediaItemNumber = 2132148875;

  public static final int TextAppearance_Leanback_PlaybackMediaListHeaderTitle = 2132148876;

  public static final int TextAppearance_Leanback_Row_Header = 2132148877;

  public static final int TextAppearance_Leanback_Row_Header_Description = 2132148878;

  public static final int TextAppearance_Leanback_Row_HoverCardDescription = 2132148879;

  public static final int TextAppearance_Leanback_Row_HoverCardTitle = 2132148880;

  public static final int TextAppearance_Leanback_SearchTextEdit = 2132148881;

  public static final int TextAppearance_Leanback_Title = 2132148882;

  /**
   * The number jumps from 2132148883 to 2132148891 here. The fifteen Typescale entries then use
   * 2132148891 to 2132148905, in the order Body, Display, Headline, Label, Title, each with Large,
   * Medium and Small.
   */
  public static final int TextAppearance_M3_Sys_Typescale_BodyLarge = 2132148891;

  public static final int TextAppearance_M3_Sys_Typescale_BodyMedium = 2132148892;

  public static final int TextAppearance_M3_Sys_Typescale_BodySmall = 2132148893;

  public static final int TextAppearance_M3_Sys_Typescale_DisplayLarge = 2132148894;

  public static final int TextAppearance_M3_Sys_Typescale_DisplayMedium = 2132148895;

  public static final int TextAppearance_M3_Sys_Typescale_DisplaySmall = 2132148896;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineLarge = 2132148897;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineMedium = 2132148898;

  public static final int TextAppearance_M3_Sys_Typescale_HeadlineSmall = 2132148899;

  public static final int TextAppearance_M3_Sys_Typescale_LabelLarge = 2132148900;

  public static final int TextAppearance_M3_Sys_Typescale_LabelMedium = 2132148901;

  public static final int TextAppearance_M3_Sys_Typescale_LabelSmall = 2132148902;

  public static final int TextAppearance_M3_Sys_Typescale_TitleLarge = 2132148903;

  public static final int TextAppearance_M3_Sys_Typescale_TitleMedium = 2132148904;

  public static final int TextAppearance_M3_Sys_Typescale_TitleSmall = 2132148905;

  /**
   * The TextAppearance_Material3_ sizes reuse the Typescale names, but not at a fixed offset. The
   * two ActionBar entries at 2132148906 and 2132148907 come first. The picker and search entries
   * (2132148920 to 2132148923) sit between LabelSmall and TitleLarge. So BodyLarge is 17 above its
   * Typescale twin, while TitleLarge is 21 above.
   */
  public static final int TextAppearance_Material3_ActionBar_Subtitle = 2132148906;

  public static final int TextAppearance_Material3_ActionBar_Title = 2132148907;

  public static final int TextAppearance_Material3_BodyLarge = 2132148908;

  public static final int TextAppearance_Material3_BodyMedium = 2132148909;

  public static final int TextAppearance_Material3_BodySmall = 2132148910;

  public static final int TextAppearance_Material3_DisplayLarge = 2132148911;

  public static final int TextAppearance_Material3_DisplayMedium = 2132148912;

  public static final int TextAppearance_Material3_DisplaySmall = 2132148913;

  public static final int TextAppearance_Material3_HeadlineLarge = 2132148914;

  public static final int TextAppearance_Material3_HeadlineMedium = 2132148915;

  public static final int TextAppearance_Material3_HeadlineSmall = 2132148916;

  public static final int TextAppearance_Material3_LabelLarge = 2132148917;

  public static final int TextAppearance_Material3_LabelMedium = 2132148918;

  public static final int TextAppearance_Material3_LabelSmall = 2132148919;

  public static final int TextAppearance_Material3_MaterialTimePicker_Title = 2132148920;

  public static final int TextAppearance_Material3_SearchBar = 2132148921;

  public static final int TextAppearance_Material3_SearchView = 2132148922;

  public static final int TextAppearance_Material3_SearchView_Prefix = 2132148923;

  public static final int TextAppearance_Material3_TitleLarge = 2132148924;

  public static final int TextAppearance_Material3_TitleMedium = 2132148925;

  public static final int TextAppearance_Material3_TitleSmall = 2132148926;

  /**
   * The seventeen TextAppearance_MaterialComponents_ entries take 2132148927 to 2132148943 in
   * declaration order. Headline1 to Headline6 are consecutive at 2132148933 to 2132148938.
   */
  public static final int TextAppearance_MaterialComponents_Badge = 2132148927;

  public static final int TextAppearance_MaterialComponents_Body1 = 2132148928;

  public static final int TextAppearance_MaterialComponents_Body2 = 2132148929;

  public static final int TextAppearance_MaterialComponents_Button = 2132148930;

  public static final int TextAppearance_MaterialComponents_Caption = 2132148931;

  public static final int TextAppearance_MaterialComponents_Chip = 2132148932;

  public static final int TextAppearance_MaterialComponents_Headline1 = 2132148933;

  public static final int TextAppearance_MaterialComponents_Headline2 = 2132148934;

  public static final int TextAppearance_MaterialComponents_Headline3 = 2132148935;

  public static final int TextAppearance_MaterialComponents_Headline4 = 2132148936;

  public static final int TextAppearance_MaterialComponents_Headline5 = 2132148937;

  public static final int TextAppearance_MaterialComponents_Headline6 = 2132148938;

  public static final int TextAppearance_MaterialComponents_Overline = 2132148939;

  public static final int TextAppearance_MaterialComponents_Subtitle1 = 2132148940;

  public static final int TextAppearance_MaterialComponents_Subtitle2 = 2132148941;

  public static final int TextAppearance_MaterialComponents_TimePicker_Title = 2132148942;

  public static final int TextAppearance_MaterialComponents_Tooltip = 2132148943;

  /**
   * Nine entries here use 2132148944 to 2132148952. Each of the two _Light forms directly follows
   * its plain form, as with Dynamic_Body at 2132148944 and Dynamic_Body_Light at 2132148945.
   */
  public static final int TextAppearance_MediaRouter_Dynamic_Body = 2132148944;

  public static final int TextAppearance_MediaRouter_Dynamic_Body_Light = 2132148945;

  public static final int TextAppearance_MediaRouter_Dynamic_Header = 2132148946;

  public static final int TextAppearance_MediaRouter_Dynamic_Header_Light = 2132148947;

  public static final int TextAppearance_MediaRouter_Dynamic_Metadata_PrimaryText = 2132148948;

  public static final int TextAppearance_MediaRouter_Dynamic_Metadata_SecondaryText = 2132148949;

  public static final int TextAppearance_MediaRouter_PrimaryText = 2132148950;

  public static final int TextAppearance_MediaRouter_SecondaryText = 2132148951;

  public static final int TextAppearance_MediaRouter_Title = 2132148952;

  /**
   * The three TextAppearance_Widget entries end the TextAppearance range at 2132148955. The next
   * value, 2132148956, belongs to Theme_AppCompat, declared much later in the file.
   */
  public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 2132148953;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 2132148954;

  public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 2132148955;

  /**
   * Declared before every Theme_ field but numbered after them all. ThemeOverlay_ values run from
   * 2132149089 to 2132149204, while Theme_ values run from 2132148956 to 2132149087. So whether an
   * id is an overlay or a full theme cannot be judged by comparing it with a nearby declared
   * constant.
   */
  public static final int ThemeOverlay_AppCompat = 2132149089;

  public static final int ThemeOverlay_AppCompat_ActionBar = 2132149090;

  public static final int ThemeOverlay_AppCompat_Dark = 2132149091;

  public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2132149092;

  public static final int ThemeOverlay_AppCompat_DayNight = 2132149093;

  public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 2132149094;

  public static final int ThemeOverlay_AppCompat_Dialog = 2132149095;

  public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2132149096;

  public static final int ThemeOverlay_AppCompat_Light = 2132149097;

  public static final int ThemeOverlay_Design_TextInputEditText = 2132149098;

  /**
   * The ThemeOverlay_Material3_ entries run from 2132149099 to 2132149161 in declaration order.
   * Nested names follow their roots, as with Button at 2132149110 followed by ElevatedButton
   * 2132149111 and the three IconButton forms at 2132149112 to 2132149114.
   */
  public static final int ThemeOverlay_Material3 = 2132149099;

  public static final int ThemeOverlay_Material3_ActionBar = 2132149100;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView = 2132149101;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox = 2132149102;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_FilledBox_Dense = 2132149103;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox = 2132149104;

  public static final int ThemeOverlay_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132149105;

  public static final int ThemeOverlay_Material3_BottomAppBar = 2132149106;

  public static final int ThemeOverlay_Material3_BottomAppBar_Legacy = 2132149107;

  public static final int ThemeOverlay_Material3_BottomNavigationView = 2132149108;

  public static final int ThemeOverlay_Material3_BottomSheetDialog = 2132149109;

  public static final int ThemeOverlay_Material3_Button = 2132149110;

  public static final int ThemeOverlay_Material3_Button_ElevatedButton = 2132149111;

  public static final int ThemeOverlay_Material3_Button_IconButton = 2132149112;

  public static final int ThemeOverlay_Material3_Button_IconButton_Filled = 2132149113;

  public static final int ThemeOverlay_Material3_Button_IconButton_Filled_Tonal = 2132149114;

  public static final int ThemeOverlay_Material3_Button_TextButton = 2132149115;

  public static final int ThemeOverlay_Material3_Button_TextButton_Snackbar = 2132149116;

  public static final int ThemeOverlay_Material3_Button_TonalButton = 2132149117;

  public static final int ThemeOverlay_Material3_Chip = 2132149118;

  public static final int ThemeOverlay_Material3_Chip_Assist = 2132149119;

  public static final int ThemeOverlay_Material3_Dark = 2132149120;

  public static final int ThemeOverlay_Material3_Dark_ActionBar = 2132149121;

  public static final int ThemeOverlay_Material3_DayNight_BottomSheetDialog = 2132149122;

  public static final int ThemeOverlay_Material3_DayNight_SideSheetDialog = 2132149123;

  public static final int ThemeOverlay_Material3_Dialog = 2132149124;

  public static final int ThemeOverlay_Material3_Dialog_Alert = 2132149125;

  public static final int ThemeOverlay_Material3_Dialog_Alert_Framework = 2132149126;

  /**
   * The three DynamicColors overlays are Dark 2132149127, DayNight 2132149128 and Light
   * 2132149129. The Theme_Material3_DynamicColors_ entries further down use the same suffix order
   * at 2132149025 to 2132149027.
   */
  public static final int ThemeOverlay_Material3_DynamicColors_Dark = 2132149127;

  public static final int ThemeOverlay_Material3_DynamicColors_DayNight = 2132149128;

  public static final int ThemeOverlay_Material3_DynamicColors_Light = 2132149129;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Primary = 2132149130;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Secondary = 2132149131;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Surface = 2132149132;

  public static final int ThemeOverlay_Material3_ExtendedFloatingActionButton_Tertiary = 2132149133;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Primary = 2132149134;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Secondary = 2132149135;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Surface = 2132149136;

  public static final int ThemeOverlay_Material3_FloatingActionButton_Tertiary = 2132149137;

  public static final int ThemeOverlay_Material3_HarmonizedColors = 2132149138;

  public static final int ThemeOverlay_Material3_HarmonizedColors_Empty = 2132149139;

  public static final int ThemeOverlay_Material3_Light = 2132149140;

  public static final int ThemeOverlay_Material3_Light_Dialog_Alert_Framework = 2132149141;

  public static final int ThemeOverlay_Material3_MaterialAlertDialog = 2132149142;

  public static final int ThemeOverlay_Material3_MaterialAlertDialog_Centered = 2132149143;

  public static final int ThemeOverlay_Material3_MaterialCalendar = 2132149144;

  public static final int ThemeOverlay_Material3_MaterialCalendar_Fullscreen = 2132149145;

  public static final int ThemeOverlay_Material3_MaterialCalendar_HeaderCancelButton = 2132149146;

  public static final int ThemeOverlay_Material3_MaterialTimePicker = 2132149147;

  public static final int ThemeOverlay_Material3_MaterialTimePicker_Display_TextInputEditText = 2132149148;

  public static final int ThemeOverlay_Material3_NavigationRailView = 2132149149;

  public static final int ThemeOverlay_Material3_NavigationView = 2132149150;

  public static final int ThemeOverlay_Material3_PersonalizedColors = 2132149151;

  public static final int ThemeOverlay_Material3_Search = 2132149152;

  public static final int ThemeOverlay_Material3_SideSheetDialog = 2132149153;

  public static final int ThemeOverlay_Material3_Snackbar = 2132149154;

  public static final int ThemeOverlay_Material3_TabLayout = 2132149155;

  public static final int ThemeOverlay_Material3_TextInputEditText = 2132149156;

  public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox = 2132149157;

  public static final int ThemeOverlay_Material3_TextInputEditText_FilledBox_Dense = 2132149158;

  public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox = 2132149159;

  public static final int ThemeOverlay_Material3_TextInputEditText_OutlinedBox_Dense = 2132149160;

  public static final int ThemeOverlay_Material3_Toolbar_Surface = 2132149161;

  /**
   * The only entry whose name starts with neither ThemeOverlay_Material3_ nor
   * ThemeOverlay_MaterialComponents_. It sits between those two blocks in both orders, at
   * 2132149162.
   */
  public static final int ThemeOverlay_MaterialAlertDialog_Material3_Title_Icon = 2132149162;

  /**
   * The MaterialComponents overlays run from 2132149163 to 2132149202 in declaration order. Each
   * Dense form directly follows its box form, as with AutoCompleteTextView_FilledBox 2132149168
   * and FilledBox_Dense 2132149169.
   */
  public static final int ThemeOverlay_MaterialComponents = 2132149163;

  public static final int ThemeOverlay_MaterialComponents_ActionBar = 2132149164;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 2132149165;

  public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 2132149166;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 2132149167;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 2132149168;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132149169;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132149170;

  public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132149171;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 2132149172;

  public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 2132149173;

  public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 2132149174;

  public static final int ThemeOverlay_MaterialComponents_Dark = 2132149175;

  public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 2132149176;

  public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 2132149177;

  public static final int ThemeOverlay_MaterialComponents_Dialog = 2132149178;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 2132149179;

  public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 2132149180;

  public static final int ThemeOverlay_MaterialComponents_Light = 2132149181;

  public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 2132149182;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 2132149183;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2132149184;

  /**
   * The five Picker_Date overlays take 2132149185 to 2132149189. The Header_Text entry at
   * 2132149187 comes before its _Day form at 2132149188 and before the Spinner entry at
   * 2132149189.
   */
  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 2132149185;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 2132149186;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 2132149187;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 2132149188;

  public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 2132149189;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 2132149190;

  public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 2132149191;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 2132149192;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 2132149193;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132149194;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 2132149195;

  public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132149196;

  public static final int ThemeOverlay_MaterialComponents_TimePicker = 2132149197;

  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 2132149198;

  public static final int ThemeOverlay_MaterialComponents_TimePicker_Display_TextInputEditText = 2132149199;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Popup_Primary = 2132149200;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 2132149201;

  public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 2132149202;

  /**
   * The last two ThemeOverlay_ values; 2132149204 is the highest in that group. The next value
   * held by any field, 2132149205, belongs to TrackSelectionDialogThemeOverlay, which is declared
   * after the Theme_ fields.
   */
  public static final int ThemeOverlay_MediaRouter_Dark = 2132149203;

  public static final int ThemeOverlay_MediaRouter_Light = 2132149204;

  /**
   * The first Theme_ value, 2132148956, directly follows
   * TextAppearance_Widget_AppCompat_Toolbar_Title (2132148955). So in value order, full themes
   * come after all text appearances and before all ThemeOverlay_ entries.
   */
  public static final int Theme_AppCompat = 2132148956;

  public static final int Theme_AppCompat_CompactMenu = 2132148957;

  public static final int Theme_AppCompat_DayNight = 2132148958;

  public static final int Theme_AppCompat_DayNight_DarkActionBar = 2132148959;

  public static final int Theme_AppCompat_DayNight_Dialog = 2132148960;

  /**
   * As in the Base_Theme_ block, DialogWhenLarge is declared next to Dialog but numbered after the
   * Dialog_ variants. Dialog is 2132148960, Dialog_Alert 2132148961, Dialog_MinWidth 2132148962
   * and DialogWhenLarge 2132148963.
   */
  public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2132148963;

  public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2132148961;

  public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2132148962;

  public static final int Theme_AppCompat_DayNight_NoActionBar = 2132148964;

  public static final int Theme_AppCompat_Dialog = 2132148965;

  public static final int Theme_AppCompat_DialogWhenLarge = 2132148968;

  public static final int Theme_AppCompat_Dialog_Alert = 2132148966;

  public static final int Theme_AppCompat_Dialog_MinWidth = 2132148967;

  public static final int Theme_AppCompat_Empty = 2132148969;

  public static final int Theme_AppCompat_Leanback = 2132148970;

  /**
   * Declared second but numbered last in its group. The root above is 2132148970, its nine
   * underscore variants are 2132148971 to 2132148979, and this Base-suffixed name is 2132148980.
   */
  public static final int Theme_AppCompat_LeanbackBase = 2132148980;

  public static final int Theme_AppCompat_Leanback_Browse = 2132148971;

  public static final int Theme_AppCompat_Leanback_Details = 2132148972;

  public static final int Theme_AppCompat_Leanback_Details_NoSharedElementTransition = 2132148973;

  public static final int Theme_AppCompat_Leanback_GuidedStep = 2132148974;

  /**
   * Repeats that arrangement one level down. GuidedStep is 2132148974, its two underscore forms
   * are 2132148975 and 2132148976, and this field is 2132148977, although declared before them.
   */
  public static final int Theme_AppCompat_Leanback_GuidedStepBase = 2132148977;

  public static final int Theme_AppCompat_Leanback_GuidedStep_Half = 2132148975;

  public static final int Theme_AppCompat_Leanback_GuidedStep_HalfBase = 2132148976;

  public static final int Theme_AppCompat_Leanback_Onboarding = 2132148978;

  public static final int Theme_AppCompat_Leanback_VerticalGrid = 2132148979;

  public static final int Theme_AppCompat_Light = 2132148981;

  public static final int Theme_AppCompat_Light_DarkActionBar = 2132148982;

  public static final int Theme_AppCompat_Light_Dialog = 2132148983;

  public static final int Theme_AppCompat_Light_DialogWhenLarge = 2132148986;

  public static final int Theme_AppCompat_Light_Dialog_Alert = 2132148984;

  public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2132148985;

  public static final int Theme_AppCompat_Light_NoActionBar = 2132148987;

  public static final int Theme_AppCompat_NoActionBar = 2132148988;

  public static final int Theme_CastControlPanel = 2132148989;

  public static final int Theme_CastVideosTheme = 2132148990;

  /**
   * The six Design themes take 2132148991 to 2132148996. The BottomSheetDialog form directly
   * follows each unsuffixed theme, as with Theme_Design 2132148991 and
   * Theme_Design_BottomSheetDialog 2132148992.
   */
  public static final int Theme_Design = 2132148991;

  public static final int Theme_Design_BottomSheetDialog = 2132148992;

  public static final int Theme_Design_Light = 2132148993;

  public static final int Theme_Design_Light_BottomSheetDialog = 2132148994;

  public static final int Theme_Design_Light_NoActionBar = 2132148995;

  public static final int Theme_Design_NoActionBar = 2132148996;

  public static final int Theme_IdentityTheme = 2132148997;

  public static final int Theme_Leanback = 2132148998;

  /**
   * Follows the same root, variants, then Base-suffixed-name pattern as the group at
   * Theme_AppCompat_LeanbackBase. The root is 2132148998, the variants 2132148999 to 2132149007,
   * and this field 2132149008. The nine variant suffixes match that group in the same order, so
   * each one here is 28 above its counterpart there, for example Browse 2132148999 against
   * 2132148971. Nothing in the class enforces that offset.
   */
  public static final int Theme_LeanbackBase = 2132149008;

  public static final int Theme_Leanback_Browse = 2132148999;

  public static final int Theme_Leanback_Details = 2132149000;

  public static final int Theme_Leanback_Details_NoSharedElementTransition = 2132149001;

  public static final int Theme_Leanback_GuidedStep = 2132149002;

  public static final int Theme_Leanback_GuidedStepBase = 2132149005;

  public static final int Theme_Leanback_GuidedStep_Half = 2132149003;

  public static final int Theme_Leanback_GuidedStep_HalfBase = 2132149004;

  public static final int Theme_Leanback_Onboarding = 2132149006;

  public static final int Theme_Leanback_VerticalGrid = 2132149007;

  /**
   * Dark, DayNight and Light each hold eight entries in the same shape. The blocks start at
   * 2132149009, 2132149017 and 2132149028. The three DynamicColors entries, 2132149025 to
   * 2132149027, sit between DayNight and Light.
   */
  public static final int Theme_Material3_Dark = 2132149009;

  public static final int Theme_Material3_Dark_BottomSheetDialog = 2132149010;

  public static final int Theme_Material3_Dark_Dialog = 2132149011;

  public static final int Theme_Material3_Dark_DialogWhenLarge = 2132149014;

  public static final int Theme_Material3_Dark_Dialog_Alert = 2132149012;

  public static final int Theme_Material3_Dark_Dialog_MinWidth = 2132149013;

  public static final int Theme_Material3_Dark_NoActionBar = 2132149015;

  public static final int Theme_Material3_Dark_SideSheetDialog = 2132149016;

  public static final int Theme_Material3_DayNight = 2132149017;

  public static final int Theme_Material3_DayNight_BottomSheetDialog = 2132149018;

  public static final int Theme_Material3_DayNight_Dialog = 2132149019;

  public static final int Theme_Material3_DayNight_DialogWhenLarge = 2132149022;

  public static final int Theme_Material3_DayNight_Dialog_Alert = 2132149020;

  public static final int Theme_Material3_DayNight_Dialog_MinWidth = 2132149021;

  public static final int Theme_Material3_DayNight_NoActionBar = 2132149023;

  public static final int Theme_Material3_DayNight_SideSheetDialog = 2132149024;

  public static final int Theme_Material3_DynamicColors_Dark = 2132149025;

  public static final int Theme_Material3_DynamicColors_DayNight = 2132149026;

  public static final int Theme_Material3_DynamicColors_Light = 2132149027;

  public static final int Theme_Material3_Light = 2132149028;

  public static final int Theme_Material3_Light_BottomSheetDialog = 2132149029;

  public static final int Theme_Material3_Light_Dialog = 2132149030;

  public static final int Theme_Material3_Light_DialogWhenLarge = 2132149033;

  public static final int Theme_Material3_Light_Dialog_Alert = 2132149031;

  public static final int Theme_Material3_Light_Dialog_MinWidth = 2132149032;

  public static final int Theme_Material3_Light_NoActionBar = 2132149034;

  public static final int Theme_Material3_Light_SideSheetDialog = 2132149035;

  /**
   * The Bridge forms interleave with their partners rather than forming a separate range. For
   * example, DayNight_Dialog_Alert is 2132149046 and its Bridge form 2132149047. The fit is not
   * exact, though: DayNight_Bridge is 2132149042, after DayNight_BottomSheetDialog, not directly
   * after DayNight at 2132149040.
   */
  public static final int Theme_MaterialComponents = 2132149036;

  public static final int Theme_MaterialComponents_BottomSheetDialog = 2132149037;

  public static final int Theme_MaterialComponents_Bridge = 2132149038;

  public static final int Theme_MaterialComponents_CompactMenu = 2132149039;

  public static final int Theme_MaterialComponents_DayNight = 2132149040;

  public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 2132149041;

  public static final int Theme_MaterialComponents_DayNight_Bridge = 2132149042;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 2132149043;

  public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 2132149044;

  public static final int Theme_MaterialComponents_DayNight_Dialog = 2132149045;

  /**
   * Numbered after all seven DayNight_Dialog_ variants, 2132149046 to 2132149052, although
   * declared right after DayNight_Dialog at 2132149045.
   */
  public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 2132149053;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 2132149046;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 2132149047;

  public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 2132149048;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 2132149049;

  public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 2132149050;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 2132149051;

  public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 2132149052;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar = 2132149054;

  public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 2132149055;

  public static final int Theme_MaterialComponents_Dialog = 2132149056;

  /**
   * The same arrangement holds here: Dialog is 2132149056, its seven Dialog_ variants take
   * 2132149057 to 2132149063, and this field is 2132149064. The Light_DialogWhenLarge entry below
   * likewise takes 2132149078, after its variants at 2132149071 to 2132149077.
   */
  public static final int Theme_MaterialComponents_DialogWhenLarge = 2132149064;

  public static final int Theme_MaterialComponents_Dialog_Alert = 2132149057;

  public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 2132149058;

  public static final int Theme_MaterialComponents_Dialog_Bridge = 2132149059;

  public static final int Theme_MaterialComponents_Dialog_FixedSize = 2132149060;

  public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 2132149061;

  public static final int Theme_MaterialComponents_Dialog_MinWidth = 2132149062;

  public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 2132149063;

  public static final int Theme_MaterialComponents_Light = 2132149065;

  public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 2132149066;

  public static final int Theme_MaterialComponents_Light_Bridge = 2132149067;

  public static final int Theme_MaterialComponents_Light_DarkActionBar = 2132149068;

  public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 2132149069;

  public static final int Theme_MaterialComponents_Light_Dialog = 2132149070;

  public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 2132149078;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert = 2132149071;

  public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 2132149072;

  public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 2132149073;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 2132149074;

  public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 2132149075;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 2132149076;

  public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 2132149077;

  public static final int Theme_MaterialComponents_Light_NoActionBar = 2132149079;

  public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 2132149080;

  public static final int Theme_MaterialComponents_NoActionBar = 2132149081;

  public static final int Theme_MaterialComponents_NoActionBar_Bridge = 2132149082;

  public static final int Theme_MaterialComponents_Translucent = 2132149083;

  public static final int Theme_MediaRouter = 2132149084;

  public static final int Theme_MediaRouter_Light = 2132149085;

  /**
   * Declared before Light_DarkControlPanel but one above it: Light_DarkControlPanel is 2132149086
   * and this field is 2132149087. No field holds 2132149088. The next value in use is
   * ThemeOverlay_AppCompat's 2132149089.
   */
  public static final int Theme_MediaRouter_LightControlPanel = 2132149087;

  public static final int Theme_MediaRouter_Light_DarkControlPanel = 2132149086;

  /**
   * The numbering here continues from the end of the ThemeOverlay_ block (2132149204), not from
   * the Theme_ values just above in the file. The four fields from here on take 2132149205 to
   * 2132149208.
   */
  public static final int TrackSelectionDialogThemeOverlay = 2132149205;

  public static final int TrampolineActivity_Transparent = 2132149206;

  public static final int TransparentTheme = 2132149207;

  public static final int VideoPlayerTheme = 2132149208;

  /**
   * Begins the Widget_AppCompat_ entries at 2132149209, directly after VideoPlayerTheme. Like
   * their Base_Widget_ counterparts, they mostly follow declaration order.
   */
  public static final int Widget_AppCompat_ActionBar = 2132149209;

  public static final int Widget_AppCompat_ActionBar_Solid = 2132149210;

  public static final int Widget_AppCompat_ActionBar_TabBar = 2132149211;

  public static final int Widget_AppCompat_ActionBar_TabText = 2132149212;

  public static final int Widget_AppCompat_ActionBar_TabView = 2132149213;

  public static final int Widget_AppCompat_ActionButton = 2132149214;

  public static final int Widget_AppCompat_ActionButton_CloseMode = 2132149215;

  public static final int Widget_AppCompat_ActionButton_Overflow = 2132149216;

  public static final int Widget_AppCompat_ActionMode = 2132149217;

  public static final int Widget_AppCompat_ActivityChooserView = 2132149218;

  public static final int Widget_AppCompat_AutoCompleteTextView = 2132149219;

  public static final int Widget_AppCompat_Button = 2132149220;

  /**
   * As in the Base_ block, ButtonBar comes after the Button_ variants in value, but here the value
   * also skips one. Button_Small is 2132149225 and this field 2132149227. No field in this class
   * holds 2132149226.
   */
  public static final int Widget_AppCompat_ButtonBar = 2132149227;

  public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2132149228;

  public static final int Widget_AppCompat_Button_Borderless = 2132149221;

  public static final int Widget_AppCompat_Button_Borderless_Colored = 2132149222;

  public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2132149223;

  public static final int Widget_AppCompat_Button_Colored = 2132149224;

  public static final int Widget_AppCompat_Button_Small = 2132149225;

  public static final int Widget_AppCompat_CompoundButton_CheckBox = 2132149229;

  public static final int Widget_AppCompat_CompoundButton_RadioButton = 2132149230;

  public static final int Widget_AppCompat_CompoundButton_Switch = 2132149231;

  public static final int Widget_AppCompat_DrawerArrowToggle = 2132149232;

  public static final int Widget_AppCompat_DropDownItem_Spinner = 2132149233;

  public static final int Widget_AppCompat_EditText = 2132149234;

  public static final int Widget_AppCompat_ImageButton = 2132149235;

  /**
   * Each Light_ActionBar _Inverse form directly follows its plain form. Solid is 2132149237 and
   * Solid_Inverse 2132149238, and TabView is 2132149243 and TabView_Inverse 2132149244. The
   * unsuffixed Light_ActionBar is 2132149236.
   */
  public static final int Widget_AppCompat_Light_ActionBar = 2132149236;

  public static final int Widget_AppCompat_Light_ActionBar_Solid = 2132149237;

  public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2132149238;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2132149239;

  public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2132149240;

  public static final int Widget_AppCompat_Light_ActionBar_TabText = 2132149241;

  public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2132149242;

  public static final int Widget_AppCompat_Light_ActionBar_TabView = 2132149243;

  public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2132149244;

  public static final int Widget_AppCompat_Light_ActionButton = 2132149245;

  public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2132149246;

  public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2132149247;

  public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2132149248;

  public static final int Widget_AppCompat_Light_ActivityChooserView = 2132149249;

  public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2132149250;

  public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2132149251;

  public static final int Widget_AppCompat_Light_ListPopupWindow = 2132149252;

  public static final int Widget_AppCompat_Light_ListView_DropDown = 2132149253;

  public static final int Widget_AppCompat_Light_PopupMenu = 2132149254;

  public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2132149255;

  public static final int Widget_AppCompat_Light_SearchView = 2132149256;

  public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2132149257;

  public static final int Widget_AppCompat_ListMenuView = 2132149258;

  public static final int Widget_AppCompat_ListPopupWindow = 2132149259;

  public static final int Widget_AppCompat_ListView = 2132149260;

  public static final int Widget_AppCompat_ListView_DropDown = 2132149261;

  public static final int Widget_AppCompat_ListView_Menu = 2132149262;

  public static final int Widget_AppCompat_PopupMenu = 2132149263;

  public static final int Widget_AppCompat_PopupMenu_Overflow = 2132149264;

  public static final int Widget_AppCompat_PopupWindow = 2132149265;

  public static final int Widget_AppCompat_ProgressBar = 2132149266;

  public static final int Widget_AppCompat_ProgressBar_Horizontal = 2132149267;

  public static final int Widget_AppCompat_RatingBar = 2132149268;

  public static final int Widget_AppCompat_RatingBar_Indicator = 2132149269;

  public static final int Widget_AppCompat_RatingBar_Small = 2132149270;

  public static final int Widget_AppCompat_SearchView = 2132149271;

  public static final int Widget_AppCompat_SearchView_ActionBar = 2132149272;

  public static final int Widget_AppCompat_SeekBar = 2132149273;

  public static final int Widget_AppCompat_SeekBar_Discrete = 2132149274;

  /**
   * The four Spinner entries take 2132149275 to 2132149278: Spinner, Spinner_DropDown,
   * Spinner_DropDown_ActionBar, Spinner_Underlined. The nested ActionBar form comes before
   * Underlined.
   */
  public static final int Widget_AppCompat_Spinner = 2132149275;

  public static final int Widget_AppCompat_Spinner_DropDown = 2132149276;

  public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2132149277;

  public static final int Widget_AppCompat_Spinner_Underlined = 2132149278;

  public static final int Widget_AppCompat_TextView = 2132149279;

  public static final int Widget_AppCompat_TextView_SpinnerItem = 2132149280;

  public static final int Widget_AppCompat_Toolbar = 2132149281;

  public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2132149282;

  /**
   * The two Compat notification widgets are 2132149283 and 2132149284, between the last
   * Widget_AppCompat_ value (2132149282) and the first Widget_Design_ value (2132149285).
   */
  public static final int Widget_Compat_NotificationActionContainer = 2132149283;

  public static final int Widget_Compat_NotificationActionText = 2132149284;

  /**
   * The eleven Widget_Design_ entries use 2132149285 to 2132149295 in declaration order.
   * TextInputEditText comes before TextInputLayout at 2132149294 and 2132149295.
   */
  public static final int Widget_Design_AppBarLayout = 2132149285;

  public static final int Widget_Design_BottomNavigationView = 2132149286;

  public static final int Widget_Design_BottomSheet_Modal = 2132149287;

  public static final int Widget_Design_CollapsingToolbar = 2132149288;

  public static final int Widget_Design_FloatingActionButton = 2132149289;

  public static final int Widget_Design_NavigationView = 2132149290;

  public static final int Widget_Design_ScrimInsetsFrameLayout = 2132149291;

  public static final int Widget_Design_Snackbar = 2132149292;

  public static final int Widget_Design_TabLayout = 2132149293;

  public static final int Widget_Design_TextInputEditText = 2132149294;

  public static final int Widget_Design_TextInputLayout = 2132149295;

  public static final int Widget_Leanback = 2132149296;

  /**
   * Holds 2132149375, after the 78 underscore variants of the root above (2132149297 to
   * 2132149374). The next value after it, 2132149376, therefore belongs to
   * Widget_Material3_ActionBar_Solid.
   */
  public static final int Widget_LeanbackBase = 2132149375;

  public static final int Widget_Leanback_BaseCardViewStyle = 2132149297;

  public static final int Widget_Leanback_DetailsActionButtonStyle = 2132149298;

  public static final int Widget_Leanback_DetailsActionButtonStyleBase = 2132149299;

  public static final int Widget_Leanback_DetailsDescriptionBodyStyle = 2132149300;

  public static final int Widget_Leanback_DetailsDescriptionSubtitleStyle = 2132149301;

  public static final int Widget_Leanback_DetailsDescriptionTitleStyle = 2132149302;

  public static final int Widget_Leanback_ErrorMessageStyle = 2132149303;

  public static final int Widget_Leanback_GridItems = 2132149304;

  public static final int Widget_Leanback_GridItems_VerticalGridView = 2132149305;

  public static final int Widget_Leanback_GuidanceBreadcrumbStyle = 2132149306;

  public static final int Widget_Leanback_GuidanceContainerStyle = 2132149307;

  public static final int Widget_Leanback_GuidanceDescriptionStyle = 2132149308;

  public static final int Widget_Leanback_GuidanceIconStyle = 2132149309;

  public static final int Widget_Leanback_GuidanceTitleStyle = 2132149310;

  public static final int Widget_Leanback_GuidedActionItemCheckmarkStyle = 2132149311;

  public static final int Widget_Leanback_GuidedActionItemChevronStyle = 2132149312;

  public static final int Widget_Leanback_GuidedActionItemContainerStyle = 2132149313;

  public static final int Widget_Leanback_GuidedActionItemContentStyle = 2132149314;

  public static final int Widget_Leanback_GuidedActionItemDescriptionStyle = 2132149315;

  public static final int Widget_Leanback_GuidedActionItemIconStyle = 2132149316;

  public static final int Widget_Leanback_GuidedActionItemTitleStyle = 2132149317;

  public static final int Widget_Leanback_GuidedActionsContainerStyle = 2132149318;

  public static final int Widget_Leanback_GuidedActionsListStyle = 2132149319;

  public static final int Widget_Leanback_GuidedActionsSelectorStyle = 2132149320;

  public static final int Widget_Leanback_GuidedButtonActionsListStyle = 2132149321;

  public static final int Widget_Leanback_GuidedSubActionsListStyle = 2132149322;

  public static final int Widget_Leanback_Header = 2132149323;

  public static final int Widget_Leanback_Header_Section = 2132149324;

  public static final int Widget_Leanback_Headers = 2132149325;

  public static final int Widget_Leanback_Headers_VerticalGridView = 2132149326;

  public static final int Widget_Leanback_ImageCardView = 2132149327;

  /**
   * Declared before the five ImageCardView_ sub-styles but numbered after them. They take
   * 2132149328 to 2132149332, and this Style-suffixed name takes 2132149333.
   */
  public static final int Widget_Leanback_ImageCardViewStyle = 2132149333;

  public static final int Widget_Leanback_ImageCardView_BadgeStyle = 2132149328;

  public static final int Widget_Leanback_ImageCardView_ContentStyle = 2132149329;

  public static final int Widget_Leanback_ImageCardView_ImageStyle = 2132149330;

  public static final int Widget_Leanback_ImageCardView_InfoAreaStyle = 2132149331;

  public static final int Widget_Leanback_ImageCardView_TitleStyle = 2132149332;

  public static final int Widget_Leanback_OnboardingDescriptionStyle = 2132149334;

  public static final int Widget_Leanback_OnboardingHeaderStyle = 2132149335;

  public static final int Widget_Leanback_OnboardingLogoStyle = 2132149336;

  public static final int Widget_Leanback_OnboardingMainIconStyle = 2132149337;

  public static final int Widget_Leanback_OnboardingNavigatorContainerStyle = 2132149338;

  public static final int Widget_Leanback_OnboardingPageIndicatorStyle = 2132149339;

  public static final int Widget_Leanback_OnboardingStartButtonStyle = 2132149340;

  public static final int Widget_Leanback_OnboardingStartButtonStyleBase = 2132149341;

  public static final int Widget_Leanback_OnboardingTitleStyle = 2132149342;

  public static final int Widget_Leanback_PickerStyle = 2132149343;

  public static final int Widget_Leanback_PickerStyle_DatePickerStyle = 2132149344;

  public static final int Widget_Leanback_PickerStyle_PinPickerStyle = 2132149345;

  public static final int Widget_Leanback_PickerStyle_TimePickerStyle = 2132149346;

  public static final int Widget_Leanback_PlaybackControlLabelStyle = 2132149347;

  public static final int Widget_Leanback_PlaybackControlsActionIconsStyle = 2132149348;

  public static final int Widget_Leanback_PlaybackControlsButtonStyle = 2132149349;

  public static final int Widget_Leanback_PlaybackControlsTimeStyle = 2132149350;

  public static final int Widget_Leanback_PlaybackMediaItemDetailsStyle = 2132149351;

  public static final int Widget_Leanback_PlaybackMediaItemDurationStyle = 2132149352;

  public static final int Widget_Leanback_PlaybackMediaItemNameStyle = 2132149353;

  public static final int Widget_Leanback_PlaybackMediaItemNumberStyle = 2132149354;

  public static final int Widget_Leanback_PlaybackMediaItemNumberViewFlipperStyle = 2132149355;

  public static final int Widget_Leanback_PlaybackMediaItemRowStyle = 2132149356;

  public static final int Widget_Leanback_PlaybackMediaItemSeparatorStyle = 2132149357;

  public static final int Widget_Leanback_PlaybackMediaListHeaderStyle = 2132149358;

  public static final int Widget_Leanback_PlaybackMediaListHeaderTitleStyle = 2132149359;

  public static final int Widget_Leanback_PlaybackRow = 2132149360;

  public static final int Widget_Leanback_Row = 2132149361;

  public static final int Widget_Leanback_Row_Header = 2132149362;

  /**
   * Row_Header is 2132149362, Row_Header_Description 2132149363 and this field 2132149364. Again
   * the name continuing with an underscore comes first in value, although HeaderDock is declared
   * first.
   */
  public static final int Widget_Leanback_Row_HeaderDock = 2132149364;

  public static final int Widget_Leanback_Row_Header_Description = 2132149363;

  public static final int Widget_Leanback_Row_HorizontalGridView = 2132149365;

  public static final int Widget_Leanback_Row_HoverCardDescription = 2132149366;

  public static final int Widget_Leanback_Row_HoverCardTitle = 2132149367;

  public static final int Widget_Leanback_Rows = 2132149368;

  public static final int Widget_Leanback_Rows_VerticalGridView = 2132149369;

  public static final int Widget_Leanback_SearchOrbViewStyle = 2132149370;

  public static final int Widget_Leanback_Title = 2132149371;

  /**
   * Title is 2132149371, Title_Icon 2132149372, Title_Text 2132149373 and this field 2132149374.
   * TitleView is declared before the two underscore forms.
   */
  public static final int Widget_Leanback_TitleView = 2132149374;

  public static final int Widget_Leanback_Title_Icon = 2132149372;

  public static final int Widget_Leanback_Title_Text = 2132149373;

  public static final int Widget_Material3_ActionBar_Solid = 2132149376;

  public static final int Widget_Material3_ActionMode = 2132149377;

  public static final int Widget_Material3_AppBarLayout = 2132149378;

  public static final int Widget_Material3_AutoCompleteTextView_FilledBox = 2132149379;

  public static final int Widget_Material3_AutoCompleteTextView_FilledBox_Dense = 2132149380;

  public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox = 2132149381;

  public static final int Widget_Material3_AutoCompleteTextView_OutlinedBox_Dense = 2132149382;

  public static final int Widget_Material3_Badge = 2132149383;

  public static final int Widget_Material3_Badge_AdjustToBounds = 2132149384;

  public static final int Widget_Material3_BottomAppBar = 2132149385;

  public static final int Widget_Material3_BottomAppBar_Button_Navigation = 2132149386;

  public static final int Widget_Material3_BottomAppBar_Legacy = 2132149387;

  /**
   * The value skips 2132149388, between BottomAppBar_Legacy (2132149387) and this field at
   * 2132149389. Its ActiveIndicator form is the next value, 2132149390.
   */
  public static final int Widget_Material3_BottomNavigationView = 2132149389;

  public static final int Widget_Material3_BottomNavigationView_ActiveIndicator = 2132149390;

  public static final int Widget_Material3_BottomSheet = 2132149391;

  public static final int Widget_Material3_BottomSheet_DragHandle = 2132149392;

  public static final int Widget_Material3_BottomSheet_Modal = 2132149393;

  /**
   * The Material3 buttons run from 2132149394 to 2132149412 in declaration order, with each _Icon
   * form directly after its button. For example, OutlinedButton is 2132149402 and
   * OutlinedButton_Icon 2132149403.
   */
  public static final int Widget_Material3_Button = 2132149394;

  public static final int Widget_Material3_Button_ElevatedButton = 2132149395;

  public static final int Widget_Material3_Button_ElevatedButton_Icon = 2132149396;

  public static final int Widget_Material3_Button_Icon = 2132149397;

  public static final int Widget_Material3_Button_IconButton = 2132149398;

  public static final int Widget_Material3_Button_IconButton_Filled = 2132149399;

  public static final int Widget_Material3_Button_IconButton_Filled_Tonal = 2132149400;

  public static final int Widget_Material3_Button_IconButton_Outlined = 2132149401;

  public static final int Widget_Material3_Button_OutlinedButton = 2132149402;

  public static final int Widget_Material3_Button_OutlinedButton_Icon = 2132149403;

  public static final int Widget_Material3_Button_TextButton = 2132149404;

  public static final int Widget_Material3_Button_TextButton_Dialog = 2132149405;

  public static final int Widget_Material3_Button_TextButton_Dialog_Flush = 2132149406;

  public static final int Widget_Material3_Button_TextButton_Dialog_Icon = 2132149407;

  public static final int Widget_Material3_Button_TextButton_Icon = 2132149408;

  public static final int Widget_Material3_Button_TextButton_Snackbar = 2132149409;

  public static final int Widget_Material3_Button_TonalButton = 2132149410;

  public static final int Widget_Material3_Button_TonalButton_Icon = 2132149411;

  public static final int Widget_Material3_Button_UnelevatedButton = 2132149412;

  public static final int Widget_Material3_CardView_Elevated = 2132149413;

  public static final int Widget_Material3_CardView_Filled = 2132149414;

  public static final int Widget_Material3_CardView_Outlined = 2132149415;

  public static final int Widget_Material3_CheckedTextView = 2132149416;

  /**
   * Declared before the ten Chip_ variants but numbered after them. They take 2132149417 to
   * 2132149426, and ChipGroup takes 2132149427.
   */
  public static final int Widget_Material3_ChipGroup = 2132149427;

  public static final int Widget_Material3_Chip_Assist = 2132149417;

  public static final int Widget_Material3_Chip_Assist_Elevated = 2132149418;

  public static final int Widget_Material3_Chip_Filter = 2132149419;

  public static final int Widget_Material3_Chip_Filter_Elevated = 2132149420;

  public static final int Widget_Material3_Chip_Input = 2132149421;

  public static final int Widget_Material3_Chip_Input_Elevated = 2132149422;

  public static final int Widget_Material3_Chip_Input_Icon = 2132149423;

  public static final int Widget_Material3_Chip_Input_Icon_Elevated = 2132149424;

  public static final int Widget_Material3_Chip_Suggestion = 2132149425;

  public static final int Widget_Material3_Chip_Suggestion_Elevated = 2132149426;

  public static final int Widget_Material3_CircularProgressIndicator = 2132149428;

  public static final int Widget_Material3_CircularProgressIndicator_ExtraSmall = 2132149429;

  public static final int Widget_Material3_CircularProgressIndicator_Medium = 2132149430;

  public static final int Widget_Material3_CircularProgressIndicator_Small = 2132149431;

  public static final int Widget_Material3_CollapsingToolbar = 2132149432;

  public static final int Widget_Material3_CollapsingToolbar_Large = 2132149433;

  public static final int Widget_Material3_CollapsingToolbar_Medium = 2132149434;

  public static final int Widget_Material3_CompoundButton_CheckBox = 2132149435;

  public static final int Widget_Material3_CompoundButton_MaterialSwitch = 2132149436;

  public static final int Widget_Material3_CompoundButton_RadioButton = 2132149437;

  public static final int Widget_Material3_CompoundButton_Switch = 2132149438;

  public static final int Widget_Material3_DrawerLayout = 2132149439;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Primary = 2132149440;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Secondary = 2132149441;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Surface = 2132149442;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Icon_Tertiary = 2132149443;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Primary = 2132149444;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Secondary = 2132149445;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Surface = 2132149446;

  public static final int Widget_Material3_ExtendedFloatingActionButton_Tertiary = 2132149447;

  public static final int Widget_Material3_FloatingActionButton_Large_Primary = 2132149448;

  public static final int Widget_Material3_FloatingActionButton_Large_Secondary = 2132149449;

  public static final int Widget_Material3_FloatingActionButton_Large_Surface = 2132149450;

  public static final int Widget_Material3_FloatingActionButton_Large_Tertiary = 2132149451;

  public static final int Widget_Material3_FloatingActionButton_Primary = 2132149452;

  public static final int Widget_Material3_FloatingActionButton_Secondary = 2132149453;

  public static final int Widget_Material3_FloatingActionButton_Small_Primary = 2132149454;

  public static final int Widget_Material3_FloatingActionButton_Small_Secondary = 2132149455;

  public static final int Widget_Material3_FloatingActionButton_Small_Surface = 2132149456;

  public static final int Widget_Material3_FloatingActionButton_Small_Tertiary = 2132149457;

  public static final int Widget_Material3_FloatingActionButton_Surface = 2132149458;

  public static final int Widget_Material3_FloatingActionButton_Tertiary = 2132149459;

  public static final int Widget_Material3_Light_ActionBar_Solid = 2132149460;

  public static final int Widget_Material3_LinearProgressIndicator = 2132149461;

  public static final int Widget_Material3_MaterialButtonToggleGroup = 2132149462;

  public static final int Widget_Material3_MaterialCalendar = 2132149463;

  public static final int Widget_Material3_MaterialCalendar_Day = 2132149464;

  /**
   * Day is 2132149464 and its three Day_ states take 2132149465 to 2132149467. DayOfWeekLabel and
   * DayTextView follow at 2132149468 and 2132149469, although they are declared before the states.
   */
  public static final int Widget_Material3_MaterialCalendar_DayOfWeekLabel = 2132149468;

  public static final int Widget_Material3_MaterialCalendar_DayTextView = 2132149469;

  public static final int Widget_Material3_MaterialCalendar_Day_Invalid = 2132149465;

  public static final int Widget_Material3_MaterialCalendar_Day_Selected = 2132149466;

  public static final int Widget_Material3_MaterialCalendar_Day_Today = 2132149467;

  public static final int Widget_Material3_MaterialCalendar_Fullscreen = 2132149470;

  public static final int Widget_Material3_MaterialCalendar_HeaderCancelButton = 2132149471;

  public static final int Widget_Material3_MaterialCalendar_HeaderDivider = 2132149472;

  public static final int Widget_Material3_MaterialCalendar_HeaderLayout = 2132149473;

  public static final int Widget_Material3_MaterialCalendar_HeaderLayout_Fullscreen = 2132149474;

  public static final int Widget_Material3_MaterialCalendar_HeaderSelection = 2132149475;

  public static final int Widget_Material3_MaterialCalendar_HeaderSelection_Fullscreen = 2132149476;

  public static final int Widget_Material3_MaterialCalendar_HeaderTitle = 2132149477;

  public static final int Widget_Material3_MaterialCalendar_HeaderToggleButton = 2132149478;

  public static final int Widget_Material3_MaterialCalendar_Item = 2132149479;

  public static final int Widget_Material3_MaterialCalendar_MonthNavigationButton = 2132149480;

  public static final int Widget_Material3_MaterialCalendar_MonthTextView = 2132149481;

  public static final int Widget_Material3_MaterialCalendar_Year = 2132149482;

  /**
   * Year is 2132149482, Year_Selected 2132149483, Year_Today 2132149484 and this field 2132149485.
   * The navigation button is declared before the two Year_ states.
   */
  public static final int Widget_Material3_MaterialCalendar_YearNavigationButton = 2132149485;

  public static final int Widget_Material3_MaterialCalendar_Year_Selected = 2132149483;

  public static final int Widget_Material3_MaterialCalendar_Year_Today = 2132149484;

  public static final int Widget_Material3_MaterialDivider = 2132149486;

  public static final int Widget_Material3_MaterialDivider_Heavy = 2132149487;

  public static final int Widget_Material3_MaterialTimePicker = 2132149488;

  public static final int Widget_Material3_MaterialTimePicker_Button = 2132149489;

  public static final int Widget_Material3_MaterialTimePicker_Clock = 2132149490;

  public static final int Widget_Material3_MaterialTimePicker_Display = 2132149491;

  public static final int Widget_Material3_MaterialTimePicker_Display_Divider = 2132149492;

  public static final int Widget_Material3_MaterialTimePicker_Display_HelperText = 2132149493;

  public static final int Widget_Material3_MaterialTimePicker_Display_TextInputEditText = 2132149494;

  public static final int Widget_Material3_MaterialTimePicker_Display_TextInputLayout = 2132149495;

  public static final int Widget_Material3_MaterialTimePicker_ImageButton = 2132149496;

  public static final int Widget_Material3_NavigationRailView = 2132149497;

  public static final int Widget_Material3_NavigationRailView_ActiveIndicator = 2132149498;

  public static final int Widget_Material3_NavigationRailView_Badge = 2132149499;

  public static final int Widget_Material3_NavigationView = 2132149500;

  public static final int Widget_Material3_PopupMenu = 2132149501;

  public static final int Widget_Material3_PopupMenu_ContextMenu = 2132149502;

  public static final int Widget_Material3_PopupMenu_ListPopupWindow = 2132149503;

  public static final int Widget_Material3_PopupMenu_Overflow = 2132149504;

  /**
   * The two Search_ entries declared below hold 2132149505 and 2132149506. Those are below
   * SearchBar's 2132149507 and SearchView's 2132149509.
   */
  public static final int Widget_Material3_SearchBar = 2132149507;

  public static final int Widget_Material3_SearchBar_Outlined = 2132149508;

  public static final int Widget_Material3_SearchView = 2132149509;

  public static final int Widget_Material3_SearchView_Prefix = 2132149510;

  public static final int Widget_Material3_SearchView_Toolbar = 2132149511;

  public static final int Widget_Material3_Search_ActionButton_Overflow = 2132149505;

  public static final int Widget_Material3_Search_Toolbar_Button_Navigation = 2132149506;

  public static final int Widget_Material3_SideSheet = 2132149512;

  public static final int Widget_Material3_SideSheet_Detached = 2132149513;

  public static final int Widget_Material3_SideSheet_Modal = 2132149514;

  public static final int Widget_Material3_SideSheet_Modal_Detached = 2132149515;

  public static final int Widget_Material3_Slider = 2132149516;

  public static final int Widget_Material3_Slider_Label = 2132149517;

  public static final int Widget_Material3_Snackbar = 2132149518;

  public static final int Widget_Material3_Snackbar_FullWidth = 2132149519;

  public static final int Widget_Material3_Snackbar_TextView = 2132149520;

  public static final int Widget_Material3_TabLayout = 2132149521;

  public static final int Widget_Material3_TabLayout_OnSurface = 2132149522;

  public static final int Widget_Material3_TabLayout_Secondary = 2132149523;

  public static final int Widget_Material3_TextInputEditText_FilledBox = 2132149524;

  public static final int Widget_Material3_TextInputEditText_FilledBox_Dense = 2132149525;

  public static final int Widget_Material3_TextInputEditText_OutlinedBox = 2132149526;

  public static final int Widget_Material3_TextInputEditText_OutlinedBox_Dense = 2132149527;

  public static final int Widget_Material3_TextInputLayout_FilledBox = 2132149528;

  public static final int Widget_Material3_TextInputLayout_FilledBox_Dense = 2132149529;

  /**
   * The eight TextInputLayout box styles are ordered by box type, then Dense, then
   * ExposedDropdownMenu. The Dense_ExposedDropdownMenu form comes before the plain
   * ExposedDropdownMenu form. Here that places 2132149530 before 2132149531.
   */
  public static final int Widget_Material3_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132149530;

  public static final int Widget_Material3_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132149531;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox = 2132149532;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense = 2132149533;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132149534;

  public static final int Widget_Material3_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132149535;

  public static final int Widget_Material3_Toolbar = 2132149536;

  public static final int Widget_Material3_Toolbar_OnSurface = 2132149537;

  public static final int Widget_Material3_Toolbar_Surface = 2132149538;

  public static final int Widget_Material3_Tooltip = 2132149539;

  /**
   * Begins the Widget_MaterialComponents_ entries at 2132149540, directly after
   * Widget_Material3_Tooltip (2132149539). They run to Widget_MaterialComponents_Tooltip at
   * 2132149665.
   */
  public static final int Widget_MaterialComponents_ActionBar_Primary = 2132149540;

  public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 2132149541;

  public static final int Widget_MaterialComponents_ActionBar_Solid = 2132149542;

  public static final int Widget_MaterialComponents_ActionBar_Surface = 2132149543;

  public static final int Widget_MaterialComponents_ActionMode = 2132149544;

  public static final int Widget_MaterialComponents_AppBarLayout_Primary = 2132149545;

  public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 2132149546;

  public static final int Widget_MaterialComponents_AppBarLayout_Surface = 2132149547;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 2132149548;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 2132149549;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 2132149550;

  public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 2132149551;

  public static final int Widget_MaterialComponents_Badge = 2132149552;

  public static final int Widget_MaterialComponents_BottomAppBar = 2132149553;

  public static final int Widget_MaterialComponents_BottomAppBar_Colored = 2132149554;

  public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 2132149555;

  public static final int Widget_MaterialComponents_BottomNavigationView = 2132149556;

  public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 2132149557;

  public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 2132149558;

  public static final int Widget_MaterialComponents_BottomSheet = 2132149559;

  public static final int Widget_MaterialComponents_BottomSheet_Modal = 2132149560;

  public static final int Widget_MaterialComponents_Button = 2132149561;

  public static final int Widget_MaterialComponents_Button_Icon = 2132149562;

  public static final int Widget_MaterialComponents_Button_OutlinedButton = 2132149563;

  public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 2132149564;

  public static final int Widget_MaterialComponents_Button_TextButton = 2132149565;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 2132149566;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 2132149567;

  public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 2132149568;

  public static final int Widget_MaterialComponents_Button_TextButton_Icon = 2132149569;

  public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 2132149570;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton = 2132149571;

  public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 2132149572;

  public static final int Widget_MaterialComponents_CardView = 2132149573;

  public static final int Widget_MaterialComponents_CheckedTextView = 2132149574;

  /**
   * Same arrangement as the Material3 chips: Chip_Action through Chip_Filter take 2132149575 to
   * 2132149578, and ChipGroup takes 2132149579.
   */
  public static final int Widget_MaterialComponents_ChipGroup = 2132149579;

  public static final int Widget_MaterialComponents_Chip_Action = 2132149575;

  public static final int Widget_MaterialComponents_Chip_Choice = 2132149576;

  public static final int Widget_MaterialComponents_Chip_Entry = 2132149577;

  public static final int Widget_MaterialComponents_Chip_Filter = 2132149578;

  public static final int Widget_MaterialComponents_CircularProgressIndicator = 2132149580;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall = 2132149581;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium = 2132149582;

  public static final int Widget_MaterialComponents_CircularProgressIndicator_Small = 2132149583;

  public static final int Widget_MaterialComponents_CollapsingToolbar = 2132149584;

  public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 2132149585;

  public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 2132149586;

  public static final int Widget_MaterialComponents_CompoundButton_Switch = 2132149587;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 2132149588;

  public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 2132149589;

  public static final int Widget_MaterialComponents_FloatingActionButton = 2132149590;

  public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 2132149591;

  public static final int Widget_MaterialComponents_LinearProgressIndicator = 2132149592;

  public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 2132149593;

  public static final int Widget_MaterialComponents_MaterialCalendar = 2132149594;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day = 2132149595;

  /**
   * Matches the Material3 calendar layout. Day is 2132149595, the three Day_ states take
   * 2132149596 to 2132149598, and DayOfWeekLabel and DayTextView follow at 2132149599 and
   * 2132149600.
   */
  public static final int Widget_MaterialComponents_MaterialCalendar_DayOfWeekLabel = 2132149599;

  public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 2132149600;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 2132149596;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 2132149597;

  public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 2132149598;

  public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 2132149601;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton = 2132149602;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 2132149603;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 2132149604;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 2132149605;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout_Fullscreen = 2132149606;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 2132149607;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 2132149608;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 2132149609;

  public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 2132149610;

  public static final int Widget_MaterialComponents_MaterialCalendar_Item = 2132149611;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton = 2132149612;

  public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView = 2132149613;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year = 2132149614;

  public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton = 2132149617;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 2132149615;

  public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 2132149616;

  public static final int Widget_MaterialComponents_MaterialDivider = 2132149618;

  public static final int Widget_MaterialComponents_NavigationRailView = 2132149619;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored = 2132149620;

  public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact = 2132149621;

  public static final int Widget_MaterialComponents_NavigationRailView_Compact = 2132149622;

  public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface = 2132149623;

  public static final int Widget_MaterialComponents_NavigationView = 2132149624;

  public static final int Widget_MaterialComponents_PopupMenu = 2132149625;

  public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 2132149626;

  public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 2132149627;

  public static final int Widget_MaterialComponents_PopupMenu_Overflow = 2132149628;

  public static final int Widget_MaterialComponents_ProgressIndicator = 2132149629;

  public static final int Widget_MaterialComponents_ShapeableImageView = 2132149630;

  public static final int Widget_MaterialComponents_Slider = 2132149631;

  public static final int Widget_MaterialComponents_Snackbar = 2132149632;

  public static final int Widget_MaterialComponents_Snackbar_FullWidth = 2132149633;

  public static final int Widget_MaterialComponents_Snackbar_TextView = 2132149634;

  public static final int Widget_MaterialComponents_TabLayout = 2132149635;

  public static final int Widget_MaterialComponents_TabLayout_Colored = 2132149636;

  public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 2132149637;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 2132149638;

  public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 2132149639;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 2132149640;

  public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 2132149641;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 2132149642;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 2132149643;

  /**
   * These box styles have the same shape as the Material3 set at 2132149528 to 2132149535, exactly
   * 114 higher. For example, FilledBox is 2132149642 here against 2132149528 there, and this field
   * is 2132149644 against 2132149530. Nothing in the class enforces that offset.
   */
  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 2132149644;

  public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 2132149645;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 2132149646;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 2132149647;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 2132149648;

  public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 2132149649;

  public static final int Widget_MaterialComponents_TextView = 2132149650;

  public static final int Widget_MaterialComponents_TimePicker = 2132149651;

  public static final int Widget_MaterialComponents_TimePicker_Button = 2132149652;

  public static final int Widget_MaterialComponents_TimePicker_Clock = 2132149653;

  public static final int Widget_MaterialComponents_TimePicker_Display = 2132149654;

  public static final int Widget_MaterialComponents_TimePicker_Display_Divider = 2132149655;

  public static final int Widget_MaterialComponents_TimePicker_Display_HelperText = 2132149656;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText = 2132149657;

  public static final int Widget_MaterialComponents_TimePicker_Display_TextInputLayout = 2132149658;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton = 2132149659;

  public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance = 2132149660;

  public static final int Widget_MaterialComponents_Toolbar = 2132149661;

  public static final int Widget_MaterialComponents_Toolbar_Primary = 2132149662;

  public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 2132149663;

  public static final int Widget_MaterialComponents_Toolbar_Surface = 2132149664;

  public static final int Widget_MaterialComponents_Tooltip = 2132149665;

  public static final int Widget_MediaRouter_Light_MediaRouteButton = 2132149666;

  public static final int Widget_MediaRouter_MediaRouteButton = 2132149667;

  /**
   * The last of the names starting with a capital, at 2132149668. The lower-case names after it
   * continue from 2132149669. So in both orders, every capitalised name in this class comes before
   * every lower-case one.
   */
  public static final int Widget_Support_CoordinatorLayout = 2132149668;

  public static final int add_watchlist_button = 2132149669;

  /**
   * The six auth_ entries take 2132149670 to 2132149675 in declaration order. The three entries
   * after them take 2132149676 to 2132149678.
   */
  public static final int auth_error_label = 2132149670;

  public static final int auth_flow_scene_containers_style = 2132149671;

  public static final int auth_flow_scene_style = 2132149672;

  public static final int auth_flow_scene_text_input_style = 2132149673;

  public static final int auth_sign_button = 2132149674;

  public static final int auth_success_button = 2132149675;

  public static final int bff_selectable_shelf_heading = 2132149676;

  public static final int bff_selectable_shelf_items_label_title = 2132149677;

  public static final int bff_selectable_shelf_title = 2132149678;

  /**
   * Holds 2132149680. The value skips 2132149679 after the preceding group, which ends at
   * 2132149678.
   */
  public static final int blue_text = 2132149680;

  public static final int bottom_list_separator = 2132149681;

  public static final int clip_episode_tile_style = 2132149682;

  public static final int clip_search_episode_tile_style = 2132149683;

  /**
   * Eight entries sharing one prefix use 2132149684 to 2132149691 in declaration order, beginning
   * right after the two clip styles at 2132149682 and 2132149683.
   */
  public static final int com_facebook_activity_theme = 2132149684;

  public static final int com_facebook_auth_dialog = 2132149685;

  public static final int com_facebook_auth_dialog_instructions_textview = 2132149686;

  public static final int com_facebook_button = 2132149687;

  public static final int com_facebook_button_like = 2132149688;

  public static final int com_facebook_button_send = 2132149689;

  public static final int com_facebook_button_share = 2132149690;

  public static final int com_facebook_loginview_default_style = 2132149691;

  /**
   * The value skips 2132149692. The five device_update_dialog_ entries then take 2132149693 to
   * 2132149697.
   */
  public static final int device_update_dialog_fullscreen = 2132149693;

  public static final int device_update_dialog_header_desc_style = 2132149694;

  public static final int device_update_dialog_header_style = 2132149695;

  public static final int device_update_dialog_title_desc_style = 2132149696;

  public static final int device_update_dialog_title_style = 2132149697;

  /**
   * From 2132149697 the numbering jumps to 2132149702. Within the dynamic_lead_carousel_ group,
   * tuneIn at 2132149709 is two above labelBadge (2132149707).
   */
  public static final int dynamic_lead_carousel_button = 2132149702;

  public static final int dynamic_lead_carousel_description = 2132149703;

  public static final int dynamic_lead_carousel_description_sport = 2132149704;

  public static final int dynamic_lead_carousel_headline_image = 2132149705;

  public static final int dynamic_lead_carousel_headline_text = 2132149706;

  public static final int dynamic_lead_carousel_labelBadge = 2132149707;

  public static final int dynamic_lead_carousel_tuneIn = 2132149709;

  public static final int editorial_clip_episode_tile_style = 2132149710;

  public static final int editorial_item_episodes_info = 2132149711;

  public static final int editorial_item_episodes_subtitle = 2132149712;

  public static final int editorial_item_episodes_title = 2132149713;

  /**
   * The end_card_ entries are sparse: 2132149714, 2132149715, 2132149717, 2132149721, 2132149722
   * and so on up to 2132149737. Several values between them are held by no field in this class, so
   * being adjacent by name does not mean being adjacent by value.
   */
  public static final int end_card_badge_style = 2132149714;

  public static final int end_card_button = 2132149715;

  public static final int end_card_clip_info = 2132149717;

  public static final int end_card_countdown = 2132149721;

  public static final int end_card_episode_info = 2132149722;

  public static final int end_card_from_favorites = 2132149726;

  public static final int end_card_recommended_for_you = 2132149730;

  public static final int end_card_show_description = 2132149731;

  public static final int end_card_show_name = 2132149733;

  public static final int end_card_sign_in_required = 2132149734;

  public static final int end_card_subtitle = 2132149735;

  public static final int end_card_up_next_second = 2132149737;

  public static final int favorite_dialog_animation = 2132149739;

  public static final int favorite_dialog_fullscreen = 2132149740;

  public static final int featured_carousel_hero_image_view = 2132149741;

  public static final int featured_carousel_info_panel = 2132149742;

  public static final int featured_carousel_info_panel_cta_button = 2132149743;

  public static final int featured_carousel_info_panel_description = 2132149744;

  public static final int featured_carousel_info_panel_headline = 2132149745;

  public static final int featured_carousel_info_panel_tunein = 2132149746;

  public static final int featured_carousel_info_panel_watch = 2132149747;

  public static final int featured_carousel_item_container = 2132149748;

  public static final int featured_carousel_page_dots = 2132149749;

  public static final int flag_item_style = 2132149750;

  /**
   * The six fork_ entries, 2132149751 to 2132149756, parallel the home_ entries below, but not at
   * a fixed offset. The flag styles are 7 apart (2132149751 and 2132149758). The episodes
   * subtitles are 8 apart (2132149753 and 2132149761), because home_ has an item container between
   * them.
   */
  public static final int fork_episode_flag_style = 2132149751;

  public static final int fork_item_episodes_info = 2132149752;

  public static final int fork_item_episodes_subtitle = 2132149753;

  public static final int fork_item_episodes_title = 2132149754;

  public static final int fork_item_image = 2132149755;

  public static final int fork_item_show_info_panel = 2132149756;

  /**
   * The thirteen home_ entries are consecutive, 2132149757 to 2132149769, in declaration order,
   * ending with the watchlist header.
   */
  public static final int home_category_title = 2132149757;

  public static final int home_episode_flag_style = 2132149758;

  public static final int home_item_episodes_info = 2132149759;

  public static final int home_item_episodes_item_container = 2132149760;

  public static final int home_item_episodes_subtitle = 2132149761;

  public static final int home_item_episodes_title = 2132149762;

  public static final int home_item_image = 2132149763;

  public static final int home_item_shader = 2132149764;

  public static final int home_item_show_info_panel = 2132149765;

  public static final int home_item_show_title = 2132149766;

  public static final int home_item_shows_logo = 2132149767;

  public static final int home_item_watchlist_progress = 2132149768;

  public static final int home_watchlist_header = 2132149769;

  /**
   * The six identity_ entries take 2132149770 to 2132149775. The plain check box is directly
   * followed by its error form at 2132149771 and 2132149772.
   */
  public static final int identity_button = 2132149770;

  public static final int identity_check_box = 2132149771;

  public static final int identity_check_box_error = 2132149772;

  public static final int identity_edit_text = 2132149773;

  public static final int identity_input_error_appearance = 2132149774;

  public static final int identity_text_label = 2132149775;

  public static final int latest_episodes_item_show_episode_num_airdate = 2132149776;

  public static final int live_badge = 2132149777;

  public static final int lock_icon_padding = 2132149778;

  /**
   * The value skips 2132149779 before this field, which holds 2132149780.
   */
  public static final int marketing_module_cta_button_mobile = 2132149780;

  public static final int mobile_flag_item_style = 2132149781;

  public static final int movie_rating_tile_style = 2132149782;

  public static final int navigation_drawer_item = 2132149783;

  public static final int navigation_list_view = 2132149784;

  public static final int nbc_dialog_description = 2132149785;

  public static final int nbc_dialog_title = 2132149786;

  public static final int normal_text = 2132149787;

  public static final int out_of_package_toolbar_style = 2132149788;

  public static final int password_strength_indicator = 2132149789;

  public static final int password_validation = 2132149790;

  public static final int password_validation_complete = 2132149791;

  public static final int popup_button = 2132149792;

  public static final int popup_description_style = 2132149793;

  public static final int popup_title_style = 2132149794;

  public static final int premium_shelf_cta_button_mobile = 2132149795;

  /**
   * Holds 2132149799. The values 2132149796 to 2132149798 are held by no field here. The two
   * search_item_ entries follow at 2132149800 and 2132149801.
   */
  public static final int search_episode_flag_style = 2132149799;

  public static final int search_item_default_style = 2132149800;

  public static final int search_item_tablet_land_card_style = 2132149801;

  /**
   * Holds 2132149807 after another jump from 2132149801. It is a separate constant from
   * vod_seekBar (2132149908), at the end of the class; the two names differ only by prefix.
   */
  public static final int seekBar = 2132149807;

  /**
   * Each selectable_ style and its _background form are adjacent. For example, 2132149808 and
   * 2132149809 hold the dark pair, and the selected-colour pair ends the group at 2132149813.
   */
  public static final int selectable_dark_borderless = 2132149808;

  public static final int selectable_dark_borderless_background = 2132149809;

  public static final int selectable_light_borderless = 2132149810;

  public static final int selectable_light_borderless_background = 2132149811;

  public static final int selectable_selected_color_borderless = 2132149812;

  public static final int selectable_selected_color_borderless_background = 2132149813;

  /**
   * The six settings_detail_cc_ entries take 2132149819 to 2132149824. The two header styles
   * follow at 2132149825 and 2132149826, then the list-item text style jumps to 2132149829.
   */
  public static final int settings_detail_cc_cell_color_button = 2132149819;

  public static final int settings_detail_cc_cell_text_title = 2132149820;

  public static final int settings_detail_cc_checkbox_and_text = 2132149821;

  public static final int settings_detail_cc_checkbox_text = 2132149822;

  public static final int settings_detail_cc_opacity = 2132149823;

  public static final int settings_detail_cc_radio_button = 2132149824;

  public static final int settings_detail_header_style = 2132149825;

  public static final int settings_detail_header_style_new = 2132149826;

  public static final int settings_list_item_text_style = 2132149829;

  public static final int settings_playback_wifi_only_description_style = 2132149835;

  public static final int settings_playback_wifi_only_style = 2132149836;

  /**
   * The show_detail_ entries skip single values twice: 2132149843 and 2132149850 are held by no
   * field. The run ends at 2132149852 with show_detail_sign_in_icon_padding.
   */
  public static final int show_detail_about_text = 2132149841;

  public static final int show_detail_add_watchlist_textview_style = 2132149842;

  public static final int show_detail_episode_add_watchlist_button = 2132149844;

  public static final int show_detail_episode_flag_style = 2132149845;

  public static final int show_detail_item_episodes_container = 2132149846;

  public static final int show_detail_item_episodes_info_panel = 2132149847;

  public static final int show_detail_item_episodes_subtitle = 2132149848;

  public static final int show_detail_item_episodes_title = 2132149849;

  public static final int show_detail_secondary_title_style = 2132149851;

  public static final int show_detail_sign_in_icon_padding = 2132149852;

  /**
   * The thirteen shows_ entries are consecutive, 2132149856 to 2132149868, starting after a jump
   * from 2132149852.
   */
  public static final int shows_aptune_tv = 2132149856;

  public static final int shows_background = 2132149857;

  public static final int shows_detail_category_title = 2132149858;

  public static final int shows_detail_image = 2132149859;

  public static final int shows_detail_season_title = 2132149860;

  public static final int shows_detail_tv = 2132149861;

  public static final int shows_episode_tv = 2132149862;

  public static final int shows_item_container = 2132149863;

  public static final int shows_item_image = 2132149864;

  public static final int shows_no_content_tv = 2132149865;

  public static final int shows_show_title = 2132149866;

  public static final int shows_title_tv = 2132149867;

  public static final int shows_watchlist_tv = 2132149868;

  /**
   * Holds 2132149869, directly after the shows_ group. It is a separate id from
   * show_detail_sign_in_icon_padding (2132149852) and lock_icon_padding (2132149778), despite the
   * similar names.
   */
  public static final int sign_in_icon_padding = 2132149869;

  public static final int sliding_tab_style = 2132149870;

  public static final int smart_tile_title = 2132149871;

  public static final int spinner_style = 2132149872;

  /**
   * The three splash_screen_error_ entries take 2132149873 to 2132149875. The value then skips
   * 2132149876 before styled_tab_style at 2132149877.
   */
  public static final int splash_screen_error_body_text_style = 2132149873;

  public static final int splash_screen_error_header_text_style = 2132149874;

  public static final int splash_screen_error_retry_button_style = 2132149875;

  public static final int styled_tab_style = 2132149877;

  public static final int textInputLayout_hint = 2132149879;

  /**
   * Each toolbar style and its _identity form are adjacent. toolbar_style is 2132149880 and
   * toolbar_style_identity 2132149881. toolbar_title_style is 2132149882 and its identity form
   * 2132149883.
   */
  public static final int toolbar_style = 2132149880;

  public static final int toolbar_style_identity = 2132149881;

  public static final int toolbar_title_style = 2132149882;

  public static final int toolbar_title_style_identity = 2132149883;

  public static final int tooltip_bubble_text = 2132149884;

  public static final int trick_play_not_implemented_text = 2132149885;

  public static final int trick_play_text = 2132149886;

  public static final int upcoming_live_dialog_style = 2132149888;

  public static final int video_detail_more_episodes_text = 2132149889;

  public static final int video_playback_popup_description_style = 2132149890;

  public static final int video_playback_popup_title_style = 2132149891;

  public static final int video_player_content_container_style = 2132149892;

  /**
   * Each video_player_top_ text style and its _sfvod form are adjacent. The subtitle pair is
   * 2132149893 and 2132149894, and the title pair is 2132149895 and 2132149896.
   */
  public static final int video_player_top_subtitle = 2132149893;

  public static final int video_player_top_subtitle_sfvod = 2132149894;

  public static final int video_player_top_title = 2132149895;

  public static final int video_player_top_title_sfvod = 2132149896;

  public static final int view_all_style = 2132149897;

  /**
   * The eight view_load_error_ entries take 2132149898 to 2132149905 in declaration order. The
   * three button forms sit together at 2132149899 to 2132149901.
   */
  public static final int view_load_error_bg = 2132149898;

  public static final int view_load_error_button = 2132149899;

  public static final int view_load_error_button_bonanza = 2132149900;

  public static final int view_load_error_button_cta = 2132149901;

  public static final int view_load_error_container = 2132149902;

  public static final int view_load_error_image = 2132149903;

  public static final int view_load_error_subtitle = 2132149904;

  public static final int view_load_error_title = 2132149905;

  public static final int view_more_episode_flag_style = 2132149906;

  public static final int vod_item_container = 2132149907;

  /**
   * The highest value in the class, 2132149908, is still well below Integer.MAX_VALUE
   * (2147483647), so every id fits a signed int. No constant here is zero or negative, so a zero
   * or negative int never equals any of these ids.
   */
  public static final int vod_seekBar = 2132149908;
}
