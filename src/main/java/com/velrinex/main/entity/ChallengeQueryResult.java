/*
 * Paged response of challenges, each ChallengeBean holding two participants as the server sends
 * them, a "from" side and a "to" side, plus exercise, video, timing, result and status values. The
 * getters re-orient those sides around the current user: fromMe() compares the stored USER_ID with
 * the from-side id, and every my/challenger getter picks the from or to field accordingly. A user
 * on the to side therefore still gets their own values from the my getters. Beans also travel
 * between Android components as Parcelables, which requires the read and write orders to match
 * field for field.
 */
package com.velrinex.main.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.velrinex.main.constant.ChallengeResultType;
import com.velrinex.main.constant.ChallengeStatus;
import com.velrinex.main.constant.StorageKey;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.TextsUtils;

import java.util.List;

/**
 * 挑战查询结果
 */
public class ChallengeQueryResult extends CommonResult {

    /**
     * Paging counts for this page of challenges; Gson leaves it null when the response has no
     * pages object.
     */
    private Page pages;
    private List<ChallengeBean> challenges;

    public Page getPages() {
        return pages;
    }

    public void setPages(Page pages) {
        this.pages = pages;
    }

    public List<ChallengeBean> getChallenges() {
        return challenges;
    }

    public void setChallenges(List<ChallengeBean> challenges) {
        this.challenges = challenges;
    }

    /**
     * There are no setters for the participant, finish-time or results fields, so those values
     * come only from JSON or a Parcel.
     */
    public static class ChallengeBean implements Parcelable {
        private String id;

        //我:可能是发起者，可能是被讨伐者
        @SerializedName("partyIdFrom")
        private String myId;
        @SerializedName("fromNickname")
        private String myNickname;
        @SerializedName("fromHeadPhoto")
        private String myHeadPhoto;
        @SerializedName("partyIdFromTime")
        private int myActionTime;

        //挑战对手:可能是发起者，可能是被讨伐者
        @SerializedName("partyIdTo")
        private String challengerId;
        @SerializedName("toNickname")
        private String challengerNickname;
        @SerializedName("toHeadPhoto")
        private String challengerHeadPhoto;
        @SerializedName("partyIdToTime")
        private int challengerActionTime;

        /**
         * Fields below without a my or challenger prefix describe the challenge as a whole and are
         * returned as received, nulls included.
         */
        private String createdTime;
        private String endTime;
        private String exerciseName;
        private String exerciseImage;
        private int count;
        private String videoUrl;
        private String videoPreviewUrl;
        private String exerciseId;

        @SerializedName("fromFinishTime")
        private String myFinishTime;
        @SerializedName("toFinishTime")
        private String challengerFinishTime;

        private String finishDate;
        private int results;
        private int challengeStatus;

        /**
         * Reads fields in the exact order writeToParcel writes them; a field added to one must be
         * added at the same position in the other, or every later value lands in the wrong field.
         */
        protected ChallengeBean(Parcel in) {
            id = in.readString();
            myId = in.readString();
            myNickname = in.readString();
            myHeadPhoto = in.readString();
            myActionTime = in.readInt();
            challengerId = in.readString();
            challengerNickname = in.readString();
            challengerHeadPhoto = in.readString();
            challengerActionTime = in.readInt();
            createdTime = in.readString();
            endTime = in.readString();
            exerciseName = in.readString();
            exerciseImage = in.readString();
            count = in.readInt();
            videoUrl = in.readString();
            videoPreviewUrl = in.readString();
            exerciseId = in.readString();
            myFinishTime = in.readString();
            challengerFinishTime = in.readString();
            finishDate = in.readString();
            results = in.readInt();
            challengeStatus = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(myId);
            dest.writeString(myNickname);
            dest.writeString(myHeadPhoto);
            dest.writeInt(myActionTime);
            dest.writeString(challengerId);
            dest.writeString(challengerNickname);
            dest.writeString(challengerHeadPhoto);
            dest.writeInt(challengerActionTime);
            dest.writeString(createdTime);
            dest.writeString(endTime);
            dest.writeString(exerciseName);
            dest.writeString(exerciseImage);
            dest.writeInt(count);
            dest.writeString(videoUrl);
            dest.writeString(videoPreviewUrl);
            dest.writeString(exerciseId);
            dest.writeString(myFinishTime);
            dest.writeString(challengerFinishTime);
            dest.writeString(finishDate);
            dest.writeInt(results);
            dest.writeInt(challengeStatus);
        }

