/*
 * Loads and acts on one food's detail. start calls getFoodDetail, which asks mRepo for the item by
 * the id given at construction and shows it on success. doShare, doCollect and doLike call the
 * view back at once, passing true for collect and like.
 */
package com.velrinex.main.ui.v2.explore.diet;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.food.FoodDetail;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class DietDetailPresenter extends BasePresenter<DietDetailContract.IView> implements DietDetailContract.IPresenter {

    private String mDietId;

    DietDetailPresenter(DietDetailContract.IView view, String dietId) {
        super(view);
        mDietId = dietId;
    }

    @Override
    public void start() {
        getFoodDetail();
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
}
