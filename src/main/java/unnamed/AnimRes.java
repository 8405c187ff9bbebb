/*
 * Holds integer identifiers for animation and interpolator resources, one public static final int
 * per resource, so code can pass a resource by name to anything that takes an int id. No value is
 * computed here. All but two fields are hex literals that rise by one per field from 0x7f010000 to
 * 0x7f010048. The two screen fade fields copy their values from the linked R class instead. The
 * class has no methods or state; callers only read the fields.
 */
package unnamed;

public final class AnimRes {

		/**
		 * Literal ids are compiled into each caller as constants. Editing one here therefore takes
		 * effect only in code recompiled against it, and it must still match the id that the
		 * packaged resource table assigns to that name.
		 */
		public static final int abc_fade_in = 0x7f010000;

		public static final int abc_fade_out = 0x7f010001;

		public static final int abc_grow_fade_in_from_bottom = 0x7f010002;

		public static final int abc_popup_enter = 0x7f010003;

		public static final int abc_popup_exit = 0x7f010004;

		public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;

		public static final int abc_slide_in_bottom = 0x7f010006;

		public static final int abc_slide_in_top = 0x7f010007;

		public static final int abc_slide_out_bottom = 0x7f010008;

		public static final int abc_slide_out_top = 0x7f010009;

		public static final int abc_tooltip_enter = 0x7f01000a;

		public static final int abc_tooltip_exit = 0x7f01000b;

		/**
		 * The literals follow the field order exactly one apart, so this checkbox and radio run
		 * spans 0x7f01000c to 0x7f010017. Inserting a field between existing ones breaks the run
		 * unless every later literal is shifted too.
		 */
		public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f01000c;

		public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f01000d;

		public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f01000e;

		public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f01000f;

		public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010010;

		public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010011;

		public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010012;

		public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010013;

		public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010014;

		public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010015;

		public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f010016;

		public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010017;

		/**
		 * Field order is alphabetical by name, and the literal values rise with it through every
		 * group that follows.
		 */
		public static final int counterclockwise_rotation = 0x7f010018;

		public static final int decelerate_cubic = 0x7f010019;

		public static final int design_bottom_sheet_slide_in = 0x7f01001a;

		public static final int design_bottom_sheet_slide_out = 0x7f01001b;

		public static final int design_snackbar_in = 0x7f01001c;

		public static final int design_snackbar_out = 0x7f01001d;

		public static final int disappear = 0x7f01001e;

		public static final int fragment_fast_out_extra_slow_in = 0x7f01001f;

		public static final int grow_from_bottom = 0x7f010020;

		public static final int grow_from_bottomleft_to_topright = 0x7f010021;

		public static final int grow_from_bottomright_to_topleft = 0x7f010022;

		public static final int grow_from_top = 0x7f010023;

		public static final int grow_from_topleft_to_bottomright = 0x7f010024;

		public static final int grow_from_topright_to_bottomleft = 0x7f010025;

		public static final int inner_fragment_slide_left_in = 0x7f010026;

		public static final int inner_fragment_slide_left_out = 0x7f010027;

		public static final int inner_fragment_slide_right_in = 0x7f010028;

		public static final int inner_fragment_slide_right_out = 0x7f010029;

		public static final int linear_indeterminate_line1_head_interpolator = 0x7f01002a;

		public static final int linear_indeterminate_line1_tail_interpolator = 0x7f01002b;

		public static final int linear_indeterminate_line2_head_interpolator = 0x7f01002c;

		public static final int linear_indeterminate_line2_tail_interpolator = 0x7f01002d;

		public static final int m3_bottom_sheet_slide_in = 0x7f01002e;

		public static final int m3_bottom_sheet_slide_out = 0x7f01002f;

		public static final int m3_motion_fade_enter = 0x7f010030;

		public static final int m3_motion_fade_exit = 0x7f010031;

		public static final int m3_side_sheet_enter_from_left = 0x7f010032;

		public static final int m3_side_sheet_enter_from_right = 0x7f010033;

		public static final int m3_side_sheet_exit_to_left = 0x7f010034;

		public static final int m3_side_sheet_exit_to_right = 0x7f010035;

		public static final int mtrl_bottom_sheet_slide_in = 0x7f010036;

		public static final int mtrl_bottom_sheet_slide_out = 0x7f010037;

		public static final int mtrl_card_lowers_interpolator = 0x7f010038;

		public static final int nav_default_enter_anim = 0x7f010039;

		public static final int nav_default_exit_anim = 0x7f01003a;

		public static final int nav_default_pop_enter_anim = 0x7f01003b;

		public static final int nav_default_pop_exit_anim = 0x7f01003c;

		public static final int popup_enter = 0x7f01003d;

		public static final int popup_exit = 0x7f01003e;

		public static final int pump_bottom = 0x7f01003f;

		public static final int pump_top = 0x7f010040;

		/**
		 * The linked table's first type must be attr (aapt v1), so anims cannot sit at 0x7f01; the
		 * two anims the code uses are read from the linked table instead.
		 */
		public static final int screen_fade_in = com.torranix.driverapp.R.anim.screen_fade_in;

		/**
		 * Like screen_fade_in, this reads the linked R value rather than a literal. Across these
		 * two fields the literal run skips from 0x7f010040 to 0x7f010043.
		 */
		public static final int screen_fade_out = com.torranix.driverapp.R.anim.screen_fade_out;

		/**
		 * Literals resume here and keep the one-per-field step through the last field, 0x7f010048.
		 */
		public static final int shrink_from_bottom = 0x7f010043;

		public static final int shrink_from_bottomleft_to_topright = 0x7f010044;

		public static final int shrink_from_bottomright_to_topleft = 0x7f010045;

		public static final int shrink_from_top = 0x7f010046;

		public static final int shrink_from_topleft_to_bottomright = 0x7f010047;

		public static final int shrink_from_topright_to_bottomleft = 0x7f010048;
}
