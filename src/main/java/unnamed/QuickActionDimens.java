/*
 * Holds six generated Android dimension resource ids as compile-time constants, one per named
 * size; the values are ids, not sizes.
 */
package unnamed;

public final class QuickActionDimens {
    public static final int quick_action_corner = 0x7f0703a5;
    public static final int quick_action_arrow_height = 0x7f0703a3;
    public static final int quick_action_arrow_width = 0x7f0703a4;
    public static final int quick_action_icon_size   = 0x7f0703a6;
    public static final int quick_action_separator_width = 0x7f0703a7;
    public static final int quick_action_shadow_size = 0x7f0703a8;
}
