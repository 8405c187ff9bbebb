/*
 * Asks the driver whether the expected number of bins was emptied and reports a confirmed quantity
 * to an ActualQuantityListener. Each constructor stores its inputs, inflates the layout, binds
 * views through ButterKnife and then calls populateViews, which needs both the bound views and the
 * stored texts. Answering Yes reports binCount; answering No, or typing a value when binCount is
 * 0, reveals a field whose integer value is reported instead. OK stays disabled until Yes is
 * checked or the field has text, and Cancel closes without calling the listener.
 */
package com.torranix.driverapp.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.R;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.views.ButtonAssets;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.text.MessageFormat;

import unnamed.ObjectUtils;
import unnamed.StringUtils;

public class ActualQuantityDialog1 extends Dialog {

    /**
     * Called after the dialog has been dismissed; the typed-value path never passes a negative
     * number.
     */
    public interface ActualQuantityListener {
        abstract void onQuantityConfirmed(int actualQuantity);
    }

    /**
     * Expected bin count; 0 hides the yes/no row and preselects Yes (see updateHolderVisibility).
     */
    public int binCount;
    /**
     * Optional replacement for the default question; null or empty falls back to the formatted
     * string resource.
     */
    public String questionText;
    public String secondaryQuestionText;

    public ActualQuantityListener listener;

    @BindView(R.id.llQuestion)
    public LinearLayout llQuestion;
    @BindView(R.id.llActualQuantityHolder)
    public LinearLayout llActualQuantityHolder;
    @BindView(R.id.radioYes)
    public RadioButton radioYes;
    @BindView(R.id.radioNo)
    public RadioButton radioNo;
    @BindView(R.id.etBinsLifted)
    public EditText etBinsLifted;
    @BindView(R.id.tvQuestion)
    public DINMediumTextView tvQuestion;
    @BindView(R.id.tvQuestion2)
    public DINMediumTextView tvQuestion2;
    @BindView(R.id.tvDetails)
    public DINMediumTextView tvDetails;

    @BindView(R.id.btnOk)
    public ButtonAssets btnOk;
    @BindView(R.id.ivSeparator)
    public ImageView ivSeparator;

