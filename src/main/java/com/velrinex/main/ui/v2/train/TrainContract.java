/*
 * Defines the two sides of the training home screen: the presenter interface lists the requests it
 * can start, and the view interface lists the callbacks through which each answer is shown, one
 * per screen section.
 */
package com.velrinex.main.ui.v2.train;

import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.entity.v2.train.WeekConsume;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface TrainContract {

    interface IView extends IMVPView {
        void showConsumeData(WeekConsume consume);

        void showMyPlans(List<PlanList.ProgramsBean> list);

        void showRecommendTrainers(List<ExploreCoach.CoachBean> list, int pageIndex, int totalPage);

        void showMyEquipments(List<EquipmentDetail> list);

        void showRecommendEquipments(List<EquipmentDetail> list);

        void showBanner(List<ExploreBanner.BannerBean> list);

        /**
         * Called after the server accepts a cancel, with the adapter position the long press
         * reported, so the view can drop that row.
         */
        void cancelPlanSuccess(int position);
    }

    interface IPresenter extends IMVPPresenter {
        void getRecommendTrainers(boolean isRefresh);

        void getConsumeData();

        void getMyPlans();

        void getMyEquipments();

        void getRecommendEquipments();

        void getBanner();

        void cancelPlan(int position, String traineeProgramId);
    }
}
