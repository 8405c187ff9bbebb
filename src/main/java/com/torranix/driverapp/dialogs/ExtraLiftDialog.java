/*
 * Asks where to place an extra lift among the existing lifts, using a number picker whose labels
 * are lift indices. The constructor copies the given FakeLift list without double lifts, labels
 * each remaining lift by its index and adds one label past the last lift. Confirm reports
 * selectedPosition with the liftId and liftIndex the dialog was built with. The Cancel button and
 * a back-cancel close the dialog and call the no-argument callback.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.FakeLift;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.CustomNumberPicker;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

import unnamed.NumberPickerListener;

public class ExtraLiftDialog extends Dialog implements DialogInterface.OnCancelListener {
    @BindView
    public CustomNumberPicker numberPicker;
    @BindView
    public ButtonAssets btnConfirm;
    public long liftId = -1;
    public int liftIndex = -1;
    public String[] displayedValues;
    public ExtraLiftCallback listener;
    /**
     * Starts at 1, matching the picker's minimum value.
     */
    public int selectedPosition = 1;
    public List<FakeLift> fakeLifts;
    public FakeLift lastLift;


    public ExtraLiftDialog(Context context, boolean cancelable, ExtraLiftCallback listener, List<FakeLift> fakeLifts, Long liftId, final int liftIndex) {
        super(context, cancelable, null);
        this.liftId = liftId;
        this.liftIndex = liftIndex;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_extra_lift);
        ButterKnife.bind(this, getWindow().getDecorView());
        if (cancelable) {
            setOnCancelListener(this);
        }
        if (!fakeLifts.isEmpty()) {
            int i = 0;
            // Taken from the unfiltered list, so the final label follows the last lift even when
            // that lift is a double lift.
            this.lastLift = fakeLifts.get(fakeLifts.size() - 1);
            this.fakeLifts = new LinkedList<>(fakeLifts);
            ListIterator<FakeLift> it = this.fakeLifts.listIterator();
            while (it.hasNext()) {
                if (it.next().getDoubleLift()) {
                    it.remove();
                }
            }
            // One entry per single lift plus one for a position after the last lift.
            this.displayedValues = new String[this.fakeLifts.size() + 1];
            for (FakeLift lift : this.fakeLifts) {
                int positionIndex = i;
                this.displayedValues[positionIndex] = String.valueOf(lift.getIndex());
                i++;
            }
            // Example: lifts with indices 1, 2 and 3, where lift 2 is double, give labels "1",
            // "3", "4" and a picker range of 1 to 3.
            this.displayedValues[this.displayedValues.length - 1] = String.valueOf(this.lastLift.getIndex() + 1);
        } else {
            this.displayedValues = new String[1];
            // With no lifts, the picker offers a single label taken from a string resource.
            this.displayedValues[0] = getContext().getString(R.string._1);
        }
        // Labels are cleared, the range is set to 1..length, and then the labels are set again, so
        // the label array matches the range when it is applied.
        this.numberPicker.setDisplayedValues(null);
        this.numberPicker.setMinValue(1);
        this.numberPicker.setMaxValue(this.displayedValues.length);
        this.numberPicker.setDisplayedValues(this.displayedValues);
        this.numberPicker.setOnValueChangedListener(new NumberPickerListener(this));
        this.btnConfirm.setEnabled(true);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs only when the dialog was built cancelable, because the listener is registered only
        // then; it reports the same no-argument callback as the Cancel button.
        dismiss();
        if (listener != null) {
            listener.onExtraLiftAdded();
        }
    }

    @OnClick({R.id.btnConfirm, R.id.btnCancel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnConfirm:
                dismiss();
                if (listener != null) {
                    listener.onExtraLiftAdded(this.selectedPosition, this.liftId, this.liftIndex);
                    return;
                }
                return;
            case R.id.btnCancel:
                dismiss();
                if (listener != null) {
                    listener.onExtraLiftAdded();
                    return;
                }
                return;
            default:
                dismiss();
        }
    }

    public interface ExtraLiftCallback {
        void onExtraLiftAdded();

        void onExtraLiftAdded(int index, long liftId, int liftIndex);
    }
}
