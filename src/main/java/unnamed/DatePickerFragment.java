/*
 * Hosts a date selector inside a fragment. newInstance packs the theme, selector and constraints
 * into the argument bundle, and onCreate restores them from saved state or, failing that, from
 * those arguments. onCreateView inflates the selector's view under that theme and passes every
 * selection change to the inherited listeners. onSaveInstanceState writes the same three keys
 * back, so a recreated fragment gets them again.
 */
package unnamed;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DatePickerFragment<S> extends SelectionPickerFragment<S> {

    private static final String THEME_RES_ID_KEY = "THEME_RES_ID_KEY";
    private static final String DATE_SELECTOR_KEY = "DATE_SELECTOR_KEY";
    private static final String CALENDAR_CONSTRAINTS_KEY = "CALENDAR_CONSTRAINTS_KEY";

    public int themeResId;
    public DateSelector<S> dateSelector;
    public com.google.android.material.datepicker.a calendarConstraints;

    public DatePickerFragment() {
    }

    /**
     * Values go into the argument bundle, not constructor parameters, because the framework
     * recreates fragments through the no-argument constructor and keeps only the bundle.
     */
    public static <T> DatePickerFragment<T> newInstance(DateSelector<T> dateSelector, int themeResId, com.google.android.material.datepicker.a calendarConstraints) {
        DatePickerFragment<T> datePickerFragment = new DatePickerFragment<>();
        Bundle args = new Bundle();
        args.putInt(THEME_RES_ID_KEY, themeResId);
        args.putParcelable(DATE_SELECTOR_KEY, dateSelector);
        args.putParcelable(CALENDAR_CONSTRAINTS_KEY, calendarConstraints);
        datePickerFragment.setArguments(args);
        return datePickerFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the original arguments, since it holds what onSaveInstanceState
        // last wrote; a missing key gives 0 for the theme and null for the other two.
        if (savedInstanceState == null) {
            savedInstanceState = getArguments();
        }
        themeResId = savedInstanceState.getInt(THEME_RES_ID_KEY);
        dateSelector = savedInstanceState.getParcelable(DATE_SELECTOR_KEY);
        calendarConstraints = savedInstanceState.getParcelable(CALENDAR_CONSTRAINTS_KEY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cloning the inflater inside a ContextThemeWrapper applies themeResId to every view the
        // selector inflates, without touching the host's own theme.
        LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getContext(), themeResId));
        return dateSelector.createView(themedInflater, container, savedInstanceState, calendarConstraints, new SelectionListener<S>() {
            @Override
            public void onSelectionChanged(S selection) {
                // The list is read on each change, so listeners added after the view exists are
                // still notified.
                for (SelectionListener<S> onSelectionChangedListener : selectionListeners) {
                    onSelectionChangedListener.onSelectionChanged(selection);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(THEME_RES_ID_KEY, themeResId);
        outState.putParcelable(DATE_SELECTOR_KEY, dateSelector);
        outState.putParcelable(CALENDAR_CONSTRAINTS_KEY, calendarConstraints);
    }
}
