/*
 * Renders one FakeLiftEntity as a numbered card with a side label and a double-lift indicator, and
 * lets the user change it from a long-press QuickAction menu. The Activity constructor stores the
 * entity, three PublishSubjects and the long-click flag. initView then inflates the binding, draws
 * the card through refresh and, if the flag is set, hooks the long press to showMenu. A chosen
 * menu item changes the entity in place, calls refresh, and emits that same entity on the side,
 * double or delete subject so the owner can react. The two AttributeSet constructors only call
 * super and leave the entity, subjects and binding unset.
 */
package com.torranix.ui.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import io.reactivex.subjects.PublishSubject;

import java.util.Locale;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import me.piruin.quickaction.ActionItem;
import me.piruin.quickaction.QuickAction;

import unnamed.ColorResources;
import unnamed.FakeLiftEntity;
import unnamed.NumberedTrashCanBinding;
import unnamed.StringResourceIds;

public class NumberedTrashCan extends RelativeLayout {

    /**
     * Shared with the caller; menu actions change this object directly before emitting it, so
     * subscribers receive the already-updated entity.
     */
    public FakeLiftEntity trashCan;
    public boolean longClickEnabled;
    public PublishSubject<FakeLiftEntity> deleteSubject;
    public PublishSubject<FakeLiftEntity> doubleSubject;
    public PublishSubject<FakeLiftEntity> sideSubject;

    public NumberedTrashCanBinding binding;

    public NumberedTrashCan(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberedTrashCan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fields are assigned before initView because refresh reads trashCan and initView checks
     * longClickEnabled.
     */
    public NumberedTrashCan(Activity context, FakeLiftEntity trashCan, PublishSubject<FakeLiftEntity> deleteSubject, PublishSubject<FakeLiftEntity> doubleSubject, PublishSubject<FakeLiftEntity> sideSubject, boolean longClickEnabled) {
        super(context);
        this.trashCan = trashCan;
        this.longClickEnabled = longClickEnabled;
        this.deleteSubject = deleteSubject;
        this.doubleSubject = doubleSubject;
        this.sideSubject = sideSubject;
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated layout becomes this view's child; the binding must
        // exist before refresh touches its text views.
        binding = NumberedTrashCanBinding.inflate(inflater, this, true);

        //Initialize the view
        refresh();

        if (longClickEnabled) {
            setOnLongClickListener(this::onTrashLongClick);
        }
    }

    private boolean onTrashLongClick(View view) {
        showMenu(view);
        // Returning true consumes the long press so no click follows it.
        return true;
    }

    public long getOrderId() {
        return trashCan.getOrderId();
    }

    public void setSide(int side) {
        trashCan.setSide(side);
    }

    public final void showMenu(View view) {
        // An entity that cannot be edited gets no menu at all.
        if (!trashCan.getCanEdit()) {
            return;
        }
        // A sideless entity that has a double lift but no parent lift gets no menu, even when the
        // checks below would offer it delete.
        if (!trashCan.getHasSide() && trashCan.getHasDoubleLift() && !trashCan.getHasParentLift()) {
            return;
        }
        // These two are static defaults on QuickAction; the instance below also sets its own color
        // and text color.
        QuickAction.setDefaultColor(ResourcesCompat.getColor(getResources(), ColorResources.colorLightGray, null));
        QuickAction.setDefaultTextColor(Color.BLACK);

        // Action ids: 1 left, 2 right, 3 side, 4 toggle double, 5 delete
        ActionItem left = new ActionItem(1, getContext().getString(StringResourceIds.left));
        ActionItem right = new ActionItem(2, getContext().getString(StringResourceIds.right));
        ActionItem side = new ActionItem(3, getContext().getString(StringResourceIds.side));
        ActionItem doubleAction = new ActionItem(4, getContext().getString(StringResourceIds.text_double));
        // This shares id 4 with doubleAction, so onMenuAction handles both as one toggle; only one
        // of the two is ever added.
        ActionItem undoAction = new ActionItem(4, getContext().getString(StringResourceIds.not_double));
        ActionItem delete = new ActionItem(5, getContext().getString(StringResourceIds.delete));

        QuickAction quickAction = new QuickAction(getContext(), 0);
        quickAction.setColor(ContextCompat.getColor(getContext(), ColorResources.myyardgraycolor));
        quickAction.setEnabledDivider(true);
        quickAction.setTextColor(Color.BLACK);

        //only show if it's a single
        if (trashCan.getHasSide() && !trashCan.isDoubleLift()) {
            quickAction.addActionItem(side);
            quickAction.addActionItem(left);
            quickAction.addActionItem(right);
        }

        //Only a parent lift can toggle the double lift
        if (trashCan.getHasParentLift()) {
            if (trashCan.isDoubleLift()) {
                quickAction.addActionItem(undoAction);
            } else {
                quickAction.addActionItem(doubleAction);
            }
        }

        // Delete is offered when the entity has no double lift at all, or is currently marked as
        // one; hasDoubleLift true with isDoubleLift false hides it.
        if(!trashCan.getHasDoubleLift() || trashCan.isDoubleLift()) {
            quickAction.addActionItem(delete);
        }

        quickAction.setOnActionItemClickListener(this::onMenuAction);
        quickAction.show(view);
    }

    private void onMenuAction(ActionItem item) {
        switch (item.getActionId()) {
            case 1:
                // The entity is updated and redrawn before it is emitted on sideSubject.
                trashCan.setSide(1);
                refresh();
                sideSubject.onNext(trashCan);
                break;
            case 2:
                trashCan.setSide(2);
                refresh();
                sideSubject.onNext(trashCan);
                break;
            case 0:
                trashCan.setSide(0);
                refresh();
                break;
            case 3:
                trashCan.setSide(3);
                refresh();
                sideSubject.onNext(trashCan);
                break;

            case 4:
                // Flipping isDoubleLift also changes which items the next menu shows and whether
                // refresh appends the double suffix.
                trashCan.setDoubleLift(!trashCan.isDoubleLift());
                refresh();
                doubleSubject.onNext(trashCan);
                break;

            case 5:
                // Delete only publishes the entity; removing the card is left to the subscriber.
                deleteSubject.onNext(trashCan);
                break;
        }
    }


    public void refresh(){
        // Side values: 0 none, 1 left, 2 right, 3 side
        switch (trashCan.getSide()){
            case 0:
                binding.textSide.setText("");
                break;
            case 3:
                binding.textSide.setText(getContext().getString(StringResourceIds.side).toLowerCase());
                break;
            case 1:
                binding.textSide.setText(getContext().getString(StringResourceIds.left).toLowerCase());
                break;
            case 2:
                binding.textSide.setText(getContext().getString(StringResourceIds.right).toLowerCase());
                break;
            // Any side outside 0 to 3 shows an empty label, as 0 does.
            default:
                binding.textSide.setText("");
                break;
        }

        if (trashCan.isDoubleLift()) {
            // For example, index 7 renders as "7" followed by the double_lift_short string;
            // Locale.ENGLISH keeps the digits ASCII whatever the device locale.
            binding.textNumber.setText(String.format(Locale.ENGLISH,"%d%s", trashCan.getIndex(), getContext().getString(StringResourceIds.double_lift_short)));
            binding.doubleIndicator.setVisibility(View.VISIBLE);

        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the card does not resize
            // when the double state toggles.
            binding.doubleIndicator.setVisibility(View.INVISIBLE);
            binding.textNumber.setText(String.valueOf(trashCan.getIndex()));
        }


    }




}
