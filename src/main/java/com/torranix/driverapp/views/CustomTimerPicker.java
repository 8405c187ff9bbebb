package com.torranix.driverapp.views;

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

import unnamed.AppConstants;

/**
 * Custom Timer picker to shorten minutes selection to 6 values
 */
public class CustomTimerPicker extends TimePicker {

    public CustomTimerPicker(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        initialize();
    }

    public CustomTimerPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public final void initialize() {

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The minute spinner is found through the internal id "minute" by reflection. Any failure,
        // such as a missing id, another view type or null, is caught and leaves the stock picker
        // unchanged.
        try {
            // Do some reflection hack to get the Minute NumberPicker
            Class<?> internalClass = Class.forName("com.android.internal.R$id");
            // Get the constant for 'minute'
            Field minuteField = internalClass.getField("minute");
            // Gets the minute NumberPicker object reference from the view
            NumberPicker minutePicker = (NumberPicker) findViewById(minuteField.getInt(null));
            // The minute already shown is kept; after an earlier attach it is a slot index.
            final int minute = minutePicker.getMaxValue() == 5 ? minutePicker.getValue() * 10 : minutePicker.getValue();
            minutePicker.setMinValue(0);
            // Six slots, indices 0..5, which the loop below labels 00, 10, ..., 50.
            minutePicker.setMaxValue((60 / 10) - 1);

            int minuteStep = 10;
            List<String> displayedValues = new ArrayList<>();
            for (int i = 0; i < 60; i += minuteStep) {
                displayedValues.add(String.format(Locale.ENGLISH, "%02d", i));
            }

            minutePicker.setDisplayedValues(displayedValues.toArray(new String[0]));

            final Calendar cal = Calendar.getInstance();
            final int hour = cal.get(Calendar.HOUR_OF_DAY);

            // Rounds the shown minute down to a multiple of 10; for example, 37 gives "30",
            // which is index 3.
            String minuteValue = String.valueOf(minuteStep * (minute / minuteStep));
            // Only 0 lacks a second digit; the displayed values are zero-padded.
            if (minuteValue.equals("0"))
                minuteValue = "00";

            // The minute value is now a slot index, so 0..5 is passed here and read back; multiply
            // by 10 to get real minutes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int check = AppConstants.NCHECK;
                setMinute(displayedValues.indexOf(minuteValue));
            } else {
                int check = AppConstants.NCHECK;
                setCurrentMinute(displayedValues.indexOf(minuteValue));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
