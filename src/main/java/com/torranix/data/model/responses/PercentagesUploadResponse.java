package com.torranix.data.model.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents PercentagesUploadResponse class that
 * use to Parse Percentages Upload Response.
 */
public class PercentagesUploadResponse {

    /**
     * Gson maps the snake_case JSON keys onto these camelCase fields; a missing key leaves the
     * field at its default.
     */
    @SerializedName("order_id")
    private long orderId;

    /**
     * When the key is absent the list stays null rather than empty.
     */
    @SerializedName("percentages")
    private List<Long> percentages;

    public long getOrderId() {
        return orderId;
    }

    public List<Long> getPercentages() {
        return percentages;
    }
}
