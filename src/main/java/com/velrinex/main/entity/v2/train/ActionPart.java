/*
 * Holds the part filter options, as ExercisePartBean entries, for TrainFilterWindow, and can also
 * travel in a Parcel. getFilter and getTitle serve the filter interface. writeToParcel and the
 * Parcel constructor, reached through CREATOR, carry the single list field across.
 */
package com.velrinex.main.entity.v2.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.widget.window.TrainFilterWindow;

import java.util.List;

public class ActionPart extends CommonResult implements TrainFilterWindow.ITrainFilter<Action.ExerciseBean.PartBean.ExercisePartBean>, Parcelable {
    private List<Action.ExerciseBean.PartBean.ExercisePartBean> exerciseParts;

    protected ActionPart(Parcel in) {
        // Reads the list with the element type's CREATOR to match writeTypedList in writeToParcel.
        // Fields inherited from CommonResult are neither written nor read here.
        exerciseParts = in.createTypedArrayList(Action.ExerciseBean.PartBean.ExercisePartBean.CREATOR);
    }

    public static final Creator<ActionPart> CREATOR = new Creator<ActionPart>() {
        @Override
        public ActionPart createFromParcel(Parcel in) {
            return new ActionPart(in);
        }

        @Override
        public ActionPart[] newArray(int size) {
            return new ActionPart[size];
        }
    };

    public List<Action.ExerciseBean.PartBean.ExercisePartBean> getExerciseParts() {
        return exerciseParts;
    }

    public void setExerciseParts(List<Action.ExerciseBean.PartBean.ExercisePartBean> exerciseParts) {
        this.exerciseParts = exerciseParts;
    }

    @Override
    public List<Action.ExerciseBean.PartBean.ExercisePartBean> getFilter() {
        return getExerciseParts();
    }

    @Override
    public String getTitle() {
        return "部位";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor. A null list is written as null, and
        // createTypedArrayList then gives null back rather than an empty list.
        dest.writeTypedList(this.exerciseParts);
    }
}
