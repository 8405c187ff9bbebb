/*
 * Displays one driver order's bin lifts as numbered weight tiles and lets the driver add, remove,
 * read or redistribute them, saving each change through the database session. Lifts come from a
 * wired or Bluetooth scale via the hosting ReadWeightsActivity, are typed in manually, or are
 * added and removed with the arrow buttons, and each path ends in refreshWeights redrawing the
 * tiles. The host activity calls needsConfirmation, showQuantityDialog and onLiftsSettled. These
 * lead to saveActualQuantity, which stores the final count, may spread the total weight evenly
 * over that count, and raises order issues when the count exceeds the ordered quantity. The fields
 * confirmPrompted and manualEntry hold state shared across these calls.
 */
package com.torranix.driverapp.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.location.Location;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torranix.driverapp.DriverApp;
import com.torranix.driverapp.R;
import com.torranix.driverapp.ReadWeightsActivity;
import com.torranix.driverapp.database.entities.BinLifts;
import com.torranix.driverapp.database.entities.DaoSession;
import com.torranix.driverapp.database.entities.DriverOrder;
import com.torranix.driverapp.database.entities.DriverOrderLocationLog;
import com.torranix.driverapp.database.entities.IssueImage;
import com.torranix.driverapp.database.entities.Lift;
import com.torranix.driverapp.database.entities.LocationPoint;
import com.torranix.driverapp.database.entities.OrderIssue;
import com.torranix.driverapp.database.entities.OrderIssueRegistry;
import com.torranix.driverapp.database.entities.Vehicle;
import com.torranix.driverapp.dialogs.ActualQuantityDialog1;
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.dialogs.OverrideCodeDialog;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityHost;
import unnamed.BaseAppActivity;
import unnamed.DateTimeUtils;
import unnamed.OrderIssueRepository;
import unnamed.ObjectUtils;
import unnamed.OverrideCodeListener;
import unnamed.ProfileLoader;
import unnamed.ScanEvent;
import unnamed.ScannerManager;
import unnamed.StringUtils;
import unnamed.WeightsHost;

public class OrderWeightsContainerView extends LinearLayout implements WeightView.WeightHost, WeightsHost, ActualQuantityDialog1.ActualQuantityListener
{
    @BindView(R.id.btnLeftArrow) public ImageButton btnLeftArrow;
    @BindView(R.id.btnRightArrow) public ImageButton btnRightArrow;
    @BindView(R.id.btnReadWiredLifts) public ButtonAssets btnReadWiredLifts;
    @BindView(R.id.btnReadBTLifts) public ButtonAssets btnReadBTLifts;
    @BindView(R.id.btnManualEntry) public ButtonAssets btnManualEntry;
    @BindView(R.id.llWeights) public LinearLayout llWeights;
    @BindView(R.id.llHeader) public LinearLayout llHeader;
    @BindView(R.id.tvOrderId) public DINMediumTextView tvOrderId;
    @BindView(R.id.tvQuantity) public DINMediumTextView tvQuantity;
    @BindView(R.id.tvActualQuantity) public DINMediumTextView tvActualQuantity;
    @BindView(R.id.tvGrade) public DINMediumTextView tvGrade;
    @BindView(R.id.tvContainers) public DINMediumTextView tvContainers;
    @BindView(R.id.tvPhotosCount) public DINBoldTextView tvPhotosCount;
    @BindView(R.id.llPhoto) public LinearLayout llPhoto;
    /**
     * Presenter attached when the view is created; getPresenter hands this same instance to the
     * host.
     */
    public ProfileLoader<WeightsHost> presenter = ProfileLoader.attach(this);
    /**
     * Lift group for this order, loaded or created in initView. Every add, delete and quantity
     * change goes through it and then calls resetLifts so the next getLifts reads the stored rows
     * again.
     */
    public BinLifts binLifts;
    /**
     * Width of one weight tile, zero until setItemWidth is called; refreshWeights lays out no rows
     * while it is zero.
     */
    public int itemWidth;
    /**
     * Target width applied in onAttachedToWindow, computed once in the activity constructor.
     */
    public int containerWidth;
    public DriverOrder driverOrder;
    public Vehicle vehicle;
    public ActivityHost activityHost;
    /**
     * Set only by the manual-entry button. Once true it hides both read buttons, enables the
     * arrows and lifts the over-quantity check in needsConfirmation.
     */
    public boolean manualEntry;
    public DaoSession daoSession;
    /**
     * Set the first time needsConfirmation asks for confirmation while the order can close. From
     * then on saveActualQuantity redistributes weights across the confirmed count.
     */
    public boolean confirmPrompted = false;

