/*
 * Supplies 888 named int identifiers whose values run without a gap from 2131099648 to 2131100535,
 * one value per field in declaration order, with no methods and no instance state. Callers only
 * read the fields. The value of any field equals 2131099648 plus its zero-based position in the
 * declaration list. Fields given a literal where declared are compile-time constants that the
 * compiler copies into every using class. The 50 fields left blank and filled in the static block
 * are instead read from this class at run time, and the first such read makes the class
 * initialize.
 */
package unnamed;

/**
 * Marked final so it cannot be subclassed. Because no constructor is declared, the implicit public
 * no-argument one still exists, but an instance would carry no data: every member is static, so
 * callers reach the values through the class name alone.
 */
public final class ColorResources {
  /**
   * Holds the lowest value of the whole run, 2131099648, which is assigned first in the static
   * block; it is position 0, the base that every later field's value is counted from. Being a
   * blank final rather than a literal, it is not a constant expression. So it cannot serve as a
   * switch case label or an annotation element value, and reading it from elsewhere goes through
   * this class at run time instead of being copied in at compile time.
   */
  public static final int BLACK_TEXT_COLOR;
  
  /**
   * Position 1, so 2131099648 + 1 = 2131099649. The literal initializer makes this a constant
   * variable, and the compiler writes 2131099649 straight into each class that reads it. Changing
   * the number here without recompiling those classes leaves them holding the old value, because
   * they never look the field up again.
   */
  public static final int BLUE_BGCOLOR = 2131099649;
  
  public static final int BLUE_TEXT_COLOR = 2131099650;
  
  /**
   * Position 3 gives 2131099651. Each upper-case name in this opening stretch keeps the one-step
   * spacing whether it is set by a literal or later in the static block, so the ascending order of
   * values matches the sorted order of names.
   */
  public static final int CHECKED_ITEM_COLOR = 2131099651;
  
  /**
   * Position 4 gives 2131099652. Inserting a new name anywhere above would shift every later
   * position by one, so the base-plus-position rule holds only if every value after the insertion
   * point is renumbered along with it.
   */
  public static final int DASH_INDICATOR = 2131099652;
  
  public static final int DEFAULT_GRAY_BACKGROUND = 2131099653;
  
  public static final int DELETE_RELATIVE_LAYOUT_COLOR = 2131099654;
  
  public static final int DIVIDER_COLOR = 2131099655;
  
  public static final int ERROR_TEXT_COLOR = 2131099656;
  
  public static final int GRAY_BG_COLOR = 2131099657;
  
  /**
   * Blank final set in the static block to 2131099658. That value, together with GREEN_COLOR at
   * 2131099659, fills exactly the gap between GRAY_BG_COLOR at 2131099657 and HELP_TEXT_COLOR at
   * 2131099660. The static-block assignments therefore complete the run that the literal fields
   * leave open. The language rejects no duplicate value, so nothing but care keeps two fields from
   * sharing a number.
   */
  public static final int GRAY_TEXT_COLOR;
  
  public static final int GREEN_COLOR;
  
  public static final int HELP_TEXT_COLOR = 2131099660;
  
  public static final int LINE_FIRST_BACKGROUND_COLOR = 2131099661;
  
  public static final int LINE_SECOND_BACKGROUND_COLOR = 2131099662;
  
  public static final int LIST_DIVIDER_BGCOLOR = 2131099663;
  
  public static final int LOAD_MORE_ITEM_TEXT_COLOR = 2131099664;
  
  public static final int MAP_DESC_COLOR = 2131099665;
  
  public static final int PINK_TEXT_COLOR = 2131099666;
  
  public static final int READ_TEXT_COLOR = 2131099667;
  
  /**
   * Position 20, so 2131099648 + 20 = 2131099668, the value the static block gives it. Like the
   * other blank finals, reading it from another class for the first time runs this class's static
   * initializer, which assigns all 50 blank fields at once.
   */
  public static final int RED_COLOR;
  
  public static final int ROW_FIRST_BGCOLOR = 2131099669;
  
  public static final int ROW_SECOND_BGCOLOR = 2131099670;
  
  public static final int SECOND_TEXT_COLOR = 2131099671;
  
  public static final int SMALL_TEXT_COLOR = 2131099672;
  
  public static final int SPLASH_COLOR = 2131099673;
  
  public static final int SW_SMALL_COLOR = 2131099674;
  
  public static final int TITLE_BACKGROUND_COLOR = 2131099675;
  
  public static final int UNREAD_TEXT_COLOR = 2131099676;
  
  public static final int WHITE_BG_COLOR;
  
  public static final int WHITE_TEXT_COLOR;
  
  /**
   * The last upper-case name, at position 31 with 2131099679. Upper-case names all come before
   * lower-case ones because sorting is by character code: 'Y' is 89 and 'a' is 97. The next field
   * therefore continues at 2131099680 with no break when the case changes.
   */
  public static final int YELLOW = 2131099679;
  
  /**
   * Opens a run of fields sharing the abc_ prefix, from 2131099680 to abc_tint_switch_track at
   * 2131099704. That is 25 values in a row, grouped only because plain character sorting places
   * equal prefixes side by side. The prefix carries no meaning inside this class.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099680;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099681;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099682;
  
  public static final int abc_btn_colored_text_material = 2131099683;
  
  public static final int abc_color_highlight_material = 2131099684;
  
  public static final int abc_decor_view_status_guard = 2131099685;
  
  public static final int abc_decor_view_status_guard_light = 2131099686;
  
  public static final int abc_hint_foreground_material_dark = 2131099687;
  
  public static final int abc_hint_foreground_material_light = 2131099688;
  
  public static final int abc_primary_text_disable_only_material_dark = 2131099689;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099690;
  
  public static final int abc_primary_text_material_dark = 2131099691;
  
  /**
   * Position 44, so 2131099692. Inside a shared prefix, suffixes sort the same way as whole names:
   * primary_text_disable_only_material_dark comes before primary_text_material_dark because 'd'
   * sorts before 'm' at the first differing character.
   */
  public static final int abc_primary_text_material_light = 2131099692;
  
  public static final int abc_search_url_text = 2131099693;
  
  public static final int abc_search_url_text_normal = 2131099694;
  
  public static final int abc_search_url_text_pressed = 2131099695;
  
  public static final int abc_search_url_text_selected = 2131099696;
  
  public static final int abc_secondary_text_material_dark = 2131099697;
  
  public static final int abc_secondary_text_material_light = 2131099698;
  
  public static final int abc_tint_btn_checkable = 2131099699;
  
  public static final int abc_tint_default = 2131099700;
  
  public static final int abc_tint_edittext = 2131099701;
  
  public static final int abc_tint_seek_thumb = 2131099702;
  
  public static final int abc_tint_spinner = 2131099703;
  
  public static final int abc_tint_switch_track = 2131099704;
  
  public static final int accent_material_dark = 2131099705;
  
  public static final int accent_material_light = 2131099706;
  
  public static final int alert = 2131099707;
  
  public static final int androidx_core_ripple_material_light = 2131099708;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099709;
  
  public static final int arrow_tint = 2131099710;
  
  /**
   * Blank final, set to 2131099711 in the static block. Its position is 63, and 2131099648 + 63 =
   * 2131099711, so a blank field still takes the exact slot its name would give it in sorted
   * order.
   */
  public static final int background_card;
  
  public static final int background_floating_material_dark = 2131099712;
  
  public static final int background_floating_material_light = 2131099713;
  
  public static final int background_material_dark = 2131099714;
  
  public static final int background_material_light = 2131099715;
  
  public static final int background_new;
  
  /**
   * First of six blank black_ fields, valued 2131099717 to 2131099722. Sorting by character puts
   * black_50 third, after black_200, because '5' sorts after '2'. So the numbers inside these
   * names do not give the order of the values: black_50 is 2131099719 while black_100 is
   * 2131099717.
   */
  public static final int black_100;
  
  public static final int black_200;
  
  public static final int black_50;
  
  public static final int black_500;
  
  public static final int black_600;
  
  public static final int black_800;
  
  public static final int bright_foreground_disabled_material_dark = 2131099723;
  
  public static final int bright_foreground_disabled_material_light = 2131099724;
  
  public static final int bright_foreground_inverse_material_dark = 2131099725;
  
  public static final int bright_foreground_inverse_material_light = 2131099726;
  
  public static final int bright_foreground_material_dark = 2131099727;
  
  public static final int bright_foreground_material_light = 2131099728;
  
  public static final int button_material_dark = 2131099729;
  
  public static final int button_material_light = 2131099730;
  
  public static final int call_notification_answer_color = 2131099731;
  
  public static final int call_notification_decline_color = 2131099732;
  
  /**
   * cardview_dark_background is position 85, giving 2131099733. Names with a dark and light suffix
   * pair sit next to each other because 'd' sorts before 'l', so the light entry is always exactly
   * one above its dark twin here: cardview_light_background is 2131099734.
   */
  public static final int cardview_dark_background = 2131099733;
  
  public static final int cardview_light_background = 2131099734;
  
  public static final int cardview_shadow_end_color = 2131099735;
  
  public static final int cardview_shadow_start_color = 2131099736;
  
