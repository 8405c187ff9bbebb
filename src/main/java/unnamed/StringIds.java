/*
 * Holds integer ids for string resources as public static final fields, with values rising in the
 * same order as the names. Fields set at their declaration are compile-time constants, copied into
 * every class that uses them, so changing one needs those classes recompiled. The nine blank
 * finals are set only in the static block, so their values are read at run time and reading one
 * loads this class. Those nine cannot appear where a constant expression is needed, such as a
 * switch label or an annotation argument.
 */
package unnamed;

public final class StringIds {
  /**
   * The first five entries take the consecutive values 2132017152 to 2132017156.
   */
  public static final int _0 = 2132017152;
  public static final int _1 = 2132017153;
  public static final int _100 = 2132017154;
  public static final int _4999 = 2132017155;
  public static final int _55 = 2132017156;
  /**
   * The abc_ run is consecutive, from 2132017157 to 2132017183, with no gaps.
   */
  public static final int abc_action_bar_home_description = 2132017157;
  public static final int abc_action_bar_up_description = 2132017158;
  public static final int abc_action_menu_overflow_description = 2132017159;
  public static final int abc_action_mode_done = 2132017160;
  public static final int abc_activity_chooser_view_see_all = 2132017161;
  public static final int abc_activitychooserview_choose_application = 2132017162;
  public static final int abc_capital_off = 2132017163;
  public static final int abc_capital_on = 2132017164;
  public static final int abc_menu_alt_shortcut_label = 2132017165;
  public static final int abc_menu_ctrl_shortcut_label = 2132017166;
  public static final int abc_menu_delete_shortcut_label = 2132017167;
  public static final int abc_menu_enter_shortcut_label = 2132017168;
  public static final int abc_menu_function_shortcut_label = 2132017169;
  public static final int abc_menu_meta_shortcut_label = 2132017170;
  public static final int abc_menu_shift_shortcut_label = 2132017171;
  public static final int abc_menu_space_shortcut_label = 2132017172;
  public static final int abc_menu_sym_shortcut_label = 2132017173;
  public static final int abc_prepend_shortcut_label = 2132017174;
  public static final int abc_search_hint = 2132017175;
  public static final int abc_searchview_description_clear = 2132017176;
  public static final int abc_searchview_description_query = 2132017177;
  public static final int abc_searchview_description_search = 2132017178;
  public static final int abc_searchview_description_submit = 2132017179;
  public static final int abc_searchview_description_voice = 2132017180;
  public static final int abc_shareactionprovider_share_with = 2132017181;
  public static final int abc_shareactionprovider_share_with_application = 2132017182;
  public static final int abc_toolbar_collapse_description = 2132017183;
  /**
   * Blank final, assigned exactly once in the static block; without that assignment the class does
   * not compile.
   */
  public static final int app_name;
  /**
   * The call_notification entries run from 2132017252 to 2132017258 with no gaps.
   */
  public static final int call_notification_answer_action = 2132017252;
  public static final int call_notification_answer_video_action = 2132017253;
  public static final int call_notification_decline_action = 2132017254;
  public static final int call_notification_hang_up_action = 2132017255;
  public static final int call_notification_incoming_text = 2132017256;
  public static final int call_notification_ongoing_text = 2132017257;
  public static final int call_notification_screening_text = 2132017258;
  public static final int click_here_enable_permissions;
  /**
   * The common_ entries run from 2132017292 to 2132017309 with no gaps.
   */
  public static final int common_google_play_services_enable_button = 2132017292;
  public static final int common_google_play_services_enable_text = 2132017293;
  public static final int common_google_play_services_enable_title = 2132017294;
  public static final int common_google_play_services_install_button = 2132017295;
  public static final int common_google_play_services_install_text = 2132017296;
  public static final int common_google_play_services_install_title = 2132017297;
  public static final int common_google_play_services_notification_channel_name = 2132017298;
  public static final int common_google_play_services_notification_ticker = 2132017299;
  public static final int common_google_play_services_unknown_issue = 2132017300;
  public static final int common_google_play_services_unsupported_text = 2132017301;
  public static final int common_google_play_services_update_button = 2132017302;
  public static final int common_google_play_services_update_text = 2132017303;
  public static final int common_google_play_services_update_title = 2132017304;
  public static final int common_google_play_services_updating_text = 2132017305;
  public static final int common_google_play_services_wear_update_text = 2132017306;
  public static final int common_open_on_phone = 2132017307;
  public static final int common_signin_button_text = 2132017308;
  public static final int common_signin_button_text_long = 2132017309;
  /**
   * From here the values are sparse: 2132017338 is followed by 2132017382, so ids cannot be
   * derived from neighbours.
   */
  public static final int d_x_s = 2132017338;
  public static final int driver_app_error_s = 2132017382;
  public static final int fcm_fallback_notification_channel_label = 2132017425;
  public static final int force_crash = 2132017430;
  public static final int google_play_url_1 = 2132017442;
  public static final int google_play_url_2 = 2132017443;
  public static final int id_s = 2132017482;
  public static final int location;
  public static final int mate_app = 2132017637;
  public static final int minus = 2132017667;
  public static final int no_error_message = 2132017758;
  public static final int no_exception_message_recorded = 2132017760;
  public static final int no_return_type = 2132017765;
  public static final int no_url = 2132017767;
  public static final int percent = 2132017832;
  public static final int pick_email_provider = 2132017838;
  public static final int plus = 2132017872;
  public static final int s_colon_s = 2132017937;
  /**
   * Blank final between s_colon_s at 2132017937 and s_s_x_s at 2132017943; its static value
   * 2132017941 keeps the ascending order.
   */
  public static final int s_permissions_are_missing;
  public static final int s_s_x_s = 2132017943;
  public static final int s_slash_s = 2132017944;
  public static final int screen_type = 2132017952;
  public static final int search_menu_title = 2132017953;
  public static final int status_bar_notification_info_overflow = 2132017990;
  public static final int tab_s_s_x_s = 2132018019;
  public static final int turn_on_wifi;
  public static final int txt = 2132018077;
  public static final int unavailable = 2132018079;
  public static final int uri_tel_s = 2132018093;
  /**
   * The four wifi_ blank finals are the highest values in this class, above uri_tel_s at
   * 2132018093.
   */
  public static final int wifi_discovering;
  public static final int wifi_name;
  public static final int wifi_name_opponent;
  public static final int wifi_rebooting;

  static {
    // Runs once, during class initialisation. Each value falls between the values of its
    // neighbouring declarations: app_name at 2132017207 sits between 2132017183 and 2132017252,
    // and location at 2132017555 between 2132017482 and 2132017637.
    app_name = 2132017207;
    click_here_enable_permissions = 2132017284;
    location = 2132017555;
    s_permissions_are_missing = 2132017941;
    turn_on_wifi = 2132018076;
    wifi_discovering = 2132018128;
    wifi_name = 2132018130;
    wifi_name_opponent = 2132018131;
    wifi_rebooting = 2132018132;
  }
}
