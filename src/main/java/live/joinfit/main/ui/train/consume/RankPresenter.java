/*
 * Loads the weekly consumption ranking page by page for the rank view, and on start also pushes
 * the stored nickname and avatar into its header.
 */
package live.joinfit.main.ui.train.consume;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.RankOrder;
import live.joinfit.main.entity.Rank;
import live.joinfit.main.repository.AbsDataLoadAdapter;
import live.joinfit.main.util.StorageUtils;

class RankPresenter extends BasePresenter<RankContract.IView> implements RankContract.IPresenter {
  /**
   * One-based page counter. It advances only inside onLoadSucceed, so after a failed request the
   * next getRank call asks for the same page again.
   */
  private int mPageNumber = 1;
  private int mPageSize = 20;

  RankPresenter(RankContract.IView view) {
    super(view);
  }

  @Override
  public void start() {
    getRank();
    mView.showMyRank(StorageUtils.getString("NICKNAME"),
        StorageUtils.getString("AVATAR"));
  }

  @Override
  public void getRank() {
    mRepo.getRank(RankOrder.WEEK, mPageNumber, mPageSize, new AbsDataLoadAdapter<Rank>() {
      @Override
      public void onLoadSucceed(Rank rank) {
        mView.showRank(rank.getUserConsumes(), mPageNumber, rank.getPages().getTotalPages());
        mPageNumber++;
      }
    });
  }
}
