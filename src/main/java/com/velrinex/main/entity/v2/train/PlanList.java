/*
 * Holds one page of training plan entries over CommonPageResult. Each ProgramsBean ties a Program
 * to a trainee program id, a status string and an int flag. A null list and a null status are read
 * back as empty values.
 */
package com.velrinex.main.entity.v2.train;

import com.velrinex.main.entity.CommonPageResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 训练计划列表
 */
public class PlanList extends CommonPageResult {
    private List<ProgramsBean> programs;

    public List<ProgramsBean> getPrograms() {
        // A fresh empty list is returned and not stored, so while programs is null, adding to the
        // returned list does not change this object.
        if (programs == null) {
            return new ArrayList<>();
        }
        return programs;
    }

    public void setPrograms(List<ProgramsBean> programs) {
        this.programs = programs;
    }

    public static class ProgramsBean {

        private int flag;
        private String traineeProgramStatus;
        private Program program;
        private String traineeProgramId;

        public String getTraineeProgramStatus() {
            // A null status reads as an empty string, so callers can compare it without a null
            // check.
            return traineeProgramStatus == null ? "" : traineeProgramStatus;
        }

        public void setTraineeProgramStatus(String traineeProgramStatus) {
            this.traineeProgramStatus = traineeProgramStatus;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public Program getProgram() {
            return program;
        }

        public void setProgram(Program program) {
            this.program = program;
        }

        public String getTraineeProgramId() {
            return traineeProgramId;
        }

        public void setTraineeProgramId(String traineeProgramId) {
            this.traineeProgramId = traineeProgramId;
        }
    }
}
