/*
 * Response holding three string ids, for exercise init data, score data and the action, which can
 * also be passed between Android components as a Parcelable. Each getter maps a missing id to an
 * empty string.
 */
package com.velrinex.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 结果封装
 */
public class ExerciseInitResult extends CommonResult implements Parcelable {

    /**
     * exerciseInitDataId : 13
     * scoreDataId : 9
     * actionId : 10234325
     */

    private String exerciseInitDataId;
    private String scoreDataId;
    private String actionId;

    /**
     * Reads the ids in the order writeToParcel writes them: exercise init data, score data,
     * action. Only these three fields are written, so nothing inherited from CommonResult is
     * carried across the parcel.
     */
    protected ExerciseInitResult(Parcel in) {
        exerciseInitDataId = in.readString();
        scoreDataId = in.readString();
        actionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(exerciseInitDataId);
        dest.writeString(scoreDataId);
        dest.writeString(actionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android's hook for rebuilding instances from a Parcel, routed through the constructor above.
     */
    public static final Creator<ExerciseInitResult> CREATOR = new Creator<ExerciseInitResult>() {
        @Override
        public ExerciseInitResult createFromParcel(Parcel in) {
            return new ExerciseInitResult(in);
        }

        @Override
        public ExerciseInitResult[] newArray(int size) {
            return new ExerciseInitResult[size];
        }
    };

    public String getExerciseInitDataId() {
        return exerciseInitDataId == null ? "" : exerciseInitDataId;
    }

    public void setExerciseInitDataId(String exerciseInitDataId) {
        this.exerciseInitDataId = exerciseInitDataId;
    }

    public String getScoreDataId() {
        return scoreDataId == null ? "" : scoreDataId;
    }

    public void setScoreDataId(String scoreDataId) {
        this.scoreDataId = scoreDataId;
    }

    public String getActionId() {
        return actionId == null ? "" : actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }
}
