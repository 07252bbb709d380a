/*
 * Holds the filter options and the current filter choices shared by the plan and action list
 * presenters. start requests the levels, parts and equipment tags, and each answer is stored under
 * its Param. The popup data is pushed to the view only once every category has arrived, in the
 * order LEVEL, PART, EQUIPMENT. filter turns the items chosen in the popup into one id string per
 * category, and subclasses read these from mFilterByParam when they query.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.train.ActionLevel;
import com.velrinex.main.entity.v2.train.ActionPart;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.widget.window.TrainFilterWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class BaseListPresenter<V extends BaseListContract.IView> extends BasePresenter<V> implements BaseListContract.IPresenter {

    /**
     * A linked map, so the list sent to the view keeps insertion order, and a null value marks a
     * category whose data has not yet arrived.
     */
    private Map<Param, TrainFilterWindow.ITrainFilter<?>> mWindowDataByParam = new LinkedHashMap<>();
    /**
     * An empty string means no filter for that category, and subclasses read these values when
     * they build queries.
     */
    Map<Param, String> mFilterByParam = new HashMap<>();

    BaseListPresenter(V view) {
        super(view);

        mFilterByParam.put(Param.LEVEL, "");
        mFilterByParam.put(Param.PART, "");
        mFilterByParam.put(Param.EQUIPMENT, "");
        // Seeding the map with nulls fixes the key order and lets addWindowData tell when every
        // category has answered.
        mWindowDataByParam.put(Param.LEVEL, null);
        mWindowDataByParam.put(Param.PART, null);
        mWindowDataByParam.put(Param.EQUIPMENT, null);
    }

    @Override
    public void getLevels() {
        mRepo.getLevels(new AbsDataLoadAdapter<ActionLevel>() {
            @Override
            public void onLoadSucceed(ActionLevel level) {
                addWindowData(Param.LEVEL, level);
            }
        });
    }

    @Override
    public void getParts() {
        mRepo.getParts(new AbsDataLoadAdapter<ActionPart>() {
            @Override
            public void onLoadSucceed(ActionPart part) {
                addWindowData(Param.PART, part);
            }
        });
    }

    @Override
    public void getEquipments() {
        mRepo.getCommonTag("equipment_type", "", new AbsDataLoadAdapter<TagList>() {
            @Override
            public void onLoadSucceed(TagList tagList) {
                addWindowData(Param.EQUIPMENT, tagList);
            }
        });
    }

    private void addWindowData(Param param, TrainFilterWindow.ITrainFilter<?> data) {
        mWindowDataByParam.put(param, data);

        // Returns until the last of the loads arrives, so the view gets one complete list whatever
        // the answer order. For example, if parts, then equipment, then levels arrive, the data is
        // bound only after levels.
        for (Map.Entry<Param, TrainFilterWindow.ITrainFilter<?>> item : mWindowDataByParam.entrySet()) {
            if (item.getValue() == null) {
                return;
            }
        }

        List<TrainFilterWindow.ITrainFilter<?>> result = new ArrayList<>();
        for (Map.Entry<Param, TrainFilterWindow.ITrainFilter<?>> item : mWindowDataByParam.entrySet()) {
            result.add(item.getValue());
        }
        mView.bindFilterWindowData(result);
    }

    @Override
    public void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> data) {
        // Every category is reset first, so any category absent from the new selection goes back
        // to unfiltered.
        for (Param param : mFilterByParam.keySet()) {
            mFilterByParam.put(param, "");
        }
        for (TrainFilterWindow.ITrainFilter.ITrainFilterInner item : data) {
            Param param;
            String value;
            if (item instanceof Action.ExerciseBean.LevelBean) {
                param = Param.LEVEL;
                value = ((Action.ExerciseBean.LevelBean) item).getId();
            } else if (item instanceof Action.ExerciseBean.PartBean.ExercisePartBean) {
                param = Param.PART;
                value = ((Action.ExerciseBean.PartBean.ExercisePartBean) item).getId();
            } else if (item instanceof TagList.TagBean) {
                param = Param.EQUIPMENT;
                value = ((TagList.TagBean) item).getId();
            } else {
                // Items of any other type are skipped, and when two items share a category the
                // later item's id wins.
                continue;
            }
            mFilterByParam.put(param, value);
        }
    }

    /**
     * Removes a category from both maps, dropping its filter value and its slot in the popup data.
     */
    void excludeParam(Param param) {
        mFilterByParam.remove(param);
        mWindowDataByParam.remove(param);
    }

    @Override
    public void start() {
        getLevels();
        getParts();
        getEquipments();
    }
}