    public ActualQuantityDialog1(Context context, ActualQuantityListener listener, int binCount) {
        // Not cancelable, so back presses and outside taps don't close it. requestWindowFeature
        // must run before setContentView, because Android rejects feature requests once content
        // has been added.
        super(context, false, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.listener = listener;
        this.binCount = binCount;

        setContentView(R.layout.dialog_actual_quantity_1);
        // Binding must follow setContentView so the views exist, and populateViews must follow
        // binding because it writes to them. ButterKnife.bind runs
        // ActualQuantityDialog1_ViewBinding, which also attaches the check and text listeners.
        ButterKnife.bind(this, getWindow().getDecorView());

        populateViews();
    }

    public ActualQuantityDialog1(Context context, ActualQuantityListener listener, int binCount, String questionText, String secondaryQuestionText) {
        super(context, false, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.listener = listener;
        this.binCount = binCount;
        // Both texts are stored before populateViews, so they replace the default question.
        this.questionText = questionText;
        this.secondaryQuestionText = secondaryQuestionText;

        setContentView(R.layout.dialog_actual_quantity_1);
        ButterKnife.bind(this, getWindow().getDecorView());

        populateViews();
    }

    public final void populateViews() {
        if (questionText == null || questionText.isEmpty()) {
            // MessageFormat fills the resource's placeholder with binCount using locale number
            // formatting, so a plain {0} with 1234 shows as 1,234 in an English locale.
            tvQuestion.setText(MessageFormat.format(getContext().getString(R.string.did_you_empty_n_bins), binCount));
        } else
            tvQuestion.setText(questionText);

        // When no secondary text is given, tvQuestion2 keeps whatever text the layout gives it.
        if (secondaryQuestionText != null && !secondaryQuestionText.isEmpty()) {
            tvQuestion2.setText(secondaryQuestionText);
        }

        // The details and separator stay hidden until showOrderDetails supplies an order.
        ivSeparator.setVisibility(View.GONE);
        tvDetails.setVisibility(View.GONE);
        // Holder visibility runs first because for binCount 0 it checks Yes, and
        // updateConfirmButton then sees that and enables OK.
        updateHolderVisibility();
        updateConfirmButton();
    }

    @OnClick({R.id.btnOk, R.id.btnCancel})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.btnOk:
                // Yes reports binCount unchanged, and the text field is ignored unless no bins are
                // expected and a quantity is typed.
                if (radioYes.isChecked() && !(binCount == 0 && ObjectUtils.isNotEmpty(etBinsLifted.getText().toString()))) {
                    int actualQuantity = binCount;
                    dismiss();
                    listener.onQuantityConfirmed(actualQuantity);
                } else {
                    // Reached when No is checked, or when binCount is 0 and a quantity is typed.
                    // Example: with binCount 4, No checked and "3" typed, 3 is reported. An empty
                    // field fails parseInt and shows the integer message.
                    int actualQuantity;
                    try {
                        actualQuantity = Integer.parseInt(etBinsLifted.getText().toString());
                    } catch (NumberFormatException e) {
                        ObjectUtils.showMessage(getContext(), R.string.please_input_actual_quantity_as_integer);
                        return;
                    }

                    // Zero is accepted and only negatives are refused; on refusal the dialog stays
                    // open so the value can be corrected.
                    if (actualQuantity >= 0) {
                        // The dialog is already closed by the time the listener runs.
                        dismiss();
                        listener.onQuantityConfirmed(actualQuantity);
                    } else
                        ObjectUtils.showMessage(getContext(), R.string.please_input_valid_number_for_actual_quantity);
                }
                break;
            case R.id.btnCancel:
                // Cancel reports nothing to the listener.
                dismiss();
                break;
        }
    }

    public final void updateConfirmButton() {
        // Only the presence of text is checked here; onButtonClick decides whether it parses as a
        // non-negative integer.
        boolean validQuantity = radioYes.isChecked()
                || ObjectUtils.isNotEmpty(etBinsLifted.getText().toString());
        btnOk.setEnabled(validQuantity);
    }

    public final void updateHolderVisibility() {
        // With no bins expected, the yes/no row is hidden and Yes is preselected, so OK reports 0
        // unless a quantity is typed.
        // setChecked fires the binding's check listener, which re-enters this method. The second
        // setChecked changes nothing, so the recursion stops.
        if (binCount == 0) {
            radioYes.setChecked(true);
            llQuestion.setVisibility(View.GONE);
        }

        // The field shows when No is checked, and always shows for binCount 0, where it lets the
        // driver override the preselected Yes.
        boolean visible = radioNo.isChecked() || binCount == 0;
        llActualQuantityHolder.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null order leaves the details and the separator hidden.
     */
    public void showOrderDetails(DriverOrder order) {
        if (order != null) {
            tvDetails.setVisibility(View.VISIBLE);
            ivSeparator.setVisibility(View.VISIBLE);
            String containerStr = order.getContainerString();
            // Builds three lines: order id, grades and container, each after its resource label
            // and a space. A container string that fails isNotEmpty shows the na resource instead.
            String orderDetails = StringUtils.newBuilder("")
                    .append(getContext().getString(R.string.order_id_title_2)).append(" ")
                        .append(order.getId()).append("\n")
                    .append(getContext().getString(R.string.grade_title)).append(" ")
                        .append(order.getGradesString()).append("\n")
                    .append(getContext().getString(R.string.container_title)).append(" ")
                        .append(!ObjectUtils.isNotEmpty(containerStr) ?
                                getContext().getString(R.string.na) : containerStr)
                .toString();
            tvDetails.setText(orderDetails);
            // setAllCaps changes only how the text is displayed; the text that was set keeps its
            // case.
            tvDetails.setAllCaps(true);
        }
    }
}
