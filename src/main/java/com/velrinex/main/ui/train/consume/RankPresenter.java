/*
 * Loads the weekly ranking page by page from the repository and reports the current user's stored
 * nickname and avatar to the view.
 */
package com.velrinex.main.ui.train.consume;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.RankOrder;
import com.velrinex.main.entity.Rank;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.util.StorageUtils;

class RankPresenter extends BasePresenter<RankContract.IView> implements RankContract.IPresenter {

    /**
     * Starts at page 1 and grows by one after each successful load, so every getRank call fetches
     * the next page of 20 entries.
     */
    private int mPageNumber = 1;
    private int mPageSize = 20;

    RankPresenter(RankContract.IView view) {
        super(view);
    }

    @Override
    public void getRank() {
        mRepo.getRank(RankOrder.WEEK, mPageNumber, mPageSize, new AbsDataLoadAdapter<Rank>() {
            @Override
            public void onLoadSucceed(Rank data) {
                // The page number is reported before it is incremented; for example, the first
                // success reports page 1 and leaves the counter at 2.
                mView.showRank(data.getUserConsumes(), mPageNumber, data.getPages().getTotalPages());
                mPageNumber++;
            }
        });
    }

    @Override
    public void start() {
        getRank();

        mView.showMyRank(StorageUtils.getString("NICKNAME"), StorageUtils.getString("AVATAR"));
    }

}
