/*
 * Loads the diet home page as two independent repository requests, the diet banner and the food
 * category counts, which start issues together. The code does not wait for one before sending the
 * other, and each result goes to its own view method.
 */
package live.joinfit.main.ui.v2.explore.diet;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.BannerType;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.food.ExploreFood;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class DietMainPresenter extends BasePresenter<DietMainContract.IView> implements DietMainContract.IPresenter {

    DietMainPresenter(DietMainContract.IView view) {
        super(view);
    }

    @Override
    public void getBanner() {
        // A failed banner load is ignored, and the previous banner stays.
        mRepo.getExploreBanner(BannerType.DIET, new AbsDataLoadAdapter<ExploreBanner>() {
            @Override
            public void onLoadSucceed(ExploreBanner result) {
                mView.showBanner(result.getBanner());
            }
        });
    }

    @Override
    public void getDietType() {
        mRepo.getExploreFood(new AbsDataLoadAdapter<ExploreFood>() {
            @Override
            public void onComplete() {
                // Runs after a failure as well, so a failed refresh does not leave the spinner
                // turning.
                mView.showRefresh(false);
            }

            @Override
            public void onLoadSucceed(ExploreFood result) {
                // The view receives the category counts list and sets it as the adapter's new
                // data.
                mView.showDietType(result.getFoodCountInfo());
            }
        });
    }

    @Override
    public void start() {
        getBanner();
        getDietType();
    }
}