    /**
     * Fields are assigned before initView because initView reads driverOrder, vehicle and
     * activityHost.
     */
    public OrderWeightsContainerView(Activity activity, DriverOrder driverOrder, Vehicle vehicle, boolean fullScreen, ActivityHost host)
    {
        super(activity);
        SimpleDateFormat simpleDateFormat = DateTimeUtils.dateFormat;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // In split layouts the view takes half the screen: with width 1920 it is 1920 - 960 = 960,
        // and with 1081 it is 1081 - 540 = 541, so an odd width rounds up.
        containerWidth = size.x;
        if(!fullScreen && DateTimeUtils.getOrientation(activity) != Configuration.ORIENTATION_PORTRAIT)
            containerWidth = containerWidth - containerWidth / 2;

        this.vehicle = vehicle;
        this.driverOrder = driverOrder;
        this.activityHost = host;
        initView(activity);
    }

    public OrderWeightsContainerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public OrderWeightsContainerView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onWiredConnectionChanged(boolean stateOn, boolean hasName)
    {
        // A scale button is shown only when the link is on and an equipment name is known.
        setWiredButtonState(stateOn && hasName);
    }

    @Override
    public void onBluetoothConnectionChanged(boolean stateOn, boolean hasName)
    {
        setBluetoothButtonState(stateOn && hasName);
    }

    @Override
    public void onLocationChanged(Location location)
    {
        // The order's stored coordinates are overwritten and logged only when it already has a
        // location; an order without one is left unchanged.
        if(!ObjectUtils.isLocationEmpty(driverOrder.getLongitude(), driverOrder.getLatitude()))
        {
            DriverOrderLocationLog.getRepository(daoSession).insert(driverOrder, location);

            driverOrder.setLatitude(location.getLatitude());
            driverOrder.setLongitude(location.getLongitude());
            DriverOrder.getRepository(daoSession).dao.update(driverOrder);

            String locationText = "Location updated for order: " + driverOrder.getId()
                    + "\nnew Location: " + driverOrder.getLatitude() + " " + driverOrder.getLongitude();
        }
    }

    public final void initView(Context context)
    {
        // Inflates into this view as parent, so the layout's children become direct children here.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_order_weights_container, this, true);
        ButterKnife.a(this, this);

        manualEntry = false;

        daoSession = DriverApp.instance.daoSession;
        // Reuses the lift group stored for this order, or creates one on first display.
        binLifts = BinLifts.getRepository(daoSession).findByOrderId(driverOrder.getId());
        if(binLifts == null)
            binLifts = BinLifts.createBinLifts(driverOrder, daoSession);

        // Bluetooth reading needs all of these: the order expects scale readings, the vehicle
        // names Bluetooth equipment, there is a host, and its Bluetooth link is connected and
        // docked. The cast assumes the host is a ReadWeightsActivity.
        boolean btEnabled = driverOrder.getReadWeights()
                && ObjectUtils.hasText(vehicle.getBTEquipmentName())
                && activityHost != null
                && ((ReadWeightsActivity)activityHost).viewBTConnection.connected
                && ((ReadWeightsActivity)activityHost).viewBTConnection.isDockedTo();
        setBluetoothButtonState(btEnabled);

        boolean wiredEnabled = driverOrder.getReadWeights()
                && ObjectUtils.hasText(vehicle.getWiredEquipmentName())
                && activityHost != null
                && ((ReadWeightsActivity)activityHost).viewWiredConnection.connected
                && ((ReadWeightsActivity)activityHost).viewWiredConnection.isDockedTo();
        setWiredButtonState(wiredEnabled);

        // Runs after both read-button states are set, so the arrows and manual-entry button match
        // canEnterWeights.
        updateButtons();

        String containers = driverOrder.getContainerString();
        // An order with no container text shows the not-available string instead of an empty
        // label.
        if (containers.isEmpty())
            containers = context.getString(R.string.na);
        tvContainers.setText(String.format(context.getString(R.string.container_s), containers));
        tvQuantity.setText(String.format(context.getString(R.string.quantity_s), driverOrder.getQuantity()));
        tvGrade.setText(String.format(context.getString(R.string.grade_s), driverOrder.getGradesString()));
        tvOrderId.setText(String.format(context.getString(R.string.order_id_s), driverOrder.getId()));
        updatePhotoCount();
    }

