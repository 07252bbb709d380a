/*
 * Declares the MVP contracts for the plan and action list screens. A shared presenter loads level,
 * part and equipment filter options and applies chosen filters. A view receives pages of items of
 * type E plus filter window data. Per-screen extensions add paged loading with an optional sort
 * order.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.constant.PlanQueryOrderType;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.widget.window.TrainFilterWindow;

interface BaseListContract {

    interface IPresenter extends IMVPPresenter {

        void getLevels();

        void getParts();

        void getEquipments();

        void filter(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> data);

        /**
         * Keys for the three filter dimensions; presenters map each key to the chosen id.
         */
        enum Param {
            LEVEL,
            PART,
            EQUIPMENT
        }

    }

    interface IView<E> extends IMVPView {

        /**
         * page is the page number the data belongs to, and totalPages is the page count reported
         * with it.
         */
        void showData(List<E> data, int page, int totalPages);

        void bindFilterWindowData(List<TrainFilterWindow.ITrainFilter<?>> data);

    }

    interface PlanListContract {

        interface IView extends BaseListContract.IView<PlanList.ProgramsBean> {

        }

        interface IPresenter extends BaseListContract.IPresenter {

            void getPlans(boolean reset);

            void getPlans(boolean reset, PlanQueryOrderType orderType);

        }

    }

    interface ActionListContract {

        interface IView extends BaseListContract.IView<Action.ExerciseBean> {

        }

        interface IPresenter extends BaseListContract.IPresenter {

            void getActions(boolean reset);

            void getActions(boolean reset, PlanQueryOrderType orderType);

        }

    }

}