  /**
   * A mixed-case name placed by plain character codes: "colorL" sorts before "colorP" since 'L' is
   * 76 and 'P' is 80. Blank final, set to 2131099737 at position 89. The common_ run then follows,
   * because 'l' (108) sorts before 'm' (109) at the fourth letter.
   */
  public static final int colorLightGray;
  
  public static final int colorPrimary = 2131099738;
  
  /**
   * Begins eleven common_google_signin_btn_ fields from 2131099739 to 2131099749. All eleven have
   * literal initializers, so each can appear in a switch case or annotation, unlike the blank
   * fields on either side of this run.
   */
  public static final int common_google_signin_btn_text_dark = 2131099739;
  
  public static final int common_google_signin_btn_text_dark_default = 2131099740;
  
  public static final int common_google_signin_btn_text_dark_disabled = 2131099741;
  
  public static final int common_google_signin_btn_text_dark_focused = 2131099742;
  
  public static final int common_google_signin_btn_text_dark_pressed = 2131099743;
  
  public static final int common_google_signin_btn_text_light = 2131099744;
  
  public static final int common_google_signin_btn_text_light_default = 2131099745;
  
  public static final int common_google_signin_btn_text_light_disabled = 2131099746;
  
  public static final int common_google_signin_btn_text_light_focused = 2131099747;
  
  public static final int common_google_signin_btn_text_light_pressed = 2131099748;
  
  public static final int common_google_signin_btn_tint = 2131099749;
  
  /**
   * Three blank fields, dark_color_background, dark_grey and darkorange, hold 2131099750,
   * 2131099751 and 2131099752. The two underscore names come first because '_' is character 95 and
   * 'o' is 111.
   */
  public static final int dark_color_background;
  
  public static final int dark_grey;
  
  public static final int darkorange;
  
  public static final int design_bottom_navigation_shadow_color = 2131099753;
  
  public static final int design_box_stroke_color = 2131099754;
  
  /**
   * Starts thirteen design_dark_default_ fields, 2131099755 to 2131099767. The matching
   * design_default_ fields follow at 2131099768 to 2131099780, because "design_da" sorts before
   * "design_de". Each suffix sits 13 apart across the two runs, for example the background entries
   * at 2131099755 and 2131099768.
   */
  public static final int design_dark_default_color_background = 2131099755;
  
  public static final int design_dark_default_color_error = 2131099756;
  
  public static final int design_dark_default_color_on_background = 2131099757;
  
  public static final int design_dark_default_color_on_error = 2131099758;
  
  public static final int design_dark_default_color_on_primary = 2131099759;
  
  public static final int design_dark_default_color_on_secondary = 2131099760;
  
  public static final int design_dark_default_color_on_surface = 2131099761;
  
  public static final int design_dark_default_color_primary = 2131099762;
  
  public static final int design_dark_default_color_primary_dark = 2131099763;
  
  public static final int design_dark_default_color_primary_variant = 2131099764;
  
  public static final int design_dark_default_color_secondary = 2131099765;
  
  public static final int design_dark_default_color_secondary_variant = 2131099766;
  
  public static final int design_dark_default_color_surface = 2131099767;
  
  public static final int design_default_color_background = 2131099768;
  
  public static final int design_default_color_error = 2131099769;
  
  public static final int design_default_color_on_background = 2131099770;
  
  public static final int design_default_color_on_error = 2131099771;
  
  public static final int design_default_color_on_primary = 2131099772;
  
  public static final int design_default_color_on_secondary = 2131099773;
  
  public static final int design_default_color_on_surface = 2131099774;
  
  public static final int design_default_color_primary = 2131099775;
  
  public static final int design_default_color_primary_dark = 2131099776;
  
  public static final int design_default_color_primary_variant = 2131099777;
  
  public static final int design_default_color_secondary = 2131099778;
  
  public static final int design_default_color_secondary_variant = 2131099779;
  
  public static final int design_default_color_surface = 2131099780;
  
  /**
   * design_error at position 133, value 2131099781. It sorts after every design_default_ entry
   * because 'e' follows 'd', which puts it between the default-color runs and the design_fab_
   * fields.
   */
  public static final int design_error = 2131099781;
  
  public static final int design_fab_shadow_end_color = 2131099782;
  
  public static final int design_fab_shadow_mid_color = 2131099783;
  
  public static final int design_fab_shadow_start_color = 2131099784;
  
  public static final int design_fab_stroke_end_inner_color = 2131099785;
  
  public static final int design_fab_stroke_end_outer_color = 2131099786;
  
  public static final int design_fab_stroke_top_inner_color = 2131099787;
  
  public static final int design_fab_stroke_top_outer_color = 2131099788;
  
  public static final int design_icon_tint = 2131099789;
  
  public static final int design_snackbar_background_color = 2131099790;
  
  public static final int dim_foreground_disabled_material_dark = 2131099791;
  
  public static final int dim_foreground_disabled_material_light = 2131099792;
  
  public static final int dim_foreground_material_dark = 2131099793;
  
  public static final int dim_foreground_material_light = 2131099794;
  
  /**
   * Blank final at position 147, so 2131099648 + 147 = 2131099795, which the static block assigns.
   * It breaks the literal run that runs from dim_foreground_ to error_color_.
   */
  public static final int drop_down_background;
  
  public static final int error_color_material_dark = 2131099796;
  
  public static final int error_color_material_light = 2131099797;
  
  public static final int foreground_material_dark = 2131099798;
  
  public static final int foreground_material_light = 2131099799;
  
  /**
   * Blank final at position 152, set to 2131099800. The next field, green_100, has a literal while
   * green_50, green_900, green_accepted and green_connected_2 are blank. So within one name family
   * some members are compile-time constants and others are read at run time.
   */
  public static final int gray_in_progress;
  
  public static final int green_100 = 2131099801;
  
  public static final int green_50;
  
  public static final int green_900;
  
  /**
   * Blank green_accepted (2131099804) and green_connected_2 (2131099805) follow green_900 because
   * digits, 48 to 57, sort before lower-case letters. Any green_ name that starts with a letter
   * lands after every numbered one.
   */
  public static final int green_accepted;
  
  public static final int green_connected_2;
  
  public static final int headers_text_color = 2131099806;
  
  public static final int highlighted_text_material_dark = 2131099807;
  
  public static final int highlighted_text_material_light = 2131099808;
  
  /**
   * Blank final at position 161, so 2131099809. It is the last field set in the static block
   * before the long literal stretch that starts at ic_driver_app_shadow_background and runs to
   * mtrl_textinput_hovered_box_stroke_color.
   */
  public static final int hint_color;
  
  public static final int ic_driver_app_shadow_background = 2131099810;
  
  /**
   * Opens the m3_ prefix run, from 2131099811 to m3_tonal_button_ripple_color_selector at
   * 2131100242. That is 432 values, almost half of all fields. Every one has a literal
   * initializer, so all of them are inlined into callers at compile time.
   */
  public static final int m3_appbar_overlay_color = 2131099811;
  
  public static final int m3_assist_chip_icon_tint_color = 2131099812;
  
  public static final int m3_assist_chip_stroke_color = 2131099813;
  
  public static final int m3_bottom_sheet_drag_handle_color = 2131099814;
  
  public static final int m3_button_background_color_selector = 2131099815;
  
  public static final int m3_button_foreground_color_selector = 2131099816;
  
  public static final int m3_button_outline_color_selector = 2131099817;
  
  public static final int m3_button_ripple_color = 2131099818;
  
  public static final int m3_button_ripple_color_selector = 2131099819;
  
  public static final int m3_calendar_item_disabled_text = 2131099820;
  
  public static final int m3_calendar_item_stroke_color = 2131099821;
  
  public static final int m3_card_foreground_color = 2131099822;
  
  public static final int m3_card_ripple_color = 2131099823;
  
  public static final int m3_card_stroke_color = 2131099824;
  
  public static final int m3_checkbox_button_icon_tint = 2131099825;
  
  public static final int m3_checkbox_button_tint = 2131099826;
  
  public static final int m3_chip_assist_text_color = 2131099827;
  
  public static final int m3_chip_background_color = 2131099828;
  
  public static final int m3_chip_ripple_color = 2131099829;
  
  public static final int m3_chip_stroke_color = 2131099830;
  
  public static final int m3_chip_text_color = 2131099831;
  
  public static final int m3_dark_default_color_primary_text = 2131099832;
  
  public static final int m3_dark_default_color_secondary_text = 2131099833;
  
  public static final int m3_dark_highlighted_text = 2131099834;
  
  public static final int m3_dark_hint_foreground = 2131099835;
  
  public static final int m3_dark_primary_text_disable_only = 2131099836;
  
  public static final int m3_default_color_primary_text = 2131099837;
  
  public static final int m3_default_color_secondary_text = 2131099838;
  
  public static final int m3_dynamic_dark_default_color_primary_text = 2131099839;
  
  public static final int m3_dynamic_dark_default_color_secondary_text = 2131099840;
  
  public static final int m3_dynamic_dark_highlighted_text = 2131099841;
  
  public static final int m3_dynamic_dark_hint_foreground = 2131099842;
  
  public static final int m3_dynamic_dark_primary_text_disable_only = 2131099843;
  
  public static final int m3_dynamic_default_color_primary_text = 2131099844;
  
