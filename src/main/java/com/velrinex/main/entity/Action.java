/*
 * Models one page of exercise actions and lets single actions be passed between Android
 * components. Action holds the page's ExerciseBean items. Each ExerciseBean carries text and media
 * fields plus a nested level and body-part list, whose items serve as train filter options.
 * ExerciseBean and ExercisePartBean each write themselves to a Parcel and read themselves back
 * through a matching constructor, so both sides must keep the same field order. String getters
 * turn null into an empty string, while list and object getters return null unchanged.
 */
package com.velrinex.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.velrinex.main.widget.window.TrainFilterWindow;

import java.util.List;

/**
 * One page of actions (exercises).
 */
public class Action extends CommonPageResult {
    /**
     * Null when the page carries no exercise list; unlike the string getters, the getter returns
     * it unchanged.
     */
    private List<ExerciseBean> exercises;

    public List<ExerciseBean> getExercises() {
        return exercises;
    }

    public void setExercises(List<ExerciseBean> exercises) {
        this.exercises = exercises;
    }

    /**
     * An action. Only scalar fields are parceled; level and part are null on a copy read back
     * from a Parcel.
     */
    public static class ExerciseBean implements Parcelable {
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
         * lastTimeOnce and language are plain ints, so a missing value reads as 0.
         */
        private int lastTimeOnce;
        private String comment;
        private int language;
        private LevelBean level;
        private PartBean part;
        /**
         * Name of the cached video file; set on the client for cached videos.
         */
        private transient String md5VideoUrl;

        /**
         * Leaves every field null or zero; the getters then give empty strings and 0, and null for
         * level and part.
         */
        public ExerciseBean() {
        }

        /**
         * A cached action video: the action and the name of its cached file.
         */
        public ExerciseBean(String id, String name, String videoUrl, String md5VideoUrl, String exerciseImage) {
            // Fields not passed here, such as videoPreviewUrl, category, level and part, stay
            // null.
            this.id = id;
            this.name = name;
            this.videoUrl = videoUrl;
            this.md5VideoUrl = md5VideoUrl;
            this.exerciseImage = exerciseImage;
        }

        /**
         * Must read in exactly the order and types that writeToParcel writes: eleven strings with
         * the two ints in their places, and md5VideoUrl last. Swapping any pair silently shifts
         * the values into the wrong fields.
         */
        protected ExerciseBean(Parcel in) {
            id = in.readString();
            name = in.readString();
            category = in.readString();
            exerciseImage = in.readString();
            videoUrl = in.readString();
            videoPreviewUrl = in.readString();
            func = in.readString();
            proced = in.readString();
            note = in.readString();
            lastTimeOnce = in.readInt();
            comment = in.readString();
            language = in.readInt();
            md5VideoUrl = in.readString();
        }

        /**
         * The order here defines the layout that the Parcel constructor reads back, so a new field
         * must be added at the same point in both methods.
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
            // transient only affects Java serialization, so md5VideoUrl still crosses the Parcel
            // as the final value.
            dest.writeString(md5VideoUrl);
        }

        /**
         * Returns 0 because no file descriptors are written to the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by name to rebuild an ExerciseBean from a
         * Parcel; it delegates to the Parcel constructor.
         */
        public static final Creator<ExerciseBean> CREATOR = new Creator<ExerciseBean>() {
            @Override
            public ExerciseBean createFromParcel(Parcel in) {
                return new ExerciseBean(in);
            }

            @Override
            public ExerciseBean[] newArray(int size) {
                // Returns an array of nulls for the caller to fill.
                return new ExerciseBean[size];
            }
        };

        /**
         * Like the other string getters, this turns null into an empty string, so callers can
         * compare or display the value without a null check.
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
         * Null when the source had no level, or when the object was read from a Parcel.
         */
        public LevelBean getLevel() {
            return level;
        }

        public void setLevel(LevelBean level) {
            this.level = level;
        }

        /**
         * Null when the source had no body parts, or when the object was read from a Parcel.
         */
        public PartBean getPart() {
            return part;
        }

        public void setPart(PartBean part) {
            this.part = part;
        }

        /**
         * Empty unless set through setMd5VideoUrl or the cached-video constructor.
         */
        public String getMd5VideoUrl() {
            return md5VideoUrl == null ? "" : md5VideoUrl;
        }

        public void setMd5VideoUrl(String md5VideoUrl) {
            this.md5VideoUrl = md5VideoUrl;
        }

        /**
         * A difficulty level. Shown by name in the train filter window; the id is sent as the filter value.
         */
        public static class LevelBean implements TrainFilterWindow.ITrainFilter.ITrainFilterInner {
            /**
             * Both fields default to empty strings through the getters, so an absent id is sent as
             * an empty filter value.
             */
            private String id;
            private String name;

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
        }

        /**
         * Body parts an action trains.
         */
        public static class PartBean {
            /**
             * May be null; callers must check it before iterating.
             */
            private List<ExercisePartBean> exercisePart;

            public List<ExercisePartBean> getExercisePart() {
                return exercisePart;
            }

            public void setExercisePart(List<ExercisePartBean> exercisePart) {
                this.exercisePart = exercisePart;
            }

            /**
             * A body part. Shown by name in the train filter window; the id is sent as the filter value.
             */
            public static class ExercisePartBean implements TrainFilterWindow.ITrainFilter.ITrainFilterInner, Parcelable {
                private String id;
                private String name;
                private String comment;

                public ExercisePartBean() {
                }

                /**
                 * Reads id, name and comment in the same order that writeToParcel writes them.
                 */
                protected ExercisePartBean(Parcel in) {
                    id = in.readString();
                    name = in.readString();
                    comment = in.readString();
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(id);
                    dest.writeString(name);
                    dest.writeString(comment);
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Looked up by name when an ExercisePartBean is read from a Parcel, the same way
                 * as the ExerciseBean CREATOR.
                 */
                public static final Creator<ExercisePartBean> CREATOR = new Creator<ExercisePartBean>() {
                    @Override
                    public ExercisePartBean createFromParcel(Parcel in) {
                        return new ExercisePartBean(in);
                    }

                    @Override
                    public ExercisePartBean[] newArray(int size) {
                        return new ExercisePartBean[size];
                    }
                };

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

                public String getComment() {
                    return comment == null ? "" : comment;
                }

                public void setComment(String comment) {
                    this.comment = comment;
                }
            }
        }
    }
}
