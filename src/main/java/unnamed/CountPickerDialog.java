/*
 * Shows a NumberPicker inside an AlertDialog. The positive button closes the dialog and passes the
 * picked value to the listener if there is one; the negative button only closes it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

/**
 * Asks for a number of lifts. OK reports the picked count (1 to MAX_COUNT) to the listener;
 * Cancel reports nothing.
 */
public class CountPickerDialog extends AlertDialog {

    public static final int MAX_COUNT = 100;

    public interface OnCountPickedListener {
        void onCountPicked(int count);
    }

    public final NumberPicker numberPicker;

    public CountPickerDialog(Context context, OnCountPickedListener listener) {
        super(context);
        numberPicker = new NumberPicker(context);
        numberPicker.setMinValue(1);
        numberPicker.setMaxValue(MAX_COUNT);
        numberPicker.setValue(1);
        // Without wrapping, scrolling stops at 1 and at 100 instead of jumping from 100 back to 1.
        numberPicker.setWrapSelectorWheel(false);
        setView(numberPicker);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            // A null listener is allowed, and the dialog then closes without reporting a value.
            if (listener != null) {
                listener.onCountPicked(numberPicker.getValue());
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel),
                (dialog, which) -> dialog.dismiss());
    }
}
