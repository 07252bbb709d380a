/*
 * Models a plan together with its progress and its per-day exercise list. The exercise levels can
 * travel through Android Parcels and feed an expandable multi-type list from
 * BaseRecyclerViewAdapterHelper. The outer PlanDetail carries program info, the finished day count
 * and current totals. Its exercises list holds ExercisesBean rows at level 0 with item type 1;
 * their sub-item type is DayExerciseBean with item type 2, and each of those wraps an ExerciseBean
 * with its ExercisePartBean list. Each Parcelable class reads fields in its Parcel constructor in
 * the same order writeToParcel writes them, and every String getter in the nested beans turns null
 * into an empty string.
 */
package com.velrinex.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class PlanDetail extends CommonResult {

    /**
     * finishedDays : 2
     * program : {"id":"string","name":"string","img":"string","instruction":"string","targetConsumeEnergy":0,"targetLastTime":0,"planType":"string","totalDays":0,"isTemplate":"string"}
     * exercises : [{"dayNo":1,"exercise":{"id":"string","name":"string","category":"1","exerciseImage":"string","videoUrl":"string","videoPreviewUrl":"string","func":"string","proced":"string","note":"string","lastTimeOnce":0,"comment":"string","exercisePart":[{"id":"string","name":"string","comment":"string"}],"language":1},"groupNum":1,"times":1,"distance":0,"score":"string","programExerciseId":"string"}]
     * currLastTime : 0
     * currConsumeEnergy : 0
     * currAccumulatePoints : 0
     */

    private int finishedDays;
    /**
     * PlanDetail itself is not Parcelable, so program and the counters below exist only as
     * deserialized or set fields and never go through a Parcel.
     */
    private PlanInfoBean program;
    /**
     * currLastTime, currConsumeEnergy and currAccumulatePoints are ints that stay 0 when the
     * response leaves them out, so a missing value cannot be told apart from a real 0.
     */
    private int currLastTime;
    private int currConsumeEnergy;
    private int currAccumulatePoints;
    /**
     * Top-level rows of the plan; the sample above shows each row with one exercise and its
     * counts, while ExercisesBean can also carry a dayExercise list. The field stays null if never
     * set, and the getter returns it without a null default.
     */
    private List<ExercisesBean> exercises;

    public int getFinishedDays() {
        return finishedDays;
    }

    public void setFinishedDays(int finishedDays) {
        this.finishedDays = finishedDays;
    }

    public int getCurrLastTime() {
        return currLastTime;
    }

    public void setCurrLastTime(int currLastTime) {
        this.currLastTime = currLastTime;
    }

    public int getCurrConsumeEnergy() {
        return currConsumeEnergy;
    }

    public void setCurrConsumeEnergy(int currConsumeEnergy) {
        this.currConsumeEnergy = currConsumeEnergy;
    }

    public int getCurrAccumulatePoints() {
        return currAccumulatePoints;
    }

    public void setCurrAccumulatePoints(int currAccumulatePoints) {
        this.currAccumulatePoints = currAccumulatePoints;
    }

    public PlanInfoBean getProgram() {
        return program;
    }

    public void setProgram(PlanInfoBean program) {
        this.program = program;
    }

    public List<ExercisesBean> getExercises() {
        return exercises;
    }

    public void setExercises(List<ExercisesBean> exercises) {
        this.exercises = exercises;
    }

    /**
     * One top-level row of the expandable list: getLevel 0 marks it as outermost, and the generic
     * parameter makes DayExerciseBean its sub-item type. Its flat fields (exercise, groupNum,
     * times, distance, score, programExerciseId) repeat DayExerciseBean's fields, matching the row
     * shape in PlanDetail's sample JSON.
     */
    public static class ExercisesBean extends AbstractExpandableItem<ExercisesBean.DayExerciseBean>
            implements MultiItemEntity, Parcelable {
        /**
         * dayNo : 1
         * dayExercise : [{"exercise":{"id":"string","name":"string","category":"1","exerciseImage":"string","videoUrl":"string","videoPreviewUrl":"string","func":"string","proced":"string","note":"string","lastTimeOnce":0,"comment":"string","exercisePart":[{"id":"string","name":"string","comment":"string"}],"language":1},"groupNum":1,"times":1,"distance":0,"score":"string","programExerciseId":"string"}]
         * exercise : {"id":"string","name":"string","category":"1","exerciseImage":"string","videoUrl":"string","videoPreviewUrl":"string","func":"string","proced":"string","note":"string","lastTimeOnce":0,"comment":"string","exercisePart":[{"id":"string","name":"string","comment":"string"}],"language":1}
         * groupNum : 1
         * times : 1
         * distance : 0
         * score : string
         * programExerciseId : string
         */

        private int dayNo;
        /**
         * Exercises of this day as read from JSON or a Parcel; this list is separate from the
         * sub-item list kept by AbstractExpandableItem, and nothing in this class copies one into
         * the other.
         */
        private List<DayExerciseBean> dayExercise;
        /**
         * Typed as the nested DayExerciseBean.ExerciseBean, so a flat row and a day entry share
         * one exercise class and one CREATOR.
         */
        private DayExerciseBean.ExerciseBean exercise;
        private int groupNum;
        private int times;
        private int distance;
        private String score;
        private String programExerciseId;

        /**
         * Rebuilds a row by reading in the order writeToParcel writes: dayNo, dayExercise,
         * exercise, groupNum, times, distance, score, programExerciseId. Moving or adding a field
         * on one side only shifts every later read and corrupts the object. Only fields declared
         * here are read, so the expansion state and sub-items held by AbstractExpandableItem keep
         * their defaults.
         */
        protected ExercisesBean(Parcel in) {
            dayNo = in.readInt();
            // createTypedArrayList rebuilds each element through DayExerciseBean.CREATOR and
            // returns null when writeTypedList was given null, so a null dayExercise comes back as
            // null.
            dayExercise = in.createTypedArrayList(DayExerciseBean.CREATOR);
            // The ExerciseBean class loader is passed so the class name stored in the parcel can
            // be resolved; a null exercise is written as a null marker and read back as null.
            exercise = in.readParcelable(DayExerciseBean.ExerciseBean.class.getClassLoader());
            groupNum = in.readInt();
            times = in.readInt();
            distance = in.readInt();
            score = in.readString();
            programExerciseId = in.readString();
        }

        /**
         * The write order here is the contract the Parcel constructor depends on; flags are passed
         * on to the nested writeParcelable call for exercise.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(dayNo);
            dest.writeTypedList(dayExercise);
            dest.writeParcelable(exercise, flags);
            dest.writeInt(groupNum);
            dest.writeInt(times);
            dest.writeInt(distance);
            dest.writeString(score);
            dest.writeString(programExerciseId);
        }

        /**
         * Android looks this public static field up by name to rebuild rows, so it must keep the
         * name CREATOR; newArray only allocates an empty array of the given size.
         */
        public static final Creator<ExercisesBean> CREATOR = new Creator<ExercisesBean>() {
            @Override
            public ExercisesBean createFromParcel(Parcel in) {
                return new ExercisesBean(in);
            }

            @Override
            public ExercisesBean[] newArray(int size) {
                return new ExercisesBean[size];
            }
        };

        public DayExerciseBean.ExerciseBean getExercise() {
            return exercise;
        }

        public void setExercise(DayExerciseBean.ExerciseBean exercise) {
            this.exercise = exercise;
        }

        public int getGroupNum() {
            return groupNum;
        }

        public void setGroupNum(int groupNum) {
            this.groupNum = groupNum;
        }

        public int getTimes() {
            return times;
        }

        public void setTimes(int times) {
            this.times = times;
        }

        public int getDistance() {
            return distance;
        }

        public void setDistance(int distance) {
            this.distance = distance;
        }

        /**
         * Returns "" instead of null so callers can show or compare the score without a null
         * check; setScore(null) still stores null, and writeToParcel writes the raw field.
         */
        public String getScore() {
            return score == null ? "" : score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Same null-to-empty rule as getScore, so an empty result means the id was absent or null.
         */
        public String getProgramExerciseId() {
            return programExerciseId == null ? "" : programExerciseId;
        }

        public void setProgramExerciseId(String programExerciseId) {
            this.programExerciseId = programExerciseId;
        }

        public int getDayNo() {
            return dayNo;
        }

        public void setDayNo(int dayNo) {
            this.dayNo = dayNo;
        }

        public List<DayExerciseBean> getDayExercise() {
            return dayExercise;
        }

        public void setDayExercise(List<DayExerciseBean> dayExercise) {
            this.dayExercise = dayExercise;
        }

        /**
         * Type 1 is this row's view type in the multi-type adapter; DayExerciseBean returns 2, and
         * the two values must stay different for the adapter to tell the kinds apart.
         */
        @Override
        public int getItemType() {
            return 1;
        }

        /**
         * Level 0 marks this as the outermost expandable item, with DayExerciseBean entries
         * beneath it.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * One exercise within a day, the sub-item under an ExercisesBean, with item type 2. It
         * implements MultiItemEntity but does not extend AbstractExpandableItem, so it has no
         * children of its own.
         */
        public static class DayExerciseBean implements MultiItemEntity, Parcelable {
            /**
             * exercise : {"id":"string","name":"string","category":"1","exerciseImage":"string","videoUrl":"string","videoPreviewUrl":"string","func":"string","proced":"string","note":"string","lastTimeOnce":0,"comment":"string","exercisePart":[{"id":"string","name":"string","comment":"string"}],"language":1}
             * groupNum : 1
             * times : 1
             * distance : 0
             * score : string
             * programExerciseId : string
             */

            private ExerciseBean exercise;
            private int groupNum;
            private int times;
            private int distance;
            private String score;
            private String programExerciseId;

            /**
             * Reads exercise, groupNum, times, distance, score and programExerciseId in that
             * order, matching writeToParcel; ExercisesBean rebuilds its whole dayExercise list
             * element by element through this constructor via CREATOR.
             */
            protected DayExerciseBean(Parcel in) {
                exercise = in.readParcelable(ExerciseBean.class.getClassLoader());
                groupNum = in.readInt();
                times = in.readInt();
                distance = in.readInt();
                score = in.readString();
                programExerciseId = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // exercise goes first and is written together with its class name, so the reader
                // can pick ExerciseBean.CREATOR before reading the ints and strings that follow.
                dest.writeParcelable(exercise, flags);
                dest.writeInt(groupNum);
                dest.writeInt(times);
                dest.writeInt(distance);
                dest.writeString(score);
                dest.writeString(programExerciseId);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by createTypedArrayList in ExercisesBean to rebuild each dayExercise entry; it
             * must keep the name CREATOR for Android to find it.
             */
            public static final Creator<DayExerciseBean> CREATOR = new Creator<DayExerciseBean>() {
                @Override
                public DayExerciseBean createFromParcel(Parcel in) {
                    return new DayExerciseBean(in);
                }

                @Override
                public DayExerciseBean[] newArray(int size) {
                    return new DayExerciseBean[size];
                }
            };

            public ExerciseBean getExercise() {
                return exercise;
            }

            public void setExercise(ExerciseBean exercise) {
                this.exercise = exercise;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public int getDistance() {
                return distance;
            }

            public void setDistance(int distance) {
                this.distance = distance;
            }

            /**
             * Returns "" for a null score, the same as the row-level getter in ExercisesBean.
             */
            public String getScore() {
                return score == null ? "" : score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getProgramExerciseId() {
                return programExerciseId == null ? "" : programExerciseId;
            }

            public void setProgramExerciseId(String programExerciseId) {
                this.programExerciseId = programExerciseId;
            }

            /**
             * Type 2 separates day entries from the type-1 ExercisesBean rows in the same adapter.
             */
            @Override
            public int getItemType() {
                return 2;
            }

            /**
             * The exercise itself: text fields, image and video URLs, lastTimeOnce, exercisePart
             * and language. ExercisesBean and DayExerciseBean share it, and both rebuild it from a
             * Parcel through its own CREATOR.
             */
            public static class ExerciseBean implements Parcelable {
                /**
                 * id : string
                 * name : string
                 * category : 1
                 * exerciseImage : string
                 * videoUrl : string
                 * videoPreviewUrl : string
                 * func : string
                 * proced : string
                 * note : string
                 * lastTimeOnce : 0
                 * comment : string
                 * exercisePart : [{"id":"string","name":"string","comment":"string"}]
                 * language : 1
                 */

                private String id;
                private String name;
                /**
                 * Held as a String, as in the sample where the value is quoted; getCategory
                 * returns "" when it is unset.
                 */
                private String category;
                private String exerciseImage;
                private String videoUrl;
                private String videoPreviewUrl;
                private String func;
                private String proced;
                private String note;
                /**
                 * lastTimeOnce and language are ints that read as 0 when the response omits them.
                 */
                private int lastTimeOnce;
                private String comment;
                private List<ExercisePartBean> exercisePart;
                private int language;

                /**
                 * Reads twelve values in writeToParcel order: the nine strings from id to note,
                 * then lastTimeOnce, then comment, then language.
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
                    // An int read in the middle of the strings; writeToParcel must keep it at the
                    // same position, or every later value is read from the wrong bytes.
                    lastTimeOnce = in.readInt();
                    comment = in.readString();
                    language = in.readInt();
                }

                /**
                 * Mirrors the constructor's order, so changing the position of any write must be
                 * repeated in the constructor.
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

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Found by readParcelable in ExercisesBean and DayExerciseBean after it reads this
                 * class's name from the parcel.
                 */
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

                /**
                 * Every String getter in this class maps null to "", so views can bind the values
                 * directly; the setters keep null as given.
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

                /**
                 * An empty result means no video URL was set, so callers test isEmpty rather than
                 * null.
                 */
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
                 * Unlike the String getters, returns the raw list, which is null when it was never
                 * set.
                 */
                public List<ExercisePartBean> getExercisePart() {
                    return exercisePart;
                }

                public void setExercisePart(List<ExercisePartBean> exercisePart) {
                    this.exercisePart = exercisePart;
                }

                /**
                 * One entry of exercisePart with an id, a name and a comment. It is not
                 * Parcelable, and its getters map null to "".
                 */
                public static class ExercisePartBean {
                    /**
                     * id : string
                     * name : string
                     * comment : string
                     */

                    private String id;
                    private String name;
                    private String comment;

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
}
