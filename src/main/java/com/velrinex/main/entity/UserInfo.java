/*
 * Holds one user's profile together with whether the caller follows that user. UserInfo adds to
 * CommonResult a UserBean and a string status. UserBean packs identity, pictures, body data, goals
 * stored as option positions, and social counts. Every string getter turns null into an empty
 * string, while ints default to 0 and the user getter can return null.
 */
package com.velrinex.main.entity;

/**
 * A user's profile and whether the caller follows them.
 */
public class UserInfo extends CommonResult {
    private UserBean user;
    /**
     * Whether the caller follows this user; compared with ConcernStatus values.
     */
    private String concernedStatus;

    /**
     * Null when no profile was set, so check it before reading any field.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getConcernedStatus() {
        return concernedStatus == null ? "" : concernedStatus;
    }

    public void setConcernedStatus(String concernedStatus) {
        this.concernedStatus = concernedStatus;
    }

    public static class UserBean {
        private String id;
        private String nickname;
        /**
         * Picture URLs; their getters give an empty string instead of null, so an image loader
         * always gets a non-null argument.
         */
        private String headPhotoUrl;
        private String backgroundPhotoUrl;
        /**
         * "ddMMyyyy"
         */
        private String birthdate;
        /**
         * 0 male, 1 female.
         */
        private int gender;
        /**
         * Height and weight are plain ints with no range check; unset values read 0.
         */
        private int height;
        private int weight;
        /**
         * 1-based position in ProfileOptions.PROFILE_OPTIONS_2.
         */
        private String targetType;
        /**
         * 1-based position in ProfileOptions.PROFILE_OPTIONS_3.
         */
        private String trainStatus;
        /**
         * Free text with no format rule; the getter gives an empty string when absent.
         */
        private String address;
        private String comments;
        /**
         * 1 for a coach.
         */
        private int isTrainer;
        /**
         * Counts as sent; nothing in this class raises or lowers them when other fields change.
         */
        private int dynamicNum;
        private int concernedNum;
        private int fansNum;
        private int accumulatePoints;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPhotoUrl() {
            return headPhotoUrl == null ? "" : headPhotoUrl;
        }

        public void setHeadPhotoUrl(String headPhotoUrl) {
            this.headPhotoUrl = headPhotoUrl;
        }

        public String getBackgroundPhotoUrl() {
            return backgroundPhotoUrl == null ? "" : backgroundPhotoUrl;
        }

        public void setBackgroundPhotoUrl(String backgroundPhotoUrl) {
            this.backgroundPhotoUrl = backgroundPhotoUrl;
        }

        /**
         * Returned as raw text in the day-month-year order noted on the field; nothing here parses
         * or checks it.
         */
        public String getBirthdate() {
            return birthdate == null ? "" : birthdate;
        }

        public void setBirthdate(String birthdate) {
            this.birthdate = birthdate;
        }

        /**
         * Returns 0 both when the data said 0 and when the field was never set.
         */
        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Stored as text, so the index into the options is the parsed number minus 1; e.g. "2"
         * selects index 1.
         */
        public String getTargetType() {
            return targetType == null ? "" : targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        /**
         * Same 1-based text position, here into PROFILE_OPTIONS_3; "1" selects index 0.
         */
        public String getTrainStatus() {
            return trainStatus == null ? "" : trainStatus;
        }

        public void setTrainStatus(String trainStatus) {
            this.trainStatus = trainStatus;
        }

        public String getAddress() {
            return address == null ? "" : address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getComments() {
            return comments == null ? "" : comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        /**
         * Any other value, including the default 0, marks someone who is not a coach.
         */
        public int getIsTrainer() {
            return isTrainer;
        }

        public void setIsTrainer(int isTrainer) {
            this.isTrainer = isTrainer;
        }

        public int getDynamicNum() {
            return dynamicNum;
        }

        public void setDynamicNum(int dynamicNum) {
            this.dynamicNum = dynamicNum;
        }

        public int getConcernedNum() {
            return concernedNum;
        }

        public void setConcernedNum(int concernedNum) {
            this.concernedNum = concernedNum;
        }

        public int getFansNum() {
            return fansNum;
        }

        public void setFansNum(int fansNum) {
            this.fansNum = fansNum;
        }

        public int getAccumulatePoints() {
            return accumulatePoints;
        }

        public void setAccumulatePoints(int accumulatePoints) {
            this.accumulatePoints = accumulatePoints;
        }
    }
}
