/*
 * Loads each section of the training home screen from the repository and hands every successful
 * answer to the view, one callback per request. start runs four of these loads together, starting
 * the trainer list again from page one. The trainer pages share mTrainerPageNumber, which each
 * accepted answer advances. Each request is independent, so the sections fill in whatever order
 * their answers return.
 */
package com.velrinex.main.ui.v2.train;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.BannerType;
import com.velrinex.main.constant.PlanStatus;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.entity.v2.equipment.EquipmentList;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.entity.v2.train.WeekConsume;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

class TrainPresenter extends BasePresenter<TrainContract.IView> implements TrainContract.IPresenter {

    /**
     * Next trainer page to ask for; 1 is the first page, and it moves forward only when an answer
     * is accepted.
     */
    private int mTrainerPageNumber = 1;

    TrainPresenter(TrainContract.IView view) {
        super(view);
    }

    @Override
    public void getRecommendTrainers(boolean isRefresh) {
        // A refresh restarts from the first page; a load-more asks for the page the last accepted
        // answer pointed to.
        if (isRefresh) {
            mTrainerPageNumber = 1;
        }
        // The page is captured so the answer can be checked against the counter. For example, page
        // 1 arrives and sets the counter to 2, and a load-more then sends page 2; if a refresh
        // resets the counter to 1 first, page 2's answer sees 2 != 1 and is dropped.
        final int pageNumber = mTrainerPageNumber;
        mRepo.getRecommendCoaches(pageNumber, 20, new AbsDataLoadAdapter<ExploreCoach>() {
            @Override
            public void onLoadSucceed(ExploreCoach result) {
                // A later page asked for before another first page came back is stale.
                if (pageNumber > 1 && pageNumber != mTrainerPageNumber) {
                    return;
                }
                // The number passed to the view is the page this request asked for, so two
                // first-page answers (start() runs on view creation and on resume) both replace.
                mView.showRecommendTrainers(result.getCoaches(), pageNumber, result.getPages().getTotalPages());
                // Accepting page n always sets the next page to n + 1, so two first-page answers
                // both leave it at 2.
                mTrainerPageNumber = pageNumber + 1;
            }
        });
    }

    @Override
    public void getConsumeData() {
        mRepo.getWeekConsume(new AbsDataLoadAdapter<WeekConsume>() {
            @Override
            public void onLoadSucceed(WeekConsume result) {
                mView.showConsumeData(result);
            }
        });
    }

    @Override
    public void getMyPlans() {
        // Only the first 100 ongoing plans are requested, in a single page.
        mRepo.getUserPlanV2(mUserId, PlanStatus.GOING, 1, 100, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList result) {
                mView.showMyPlans(result.getPrograms());
            }
        });
    }

    @Override
    public void getMyEquipments() {
        mRepo.getUserEquipments(1, 20, new AbsDataLoadAdapter<EquipmentList>() {
            @Override
            public void onLoadSucceed(EquipmentList result) {
                mView.showMyEquipments(result.getEquipmentList());
            }
        });
    }

    @Override
    public void getRecommendEquipments() {
        mRepo.getEquipments("", 1, 20, new AbsDataLoadAdapter<EquipmentList>() {
            @Override
            public void onLoadSucceed(EquipmentList result) {
                mView.showRecommendEquipments(result.getEquipmentList());
            }
        });
    }

    @Override
    public void getBanner() {
        mRepo.getExploreBanner(BannerType.HOME, new AbsDataLoadAdapter<ExploreBanner>() {
            @Override
            public void onLoadSucceed(ExploreBanner result) {
                mView.showBanner(result.getBanner());
            }
        });
    }

    @Override
    public void cancelPlan(final int position, final String traineeProgramId) {
        // Nothing is sent until the user confirms in the dialog; the confirm click then issues the
        // cancel, and only its success removes the row.
        mView.showDialog("是否退出训练?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog dialog) {
                mRepo.cancelPlan(traineeProgramId, new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        mView.cancelPlanSuccess(position);
                    }
                });
            }
        });
    }

    @Override
    public void start() {
        getBanner();
        // true resets paging, so a resume or pull-to-refresh shows trainers from the first page
        // again.
        getRecommendTrainers(true);
        getConsumeData();
        getMyPlans();
    }
}
