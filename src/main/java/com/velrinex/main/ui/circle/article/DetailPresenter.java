/*
 * Loads one circle article by its id and pushes the whole detail, or just its liked list or
 * comments, to the view. It tracks whether the current user likes the article, follows the author,
 * and whether any load has succeeded yet. Like and follow actions call the repository, flip the
 * local flag on success, and post EventBus events so other screens can mirror the change. start()
 * must run first, because doLike, doShare and doConcern do nothing until a detail load has
 * succeeded.
 */
package com.velrinex.main.ui.circle.article;

import android.text.TextUtils;

import com.velrinex.main.R;
import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.constant.EventType;
import com.velrinex.main.constant.ShareUrl;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.event.CircleArticleEvent;
import com.velrinex.main.event.ConcernEvent;
import com.velrinex.main.event.LikeEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.ShareUtils;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * DESC：圈子资讯详情
 */
class DetailPresenter extends BasePresenter<DetailContract.IView>
        implements DetailContract.IPresenter {

    /**
     * Whether the current user is among the liked persons; set only by LIKE and ALL refreshes and
     * flipped by a successful like or unlike.
     */
    private boolean mIsLiked = false;
    /**
     * Becomes true on the first successful detail load and is never reset; it guards the actions
     * that need loaded data.
     */
    private boolean mIsLoaded = false;
    /**
     * Starts from the caller's value but is overwritten from the server's concern status on every
     * successful load.
     */
    private boolean mIsConcerned = false;
    private String mAuthorId;
    private String mArticleId;
    /**
     * Last loaded detail; non-null whenever mIsLoaded is true, which is what doShare relies on.
     */
    private CircleArticleDetail mCircleArticleDetail;

    DetailPresenter(String authorId, String articleId, boolean isConcerned, DetailContract.IView view) {
        super(view);
        mAuthorId = authorId;
        mArticleId = articleId;
        mIsConcerned = isConcerned;
    }

    @Override
    public void getArticleDetail(final RefreshField field) {
        mRepo.getArticleDetail(mArticleId, new AbsDataLoadAdapter<CircleArticleDetail>() {
            @Override
            public void onLoadSucceed(CircleArticleDetail detail) {
                mIsLoaded = true;
                mCircleArticleDetail = detail;

                // Recomputed on every load, whatever field is being refreshed, so a refresh after
                // a follow toggle brings the flag back in line with the server.
                mIsConcerned = ConcernStatus.CONCERNED.getValue().equals(detail.getConcernedStatus());

                switch (field) {
                    // Recomputes the like flag without calling showLikeResult, because doLike has
                    // already shown the toggled state.
                    case LIKE:
                        mView.showLikedList(detail.getLikedPersons());
                        mIsLiked = isLiked(detail.getLikedPersons());
                        break;
                    case DETAIL:
                        mView.showArticleDetail(detail);
                        break;
                    case COMMENT:
                        mView.showCommentList(detail.getComments());
                        break;
                    case ALL:
                        mView.showArticleDetail(detail);
                        mView.showLikedList(detail.getLikedPersons());
                        mView.showCommentList(detail.getComments());
                        mIsLiked = isLiked(detail.getLikedPersons());
                        mView.showLikeResult(mIsLiked);
                        // The author sees no follow button (start hides it), so the concern state
                        // is pushed only for other users.
                        if (!isAuthor()) {
                            mView.showConcernSuccess(mIsConcerned);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void doLike() {
        // Before the first load the like state is unknown, so no request is sent.
        if (!mIsLoaded) {
            return;
        }

        AbsDataLoadAdapter callback = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                // Runs after the request finishes, whether or not it succeeded; reloading the
                // liked list also resets mIsLiked to what the server returns.
                getArticleDetail(RefreshField.LIKE);
            }

            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // Flipped locally rather than reloaded so the button reacts at once; the LikeEvent
                // lets a list such as HotFragment update its own count.
                mIsLiked = !mIsLiked;
                mView.showLikeResult(mIsLiked);
                EventBus.getDefault().post(new LikeEvent(mArticleId, mIsLiked));
            }
        };

        // The current flag picks the request: a liked article sends an unlike, otherwise a like.
        if (mIsLiked) {
            mRepo.doCircleCancelLike(mArticleId, callback);
        } else {
            mRepo.doCircleLike(mArticleId, callback);
        }
    }

    @Override
    public void doShare() {
        // Also keeps mCircleArticleDetail from being null when its content is read below.
        if (!mIsLoaded) {
            return;
        }
        // User, language and article id are the parameters passed with the share URL.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("language", mLanguage);
        map.put("articleId", mArticleId);
        ShareUtils.doShare(mView.getThis(), ShareUrl.CIRCLE_ARTICLE.getValue(), map,
                mCircleArticleDetail.getContent(), "", new ShareUtils.UMShareAdapter());
    }

    @Override
    public void doPostComment(String content, String replyUserId, String replyUserName) {

        // When both reply fields are set, the text is built from a string resource using the name
        // with its first "@" removed, the user id and the content; for example, "@Ann" is passed
        // as "Ann". Otherwise the content is sent as it is.
        String comment = !TextUtils.isEmpty(replyUserId) && !TextUtils.isEmpty(replyUserName) ? ResUtils.getString(
                R.string.circle_article_comment, replyUserName.replaceFirst("@", ""), replyUserId, content) : content;
        mRepo.postComment(mArticleId, comment, replyUserId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                mView.showPostSuccess();
                // Only the comment list is reloaded; the detail and likes are left as they are.
                getArticleDetail(RefreshField.COMMENT);
            }
        });
    }

    @Override
    public void doDeleteComment(String commentId) {
        mRepo.deleteComment(commentId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                mView.showDeleteCommentSuccess();
                getArticleDetail(RefreshField.COMMENT);
            }
        });
    }

    @Override
    public void doMoreClicked() {
        // The author gets a delete confirmation, and anyone else goes to the report screen.
        if (mUserId.equals(mAuthorId)) {
            mView.showDialog(ResUtils.getString(R.string.common_delete_alert), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    mRepo.deleteCircleArticle(mArticleId, new AbsDataLoadAdapter<CommonResult>(mView) {
                        @Override
                        public void onLoadSucceed(CommonResult commonResult) {
                            mView.showDeleteArticleSuccess();
                            // Lets list screens such as HotFragment drop the deleted article.
                            EventBus.getDefault().post(new CircleArticleEvent(mArticleId, EventType.DELETE));
                        }
                    });
                }
            });
        } else {
            mView.gotoReport();
        }
    }

    @Override
    public void doConcern() {
        if (!mIsLoaded) {
            return;
        }

        AbsDataLoadAdapter callback = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // The ConcernEvent is keyed by the author id, so other screens can update every
                // item by that author.
                mIsConcerned = !mIsConcerned;
                mView.showConcernSuccess(mIsConcerned);
                EventBus.getDefault().post(new ConcernEvent(mAuthorId, mIsConcerned));
            }
        };

        // The current flag decides whether to unfollow or follow the author.
        if (mIsConcerned) {
            mRepo.doCancelConcern(mAuthorId, callback);
        } else {
            mRepo.doConcern(mAuthorId, callback);
        }
    }

    @Override
    public boolean isAuthor() {
        return mUserId.equals(mAuthorId);
    }

    @Override
    public boolean isMe(String userId) {
        // TextUtils.equals accepts null on either side, so a null userId gives false instead of an
        // exception.
        return TextUtils.equals(userId, mUserId);
    }

    /**
     * Linear scan of the liked persons for the current user's id; a null or empty list gives
     * false.
     */
    private boolean isLiked(List<CircleArticleDetail.LikedPersonBean> persons) {
        if (CollectionUtils.isEmpty(persons)) {
            return false;
        }

        for (CircleArticleDetail.LikedPersonBean bean : persons) {
            if (mUserId.equals(bean.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        // ALL fills every part of the view and sets the like and concern states; for the author,
        // the follow button is swapped for delete.
        getArticleDetail(RefreshField.ALL);

        if (mUserId.equals(mAuthorId)) {
            mView.hideConcern();
            mView.showDelete();
        }
    }
}