  public static final int m3_dynamic_default_color_secondary_text = 2131099845;
  
  public static final int m3_dynamic_highlighted_text = 2131099846;
  
  public static final int m3_dynamic_hint_foreground = 2131099847;
  
  public static final int m3_dynamic_primary_text_disable_only = 2131099848;
  
  public static final int m3_efab_ripple_color_selector = 2131099849;
  
  public static final int m3_elevated_chip_background_color = 2131099850;
  
  public static final int m3_fab_efab_background_color_selector = 2131099851;
  
  public static final int m3_fab_efab_foreground_color_selector = 2131099852;
  
  public static final int m3_fab_ripple_color_selector = 2131099853;
  
  public static final int m3_filled_icon_button_container_color_selector = 2131099854;
  
  public static final int m3_highlighted_text = 2131099855;
  
  public static final int m3_hint_foreground = 2131099856;
  
  public static final int m3_icon_button_icon_color_selector = 2131099857;
  
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131099858;
  
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131099859;
  
  public static final int m3_navigation_bar_ripple_color_selector = 2131099860;
  
  public static final int m3_navigation_item_background_color = 2131099861;
  
  public static final int m3_navigation_item_icon_tint = 2131099862;
  
  public static final int m3_navigation_item_ripple_color = 2131099863;
  
  public static final int m3_navigation_item_text_color = 2131099864;
  
  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131099865;
  
  public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131099866;
  
  public static final int m3_navigation_rail_ripple_color_selector = 2131099867;
  
  public static final int m3_popupmenu_overlay_color = 2131099868;
  
  public static final int m3_primary_text_disable_only = 2131099869;
  
  public static final int m3_radiobutton_button_tint = 2131099870;
  
  public static final int m3_radiobutton_ripple_tint = 2131099871;
  
  /**
   * m3_ref_palette_black at 2131099872 comes before the dynamic_ palette fields because 'b' sorts
   * before 'd'. Its counterpart m3_ref_palette_white lands at the far end of the palette fields,
   * because 'w' sorts after every other palette word used here.
   */
  public static final int m3_ref_palette_black = 2131099872;
  
  /**
   * Begins 24 m3_ref_palette_dynamic_neutral fields from 2131099873 to 2131099896. Tone numbers
   * sort as text: 0, 10, 100, 12, 17, 20, 22, 24, 30, 4, 40 and so on. neutral4 lands at
   * 2131099882, between neutral30 at 2131099881 and neutral40 at 2131099883, so a tone number
   * cannot be turned into a value by arithmetic; the field name has to be used.
   */
  public static final int m3_ref_palette_dynamic_neutral0 = 2131099873;
  
  public static final int m3_ref_palette_dynamic_neutral10 = 2131099874;
  
  public static final int m3_ref_palette_dynamic_neutral100 = 2131099875;
  
  public static final int m3_ref_palette_dynamic_neutral12 = 2131099876;
  
  public static final int m3_ref_palette_dynamic_neutral17 = 2131099877;
  
  public static final int m3_ref_palette_dynamic_neutral20 = 2131099878;
  
  public static final int m3_ref_palette_dynamic_neutral22 = 2131099879;
  
  public static final int m3_ref_palette_dynamic_neutral24 = 2131099880;
  
  public static final int m3_ref_palette_dynamic_neutral30 = 2131099881;
  
  public static final int m3_ref_palette_dynamic_neutral4 = 2131099882;
  
  public static final int m3_ref_palette_dynamic_neutral40 = 2131099883;
  
  public static final int m3_ref_palette_dynamic_neutral50 = 2131099884;
  
  public static final int m3_ref_palette_dynamic_neutral6 = 2131099885;
  
  public static final int m3_ref_palette_dynamic_neutral60 = 2131099886;
  
  public static final int m3_ref_palette_dynamic_neutral70 = 2131099887;
  
  public static final int m3_ref_palette_dynamic_neutral80 = 2131099888;
  
  public static final int m3_ref_palette_dynamic_neutral87 = 2131099889;
  
  public static final int m3_ref_palette_dynamic_neutral90 = 2131099890;
  
  public static final int m3_ref_palette_dynamic_neutral92 = 2131099891;
  
  public static final int m3_ref_palette_dynamic_neutral94 = 2131099892;
  
  public static final int m3_ref_palette_dynamic_neutral95 = 2131099893;
  
  public static final int m3_ref_palette_dynamic_neutral96 = 2131099894;
  
  public static final int m3_ref_palette_dynamic_neutral98 = 2131099895;
  
  public static final int m3_ref_palette_dynamic_neutral99 = 2131099896;
  
  /**
   * The dynamic neutral_variant fields use the same 24 tones in the same textual order, from
   * 2131099897 to 2131099920. Each tone is therefore exactly 24 above its neutral partner, for
   * example neutral10 at 2131099874 and neutral_variant10 at 2131099898.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131099897;
  
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131099898;
  
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131099899;
  
  public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131099900;
  
  public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131099901;
  
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131099902;
  
  public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131099903;
  
  public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131099904;
  
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131099905;
  
  public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131099906;
  
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131099907;
  
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131099908;
  
  public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131099909;
  
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131099910;
  
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131099911;
  
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131099912;
  
  public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131099913;
  
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131099914;
  
  public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131099915;
  
  public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131099916;
  
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131099917;
  
  public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131099918;
  
  public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131099919;
  
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131099920;
  
  /**
   * The dynamic primary fields have 13 tones, 2131099921 to 2131099933, with no 12, 17, 22 or 87
   * tones. So the distance between same-tone fields changes from family to family: primary10 at
   * 2131099922 is 24 above neutral_variant10, but secondary10 at 2131099935 is only 13 above
   * primary10.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131099921;
  
  public static final int m3_ref_palette_dynamic_primary10 = 2131099922;
  
  public static final int m3_ref_palette_dynamic_primary100 = 2131099923;
  
  public static final int m3_ref_palette_dynamic_primary20 = 2131099924;
  
  public static final int m3_ref_palette_dynamic_primary30 = 2131099925;
  
  public static final int m3_ref_palette_dynamic_primary40 = 2131099926;
  
  public static final int m3_ref_palette_dynamic_primary50 = 2131099927;
  
  public static final int m3_ref_palette_dynamic_primary60 = 2131099928;
  
  public static final int m3_ref_palette_dynamic_primary70 = 2131099929;
  
  public static final int m3_ref_palette_dynamic_primary80 = 2131099930;
  
  public static final int m3_ref_palette_dynamic_primary90 = 2131099931;
  
  public static final int m3_ref_palette_dynamic_primary95 = 2131099932;
  
  public static final int m3_ref_palette_dynamic_primary99 = 2131099933;
  
  public static final int m3_ref_palette_dynamic_secondary0 = 2131099934;
  
  public static final int m3_ref_palette_dynamic_secondary10 = 2131099935;
  
  public static final int m3_ref_palette_dynamic_secondary100 = 2131099936;
  
  public static final int m3_ref_palette_dynamic_secondary20 = 2131099937;
  
  public static final int m3_ref_palette_dynamic_secondary30 = 2131099938;
  
  public static final int m3_ref_palette_dynamic_secondary40 = 2131099939;
  
  public static final int m3_ref_palette_dynamic_secondary50 = 2131099940;
  
  public static final int m3_ref_palette_dynamic_secondary60 = 2131099941;
  
  public static final int m3_ref_palette_dynamic_secondary70 = 2131099942;
  
  public static final int m3_ref_palette_dynamic_secondary80 = 2131099943;
  
  public static final int m3_ref_palette_dynamic_secondary90 = 2131099944;
  
  public static final int m3_ref_palette_dynamic_secondary95 = 2131099945;
  
  public static final int m3_ref_palette_dynamic_secondary99 = 2131099946;
  
  public static final int m3_ref_palette_dynamic_tertiary0 = 2131099947;
  
  public static final int m3_ref_palette_dynamic_tertiary10 = 2131099948;
  
  public static final int m3_ref_palette_dynamic_tertiary100 = 2131099949;
  
  public static final int m3_ref_palette_dynamic_tertiary20 = 2131099950;
  
  public static final int m3_ref_palette_dynamic_tertiary30 = 2131099951;
  
  public static final int m3_ref_palette_dynamic_tertiary40 = 2131099952;
  
  public static final int m3_ref_palette_dynamic_tertiary50 = 2131099953;
  
  public static final int m3_ref_palette_dynamic_tertiary60 = 2131099954;
  
  public static final int m3_ref_palette_dynamic_tertiary70 = 2131099955;
  
  public static final int m3_ref_palette_dynamic_tertiary80 = 2131099956;
  
  public static final int m3_ref_palette_dynamic_tertiary90 = 2131099957;
  
  public static final int m3_ref_palette_dynamic_tertiary95 = 2131099958;
  
  public static final int m3_ref_palette_dynamic_tertiary99 = 2131099959;
  
  /**
   * Thirteen m3_ref_palette_error fields from 2131099960 to 2131099972 use the same short tone
   * list as the primary, secondary and tertiary families. The error family follows dynamic_
   * because 'e' sorts after 'd'.
   */
  public static final int m3_ref_palette_error0 = 2131099960;
  
  public static final int m3_ref_palette_error10 = 2131099961;
  
