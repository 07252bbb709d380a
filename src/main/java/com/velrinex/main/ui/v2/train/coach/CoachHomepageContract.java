/*
 * Declares the MVP pair for the coach homepage: IView renders coach data and handles navigation,
 * and IPresenter exposes the loads and follow actions that drive it.
 */
package com.velrinex.main.ui.v2.train.coach;

import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.train.CoachDetail;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface CoachHomepageContract {

    interface IView extends IMVPView {

        void showCoachDetail(CoachDetail coachDetail);

        void showConcernStatus(boolean isConcerned);

        void showCoachTags(List<TagList.TagBean> tagBeanList);

        /**
         * The presenter passes true when no queries are left and false when the count lookup
         * fails.
         */
        void gotoPay(boolean needPay);

        void gotoQuery();

        void isMe();

        void showCoachStoreName(String storeName);
    }

    interface IPresenter extends IMVPPresenter {

        void concernClicked();

        void cancelConcern();

        void concern();

        void getCoachDetail();

        void getCoachTags();

        void getQueryLeftCount();

        void getCoachStoreName();
    }
}
