/*
 * Holds a flat table of 530 named int constants and nothing else: no methods, no instance state
 * and no code that runs when the class loads. Every field is public static final with a literal
 * initializer, so each one is a compile-time constant that javac copies into any class reading it.
 * The fields are listed in ascending ASCII order of their names, and the values rise with that
 * order, from 2131231011 at the top to 2131231543 at the bottom. A caller uses a name to get its
 * number, and because the values are strictly increasing no two are equal.
 */
package unnamed;

/**
 * Declared final, so no subclass can add fields or hide these names. Every member is static, so
 * reading a value needs no instance and all readers see the same numbers. Each value is larger
 * than the one before it, which is what keeps all 530 values distinct. That distinctness lets any
 * mix of these fields serve as case labels in one switch; two equal case labels would not compile.
 */
public final class DrawableIds2 {
    /**
     * Lowest value in the class. Because the initializer is a literal, this is a constant
     * expression: a class that reads it stores 2131231011 in its own bytecode rather than loading
     * it from here at run time. Changing the number here therefore reaches other classes only once
     * they are recompiled, and a stale class keeps the old value.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131231011;
    /**
     * From here the values rise by exactly one per line until ic_lock. For example, this field is
     * 2131231011 + 1 = 2131231012, and abc_btn_borderless_material below is 2131231013.
     */
    public static final int abc_action_bar_item_background_material = 2131231012;
    public static final int abc_btn_borderless_material = 2131231013;
    public static final int abc_btn_check_material = 2131231014;
    /**
     * A name that extends another one sorts straight after it, so the _anim form sits one above
     * abc_btn_check_material: 2131231014 + 1 = 2131231015. The two values are adjacent only
     * because of where the names sort.
     */
    public static final int abc_btn_check_material_anim = 2131231015;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131231016;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131231017;
    public static final int abc_btn_colored_material = 2131231018;
    public static final int abc_btn_default_mtrl_shape = 2131231019;
    public static final int abc_btn_radio_material = 2131231020;
    public static final int abc_btn_radio_material_anim = 2131231021;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131231022;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131231023;
    /**
     * The numeric parts of these names are plain text and play no part in ordering or value. Here
     * 00001 and 00012 are compared character by character, and the fields simply take the next
     * numbers, 2131231024 and 2131231025.
     */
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
    /**
     * Three abc_list_selector_ entries follow in spelling order: background_transition, then
     * disabled, then holo. The comparison is b < d < h, so this field gets 2131231053 and
     * abc_list_selector_holo_dark gets 2131231057. Their position in the sequence says nothing
     * about how the entries relate to each other.
     */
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
    public static final int abc_star_black_48dp = 2131231074;
    public static final int abc_star_half_black_48dp = 2131231075;
    public static final int abc_switch_thumb_material = 2131231076;
    public static final int abc_switch_track_mtrl_alpha = 2131231077;
    public static final int abc_tab_indicator_material = 2131231078;
    public static final int abc_tab_indicator_mtrl_alpha = 2131231079;
    public static final int abc_text_cursor_material = 2131231080;
    public static final int abc_text_select_handle_left_mtrl = 2131231081;
    public static final int abc_text_select_handle_middle_mtrl = 2131231082;
    public static final int abc_text_select_handle_right_mtrl = 2131231083;
    public static final int abc_textfield_activated_mtrl_alpha = 2131231084;
    public static final int abc_textfield_default_mtrl_alpha = 2131231085;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131231086;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131231087;
    public static final int abc_textfield_search_material = 2131231088;
    /**
     * Last of the abc_ prefix. That run covers 2131231011 to 2131231089 with one value per line,
     * so it holds 2131231089 - 2131231011 + 1 = 79 fields.
     */
    public static final int abc_vector_test = 2131231089;
    /**
     * The prefix changes but the numbering does not restart: action_reorder is 2131231089 + 1 =
     * 2131231090. A new prefix marks no boundary in the values.
     */
    public static final int action_reorder = 2131231090;
    public static final int action_reorder_green = 2131231091;
    public static final int action_reorder_orange = 2131231092;
    public static final int arrow_green_checked = 2131231093;
    public static final int arrow_orange_unchecked = 2131231094;
    public static final int avd_hide_password = 2131231095;
    public static final int avd_show_password = 2131231096;
    /**
     * back_button_arrow_left sorts before every background_ name because, after the shared text
     * "back", the underscore (0x5F) is lower than the letter g (0x67). That is why it holds
     * 2131231097 and background_from_above holds 2131231098.
     */
    public static final int back_button_arrow_left = 2131231097;
    public static final int background_from_above = 2131231098;
    public static final int background_gray_border_orange = 2131231099;
    public static final int background_gray_orange = 2131231100;
    public static final int background_pattern1 = 2131231101;
    public static final int background_pattern1_left = 2131231102;
    public static final int background_pattern2 = 2131231103;
    public static final int background_pattern3 = 2131231104;
    public static final int background_white = 2131231105;
    public static final int banner = 2131231106;
    public static final int black_dot = 2131231107;
    public static final int border_dark = 2131231108;
    public static final int border_gray = 2131231109;
    public static final int border_light = 2131231110;
    public static final int border_shape = 2131231111;
    public static final int border_shape_attention = 2131231112;
    public static final int btn_arrow_box_left_disabled = 2131231113;
    public static final int btn_arrow_box_left_enabled = 2131231114;
    public static final int btn_arrow_box_right_disabled = 2131231115;
    public static final int btn_arrow_box_right_enabled = 2131231116;
    /**
     * The four btn_base_ fields take 2131231117 to 2131231120 in the spelling order active,
     * blue_enabled, disabled, enabled. Code that picks one of them from a state must name each
     * field directly, because the value order follows spelling rather than any state order.
     */
    public static final int btn_base_active = 2131231117;
    public static final int btn_base_blue_enabled = 2131231118;
    public static final int btn_base_disabled = 2131231119;
    public static final int btn_base_enabled = 2131231120;
    public static final int btn_change_status_active = 2131231121;
    public static final int btn_change_status_checked = 2131231122;
    public static final int btn_change_status_enabled = 2131231123;
    public static final int btn_check_history_active = 2131231124;
    public static final int btn_check_history_disabled = 2131231125;
    public static final int btn_check_history_enabled = 2131231126;
    /**
     * Three btn_check_in_ fields, with the endings active, disabled and enabled, hold 2131231127,
     * 2131231128 and 2131231129. The btn_check_issue_ fields come next (2131231130 to 2131231132),
     * because after "btn_check_i" the letter n sorts before s.
     */
    public static final int btn_check_in_active = 2131231127;
    public static final int btn_check_in_disabled = 2131231128;
    public static final int btn_check_in_enabled = 2131231129;
    public static final int btn_check_issue_checked = 2131231130;
    public static final int btn_check_issue_enabled = 2131231131;
    public static final int btn_check_issue_selected = 2131231132;
    public static final int btn_check_off = 2131231133;
    public static final int btn_check_on = 2131231134;
    public static final int btn_check_out_active = 2131231135;
    public static final int btn_check_out_disabled = 2131231136;
    public static final int btn_check_out_enabled = 2131231137;
    /**
     * btn_checkbox_ sorts after every btn_check_ name because the underscore (0x5F) is lower than
     * b (0x62). So this field is 2131231138, right after btn_check_out_enabled at 2131231137.
     */
    public static final int btn_checkbox_checked_mtrl = 2131231138;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231139;
    public static final int btn_checkbox_unchecked_mtrl = 2131231140;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231141;
    public static final int btn_disabled_tablet = 2131231142;
    public static final int btn_list_item_disabled = 2131231143;
    public static final int btn_list_item_enabled = 2131231144;
    public static final int btn_list_item_pressed = 2131231145;
    public static final int btn_off_tablet = 2131231146;
    public static final int btn_on_tablet = 2131231147;
    public static final int btn_radio_off_mtrl = 2131231148;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131231149;
    public static final int btn_radio_on_mtrl = 2131231150;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131231151;
    public static final int btn_report_active = 2131231152;
    public static final int btn_report_disabled = 2131231153;
    public static final int btn_report_enabled = 2131231154;
    /**
     * button_ names follow all btn_ names, since t < u at the second character. The button_ run
     * starts at 2131231155 and ends with button_x_dark at 2131231170, a span of 16 consecutive
     * values.
     */
    public static final int button_arrow_box_left = 2131231155;
    public static final int button_arrow_box_right = 2131231156;
    public static final int button_change_status = 2131231157;
    public static final int button_check_history = 2131231158;
    public static final int button_check_in = 2131231159;
    public static final int button_check_out = 2131231160;
    public static final int button_check_report = 2131231161;
    public static final int button_default = 2131231162;
    public static final int button_default_blue = 2131231163;
    public static final int button_list_item = 2131231164;
    public static final int button_logo = 2131231165;
    public static final int button_select_driver_type = 2131231166;
    public static final int button_select_mechanic_type = 2131231167;
    public static final int button_vehicle_check = 2131231168;
    public static final int button_vehicle_check_issue = 2131231169;
    public static final int button_x_dark = 2131231170;
    /**
     * Seven checkbox_checklist_ fields hold 2131231171 to 2131231177, running from green through
     * vor in spelling order. Adding another checklist name would shift every value after the point
     * where it sorts in.
     */
    public static final int checkbox_checklist_green = 2131231171;
    public static final int checkbox_checklist_monitored = 2131231172;
    public static final int checkbox_checklist_orange = 2131231173;
    public static final int checkbox_checklist_red = 2131231174;
    public static final int checkbox_checklist_repaired = 2131231175;
    public static final int checkbox_checklist_unselected = 2131231176;
    public static final int checkbox_checklist_vor = 2131231177;
    public static final int checkbox_order_issue = 2131231178;
    public static final int checkbox_vehicle_issue = 2131231179;
    public static final int chk_issue_checked = 2131231180;
    public static final int chk_issue_unchecked = 2131231181;
    /**
     * The common_ block runs to 2131231200 and includes two groups of eight fields each, _icon_
     * and _text_, with the same endings in the same order. Matching entries in the two groups
     * differ by exactly 9. For example, 2131231183 + 9 = 2131231192, because _icon_disabled sits
     * in the first group and _text_disabled sits in the second.
     */
    public static final int common_full_open_on_phone = 2131231182;
    public static final int common_google_signin_btn_icon_dark = 2131231183;
    public static final int common_google_signin_btn_icon_dark_focused = 2131231184;
    public static final int common_google_signin_btn_icon_dark_normal = 2131231185;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131231186;
    public static final int common_google_signin_btn_icon_disabled = 2131231187;
    public static final int common_google_signin_btn_icon_light = 2131231188;
    public static final int common_google_signin_btn_icon_light_focused = 2131231189;
    public static final int common_google_signin_btn_icon_light_normal = 2131231190;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131231191;
    public static final int common_google_signin_btn_text_dark = 2131231192;
    public static final int common_google_signin_btn_text_dark_focused = 2131231193;
    public static final int common_google_signin_btn_text_dark_normal = 2131231194;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131231195;
    public static final int common_google_signin_btn_text_disabled = 2131231196;
    public static final int common_google_signin_btn_text_light = 2131231197;
    public static final int common_google_signin_btn_text_light_focused = 2131231198;
    public static final int common_google_signin_btn_text_light_normal = 2131231199;
    public static final int common_google_signin_btn_text_light_normal_background = 2131231200;
    public static final int custom_ripple = 2131231201;
    public static final int design_fab_background = 2131231202;
    public static final int design_ic_visibility = 2131231203;
    public static final int design_ic_visibility_off = 2131231204;
    public static final int design_password_eye = 2131231205;
    public static final int design_snackbar_background = 2131231206;
    public static final int dialog_box_background = 2131231207;
    public static final int divider = 2131231208;
    public static final int dnd_border = 2131231209;
    public static final int dotted = 2131231210;
    public static final int dropdown_background = 2131231211;
    /**
     * The three edit_text_background_small fields are consecutive, 2131231212 to 2131231214,
     * because each name extends the one before it (small, small_2, small_2_disabled).
     */
    public static final int edit_text_background_small = 2131231212;
    public static final int edit_text_background_small_2 = 2131231213;
    public static final int edit_text_background_small_2_disabled = 2131231214;
    public static final int edit_text_small_default = 2131231215;
    /**
     * Six equipment_connection_type_ fields take 2131231216 to 2131231221: the bt_ stem with three
     * endings, then the wired_ stem with the same three endings. A matching bt_ and wired_ pair
     * differs by 3. A range test such as value >= bt_connected && value <= wired_docked would
     * match exactly these six only while no other name sorts between them.
     */
    public static final int equipment_connection_type_bt_connected = 2131231216;
    public static final int equipment_connection_type_bt_disconnected = 2131231217;
    public static final int equipment_connection_type_bt_docked = 2131231218;
    public static final int equipment_connection_type_wired_connected = 2131231219;
    public static final int equipment_connection_type_wired_disconnected = 2131231220;
    public static final int equipment_connection_type_wired_docked = 2131231221;
    public static final int error_icon = 2131231222;
    public static final int googleg_disabled_color_18 = 2131231223;
    public static final int googleg_standard_color_18 = 2131231224;
    public static final int green_base = 2131231225;
    /**
     * The ic_ prefix starts here at 2131231226 and sorts before icon_, because the underscore is
     * lower than o.
     */
    public static final int ic_action_navigation_more_vert = 2131231226;
    public static final int ic_arrow_back_black_24 = 2131231227;
    public static final int ic_arrow_back_white_24dp = 2131231228;
    public static final int ic_arrow_left = 2131231229;
    public static final int ic_arrow_right = 2131231230;
    public static final int ic_arrow_right_orders = 2131231231;
    public static final int ic_backs = 2131231232;
    public static final int ic_baseline_arrow_forward_ios_24 = 2131231233;
    public static final int ic_bin = 2131231234;
    public static final int ic_bluet = 2131231235;
    public static final int ic_bluetooth = 2131231236;
    public static final int ic_bluetooth_connected = 2131231237;
    public static final int ic_bluetooth_disabled = 2131231238;
    public static final int ic_btn_menu = 2131231239;
    /**
     * The ic_call_ fields run 2131231240 to 2131231245: answer, answer_low, answer_video,
     * answer_video_low, decline, decline_low. Each _low form is exactly one above its base name,
     * but only because "_low" sorts before any other longer name with the same start.
     */
    public static final int ic_call_answer = 2131231240;
    public static final int ic_call_answer_low = 2131231241;
    public static final int ic_call_answer_video = 2131231242;
    public static final int ic_call_answer_video_low = 2131231243;
    public static final int ic_call_decline = 2131231244;
    public static final int ic_call_decline_low = 2131231245;
    public static final int ic_cancel = 2131231246;
    public static final int ic_check = 2131231247;
    public static final int ic_check_circle = 2131231248;
    public static final int ic_chevron_left = 2131231249;
    public static final int ic_chevron_right = 2131231250;
    public static final int ic_clear_black_24 = 2131231251;
    public static final int ic_clock_black_24dp = 2131231252;
    public static final int ic_delete = 2131231253;
    public static final int ic_driver_app_3 = 2131231254;
    public static final int ic_error = 2131231255;
    public static final int ic_help = 2131231256;
    public static final int ic_info_outline = 2131231257;
    public static final int ic_insert = 2131231258;
    public static final int ic_keyboard_black_24dp = 2131231259;
    public static final int ic_left = 2131231260;
    /**
     * ic_list is 2131231261, the last value that still follows the steady one-per-line step from
     * the top of the class.
     */
    public static final int ic_list = 2131231261;
    /**
     * The step here is 3, not 1: ic_lock is 2131231264, and no field of this class holds
     * 2131231262 or 2131231263. Code must not derive one constant from another by adding an offset
     * across this point. For example, ic_list + 1 is no field's value here.
     */
    public static final int ic_lock = 2131231264;
    public static final int ic_lock_closed = 2131231265;
    public static final int ic_m3_chip_check = 2131231266;
    public static final int ic_m3_chip_checked_circle = 2131231267;
    public static final int ic_m3_chip_close = 2131231268;
    public static final int ic_map = 2131231269;
    public static final int ic_menu = 2131231270;
    public static final int ic_minus = 2131231271;
    public static final int ic_mode_edit = 2131231272;
    public static final int ic_mtrl_checked_circle = 2131231273;
    public static final int ic_mtrl_chip_checked_black = 2131231274;
    public static final int ic_mtrl_chip_checked_circle = 2131231275;
    public static final int ic_mtrl_chip_close_circle = 2131231276;
    public static final int ic_navigate_back = 2131231277;
    public static final int ic_notifications_lift_missing = 2131231278;
    public static final int ic_phone = 2131231279;
    public static final int ic_photo_camera = 2131231280;
    /**
     * The four ic_pin_ fields are consecutive, 2131231281 to 2131231284, in the spelling order
     * arrival, default, exit, service.
     */
    public static final int ic_pin_arrival = 2131231281;
    public static final int ic_pin_default = 2131231282;
    public static final int ic_pin_exit = 2131231283;
    public static final int ic_pin_service = 2131231284;
    public static final int ic_plus = 2131231285;
    public static final int ic_plus_one_black_24dp = 2131231286;
    public static final int ic_plus_shaped = 2131231287;
    public static final int ic_queue_black_64dp = 2131231288;
    public static final int ic_refresh = 2131231289;
    public static final int ic_remove = 2131231290;
    public static final int ic_right = 2131231291;
    public static final int ic_rs232 = 2131231292;
    public static final int ic_search_black_24 = 2131231293;
    public static final int ic_settings = 2131231294;
    public static final int ic_signal_wifi = 2131231295;
    public static final int ic_signal_wifi_off = 2131231296;
    /**
     * The ic_tube_ fields follow spelling order (end, middle, start), so in value order end is
     * lowest at 2131231297 and start is highest at 2131231299.
     */
    public static final int ic_tube_end = 2131231297;
    public static final int ic_tube_middle = 2131231298;
    public static final int ic_tube_start = 2131231299;
    public static final int ic_unlock = 2131231300;
    public static final int ic_usb_connected = 2131231301;
    public static final int ic_usb_disconnected = 2131231302;
    public static final int ic_wired = 2131231303;
    public static final int ic_x = 2131231304;
    /**
     * The icon_ prefix runs from here at 2131231305 to icon_wired_not_connected at 2131231392.
     * That span holds 2131231392 - 2131231305 + 1 = 88 fields.
     */
    public static final int icon_accident = 2131231305;
    public static final int icon_alpha = 2131231306;
    public static final int icon_api = 2131231307;
    public static final int icon_arrow_down_black = 2131231308;
    public static final int icon_arrow_down_brown = 2131231309;
    public static final int icon_arrow_down_white = 2131231310;
    public static final int icon_arrow_right_black = 2131231311;
    public static final int icon_beer = 2131231312;
    public static final int icon_big_light_green = 2131231313;
    public static final int icon_big_light_red = 2131231314;
    public static final int icon_bt = 2131231315;
    public static final int icon_bt_connected = 2131231316;
    public static final int icon_bt_docked = 2131231317;
    public static final int icon_bt_list = 2131231318;
    public static final int icon_bt_not_connected = 2131231319;
    public static final int icon_check_in_dark = 2131231320;
    public static final int icon_check_in_light = 2131231321;
    /**
     * Digits inside names compare as characters: "200" sorts before "50" because 2 < 5. So
     * icon_check_in_light_200 is 2131231322 and icon_check_in_light_50 is 2131231323, whatever
     * size the numbers might suggest.
     */
    public static final int icon_check_in_light_200 = 2131231322;
    public static final int icon_check_in_light_50 = 2131231323;
    public static final int icon_check_out = 2131231324;
    public static final int icon_checkmark_white = 2131231325;
    public static final int icon_delete_signature_not_rotated = 2131231326;
    public static final int icon_delete_signature_rotated = 2131231327;
    public static final int icon_dev_instance = 2131231328;
    public static final int icon_document_white = 2131231329;
    public static final int icon_filter = 2131231330;
    public static final int icon_fix = 2131231331;
    public static final int icon_fix_orange_900 = 2131231332;
    public static final int icon_font_size = 2131231333;
    public static final int icon_green_checkmark = 2131231334;
    public static final int icon_hazardous = 2131231335;
    public static final int icon_heart = 2131231336;
    public static final int icon_info_circle = 2131231337;
    public static final int icon_injury = 2131231338;
    public static final int icon_keyboard_delete = 2131231339;
    /**
     * Four icon_light_ fields share 2131231340 to 2131231343. The checkbox_checklist_ fields with
     * the endings monitored, repaired and vor sit elsewhere, so the two sets share endings but not
     * values.
     */
    public static final int icon_light_monitored = 2131231340;
    public static final int icon_light_neutral = 2131231341;
    public static final int icon_light_repaired = 2131231342;
    public static final int icon_light_vor = 2131231343;
    public static final int icon_list = 2131231344;
    public static final int icon_lock = 2131231345;
    public static final int icon_logout = 2131231346;
    public static final int icon_mate_app = 2131231347;
    public static final int icon_menu = 2131231348;
    public static final int icon_menu_close = 2131231349;
    public static final int icon_my_jobs = 2131231350;
    public static final int icon_new_order_list = 2131231351;
    public static final int icon_night_shift = 2131231352;
    public static final int icon_notes_small = 2131231353;
    public static final int icon_orange_exclamationmark = 2131231354;
    public static final int icon_orientation = 2131231355;
    public static final int icon_override_code = 2131231356;
    public static final int icon_override_code_details = 2131231357;
    public static final int icon_phone_small = 2131231358;
    public static final int icon_photo_small = 2131231359;
    public static final int icon_pill = 2131231360;
    public static final int icon_profile_light = 2131231361;
    public static final int icon_profile_small_dark = 2131231362;
    public static final int icon_red_x = 2131231363;
    public static final int icon_refresh_black = 2131231364;
    public static final int icon_refresh_dark_red = 2131231365;
    public static final int icon_refresh_white = 2131231366;
    public static final int icon_responsibility_driver = 2131231367;
    public static final int icon_responsibility_driver_white = 2131231368;
    public static final int icon_responsibility_mechanic = 2131231369;
    public static final int icon_responsibility_mechanic_white = 2131231370;
    public static final int icon_settings = 2131231371;
    public static final int icon_settings_small = 2131231372;
    public static final int icon_sync_data = 2131231373;
    public static final int icon_sync_images = 2131231374;
    public static final int icon_text_field_hide = 2131231375;
    public static final int icon_text_field_show = 2131231376;
    public static final int icon_trash = 2131231377;
    public static final int icon_trash_2 = 2131231378;
    public static final int icon_vehicle_issue_repaired = 2131231379;
    public static final int icon_vehicle_jobs = 2131231380;
    /**
     * The six icon_vehicle_status_ fields are not in colour order. green comes first at
     * 2131231381, then the three history_ names, then orange at 2131231385 and red at 2131231386,
     * because "green" sorts before "history", which sorts before "orange".
     */
    public static final int icon_vehicle_status_green = 2131231381;
    public static final int icon_vehicle_status_history_green = 2131231382;
    public static final int icon_vehicle_status_history_orange = 2131231383;
    public static final int icon_vehicle_status_history_red = 2131231384;
    public static final int icon_vehicle_status_orange = 2131231385;
    public static final int icon_vehicle_status_red = 2131231386;
    public static final int icon_weight_dependant_dark = 2131231387;
    public static final int icon_weight_dependant_orange = 2131231388;
    public static final int icon_wired = 2131231389;
    public static final int icon_wired_connected = 2131231390;
    public static final int icon_wired_docked = 2131231391;
    public static final int icon_wired_not_connected = 2131231392;
    public static final int image_default = 2131231393;
    public static final int info_button_orange = 2131231394;
    public static final int issue_description_textarea = 2131231395;
    public static final int issue_type_driver = 2131231396;
    public static final int issue_type_mechanic = 2131231397;
    public static final int item_active = 2131231398;
    public static final int item_active_back = 2131231399;
    public static final int item_passive = 2131231400;
    public static final int item_passive_back = 2131231401;
    public static final int item_selected_back = 2131231402;
    public static final int item_selected_back_light_orange = 2131231403;
    public static final int job_details_gray_spacer = 2131231404;
    public static final int job_details_header_back = 2131231405;
    public static final int jobs_detail_background = 2131231406;
    public static final int loader2 = 2131231407;
    public static final int login_orange_base = 2131231408;
    public static final int login_white_background = 2131231409;
    public static final int logo = 2131231410;
    public static final int logo_button_active = 2131231411;
    /**
     * logo_button_disabled is 2131231412, the end of the second one-per-line run, which began at
     * ic_lock.
     */
    public static final int logo_button_disabled = 2131231412;
    /**
     * The step here is 2: logo_titlebar_small is 2131231414, and no field of this class holds
     * 2131231413. The third run starts here and goes on to the final field.
     */
    public static final int logo_titlebar_small = 2131231414;
    public static final int logo_titlebar_small_disabled = 2131231415;
    /**
     * m3_ sorts before main_ because the digit 3 (0x33) is lower than any lowercase letter. The
     * eleven m3_ fields hold 2131231416 to 2131231426.
     */
    public static final int m3_avd_hide_password = 2131231416;
    public static final int m3_avd_show_password = 2131231417;
    public static final int m3_bottom_sheet_drag_handle = 2131231418;
    public static final int m3_password_eye = 2131231419;
    public static final int m3_popupmenu_background_overlay = 2131231420;
    public static final int m3_radiobutton_ripple = 2131231421;
    public static final int m3_selection_control_ripple = 2131231422;
    public static final int m3_tabs_background = 2131231423;
    public static final int m3_tabs_line_indicator = 2131231424;
    public static final int m3_tabs_rounded_line_indicator = 2131231425;
    public static final int m3_tabs_transparent_background = 2131231426;
    public static final int main_background = 2131231427;
    public static final int main_background_portrait = 2131231428;
    public static final int material_cursor_drawable = 2131231429;
    public static final int material_ic_calendar_black_24dp = 2131231430;
    public static final int material_ic_clear_black_24dp = 2131231431;
    public static final int material_ic_edit_black_24dp = 2131231432;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231433;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231434;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231435;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231436;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231437;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231438;
    /**
     * Ten md_ fields hold 2131231439 to 2131231448. "selected" sorts before "selector" because e <
     * o, which puts the two _dark forms between their base names.
     */
    public static final int md_btn_selected = 2131231439;
    public static final int md_btn_selected_dark = 2131231440;
    public static final int md_btn_selector = 2131231441;
    public static final int md_btn_selector_dark = 2131231442;
    public static final int md_btn_shape = 2131231443;
    public static final int md_item_selected = 2131231444;
    public static final int md_item_selected_dark = 2131231445;
    public static final int md_item_selector = 2131231446;
    public static final int md_item_selector_dark = 2131231447;
    public static final int md_item_shape = 2131231448;
    public static final int md_nav_back = 2131231449;
    public static final int md_transparent = 2131231450;
    public static final int mtrl_bottomsheet_drag_handle = 2131231451;
    /**
     * Ten mtrl_checkbox_button fields are consecutive from 2131231452 to 2131231461. The _icon_
     * forms sit between the bare name and _unchecked_checked because i < u.
     */
    public static final int mtrl_checkbox_button = 2131231452;
    public static final int mtrl_checkbox_button_checked_unchecked = 2131231453;
    public static final int mtrl_checkbox_button_icon = 2131231454;
    public static final int mtrl_checkbox_button_icon_checked_indeterminate = 2131231455;
    public static final int mtrl_checkbox_button_icon_checked_unchecked = 2131231456;
    public static final int mtrl_checkbox_button_icon_indeterminate_checked = 2131231457;
    public static final int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131231458;
    public static final int mtrl_checkbox_button_icon_unchecked_checked = 2131231459;
    public static final int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131231460;
    public static final int mtrl_checkbox_button_unchecked_checked = 2131231461;
    public static final int mtrl_dialog_background = 2131231462;
    public static final int mtrl_dropdown_arrow = 2131231463;
    public static final int mtrl_ic_arrow_drop_down = 2131231464;
    public static final int mtrl_ic_arrow_drop_up = 2131231465;
    public static final int mtrl_ic_cancel = 2131231466;
    public static final int mtrl_ic_check_mark = 2131231467;
    public static final int mtrl_ic_checkbox_checked = 2131231468;
    public static final int mtrl_ic_checkbox_unchecked = 2131231469;
    public static final int mtrl_ic_error = 2131231470;
    public static final int mtrl_ic_indeterminate = 2131231471;
    public static final int mtrl_navigation_bar_item_background = 2131231472;
    public static final int mtrl_popupmenu_background = 2131231473;
    public static final int mtrl_popupmenu_background_overlay = 2131231474;
    /**
     * The ten mtrl_switch_thumb fields take 2131231475 to 2131231484. Each checked, pressed or
     * unchecked combination is its own field, so selecting one by state means listing all ten
     * names explicitly.
     */
    public static final int mtrl_switch_thumb = 2131231475;
    public static final int mtrl_switch_thumb_checked = 2131231476;
    public static final int mtrl_switch_thumb_checked_pressed = 2131231477;
    public static final int mtrl_switch_thumb_checked_unchecked = 2131231478;
    public static final int mtrl_switch_thumb_pressed = 2131231479;
    public static final int mtrl_switch_thumb_pressed_checked = 2131231480;
    public static final int mtrl_switch_thumb_pressed_unchecked = 2131231481;
    public static final int mtrl_switch_thumb_unchecked = 2131231482;
    public static final int mtrl_switch_thumb_unchecked_checked = 2131231483;
    public static final int mtrl_switch_thumb_unchecked_pressed = 2131231484;
    public static final int mtrl_switch_track = 2131231485;
    public static final int mtrl_switch_track_decoration = 2131231486;
    public static final int mtrl_tabs_default_indicator = 2131231487;
    public static final int navigation_empty_icon = 2131231488;
    /**
     * Thirteen notification_ fields hold 2131231489 to 2131231501.
     * notify_panel_notification_icon_bg comes last because, after "notif", the letter i sorts
     * before y.
     */
    public static final int notification_action_background = 2131231489;
    public static final int notification_bg = 2131231490;
    public static final int notification_bg_low = 2131231491;
    public static final int notification_bg_low_normal = 2131231492;
    public static final int notification_bg_low_pressed = 2131231493;
    public static final int notification_bg_normal = 2131231494;
    public static final int notification_bg_normal_pressed = 2131231495;
    public static final int notification_icon_background = 2131231496;
    public static final int notification_oversize_large_icon_bg = 2131231497;
    public static final int notification_template_icon_bg = 2131231498;
    public static final int notification_template_icon_low_bg = 2131231499;
    public static final int notification_tile_bg = 2131231500;
    public static final int notify_panel_notification_icon_bg = 2131231501;
    public static final int orange_back_signing = 2131231502;
    public static final int orange_base = 2131231503;
    public static final int orange_header_cell = 2131231504;
    public static final int orange_spacer = 2131231505;
    public static final int orange_white_spacer = 2131231506;
    /**
     * order_ names follow orange_ names because "ora" sorts before "ord". order_arrow is therefore
     * 2131231507, one above orange_white_spacer.
     */
    public static final int order_arrow = 2131231507;
    public static final int order_cleared = 2131231508;
    public static final int order_default = 2131231509;
    public static final int order_not_tipped = 2131231510;
    public static final int progress_bar_custom = 2131231511;
    public static final int psts_background_tab = 2131231512;
    public static final int radio_button_selected = 2131231513;
    public static final int radio_button_unselected = 2131231514;
    public static final int select_driver_active = 2131231515;
    public static final int select_driver_inactive = 2131231516;
    public static final int select_mechanic_active = 2131231517;
    public static final int select_mechanic_inactive = 2131231518;
    public static final int spinner_default = 2131231519;
    public static final int spinner_default_disabled = 2131231520;
    public static final int spinner_default_enabled = 2131231521;
    /**
     * The four street_light_ fields hold 2131231522 to 2131231525 in the order green, neutral,
     * red, yellow. The traffic_light_ fields further down use different numbers, 2131231536 to
     * 2131231538, even where the colour words match.
     */
    public static final int street_light_green = 2131231522;
    public static final int street_light_neutral = 2131231523;
    public static final int street_light_red = 2131231524;
    public static final int street_light_yellow = 2131231525;
    public static final int tab_selector = 2131231526;
    public static final int template_bin_truck = 2131231527;
    public static final int template_delivery_truck = 2131231528;
    public static final int template_skips_truck = 2131231529;
    public static final int test_level_drawable = 2131231530;
    public static final int toggle_off = 2131231531;
    public static final int toggle_on = 2131231532;
    public static final int toolbar_base = 2131231533;
    public static final int tooltip_frame_dark = 2131231534;
    public static final int tooltip_frame_light = 2131231535;
    /**
     * The three traffic_light_ fields are consecutive: green 2131231536, red 2131231537, yellow
     * 2131231538.
     */
    public static final int traffic_light_green = 2131231536;
    public static final int traffic_light_red = 2131231537;
    public static final int traffic_light_yellow = 2131231538;
    public static final int truck_icon = 2131231539;
    public static final int vehicle_background = 2131231540;
    public static final int weight_view_background = 2131231541;
    public static final int weight_view_data_holder = 2131231542;
    /**
     * Highest value in the class. The 530 fields span 2131231543 - 2131231011 = 532, which is 529
     * one-steps plus 3 from the two jumps, at ic_lock (+2) and logo_titlebar_small (+1). It is
     * below Integer.MAX_VALUE by 16252104, and like every value here it is positive.
     */
    public static final int white_spacer = 2131231543;
}
