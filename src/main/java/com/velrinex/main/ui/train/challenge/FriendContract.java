/*
 * Defines the two sides of the friend list screen: the view shows one page of followed users, and
 * the presenter fetches the next page.
 */
package com.velrinex.main.ui.train.challenge;

import com.velrinex.main.entity.Fans;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface FriendContract {

    interface IView extends IMVPView {

        void showFriends(List<Fans.ConcernedPersonsBean> friends, int pageNumber, int totalPages);
    }

    interface IPresenter extends IMVPPresenter {

        void getFriends();
    }
}
