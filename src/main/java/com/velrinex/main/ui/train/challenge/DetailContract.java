/*
 * Defines the calls between the challenge detail screen and its presenter. The presenter is asked
 * to create a challenge or to accept or refuse one, and the view answers by showing people and
 * exercises, or by launching the challenge or leaving.
 */
package com.velrinex.main.ui.train.challenge;

import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.Fans;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

interface DetailContract {

    interface IView extends IMVPView {
        void showMyInfo(String myImgUrl);

        void showChallenger(String challengerImgUrl, String challengerId);

        void showChallenger(ChallengeQueryResult.ChallengeBean challenge);

        void showChallenger(Fans.ConcernedPersonsBean person);

        void showAction(Action.ExerciseBean action);

        void showAction(String actionId, String actionImg, String actionName, int actionCount);

        /**
         * Called by the presenter once a create or accept request succeeds.
         */
        void launchChallenge(int count, String challengeId);

        void refuseChallenge();
    }

    interface IPresenter extends IMVPPresenter {
        void startChallenge(String friendId, String actionId, int count);

        void resolveChallenge(String challengeId, String actionId, int count, boolean isAccept);
    }
}
