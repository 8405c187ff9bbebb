/*
 * Renders one Lift as a card with its position label and its weight followed by the kg suffix,
 * optionally editable. The Activity constructor stores the lift, the delete subject and two flags.
 * initView then inflates the binding and fills it through updateViews. It also hooks the long
 * press to a one-item delete menu, and either attaches a TextWatcher that writes each edit back
 * into the lift's weight or disables the field. Choosing delete emits the lift on deleteSubject;
 * removing the card is up to the subscriber.
 */
package com.torranix.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import io.reactivex.subjects.PublishSubject;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

import unnamed.ColorResources;
import unnamed.Lift;
import unnamed.LiftWeights;
import unnamed.ReadWeightsBinding;
import unnamed.StringResourceIds;

public class ReadWeightsTrashCan extends RelativeLayout {

    public Lift lift;
    public boolean longClickEnabled;
    public boolean editEnabled;
    public PublishSubject<Lift> deleteSubject;

    public ReadWeightsBinding binding;

    public ReadWeightsTrashCan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadWeightsTrashCan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fields are set before initView because it reads both flags and updateViews reads lift.
     */
    public ReadWeightsTrashCan(Activity context, Lift lift, PublishSubject<Lift> deleteSubject, boolean longClickEnabled, boolean editEnabled)
    {
        super(context);
        this.editEnabled = editEnabled;
        this.longClickEnabled = longClickEnabled;
        this.lift = lift;
        this.deleteSubject = deleteSubject;
        initView(context);

    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // updateViews runs before the TextWatcher is attached, so the initial fill does not
        // rewrite the lift's weight; later updateViews calls on an editable card do pass through
        // afterTextChanged.
        binding = ReadWeightsBinding.inflate(inflater, this, true);

        //Initialize the view
        updateViews();

        //Set the listeners
        if (longClickEnabled) {
            setOnLongClickListener(this::onLongClickMenu);
        }
        if (editEnabled) {
            binding.editWeight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The filters are installed on the Editable from inside the watcher, so they
                    // govern the edits that follow this one.
                    s.setFilters(filters);
                    // The kg suffix is stripped before parsing, and the parsed int is stored back
                    // as a string; for example, text "120" plus the suffix becomes weight "120".
                    int weight = LiftWeights.parseWeight(s.toString().replace(getContext().getString(StringResourceIds.kg), ""));
                    lift.setWeight(String.valueOf(weight));
                }
            });

        } else {
            // A read-only card turns off enabling, focus and clicks, so the field cannot be edited
            // or take the keyboard.
            binding.editWeight.setEnabled(false);
            binding.editWeight.setFocusable(false);
            binding.editWeight.setClickable(false);
        }

    }

    private boolean onLongClickMenu(View view) {
        showMenu(view);
        return true;
    }

    /**
     * Edits are capped at 4 characters plus the kg suffix, and only letters and digits are allowed.
     */
    public InputFilter alphanumFilter = ReadWeightsTrashCan::filterAlphanumeric;
    /**
     * Field initializers run right after super(), so getContext() is already available here; the
     * length limit is 4 plus the length of the kg string.
     */
    public InputFilter[] filters = new InputFilter[]{
            new InputFilter.LengthFilter(4 + getContext().getString(StringResourceIds.kg).length()),
            alphanumFilter
    };

    /**
     * Follows the InputFilter contract: returning "" drops the whole inserted range if any
     * character in it is not a letter or digit, so pasting "12.5" inserts nothing, while null
     * accepts the input unchanged.
     */
    public static CharSequence filterAlphanumeric(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    }


    public final void showMenu(View view)
    {
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), ColorResources.WHITE_BG_COLOR, null));
        QuickAction.setDefaultTextColor(Color.BLACK);

        // Id 4 is the only action onMenuAction handles.
        ActionItem delete = new ActionItem(4, "Delete");

        QuickAction quickAction = new QuickAction(getContext(), 0);
        quickAction.setColor(ContextCompat.getColor(getContext(), ColorResources.myyardgraycolor));
        quickAction.setEnabledDivider(true);
        quickAction.setTextColor(Color.BLACK);

        quickAction.addActionItem(delete);

        quickAction.setOnActionItemClickListener(this::onMenuAction);
        quickAction.show(view);
    }

    private void onMenuAction(ActionItem item) {
        switch (item.getActionId()) {
            case 4:
                deleteSubject.onNext(lift);
                break;
        }
    }

    public void updateViews() {
        binding.textPosition.setText(String.format("%s", lift.getLabelIndex()));
        // Writes the weight with the suffix appended; the watcher strips the suffix again when
        // parsing.
        binding.editWeight.setText(String.format("%s%s", lift.getWeight(), getContext().getString(StringResourceIds.kg)));
    }
}
