/*
 * Declares the model-view-presenter pair behind the train screen: the view asks the presenter to
 * load a section, and the presenter hands each result back through that section's show method.
 * cancelPlan and cancelPlanSuccess share the list position, so the view can remove the row that
 * was cancelled.
 */
package live.joinfit.main.ui.v2.train;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.entity.v2.train.WeekConsume;

interface TrainContract {

    interface IView extends IMVPView {

        void showConsumeData(WeekConsume consumeData);

        void showMyPlans(List<PlanList.ProgramsBean> data);
        /**
         * currentPage 1 tells the view to replace the trainer list. The view passes both page
         * numbers on to its paging helper.
         */
        void showRecommendTrainers(List<ExploreCoach.CoachBean> data, int currentPage, int totalPages);

        void showMyEquipments(List<EquipmentDetail> data);
        void showRecommendEquipments(List<EquipmentDetail> data);

        void showBanner(List<ExploreBanner.BannerBean> data);

        void cancelPlanSuccess(int pos);
    }

    interface IPresenter extends IMVPPresenter {

        void getRecommendTrainers(boolean isRefresh);

        void getConsumeData();

        void getMyPlans();

        void getMyEquipments();
        void getRecommendEquipments();

        void getBanner();

        /**
         * pos is returned unchanged through cancelPlanSuccess. traineeProgramId identifies the
         * plan to the server.
         */
        void cancelPlan(int pos, String traineeProgramId);
    }
}
