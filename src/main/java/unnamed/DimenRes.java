/*
 * Integer ids for six dimension resources, given as literal constants that callers pass to
 * resource lookups; the class has no logic.
 */
package unnamed;

public final class DimenRes {

		public static final int fastscroll_default_thickness = 0x7f0700d8;

		public static final int fastscroll_margin = 0x7f0700d9;

		public static final int fastscroll_minimum_range = 0x7f0700da;

		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0700ed;

		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0700ee;

		public static final int item_touch_helper_swipe_escape_velocity = 0x7f0700ef;
}
