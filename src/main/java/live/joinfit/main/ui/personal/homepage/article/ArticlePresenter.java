/*
 * Pages through one user's circle articles and toggles likes on them. getArticles requests the
 * current page and advances the counter only on success. The result goes to the view with the
 * total page count. doLike sends a like or unlike and reports the inverted state to the view and
 * on EventBus.
 */
package live.joinfit.main.ui.personal.homepage.article;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CircleArticle;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.event.LikeEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.EventBus;

class ArticlePresenter extends BasePresenter<ArticleContract.IView> implements ArticleContract.IPresenter {
    private String mPersonId;
    /**
     * Next page to request, starting at 1.
     */
    private int mPageNumber = 1;
    /**
     * Number of articles requested per page.
     */
    private int mPageSize = 20;

    ArticlePresenter(String userId, ArticleContract.IView view) {
        super(view);
        this.mPersonId = userId;
    }

    @Override
    public void start() {
        getArticles();
    }

    @Override
    public void getArticles() {
        mRepo.getUserArticles(mPersonId, mPageNumber, mPageSize, new AbsDataLoadAdapter<CircleArticle>() {
            @Override
            public void onLoadSucceed(CircleArticle result) {
                // The view gets the number of the page just loaded before the counter advances;
                // the first load shows page 1, then the counter becomes 2. A failed load leaves
                // the counter unchanged, so the same page is requested again.
                mView.showArticles(result.getArticles(), mPageNumber, result.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    @Override
    public void doLike(final String articleId, final boolean isLiked) {
        AbsDataLoadAdapter<CommonResult> loadAdapter = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // isLiked is the state before the request, so the reported and broadcast state is
                // its inverse.
                mView.showLikeResult(articleId, !isLiked);
                EventBus.getDefault().post(new LikeEvent(articleId, !isLiked));
            }
        };
        // An already liked article is unliked, otherwise liked.
        if (isLiked) {
            mRepo.doCircleCancelLike(articleId, loadAdapter);
        } else {
            mRepo.doCircleLike(articleId, loadAdapter);
        }

    }
}
