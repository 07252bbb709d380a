/*
 * Holds the coach list query: sort order, nickname, mark and page index. It fetches one page of 20
 * coaches at a time from the repository and hands the coaches and the total page count to the
 * view. start() fetches only when the view asked for automatic loading. getCoaches merges its
 * arguments into the stored query, with null meaning "keep the current value".
 */
package live.joinfit.main.ui.v2.explore.coach;

import android.text.TextUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ExploreCoachOrderV2;
import live.joinfit.main.constant.ExploreCoachQueryType;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class CoachListPresenter extends BasePresenter<CoachListContract.IView>
        implements CoachListContract.IPresenter {

    private boolean mLoadData;
    /**
     * Pages are numbered from 1, and the index goes back to 1 whenever any part of the query
     * changes.
     */
    private int mPageIndex = 1;
    private ExploreCoachOrderV2 mOrder = ExploreCoachOrderV2.DEFAULT;
    private String mNickname = "";
    private String mMark = "";

    CoachListPresenter(CoachListContract.IView view, boolean loadData) {
        super(view);
        mLoadData = loadData;
    }

    @Override
    public void start() {
        if (mLoadData) {
            getCoaches(mOrder, mNickname, mMark);
        }
    }

    @Override
    public void getCoaches(ExploreCoachOrderV2 order, String nickname, String mark) {
        boolean restart = false;
        // Example: getCoaches(null, "yoga", null) leaves the order and the mark as they are, sets
        // mNickname to "yoga" and resets to page 1.
        if (order != null && order != mOrder) {
            mOrder = order;
            restart = true;
        }
        if (nickname != null && !TextUtils.equals(nickname, mNickname)) {
            mNickname = nickname;
            restart = true;
        }
        if (mark != null && !TextUtils.equals(mark, mMark)) {
            mMark = mark;
            restart = true;
        }
        // When nothing changed, the stored mPageIndex is requested again unchanged.
        if (restart) {
            mPageIndex = 1;
        }
        mRepo.getCoaches(mOrder, mNickname, mMark, ExploreCoachQueryType.ALL, mPageIndex, 20, new AbsDataLoadAdapter<ExploreCoach>() {
            @Override
            public void onLoadSucceed(ExploreCoach exploreCoach) {
                // mPageIndex is read when the response arrives, so the page reported is whatever
                // the index is at that moment.
                mView.showCoaches(exploreCoach.getCoaches(), mPageIndex,
                        exploreCoach.getPages().getTotalPages());
            }
        });
    }
}
