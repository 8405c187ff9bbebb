/*
 * Holds integer ids for drawable resources as public static final fields, grouped by name prefix,
 * with values rising in the same order as the names. Most are set where they are declared, so they
 * are compile-time constants that the compiler copies into every class using them. Changing such a
 * value therefore needs those classes recompiled. The three ic_tube fields are set only in the
 * static block, so they are read at run time, reading one loads this class, and they cannot serve
 * where a constant expression is required, such as switch labels or annotation arguments.
 */
package unnamed;

public final class DrawableIds {
  /**
   * Most abc_ ids step by one, but the run has gaps, so an id cannot be worked out from its
   * position in the list.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 2131231011;
  public static final int abc_action_bar_item_background_material = 2131231012;
  public static final int abc_btn_borderless_material = 2131231013;
  public static final int abc_btn_check_material = 2131231014;
  /**
   * Example of a gap: abc_btn_check_material is 2131231014 and this entry is 2131231016, so
   * 2131231015 belongs to no field here.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 2131231016;
  public static final int abc_btn_check_to_on_mtrl_015 = 2131231017;
  public static final int abc_btn_colored_material = 2131231018;
  public static final int abc_btn_default_mtrl_shape = 2131231019;
  public static final int abc_btn_radio_material = 2131231020;
  public static final int abc_btn_radio_to_on_mtrl_000 = 2131231022;
  public static final int abc_btn_radio_to_on_mtrl_015 = 2131231023;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 2131231024;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 2131231025;
  public static final int abc_cab_background_internal_bg = 2131231026;
  public static final int abc_cab_background_top_material = 2131231027;
  public static final int abc_cab_background_top_mtrl_alpha = 2131231028;
  public static final int abc_control_background_material = 2131231029;
  public static final int abc_dialog_material_background = 2131231030;
  public static final int abc_edit_text_material = 2131231031;
  public static final int abc_ic_ab_back_material = 2131231032;
  public static final int abc_ic_arrow_drop_right_black_24dp = 2131231033;
  public static final int abc_ic_clear_material = 2131231034;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 2131231035;
  public static final int abc_ic_go_search_api_material = 2131231036;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131231037;
  public static final int abc_ic_menu_cut_mtrl_alpha = 2131231038;
  public static final int abc_ic_menu_overflow_material = 2131231039;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131231040;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 2131231041;
  public static final int abc_ic_menu_share_mtrl_alpha = 2131231042;
  public static final int abc_ic_search_api_material = 2131231043;
  public static final int abc_ic_voice_search_api_material = 2131231044;
  public static final int abc_item_background_holo_dark = 2131231045;
  public static final int abc_item_background_holo_light = 2131231046;
  public static final int abc_list_divider_material = 2131231047;
  public static final int abc_list_divider_mtrl_alpha = 2131231048;
  public static final int abc_list_focused_holo = 2131231049;
  public static final int abc_list_longpressed_holo = 2131231050;
  public static final int abc_list_pressed_holo_dark = 2131231051;
  public static final int abc_list_pressed_holo_light = 2131231052;
  public static final int abc_list_selector_background_transition_holo_dark = 2131231053;
  public static final int abc_list_selector_background_transition_holo_light = 2131231054;
  public static final int abc_list_selector_disabled_holo_dark = 2131231055;
  public static final int abc_list_selector_disabled_holo_light = 2131231056;
  public static final int abc_list_selector_holo_dark = 2131231057;
  public static final int abc_list_selector_holo_light = 2131231058;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 2131231059;
  public static final int abc_popup_background_mtrl_mult = 2131231060;
  public static final int abc_ratingbar_indicator_material = 2131231061;
  public static final int abc_ratingbar_material = 2131231062;
  public static final int abc_ratingbar_small_material = 2131231063;
  public static final int abc_scrubber_control_off_mtrl_alpha = 2131231064;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131231065;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131231066;
  public static final int abc_scrubber_primary_mtrl_alpha = 2131231067;
  public static final int abc_scrubber_track_mtrl_alpha = 2131231068;
  public static final int abc_seekbar_thumb_material = 2131231069;
  public static final int abc_seekbar_tick_mark_material = 2131231070;
  public static final int abc_seekbar_track_material = 2131231071;
  public static final int abc_spinner_mtrl_am_alpha = 2131231072;
  public static final int abc_spinner_textfield_background_material = 2131231073;
  /**
   * The numbers jump from 2131231073 to 2131231076 here; code must use the field and never add an
   * offset to a neighbouring id.
   */
  public static final int abc_switch_thumb_material = 2131231076;
  public static final int abc_switch_track_mtrl_alpha = 2131231077;
  public static final int abc_tab_indicator_material = 2131231078;
  public static final int abc_tab_indicator_mtrl_alpha = 2131231079;
  public static final int abc_text_cursor_material = 2131231080;
  /**
   * Another gap, from 2131231080 to 2131231084.
   */
  public static final int abc_textfield_activated_mtrl_alpha = 2131231084;
  public static final int abc_textfield_default_mtrl_alpha = 2131231085;
  public static final int abc_textfield_search_activated_mtrl_alpha = 2131231086;
  public static final int abc_textfield_search_default_mtrl_alpha = 2131231087;
  public static final int abc_textfield_search_material = 2131231088;
  public static final int abc_vector_test = 2131231089;
  /**
   * The ic_ entries start far past the last abc_ value of 2131231089, at 2131231249.
   */
  public static final int ic_chevron_left = 2131231249;
  public static final int ic_chevron_right = 2131231250;
  /**
   * Blank finals must be assigned exactly once before class initialisation ends. Removing the
   * matching line in the static block stops the class compiling.
   */
  public static final int ic_tube_end;
  public static final int ic_tube_middle;
  public static final int ic_tube_start;
  /**
   * The notification entries rise from 2131231489 but skip 2131231497 between
   * notification_icon_background and notification_template_icon_bg.
   */
  public static final int notification_action_background = 2131231489;
  public static final int notification_bg = 2131231490;
  public static final int notification_bg_low = 2131231491;
  public static final int notification_bg_low_normal = 2131231492;
  public static final int notification_bg_low_pressed = 2131231493;
  public static final int notification_bg_normal = 2131231494;
  public static final int notification_bg_normal_pressed = 2131231495;
  public static final int notification_icon_background = 2131231496;
  public static final int notification_template_icon_bg = 2131231498;
  public static final int notification_template_icon_low_bg = 2131231499;
  public static final int notification_tile_bg = 2131231500;
  public static final int notify_panel_notification_icon_bg = 2131231501;
  /**
   * The two tooltip ids are consecutive and the highest values in this class.
   */
  public static final int tooltip_frame_dark = 2131231534;
  public static final int tooltip_frame_light = 2131231535;

  static {
    // Runs once, when the class is first initialised. The tube ids 2131231297 to 2131231299 fall
    // between the ic_chevron values and the notification values, so the ascending order still
    // holds.
    ic_tube_end = 2131231297;
    ic_tube_middle = 2131231298;
    ic_tube_start = 2131231299;
  }
}