    @Override
    public void onAttachedToWindow()
    {
        super.onAttachedToWindow();

        ViewGroup.LayoutParams params = getLayoutParams();
        // Width is applied here and not in the constructor because layout params only exist once
        // the view is attached to a parent.
        params.width = containerWidth;
    }

    @OnClick({R.id.btnReadBTLifts, R.id.btnReadWiredLifts, R.id.btnManualEntry, R.id.btnLeftArrow, R.id.btnRightArrow, R.id.btnPhoto})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.btnReadBTLifts:

                if(activityHost != null)
                {
                    // The header is marked selected before the busy check, so a view that gets
                    // turned away keeps its highlight until its next refreshWeights.
                    llHeader.setSelected(true);
                    ReadWeightsActivity readWeightsActivity = (ReadWeightsActivity) activityHost;
                    // Only one order view may read from a scale at a time. activeOrderView is
                    // claimed here and stays set until the host releases it.
                    if (readWeightsActivity.activeOrderView != null)
                        return; //support one view at a time for bluetooth

                    readWeightsActivity.activeOrderView = this;

                    if(ScanEvent.instance().scanner != null)
                    {
                        readWeightsActivity.viewBTConnection.showProgress();
                        readWeightsActivity.setOrderViewsEnabled(true);
                        ScanEvent.instance().scanner.startScan();
                    }
                }
                break;
            case R.id.btnReadWiredLifts:

                if(activityHost != null)
                {
                    llHeader.setSelected(true);
                    ReadWeightsActivity readWeightsActivity = (ReadWeightsActivity) activityHost;
                    if(readWeightsActivity.activeOrderView != null)
                        return; //support one view at a time for wired

                    readWeightsActivity.activeOrderView = this;
                    // For these equipment types lifts already buffered by the host are attached
                    // straight away. If the buffer is empty the claim is given up at once, so
                    // another view can read.
                    if(readWeightsActivity.vehicle.isBarryNapperEquipment() || readWeightsActivity.vehicle.isAWEquipment())
                    {
                        if(ObjectUtils.isNotEmpty(readWeightsActivity.pendingLifts))
                        {
                            readWeightsActivity.attachLiftsToOrder(readWeightsActivity.pendingLifts);
                            readWeightsActivity.pendingLifts.clear();
                        }
                        else
                            readWeightsActivity.activeOrderView = null;
                    }
                    else
                    {
                        if(ScannerManager.get().wiredScanner != null)
                        {
                            readWeightsActivity.viewWiredConnection.showProgress();
                            readWeightsActivity.setOrderViewsEnabled(true);
                            ScannerManager.get().wiredScanner.startScan();
                        }
                    }
                }
                break;
            case R.id.btnManualEntry:

                // A null allow flag counts as not allowed and falls through to the override-code
                // dialog.
                if (vehicle.getAllowManualEntry() != null && vehicle.getAllowManualEntry())
                {
                    manualEntry = true;
                    // manualEntry is set first, so both read buttons end up hidden whatever
                    // argument is passed.
                    setWiredButtonState(false);
                    setBluetoothButtonState(false);
                    updateButtons();
                    refreshWeights();
                }
                else
                {
                    OverrideCodeDialog dialog = new OverrideCodeDialog(getContext(), daoSession, new OverrideCodeListener(this));
                    dialog.show();
                }
                break;
            case R.id.btnLeftArrow:

                // Removes the newest lift, the last in the list, and clears confirmation so the
                // quantity must be confirmed again. Does nothing when there are no lifts.
                if (ObjectUtils.isNotEmpty(binLifts.getLifts()))
                {
                    Lift lift = binLifts.getLifts().get(binLifts.getLifts().size() - 1);
                    Lift.getRepository(daoSession).dao.delete(lift);
                    binLifts.setConfirmed(false);
                    BinLifts.getRepository(daoSession).dao.update(binLifts);
                    binLifts.resetLifts();
                    refreshWeights();
                }
                break;
            case R.id.btnRightArrow:

                Lift lift = Lift.createDefaultLift();
                // A lift added by hand on a vehicle with indicators is flagged not to update. That
                // flag later feeds the group-level shouldUpdate in saveActualQuantity.
                if(ObjectUtils.isNotEmpty(vehicle.getIndicators()))
                    lift.setShouldUpdate(false);
                lift.setBinLiftsId(binLifts.getId());
                LocationPoint locationPoint = LocationPoint.getRepository(daoSession).latest();
                // The lift takes the most recent stored location point, if there is one.
                if(locationPoint != null)
                    StringUtils.copyLocation(locationPoint, lift, locationPoint);
                Lift.getRepository(daoSession).dao.insert(lift);
                binLifts.setConfirmed(false);
                BinLifts.getRepository(daoSession).dao.update(binLifts);
                binLifts.resetLifts();
                refreshWeights();
                break;
            case R.id.btnPhoto:

