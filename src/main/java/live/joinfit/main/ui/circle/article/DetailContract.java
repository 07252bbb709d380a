/*
 * Defines the view and presenter contract for the article detail screen: IView lists the rendering
 * callbacks the presenter makes, and IPresenter lists the actions the activity triggers from
 * clicks. RefreshField names the parts that getArticleDetail takes as its argument.
 */
package live.joinfit.main.ui.circle.article;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.CircleArticleDetail;

interface DetailContract {
    interface IView extends IMVPView {

        void showArticleDetail(CircleArticleDetail detail);

        void showLikedList(List<CircleArticleDetail.LikedPersonBean> likedList);

        void showCommentList(List<CircleArticleDetail.CommentsBean> comments);

        void showLikeResult(boolean isTrue);

        void showDelete();
        void showDeleteCommentSuccess();
        void showDeleteArticleSuccess();

        void showPostSuccess();

        void showConcernSuccess(boolean isConcerned);
        void hideConcern();

        void gotoReport();
    }

    interface IPresenter extends IMVPPresenter {
        enum RefreshField {
            ALL, DETAIL, LIKE, COMMENT
        }

        boolean isAuthor();

        void getArticleDetail(RefreshField field);
        void doDeleteComment(String commentId);
        void doLike();

        void doShare();

        void doPostComment(String content, String linkedPersonId, String tagName);

        void doConcern();

        void doMoreClicked();

        /**
         * Used by the activity to skip opening a reply to the user's own comment.
         */
        boolean isMe(String userId);
    }
}