  public static final int m3_ref_palette_error100 = 2131099962;
  
  public static final int m3_ref_palette_error20 = 2131099963;
  
  public static final int m3_ref_palette_error30 = 2131099964;
  
  public static final int m3_ref_palette_error40 = 2131099965;
  
  public static final int m3_ref_palette_error50 = 2131099966;
  
  public static final int m3_ref_palette_error60 = 2131099967;
  
  public static final int m3_ref_palette_error70 = 2131099968;
  
  public static final int m3_ref_palette_error80 = 2131099969;
  
  public static final int m3_ref_palette_error90 = 2131099970;
  
  public static final int m3_ref_palette_error95 = 2131099971;
  
  public static final int m3_ref_palette_error99 = 2131099972;
  
  /**
   * Non-dynamic neutral fields run from 2131099973 to 2131099996 with the full 24-tone list. The
   * non-dynamic neutral_variant fields that follow have only 13, so the dynamic and non-dynamic
   * variant families differ in size even though their neutral families match.
   */
  public static final int m3_ref_palette_neutral0 = 2131099973;
  
  public static final int m3_ref_palette_neutral10 = 2131099974;
  
  public static final int m3_ref_palette_neutral100 = 2131099975;
  
  public static final int m3_ref_palette_neutral12 = 2131099976;
  
  public static final int m3_ref_palette_neutral17 = 2131099977;
  
  public static final int m3_ref_palette_neutral20 = 2131099978;
  
  public static final int m3_ref_palette_neutral22 = 2131099979;
  
  public static final int m3_ref_palette_neutral24 = 2131099980;
  
  public static final int m3_ref_palette_neutral30 = 2131099981;
  
  public static final int m3_ref_palette_neutral4 = 2131099982;
  
  public static final int m3_ref_palette_neutral40 = 2131099983;
  
  public static final int m3_ref_palette_neutral50 = 2131099984;
  
  public static final int m3_ref_palette_neutral6 = 2131099985;
  
  public static final int m3_ref_palette_neutral60 = 2131099986;
  
  public static final int m3_ref_palette_neutral70 = 2131099987;
  
  public static final int m3_ref_palette_neutral80 = 2131099988;
  
  public static final int m3_ref_palette_neutral87 = 2131099989;
  
  public static final int m3_ref_palette_neutral90 = 2131099990;
  
  public static final int m3_ref_palette_neutral92 = 2131099991;
  
  public static final int m3_ref_palette_neutral94 = 2131099992;
  
  public static final int m3_ref_palette_neutral95 = 2131099993;
  
  public static final int m3_ref_palette_neutral96 = 2131099994;
  
  public static final int m3_ref_palette_neutral98 = 2131099995;
  
  public static final int m3_ref_palette_neutral99 = 2131099996;
  
  public static final int m3_ref_palette_neutral_variant0 = 2131099997;
  
  public static final int m3_ref_palette_neutral_variant10 = 2131099998;
  
  public static final int m3_ref_palette_neutral_variant100 = 2131099999;
  
  /**
   * Value 2131100000 at position 352. The round number has no special role: it is only 2131099648
   * + 352, the slot that this name's sorted place happens to get.
   */
  public static final int m3_ref_palette_neutral_variant20 = 2131100000;
  
  public static final int m3_ref_palette_neutral_variant30 = 2131100001;
  
  public static final int m3_ref_palette_neutral_variant40 = 2131100002;
  
  public static final int m3_ref_palette_neutral_variant50 = 2131100003;
  
  public static final int m3_ref_palette_neutral_variant60 = 2131100004;
  
  public static final int m3_ref_palette_neutral_variant70 = 2131100005;
  
  public static final int m3_ref_palette_neutral_variant80 = 2131100006;
  
  public static final int m3_ref_palette_neutral_variant90 = 2131100007;
  
  public static final int m3_ref_palette_neutral_variant95 = 2131100008;
  
  public static final int m3_ref_palette_neutral_variant99 = 2131100009;
  
  public static final int m3_ref_palette_primary0 = 2131100010;
  
  public static final int m3_ref_palette_primary10 = 2131100011;
  
  public static final int m3_ref_palette_primary100 = 2131100012;
  
  public static final int m3_ref_palette_primary20 = 2131100013;
  
  public static final int m3_ref_palette_primary30 = 2131100014;
  
  public static final int m3_ref_palette_primary40 = 2131100015;
  
  public static final int m3_ref_palette_primary50 = 2131100016;
  
  public static final int m3_ref_palette_primary60 = 2131100017;
  
  public static final int m3_ref_palette_primary70 = 2131100018;
  
  public static final int m3_ref_palette_primary80 = 2131100019;
  
  public static final int m3_ref_palette_primary90 = 2131100020;
  
  public static final int m3_ref_palette_primary95 = 2131100021;
  
  public static final int m3_ref_palette_primary99 = 2131100022;
  
  public static final int m3_ref_palette_secondary0 = 2131100023;
  
  public static final int m3_ref_palette_secondary10 = 2131100024;
  
  public static final int m3_ref_palette_secondary100 = 2131100025;
  
  public static final int m3_ref_palette_secondary20 = 2131100026;
  
  public static final int m3_ref_palette_secondary30 = 2131100027;
  
  public static final int m3_ref_palette_secondary40 = 2131100028;
  
  public static final int m3_ref_palette_secondary50 = 2131100029;
  
  public static final int m3_ref_palette_secondary60 = 2131100030;
  
  public static final int m3_ref_palette_secondary70 = 2131100031;
  
  public static final int m3_ref_palette_secondary80 = 2131100032;
  
  public static final int m3_ref_palette_secondary90 = 2131100033;
  
  public static final int m3_ref_palette_secondary95 = 2131100034;
  
  public static final int m3_ref_palette_secondary99 = 2131100035;
  
  public static final int m3_ref_palette_tertiary0 = 2131100036;
  
  public static final int m3_ref_palette_tertiary10 = 2131100037;
  
  public static final int m3_ref_palette_tertiary100 = 2131100038;
  
  public static final int m3_ref_palette_tertiary20 = 2131100039;
  
  public static final int m3_ref_palette_tertiary30 = 2131100040;
  
  public static final int m3_ref_palette_tertiary40 = 2131100041;
  
  public static final int m3_ref_palette_tertiary50 = 2131100042;
  
  public static final int m3_ref_palette_tertiary60 = 2131100043;
  
  public static final int m3_ref_palette_tertiary70 = 2131100044;
  
  public static final int m3_ref_palette_tertiary80 = 2131100045;
  
  public static final int m3_ref_palette_tertiary90 = 2131100046;
  
  public static final int m3_ref_palette_tertiary95 = 2131100047;
  
  public static final int m3_ref_palette_tertiary99 = 2131100048;
  
  /**
   * Closes the m3_ref_palette_ fields at 2131100049. This group starts at m3_ref_palette_black,
   * 2131099872, so it spans 178 values in a row.
   */
  public static final int m3_ref_palette_white = 2131100049;
  
  public static final int m3_selection_control_ripple_color_selector = 2131100050;
  
  public static final int m3_simple_item_ripple_color = 2131100051;
  
  public static final int m3_slider_active_track_color = 2131100052;
  
  public static final int m3_slider_halo_color = 2131100053;
  
  public static final int m3_slider_inactive_track_color = 2131100054;
  
  public static final int m3_slider_thumb_color = 2131100055;
  
  public static final int m3_switch_thumb_tint = 2131100056;
  
  public static final int m3_switch_track_tint = 2131100057;
  
  /**
   * Starts 34 m3_sys_color_dark_ fields from 2131100058 to 2131100091. The m3_sys_color_light_
   * fields from 2131100172 to 2131100205 carry the same 34 suffixes in the same order, so each
   * light entry is exactly 114 above its dark partner. The tertiary_container pair, for example,
   * holds 2131100091 and 2131100205. The offset holds only while no name is added between the two
   * runs.
   */
  public static final int m3_sys_color_dark_background = 2131100058;
  
  public static final int m3_sys_color_dark_error = 2131100059;
  
  public static final int m3_sys_color_dark_error_container = 2131100060;
  
  public static final int m3_sys_color_dark_inverse_on_surface = 2131100061;
  
  public static final int m3_sys_color_dark_inverse_primary = 2131100062;
  
  public static final int m3_sys_color_dark_inverse_surface = 2131100063;
  
  public static final int m3_sys_color_dark_on_background = 2131100064;
  
  public static final int m3_sys_color_dark_on_error = 2131100065;
  
  public static final int m3_sys_color_dark_on_error_container = 2131100066;
  
  public static final int m3_sys_color_dark_on_primary = 2131100067;
  
  public static final int m3_sys_color_dark_on_primary_container = 2131100068;
  
  public static final int m3_sys_color_dark_on_secondary = 2131100069;
  
  public static final int m3_sys_color_dark_on_secondary_container = 2131100070;
  
  public static final int m3_sys_color_dark_on_surface = 2131100071;
  
  public static final int m3_sys_color_dark_on_surface_variant = 2131100072;
  
  public static final int m3_sys_color_dark_on_tertiary = 2131100073;
  
  public static final int m3_sys_color_dark_on_tertiary_container = 2131100074;
  
  public static final int m3_sys_color_dark_outline = 2131100075;
  
