/*
 * Maps each DatePickerLayoutManager.Mode ordinal to a fixed case number: CALENDAR to 1, MONTH_LIST
 * to 2 and YEAR_LIST to 3. Code can then switch on these numbers instead of raw ordinals, and any
 * unlisted ordinal reads as 0.
 */
package unnamed;

import com.afollestad.date.managers.DatePickerLayoutManager;

public final class DatePickerModeSwitchMap {
    public static final int[] $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode = new int[DatePickerLayoutManager.Mode.values().length];

    static {
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.CALENDAR.ordinal()] = 1;
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.MONTH_LIST.ordinal()] = 2;
        $SwitchMap$com$afollestad$date$managers$DatePickerLayoutManager$Mode[DatePickerLayoutManager.Mode.YEAR_LIST.ordinal()] = 3;
    }
}
