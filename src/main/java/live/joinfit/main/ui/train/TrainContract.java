/*
 * Defines the view/presenter pair for the training screen: the presenter loads weekly sports
 * totals, in-progress plans, in-progress challenges and any pending incoming challenge, and hands
 * each result to the matching show method of the view.
 */
package live.joinfit.main.ui.train;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.entity.WeeklyConsumeInfo;

interface TrainContract {

    interface IView extends IMVPView {

        void showConsumeData(WeeklyConsumeInfo consumeInfo);

        void showMyPlan(List<Plan.PlanBean> planList);

        void showMyChallenge(List<ChallengeQueryResult.ChallengeBean> challengeList);

        void showChallenger(ChallengeQueryResult.ChallengeBean challenger);

        void hideChallenger();

        void gotoChallenge(ChallengeQueryResult.ChallengeBean challenge);

    }

    interface IPresenter extends IMVPPresenter {

        void getConsumeData();

        void getMyPlan();

        void getMyChallenge();

        void getHasChallenger();

        /**
         * True accepts the pending challenge and false refuses it; the view is then told to hide
         * the challenger and, on accept, to open the challenge.
         */
        void resolveChallenge(boolean isAccept);
    }

}
