/*
 * Pairs the collections screen with its presenter: getCollections fetches the next page, and
 * showCollections receives it together with its page number and total page count.
 */
package com.velrinex.main.ui.personal.my;

import com.velrinex.main.entity.ExploreArticle;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface CollectionContract {

    interface IView extends IMVPView {

        void showCollections(List<ExploreArticle.ArticleBean> articles, int pageNumber, int totalPage);
    }

    interface IPresenter extends IMVPPresenter {

        void getCollections();
    }
}
