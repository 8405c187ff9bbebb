/*
 * A single upload entry that Gson writes as id, grade_id and percentage. Only the constructor sets
 * the fields, and no getters are declared.
 */
package com.torranix.data.model.requests;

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
