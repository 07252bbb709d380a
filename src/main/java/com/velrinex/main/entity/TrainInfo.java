/*
 * Holds a user's training summary: id, nickname, sandbag weight text, rank, total energy, photo
 * URL and the plans in progress. Gson maps the currPrograms key to currentPrograms. Each
 * CurrentProgramBean pairs a PlanInfoBean with a finished-days count and a trainee program id.
 * String getters return "" for null, while int fields default to 0.
 */
package com.velrinex.main.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainInfo extends CommonResult {

    /**
     * userId : string
     * nickname : string
     * sandbagWeight : 沙包负重(公斤)
     * rank : 1
     * consumeEnergy : 1
     * headPhotoUrl : string
     * currPrograms : [{"program":{"id":"string","name":"string","img":"string","instruction":"string","targetConsumeEnergy":0,"targetLastTime":0,"planType":"string","totalDays":0,"isTemplate":"string"},"finishedDays":1,"traineeProgramId":"string"}]
     */

    private String userId;
    private String nickname;
    /**
     * A String, so whatever text the server sends is kept as it is; getSandbagWeight returns ""
     * when it is missing.
     */
    private String sandbagWeight;
    /**
     * rank and consumeEnergy are ints that read as 0 when absent, which callers cannot tell apart
     * from a real 0.
     */
    private int rank;
    private int consumeEnergy;
    private String headPhotoUrl;
    /**
     * Maps the JSON key currPrograms; the list stays null if the key is missing, and
     * getCurrentPrograms returns it without a null default.
     */
    @SerializedName("currPrograms")
    private List<CurrentProgramBean> currentPrograms;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSandbagWeight() {
        return sandbagWeight == null ? "" : sandbagWeight;
    }

    public void setSandbagWeight(String sandbagWeight) {
        this.sandbagWeight = sandbagWeight;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getConsumeEnergy() {
        return consumeEnergy;
    }

    public void setConsumeEnergy(int consumeEnergy) {
        this.consumeEnergy = consumeEnergy;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl == null ? "" : headPhotoUrl;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }

    public List<CurrentProgramBean> getCurrentPrograms() {
        return currentPrograms;
    }

    public void setCurrentPrograms(List<CurrentProgramBean> currentPrograms) {
        this.currentPrograms = currentPrograms;
    }

    /**
     * One in-progress plan: the program header, the number of finished days and the trainee
     * program id, which getTraineeProgramId returns as "" when null. The program and finishedDays
     * getters return raw values.
     */
    public static class CurrentProgramBean {
        /**
         * program : {"id":"string","name":"string","img":"string","instruction":"string","targetConsumeEnergy":0,"targetLastTime":0,"planType":"string","totalDays":0,"isTemplate":"string"}
         * finishedDays : 1
         * traineeProgramId : string
         */

        private PlanInfoBean program;
        private int finishedDays;
        private String traineeProgramId;

        public PlanInfoBean getProgram() {
            return program;
        }

        public void setProgram(PlanInfoBean program) {
            this.program = program;
        }

        public int getFinishedDays() {
            return finishedDays;
        }

        public void setFinishedDays(int finishedDays) {
            this.finishedDays = finishedDays;
        }

        public String getTraineeProgramId() {
            return traineeProgramId == null ? "" : traineeProgramId;
        }

        public void setTraineeProgramId(String traineeProgramId) {
            this.traineeProgramId = traineeProgramId;
        }

    }
}
