/*
 * Contract between the hot-articles list screen and its presenter: the presenter pages articles
 * and toggles likes, and the view shows a page with its position among the total pages, one
 * article's like change and the refresh spinner.
 */
package com.velrinex.main.ui.circle.article;

import com.velrinex.main.entity.CircleArticleDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface HotContract {

    interface IPresenter extends IMVPPresenter {

        void getArticles(boolean isRefresh);

        void doLike(String articleId, boolean isLiked);
    }

    interface IView extends IMVPView {

        void showArticles(List<CircleArticleDetail> articles, int pageNumber, int totalPage);

        void showLikeResult(String articleId, boolean isLiked);

        void showRefresh(boolean isRefreshing);
    }
}
