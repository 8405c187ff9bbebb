/*
 * Shows one order's Bin as a card with header texts from the order and a horizontal row of
 * ReadWeightsTrashCan children for its Lift entries. It also carries add, remove, lock, wired and
 * Bluetooth buttons. Repositories and settings come from Koin. Every change to the lifts (create,
 * remove, clear, append) saves the Lift rows, marks the Bin unsaved, sets its actual quantity and
 * calls update then resetLifts on the bin repository, before adjusting the child views and the
 * count label. Children emit deletions on liftSubject, which removeLift consumes only while the
 * card is attached, and wired and Bluetooth taps go out on the caller's subjects.
 */
package com.torranix.ui.views;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torranix.domain.usecases.VehicleUseCase;
import com.torranix.ui.base.BaseActivity;
import com.torranix.ui.presentation.dialogs.DialogsKt;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;

import io.reactivex.disposables.CompositeDisposable;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

import unnamed.Bin;
import unnamed.BinLiftItemRepository;
import unnamed.BinLiftRepository2;
import unnamed.ColorResources;
import unnamed.DialogFactory;
import unnamed.Dimens;
import unnamed.DeveloperSettings;
import unnamed.DrawableIds2;
import unnamed.EquipmentChecker;
import unnamed.LocationProvider;
import unnamed.FeatureFlags2;
import unnamed.GradeRepository2;
import unnamed.DeviceProvider;
import unnamed.CountPickerDialog;
import unnamed.Lift;
import unnamed.LatestLocationRepository;
import unnamed.TrailLocationEntity;
import unnamed.OrderRepository;
import unnamed.ReadingWeightsBinding;
import unnamed.StringUtils;
import unnamed.Vehicle2;
import unnamed.VehicleDao;
import unnamed.DriverOrderEntity;

@SuppressLint("UnsafeOptInUsageWarning")
public class ReadingWeightsView extends ConstraintLayout implements KoinComponent {

    /**
     * Field initializers run right after super(), so these Koin lookups are done before any
     * constructor body reaches initView.
     */
    public final OrderRepository containerFormatter = KoinJavaComponent.get(OrderRepository.class);
    public final VehicleDao vehicleRepository = KoinJavaComponent.get(VehicleDao.class);
    public final BinLiftRepository2 binLiftRepository = KoinJavaComponent.get(BinLiftRepository2.class);
    public final BinLiftItemRepository liftRepository = KoinJavaComponent.get(BinLiftItemRepository.class);
    public final LatestLocationRepository latestWeightRepository = KoinJavaComponent.get(LatestLocationRepository.class);
    public final EquipmentChecker equipmentProvider = KoinJavaComponent.get(EquipmentChecker.class);
    public final GradeRepository2 gradesProvider = KoinJavaComponent.get(GradeRepository2.class);
    public final DeviceProvider deviceUseCase = KoinJavaComponent.get(DeviceProvider.class);
    public final DeveloperSettings developerSettings = KoinJavaComponent.get(DeveloperSettings.class);
    public final VehicleUseCase vehicleUseCase = KoinJavaComponent.get(VehicleUseCase.class);
    /**
     * Holds the liftSubject subscription made in onAttachedToWindow; it is cleared rather than
     * disposed on detach, so it can take a new subscription on the next attach.
     */
    public final CompositeDisposable disposables;

    public Bin binLift;
    /**
     * Starts unlocked; only onLockClick and lockOrder change it, and reloadLifts reads it when
     * rebuilding the children.
     */
    public boolean locked = false;
    /**
     * Passed to every child card as its delete subject, so a child's Delete ends up in removeLift.
     */
    public final PublishSubject<Lift> liftSubject;
    public FeatureFlags2 sizeConfig = KoinJavaComponent.get(FeatureFlags2.class);
    public DriverOrderEntity order;
    public Vehicle2 vehicle;
    public PublishSubject<ReadingWeightsView> wiredClickSubject;
    public PublishSubject<ReadingWeightsView> btClickSubject;
    public ReadingWeightsBinding binding;

