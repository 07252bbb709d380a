/*
 * Defines how the training screen's view and presenter talk to each other. Each presenter get
 * method starts one load, and its result comes back through a view show or hide method.
 * resolveChallenge answers the pending incoming challenge, and accepting it ends in gotoChallenge.
 */
package com.velrinex.main.ui.train;

import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.entity.WeeklyConsumeInfo;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface TrainContract {
    interface IView extends IMVPView {
        void showConsumeData(WeeklyConsumeInfo info);

        void showMyPlan(List<Plan.PlanBean> planBeans);

        void showMyChallenge(List<ChallengeQueryResult.ChallengeBean> results);

        void showChallenger(ChallengeQueryResult.ChallengeBean challengeBean);

        void hideChallenger();

        void gotoChallenge(ChallengeQueryResult.ChallengeBean bean);
    }

    interface IPresenter extends IMVPPresenter {
        void getConsumeData();

        void getMyPlan();

        void getMyChallenge();

        void getHasChallenger();

        /**
         * True accepts the challenge last reported through showChallenger, and false refuses it.
         */
        void resolveChallenge(boolean isAccept);
    }
}