  public static final int m3_sys_color_dark_outline_variant = 2131100076;
  
  public static final int m3_sys_color_dark_primary = 2131100077;
  
  public static final int m3_sys_color_dark_primary_container = 2131100078;
  
  public static final int m3_sys_color_dark_secondary = 2131100079;
  
  public static final int m3_sys_color_dark_secondary_container = 2131100080;
  
  public static final int m3_sys_color_dark_surface = 2131100081;
  
  public static final int m3_sys_color_dark_surface_bright = 2131100082;
  
  public static final int m3_sys_color_dark_surface_container = 2131100083;
  
  public static final int m3_sys_color_dark_surface_container_high = 2131100084;
  
  public static final int m3_sys_color_dark_surface_container_highest = 2131100085;
  
  public static final int m3_sys_color_dark_surface_container_low = 2131100086;
  
  public static final int m3_sys_color_dark_surface_container_lowest = 2131100087;
  
  public static final int m3_sys_color_dark_surface_dim = 2131100088;
  
  public static final int m3_sys_color_dark_surface_variant = 2131100089;
  
  public static final int m3_sys_color_dark_tertiary = 2131100090;
  
  public static final int m3_sys_color_dark_tertiary_container = 2131100091;
  
  /**
   * The dynamic_dark run of 34 fields, 2131100092 to 2131100125, is followed directly by
   * dynamic_light, 2131100126 to 2131100159, with the same suffix order. The matching entries
   * there sit exactly 34 apart: dynamic_dark_background is 2131100092 and dynamic_light_background
   * is 2131100126.
   */
  public static final int m3_sys_color_dynamic_dark_background = 2131100092;
  
  public static final int m3_sys_color_dynamic_dark_error = 2131100093;
  
  public static final int m3_sys_color_dynamic_dark_error_container = 2131100094;
  
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100095;
  
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100096;
  
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100097;
  
  public static final int m3_sys_color_dynamic_dark_on_background = 2131100098;
  
  public static final int m3_sys_color_dynamic_dark_on_error = 2131100099;
  
  public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100100;
  
  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100101;
  
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100102;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100103;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100104;
  
  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100105;
  
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100106;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100107;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100108;
  
  public static final int m3_sys_color_dynamic_dark_outline = 2131100109;
  
  public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100110;
  
  public static final int m3_sys_color_dynamic_dark_primary = 2131100111;
  
  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100112;
  
  public static final int m3_sys_color_dynamic_dark_secondary = 2131100113;
  
  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100114;
  
  public static final int m3_sys_color_dynamic_dark_surface = 2131100115;
  
  public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100116;
  
  public static final int m3_sys_color_dynamic_dark_surface_container = 2131100117;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100118;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100119;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100120;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100121;
  
  public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100122;
  
  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100123;
  
  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100124;
  
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100125;
  
  public static final int m3_sys_color_dynamic_light_background = 2131100126;
  
  public static final int m3_sys_color_dynamic_light_error = 2131100127;
  
  public static final int m3_sys_color_dynamic_light_error_container = 2131100128;
  
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100129;
  
  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100130;
  
  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100131;
  
  public static final int m3_sys_color_dynamic_light_on_background = 2131100132;
  
  public static final int m3_sys_color_dynamic_light_on_error = 2131100133;
  
  public static final int m3_sys_color_dynamic_light_on_error_container = 2131100134;
  
  public static final int m3_sys_color_dynamic_light_on_primary = 2131100135;
  
  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100136;
  
  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100137;
  
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100138;
  
  public static final int m3_sys_color_dynamic_light_on_surface = 2131100139;
  
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100140;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100141;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100142;
  
  public static final int m3_sys_color_dynamic_light_outline = 2131100143;
  
  public static final int m3_sys_color_dynamic_light_outline_variant = 2131100144;
  
  public static final int m3_sys_color_dynamic_light_primary = 2131100145;
  
  public static final int m3_sys_color_dynamic_light_primary_container = 2131100146;
  
  public static final int m3_sys_color_dynamic_light_secondary = 2131100147;
  
  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100148;
  
  public static final int m3_sys_color_dynamic_light_surface = 2131100149;
  
  public static final int m3_sys_color_dynamic_light_surface_bright = 2131100150;
  
  public static final int m3_sys_color_dynamic_light_surface_container = 2131100151;
  
  public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100152;
  
  public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100153;
  
  public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100154;
  
  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100155;
  
  public static final int m3_sys_color_dynamic_light_surface_dim = 2131100156;
  
  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100157;
  
  public static final int m3_sys_color_dynamic_light_tertiary = 2131100158;
  
  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100159;
  
  /**
   * The on_*_fixed names follow dynamic_light because 'o' sorts after 'l'. The six on_ entries,
   * 2131100160 to 2131100165, precede the six primary, secondary and tertiary fixed entries,
   * 2131100166 to 2131100171, since 'o' also sorts before 'p'.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100160;
  
  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100161;
  
  public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100162;
  
  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100163;
  
  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100164;
  
  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100165;
  
  public static final int m3_sys_color_dynamic_primary_fixed = 2131100166;
  
  public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100167;
  
  public static final int m3_sys_color_dynamic_secondary_fixed = 2131100168;
  
  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100169;
  
  public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100170;
  
  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100171;
  
  public static final int m3_sys_color_light_background = 2131100172;
  
  public static final int m3_sys_color_light_error = 2131100173;
  
  public static final int m3_sys_color_light_error_container = 2131100174;
  
  public static final int m3_sys_color_light_inverse_on_surface = 2131100175;
  
  public static final int m3_sys_color_light_inverse_primary = 2131100176;
  
  public static final int m3_sys_color_light_inverse_surface = 2131100177;
  
  public static final int m3_sys_color_light_on_background = 2131100178;
  
  public static final int m3_sys_color_light_on_error = 2131100179;
  
  public static final int m3_sys_color_light_on_error_container = 2131100180;
  
  public static final int m3_sys_color_light_on_primary = 2131100181;
  
  public static final int m3_sys_color_light_on_primary_container = 2131100182;
  
  public static final int m3_sys_color_light_on_secondary = 2131100183;
  
  public static final int m3_sys_color_light_on_secondary_container = 2131100184;
  
  public static final int m3_sys_color_light_on_surface = 2131100185;
  
  public static final int m3_sys_color_light_on_surface_variant = 2131100186;
  
  public static final int m3_sys_color_light_on_tertiary = 2131100187;
  
  public static final int m3_sys_color_light_on_tertiary_container = 2131100188;
  
  public static final int m3_sys_color_light_outline = 2131100189;
  
  public static final int m3_sys_color_light_outline_variant = 2131100190;
  
  public static final int m3_sys_color_light_primary = 2131100191;
  
  public static final int m3_sys_color_light_primary_container = 2131100192;
  
  public static final int m3_sys_color_light_secondary = 2131100193;
  
  public static final int m3_sys_color_light_secondary_container = 2131100194;
  
  public static final int m3_sys_color_light_surface = 2131100195;
  
  public static final int m3_sys_color_light_surface_bright = 2131100196;
  
  public static final int m3_sys_color_light_surface_container = 2131100197;
  
  public static final int m3_sys_color_light_surface_container_high = 2131100198;
  
  public static final int m3_sys_color_light_surface_container_highest = 2131100199;
  
  public static final int m3_sys_color_light_surface_container_low = 2131100200;
  
  public static final int m3_sys_color_light_surface_container_lowest = 2131100201;
  
  public static final int m3_sys_color_light_surface_dim = 2131100202;
  
  public static final int m3_sys_color_light_surface_variant = 2131100203;
  
  public static final int m3_sys_color_light_tertiary = 2131100204;
  
  public static final int m3_sys_color_light_tertiary_container = 2131100205;
  
  /**
   * These twelve non-dynamic fixed fields, 2131100206 to 2131100217, repeat the suffix order of
   * the dynamic fixed run. Each one is 46 above its dynamic twin: on_primary_fixed is 2131100206
   * and dynamic_on_primary_fixed is 2131100160.
   */
  public static final int m3_sys_color_on_primary_fixed = 2131100206;
  
  public static final int m3_sys_color_on_primary_fixed_variant = 2131100207;
  
  public static final int m3_sys_color_on_secondary_fixed = 2131100208;
  
  public static final int m3_sys_color_on_secondary_fixed_variant = 2131100209;
  
  public static final int m3_sys_color_on_tertiary_fixed = 2131100210;
  
  public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100211;
  
  public static final int m3_sys_color_primary_fixed = 2131100212;
  
  public static final int m3_sys_color_primary_fixed_dim = 2131100213;
  
  public static final int m3_sys_color_secondary_fixed = 2131100214;
  
  public static final int m3_sys_color_secondary_fixed_dim = 2131100215;
  
  public static final int m3_sys_color_tertiary_fixed = 2131100216;
  
  public static final int m3_sys_color_tertiary_fixed_dim = 2131100217;
  
  /**
   * The m3_tabs_ fields continue right after m3_sys_color_tertiary_fixed_dim, at 2131100218,
   * because 't' sorts after 's'. The run of six alternates a plain name with its _secondary form,
   * since a name sorts before any longer name it is a prefix of.
   */
  public static final int m3_tabs_icon_color = 2131100218;
  
