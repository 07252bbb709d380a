package com.velrinex.main.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A plan as the version-1 screens show it: name, picture, length in days, energy and points.
 * The older key names of the samples in Plan, PlanDetail and TrainInfo (img, totalDays,
 * targetConsumeEnergy, programName, ...) are accepted as alternates.
 */
public class PlanInfoBean {
    /**
     * id : string
     * name : string
     * imageUrl : string
     * days : 0
     * consumeEnergy : 0
     * accumulatePoints : 0
     */

    private String id;
    @SerializedName(value = "name", alternate = {"programName"})
    private String name;
    @SerializedName(value = "imageUrl", alternate = {"img", "ProgramImage"})
    private String imageUrl;
    @SerializedName(value = "days", alternate = {"totalDays", "programDuration"})
    private int days;
    @SerializedName(value = "consumeEnergy", alternate = {"targetConsumeEnergy"})
    private int consumeEnergy;
    private int accumulatePoints;
    /**
     * Body part the plan trains; null when the plan has none.
     */
    private Action.ExerciseBean.PartBean.ExercisePartBean whichParts;

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl == null ? "" : imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getConsumeEnergy() {
        return consumeEnergy;
    }

    public void setConsumeEnergy(int consumeEnergy) {
        this.consumeEnergy = consumeEnergy;
    }

    public int getAccumulatePoints() {
        return accumulatePoints;
    }

    public void setAccumulatePoints(int accumulatePoints) {
        this.accumulatePoints = accumulatePoints;
    }

    public Action.ExerciseBean.PartBean.ExercisePartBean getWhichParts() {
        return whichParts;
    }

    public void setWhichParts(Action.ExerciseBean.PartBean.ExercisePartBean whichParts) {
        this.whichParts = whichParts;
    }
}
