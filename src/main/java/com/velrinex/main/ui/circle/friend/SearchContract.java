/*
 * Pairs the friend-search screen with its presenter. The view shows a page of found people and the
 * result of a follow change; the presenter searches by keyword and flips a person's follow state.
 */
package com.velrinex.main.ui.circle.friend;

import com.velrinex.main.entity.Fans;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

/**
 * 搜索合约
 */

interface SearchContract {
    interface IView extends IMVPView {
        void showItems(List<Fans.ConcernedPersonsBean> items, int page, int totalPage);

        void showConcernResult(String personId, boolean isConcerned);
    }

    interface IPresenter extends IMVPPresenter {
        void searchUser(String keyword);

        /**
         * isConcerned is the person's state before the request; on success the presenter reports
         * the opposite state.
         */
        void doConcern(String personId, boolean isConcerned);
    }
}
