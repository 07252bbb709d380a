package live.joinfit.main.ui.circle.article;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.CircleArticleDetail;

/**
 * Ties the circle article list screen to its presenter. One contract serves every
 * CircleArticleQuery type.
 */
interface ArticleContract {

  /**
   * In the show*Result methods the boolean is the state after the server call succeeded. The
   * second argument of showArticles receives the page number just loaded.
   */
  interface IView extends IMVPView {
    /**
     * 获取文章成功
     *
     * @param articles   文章列表
     * @param pageSize   页码
     * @param totalPages 页数
     */
    void showArticles(List<CircleArticleDetail> articles, int pageSize, int totalPages);

    /**
     * 显示文章赞的结果
     *
     * @param articleId
     * @param isLiked
     */
    void showLikeResult(String articleId, boolean isLiked);

    /**
     * 显示举报成功
     */
    void showReportSuccess();

    /**
     * 显示删除成功
     */
    void showDeleteSuccess();

    /**
     * 关注某个人的结果
     *
     * @param personId
     * @param isConcerned true 已关注 false 未关注
     */
    void showConcernResult(String personId, boolean isConcerned);

    /**
     * 加载推荐用户
     */
    void showRecommendUsers();

    /**
     * 隐藏推荐用户
     */
    void hideRecommendUser();

    /**
     * 展示刷新动画
     * @param isRefresh true:正在刷新  false:停止刷新
     */
    void showRefresh(boolean isRefresh);

    /**
     * 跳转到投诉页面
     * @param articleId
     */
    void gotoReport(String articleId);
  }

  /**
   * For doConcern and doLike the boolean is the current state, so true means the request undoes
   * it.
   */
  interface IPresenter extends IMVPPresenter {
    /**
     * 获取推荐用户
     */
    void getRecommendUsers();

    /**
     * 隐藏推荐用户
     */
    void hideRecommendUser();

    /**
     * 根据查询类型获取文章列表
     *
     * @param isRefresh true:重新从第一页加载  false:加载下一页
     */
    void getArticles(boolean isRefresh);

    /**
     * 关注/取消关注
     *
     * @param personId
     * @param isConcerned
     */
    void doConcern(String personId, boolean isConcerned);

    /**
     * 赞/取消赞
     *
     * @param articleId
     * @param isLiked
     */
    void doLike(String articleId, boolean isLiked);

    /**
     * 删除/投诉按钮点击
     *
     * @param authorId  作者id
     * @param articleId 文章id
     */
    void doMoreClicked(String authorId, String articleId);

    /**
     * 分享
     * @param articleId
     * @param articleDetail
     */
    void doShare(String articleId, CircleArticleDetail articleDetail);

    /**
     * 是否是作者本人
     * @param authorId
     * @return  true:自己  false:非自己
     */
    boolean isAuthor(String authorId);
  }
}