  public static final int m3_tabs_icon_color_secondary = 2131100219;
  
  public static final int m3_tabs_ripple_color = 2131100220;
  
  public static final int m3_tabs_ripple_color_secondary = 2131100221;
  
  public static final int m3_tabs_text_color = 2131100222;
  
  public static final int m3_tabs_text_color_secondary = 2131100223;
  
  public static final int m3_text_button_background_color_selector = 2131100224;
  
  public static final int m3_text_button_foreground_color_selector = 2131100225;
  
  public static final int m3_text_button_ripple_color_selector = 2131100226;
  
  public static final int m3_textfield_filled_background_color = 2131100227;
  
  public static final int m3_textfield_indicator_text_color = 2131100228;
  
  public static final int m3_textfield_input_text_color = 2131100229;
  
  public static final int m3_textfield_label_color = 2131100230;
  
  public static final int m3_textfield_stroke_color = 2131100231;
  
  public static final int m3_timepicker_button_background_color = 2131100232;
  
  public static final int m3_timepicker_button_ripple_color = 2131100233;
  
  public static final int m3_timepicker_button_text_color = 2131100234;
  
  public static final int m3_timepicker_clock_text_color = 2131100235;
  
  public static final int m3_timepicker_display_background_color = 2131100236;
  
  public static final int m3_timepicker_display_ripple_color = 2131100237;
  
  public static final int m3_timepicker_display_text_color = 2131100238;
  
  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100239;
  
  public static final int m3_timepicker_secondary_text_button_text_color = 2131100240;
  
  public static final int m3_timepicker_time_input_stroke_color = 2131100241;
  
  public static final int m3_tonal_button_ripple_color_selector = 2131100242;
  
  /**
   * Opens the material_ prefix run, 2131100243 through material_timepicker_modebutton_tint at
   * 2131100406, which is 164 values. "m3_" sorts before "material_" because '3' (51) comes before
   * 'a' (97), which is why this run follows the whole m3_ run.
   */
  public static final int material_blue_grey_800 = 2131100243;
  
  public static final int material_blue_grey_900 = 2131100244;
  
  public static final int material_blue_grey_950 = 2131100245;
  
  public static final int material_cursor_color = 2131100246;
  
  public static final int material_deep_teal_200 = 2131100247;
  
  public static final int material_deep_teal_500 = 2131100248;
  
  public static final int material_divider_color = 2131100249;
  
  public static final int material_dynamic_color_dark_error = 2131100250;
  
  public static final int material_dynamic_color_dark_error_container = 2131100251;
  
  public static final int material_dynamic_color_dark_on_error = 2131100252;
  
  public static final int material_dynamic_color_dark_on_error_container = 2131100253;
  
  public static final int material_dynamic_color_light_error = 2131100254;
  
  public static final int material_dynamic_color_light_error_container = 2131100255;
  
  public static final int material_dynamic_color_light_on_error = 2131100256;
  
  public static final int material_dynamic_color_light_on_error_container = 2131100257;
  
  /**
   * The material_dynamic_neutral fields hold 13 tones, 2131100258 to 2131100270. That is fewer
   * than the 24 of the m3_ref_palette_dynamic_neutral run, so fields with similar suffixes in the
   * two runs cannot be matched by a fixed offset.
   */
  public static final int material_dynamic_neutral0 = 2131100258;
  
  public static final int material_dynamic_neutral10 = 2131100259;
  
  public static final int material_dynamic_neutral100 = 2131100260;
  
  public static final int material_dynamic_neutral20 = 2131100261;
  
  public static final int material_dynamic_neutral30 = 2131100262;
  
  public static final int material_dynamic_neutral40 = 2131100263;
  
  public static final int material_dynamic_neutral50 = 2131100264;
  
  public static final int material_dynamic_neutral60 = 2131100265;
  
  public static final int material_dynamic_neutral70 = 2131100266;
  
  public static final int material_dynamic_neutral80 = 2131100267;
  
  public static final int material_dynamic_neutral90 = 2131100268;
  
  public static final int material_dynamic_neutral95 = 2131100269;
  
  public static final int material_dynamic_neutral99 = 2131100270;
  
  public static final int material_dynamic_neutral_variant0 = 2131100271;
  
  public static final int material_dynamic_neutral_variant10 = 2131100272;
  
  public static final int material_dynamic_neutral_variant100 = 2131100273;
  
  public static final int material_dynamic_neutral_variant20 = 2131100274;
  
  public static final int material_dynamic_neutral_variant30 = 2131100275;
  
  public static final int material_dynamic_neutral_variant40 = 2131100276;
  
  public static final int material_dynamic_neutral_variant50 = 2131100277;
  
  public static final int material_dynamic_neutral_variant60 = 2131100278;
  
  public static final int material_dynamic_neutral_variant70 = 2131100279;
  
  public static final int material_dynamic_neutral_variant80 = 2131100280;
  
  public static final int material_dynamic_neutral_variant90 = 2131100281;
  
  public static final int material_dynamic_neutral_variant95 = 2131100282;
  
  public static final int material_dynamic_neutral_variant99 = 2131100283;
  
  public static final int material_dynamic_primary0 = 2131100284;
  
  public static final int material_dynamic_primary10 = 2131100285;
  
  public static final int material_dynamic_primary100 = 2131100286;
  
  public static final int material_dynamic_primary20 = 2131100287;
  
  public static final int material_dynamic_primary30 = 2131100288;
  
  public static final int material_dynamic_primary40 = 2131100289;
  
  public static final int material_dynamic_primary50 = 2131100290;
  
  public static final int material_dynamic_primary60 = 2131100291;
  
  public static final int material_dynamic_primary70 = 2131100292;
  
  public static final int material_dynamic_primary80 = 2131100293;
  
  public static final int material_dynamic_primary90 = 2131100294;
  
  public static final int material_dynamic_primary95 = 2131100295;
  
  public static final int material_dynamic_primary99 = 2131100296;
  
  public static final int material_dynamic_secondary0 = 2131100297;
  
  public static final int material_dynamic_secondary10 = 2131100298;
  
  public static final int material_dynamic_secondary100 = 2131100299;
  
  public static final int material_dynamic_secondary20 = 2131100300;
  
  public static final int material_dynamic_secondary30 = 2131100301;
  
  public static final int material_dynamic_secondary40 = 2131100302;
  
  public static final int material_dynamic_secondary50 = 2131100303;
  
  public static final int material_dynamic_secondary60 = 2131100304;
  
  public static final int material_dynamic_secondary70 = 2131100305;
  
  public static final int material_dynamic_secondary80 = 2131100306;
  
  public static final int material_dynamic_secondary90 = 2131100307;
  
  public static final int material_dynamic_secondary95 = 2131100308;
  
  public static final int material_dynamic_secondary99 = 2131100309;
  
  public static final int material_dynamic_tertiary0 = 2131100310;
  
  public static final int material_dynamic_tertiary10 = 2131100311;
  
  public static final int material_dynamic_tertiary100 = 2131100312;
  
  public static final int material_dynamic_tertiary20 = 2131100313;
  
  public static final int material_dynamic_tertiary30 = 2131100314;
  
  public static final int material_dynamic_tertiary40 = 2131100315;
  
  public static final int material_dynamic_tertiary50 = 2131100316;
  
  public static final int material_dynamic_tertiary60 = 2131100317;
  
  public static final int material_dynamic_tertiary70 = 2131100318;
  
  public static final int material_dynamic_tertiary80 = 2131100319;
  
  public static final int material_dynamic_tertiary90 = 2131100320;
  
  public static final int material_dynamic_tertiary95 = 2131100321;
  
  public static final int material_dynamic_tertiary99 = 2131100322;
  
  /**
   * Seven material_grey_ fields, 2131100323 to 2131100329, sort as text: 100, 300, 50, 600, 800,
   * 850, 900. material_grey_50 is therefore 2131100325 and falls between grey_300 and grey_600
   * instead of coming first.
   */
  public static final int material_grey_100 = 2131100323;
  
  public static final int material_grey_300 = 2131100324;
  
  public static final int material_grey_50 = 2131100325;
  
  public static final int material_grey_600 = 2131100326;
  
  public static final int material_grey_800 = 2131100327;
  
  public static final int material_grey_850 = 2131100328;
  
  public static final int material_grey_900 = 2131100329;
  
  public static final int material_harmonized_color_error = 2131100330;
  
  public static final int material_harmonized_color_error_container = 2131100331;
  
  public static final int material_harmonized_color_on_error = 2131100332;
  
  public static final int material_harmonized_color_on_error_container = 2131100333;
  
  public static final int material_on_background_disabled = 2131100334;
  
  public static final int material_on_background_emphasis_high_type = 2131100335;
  
  public static final int material_on_background_emphasis_medium = 2131100336;
  
  public static final int material_on_primary_disabled = 2131100337;
  
  public static final int material_on_primary_emphasis_high_type = 2131100338;
  
  public static final int material_on_primary_emphasis_medium = 2131100339;
  
  public static final int material_on_surface_disabled = 2131100340;
  
  public static final int material_on_surface_emphasis_high_type = 2131100341;
  
  public static final int material_on_surface_emphasis_medium = 2131100342;
  
  public static final int material_on_surface_stroke = 2131100343;
  
