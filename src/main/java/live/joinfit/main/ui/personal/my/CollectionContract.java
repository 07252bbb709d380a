/*
 * Declares the contract between the collection screen and its presenter: paged article loading and
 * cancelling a collect, with success reported back by the row's position.
 */
package live.joinfit.main.ui.personal.my;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ExploreArticle;

interface CollectionContract {

    interface IView extends IMVPView {
        void showCollections(List<ExploreArticle.ArticleBean> beans, int pageNumber, int totalPages);
        void cancelCollectSuccess(int position);
    }

    interface IPresenter extends IMVPPresenter {
        void getCollections();
        void cancelCollect(String docId, int position);
    }

}
