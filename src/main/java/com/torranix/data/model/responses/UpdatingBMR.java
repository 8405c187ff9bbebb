/*
 * Holds the result of one bin-round update for a vehicle, read through getters, with every field
 * boxed so an absent value stays null.
 */
package com.torranix.data.model.responses;

/**
 * Represents UpdatingBMR class
 * use to Parse Updating Bin Round Response.
 */
public class UpdatingBMR {

    private Long binRoundId;
    private Integer index;
    private Boolean emptyUpdate;
    private Integer success;
    private Long vehicleId;

    public Long getBinRoundId() {
        return binRoundId;
    }

    public Integer getIndex() {
        return index;
    }

    public Integer getSuccess() {
        return success;
    }

    public Long getVehicleId() {
        return vehicleId;
    }

    /**
     * Returns the Boolean wrapper, so unboxing it in a condition throws NullPointerException when
     * the value was absent.
     */
    public Boolean isEmptyUpdate() {
        return emptyUpdate;
    }

    @Override
    public String toString() {
        return "UpdatingBMR{" +
                "vehicleId=" + vehicleId +
                ", binRoundId=" + binRoundId +
                ", index=" + index +
                ", emptyUpdate=" + emptyUpdate +
                ", success=" + success +
                '}';
    }
}
