/*
 * Holds the two ids returned for a chosen plan, traineeProgramId and programId, as plain settable
 * fields on top of CommonResult. Its getters return the stored value, null included.
 */
package com.velrinex.main.entity;

public class PlanChooseResult extends CommonResult{
    /**
     * traineeProgramId : string
     * programId : string
     */
    private String traineeProgramId;
    private String programId;

    public String getTraineeProgramId() {
        return traineeProgramId;
    }

    public void setTraineeProgramId(String traineeProgramId) {
        this.traineeProgramId = traineeProgramId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
