/*
 * Row for one lift that shows its id and an editable weight with a kg suffix. When editing is
 * allowed, each text change installs the input filters, strips the unit, parses the weight, stores
 * it on the lift and writes the lift to the repository, and a long press opens a one-item menu
 * whose delete entry emits the lift on the subject. Otherwise the field is disabled and no
 * long-press menu is set. Only the constructor taking a lift calls init, so the XML constructors
 * leave binding and lift null.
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

import org.koin.java.KoinJavaComponent;

import unnamed.BinLiftItemRepository;
import unnamed.ColorResources;
import unnamed.Lift;
import unnamed.LiftWeights;
import unnamed.ManualEntryBinding;
import unnamed.StringResourceIds;

public class ManualEntryTrashCan extends RelativeLayout
{
    /**
     * Resolved from Koin each time a view is constructed, before any constructor body runs.
     */
    public final BinLiftItemRepository  repository  = KoinJavaComponent.get(BinLiftItemRepository.class);
    public ManualEntryBinding           binding;
    public Lift                         lift;
    public PublishSubject<Lift>         liftSubject;
    public boolean                      editable;


    /*
     Filter out any characters that are not numbers or letters.
     */
    public InputFilter alphanumericFilter = (source, start, end, dest, dstart, dend) ->
            filterAlphanumeric(source, start, end, dest, dstart, dend);

    /**
     * The length filter runs first. Together they allow at most four letters or digits plus the kg
     * suffix.
     */
    public InputFilter[] filters = {new InputFilter.LengthFilter(4 + getContext().getString(StringResourceIds.kg).length()), alphanumericFilter};

    public ManualEntryTrashCan(Context context, AttributeSet attrs) { super(context, attrs); }

    public ManualEntryTrashCan(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    public ManualEntryTrashCan(Activity activity, Lift lift, PublishSubject<Lift> subject, boolean canEditWeight)
    {
        super(activity);
        editable = canEditWeight;
        this.lift = lift;
        liftSubject = subject;
        init(activity);
    }

    /**
     * Follows the InputFilter contract: returning null accepts the change unchanged, and returning
     * an empty string drops the whole inserted range. Example: pasting "12a" is kept, while "1 2"
     * is rejected entirely because of the space.
     */
    public static CharSequence filterAlphanumeric(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        /*
         This loop runs through the text that was *just* entered,
         and only the text that was just appended,
         to ensure it is alphanumeric i.e. numbers and/or letters,
         and no symbols, white space or special characters.
         */
        for (int idx = start; idx < end; idx++)
        {
            if (!Character.isLetterOrDigit(source.charAt(idx)))
            {
                return "";
            }
        }
        return null;
    }

    /**
     * Action id 4 matches the single delete item built in showQuickMenu; the lift is emitted on
     * the subject.
     */
    private void onActionItemSelected(ActionItem item)
    {
        if (item.getActionId() == 4)
        {
            liftSubject.onNext(lift);
        }
    }

    public final void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ManualEntryBinding.inflate(inflater, this, true);

        // updateTexts reads lift, so the lift has to be set before init runs; the constructor
        // assigns it first.
        updateTexts();

        if (editable)
        {
            setOnLongClickListener(this::onLongPress);
            // The watcher is added after updateTexts has set the initial text, so that first
            // setText does not cause a repository write.
            binding.weightEdit.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(final Editable s)
                {
                    // Limit the entered text to four letters or digits
                    s.setFilters(filters);

                    // Example: "25kg" becomes "25", which is then parsed and stored back on the
                    // lift as a string.
                    String weight = s.toString().replace(context.getString(StringResourceIds.kg), "");
                    lift.setWeight(String.valueOf(LiftWeights.parseWeight(weight)));
                    // Every change to the text writes the lift to the repository.
                    repository.put(lift);
                }
            });
        }
        else
        {
            // All three are turned off so the field can neither gain focus nor react to taps.
            binding.weightEdit.setEnabled(false);
            binding.weightEdit.setFocusable(false);
            binding.weightEdit.setClickable(false);
        }
    }

    private boolean onLongPress(View view)
    {
        showQuickMenu(view);
        return true;
    }

    //showing menu
    public final void showQuickMenu(View view)
    {
        // These are static calls, so the defaults they set are not limited to this menu.
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), ColorResources.WHITE_BG_COLOR, null));
        QuickAction.setDefaultTextColor(Color.BLACK);

        ActionItem        item  = new ActionItem(4, getContext().getString(StringResourceIds.delete));
        QuickAction action = new QuickAction(getContext(), 0);
        action.setColor(ContextCompat.getColor(getContext(), ColorResources.myyardgraycolor));
        action.setEnabledDivider(true);

        action.setTextColor(Color.BLACK);

        action.addActionItem(item);
        action.setOnActionItemClickListener(this::onActionItemSelected);
        action.show(view);

    }

    public void updateTexts()
    {
        // Example: weight 25 with suffix "kg" shows "25kg".
        binding.idView.setText(String.valueOf(lift.getId()));
        binding.weightEdit.setText(String.format("%s%s", lift.getWeight(), getContext().getString(StringResourceIds.kg)));
    }

    public Lift getLift() { return lift; }
}
