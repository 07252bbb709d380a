/*
 * Carries one plan and its action list in a response that also has the CommonResult fields; both
 * getters return what was set, so either may be null.
 */
package com.velrinex.main.entity.v2.train;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * A version-2 plan with its actions.
 */
public class PlanDetailV2 extends CommonResult {
    private Program program;
    private List<Exercise> exercises;

    public Program getProgram() {
        return program;
    }

    public void setProgram(Program program) {
        this.program = program;
    }

    public List<Exercise> getExercises() {
        return exercises;
    }

    public void setExercises(List<Exercise> exercises) {
        this.exercises = exercises;
    }
}