        /**
         * Returns 0 because no field is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Lets Android rebuild beans, and arrays of them, from a Parcel through the constructor
         * above.
         */
        public static final Creator<ChallengeBean> CREATOR = new Creator<ChallengeBean>() {
            @Override
            public ChallengeBean createFromParcel(Parcel in) {
                return new ChallengeBean(in);
            }

            @Override
            public ChallengeBean[] newArray(int size) {
                return new ChallengeBean[size];
            }
        };

        /**
         * 挑战是否是自己发起的
         */
        public boolean fromMe() {
            // Reads the stored user id on every call; a null from-side id makes equals return
            // false, so the getters then treat the from side as the opponent.
            return StorageUtils.getString(StorageKey.User.USER_ID).equals(myId);
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Worked case: stored user u2, from side u1, to side u2; fromMe() is false, so this
         * returns u2 and getChallengerId returns u1. With stored user u1 the same fields come back
         * unswapped.
         */
        public String getMyId() {
            return fromMe() ? myId : challengerId;
        }

        public String getMyNickname() {
            return fromMe() ? myNickname : challengerNickname;
        }

        public String getMyHeadPhoto() {
            return fromMe() ? myHeadPhoto : challengerHeadPhoto;
        }

        public int getMyActionTime() {
            return fromMe() ? myActionTime : challengerActionTime;
        }

        public String getChallengerId() {
            return fromMe() ? challengerId : myId;
        }

        public String getChallengerNickname() {
            return fromMe() ? challengerNickname : myNickname;
        }

        public String getChallengerHeadPhoto() {
            return fromMe() ? challengerHeadPhoto : myHeadPhoto;
        }

        public int getChallengerActionTime() {
            return fromMe() ? challengerActionTime : myActionTime;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getExerciseName() {
            return exerciseName;
        }

        public void setExerciseName(String exerciseName) {
            this.exerciseName = exerciseName;
        }

        public String getExerciseImage() {
            return exerciseImage;
        }

        public void setExerciseImage(String exerciseImage) {
            this.exerciseImage = exerciseImage;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public String getVideoPreviewUrl() {
            return videoPreviewUrl;
        }

        public void setVideoPreviewUrl(String videoPreviewUrl) {
            this.videoPreviewUrl = videoPreviewUrl;
        }

        public String getExerciseId() {
            return exerciseId;
        }

        public void setExerciseId(String exerciseId) {
            this.exerciseId = exerciseId;
        }

        /**
         * Unlike createdTime and endTime, both finish times are oriented to the current user, and
         * the chosen value goes through TextsUtils.whichNotEmpty together with an empty string.
         */
        public String getMyFinishTime() {
            return TextsUtils.whichNotEmpty("", fromMe() ? myFinishTime : challengerFinishTime);
        }

        public String getChallengerFinishTime() {
            return TextsUtils.whichNotEmpty("", fromMe() ? challengerFinishTime : myFinishTime);
        }

        public String getFinishDate() {
            return finishDate;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public int getResults() {
            return results;
        }

        /**
         * Converts the raw results code through ChallengeResultType.findByValue; getResults keeps
         * the raw int.
         */
        public ChallengeResultType getResultType() {
            return ChallengeResultType.findByValue(results);
        }

        public int getChallengeStatus() {
            return challengeStatus;
        }

        /**
         * Same conversion for the status code, through ChallengeStatus.findByValue.
         */
        public ChallengeStatus getChallengeStatusType() {
            return ChallengeStatus.findByValue(challengeStatus);
        }

        public void setChallengeStatus(int challengeStatus) {
            this.challengeStatus = challengeStatus;
        }
    }
}
