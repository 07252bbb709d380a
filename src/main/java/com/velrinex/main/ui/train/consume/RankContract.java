/*
 * Defines the two sides of the ranking screen: the presenter loads pages through getRank, and the
 * view shows each page plus the user's own name and avatar.
 */
package com.velrinex.main.ui.train.consume;

import com.velrinex.main.entity.Rank;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface RankContract {

    interface IView extends IMVPView {
        void showRank(List<Rank.ConsumeBean> data, int currPage, int totalPage);

        void showMyRank(String nickname, String avatarUrl);
    }

    interface IPresenter extends IMVPPresenter {
        void getRank();
    }

}