                if(activityHost != null)
                    ((ReadWeightsActivity)activityHost).storeOrderDetails(driverOrder);
                break;
        }
    }

    public final void updateButtons()
    {
        // The manual-entry button and the arrows are mutually exclusive: one set is visible and
        // enabled whenever the other is hidden.
        boolean enterWeights = canEnterWeights();
        btnManualEntry.setEnabled(!enterWeights);
        btnLeftArrow.setEnabled(enterWeights);
        btnRightArrow.setEnabled(enterWeights);
        btnRightArrow.setVisibility(enterWeights ? View.VISIBLE : View.GONE);
        btnLeftArrow.setVisibility(enterWeights ? View.VISIBLE : View.GONE);
        btnManualEntry.setVisibility(enterWeights ? View.GONE : View.VISIBLE);
    }

    public final boolean canEnterWeights()
    {
        // Weights are editable for bag orders, after manual entry, when the order asks for entered
        // weights, or when the vehicle has no indicators.
        return driverOrder.isBag() || manualEntry || driverOrder.getEnterWeights() || !ObjectUtils.isNotEmpty(vehicle.getIndicators());
    }

    public final void updatePhotoCount()
    {
        List<IssueImage> images = IssueImage.getRepository(daoSession).findByOrderId(driverOrder.getId());
        // With images the count badge and patterned background appear. Otherwise both are cleared,
        // including padding, so no empty frame remains.
        if (ObjectUtils.isNotEmpty(images))
        {
            tvPhotosCount.setText(String.valueOf(images.size()));
            tvPhotosCount.setVisibility(VISIBLE);
            llPhoto.setBackgroundResource(R.drawable.background_pattern1);
            llPhoto.setPadding(5, 5, 5, 5);
        }
        else
        {
            tvPhotosCount.setVisibility(GONE);
            llPhoto.setBackgroundResource(0);
            llPhoto.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void refreshWeights()
    {
        // Redrawing clears the header highlight set when a read starts.
        llHeader.setSelected(false);
        List<Lift> lifts = binLifts.getLifts();
        tvActualQuantity.setText(String.valueOf(lifts.size()));

        List<WeightView> weightViews = new ArrayList<>();
        for (Lift liftItem : lifts)
        {
            // Tiles are numbered from 1 by list position, so the third lift shows 3.
            int number = lifts.indexOf(liftItem) + 1;
            WeightView weightView = new WeightView(getContext());
            weightView.tvWeight.setEnabled(canEnterWeights());
            weightView.host = this;
            weightView.setSelected(false);
            weightView.lift = liftItem;
            weightView.tvWeight.setText(String.valueOf(liftItem.getWeight()));
            weightView.tvNumber.setText(String.valueOf(number));
            weightViews.add(weightView);
        }

        int parentWidth = llWeights.getWidth();
        // While either width is still zero the old rows stay as they are and only the count label
        // changes.
        if(itemWidth != 0 && parentWidth != 0)
        {
            int listCount = weightViews.size();
            // The division is done on ints before widening, so 500 / 120 gives 4.0, not 4.17. With
            // 9 lifts, ceil(9 / 4.0) = 3 rows of 4, 4 and 1.
            double itemsPerRow = parentWidth / itemWidth;
            int rowCount = (int)Math.ceil(listCount / itemsPerRow);
            llWeights.removeAllViews();
            for (int i = 0, index = 0; i < rowCount; i++)
            {
                LinearLayout llRow = new LinearLayout(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                llRow.setLayoutParams(layoutParams);
                llRow.setGravity(Gravity.CENTER_HORIZONTAL);
                try
                {
                    // index runs across rows, so each row continues where the last stopped and the
                    // final row takes the remainder.
                    for (int j = 0; j < itemsPerRow && index < weightViews.size(); index++, j++)
                        llRow.addView(weightViews.get(index));
                }
                catch (IndexOutOfBoundsException e)
                {
                    e.printStackTrace();
                }
                llWeights.addView(llRow);
            }
        }
    }

    @Override
    public void refreshPhotos()
    {
        updatePhotoCount();
    }

    @Override
    public boolean needsConfirmation(boolean canCloseOrder)
    {
        // The first call with a closable, unconfirmed order asks once and sets confirmPrompted.
        // Later calls ask again only while the group is unconfirmed and either has no quantity at
        // all or has more lifts than ordered without manual entry.
        if (canCloseOrder && !confirmPrompted && !binLifts.getConfirmed())
        {
            confirmPrompted = true;
            return true;
        }
        else if (!binLifts.getConfirmed() && (isQuantityUnset(binLifts) || (binLifts.getLifts().size() > driverOrder.getQuantity() && !manualEntry)))
            return true;

        return false;
    }

    @Override
    public void setReadButtonsEnabled(boolean enabled)
    {
        // The flag is inverted: passing true disables both read buttons, false enables them.
        btnReadWiredLifts.setEnabled(!enabled);
        btnReadBTLifts.setEnabled(!enabled);
    }

    @Override
    public ProfileLoader getPresenter()
    {
        return presenter;
    }

    @Override
    public void onLiftsSettled()
    {
        // An unconfirmed group is confirmed with its current lift count; an already confirmed
        // group is left alone.
        if (!binLifts.getConfirmed())
            saveActualQuantity(binLifts.getLifts().size());
    }

    @Override
    public void saveLifts(List<Lift> lifts2Save)
    {
        // Each incoming lift is tied to this group before insert. Confirmation is then cleared,
        // because the count has changed.
        for (Lift liftItem : lifts2Save)
        {
            liftItem.setBinLiftsId(binLifts.getId());
            Lift.getRepository(daoSession).dao.insert(liftItem);
        }
        binLifts.resetLifts();
        binLifts.setConfirmed(false);
        BinLifts.getRepository(daoSession).dao.update(binLifts);
    }

    public final void saveActualQuantity(int quantity)
    {
        // Redistribution happens only after the confirmation prompt, for a positive quantity, with
        // lifts present; a quantity of 0 skips it.
        if(confirmPrompted && quantity > 0 && ObjectUtils.isNotEmpty(binLifts.getLifts()))
        {
            //re-allocate weights to lifts, given a new quantity
            int totalWeight = 0;
            for(Lift lift : binLifts.getLifts())
                totalWeight += ObjectUtils.parseWeight(lift.getWeight());
            Lift templateLift = binLifts.getLifts().get(binLifts.getLifts().size() -1);
            List<Lift> updatedLifts = new ArrayList<>();
            // Integer division sets the per-lift share and Math.round gets an already truncated
            // value. Total 1000 over 3 gives 333 each, and the last lift gets 1000 - 2*333 = 334,
            // so the sum stays 1000. Lifts of 400 and 600 with quantity 2 become 500 and 500.
            int weightPerLift = Math.round(totalWeight / quantity);
            LocationPoint locationPoint = LocationPoint.getRepository(daoSession).latest();
            for(int i = 0; i < quantity; i++)
            {
                int weight = i == quantity - 1 ? totalWeight - (quantity - 1) * weightPerLift : weightPerLift;
                Lift lift = Lift.createDefaultLift();
                // New lifts copy the transaction, group, index, update flag and weight string of
                // the newest old lift, so only weight and location differ.
                lift.setTransaction(templateLift.getTransaction());
                lift.setBinLiftsId(templateLift.getBinLiftsId());
                lift.setIndex(templateLift.getIndex());
                lift.setShouldUpdate(templateLift.getShouldUpdate());
                lift.setWeightString(templateLift.getWeightString());
                if(locationPoint != null)
                    StringUtils.copyLocation(locationPoint, lift, locationPoint);
                lift.setWeight(String.valueOf(weight));

                updatedLifts.add(lift);
            }
            // All old lifts are removed and the new set is inserted, both in transactions, and the
            // cache is reset so later reads see the new set.
            Lift.getRepository(daoSession).dao.deleteInTx(binLifts.getLifts());
            Lift.getRepository(daoSession).dao.insertInTx(updatedLifts);
            binLifts.resetLifts();
        }

        // Confirmation and quantity are saved only when the order passes hasCorrectStateId;
        // otherwise the group stays unconfirmed.
        if(driverOrder.hasCorrectStateId())
        {
            // The group's update flag is true only if every lift allows updating; with no lifts it
            // stays true.
            boolean allShouldUpdate = true;
            for(Lift lift : binLifts.getLifts())
            {
                if(!lift.getShouldUpdate())
                {
                    allShouldUpdate = false;
                    break;
                }
            }
            binLifts.setShouldUpdate(allShouldUpdate);
            binLifts.setConfirmed(true);
            binLifts.setActualQuantity(quantity);
            BinLifts.getRepository(daoSession).dao.update(binLifts);

            // Over-delivery, such as 5 confirmed against 4 ordered, adds one checked issue for
            // each registry entry the order does not already have, so repeated confirmations add
            // no duplicates.
            if(driverOrder.getQuantity() < quantity)
            {
                List<OrderIssueRegistry> registries = OrderIssueRegistry.getRepository(daoSession).findAll();
                if (ObjectUtils.isNotEmpty(registries))
                {
                    OrderIssueRepository orderIssueRepository = OrderIssue.getRepository(daoSession);
                    for (OrderIssueRegistry orderIssueRegistry : registries)
                    {

                        OrderIssue dbIssue = orderIssueRepository.findIssue(driverOrder.getId(), orderIssueRegistry.getId());
                        if (dbIssue == null)
                        {
                            OrderIssue newIssue = OrderIssue.getDefaultIssue(orderIssueRegistry, driverOrder.getId());
                            newIssue.setChecked(true);
                            orderIssueRepository.dao.insertOrReplace(newIssue);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setItemWidth(int itemWidth)
    {
        this.itemWidth = itemWidth;
    }

    @Override
    public void showQuantityDialog()
    {
        Dialog dialog;
        // With no lifts and no saved quantity the driver is asked to confirm zero, and confirming
        // saves 0 and submits. Otherwise the quantity dialog starts at the lift count and answers
        // through onQuantityConfirmed.
        if(isQuantityUnset(binLifts))
        {
            StringBuilder builder = new StringBuilder(getContext().getString(R.string.details_title) + "\n");
            builder.append(String.format(getContext().getString(R.string.order_id_s), driverOrder.getId()));
            builder.append("\n");
            builder.append(String.format(getContext().getString(R.string.grade_s), driverOrder.getGradesString()));
            builder.append("\n");
            String container = ObjectUtils.hasText(driverOrder.getContainerString()) ? driverOrder.getContainerString() : getContext().getString(R.string.na);
            builder.append(String.format(getContext().getString(R.string.container_s), container));
            String message = builder.toString();
            dialog = new ConfirmCancelDialog(getContext(), getContext().getString(R.string.actual_quantity_zero_correct_q), message, false, new ConfirmCancelDialog.ConfirmCancelListener()
            {
                @Override
                public void onConfirmClicked()
                {
                    saveActualQuantity(0);
                    if(activityHost != null)
                    {
                        ((ReadWeightsActivity)activityHost).submitOrders();
                    }
                }

                @Override
                public void onCancelClicked()
                {

                }

                @Override
                public void onDismissed()
                {
                }
            });
        }
        else
        {
            ActualQuantityDialog1 quantityDialog = new ActualQuantityDialog1(getContext(), this, binLifts.getLifts().size());
            quantityDialog.showOrderDetails(driverOrder);
            dialog = quantityDialog;
        }

        dialog.show();
        if (getContext() instanceof BaseAppActivity)
            ((BaseAppActivity) getContext()).registerDialog("35", dialog);
    }

    @Override
    public void onQuantityConfirmed(int quantity)
    {
        // The quantity is saved before submission so submitOrders sees the confirmed group.
        saveActualQuantity(quantity);
        if(activityHost != null)
            ((ReadWeightsActivity)activityHost).submitOrders();
    }

    public final void setWiredButtonState(boolean enabled)
    {
        // Manual entry always wins: the button stays hidden while manualEntry is true, whatever
        // the connection state.
        btnReadWiredLifts.setEnabled(enabled && !manualEntry);
        btnReadWiredLifts.setVisibility(enabled && !manualEntry ? VISIBLE : GONE);
    }

    public final void setBluetoothButtonState(boolean enabled)
    {
        btnReadBTLifts.setEnabled(enabled && !manualEntry);
        btnReadBTLifts.setVisibility(enabled && !manualEntry ? VISIBLE : GONE);
    }

    public final boolean isQuantityUnset(BinLifts binLifts)
    {
        // Unset means both no lifts and a stored actual quantity of zero. A group confirmed at 0
        // with no lifts therefore still counts as unset.
        return !ObjectUtils.isNotEmpty(binLifts.getLifts()) && binLifts.getActualQuantity() == 0;
    }
}
