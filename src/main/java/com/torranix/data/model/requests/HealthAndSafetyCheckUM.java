/*
 * Builds a Gson request body from a HealthAndSafetyCheck. Header fields are copied one to one
 * under the snake_case names given in @SerializedName. The check's five numbered question slots
 * are turned into a list of QuestionsAnswers objects.
 */
package com.torranix.data.model.requests;

import com.google.gson.annotations.SerializedName;
import com.torranix.data.database.objectbox.entities.HealthAndSafetyCheck;

import java.util.ArrayList;
import java.util.List;

public class HealthAndSafetyCheckUM {
    @SerializedName("id")
    private long id;

    @SerializedName("order_id")
    private long orderId;

    @SerializedName("timestamp")
    private String timestamp;

    @SerializedName("direction")
    private String direction;

    @SerializedName("driver_name")
    private String driverName;

    @SerializedName("driver_id")
    private long driverId;

    @SerializedName("vehicle_id")
    private long vehicleId;

    /**
     * Serialized as questions_and_answers and filled only in the constructor.
     */
    @SerializedName("questions_and_answers")
    private List<QuestionsAnswers> questionsAnswers;

    public HealthAndSafetyCheckUM(HealthAndSafetyCheck healthAndSafetyCheck) {
        this.id = healthAndSafetyCheck.getId();
        this.orderId = healthAndSafetyCheck.getOrderId();
        this.timestamp = healthAndSafetyCheck.getTimestamp();
        this.direction = healthAndSafetyCheck.getDirection();
        this.driverName = healthAndSafetyCheck.getDriverName();
        this.driverId = healthAndSafetyCheck.getDriverId();
        this.vehicleId = healthAndSafetyCheck.getVehicleId();

        // Always holds exactly five entries, in slot order 1 to 5, whatever the getters return. A
        // sixth slot would need its own add line.
        this.questionsAnswers = new ArrayList<>();
        this.questionsAnswers.add(new QuestionsAnswers(healthAndSafetyCheck.getQuestionId1(), healthAndSafetyCheck.getQuestion1(), healthAndSafetyCheck.getAnswer1(), healthAndSafetyCheck.getDetails1()));
        this.questionsAnswers.add(new QuestionsAnswers(healthAndSafetyCheck.getQuestionId2(), healthAndSafetyCheck.getQuestion2(), healthAndSafetyCheck.getAnswer2(), healthAndSafetyCheck.getDetails2()));
        this.questionsAnswers.add(new QuestionsAnswers(healthAndSafetyCheck.getQuestionId3(), healthAndSafetyCheck.getQuestion3(), healthAndSafetyCheck.getAnswer3(), healthAndSafetyCheck.getDetails3()));
        this.questionsAnswers.add(new QuestionsAnswers(healthAndSafetyCheck.getQuestionId4(), healthAndSafetyCheck.getQuestion4(), healthAndSafetyCheck.getAnswer4(), healthAndSafetyCheck.getDetails4()));
        this.questionsAnswers.add(new QuestionsAnswers(healthAndSafetyCheck.getQuestionId5(), healthAndSafetyCheck.getQuestion5(), healthAndSafetyCheck.getAnswer5(), healthAndSafetyCheck.getDetails5()));
    }

    public class QuestionsAnswers {
        private long id;

        private String question;

        private boolean answer;

        private String details;

        public QuestionsAnswers(long id, String question, boolean answer, String details) {
            this.id = id;
            this.question = question;
            this.answer = answer;
            this.details = details;
        }
    }
}