    /**
     * The fields are assigned before initView because it reads order, vehicle and binLift
     * immediately.
     */
    public ReadingWeightsView(Activity context, DriverOrderEntity order, Vehicle2 vehicle, Bin binLift, PublishSubject<ReadingWeightsView> wiredClickListener, PublishSubject<ReadingWeightsView> btClickListener) {
        super(context);
        disposables = new CompositeDisposable();

        liftSubject = PublishSubject.create();

        this.order = order;
        this.vehicle = vehicle;
        this.binLift = binLift;
        this.wiredClickSubject = wiredClickListener;
        this.btClickSubject = btClickListener;

        initView(context);
    }

    public ReadingWeightsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        disposables = new CompositeDisposable();
        liftSubject = PublishSubject.create();

        initView(context);
    }

    public ReadingWeightsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        disposables = new CompositeDisposable();
        liftSubject = PublishSubject.create();

        initView(context);
    }

    /**
     * Deletes each lift row, then resets the Bin to zero lifts and unsaved before storing it; the
     * views and the count label are cleared directly rather than through reloadLifts.
     */
    private void clearOrder(DialogInterface dialog, int which) {
        dialog.dismiss();

        //Remove the lift orders from the database
        for (Lift lift : binLift.getLifts()) {
            liftRepository.delete(lift);
        }
        //Reset the lift order
        binLift.setSaved(false);
        binLift.setActualQuantity(0);
        binLiftRepository.update(binLift);
        binLiftRepository.resetLifts(binLift);

        //Remove all the views
        binding.layoutLifts.removeAllViews();
        binding.textLiftCount.setText("0");

    }

    private Activity getActivity ()
    {
        Context context = getContext();
        // Walks the wrapper chain through getBaseContext, because the view's context may wrap the
        // Activity; it returns null when no Activity is found, and every caller then returns
        // early.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public final void addLiftView (Lift lift, boolean longClick, boolean setFocus)
    {
        // Through createLiftView's parameters, the child's long-press menu follows
        // order.getMainCategoryFlag() and its weight editing follows the longClick argument.
        ReadWeightsTrashCan liftView = createLiftView(lift, order.getMainCategoryFlag(), longClick);
        binding.layoutLifts.addView(liftView);
        // The count comes from the Bin's list, not from the number of child views.
        binding.textLiftCount.setText(String.valueOf(binLift.getLifts().size()));
        if (setFocus) {
            binding.scrollLifts.requestFocusFromTouch();
            // A one-shot layout listener scrolls to the far right after the new child has been
            // laid out, then removes itself; the child is only measured in the next layout pass.
            binding.layoutLifts.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                    binding.scrollLifts.fullScroll(View.FOCUS_RIGHT);
                    binding.layoutLifts.removeOnLayoutChangeListener(this);
                    binding.scrollLifts.requestFocusFromTouch();
                }
            });
        }
    }

    public final Lift createLift() {

        Lift lift = liftRepository.createDefault(binLift.getId());

        // The running count starts from the Bin's stored quantity, not from the list size, and is
        // raised by one below.
        int newLiftCount = binLift.getActualQuantity();

        // The new label is one past the last lift's label, or 1 when there are none; for example,
        // lifts labelled 1, 2 and 3 give the new lift label 4.
        if (StringUtils.isNotEmpty(binLift.getLifts())) {
            int pos = binLift.getLifts().get(binLift.getLifts().size() - 1).getLabelIndex() + 1;
            lift.setLabelIndex(pos);
        }
        else
        {
            lift.setLabelIndex(1);
        }

        // Increase the total lifts counter
        newLiftCount++;

        binLift.setActualQuantity(newLiftCount);
        //Set the weight
        TrailLocationEntity latestWeight = latestWeightRepository.getLatest();
        // Links the lift to the latest TrailLocationEntity by id and by object; with none
        // recorded, the lift keeps whatever createDefault gave it.
        if (latestWeight != null) {
            lift.setLocationId(latestWeight.getId());
            lift.setTrailLocation(latestWeight);
        }

        liftRepository.put(lift);

        // The Bin is marked unsaved, stored, and its lifts reset, the same sequence that ends
        // every lift change in this class.
        binLift.setSaved(false);
        binLiftRepository.update(binLift);
        binLiftRepository.resetLifts(binLift);

        return lift;
    }

    public final ReadWeightsTrashCan createLiftView(Lift lift, boolean locked, boolean lastOne) {
        Activity _context = getActivity();
        // ReadWeightsTrashCan needs an Activity, so without one no view is built and null is
        // returned.
        if (_context == null) return null;
        // Each child wraps its content, sits at the bottom of the row and keeps a 5 dp gap below
        // it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        params.bottomMargin = Dimens.dp(5);

        ReadWeightsTrashCan liftView = new ReadWeightsTrashCan(_context, lift, liftSubject, locked, lastOne);
        liftView.setLayoutParams(params);

        return liftView;

    }

    /**
     * Lifts are matched by id, and if several match, the last index wins; nothing changes when the
     * list is empty or no id matches.
     */
    public final void removeLift(Lift lift) {
        List<Lift> lifts = binLift.getLifts();
        int removeAt = -1;

        //Find the lift item
        for (Lift trash : lifts) {
            if (trash.getId() == lift.getId()) {
                removeAt = lifts.indexOf(trash);
            }
        }

        if (!StringUtils.isNotEmpty(lifts) || removeAt < 0) { // we have trouble finding it
            return;
        }

        //Fix up the positions
        for (int i = 0; i < lifts.size(); i++) {
            Lift trash = lifts.get(i);
            // Only lifts after the removed one move down by one label; for example, removing label
            // 2 of 1 to 4 turns 3 and 4 into 2 and 3. Child view i is taken to show list entry i,
            // and updateViews redraws it, which on an editable child also runs its weight watcher.
            if (i > removeAt) {
                trash.setLabelIndex((trash.getLabelIndex() - 1));
                ((ReadWeightsTrashCan) binding.layoutLifts.getChildAt(i)).updateViews();
            }
        }

        // Every lift in the list is saved with its current label, including the one deleted just
        // after.
        for (Lift trash : lifts) {
            liftRepository.put(trash);
        }

        //Remove the view at the given index
        binding.layoutLifts.removeViewAt(removeAt);
        // remove the lift itself
        liftRepository.delete(lift);
        binLift.setSaved(false);
        // The removed lift is still in this list, hence size minus one; for example, 4 lifts leave
        // a quantity of 3.
        binLift.setActualQuantity(lifts.size() - 1);
        binLiftRepository.update(binLift);
        binLiftRepository.resetLifts(binLift);

        // The count is read after resetLifts, from the Bin's list.
        binding.textLiftCount.setText(String.valueOf(binLift.getLifts().size()));
    }

    public final void showCountPicker()
    {
        Activity context = getActivity();
        if(context == null) return;

        // The picker hands its chosen count to addLiftsRepeat; when the host is a BaseActivity,
        // the dialog is also registered with it.
        Dialog countPicker = new CountPickerDialog(context, this::addLiftsRepeat);
        if(context instanceof BaseActivity) {
            ((BaseActivity)context).registerDialog("11", countPicker);
        }
        countPicker.show();
    }

    public final void confirmClear() {
        Activity context = getActivity();
        if(context == null) return;

        // YES runs clearOrder and NO only dismisses; a BaseActivity host gets the dialog
        // registered before it is shown.
        Dialog confirmDialog = DialogFactory.confirmDialog(
            context,
            "Are you sure you want to clear this order?",
            "All lifts are gonna removed from this order.\nPlease confirm.",
            "YES",
            "NO",
            this::clearOrder,
            ReadingWeightsView::onCancel
        );

        if(context instanceof BaseActivity) {
            ((BaseActivity)context).registerDialog("42", confirmDialog);
        }
        confirmDialog.show();

    }

    public final void addNewLift() {
        // A lift added here always gets an editable weight field and scrolls the row to its end; a
        // later reloadLifts rebuilds it with the lock-dependent flag.
        addLiftView(createLift(), true, true);
    }

    public static void onCancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void removeLastLift() {

        List<Lift> lifts = binLift.getLifts();
        if (lifts.isEmpty()) {
            return;
        }
        // Removal goes through removeLift by id, so the same renumbering and saving apply.
        Lift liftToBeRemoved = lifts.get(lifts.size() - 1);

        removeLift(liftToBeRemoved);
    }

    /**
     * Once the vehicle's progress is completed, the lock toggles freely. Otherwise the override-code
     * dialog is shown, and it can only lock.
     */
    public final void onLockClick() {
        // The progress status is looked up for this vehicle's id on every press.
        if (vehicleUseCase.getProgressStatus(vehicle.getId()).getCheckedOut()) {
            locked = !locked;
            updateLockState();
            return;
        }

        Activity context = getActivity();
        if (context == null) {
            return;
        }


        // Passes the device's override code and the developer override setting, with lockOrder and
        // noOp as the two callbacks.
        DialogsKt.showOverrideCodeDialog(
            context,
            deviceUseCase.getOverrideCode(),
            this::lockOrder,
            ReadingWeightsView::noOp,
            developerSettings.isOverrideEnabled()
        );

    }

    /**
     * Besides locking, this sets the vehicle's check-in flag.
     */
    private Unit lockOrder() {
        locked = true;
        vehicleUseCase.setCheckInFlag(vehicle.getId(), true);
        updateLockState();
        // Unit.INSTANCE is returned because the dialog takes Kotlin function callbacks that return
        // Unit.
        return Unit.INSTANCE;
    }

    public static Unit noOp() {
        return Unit.INSTANCE;
    }

    public void setLocation(LocationProvider.LocationChangedEvent weight)
    {
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ReadingWeightsBinding.inflate(inflater, this, true);

        // order must already be set, since these header texts read it directly.
        String grades = gradesProvider.getGradesString(order.getId());

        binding.textGrades.setText(grades);

        // For example, quantity 2 gives "2 X " followed by the container string.
        String containerString = order.getQuantity() + " X " + containerFormatter.getContainerString(order);
        binding.textContainer.setText(containerString);
        binding.textOrderId.setText(String.format("ID: %s", order.getId()));

        // The scroll row takes focus before its children and requests focus on every touch, so
        // tapping the row pulls focus out of a child's weight field.
        binding.scrollLifts.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        binding.scrollLifts.setFocusable(true);
        binding.scrollLifts.setFocusableInTouchMode(true);
        binding.scrollLifts.setOnTouchListener(ReadingWeightsView::onTouchFocus);

        // The Bin id is stored as the view tag, so a card can be found by its Bin.
        setTag(binLift.getId());

        binding.textLiftCount.setText(String.valueOf(binLift.getLifts().size()));

        //Setup the equipment if configured
        String wiredEquipmentName = equipmentProvider.getWiredEquipmentName(vehicle.getId());

        if (order.getReadWeights()) {
            StringUtils.isNotBlank(wiredEquipmentName);
        }

        // Orders outside the main category get a dark orange background.
        if (!order.getMainCategoryFlag()) {
            binding.layoutBackground.setBackgroundColor(ContextCompat.getColor(context, ColorResources.darkorange));
        }


        //Load the lifts
        reloadLifts();
        // updateLockState also ends with reloadLifts, so the children are rebuilt again with the
        // current lock flag; setListeners comes last, once the binding exists.
        updateLockState();
        setListeners();
    }

    public static boolean onTouchFocus(View v, MotionEvent event) {
        v.requestFocusFromTouch();
        // Returning false lets the scroll view still handle the touch after focus moves.
        return false;
    }

    /**
     * Renumbers labels from 1 in list order, rebuilds every child and saves the whole list; for
     * example, three lifts get labels 1, 2 and 3, and only the third passes setFocus, so the row
     * scrolls to its end once.
     */
    public void reloadLifts() {
        //Clear the existing views if needed
        binding.layoutLifts.removeAllViews();

        //Add any missing views
        int index = 1;
        for (Lift lift : binLift.getLifts()) {
            lift.setLabelIndex(index);
            // The locked flag becomes each child's edit flag, so after a rebuild the weights can
            // be edited only while the card is locked.
            addLiftView(lift, locked, index == binLift.getLifts().size());

            index++;
        }
        liftRepository.put(binLift.getLifts());
    }

    public final void updateLockState() {
        // The branches set a baseline; updateWiredVisibility and updateBtVisibility then recompute
        // those two buttons, so an unlocked card shows each one only when its equipment is
        // configured.
        if (locked) {

            binding.buttonLock.setImageResource(DrawableIds2.ic_lock);
            //Hide the buttons if needed
            binding.buttonWired.setVisibility(GONE);
            binding.buttonBt.setVisibility(GONE);
            //Show the add and remove buttons
            binding.buttonAdd.setVisibility(VISIBLE);

            binding.buttonRemove.setVisibility(VISIBLE);
        } else {


            binding.buttonLock.setImageResource(DrawableIds2.ic_lock_closed);
            //Show the buttons if allowed

            binding.buttonWired.setVisibility(VISIBLE);
            binding.buttonBt.setVisibility(VISIBLE);

            //Hide the add and remove buttons
            binding.buttonAdd.setVisibility(GONE);
            binding.buttonRemove.setVisibility(GONE);
        }
        //Update if the wired is visible
        updateWiredVisibility();
        // The final reloadLifts rebuilds the children so their edit flag matches the new lock
        // state.
        updateBtVisibility();

        //Update the rendering of existing lifts
        reloadLifts();
    }

    /**
     * A count of zero or less adds nothing; each pass creates, saves and shows one lift.
     */
    private void addLiftsRepeat(int count) {
        while (count > 0) {
            addNewLift();
            count--;
        }
    }

    public void appendLifts(List<Lift> lifts, String notes) {

        for (Lift lift : lifts) {
            // Each incoming lift is attached to this Bin and saved before the Bin is refreshed.
            lift.setBinLiftsId(binLift.getId());
            liftRepository.put(lift);
        }

        // Null connection data counts as empty, so notes "abc" on a Bin with none give "\nabc".
        String liftOrderNotes = binLift.getConnectionData() == null ? "" : binLift.getConnectionData();
        // resetLifts runs before the list size is read for the actual quantity.
        binLiftRepository.resetLifts(binLift);
        binLift.setActualQuantity(binLift.getLifts().size());
        binLift.setConnectionData(liftOrderNotes + "\n" + notes);
        binLift.setSaved(false);
        binLiftRepository.update(binLift);

        reloadLifts();
    }

    public final void setListeners() {
        // A tap on remove drops the last lift; a long press on add opens the count picker, and a
        // long press on remove asks to clear the order.
        binding.buttonAdd.setOnClickListener(this::onAddClick);

        binding.buttonRemove.setOnClickListener(this::onHeaderClick);

        binding.buttonLock.setOnClickListener(this::onLockButtonClick);
        binding.buttonWired.setOnClickListener(this::onWiredClick);
        binding.buttonBt.setOnClickListener(this::onBtAddClick);

        binding.buttonAdd.setOnLongClickListener(this::onAddLongClick);
        binding.buttonRemove.setOnLongClickListener(this::onHeaderLongClick);
    }

    private void onAddClick(View view) {
        addNewLift();
    }

    private void onHeaderClick(View view) {
        removeLastLift();
    }

    private void onLockButtonClick(View view) {
        onLockClick();
    }

    private void onWiredClick(View view) {
        notifyWiredClick();
    }

    private void onBtAddClick(View view) {
        notifyBtClick();
    }

    private boolean onAddLongClick(View view) {
        showCountPicker();
        return true;
    }

    private boolean onHeaderLongClick(View view) {
        confirmClear();
        return true;
    }

    /**
     * Only click listeners are cleared; the long-click listeners stay until setListeners sets them
     * again.
     */
    public final void clearListeners() {
        binding.buttonAdd.setOnClickListener(null);
        binding.buttonRemove.setOnClickListener(null);

        binding.buttonLock.setOnClickListener(null);
        binding.buttonWired.setOnClickListener(null);
        binding.buttonBt.setOnClickListener(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Deletions emitted while the card is detached are not received, because a PublishSubject
        // does not replay them; the listeners that clearListeners removed on detach are restored
        // here.
        disposables.add(liftSubject.subscribe(this::removeLift));
        setListeners();
    }

    /**
     * Releases the lift subscription and drops the click listeners when the card leaves the
     * window; onAttachedToWindow sets them up again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();
        clearListeners();
    }

    @Override
    public Koin getKoin() {
        // Satisfies KoinComponent with the global Koin instance.
        return GlobalContext.INSTANCE.get();
    }


    /**
     * Shown only when the order reads weights, a wired device name is set for the vehicle, and the
     * card is unlocked.
     */
    public void updateWiredVisibility() {
        //Setup the equipment if configured
        String wiredEquipmentName = equipmentProvider.getWiredEquipmentName(vehicle.getId());

        // For example, readWeights true, a non-blank wired name and an unlocked card give VISIBLE;
        // any one of them failing gives GONE.
        boolean wiredVisible = order.getReadWeights() && StringUtils.isNotBlank(wiredEquipmentName) && !this.locked;
        binding.buttonWired.setVisibility(wiredVisible ? VISIBLE : GONE);
    }

    public void updateBtVisibility() {
        //Setup the equipment if configured
        String btEquipmentName = equipmentProvider.getBTEquipmentName(vehicle.getId());

        // Follows the same rule as the wired button, using the Bluetooth equipment name.
        boolean btVisible = order.getReadWeights() && StringUtils.isNotBlank(btEquipmentName) && !this.locked;
        binding.buttonBt.setVisibility(btVisible ? VISIBLE : GONE);
    }

    public void updateButtonSizes() {
        // With large buttons, all four action buttons become 65 dp squares; otherwise they keep
        // their inflated sizes.
        if (sizeConfig.useLargeButtons()) {
            binding.buttonRemove.getLayoutParams().height = Dimens.dp(65);
            binding.buttonRemove.getLayoutParams().width = Dimens.dp(65);

            binding.buttonAdd.getLayoutParams().height = Dimens.dp(65);
            binding.buttonAdd.getLayoutParams().width = Dimens.dp(65);

            binding.buttonBt.getLayoutParams().height = Dimens.dp(65);
            binding.buttonBt.getLayoutParams().width = Dimens.dp(65);

            binding.buttonWired.getLayoutParams().height = Dimens.dp(65);
            binding.buttonWired.getLayoutParams().width = Dimens.dp(65);
        }

    }

    public final void notifyWiredClick() {
        // Emits this card so the subscriber knows which order the tap came from.
        wiredClickSubject.onNext(this);
    }

    public final void notifyBtClick() {
        btClickSubject.onNext(this);
    }

    public void setButtonsEnabled(boolean enabled) {
        // The argument is inverted: true disables the lock, wired and Bluetooth buttons, and false
        // enables them.
        boolean visible = !enabled;
        binding.buttonLock.setEnabled(visible);
        binding.buttonWired.setEnabled(visible);
        binding.buttonBt.setEnabled(visible);
    }

    public void setBTReady(boolean enabled) {
        // Only changes the enabled state; visibility stays with updateBtVisibility.
        binding.buttonBt.setEnabled(enabled);
    }

    public void setWiredReady(boolean enabled) {
        binding.buttonWired.setEnabled(enabled);
    }
}
