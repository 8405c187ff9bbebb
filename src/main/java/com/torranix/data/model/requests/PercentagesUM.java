/*
 * Groups percentage entries under one order id for a Gson body written as order_id and
 * percentages. The list reference is stored as given, so later changes to that list show in the
 * body.
 */
package com.torranix.data.model.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PercentagesUM {
    @SerializedName("order_id")
    private long orderId;

    @SerializedName("percentages")
    private List<PercentageUploadModel> percentageUploadModels;

    public PercentagesUM(long orderId, List<PercentageUploadModel> percentageUploadModels) {
        this.orderId = orderId;
        this.percentageUploadModels = percentageUploadModels;
    }
}
