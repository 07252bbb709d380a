/*
 * Links the training explore page to its presenter: a banner plus a paged list of recommended
 * plans. Each page arrives with its number and the total page count, and a flag chooses reloading
 * from page one.
 */
package live.joinfit.main.ui.v2.explore.train;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.train.PlanList;

interface ExploreTrainContract {
    interface IView extends IMVPView {
        void showBanner(List<ExploreBanner.BannerBean> list);

        void showRecommendPlans(List<PlanList.ProgramsBean> list, int pageNumber, int totalPages);

    }

    interface IPresenter extends IMVPPresenter {
        void getBanner();

        void getRecommendPlans(boolean refresh);
    }
}
