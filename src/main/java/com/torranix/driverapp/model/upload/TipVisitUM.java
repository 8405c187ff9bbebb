/*
 * Converts a TipVisit entity into an upload model whose ids and weights are all ints. It maps null
 * to 0 and passes ids through DateTimeUtils.toInt. The location server id is taken from the
 * visit's location point when that id is positive, and is written back onto the entity as well.
 * Deductions are kept only when their weight has a value. createList refreshes each visit before
 * converting it.
 */
package com.torranix.driverapp.model.upload;

import com.torranix.driverapp.database.entities.Deduction;
import com.torranix.driverapp.database.entities.TipVisit;

import java.util.ArrayList;
import java.util.List;

import unnamed.DateTimeUtils;
import unnamed.ObjectUtils;

public class TipVisitUM {
    private int id;
    private int orderId;
    private int driverId;
    private int gradeId;
    private int tipSiteId;
    private int vehicleId;
    private int binRoundId;
    private String shiftDate;
    private String ticketReference;
    private int gross;
    private int tare;
    private int paidWeight;
    private int locationServerId;
    private List<Deduction> deductions;

    public TipVisitUM(TipVisit tipVisit) {
        // Each nullable Long id becomes 0 when null, and otherwise goes through
        // DateTimeUtils.toInt.
        this.id = tipVisit.getId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getId());
        this.orderId = tipVisit.getOrderId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getOrderId());
        this.driverId = tipVisit.getDriverId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getDriverId());
        this.gradeId = tipVisit.getGradeId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getGradeId());
        this.tipSiteId = tipVisit.getTipSiteId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getTipSiteId());
        this.vehicleId = tipVisit.getVehicleId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getVehicleId());
        this.binRoundId = tipVisit.getBinRoundId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getBinRoundId());
        this.shiftDate = tipVisit.getShiftDate();
        this.ticketReference = tipVisit.getTicketNumber();
        // The weights are null-checked and then unboxed straight into int fields, so a missing
        // gross, tare or paid weight is sent as 0.
        this.gross = tipVisit.getGross() == null ? 0 : tipVisit.getGross();
        this.tare = tipVisit.getTare() == null ? 0 : tipVisit.getTare();
        this.paidWeight = tipVisit.getPaidWeight() == null ? 0 : tipVisit.getPaidWeight();

        if (tipVisit.getLocationPoint() != null && tipVisit.getLocationPoint().getServerId() != null
                && tipVisit.getLocationPoint().getServerId() > 0) {
            // Building this model changes the source TipVisit: its locationServerId is overwritten
            // with the point's server id. For example, a point with server id 88 sets 88 on both
            // the entity and this model.
            tipVisit.setLocationServerId(tipVisit.getLocationPoint().getServerId());
        }
        // With no usable location point, the entity's existing locationServerId is used, or 0 if
        // that is null.
        this.locationServerId = tipVisit.getLocationServerId() == null ? 0 : DateTimeUtils.toInt(tipVisit.getLocationServerId());

        this.deductions = new ArrayList<>();
        if (ObjectUtils.hasItems(tipVisit.getDeductions())) {
            for (Deduction deduction : tipVisit.getDeductions()) {
                // Deductions are added as the same objects, not copies, and those whose weight
                // fails ObjectUtils.hasValue are left out.
                if (ObjectUtils.hasValue(deduction.getWeight())) {
                    deductions.add(deduction);
                }
            }
        }
    }

    public static List<TipVisitUM> createList(List<TipVisit> tipVisits) {
        List<TipVisitUM> list = new ArrayList<>();
        for (TipVisit tipVisit : tipVisits) {
            // refresh runs on each visit first, so its location and deductions are read after the
            // refresh. The input list must not be null.
            tipVisit.refresh();
            list.add(new TipVisitUM(tipVisit));
        }
        return list;
    }
}
