/*
 * Pairs the rank screen's view, which receives list pages and the user's own profile, with a
 * presenter whose getRank fetches the next page.
 */
package live.joinfit.main.ui.train.consume;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.Rank;

interface RankContract {
  interface IView extends IMVPView {
    void showRank(List<Rank.ConsumeBean> rank, int pageNumber, int totalPages);

    void showMyRank(String nickname, String avatar);
  }

  interface IPresenter extends IMVPPresenter {
    void getRank();
  }
}
