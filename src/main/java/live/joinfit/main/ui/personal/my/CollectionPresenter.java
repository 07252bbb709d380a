/*
 * Fetches collected articles, latest first, and cancels a collect through the repository.
 * mPageNumber starts at 1 and rises after each successful page. start does not reset it, so every
 * call continues with the next page.
 */
package live.joinfit.main.ui.personal.my;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ExploreArticleQuery;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.ExploreArticle;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class CollectionPresenter extends BasePresenter<CollectionContract.IView>
        implements CollectionContract.IPresenter {

    private int mPageNumber = 1;
    private int mPageSize = 20;

    CollectionPresenter(CollectionContract.IView view) {
        super(view);
    }

    @Override
    public void getCollections() {
        mRepo.getExploreArticle(ExploreArticleQuery.Type.COLLECTED, ExploreArticleQuery.Order.LATEST, "",
                "", mPageNumber, mPageSize, new AbsDataLoadAdapter<ExploreArticle>() {
                    @Override
                    public void onLoadSucceed(ExploreArticle data) {
                        mView.showCollections(data.getArticles(), mPageNumber, data.getPages().getTotalPages());
                        // Advanced only on success, so a failed load repeats the same page on the
                        // next load-more.
                        mPageNumber++;
                    }
                });
    }

    @Override
    public void cancelCollect(String docId, int position) {
        mRepo.doExploreCancelCollect(docId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult data) {
                // position passes through untouched so the view can remove the row the user
                // pressed.
                mView.cancelCollectSuccess(position);
            }
        });
    }

    @Override
    public void start() {
        getCollections();
    }
}
