/*
 * Holds the details of the trainee's current training plan: running totals for the round, the
 * Program, and the list of ExerciseBean entries in the plan. The outer class is a plain holder
 * over CommonResult. Each ExerciseBean can be written to and rebuilt from a Parcel on its own, and
 * writeToParcel and the Parcel constructor handle the same seven fields in the same order.
 */
package com.velrinex.main.entity.v2.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * 当前训练计划详情
 */
public class CurrentPlanDetail extends CommonResult {

    private int currAccumulatePoints;//本轮累计积分
    private int currConsumeEnergy;//本次累计消耗
    private int currLastTime;//本轮累计时间
    private int finishedDays;//累计训练天数
    private Program program;
    /**
     * The outer class is not Parcelable, so single ExerciseBean items can be passed through a
     * Parcel but this whole result cannot.
     */
    private List<ExerciseBean> exercises;

    public int getCurrAccumulatePoints() {
        return currAccumulatePoints;
    }

    public void setCurrAccumulatePoints(int currAccumulatePoints) {
        this.currAccumulatePoints = currAccumulatePoints;
    }

    public int getCurrConsumeEnergy() {
        return currConsumeEnergy;
    }

    public void setCurrConsumeEnergy(int currConsumeEnergy) {
        this.currConsumeEnergy = currConsumeEnergy;
    }

    public int getCurrLastTime() {
        return currLastTime;
    }

    public void setCurrLastTime(int currLastTime) {
        this.currLastTime = currLastTime;
    }

    public int getFinishedDays() {
        return finishedDays;
    }

    public void setFinishedDays(int finishedDays) {
        this.finishedDays = finishedDays;
    }

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public List<ExerciseBean> getExercises() {
        return exercises;
    }

    public void setExercises(List<ExerciseBean> exercises) {
        this.exercises = exercises;
    }

    /**
     * Wraps one Exercise together with the values this plan attaches to it, such as its distance,
     * group number and times.
     */
    public static class ExerciseBean implements Parcelable {

        private int distance;
        private Exercise exercise;
        private int groupNum;
        /**
         * isFinished and score are kept as the strings they arrive as, with no parsing, and null
         * stays null.
         */
        private String isFinished;
        private String programExerciseId;
        private String score;
        private int times;

        /**
         * The field order here must match writeToParcel exactly, because a Parcel is read by
         * position. Swapping groupNum and times, for example, would silently give each field the
         * other's value.
         */
        protected ExerciseBean(Parcel in) {
            distance = in.readInt();
            // Exercise's class loader is passed so that the nested Parcelable can be found when
            // this item is unparcelled.
            exercise = in.readParcelable(Exercise.class.getClassLoader());
            groupNum = in.readInt();
            isFinished = in.readString();
            programExerciseId = in.readString();
            score = in.readString();
            times = in.readInt();
        }

        public static final Creator<ExerciseBean> CREATOR = new Creator<ExerciseBean>() {
            @Override
            public ExerciseBean createFromParcel(Parcel in) {
                return new ExerciseBean(in);
            }

            @Override
            public ExerciseBean[] newArray(int size) {
                return new ExerciseBean[size];
            }
        };

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        public Exercise getExercise() {
            return exercise;
        }

        public void setExercise(Exercise exercise) {
            this.exercise = exercise;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public String getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(String isFinished) {
            this.isFinished = isFinished;
        }

        public String getProgramExerciseId() {
            return programExerciseId;
        }

        public void setProgramExerciseId(String programExerciseId) {
            this.programExerciseId = programExerciseId;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.distance);
            // The flags are passed through so that the nested Exercise is written with the same
            // flags as this item.
            dest.writeParcelable(this.exercise, flags);
            dest.writeInt(this.groupNum);
            dest.writeString(this.isFinished);
            dest.writeString(this.programExerciseId);
            dest.writeString(this.score);
            dest.writeInt(this.times);
        }
    }
}