  /**
   * The name has a doubled underscore and is used exactly as written. It sorts ahead of every
   * material_personalized_color_ field because '_' (95) precedes 'c' (99), which gives it
   * 2131100344 at position 696.
   */
  public static final int material_personalized__highlighted_text = 2131100344;
  
  public static final int material_personalized__highlighted_text_inverse = 2131100345;
  
  public static final int material_personalized_color_background = 2131100346;
  
  public static final int material_personalized_color_control_activated = 2131100347;
  
  public static final int material_personalized_color_control_highlight = 2131100348;
  
  public static final int material_personalized_color_control_normal = 2131100349;
  
  public static final int material_personalized_color_error = 2131100350;
  
  public static final int material_personalized_color_error_container = 2131100351;
  
  public static final int material_personalized_color_on_background = 2131100352;
  
  public static final int material_personalized_color_on_error = 2131100353;
  
  public static final int material_personalized_color_on_error_container = 2131100354;
  
  public static final int material_personalized_color_on_primary = 2131100355;
  
  public static final int material_personalized_color_on_primary_container = 2131100356;
  
  public static final int material_personalized_color_on_secondary = 2131100357;
  
  public static final int material_personalized_color_on_secondary_container = 2131100358;
  
  public static final int material_personalized_color_on_surface = 2131100359;
  
  public static final int material_personalized_color_on_surface_inverse = 2131100360;
  
  public static final int material_personalized_color_on_surface_variant = 2131100361;
  
  public static final int material_personalized_color_on_tertiary = 2131100362;
  
  public static final int material_personalized_color_on_tertiary_container = 2131100363;
  
  public static final int material_personalized_color_outline = 2131100364;
  
  public static final int material_personalized_color_outline_variant = 2131100365;
  
  public static final int material_personalized_color_primary = 2131100366;
  
  public static final int material_personalized_color_primary_container = 2131100367;
  
  public static final int material_personalized_color_primary_inverse = 2131100368;
  
  public static final int material_personalized_color_primary_text = 2131100369;
  
  public static final int material_personalized_color_primary_text_inverse = 2131100370;
  
  public static final int material_personalized_color_secondary = 2131100371;
  
  public static final int material_personalized_color_secondary_container = 2131100372;
  
  public static final int material_personalized_color_secondary_text = 2131100373;
  
  public static final int material_personalized_color_secondary_text_inverse = 2131100374;
  
  public static final int material_personalized_color_surface = 2131100375;
  
  public static final int material_personalized_color_surface_bright = 2131100376;
  
  public static final int material_personalized_color_surface_container = 2131100377;
  
  public static final int material_personalized_color_surface_container_high = 2131100378;
  
  public static final int material_personalized_color_surface_container_highest = 2131100379;
  
  public static final int material_personalized_color_surface_container_low = 2131100380;
  
  public static final int material_personalized_color_surface_container_lowest = 2131100381;
  
  public static final int material_personalized_color_surface_dim = 2131100382;
  
  public static final int material_personalized_color_surface_inverse = 2131100383;
  
  public static final int material_personalized_color_surface_variant = 2131100384;
  
  public static final int material_personalized_color_tertiary = 2131100385;
  
  public static final int material_personalized_color_tertiary_container = 2131100386;
  
  public static final int material_personalized_color_text_hint_foreground_inverse = 2131100387;
  
  public static final int material_personalized_color_text_primary_inverse = 2131100388;
  
  public static final int material_personalized_color_text_primary_inverse_disable_only = 2131100389;
  
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131100390;
  
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131100391;
  
  public static final int material_personalized_hint_foreground = 2131100392;
  
  public static final int material_personalized_hint_foreground_inverse = 2131100393;
  
  public static final int material_personalized_primary_inverse_text_disable_only = 2131100394;
  
  public static final int material_personalized_primary_text_disable_only = 2131100395;
  
  public static final int material_slider_active_tick_marks_color = 2131100396;
  
  public static final int material_slider_active_track_color = 2131100397;
  
  public static final int material_slider_halo_color = 2131100398;
  
  public static final int material_slider_inactive_tick_marks_color = 2131100399;
  
  public static final int material_slider_inactive_track_color = 2131100400;
  
  public static final int material_slider_thumb_color = 2131100401;
  
  public static final int material_timepicker_button_background = 2131100402;
  
  public static final int material_timepicker_button_stroke = 2131100403;
  
  public static final int material_timepicker_clock_text_color = 2131100404;
  
  public static final int material_timepicker_clockface = 2131100405;
  
  public static final int material_timepicker_modebutton_tint = 2131100406;
  
  /**
   * The md_ run of seven fields, 2131100407 to 2131100413, follows material_ because "ma" sorts
   * before "md". The md_list_item_textcolor entry closes it, and menu_tint takes the next value,
   * 2131100414.
   */
  public static final int md_btn_selected = 2131100407;
  
  public static final int md_btn_selected_dark = 2131100408;
  
  public static final int md_disabled_text_dark_theme = 2131100409;
  
  public static final int md_disabled_text_light_theme = 2131100410;
  
  public static final int md_divider_dark_theme = 2131100411;
  
  public static final int md_divider_light_theme = 2131100412;
  
  public static final int md_list_item_textcolor = 2131100413;
  
  public static final int menu_tint = 2131100414;
  
  /**
   * Starts 55 mtrl_ fields from 2131100415 to 2131100469. The prefix "mt" sorts after "me" and
   * before "my", which places the run between menu_tint and the myyard fields.
   */
  public static final int mtrl_btn_bg_color_selector = 2131100415;
  
  public static final int mtrl_btn_ripple_color = 2131100416;
  
  public static final int mtrl_btn_stroke_color_selector = 2131100417;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131100418;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131100419;
  
  public static final int mtrl_btn_text_color_disabled = 2131100420;
  
  public static final int mtrl_btn_text_color_selector = 2131100421;
  
  public static final int mtrl_btn_transparent_bg_color = 2131100422;
  
  public static final int mtrl_calendar_item_stroke_color = 2131100423;
  
  public static final int mtrl_calendar_selected_range = 2131100424;
  
  public static final int mtrl_card_view_foreground = 2131100425;
  
  public static final int mtrl_card_view_ripple = 2131100426;
  
  public static final int mtrl_chip_background_color = 2131100427;
  
  public static final int mtrl_chip_close_icon_tint = 2131100428;
  
  public static final int mtrl_chip_surface_color = 2131100429;
  
  public static final int mtrl_chip_text_color = 2131100430;
  
  public static final int mtrl_choice_chip_background_color = 2131100431;
  
  public static final int mtrl_choice_chip_ripple_color = 2131100432;
  
  public static final int mtrl_choice_chip_text_color = 2131100433;
  
  public static final int mtrl_error = 2131100434;
  
  public static final int mtrl_fab_bg_color_selector = 2131100435;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131100436;
  
  public static final int mtrl_fab_ripple_color = 2131100437;
  
  public static final int mtrl_filled_background_color = 2131100438;
  
  public static final int mtrl_filled_icon_tint = 2131100439;
  
  public static final int mtrl_filled_stroke_color = 2131100440;
  
  public static final int mtrl_indicator_text_color = 2131100441;
  
  public static final int mtrl_navigation_bar_colored_item_tint = 2131100442;
  
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131100443;
  
  public static final int mtrl_navigation_bar_item_tint = 2131100444;
  
  public static final int mtrl_navigation_bar_ripple_color = 2131100445;
  
  public static final int mtrl_navigation_item_background_color = 2131100446;
  
  public static final int mtrl_navigation_item_icon_tint = 2131100447;
  
  public static final int mtrl_navigation_item_text_color = 2131100448;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131100449;
  
  public static final int mtrl_on_surface_ripple_color = 2131100450;
  
  public static final int mtrl_outlined_icon_tint = 2131100451;
  
  public static final int mtrl_outlined_stroke_color = 2131100452;
  
  public static final int mtrl_popupmenu_overlay_color = 2131100453;
  
  public static final int mtrl_scrim_color = 2131100454;
  
  public static final int mtrl_switch_thumb_icon_tint = 2131100455;
  
  public static final int mtrl_switch_thumb_tint = 2131100456;
  
  public static final int mtrl_switch_track_decoration_tint = 2131100457;
  
  public static final int mtrl_switch_track_tint = 2131100458;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131100459;
  
  public static final int mtrl_tabs_icon_color_selector = 2131100460;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131100461;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131100462;
  
  public static final int mtrl_tabs_ripple_color = 2131100463;
  
  public static final int mtrl_text_btn_text_color_selector = 2131100464;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131100465;
  
  public static final int mtrl_textinput_disabled_color = 2131100466;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131100467;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131100468;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131100469;
  
  /**
   * Blank final, set to 2131100470 at position 822. The six myyard fields alternate between blank
   * and literal: graycolor, orange and whitecolor are filled in the static block, while
   * headertext, tablebackground and tabletext are compile-time constants. Only the last three can
   * be used as switch case labels.
   */
  public static final int myyardgraycolor;
  
  public static final int myyardheadertext = 2131100471;
  
  public static final int myyardorange;
  
  public static final int myyardtablebackground = 2131100473;
  
