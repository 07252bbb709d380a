/*
 * Declares what the challenge detail presenter may ask of its view, and the two server actions the
 * view triggers: creating a challenge and accepting or refusing a received one. The showChallenger
 * and showAction overloads taking beans feed the ones taking plain values.
 */
package live.joinfit.main.ui.train.challenge;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.Fans;

interface DetailContract {

  interface IView extends IMVPView {
    /**
     * 显示挑战者
     *
     * @param avatarUrl
     * @param challengerId
     */
    void showChallenger(String avatarUrl, String challengerId);

    void showChallenger(ChallengeQueryResult.ChallengeBean challenger);

    void showChallenger(Fans.ConcernedPersonsBean friend);

    void showMyInfo(String avatarUrl);

    void showAction(String id, String imageUrl, String name, int count);

    void showAction(Action.ExerciseBean action);

    /**
     * Called once the server has a challenge id for the exercise to start, whether the challenge
     * was just created or just accepted.
     */
    void launchChallenge(int count, String challengeId);

    /**
     * 拒绝挑战
     */
    void refuseChallenge();
  }

  /**
   * Both methods send a request; the view hears back only through launchChallenge or
   * refuseChallenge.
   */
  interface IPresenter extends IMVPPresenter {
    /**
     * 发起挑战
     *
     * @param challengerId
     * @param actionId
     * @param count
     */
    void startChallenge(String challengerId, String actionId, int count);

    /**
     * 解决挑战
     *
     * @param challengeId
     * @param actionId
     * @param count
     * @param accept
     */
    void resolveChallenge(String challengeId, String actionId, int count, boolean accept);
  }
}
