/*
 * Sends the detail screen's create, accept and refuse requests through mRepo and reports each
 * success back to the view; start only shows the user's own avatar from mAvatar.
 */
package com.velrinex.main.ui.train.challenge;

import android.text.TextUtils;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ChallengeResolve;
import com.velrinex.main.entity.ChallengeResult;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class DetailPresenter extends BasePresenter<DetailContract.IView> implements DetailContract.IPresenter {

    DetailPresenter(DetailContract.IView view) {
        super(view);
    }

    @Override
    public void startChallenge(String friendId, String actionId, final int count) {
        mRepo.challengeFriend(friendId, actionId, count, new AbsDataLoadAdapter<ChallengeResult>(mView) {
            @Override
            public void onLoadSucceed(ChallengeResult result) {
                // The count is the one the user entered; only the challenge id comes from the
                // reply.
                mView.launchChallenge(count, result.getId());
            }
        });
    }

    @Override
    public void resolveChallenge(final String challengeId, String actionId, final int count, final boolean isAccept) {
        // With an empty id, no request is sent and the view gets no callback.
        if (TextUtils.isEmpty(challengeId)) {
            return;
        }

        // isAccept chooses ACCEPT or REFUSE, and on success it also chooses the view callback:
        // accepting opens the video with the same id and count.
        mRepo.resolveChallenge(challengeId,
                isAccept ? ChallengeResolve.ACCEPT : ChallengeResolve.REFUSE,
                new AbsDataLoadAdapter<CommonResult>(mView) {
                    @Override
                    public void onLoadSucceed(CommonResult result) {
                        if (isAccept) {
                            mView.launchChallenge(count, challengeId);
                        } else {
                            mView.refuseChallenge();
                        }

                    }
                });

    }

    @Override
    public void start() {
        mView.showMyInfo(mAvatar);
    }
}
