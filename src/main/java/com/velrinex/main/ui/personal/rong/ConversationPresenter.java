/*
 * Loads whether the chat target is a coach and how many consultations remain, and refreshes that
 * count after each sent message. getTargetIsCoach runs on start and again when the activity
 * restarts. It sets mTargetIsCoach, which gates sentMessage: until a load reports the target as a
 * coach, sent messages never reach the repository. Both requests end in the same view calls, and
 * an error code of "400" is treated as a used-up count.
 */
package com.velrinex.main.ui.personal.rong;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.v2.user.wallet.QueryLeftCount;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.velrinex.main.ui.personal.rong.ConversationContract.IPresenter;
import com.velrinex.main.ui.personal.rong.ConversationContract.IView;

    class ConversationPresenter extends BasePresenter<IView> implements IPresenter {

    /**
     * Stays false until a successful load reports isTrainer as 1; a failed load keeps the previous
     * value.
     */
    private boolean mTargetIsCoach = false;
    private String mUserId;


    ConversationPresenter(IView iView, String userId) {
        super(iView);
        mUserId = userId;
    }

    @Override
    public void start() {
        getTargetIsCoach();
    }

    @Override
    public void getTargetIsCoach() {
        mRepo.getQueryLeftCount(mUserId, new AbsDataLoadAdapter<QueryLeftCount>(mView) {
            @Override
            public void onLoadSucceed(QueryLeftCount queryLeftCount) {
                mTargetIsCoach = queryLeftCount.getIsTrainer() == 1;
                if (mTargetIsCoach) {
                    mView.whenIsCoach();
                    // With leftCount 0, whenQueryLeftCountNotEnough runs first and
                    // showLeftCount(0) then redraws; with 2, only showLeftCount(2) runs.
                    if (queryLeftCount.getLeftCount() <= 0) {
                        mView.whenQueryLeftCountNotEnough();
                    }
                    mView.showLeftCount(queryLeftCount.getLeftCount());
                }
            }

            @Override
            public void onFailed(String code, String msg) {
                super.onFailed(code, msg);
                if ("400".equals(code)) {
                    mView.whenQueryLeftCountNotEnough();
                }
            }
        });
    }

    @Override
    public void sentMessage() {
        if (mTargetIsCoach) {
            // Each reported send returns the new remaining count, which is handled the same way as
            // the initial load.
            mRepo.sendQueryMessage(mUserId, new AbsDataLoadAdapter<QueryLeftCount>() {
                @Override
                public void onLoadSucceed(QueryLeftCount queryLeftCount) {
                    if (queryLeftCount.getLeftCount() <= 0) {
                        mView.whenQueryLeftCountNotEnough();
                    }
                    mView.showLeftCount(queryLeftCount.getLeftCount());
                }

                @Override
                public void onFailed(String code, String msg) {
                    super.onFailed(code, msg);
                    if ("400".equals(code)) {
                        mView.whenQueryLeftCountNotEnough();
                    }
                }
            });
        }
    }
}
