/*
 * Commits the number typed into a NumberPicker's text field when the field loses focus.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.travijuu.numberpicker.library.Enums.ActionEnum;
import com.travijuu.numberpicker.library.NumberPicker;

public class NumberPickerFocusListener implements View.OnFocusChangeListener {
    public NumberPicker numberPicker;
    public NumberPickerFocusListener(NumberPicker numberPicker) {
        this.numberPicker = numberPicker;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast runs before the focus check, so attaching this listener to a view that is not
        // an EditText throws even when focus is gained.
        EditText numberPickerET = (EditText) v;
        if (hasFocus) return;
        try {
            int value = Integer.parseInt(numberPickerET.getText().toString());
            numberPicker.setValue(value);
            // The value is read back after setValue. The listener is notified with MANUAL only
            // when it equals the parsed number; otherwise e() is called, as it is for empty or
            // non-numeric text.
            if (numberPicker.getValue() == value) numberPicker.getValueChangedListener().valueChanged(value, ActionEnum.MANUAL);
            else numberPicker.e();
        } catch (NumberFormatException e) {
            numberPicker.e();
        }
    }
}
