/*
 * Restricts a TimePicker's minute spinner to six ten-minute steps once the view is attached. The
 * spinner is found by reflection, given a 0 to 5 range labelled 00 to 50, and the current minute
 * is rounded down to its step and written back as a step index. Any failure in the lookup or setup
 * is printed and swallowed, leaving the stock picker.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CustomTimerPicker extends TimePicker
{
    public CustomTimerPicker(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public CustomTimerPicker(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize(context);
    }

    public final void initialize(Context context) {
    }

    public int getTimePickerInterval() {
        // Equals the step hard-coded in onAttachedToWindow for building the labels and rounding
        // the minute.
        return 10;
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        try
        {
            // The minute spinner is only reachable through the platform's internal id
            Class<?> internalIdClass = Class.forName("com.android.internal.R$id");
            Field minuteField = internalIdClass.getField("minute");
            // getInt(null) reads the static id value; if no child has that id, findViewById
            // returns null and the next call throws into the catch below.
            NumberPicker minuteNumberPicker = findViewById(minuteField.getInt(null));
            // Read the minute already on the spinner before the range changes. After an earlier
            // attach it holds a step index rather than minutes.
            boolean alreadyStepped = minuteNumberPicker.getMaxValue() == 5;
            int currentValue = minuteNumberPicker.getValue();
            minuteNumberPicker.setMinValue(0);
            minuteNumberPicker.setMaxValue(5);
            List<String> displayedValues = new ArrayList<>();
            // Builds the labels 00, 10, 20, 30, 40 and 50, so list index n is the step value the
            // spinner holds for minute n times ten.
            for (int i = 0; i < 60; i += 10)
            {
                displayedValues.add(String.format(Locale.ENGLISH, "%02d", i));
            }
            minuteNumberPicker.setDisplayedValues(displayedValues.toArray(new String[0]));
            Calendar calendar = Calendar.getInstance();
            // Example: a fresh spinner showing 37 stays 37, while on a later attach a stored step
            // of 3 becomes 30.
            int minute = alreadyStepped ? currentValue * 10 : currentValue;
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            // Integer division rounds down: 37 becomes 30 and 9 becomes 0.
            int roundedMinute = minute / 10 * 10;
            // Zero needs the padded label "00"; the other multiples of ten already match their
            // labels as plain numbers.
            String min = (roundedMinute == 0) ? "00" : String.valueOf(roundedMinute);
            // setMinute exists from API 23 and older releases use setCurrentMinute; both are given
            // the step index, e.g. 3 for 30, not minutes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setMinute(displayedValues.indexOf(min));
            } else {
                setCurrentMinute(displayedValues.indexOf(min));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
