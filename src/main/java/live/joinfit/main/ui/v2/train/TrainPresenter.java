/*
 * Loads each section of the train screen from the shared repository and passes each successful
 * result to the view. start sends the banner, first trainer page, weekly stats and current plans
 * requests together, so their results can arrive in any order. mTrainerPageNumber is the only
 * state here; it holds the next trainer page to request and is advanced only by successful loads.
 */
package live.joinfit.main.ui.v2.train;

import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.BannerType;
import live.joinfit.main.constant.PlanStatus;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.entity.v2.equipment.EquipmentList;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.entity.v2.train.WeekConsume;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class TrainPresenter extends BasePresenter<TrainContract.IView> implements TrainContract.IPresenter {

    /**
     * This is the next trainer page to fetch. It is reset to 1 on refresh and advanced after each
     * successful page.
     */
    private int mTrainerPageNumber = 1;

    TrainPresenter(TrainContract.IView view) {
        super(view);
    }

    @Override
    public void cancelPlan(final int index, final String traineeProgramId) {
        // The server call runs only after the user confirms the dialog. The view is told to remove
        // the row only when the call succeeds.
        mView.showDialog("是否退出训练?", new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                mRepo.cancelPlan(traineeProgramId, new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        mView.cancelPlanSuccess(index);
                    }
                });
            }
        });
    }

    @Override
    public void getRecommendTrainers(boolean isRefresh) {
        if(isRefresh) {
            // For example, a refresh sets the page to 1. Its success shows page 1 and moves the
            // counter to 2, and the next load-more then requests page 2 with 20 items. A failed
            // load leaves the counter unchanged, so the same page is requested again.
            mTrainerPageNumber = 1;
        }

        mRepo.getRecommendCoaches(mTrainerPageNumber, 20, new AbsDataLoadAdapter<ExploreCoach>() {
            @Override
            public void onLoadSucceed(ExploreCoach result) {
                // The page is read before the increment, so the view gets the number of the page
                // it is showing, and 1 means replace.
                mView.showRecommendTrainers(result.getCoaches(), mTrainerPageNumber, result.getPages().getTotalPages());

                mTrainerPageNumber++;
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
        // Fetches up to 100 current plans as a single page, so the plan list has no load-more.
        mRepo.getUserPlanV2(mUserId, PlanStatus.GOING, 1, 100, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList data) {
                mView.showMyPlans(data.getPrograms());
            }
        });
    }

    @Override
    public void getMyEquipments() {
        mRepo.getUserEquipments(1, 20, new AbsDataLoadAdapter<EquipmentList>() {
            @Override
            public void onLoadSucceed(EquipmentList data) {
                mView.showMyEquipments(data.getEquipmentList());
            }
        });
    }

    @Override
    public void getRecommendEquipments() {
        // Only the first 20 items are requested; the equipment rows do not page.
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
    public void start() {
        getBanner();
        getRecommendTrainers(true);
        getConsumeData();
        getMyPlans();
    }
}
