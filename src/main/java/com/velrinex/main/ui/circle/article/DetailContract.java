/*
 * Declares the contract between DetailActivity and its presenter: IPresenter takes user actions
 * and load requests, and IView receives the results to display.
 */
package com.velrinex.main.ui.circle.article;

import com.velrinex.main.entity.CircleArticleDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * 圈圈详情页面MVP
 */
interface DetailContract {


    interface IView extends IMVPView {

        void showDelete();

        void showDeleteCommentSuccess();

        void showArticleDetail(CircleArticleDetail info);

        void showLikedList(List<CircleArticleDetail.LikedPersonBean> list);

        void showCommentList(List<CircleArticleDetail.CommentsBean> list);

        void showLikeResult(boolean isSelected);

        void gotoReport();

        void showPostSuccess();

        void showConcernSuccess(boolean isConcerned);

        void hideConcern();

        void showDeleteArticleSuccess();
    }

    interface IPresenter extends IMVPPresenter {

        void getArticleDetail(RefreshField refreshField);

        void doShare();

        void doLike();

        void doMoreClicked();

        void doPostComment(String comment, String linkedPersonId, String linkedPersonNickname);

        void doDeleteComment(String commentId);

        void doConcern();

        boolean isAuthor();

        /**
         * The activity uses this to refuse replies to the user's own comments.
         */
        boolean isMe(String id);

        enum RefreshField {
            ALL, DETAIL, LIKE, COMMENT
        }
    }
}
