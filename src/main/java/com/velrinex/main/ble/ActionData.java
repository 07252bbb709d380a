/*
 * Parcelable description of one exercise to run: its type (plan, single action or challenge),
 * exercise id, repetition count and optional challenge or program ids. Two factories fill the
 * fields for the plan case and the generic case.
 */
package com.velrinex.main.ble;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.velrinex.main.entity.PlanDetail;

public class ActionData implements Parcelable {
    public static final int TYPE_PLAN = 0;
    public static final int TYPE_SINGLE_ACTION = 1;
    public static final int TYPE_CHALLENGE = 2;
    public int type;
    public String actionId;
    public String challengeId;
    public int exerciseCount;
    public String programExerciseId;

    public ActionData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one requires changing
     * the other.
     */
    protected ActionData(Parcel in) {
        type = in.readInt();
        actionId = in.readString();
        challengeId = in.readString();
        exerciseCount = in.readInt();
        programExerciseId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(actionId);
        dest.writeString(challengeId);
        dest.writeInt(exerciseCount);
        dest.writeString(programExerciseId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ActionData> CREATOR = new Creator<ActionData>() {
        @Override
        public ActionData createFromParcel(Parcel in) {
            return new ActionData(in);
        }

        @Override
        public ActionData[] newArray(int size) {
            return new ActionData[size];
        }
    };

    @Override
    public int hashCode() {
        // Uses the identity-based Object hash, consistent with equals not being overridden.
        return super.hashCode();
    }

    /**
     * Plan factory: type is TYPE_PLAN and challengeId stays null.
     */
    public static ActionData getActionData(@NonNull PlanDetail.ExercisesBean exercisesBean) {
        ActionData actionData = new ActionData();

        actionData.actionId = exercisesBean.getExercise().getId();
        actionData.exerciseCount = exercisesBean.getTimes();
        actionData.type = ActionData.TYPE_PLAN;
        actionData.programExerciseId = exercisesBean.getProgramExerciseId();

        return actionData;
    }

    /**
     * Generic factory: the caller picks the type and programExerciseId stays null.
     */
    public static ActionData getActionData(String actionId, int count, String challengeId, int type) {
        ActionData actionData = new ActionData();
        actionData.actionId = actionId;
        actionData.exerciseCount = count;
        actionData.type = type;
        actionData.challengeId = challengeId;

        return actionData;
    }
}
