/*
 * Connects ActualQuantityDialog1's annotated fields to views in the inflated layout and attaches
 * the listeners that keep the dialog in sync. ButterKnife.bind in the dialog's constructor runs
 * this constructor, so every field is set and every listener is attached before populateViews
 * runs. A change on either radio button reruns updateHolderVisibility and then
 * updateConfirmButton, typing in the quantity field reruns updateConfirmButton, and taps on OK or
 * Cancel go to onButtonClick. unbind does nothing, so the listeners stay attached for the life of
 * the views.
 */
package com.torranix.driverapp.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torranix.driverapp.R;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import unnamed.ViewClickListener;
import unnamed.ViewFinder;

public class ActualQuantityDialog1_ViewBinding implements Unbinder {
    /**
     * Held in a field so the watcher added to etBinsLifted stays reachable from the binding.
     */
    public TextWatcher textWatcher;

    public ActualQuantityDialog1_ViewBinding(final ActualQuantityDialog1 target, View source) {
        View view;
        // Each lookup pairs a view id with a description naming the field and any method it
        // drives; the view is then cast to the field's declared type.
        view = ViewFinder.findRequiredView(source, R.id.llQuestion, "field 'llQuestion'");
        target.llQuestion = ViewFinder.castView(view, R.id.llQuestion, "field 'llQuestion'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.llActualQuantityHolder, "field 'llActualQuantityHolder'");
        target.llActualQuantityHolder = ViewFinder.castView(view, R.id.llActualQuantityHolder, "field 'llActualQuantityHolder'", LinearLayout.class);
        view = ViewFinder.findRequiredView(source, R.id.radioYes, "field 'radioYes' and method 'onCheckedChanged'");
        target.radioYes = ViewFinder.castView(view, R.id.radioYes, "field 'radioYes'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same order as in populateViews: holder visibility first, then the confirm
                // button, so the button sees any Yes the first call set.
                target.updateHolderVisibility();
                target.updateConfirmButton();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.radioNo, "field 'radioNo' and method 'onCheckedChanged'");
        target.radioNo = ViewFinder.castView(view, R.id.radioNo, "field 'radioNo'", RadioButton.class);
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                target.updateHolderVisibility();
                target.updateConfirmButton();
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.etBinsLifted, "field 'etBinsLifted' and method 'onTextChanged'");
        target.etBinsLifted = ViewFinder.castView(view, R.id.etBinsLifted, "field 'etBinsLifted'", EditText.class);
        // Only onTextChanged acts. It fires on every edit, including clearing the field, so OK is
        // disabled again when the text is removed and No is selected.
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.updateConfirmButton();
            }
            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        ((TextView) view).addTextChangedListener(textWatcher);
        view = ViewFinder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
        target.tvQuestion = ViewFinder.castView(view, R.id.tvQuestion, "field 'tvQuestion'", DINMediumTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tvQuestion2, "field 'tvQuestion2'");
        target.tvQuestion2 = ViewFinder.castView(view, R.id.tvQuestion2, "field 'tvQuestion2'", DINMediumTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.tvDetails, "field 'tvDetails'");
        target.tvDetails = ViewFinder.castView(view, R.id.tvDetails, "field 'tvDetails'", DINMediumTextView.class);
        view = ViewFinder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onButtonClick'");
        target.btnOk = ViewFinder.castView(view, R.id.btnOk, "field 'btnOk'", ButtonAssets.class);
        // OK and Cancel share onButtonClick, which tells them apart by view id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.ivSeparator, "field 'ivSeparator'");
        target.ivSeparator = ViewFinder.castView(view, R.id.ivSeparator, "field 'ivSeparator'", ImageView.class);
        // Cancel has no field in the dialog; only its click is bound.
        view = ViewFinder.findRequiredView(source, R.id.btnCancel, "method 'onButtonClick'");
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);
            }
        });
    }

    /**
     * Nothing is released, so the fields and listeners remain set after unbind.
     */
    @Override
    public void unbind() {
    }
}
