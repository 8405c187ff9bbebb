package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the position for a new bin of one order. The picker shows the indexes of the single
 * (not double) lifts plus one after the last lift, e.g. lifts 1, 2 (double) and 3 show "1", "3"
 * and "4"; with no lifts it shows "1". OK reports the one-based picker position with orderId and
 * fakeLiftIndex; the Cancel button reports onAllocationCancelled, and back or an outside tap (when
 * cancelable) onAllocationDismissed.
 */
public class BinAllocationDialog extends AlertDialog {

    public interface Listener {
        void onBinAdded(int amount, long orderId, int fakeLiftIndex);

        void onAllocationCancelled();

        void onAllocationDismissed();
    }

    public final NumberPicker numberPicker;
    public final String[] displayedValues;

    public BinAllocationDialog(Context context, boolean cancelable, Listener listener, List<FakeLiftEntity> lifts, Long orderId, int fakeLiftIndex) {
        super(context);
        setCancelable(cancelable);
        List<String> values = new ArrayList<>();
        FakeLiftEntity lastLift = null;
        for (FakeLiftEntity lift : lifts) {
            // The last lift is taken before double lifts are left out, so it may be a double lift.
            lastLift = lift;
            if (!lift.isDoubleLift()) {
                values.add(String.valueOf(lift.getIndex()));
            }
        }
        values.add(String.valueOf(lastLift != null ? lastLift.getIndex() + 1 : 1));
        displayedValues = values.toArray(new String[0]);

        numberPicker = new NumberPicker(context);
        numberPicker.setMinValue(1);
        // Picker value v shows displayedValues[v - 1].
        numberPicker.setMaxValue(displayedValues.length);
        numberPicker.setDisplayedValues(displayedValues);
        numberPicker.setValue(1);
        setView(numberPicker);

        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onBinAdded(numberPicker.getValue(), orderId, fakeLiftIndex);
            }
        });
        setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onAllocationCancelled();
            }
        });
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onAllocationDismissed();
            }
        });
    }
}
