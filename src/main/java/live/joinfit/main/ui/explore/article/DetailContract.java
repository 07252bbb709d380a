/*
 * Pairs the article detail screen's presenter actions (load, share, collect, like) with the view
 * callbacks that show the loaded article and the current collect and like states.
 */
package live.joinfit.main.ui.explore.article;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.ExploreArticleInfo;

interface DetailContract {

  interface IPresenter extends IMVPPresenter {

    void doShare(String title, String content);

    void doCollect();

    void doLike();

    void getArticleDetail();
  }

  interface IView extends IMVPView {

    void showArticleInfo(ExploreArticleInfo exploreArticleInfo);

    void showCollectResult(boolean collected);

    void showLikeResult(boolean liked);
  }
}
