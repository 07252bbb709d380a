/*
 * Loads one circle article's detail from the repository and hands parts of it to the view,
 * choosing which parts by RefreshField. Liking, following the author, posting or deleting comments
 * and deleting the article each call the repository. On success they either re-request the detail
 * for one part or flip a local flag. Most also post an EventBus event so list screens such as
 * HotFragment can mirror the change. start() triggers the first load, and until that succeeds
 * mIsLoaded keeps like, share and concern inert. mIsLiked and mIsConcerned hold the last known
 * server state and choose between the add and cancel requests.
 */
package live.joinfit.main.ui.circle.article;

import android.text.TextUtils;

import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import live.joinfit.main.R;
import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.constant.EventType;
import live.joinfit.main.constant.ShareUrl;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.event.CircleArticleEvent;
import live.joinfit.main.event.ConcernEvent;
import live.joinfit.main.event.LikeEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.ShareUtils;

import org.greenrobot.eventbus.EventBus;

class DetailPresenter extends BasePresenter<DetailContract.IView> implements DetailContract.IPresenter {

    private String mArticleId;
    private String mAuthorId;
    /**
     * Starts false, is overwritten from the liked-persons list on an ALL or LIKE load, and is
     * flipped by doLike on success; its value decides whether doLike sends a like or a cancel-like
     * request.
     */
    private boolean mIsLiked = false;
    /**
     * Set on the first successful load and never reset; doShare reads mCircleArticleDetail, so
     * that guard keeps it from being used while still null.
     */
    private boolean mIsLoaded = false;
    /**
     * Seeded by the caller so the flag has a value before loading, then replaced from the detail's
     * concern status on every successful load.
     */
    private boolean mIsConcerned = false;
    private CircleArticleDetail mCircleArticleDetail;

    DetailPresenter(String authorId, String articleId, boolean isConcerned, DetailContract.IView view) {
        super(view);
        this.mAuthorId = authorId;
        this.mArticleId = articleId;
        this.mIsConcerned = isConcerned;
    }

    @Override
    public void getArticleDetail(final RefreshField field) {
        // The cached detail and the concern flag are updated on every successful load whatever the
        // field; the field only limits which view methods are called.
        mRepo.getArticleDetail(mArticleId, new AbsDataLoadAdapter<CircleArticleDetail>() {
            @Override
            public void onLoadSucceed(CircleArticleDetail detail) {
                mIsLoaded = true;
                mCircleArticleDetail = detail;
                // The CONCERNED constant's value is the receiver of equals, so a null status from
                // the detail yields false rather than an exception.
                mIsConcerned = ConcernStatus.CONCERNED.getValue().equals(detail.getConcernedStatus());
                switch (field) {
                    case ALL: {
                        mView.showArticleDetail(detail);
                        mView.showLikedList(detail.getLikedPersons());
                        mView.showCommentList(detail.getComments());
                        // The like button state is only recomputed on ALL and LIKE loads, because
                        // only those carry the liked-persons list to the view.
                        mIsLiked = isLiked(detail.getLikedPersons());
                        mView.showLikeResult(mIsLiked);
                        // start() hides the concern control for the author, so only other users
                        // are shown the follow state.
                        if (!isAuthor()) {
                            mView.showConcernSuccess(mIsConcerned);
                        }
                        break;
                    }
                    case DETAIL:
                        mView.showArticleDetail(detail);
                        break;
                    case LIKE:
                        mView.showLikedList(detail.getLikedPersons());
                        mIsLiked = isLiked(detail.getLikedPersons());
                        break;
                    case COMMENT:
                        mView.showCommentList(detail.getComments());
                        break;
                }
            }
        });
    }

