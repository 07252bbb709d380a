/*
 * Holds one page of coaches, each with profile, store, tags, distance and the plans they offer.
 * Most getters only replace null with "". getDistanceHandled turns the raw metre text into short
 * display text. The plans reuse PlanList.ProgramsBean, so a coach's programs share that type with
 * the plan list.
 */
package com.velrinex.main.entity;

import com.velrinex.main.entity.v2.train.PlanList;

import java.util.List;
import java.util.Locale;

/**
 * One page of coaches.
 */
public class ExploreCoach extends CommonPageResult {
    private List<CoachBean> coaches;

    public List<CoachBean> getCoaches() {
        return coaches;
    }

    public void setCoaches(List<CoachBean> coaches) {
        this.coaches = coaches;
    }

    public static class CoachBean {
        private String id;
        private String nickname;
        private String headPhotoUrl;
        private String comments;
        /**
         * Metres from the user; empty or "0" when unknown.
         */
        private String distance;
        private String storeName;
        /**
         * Tags joined by ",".
         */
        private String mark;
        /**
         * Null when the key is absent, unlike the String fields.
         */
        private List<PlanList.ProgramsBean> programs;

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

        public String getComments() {
            return comments == null ? "" : comments;
        }

        public void setComments(String comments) {
            this.comments = comments;
        }

        public String getDistance() {
            return distance == null ? "" : distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getStoreName() {
            return storeName == null ? "" : storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getMark() {
            return mark == null ? "" : mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public List<PlanList.ProgramsBean> getPrograms() {
            return programs;
        }

        public void setPrograms(List<PlanList.ProgramsBean> programs) {
            this.programs = programs;
        }

        /**
         * The distance in metres as display text: below 1000 in whole metres ("850m"), from 1000 on in
         * kilometres with one decimal ("1.2km"). Text that is not a number is returned unchanged.
         */
        public String getDistanceHandled() {
            double metres;
            try {
                // Parses the null-safe getter's text, so a missing distance parses "" and lands in
                // the catch; "0" parses to 0.0 and goes on to show "0m".
                metres = Double.parseDouble(getDistance());
            } catch (NumberFormatException e) {
                // Text that does not parse, including "", goes back as it came, so an empty
                // distance shows empty.
                return getDistance();
            }
            if (metres < 1000) {
                // The cast truncates rather than rounds: 999.9 shows as "999m". Negative values
                // also take this branch.
                return String.format(Locale.CHINA, "%dm", (int) metres);
            }
            // Locale.CHINA fixes the decimal point as '.'; 1234 becomes 1.234 and shows "1.2km",
            // and %.1f rounds half up, so 1250 shows "1.3km".
            return String.format(Locale.CHINA, "%.1fkm", metres / 1000);
        }
    }
}
