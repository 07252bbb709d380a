/*
 * Deprecated paged response of training plan entries. Gson fills the list from either a programs
 * or a plans key. Each PlanBean wraps a plan's info object with its status, start value, progress
 * and a flag whose value 1 marks it as going. PlanBean's string getters map null to an empty
 * string, while getProgress parses its stored text through ConvertUtils.
 */
package com.velrinex.main.entity;

import com.google.gson.annotations.SerializedName;
import com.velrinex.main.util.ConvertUtils;

import java.util.List;

@Deprecated
public class Plan extends CommonResult {
    /**
     * pages : {"total":0,"size":10,"pages":0,"current":1}
     */

    private Page pages;
    /**
     * Gson reads the list from programs and also accepts plans as an alternate key; when written
     * back out it is named programs.
     */
    @SerializedName(value = "programs", alternate = {"plans"})
    private List<PlanBean> plans;

    public Page getPages() {
        return pages;
    }

    public void setPages(Page pages) {
        this.pages = pages;
    }

    public List<PlanBean> getPlans() {
        return plans;
    }

    public void setPlans(List<PlanBean> plans) {
        this.plans = plans;
    }

    public static class PlanBean {

        /**
         * traineeProgramStatus :_01
         * startData :
         * progress :
         * program : {"id":1,"programName":"1","ProgramImage":"1","programDuration":"3","trianDayTime":1}
         * flag :1
         * traineeProgramId :2
         */

        private String traineeProgramStatus;
        private String startData;
        /**
         * Kept as the JSON gives it, a number or an empty string; an empty or missing progress
         * reads as 0.
         */
        private String progress;
        /**
         * Nested plan info as in the sample above; it is returned without a null check, so it is
         * null when the entry has no program object.
         */
        private PlanInfoBean program;
        private int flag;
        private String traineeProgramId;

        public String getTraineeProgramStatus() {
            return traineeProgramStatus == null ? "" : traineeProgramStatus;
        }

        public void setTraineeProgramStatus(String traineeProgramStatus) {
            this.traineeProgramStatus = traineeProgramStatus;
        }

        public String getStartData() {
            return startData == null ? "" : startData;
        }

        public void setStartData(String startData) {
            this.startData = startData;
        }

        public int getProgress() {
            return ConvertUtils.parseInt(progress);
        }

        /**
         * Stores the int as text, so 75 becomes "75" and getProgress reads back 75.
         */
        public void setProgress(int progress) {
            this.progress = String.valueOf(progress);
        }

        public PlanInfoBean getProgram() {
            return program;
        }

        public void setProgram(PlanInfoBean program) {
            this.program = program;
        }

        /**
         * Only a flag of exactly 1 counts as going; 0, 2 or a missing flag all return false.
         */
        public boolean isGoing() {
            return flag == 1;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getTraineeProgramId() {
            return traineeProgramId == null ? "" : traineeProgramId;
        }

        public void setTraineeProgramId(String traineeProgramId) {
            this.traineeProgramId = traineeProgramId;
        }

    }
}
