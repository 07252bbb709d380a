/*
 * Loads article pages for one query type and performs likes, follows, deletes and shares through
 * the repository, reporting to the fragment's view. The page counter is changed only by
 * getArticles: a refresh resets it and a load-more advances it only when the load succeeds. Like,
 * follow and delete successes post EventBus events carrying the new state, and subscribers such as
 * the list fragment apply them to their data. start triggers the first refresh.
 */
package com.velrinex.main.ui.circle.article;

import com.velrinex.main.R;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.CircleArticleQuery;
import com.velrinex.main.constant.EventType;
import com.velrinex.main.constant.ShareUrl;
import com.velrinex.main.entity.CircleArticle;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.event.CircleArticleEvent;
import com.velrinex.main.event.ConcernEvent;
import com.velrinex.main.event.LikeEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ShareUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

class ArticlePresenter extends BasePresenter<ArticleContract.IView>
        implements ArticleContract.IPresenter {


    /**
     * 页码
     */
    private int mPageNumber = 1;
    /**
     * Every request asks for this many articles per page.
     */
    private int mPageSize = 20;
    /**
     * Sent with every page request to choose which feed is loaded.
     */
    private CircleArticleQuery mQueryType;

    ArticlePresenter(CircleArticleQuery queryType, ArticleContract.IView view) {
        super(view);
        mQueryType = queryType;
    }

    /**
     * A refresh resets to page 1 and shows the spinner. A load-more requests the next page and
     * advances the page only once the request succeeds.
     */
    @Override
    public void getArticles(boolean isRefresh) {
        // The requested page is captured as a final local so that the success handler stores the
        // page this request asked for, even if a refresh resets mPageNumber while it is in flight.
        // For example, at page 3 a load-more asks for 4; if that load fails, the counter stays at
        // 3 and the next load-more asks for 4 again.
        final int page;
        if (isRefresh) {
            mPageNumber = 1;
            page = 1;
            mView.showRefresh(true);
        } else {
            page = mPageNumber + 1;
        }
        mRepo.getCircleArticle(page, mPageSize, mQueryType,
                new AbsDataLoadAdapter<CircleArticle>() {
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        // Runs after both refresh and load-more loads, so the spinner is cleared
                        // either way.
                        mView.showRefresh(false);
                    }

                    @Override
                    public void onLoadSucceed(CircleArticle article) {
                        // This passes the page number sent with the request.
                        mPageNumber = page;
                        mView.showArticles(
                                article.getArticles(),
                                mPageNumber,
                                article.getPages().getTotalPages()
                        );
                    }
                });
    }

    @Override
    public void doConcern(final String personId, final boolean isConcerned) {
        // isConcerned is the state before the tap. On success the opposite state is posted, for
        // example true cancels the follow and posts ConcernEvent with false, and the fragment
        // marks that author's articles as not followed.
        AbsDataLoadAdapter<CommonResult> callback =
                new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        EventBus.getDefault().post(new ConcernEvent(personId,
                                !isConcerned));
                    }
                };
        // 关注/取消关注
        if (isConcerned) {
            mRepo.doCancelConcern(personId, callback);
        } else {
            mRepo.doConcern(personId, callback);
        }
    }

    @Override
    public void doLike(final String articleId, final boolean isLiked) {
        // Same flip as with follows: a liked article is unliked, and LikeEvent carries the new
        // state, which the fragment uses to set the flag and move the count by one.
        AbsDataLoadAdapter<CommonResult> callback = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                EventBus.getDefault().post(new LikeEvent(articleId, !isLiked));
            }
        };
        // 点赞/取消点赞
        if (isLiked) {
            mRepo.doCircleCancelLike(articleId, callback);
        } else {
            mRepo.doCircleLike(articleId, callback);
        }
    }

    @Override
    public void doMoreClicked(String authorId, final String articleId) {
        // 删除/举报
        if (mUserId.equals(authorId)) {
            mView.showDialog(ResUtils.getString(R.string.common_delete_alert),
                    new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            mRepo.deleteCircleArticle(articleId,
                                    new AbsDataLoadAdapter<CommonResult>(mView) {
                                        @Override
                                        public void onLoadSucceed(CommonResult result) {
                                            // Besides the tip, a DELETE event is posted so that
                                            // each subscribed list removes the article by id.
                                            mView.showDeleteSuccess();
                                            EventBus.getDefault().post(
                                                    new CircleArticleEvent(
                                                            articleId, EventType.DELETE
                                                    )
                                            );
                                        }
                                    });
                        }
                    });
        } else {
            mView.gotoReport(articleId);
        }
    }

    @Override
    public void doShare(String articleId, CircleArticleDetail detail) {
        // The share link parameters identify the sharing user, the language and the article; the
        // article text is passed as the share content.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUserId);
        params.put("language", mLanguage);
        params.put("articleId", articleId);
        ShareUtils.doShare(mView.getThis(), ShareUrl.CIRCLE_ARTICLE.getValue(),
                params, detail.getContent(), "",
                new ShareUtils.UMShareAdapter());
    }

    @Override
    public boolean isAuthor(String authorId) {
        return mUserId.equals(authorId);
    }

    @Override
    public void getRecommendUsers() {
    }

    @Override
    public void hideRecommendUser() {
    }

    @Override
    public void start() {
        // The first load is a refresh, so the page counter starts at 1 and the spinner shows.
        getArticles(true);
    }
}
