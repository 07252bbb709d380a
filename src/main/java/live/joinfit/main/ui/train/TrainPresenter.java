/*
 * Fills the training screen by issuing four repository requests from start(), each passing its
 * result to one show method of the view through an AbsDataLoadAdapter callback. mRepo, mUserId and
 * mView come from BasePresenter. getHasChallenger keeps the first pending challenge in mChallenge,
 * and resolveChallenge sends the accept or refuse decision for it. After a refuse the whole screen
 * reloads; after an accept the view opens the challenge.
 */
package live.joinfit.main.ui.train;

import com.telbelix.base.util.CollectionUtils;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.constant.ChallengeQueryType;
import live.joinfit.main.constant.ChallengeResolve;
import live.joinfit.main.constant.PlanStatus;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.entity.WeeklyConsumeInfo;
import live.joinfit.main.event.PlanEvent;
import live.joinfit.main.repository.AbsDataLoadAdapter;

import org.greenrobot.eventbus.Subscribe;

class TrainPresenter extends BasePresenter<TrainContract.IView> implements TrainContract.IPresenter{

    /**
     * Page 1 with size 5 is used for both the plan and challenge queries, and neither value
     * changes here, so each list shows at most its first five entries.
     */
    private int mPageSize = 5;
    private int mPageNumber = 1;

    private ChallengeQueryResult.ChallengeBean mChallenge;


    TrainPresenter(TrainContract.IView view) {
        super(view);
    }

    @Override
    public void getConsumeData() {
        mRepo.getWeeklyConsumeInfo(new AbsDataLoadAdapter<WeeklyConsumeInfo>() {
            @Override
            public void onLoadSucceed(WeeklyConsumeInfo weeklyConsumeInfo) {
                mView.showConsumeData(weeklyConsumeInfo);
            }
        });
    }

    @Override
    public void getMyPlan() {
        mRepo.getUserPlan(mUserId, PlanStatus.GOING, mPageNumber, mPageSize, new AbsDataLoadAdapter<Plan>() {
            @Override
            public void onLoadSucceed(Plan plan) {
                mView.showMyPlan(plan.getPlans());
            }
        });
    }

    @Override
    public void getMyChallenge() {
        mRepo.getChallengeRecords(ChallengeQueryType.GOING, "", mPageNumber, mPageSize, new AbsDataLoadAdapter<ChallengeQueryResult>() {
            @Override
            public void onLoadSucceed(ChallengeQueryResult result) {
                mView.showMyChallenge(result.getChallenges());
            }
        });
    }

    @Override
    public void getHasChallenger() {
        mRepo.getChallenges(new AbsDataLoadAdapter<ChallengeQueryResult>() {
            @Override
            public void onLoadSucceed(ChallengeQueryResult challengeQueryResult) {
                // Only the first pending challenge is kept and shown; with three pending, index 0
                // is displayed and the rest wait for a later load. A null or empty list hides the
                // banner.
                if (!CollectionUtils.isEmpty(challengeQueryResult.getChallenges())) {
                    mChallenge = challengeQueryResult.getChallenges().get(0);
                    mView.showChallenger(mChallenge);
                } else {
                    mView.hideChallenger();
                }
            }
        });
    }

    @Override
    public void resolveChallenge(final boolean isAccept) {
        // Uses the challenge stored by the last successful getHasChallenger, so that call must
        // have found a challenge first; the boolean is mapped to ChallengeResolve.ACCEPT or
        // REFUSE.
        mRepo.resolveChallenge(mChallenge.getId(), isAccept ? ChallengeResolve.ACCEPT : ChallengeResolve.REFUSE,
                new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                // The banner is hidden in both cases; a refuse then reloads everything through
                // start() so the next pending challenge, if any, appears.
                mView.hideChallenger();
                if (isAccept)
                    mView.gotoChallenge(mChallenge);
                else
                    start();
            }
        });
    }

    @Override
    public void start() {
        // The four requests are started one after another without waiting on each other; each
        // callback updates only its own part of the screen.
        getConsumeData();
        getMyChallenge();
        getMyPlan();
        getHasChallenger();
    }

    @Subscribe
    public void onEventPosting(PlanEvent event) {

    }
}
