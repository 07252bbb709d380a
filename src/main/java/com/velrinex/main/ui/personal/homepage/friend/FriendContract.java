/*
 * Pairs the friend list's two sides. The presenter fetches pages and flips follows. The view
 * receives each page with its number and total page count, and the new follow state by person id.
 */
package com.velrinex.main.ui.personal.homepage.friend;

import com.velrinex.main.entity.Fans;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface FriendContract {
    interface IPresenter extends IMVPPresenter {
        void getFriends(boolean needRefresh);

        void doConcern(String personId, boolean isConcerned);
    }

    interface IView extends IMVPView {
        void showFriends(List<Fans.ConcernedPersonsBean> datas, int pageNumber, int totalPages);

        void showConcernResult(String personId, boolean isConcerned);
    }
}
