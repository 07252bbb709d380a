/*
 * Loads coaches page by page from the repository. It keeps the last used order, nickname and mark
 * as filters, and start fetches only when the loadData flag was set.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ExploreCoachOrderV2;
import com.velrinex.main.constant.ExploreCoachQueryType;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class CoachListPresenter extends BasePresenter<CoachListContract.IView> implements CoachListContract.IPresenter {
    /**
     * Reset to 1 whenever any filter changes.
     */
    private int mPageIndex = 1;
    private ExploreCoachOrderV2 mOrder = ExploreCoachOrderV2.DEFAULT;
    private String mNickname = "";
    private String mMark = "";
    private boolean mLoadData;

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
        // A null argument keeps the stored filter, while a non-null differing value replaces it
        // and forces page 1. For example, with nickname "" stored, getCoaches(null, "abc", null)
        // keeps the order and mark, sets the nickname and requests page 1.
        boolean reload = false;
        if (order != null && mOrder != order) {
            mOrder = order;
            reload = true;
        }
        if (nickname != null && !TextUtils.equals(nickname, mNickname)) {
            mNickname = nickname;
            reload = true;
        }
        if (mark != null && !TextUtils.equals(mark, mMark)) {
            mMark = mark;
            reload = true;
        }
        if (reload) {
            mPageIndex = 1;
        }
        // The request asks for 20 coaches per page with query type ALL.
        mRepo.getCoaches(mOrder, mNickname, mMark, ExploreCoachQueryType.ALL, mPageIndex, 20, new AbsDataLoadAdapter<ExploreCoach>() {
            @Override
            public void onLoadSucceed(ExploreCoach bean) {
                // mPageIndex is read when the result arrives, so the view gets the page index held
                // at that moment.
                mView.showCoaches(bean.getCoaches(), mPageIndex, bean.getPages().getTotalPages());
            }
        });
    }
}
