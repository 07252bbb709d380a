/*
 * Declares the contract between the hot-articles list and its presenter: the presenter pages
 * articles and toggles likes, and the view shows pages, refresh state and per-article like
 * results.
 */
package live.joinfit.main.ui.circle.article;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.CircleArticleDetail;

interface HotContract {

    interface IView extends IMVPView {

        void showArticles(List<CircleArticleDetail> list, int pageNumber, int totalPages);

        void showRefresh(boolean isRefresh);

        void showLikeResult(String articleId, boolean isLiked);
    }

    interface IPresenter extends IMVPPresenter {

        void getArticles(boolean isRefresh);

        void doLike(String id, boolean isLiked);
    }
}
