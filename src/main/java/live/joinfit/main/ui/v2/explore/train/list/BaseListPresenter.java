/*
 * Holds the filter state shared by the plan and action list presenters. start fires three
 * independent requests for level, part and equipment options. Each result is stored under its
 * Param, and once all three are present the view receives them as one list in LEVEL, PART,
 * EQUIPMENT order. filter turns the user's selections into one id per Param, and subclasses read
 * those ids from mFilterByParam when building queries. Every dimension starts as an empty string.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.train.ActionLevel;
import live.joinfit.main.entity.v2.train.ActionPart;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.widget.window.TrainFilterWindow;

class BaseListPresenter<V extends BaseListContract.IView> extends BasePresenter<V> implements BaseListContract.IPresenter {

    /**
     * Package-visible so subclasses can read it directly when querying; it holds a key for every
     * Param not removed by excludeParam.
     */
    Map<Param, String> mFilterByParam;
    /**
     * A LinkedHashMap keeps insertion order, which fixes the order of the list handed to
     * bindFilterWindowData; a null value marks options that have not arrived yet.
     */
    private Map<Param, TrainFilterWindow.ITrainFilter<?>> mWindowDataByParam = new LinkedHashMap<>();

    BaseListPresenter(V view) {
        super(view);
        mFilterByParam = new HashMap<>();
        mFilterByParam.put(Param.LEVEL, "");
        mFilterByParam.put(Param.PART, "");
        mFilterByParam.put(Param.EQUIPMENT, "");
        mWindowDataByParam.put(Param.LEVEL, null);
        mWindowDataByParam.put(Param.PART, null);
        mWindowDataByParam.put(Param.EQUIPMENT, null);
    }

    @Override
    public void getLevels() {
        mRepo.getLevels(new AbsDataLoadAdapter<ActionLevel>() {
            @Override
            public void onLoadSucceed(ActionLevel actionLevel) {
                addWindowData(Param.LEVEL, actionLevel);
            }
        });
    }

    @Override
    public void getParts() {
        mRepo.getParts(new AbsDataLoadAdapter<ActionPart>() {
            @Override
            public void onLoadSucceed(ActionPart actionPart) {
                addWindowData(Param.PART, actionPart);
            }
        });
    }

    @Override
    public void getEquipments() {
        // Equipment options come from the generic tag request under the "equipment_type" key.
        mRepo.getCommonTag("equipment_type", "", new AbsDataLoadAdapter<TagList>() {
            @Override
            public void onLoadSucceed(TagList data) {
                addWindowData(Param.EQUIPMENT, data);
            }
        });
    }

    // Binds the filter window only once every parameter has its data
    private void addWindowData(Param param, TrainFilterWindow.ITrainFilter<?> data) {
        // For example, if LEVEL and PART have arrived, EQUIPMENT's arrival completes the set and
        // the view gets [level, part, equipment]; any later result for a param rebinds the window
        // with the new value.
        mWindowDataByParam.put(param, data);
        boolean allExist = true;
        for (Map.Entry<Param, TrainFilterWindow.ITrainFilter<?>> entry : mWindowDataByParam.entrySet()) {
            if (entry.getValue() == null) {
                allExist = false;
                break;
            }
        }
        if (allExist) {
            List<TrainFilterWindow.ITrainFilter<?>> windowData = new ArrayList<>();
            for (Map.Entry<Param, TrainFilterWindow.ITrainFilter<?>> entry : mWindowDataByParam.entrySet()) {
                windowData.add(entry.getValue());
            }
            mView.bindFilterWindowData(windowData);
        }
    }

    @Override
    public void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> data) {
        // Every dimension is cleared first, so a dimension with no selection goes back to empty
        // instead of keeping its previous id. Replacing values of existing keys is not a
        // structural change, so putting while iterating keySet is allowed.
        for (Param param : mFilterByParam.keySet()) {
            mFilterByParam.put(param, "");
        }
        // If several selections share a type, the last one in the list wins; for example, two
        // levels leave only the second level's id. Selections of any other type are skipped.
        for (TrainFilterWindow.ITrainFilter.ITrainFilterInner inner : data) {
            Param param;
            String val;
            if (inner instanceof Action.ExerciseBean.LevelBean) {
                param = Param.LEVEL;
                val = ((Action.ExerciseBean.LevelBean) inner).getId();
            } else if (inner instanceof Action.ExerciseBean.PartBean.ExercisePartBean) {
                param = Param.PART;
                val = ((Action.ExerciseBean.PartBean.ExercisePartBean) inner).getId();
            } else if (inner instanceof TagList.TagBean) {
                param = Param.EQUIPMENT;
                val = ((TagList.TagBean) inner).getId();
            } else {
                continue;
            }
            mFilterByParam.put(param, val);
        }
    }

    /**
     * Removing the key from both maps drops that dimension from the filter state and from the null
     * check in addWindowData.
     */
    void excludeParam(Param param) {
        mFilterByParam.remove(param);
        mWindowDataByParam.remove(param);
    }

    @Override
    public void start() {
        // The three requests run independently and may complete in any order; addWindowData waits
        // for all of them before binding.
        getLevels();
        getParts();
        getEquipments();
    }

}
