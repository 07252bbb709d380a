/*
 * Loads the training screen's data from mRepo and passes each successful result to the view. start
 * fires four independent requests: weekly totals, ongoing challenges, ongoing plans and incoming
 * challengers. Their replies may come back in any order. getHasChallenger stores the first
 * incoming challenge in mChallenge. resolveChallenge acts on that stored challenge, so it depends
 * on a challenger having been shown first.
 */
package com.velrinex.main.ui.train;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.constant.ChallengeQueryType;
import com.velrinex.main.constant.ChallengeResolve;
import com.velrinex.main.constant.PlanStatus;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.entity.WeeklyConsumeInfo;
import com.velrinex.main.event.PlanEvent;
import com.velrinex.main.repository.AbsDataLoadAdapter;
import com.telbelix.base.util.CollectionUtils;

import org.greenrobot.eventbus.Subscribe;

public class TrainPresenter extends BasePresenter<TrainContract.IView> implements TrainContract.IPresenter {
    /**
     * Plans and ongoing challenges are both requested as page 1 with size 5. Neither value is
     * changed here, so only that first page is ever asked for.
     */
    private int mPageSize= 5;
    private int mPageNumber = 1;
    /**
     * Holds the first entry of the latest getChallenges result. It is both the one answered in
     * resolveChallenge and the one passed to gotoChallenge.
     */
    private ChallengeQueryResult.ChallengeBean mChallenge;

    TrainPresenter(TrainContract.IView view) {
        super(view);
    }

    @Subscribe
    public void onEventPosting(PlanEvent event) {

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
        // Asks only for plans in PlanStatus.GOING for the current user.
        mRepo.getUserPlan(mUserId, PlanStatus.GOING, mPageNumber, mPageSize, new AbsDataLoadAdapter<Plan>() {
            @Override
            public void onLoadSucceed(Plan plan) {
                mView.showMyPlan(plan.getPlans());
            }
        });
    }

    @Override
    public void getMyChallenge() {
        mRepo.getChallengeRecords(ChallengeQueryType.GOING, "", mPageNumber,
                mPageSize, new AbsDataLoadAdapter<ChallengeQueryResult>() {
                    @Override
                    public void onLoadSucceed(ChallengeQueryResult challengeQueryResult) {
                        mView.showMyChallenge(challengeQueryResult.getChallenges());
                    }
                });
    }

    @Override
    public void getHasChallenger() {
        mRepo.getChallenges(new AbsDataLoadAdapter<ChallengeQueryResult>() {
            @Override
            public void onLoadSucceed(ChallengeQueryResult challengeQueryResult) {
                // When the list has entries, only the first becomes the banner. An empty result
                // hides the banner.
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
        // The boolean maps to ChallengeResolve.ACCEPT or REFUSE. Unlike the loads above, this
        // adapter also receives mView.
        mRepo.resolveChallenge(mChallenge.getId(), isAccept ? ChallengeResolve.ACCEPT : ChallengeResolve.REFUSE, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult result) {
                // The banner goes away on success either way. Accepting opens the challenge with
                // the same bean. Refusing reruns start, so the next pending challenger, if any,
                // and the updated lists appear.
                mView.hideChallenger();
                if (isAccept) {
                    mView.gotoChallenge(mChallenge);
                } else {
                    start();
                }
            }
        });
    }

    /**
     * The order of these calls does not decide the order in which the sections fill in, because
     * each one only starts a request.
     */
    @Override
    public void start() {
        getConsumeData();
        getMyChallenge();
        getMyPlan();
        getHasChallenger();
    }
}