  /**
   * Literal at position 826, so 2131100474. It sits between the blank myyardorange at 2131100472
   * and the blank myyardwhitecolor at 2131100475, so the run stays unbroken whichever way each
   * value is set.
   */
  public static final int myyardtabletext = 2131100474;
  
  public static final int myyardwhitecolor;
  
  public static final int notification_action_color_filter = 2131100476;
  
  public static final int notification_icon_bg_color = 2131100477;
  
  public static final int notification_material_background_media_default_color = 2131100478;
  
  /**
   * Blank final, set to 2131100479. The bare name sorts before orange_100 because a name comes
   * ahead of every longer name that starts with it. Of the ten orange fields, only orange_100 at
   * 2131100480 has a literal; the other nine are read at run time.
   */
  public static final int orange;
  
  public static final int orange_100 = 2131100480;
  
  public static final int orange_50;
  
  public static final int orange_500;
  
  public static final int orange_900;
  
  public static final int orange_button;
  
  public static final int orange_disabled;
  
  public static final int orange_docked_2;
  
  /**
   * orange_gradient_end at 2131100487 comes before orange_gradient_start at 2131100488 purely
   * because 'e' sorts before 's'. The pair's value order does not follow the meaning of the words.
   */
  public static final int orange_gradient_end;
  
  public static final int orange_gradient_start;
  
  /**
   * Eight primary_ fields, 2131100489 to 2131100496, each placing dark directly before light.
   * psts_ then follows, since "pr" sorts before "ps".
   */
  public static final int primary_dark_material_dark = 2131100489;
  
  public static final int primary_dark_material_light = 2131100490;
  
  public static final int primary_material_dark = 2131100491;
  
  public static final int primary_material_light = 2131100492;
  
  public static final int primary_text_default_material_dark = 2131100493;
  
  public static final int primary_text_default_material_light = 2131100494;
  
  public static final int primary_text_disabled_material_dark = 2131100495;
  
  public static final int primary_text_disabled_material_light = 2131100496;
  
  public static final int psts_background_tab_pressed = 2131100497;
  
  public static final int psts_background_tab_pressed_ripple = 2131100498;
  
  public static final int quick_action_shadow_color = 2131100499;
  
  /**
   * Literal, 2131100500 at position 852. The other five red_ fields that follow are blank finals
   * set in the static block. red_issue sorts before red_issue_2 and red_issue_transparent because
   * a name precedes its own extensions.
   */
  public static final int red_100 = 2131100500;
  
  public static final int red_50;
  
  public static final int red_900;
  
  public static final int red_issue;
  
  public static final int red_issue_2;
  
  public static final int red_issue_transparent;
  
  public static final int ripple_material_dark = 2131100506;
  
  public static final int ripple_material_light = 2131100507;
  
  public static final int secondary_text_default_material_dark = 2131100508;
  
  public static final int secondary_text_default_material_light = 2131100509;
  
  public static final int secondary_text_disabled_material_dark = 2131100510;
  
  public static final int secondary_text_disabled_material_light = 2131100511;
  
  /**
   * semi_transparent has a literal, 2131100512, while semi_transparent_2 and semi_transparent_3
   * are blank and take 2131100513 and 2131100514. Callers of the first get an inlined copy;
   * callers of the others read this class at run time.
   */
  public static final int semi_transparent = 2131100512;
  
  public static final int semi_transparent_2;
  
  public static final int semi_transparent_3;
  
  /**
   * Six switch_thumb_ fields, 2131100515 to 2131100520, sorted by the word after the common part:
   * disabled, then material, then normal, each followed by dark and light.
   */
  public static final int switch_thumb_disabled_material_dark = 2131100515;
  
  public static final int switch_thumb_disabled_material_light = 2131100516;
  
  public static final int switch_thumb_material_dark = 2131100517;
  
  public static final int switch_thumb_material_light = 2131100518;
  
  public static final int switch_thumb_normal_material_dark = 2131100519;
  
  public static final int switch_thumb_normal_material_light = 2131100520;
  
  /**
   * Three blank fields, text_color_mid, text_dark_color and theme_orange, get 2131100521,
   * 2131100522 and 2131100523. The literal theme_orange_tr follows at 2131100524, so two names one
   * character apart differ in whether they are compile-time constants.
   */
  public static final int text_color_mid;
  
  public static final int text_dark_color;
  
  public static final int theme_orange;
  
  public static final int theme_orange_tr = 2131100524;
  
  public static final int tooltip_background_dark = 2131100525;
  
  public static final int tooltip_background_light = 2131100526;
  
  /**
   * Blank final, set to 2131100527 at position 879. It is the only blank field between
   * theme_orange_tr and yellow_launch_icon; the five fields after it are all literals.
   */
  public static final int transparent;
  
  public static final int truck_animation_background_color = 2131100528;
  
  public static final int vector_tint_color = 2131100529;
  
  public static final int vector_tint_theme_color = 2131100530;
  
  public static final int weightsblue = 2131100531;
  
  public static final int weightsblue2 = 2131100532;
  
  /**
   * Literal, 2131100533 at position 885. The two yellow_warning fields after it are blank and hold
   * the two highest values of the whole run.
   */
  public static final int yellow_launch_icon = 2131100533;
  
  public static final int yellow_warning;
  
  /**
   * Last field, position 887, so 2131099648 + 887 = 2131100535, the highest value. That is
   * 16383112 below Integer.MAX_VALUE of 2147483647, so appending entries one at a time cannot
   * overflow an int for a very long run.
   */
  public static final int yellow_warning_transparent;
  
  static {
    // Runs once when the class is initialized, assigning the 50 blank finals in declaration order.
    // Java's definite-assignment rules require each blank static final to be assigned exactly once
    // here; removing a line or repeating one stops compilation. Reading any of these fields from
    // another class triggers this block before the value is returned.
    BLACK_TEXT_COLOR = 2131099648;
    GRAY_TEXT_COLOR = 2131099658;
    GREEN_COLOR = 2131099659;
    RED_COLOR = 2131099668;
    WHITE_BG_COLOR = 2131099677;
    WHITE_TEXT_COLOR = 2131099678;
    // background_card is position 63 and takes 2131099711. Each value assigned in this block
    // matches the base-plus-position rule for its field, the same as the literal fields do.
    background_card = 2131099711;
    background_new = 2131099716;
    // Six consecutive assignments, 2131099717 through 2131099722, fill the black_ slots in text
    // order. Note black_50 receives 2131099719, the third value, not the first.
    black_100 = 2131099717;
    black_200 = 2131099718;
    black_50 = 2131099719;
    black_500 = 2131099720;
    black_600 = 2131099721;
    black_800 = 2131099722;
    // colorLightGray gets 2131099737, position 89. The neighbouring literal colorPrimary is
    // 2131099738, so this assignment fills the one slot its sorted name leaves open.
    colorLightGray = 2131099737;
    dark_color_background = 2131099750;
    dark_grey = 2131099751;
    darkorange = 2131099752;
    drop_down_background = 2131099795;
    gray_in_progress = 2131099800;
    // green_50 is 2131099802, directly after the literal green_100 at 2131099801. The green values
    // therefore run in text order of their names, not in the numeric order of the shade numbers.
    green_50 = 2131099802;
    green_900 = 2131099803;
    green_accepted = 2131099804;
    green_connected_2 = 2131099805;
    hint_color = 2131099809;
    // myyardgraycolor takes 2131100470 at position 822. The jump from hint_color at 2131099809 on
    // the line above reflects the 660 literal fields declared between the two names.
    myyardgraycolor = 2131100470;
    myyardorange = 2131100472;
    myyardwhitecolor = 2131100475;
    // orange is position 831, so 2131100479. The eight assignments that follow run from 2131100481
    // to 2131100488, skipping only 2131100480, which the literal orange_100 already holds.
    orange = 2131100479;
    orange_50 = 2131100481;
    orange_500 = 2131100482;
    orange_900 = 2131100483;
    orange_button = 2131100484;
    orange_disabled = 2131100485;
    orange_docked_2 = 2131100486;
    orange_gradient_end = 2131100487;
    orange_gradient_start = 2131100488;
    // red_50 is position 853, giving 2131100501. The next four values, up to 2131100505, follow
    // one by one because red_900 and the three red_issue names are declared directly after red_50.
    red_50 = 2131100501;
    red_900 = 2131100502;
    red_issue = 2131100503;
    red_issue_2 = 2131100504;
    red_issue_transparent = 2131100505;
    // The two semi_transparent suffixed fields take 2131100513 and 2131100514, continuing from the
    // literal semi_transparent at 2131100512.
    semi_transparent_2 = 2131100513;
    semi_transparent_3 = 2131100514;
    // text_color_mid is position 873, so 2131100521. The next two lines continue at 2131100522 and
    // 2131100523, matching text_dark_color and theme_orange in declaration order.
    text_color_mid = 2131100521;
    text_dark_color = 2131100522;
    theme_orange = 2131100523;
    // transparent gets 2131100527, position 879. It is the only static-block value between
    // theme_orange at 2131100523 and yellow_warning at 2131100534.
    transparent = 2131100527;
    yellow_warning = 2131100534;
    // Assigns the top of the run, 2131100535. After this line every field holds its final value,
    // and reads from any class see these numbers from then on.
    yellow_warning_transparent = 2131100535;
  }
}
