/*
 * Pairs the article detail presenter with its view. The presenter loads, shares, collects and
 * likes one article, and the view receives the article and the current collect and like states as
 * booleans.
 */
package com.velrinex.main.ui.explore.article;

import com.velrinex.main.entity.ExploreArticleInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DetailContract {
  interface IPresenter extends IMVPPresenter {
    void doShare(String shareTitle, String shareContent);

    void doCollect();

    void doLike();

    void getArticleDetail();
  }

  interface IView extends IMVPView {
    void showArticleInfo(ExploreArticleInfo articleInfo);

    void showCollectResult(boolean isCollected);

    void showLikeResult(boolean isLiked);
  }
}
