/*
 * Holds one plan action's text, media links, one-round duration and language, and moves it between
 * Android components inside a Parcel. The Parcel constructor reads ten strings and two ints back
 * in exactly the order writeToParcel writes them, so both lists must change together. Every String
 * getter turns a null field into an empty string, while the ints read 0 until set. The static from
 * method builds an instance from a version-1 action bean by copying each field.
 */
package com.velrinex.main.entity.v2.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrinex.main.entity.Action;

/**
 * An action of a version-2 plan.
 */
public class Exercise implements Parcelable {
    private String id;
    private String name;
    private String category;
    private String exerciseImage;
    private String videoUrl;
    private String videoPreviewUrl;
    private String func;
    private String proced;
    private String note;
    /**
     * Seconds one round of the action takes.
     */
    private int lastTimeOnce;
    private String comment;
    private int language;

    public Exercise() {
    }

    /**
     * Called through CREATOR; a Parcel carries no field names, so each read must match the type
     * and position of its write, and one mismatch shifts every later value.
     */
    protected Exercise(Parcel in) {
        id = in.readString();
        name = in.readString();
        category = in.readString();
        exerciseImage = in.readString();
        videoUrl = in.readString();
        videoPreviewUrl = in.readString();
        func = in.readString();
        proced = in.readString();
        note = in.readString();
        // lastTimeOnce sits between note and comment in the stream, so it is read as an int at
        // exactly this point.
        lastTimeOnce = in.readInt();
        comment = in.readString();
        language = in.readInt();
    }

    /**
     * A null string is written as null and read back as null, which the getters then return as "".
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(category);
        dest.writeString(exerciseImage);
        dest.writeString(videoUrl);
        dest.writeString(videoPreviewUrl);
        dest.writeString(func);
        dest.writeString(proced);
        dest.writeString(note);
        dest.writeInt(lastTimeOnce);
        dest.writeString(comment);
        dest.writeInt(language);
    }

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by name to rebuild instances, here through the
     * Parcel constructor.
     */
    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    /**
     * The setter stores null as given, and this getter hides it, so callers need no null check.
     */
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

    public String getCategory() {
        return category == null ? "" : category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getExerciseImage() {
        return exerciseImage == null ? "" : exerciseImage;
    }

    public void setExerciseImage(String exerciseImage) {
        this.exerciseImage = exerciseImage;
    }

    public String getVideoUrl() {
        return videoUrl == null ? "" : videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getVideoPreviewUrl() {
        return videoPreviewUrl == null ? "" : videoPreviewUrl;
    }

    public void setVideoPreviewUrl(String videoPreviewUrl) {
        this.videoPreviewUrl = videoPreviewUrl;
    }

    public String getFunc() {
        return func == null ? "" : func;
    }

    public void setFunc(String func) {
        this.func = func;
    }

    public String getProced() {
        return proced == null ? "" : proced;
    }

    public void setProced(String proced) {
        this.proced = proced;
    }

    public String getNote() {
        return note == null ? "" : note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getLastTimeOnce() {
        return lastTimeOnce;
    }

    public void setLastTimeOnce(int lastTimeOnce) {
        this.lastTimeOnce = lastTimeOnce;
    }

    public String getComment() {
        return comment == null ? "" : comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    /**
     * A copy of a version-1 action with the same field values.
     */
    public static Exercise from(Action.ExerciseBean bean) {
        // Fields are assigned directly, so whatever each bean getter returns, null included, is
        // stored unchanged; a null bean throws NullPointerException at the first getter call.
        Exercise exercise = new Exercise();
        exercise.id = bean.getId();
        exercise.name = bean.getName();
        exercise.category = bean.getCategory();
        exercise.exerciseImage = bean.getExerciseImage();
        exercise.videoUrl = bean.getVideoUrl();
        exercise.videoPreviewUrl = bean.getVideoPreviewUrl();
        exercise.func = bean.getFunc();
        exercise.proced = bean.getProced();
        exercise.note = bean.getNote();
        exercise.lastTimeOnce = bean.getLastTimeOnce();
        exercise.comment = bean.getComment();
        exercise.language = bean.getLanguage();
        return exercise;
    }
}
