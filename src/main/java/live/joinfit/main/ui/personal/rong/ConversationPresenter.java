/*
 * Asks the repository whether the chat peer is a coach and how many queries remain. After each
 * sent message it reports the send through the repository and shows the count that comes back.
 * Results reach the view as whenIsCoach, showLeftCount and whenQueryLeftCountNotEnough.
 * mTargetIsCoach, set on each successful load, links the two calls: sends are reported only after
 * a load has found the peer to be a coach.
 */
package live.joinfit.main.ui.personal.rong;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.v2.user.wallet.QueryLeftCount;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class ConversationPresenter extends BasePresenter<ConversationContract.IView> implements ConversationContract.IPresenter {

    private String mUserId;
    /**
     * Stays false until a load succeeds, so messages sent before that are not reported.
     */
    private boolean mTargetIsCoach = false;

    ConversationPresenter(ConversationContract.IView view, String userId) {
        super(view);
        this.mUserId = userId;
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
                // An isTrainer value of 1 marks a coach; any other value leaves the view
                // untouched.
                mTargetIsCoach = queryLeftCount.getIsTrainer() == 1;
                if (mTargetIsCoach) {
                    mView.whenIsCoach();
                    // Example: leftCount 0 first blocks input through whenQueryLeftCountNotEnough,
                    // then shows 0; leftCount 4 only shows 4.
                    if (queryLeftCount.getLeftCount() <= 0) {
                        mView.whenQueryLeftCountNotEnough();
                    }
                    mView.showLeftCount(queryLeftCount.getLeftCount());
                }
            }

            @Override
            public void onFailed(String message, String tips) {
                super.onFailed(message, tips);
                // A failure whose message is "400" is handled as having no queries left.
                if ("400".equals(message)) {
                    mView.whenQueryLeftCountNotEnough();
                }
            }
        });
    }

    @Override
    public void sentMessage() {
        if (mTargetIsCoach) {
            mRepo.sendQueryMessage(mUserId, new AbsDataLoadAdapter<QueryLeftCount>() {
                @Override
                public void onLoadSucceed(QueryLeftCount queryLeftCount) {
                    if (queryLeftCount.getLeftCount() <= 0) {
                        mView.whenQueryLeftCountNotEnough();
                    }
                    mView.showLeftCount(queryLeftCount.getLeftCount());
                }

                @Override
                public void onFailed(String message, String tips) {
                    super.onFailed(message, tips);
                    if ("400".equals(message)) {
                        mView.whenQueryLeftCountNotEnough();
                    }
                }
            });
        }
    }
}
