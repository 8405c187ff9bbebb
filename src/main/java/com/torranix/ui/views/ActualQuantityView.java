/*
 * Edits the actual quantity of one Bin against its DriverOrderEntity inside an inflated layout.
 * The three-argument constructor inflates the binding, fills the grade, order-quantity and id
 * texts, then hooks quantityWatcher, so each edit of the quantity field is written straight into
 * binLift and marks it unsaved. The watcher is added again on attach and removed on detach.
 * saveBinLift and deleteBinLift push that shared Bin and its lifts to the repositories.
 */
package com.torranix.ui.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.koin.java.KoinJavaComponent;

import unnamed.ActualQuantityBinding;
import unnamed.BinLiftItemRepository;
import unnamed.BinLiftRepository2;
import unnamed.Bin;
import unnamed.DriverOrderEntity;
import unnamed.GradeRepository2;
import unnamed.Lift;
import unnamed.OrderRepository;
import unnamed.StringResourceIds;

public class ActualQuantityView extends ConstraintLayout {

    public ActualQuantityBinding binding;
    public Bin binLift;
    public DriverOrderEntity container;
    /**
     * The four repositories come from Koin's global container when the view is built, so every
     * constructor, including the attribute-set ones, needs those definitions registered.
     */
    public final BinLiftRepository2 binLiftDao = KoinJavaComponent.get(BinLiftRepository2.class);
    public final BinLiftItemRepository itemDao = KoinJavaComponent.get(BinLiftItemRepository.class);
    public final OrderRepository containerFormatter = KoinJavaComponent.get(OrderRepository.class);
    public final GradeRepository2 gradeFormatter = KoinJavaComponent.get(GradeRepository2.class);


    public final TextWatcher quantityWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

            int quantity;
            try {
                // Text that is not a whole number falls to 0: "" or "ab" give 0, while "42" gives
                // 42. Every edit, even one leaving the value unchanged, marks the bin unsaved.
                quantity = Integer.parseInt(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
                quantity = 0;
            }
            binLift.setActualQuantity(quantity);
            binLift.setSaved(false);

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    public Bin getBinLifts() {
        return binLift;
    }

    public void deleteBinLift() {
        //reset binLift
        itemDao.delete(binLift.getLifts());
        binLift.getLifts().clear();

        binLiftDao.resetLifts(binLift);
        binLift.setActualQuantity(0);

        binLiftDao.delete(binLift);
    }

    public void saveBinLift() {
        binLiftDao.update(binLift);
        // A null or empty lift list skips the loop, so only the bin itself is updated.
        if (binLift.getLifts() != null && !binLift.getLifts().isEmpty()) {
            for(Lift lift : binLift.getLifts())
                itemDao.put(lift);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attribute-set constructors never inflate binding, so views built that way get no
        // watcher, and this check skips the hook for them.
        if (binding != null) {
            // Remove first so the watcher is never registered twice.
            removeWatcher();
            addWatcher();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unhooking on detach stops text changes from writing into binLift while detached.
        removeWatcher();
    }

    public final void addWatcher() {
        binding.quantityInput.addTextChangedListener(quantityWatcher);
    }

    public final void removeWatcher() {
        binding.quantityInput.removeTextChangedListener(quantityWatcher);
    }

    //My Custom Filter
    public InputFilter letterOrDigitFilter = (source, start, end, dest, dstart, dend) -> {

        // Rejects the whole inserted span by returning "" if any one character is not a letter or
        // digit; returning null accepts the insertion unchanged.
        for (int i = start; i < end; i++) {
            if (!Character.isLetterOrDigit(source.charAt(i))) {
                return "";
            }
        }
        return null;
    };

    /**
     * Together the filters allow at most three letters or digits in the quantity field.
     */
    public InputFilter[] inputFilters = new InputFilter[]{ new InputFilter.LengthFilter(3), letterOrDigitFilter };

    public ActualQuantityView(Context context, Bin binLift, DriverOrderEntity container) {
        super(context);
        binding = ActualQuantityBinding.inflate((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        this.binLift = binLift ;
        this.container = container;

        // bindData sets the initial text before addWatcher runs, so filling the field does not
        // overwrite binLift or mark it unsaved.
        bindData();
        addWatcher();
    }

    public ActualQuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActualQuantityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void bindData() {
        binding.quantityInput.setFilters(inputFilters);
        binding.quantityInput.setText(String.valueOf(binLift.getActualQuantity()));

        String grades = gradeFormatter.getGradesString(container.getId());
        binding.gradesText.setText(grades);
        // Formats the order's quantity together with its container description through the d_x_s
        // string resource.
        String orderQuantity = String.format(getContext().getString(StringResourceIds.d_x_s),
                container.getQuantity(), containerFormatter.getContainerString(container));

        binding.orderQuantityText.setText(orderQuantity);
        binding.idText.setText(String.format(getContext().getString(StringResourceIds.id_s), container.getId()));

        binding.quantityInput.requestFocus();
        binding.quantityInput.clearFocus();
    }
}
