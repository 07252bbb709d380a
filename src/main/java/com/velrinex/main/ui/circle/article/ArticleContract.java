package com.velrinex.main.ui.circle.article;

import com.velrinex.main.entity.CircleArticleDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * Contract between the circle article list and its presenter. The flags passed to doConcern and
 * doLike are the current state, which the presenter toggles. The flags passed back to the view are
 * the new state.
 */
interface ArticleContract {

   /**
    * Presenter side. A true isConcerned or isLiked means the action undoes the current follow or
    * like.
    */
   interface IPresenter extends IMVPPresenter {

       /**
        * 关注某人
        *
        * @param personId
        * @param isConcerned
        */
       void doConcern(String personId, boolean isConcerned);

       /**
        * 点赞某一条动态
        *
        * @param articleId
        * @param isLiked
        */
       void doLike(String articleId, boolean isLiked);

       /**
        * 查看更多
        *
        * @param authorId
        * @param articleId
        */
       void doMoreClicked(String authorId, String articleId);

       /**
        * 分享
        * @param articleId
        * @param detail
        */
       void doShare(String articleId, CircleArticleDetail detail);

       /**
        * 是否是作者
        *
        * @param authorId
        * @return
        */
       boolean isAuthor(String authorId);

       /**
        * 获取圈子动态
        *
        * @param refresh
        */
       void getArticles(boolean refresh);

       /**
        * 获取推荐的动态的人
        */
       void getRecommendUsers();

       /**
        * 隐藏推荐用户列表
        */
       void hideRecommendUser();


   }

   /**
    * View side. showLikeResult and showConcernResult receive the state after the toggle, not the
    * state that was sent.
    */
   interface IView extends IMVPView {
       /**
        * @param articles
        * @param pageNumber
        * @param totalPages
        */
       void showArticles(List<CircleArticleDetail> articles, int pageNumber, int totalPages);

       /**
        * 显示推荐用户
        */
       void showRecommendUsers();

       /**
        * 点赞结果
        *
        * @param articleId
        * @param isLike
        */
       void showLikeResult(String articleId, boolean isLike);

       /**
        * 关注结果
        *
        * @param personId
        * @param isConcern
        */
       void showConcernResult(String personId, boolean isConcern);

       /**
        * 显示举报结果
        */
       void showReportSuccess();

       /**
        * 隐藏推荐用户
        */
       void hideRecommendUser();

       /**
        * 显示刷新状态
        *
        * @param isRefreshing
        */
       void showRefresh(boolean isRefreshing);

       /**
        * 显示删除成功
        */
       void showDeleteSuccess();

       /**
        * 跳转到举报
        *
        * @param articleId
        */
       void gotoReport(String articleId);
   }
}
