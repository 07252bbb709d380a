/*
 * Contract for a user's paged article list: the presenter fetches the next page and toggles likes,
 * and the view shows each page with its number and the total page count.
 */
package com.velrinex.main.ui.personal.homepage.article;

import com.velrinex.main.entity.CircleArticleDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface ArticleContract {

    interface IView extends IMVPView {
        void showArticles(List<CircleArticleDetail> articles, int pageNumber, int totalPages);

        void showLikeResult(String articleId, boolean isLiked);
    }

    interface IPresenter extends IMVPPresenter {

        void getArticles();

        void doLike(String articleId, boolean isLiked);
    }
}
