/*
 * Declares the presenter and view contracts for the plan list and the action list. A common part
 * covers filter options, the filter selection and paged results. Each list part adds getPlans or
 * getActions, with an optional order type.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.widget.window.TrainFilterWindow;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface BaseListContract {

    interface PlanListContract {
        interface IPresenter extends BaseListContract.IPresenter {

            void getPlans(boolean allRefresh);

            void getPlans(boolean allRefresh, PlanQueryOrderType type);

        }

        interface IView extends BaseListContract.IView<PlanList.ProgramsBean> {
        }
    }

    interface ActionListContract {
        interface IPresenter extends BaseListContract.IPresenter {

            void getActions(boolean allRefresh);

            void getActions(boolean allRefresh, PlanQueryOrderType orderType);

        }

        /**
         * Items of this view are exercises, so showData receives lists of Action.ExerciseBean.
         */
        interface IView extends BaseListContract.IView<Action.ExerciseBean> {
        }
    }

    /**
     * Common Presenter
     */
    interface IPresenter extends IMVPPresenter {

        void getLevels();

        void getParts();

        void getEquipments();

        void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> data);

        /**
         * These are the filter categories under which the presenters key both the filter values
         * and the popup data.
         */
        enum Param {
            LEVEL, PART, EQUIPMENT
        }
    }

    /**
     * Common View
     */
    interface IView<T> extends IMVPView {

        void bindFilterWindowData(List<TrainFilterWindow.ITrainFilter<?>> data);

        /**
         * pageNumber is the page just loaded, and total is the total page count reported with it.
         */
        void showData(List<T> data, int pageNumber, int total);

    }
}
