/*
 * Splits the diet home screen into a banner, a list of food categories and a refresh spinner; the
 * presenter loads the banner and the categories through separate calls.
 */
package live.joinfit.main.ui.v2.explore.diet;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.food.ExploreFood;

interface DietMainContract {
    interface IView extends IMVPView {
        void showBanner(List<ExploreBanner.BannerBean> list);

        void showDietType(List<ExploreFood.FoodCategoryBean> list);

        void showRefresh(boolean isRefreshing);
    }

    interface IPresenter extends IMVPPresenter {
        void getBanner();

        void getDietType();
    }
}
