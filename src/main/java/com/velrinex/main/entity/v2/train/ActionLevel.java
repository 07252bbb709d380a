/*
 * Exposes a list of exercise level entries to TrainFilterWindow through its ITrainFilter
 * interface. getFilter hands back the stored list, and getTitle supplies a fixed title string.
 */
package com.velrinex.main.entity.v2.train;

import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.widget.window.TrainFilterWindow;

import java.util.List;

public class ActionLevel extends CommonResult implements TrainFilterWindow.ITrainFilter<Action.ExerciseBean.LevelBean> {
    private List<Action.ExerciseBean.LevelBean> exerciseLevels;

    public List<Action.ExerciseBean.LevelBean> getExerciseLevels() {
        return exerciseLevels;
    }

    public void setExerciseLevels(List<Action.ExerciseBean.LevelBean> exerciseLevels) {
        this.exerciseLevels = exerciseLevels;
    }

    @Override
    public List<Action.ExerciseBean.LevelBean> getFilter() {
        // Returns the same list as getExerciseLevels, so if the list was never set, the filter
        // receives null.
        return getExerciseLevels();
    }

    @Override
    public String getTitle() {
        return "难度";
    }
}
