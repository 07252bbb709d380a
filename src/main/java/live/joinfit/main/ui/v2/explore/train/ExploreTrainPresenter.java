/*
 * Loads the training page's banner and pages of recommended plans, twenty per request. mPageNumber
 * holds the next page to fetch; start resets it to one and reloads both.
 */
package live.joinfit.main.ui.v2.explore.train;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.BannerType;
import live.joinfit.main.constant.PlanQueryOrderType;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ExploreTrainPresenter extends BasePresenter<ExploreTrainContract.IView>
        implements ExploreTrainContract.IPresenter {

    private int mPageNumber = 1;

    ExploreTrainPresenter(ExploreTrainContract.IView view) {
        super(view);
    }

    @Override
    public void getBanner() {
        mRepo.getExploreBanner(BannerType.TRAIN, new AbsDataLoadAdapter<ExploreBanner>() {
            @Override
            public void onLoadSucceed(ExploreBanner result) {
                mView.showBanner(result.getBanner());
            }
        });
    }

    @Override
    public void getRecommendPlans(boolean refresh) {
        if (refresh) {
            mPageNumber = 1;
        }
        final int page = mPageNumber;
        mRepo.getPlan(PlanQueryOrderType.RECOMMEND, page, 20, new AbsDataLoadAdapter<PlanList>() {
            @Override
            public void onLoadSucceed(PlanList result) {
                // Drops a response whose page no longer matches the counter. For example, if a
                // refresh reset the counter to 1 while page 3 was still loading, the old page is
                // not shown over the new first page.
                if (mPageNumber != page) {
                    return;
                }

                mView.showRecommendPlans(result.getPrograms(), page, result.getPages().getTotalPages());
                // The counter advances only on success, so after a failure the next load-more asks
                // for the same page again.
                mPageNumber = page + 1;

            }
        });
    }

    @Override
    public void start() {
        getBanner();
        getRecommendPlans(true);
    }
}
