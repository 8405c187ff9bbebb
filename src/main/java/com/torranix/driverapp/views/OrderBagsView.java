/*
 * A row view for one bag order on the weights screen: the driver types an actual quantity, and
 * that count is kept in a BinLifts record stored under the order's id. The Activity constructor
 * sizes the row, inflates and binds the layout, loads or creates the BinLifts record, and fills
 * the read-only labels. Confirm stores the typed count as unconfirmed. saveInput or the
 * zero-quantity dialog later marks it confirmed through saveActualQuantity, which for some bag
 * services also rebuilds the Lift rows. Location updates are logged against the order, and the
 * photo badge shows how many issue images the order has.
 */
package com.torranix.driverapp.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.location.Location;
import android.util.AttributeSet;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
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
import com.torranix.driverapp.dialogs.ConfirmCancelDialog;
import com.torranix.driverapp.views.custom_fonts.DINBoldTextView;
import com.torranix.driverapp.views.custom_fonts.DINMediumTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseAppActivity;
import unnamed.DateTimeUtils;
import unnamed.ObjectUtils;
import unnamed.ProfileLoader;
import unnamed.StringUtils;
import unnamed.WeighRow;
import unnamed.WeightsHost;

/**
 * Plugs into the host's row contract: the host asks for refreshes, zero checks and saves, and the
 * row answers from its own binLifts record.
 */
public class OrderBagsView extends LinearLayout implements WeighRow {

    public static final int DEFAULT_ACTUAL_QUANTITY = 0;

    @BindView(R.id.etActualQuantity)
    public ResettingEditText etActualQuantity;
    @BindView(R.id.tvActualQuantity)
    public DINMediumTextView tvActualQuantity;
    @BindView(R.id.tvOrderId)
    public DINMediumTextView tvOrderId;
    @BindView(R.id.tvQuantity)
    public DINMediumTextView tvQuantity;
    @BindView(R.id.tvGrade)
    public DINMediumTextView tvGrade;
    @BindView(R.id.tvContainers)
    public DINMediumTextView tvContainers;
    @BindView(R.id.tvPhotosCount)
    public DINBoldTextView tvPhotosCount;
    @BindView(R.id.llPhoto)
    public LinearLayout llPhoto;

    /**
     * Target layout width in pixels, worked out in the constructor and applied once the view is
     * attached.
     */
    public int screenWidth;
    public DriverOrder driverOrder;
    public BinLifts binLifts;
    public DaoSession daoSession;

    public WeightsHost weightsHost;

