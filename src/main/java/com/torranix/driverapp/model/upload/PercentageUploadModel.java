/*
 * Holds one grade-percentage row. Its @SerializedName names give Gson the keys id, grade_id and
 * percentage.
 */
package com.torranix.driverapp.model.upload;

import com.google.gson.annotations.SerializedName;

public class PercentageUploadModel {

    @SerializedName("id")
    private long id;

    @SerializedName("grade_id")
    private long gradeId;

    @SerializedName("percentage")
    private int percentage;


    public PercentageUploadModel(long id, long gradeId, int percentage) {
        this.id = id;
        this.gradeId = gradeId;
        this.percentage = percentage;
    }
}