    @Override
    public void doLike() {
        if (!mIsLoaded) {
            return;
        }
        // One raw-typed listener serves both the like and cancel-like request; onComplete
        // re-requests the detail with LIKE so the liked-persons list is redrawn from the server
        // after the call.
        AbsDataLoadAdapter listener = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onComplete() {
                super.onComplete();
                getArticleDetail(RefreshField.LIKE);
            }

            @Override
            public void onLoadSucceed(CommonResult result) {
                // Toggles from the state the request was chosen by, e.g. liked true sends
                // cancel-like and becomes false; the LikeEvent lets HotFragment adjust that
                // article's count and icon.
                mIsLiked = !mIsLiked;
                mView.showLikeResult(mIsLiked);
                EventBus.getDefault().post(new LikeEvent(mArticleId, mIsLiked));
            }
        };
        if (mIsLiked) {
            mRepo.doCircleCancelLike(mArticleId, listener);
        } else {
            mRepo.doCircleLike(mArticleId, listener);
        }
    }

    @Override
    public void doShare() {
        if (!mIsLoaded) {
            return;
        }
        // Query parameters for the share link: the current user, language and this article, passed
        // with the CIRCLE_ARTICLE URL and the article content as share text.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUserId);
        map.put("language", mLanguage);
        map.put("articleId", mArticleId);
        ShareUtils.doShare(mView.getThis(), ShareUrl.CIRCLE_ARTICLE.getValue(), map,
                mCircleArticleDetail.getContent(), "", new ShareUtils.UMShareAdapter());
    }

    @Override
    public void doPostComment(String content, String replyId, String replyName) {
        // Only when both reply id and reply name are present is the text rewritten through the
        // circle_article_comment format, with the first "@" stripped from the name, e.g. "@Ann"
        // becomes "Ann".
        if (!TextUtils.isEmpty(replyId) && !TextUtils.isEmpty(replyName)) {
            content = ResUtils.getString(R.string.circle_article_comment, replyName.replaceFirst("@", ""), replyId, content);
        }
        // replyId is sent even when empty, so one call covers plain comments and replies.
        mRepo.postComment(mArticleId, content, replyId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mView.showPostSuccess();
                // Only the comment list is redrawn after posting; the detail and liked list stay
                // as they were.
                getArticleDetail(RefreshField.COMMENT);
            }
        });
    }

    @Override
    public void doDeleteComment(String commentId) {
        mRepo.deleteComment(commentId, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mView.showDeleteCommentSuccess();
                getArticleDetail(RefreshField.COMMENT);
            }
        });
    }

    @Override
    public void doMoreClicked() {
        // The author gets a delete confirmation, everyone else is sent to the report screen.
        if (mUserId.equals(mAuthorId)) {
            mView.showDialog(ResUtils.getString(R.string.common_delete_alert), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    // The delete request runs only from the dialog's confirm callback, never
                    // directly from the click.
                    mRepo.deleteCircleArticle(mArticleId, new AbsDataLoadAdapter<CommonResult>(mView) {
                        @Override
                        public void onLoadSucceed(CommonResult result) {
                            mView.showDeleteArticleSuccess();
                            // The DELETE event lets HotFragment drop this article from its loaded
                            // list.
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
        // Same toggle pattern as doLike, but aimed at the author's id, and no detail re-request
        // follows.
        AbsDataLoadAdapter listener = new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                mIsConcerned = !mIsConcerned;
                mView.showConcernSuccess(mIsConcerned);
                // ConcernEvent carries the author id and the new state so other screens can update
                // that user.
                EventBus.getDefault().post(new ConcernEvent(mAuthorId, mIsConcerned));
            }
        };
        if (mIsConcerned) {
            mRepo.doCancelConcern(mAuthorId, listener);
        } else {
            mRepo.doConcern(mAuthorId, listener);
        }
    }

    @Override
    public boolean isAuthor() {
        // Decided only by the current user id against the author id given to the constructor; the
        // loaded detail is not consulted, so it works before loading.
        return mUserId.equals(mAuthorId);
    }

    @Override
    public boolean isMe(String id) {
        // TextUtils.equals treats two nulls as equal and one null as unequal instead of throwing.
        return TextUtils.equals(id, mUserId);
    }

    /**
     * Returns false for a null or empty list, otherwise true as soon as any liked person's id
     * equals the current user id.
     */
    private boolean isLiked(List<CircleArticleDetail.LikedPersonBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            return false;
        }
        for (CircleArticleDetail.LikedPersonBean bean : list) {
            if (mUserId.equals(bean.getId())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void start() {
        // The author's controls are switched at once, before the asynchronous load returns.
        getArticleDetail(RefreshField.ALL);
        if (mUserId.equals(mAuthorId)) {
            mView.hideConcern();
            mView.showDelete();
        }
    }
}