    /**
     * Inflation-only constructor: it neither inflates the layout nor sets the order, lifts or
     * session, so the row methods need the Activity constructor.
     */
    public OrderBagsView (Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    public OrderBagsView (Context context, AttributeSet attrs, int defStyleAttr) {
        super (context, attrs, defStyleAttr);
    }

    public OrderBagsView (Activity activity, DriverOrder driverOrder, boolean halfWidth, WeightsHost weightsHost) {
        super (activity);
        SimpleDateFormat dateFormat = DateTimeUtils.DATE_FORMAT;
        Display display = activity.getWindowManager ().getDefaultDisplay ();
        Point size = new Point ();
        display.getSize (size);
        screenWidth = size.x;
        // halve the width unless halfWidth is set or getOrientation reports 1
        if (!halfWidth && DateTimeUtils.getOrientation (activity) != 1)
            screenWidth -= screenWidth / 2;

        this.driverOrder = driverOrder;
        this.weightsHost = weightsHost;

        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate (R.layout.view_order_bags, this, true);
        // Must run after inflation so that the bound ids exist among this view's children.
        ButterKnife.bind (this, this);

        daoSession = DriverApp.instance.daoSession;
        // The BinLifts record is looked up by the order's own id, so each order has at most one
        // such record here; a missing one is created and stored through the session.
        binLifts = BinLifts.getRepository (daoSession).findById (this.driverOrder.getId ());
        if (binLifts == null) {
            binLifts = BinLifts.createBinLifts (this.driverOrder, daoSession);
        }

        // set values to read-only fields
        String container = this.driverOrder.getContainerString ();
        tvContainers.setText (String.format (
                getContext ().getString (R.string.container_s),
                container.isEmpty () ? getContext ()
                        .getString (R.string.na) : container));
        tvQuantity.setText (String.format (
                getContext ().getString (R.string.quantity_s), this.driverOrder
                        .getQuantity ()));
        tvGrade.setText (String
                                 .format (getContext ().getString (R.string.grade_s),
                                          this.driverOrder.getGradesString ()));
        tvOrderId.setText (String.format (
                getContext ().getString (R.string.order_id_s),
                this.driverOrder.getId ()));

        updatePhotoCount ();
    }


    @OnClick({R.id.btnPhoto, R.id.btnConfirm})
    public void onClick (View view) {
        switch (view.getId ()) {
            case R.id.btnConfirm:
                if (this.getContext () instanceof BaseAppActivity) {
                    BaseAppActivity context = (BaseAppActivity) this.getContext ();
                    context.dismissKeyboard ();
                }
                // Orders whose state check fails ignore Confirm, leaving both the stored count and
                // the typed text as they are.
                if (!driverOrder.hasCorrectStateId ())
                    break;

                int actualQuantity = ObjectUtils.toInt (etActualQuantity.getText ().toString ());
                binLifts.setActualQuantity (actualQuantity);
                // Confirm only stages the count: with confirmed false, needsZeroConfirm and
                // saveInput still treat the order as open. For example, typing 3 stores 3, the
                // label shows 3, and saveInput later saves 3 as confirmed.
                binLifts.setConfirmed (false);
                binLifts.setShouldUpdate (false);
                BinLifts.getRepository (daoSession).dao.update (binLifts);

                refreshQuantity ();
                break;

            case R.id.btnPhoto:
                if (weightsHost != null) {
                    ((ReadWeightsActivity) weightsHost).storeOrderDetails (driverOrder);
                }
                break;
        }
    }

    @Override
    public void refreshQuantity() {
        // Shows the stored count in the label and clears the input, so that saveInput reads the
        // label rather than the edit field.
        tvActualQuantity.setText (String.valueOf (binLifts.getActualQuantity ()));
        etActualQuantity.setText ("");
    }

    @Override
    public void refreshPhotos () {
        updatePhotoCount ();
    }

    @Override
    public boolean needsZeroConfirm(boolean isLastUnweighed) {
        // The isLastUnweighed flag is ignored. A zero prompt is needed only while the record is
        // unconfirmed and its count is 0.
        return !binLifts.getConfirmed () && binLifts.getActualQuantity () == 0;
    }

    @Override
    public void showZeroQuantityConfirm() {
        // The message is built up line by line: the upper-cased title, then the order id, then the
        // grades, then the container, with "not available" used when the container is empty.
        StringBuilder titleBuilder = StringUtils.newBuilder (
                getContext ().getString (R.string.details_title).toUpperCase () + "\n");
        StringBuilder orderIdBuilder = StringUtils.newBuilder (StringUtils.appendFormatLine (
                getContext ().getString (R.string.order_id_s),
                new Object[]{driverOrder.getId ()},
                titleBuilder, "\n"));
        StringBuilder gradeBuilder = StringUtils.newBuilder (StringUtils.appendFormatLine (
                getContext ().getString (R.string.grade_s),
                new Object[]{driverOrder.getGradesString ()},
                orderIdBuilder, "\n"));
        String message = StringUtils.appendFormat (
                getContext ().getString (R.string.container_s),
                new Object[]{ObjectUtils.isNotEmpty (
                        driverOrder.getContainerString ()) ? driverOrder
                        .getContainerString () : getContext ()
                                     .getString (R.string.na)},
                gradeBuilder);

        final ConfirmCancelDialog confirmDialog = new ConfirmCancelDialog (
                getContext (), getContext ()
                .getString (R.string.actual_quantity_zero_correct_q), message, false,
                new ConfirmCancelDialog.ConfirmCancelListener () {
                    @Override
                    public void onConfirmClicked () {
                        // Accepting the dialog confirms zero and then asks the host activity to
                        // submit the orders.
                        saveActualQuantity (DEFAULT_ACTUAL_QUANTITY);
                        if (OrderBagsView.this.weightsHost != null) {
                            ((ReadWeightsActivity) OrderBagsView.this.weightsHost).submitOrders ();
                        }
                    }

                    @Override
                    public void onCancelClicked () {

                    }

                    @Override
                    public void onDismissed () {

                    }
                });

        confirmDialog.show ();

        if (this.getContext () instanceof BaseAppActivity) {
            BaseAppActivity context = (BaseAppActivity) this.getContext ();
            // The dialog is shown first and is registered under a tag only when the context is a
            // BaseAppActivity.
            context.showTaggedDialog ("34", confirmDialog);
        }
    }

    @Override
    public void saveInput() {
        // Confirmed records are left alone. Otherwise the count shown in the label, not the edit
        // field, is saved and confirmed.
        if (!binLifts.getConfirmed ()) {
            saveActualQuantity (ObjectUtils.toInt (tvActualQuantity.getText ().toString ()));
        }
    }

    @Override
    public void onCountChanged (int itemCount) {
        // noop
    }

    @Override
    public void onVisibilityChanged (boolean isVisible, boolean isFilteredView) {
        // noop
    }

    @Override
    public void onLocationChanged(Location location) {
        //save to database
        DriverOrderLocationLog.getRepository (daoSession)
                .saveLocation (driverOrder, location);

        // The latest fix is kept in two places: as a log row through DriverOrderLocationLog, and
        // as the coordinates stored on the order itself.
        driverOrder.setLatitude (location.getLatitude ());
        driverOrder.setLongitude (location.getLongitude ());
        DriverOrder.getRepository (daoSession).dao
                .update (driverOrder);
    }

    /**
     * Marks the record confirmed and flagged for update. For bag orders with service id 7006 or
     * 7007 it also replaces the record's lifts with one default lift per unit. Orders failing the
     * state check are not changed at all.
     */
    public final void saveActualQuantity (int quantity) {
        if (!driverOrder.hasCorrectStateId ())
            return;
        binLifts.setShouldUpdate (true);
        binLifts.setConfirmed (true);
        binLifts.setActualQuantity (quantity);
        if (driverOrder.isBag () && (driverOrder.getServiceId ().equals (7006L) || driverOrder
                .getServiceId ().equals (7007L))) {
            // Existing lifts are deleted and the cached list is reset first, so saving the same
            // count twice leaves quantity lifts, not double that number.
            if (ObjectUtils.hasItems (binLifts.getLifts ())) {
                Lift.getRepository (daoSession).dao
                        .deleteInTx (binLifts.getLifts ());
                binLifts.resetLifts ();
            }

            if (quantity > 0) {
                List<Lift> liftsToSave = new ArrayList<> ();
                // Worked example: quantity 3 builds three lifts, each linked to this record's id.
                // A count of 0 only removes the old lifts.
                for (int i = 0; i < quantity; i++) {
                    final Lift lift = Lift.createDefaultLift ();
                    lift.setBinLiftsId (binLifts.getId ());

                    LocationPoint lastLocation = LocationPoint.getRepository (daoSession)
                            .findLast ();
                    if (lastLocation != null)
                        StringUtils.copyLocation (lastLocation, lift, lastLocation);

                    liftsToSave.add (lift);
                }

                if (ObjectUtils.hasItems (liftsToSave)) {
                    //insert in a transaction
                    Lift.getRepository (daoSession).dao
                            .insertInTx (liftsToSave);
                }
            }
        }

        // The record is updated in every branch that passes the state check, including orders
        // without lifts.
        BinLifts.getRepository (daoSession).dao
                .update (binLifts);
    }

    @Override
    public void onEditableChanged (boolean isEditable) {
    }

    @Override
    public void onAttachedToWindow () {
        super.onAttachedToWindow ();
        // apply the computed width
        this.getLayoutParams ().width = screenWidth;
    }

    @Override
    public void onLiftsChanged (List<Lift> lifts) {
    }

    @Override
    public ProfileLoader getProfileLoader () {
        return ProfileLoader.create (this);
    }

    @Override
    public void onSelectionChanged (boolean isEditable, boolean isSubmitted) {
        // noop
    }

    public final void updatePhotoCount () {
        // The badge shows the number of issue images for this order. With none, the count is
        // hidden and the frame's background and 5 px padding are removed.
        List<IssueImage> imageList = IssueImage.getRepository (daoSession)
                .findByOrderId (driverOrder.getId ());
        if (ObjectUtils.hasItems (imageList)) {
            tvPhotosCount.setText (String.valueOf (imageList.size ()));
            tvPhotosCount.setVisibility (VISIBLE);
            llPhoto.setBackgroundResource (R.drawable.background_pattern1);
            llPhoto.setPadding (5, 5, 5, 5);
        } else {
            tvPhotosCount.setVisibility (GONE);
            llPhoto.setBackgroundResource (0);
            llPhoto.setPadding (0, 0, 0, 0);
        }
    }
}
