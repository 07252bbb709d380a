/*
 * Defines the contract for the paged list of a user's circle articles and for liking them.
 */
package live.joinfit.main.ui.personal.homepage.article;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.CircleArticleDetail;

interface ArticleContract {

    interface IView extends IMVPView {

        /**
         * pageNumber is the page just loaded, counting from 1; pages is the total page count.
         */
        void showArticles(List<CircleArticleDetail> data, int pageNumber, int pages);

        /**
         * isLiked is the article's new like state after the request.
         */
        void showLikeResult(String articleId, boolean isLiked);
    }

    interface IPresenter extends IMVPPresenter {

        void getArticles();

        void doLike(String articleId, boolean isLiked);

    }
}
