/*
 * Loads one diet's details for DietDetailActivity and answers its share, collect and like actions.
 * start calls getFoodDetail, which asks the repository for the stored diet id and forwards a
 * successful result to showFoodDetail.
 */
package live.joinfit.main.ui.v2.explore.diet;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.food.FoodDetail;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class DietDetailPresenter extends BasePresenter<DietDetailContract.IView>
        implements DietDetailContract.IPresenter {

    /**
     * Diet id from the launching Intent; it may be null when the extra was absent.
     */
    private String mDietId;

    DietDetailPresenter(DietDetailContract.IView view, String dietId) {
        super(view);
        mDietId = dietId;
    }

    @Override
    public void getFoodDetail() {
        // Only onLoadSucceed is overridden; any other outcome gets AbsDataLoadAdapter's default
        // handling.
        mRepo.getFoodDetail(mDietId, new AbsDataLoadAdapter<FoodDetail>() {
            @Override
            public void onLoadSucceed(FoodDetail foodDetail) {
                mView.showFoodDetail(foodDetail);
            }
        });
    }

    @Override
    public void doShare() {
        // Each action reports success straight away, with no repository call; collect and like
        // always pass true.
        mView.shareSuccess();
    }

    @Override
    public void doCollect() {
        mView.collectSuccess(true);
    }

    @Override
    public void doLike() {
        mView.likeSuccess(true);
    }

    @Override
    public void start() {
        getFoodDetail();
    }
}
