/*
 * Groups percentage rows under one order id. The given list reference is stored directly, and Gson
 * writes it as order_id and percentages.
 */
package com.torranix.driverapp.model.upload;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PercentagesUM {

    @SerializedName("order_id")
    private long orderId;

    @SerializedName("percentages")
    private List<PercentageUploadModel> percentages;


    public PercentagesUM(long orderId, List<PercentageUploadModel> percentages) {
        this.orderId = orderId;
        this.percentages = percentages;
    }

}
