/*
 * Training tab: shows weekly sports totals, lists of in-progress plans and challenges, and a
 * banner for a pending incoming challenge, all filled by the presenter through the show methods of
 * TrainContract.IView. Loading runs through mPresenter.start(), which is called on swipe refresh,
 * on each resume after the first, and when the page becomes visible to the user. Weekly figures
 * are cached as strings once loaded so that taps on the weekly panels can pass them to the rank
 * and daily-detail screens. Taps on the banner, its buttons, the panels and the add links all go
 * through onViewClick.
 */
package live.joinfit.main.ui.train;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.TrainChallengeAdapter;
import live.joinfit.main.adapter.TrainPlanAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.Plan;
import live.joinfit.main.entity.WeeklyConsumeInfo;
import live.joinfit.main.ui.train.challenge.DetailActivity;
import live.joinfit.main.ui.train.consume.RankActivity;
import live.joinfit.main.ui.train.consume.WeekDailyActivity;
import live.joinfit.main.ui.train.plan.ListActivity;
import live.joinfit.main.ui.train.video.VideoActivity;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class TrainFragment extends BaseFragment<TrainPresenter> implements TrainContract.IView {

    @BindView(R.id.iv_challenger_avatar)
    ImageView ivChallengerAvatar;
    @BindView(R.id.tv_challenger_name)
    TextView tvChallengerName;
    @BindView(R.id.tv_challenge_content)
    TextView tvChallengeContent;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_weekly_time)
    TextView tvWeeklyTime;
    @BindView(R.id.tv_weekly_consume)
    TextView tvWeeklyConsume;
    @BindView(R.id.tv_weekly_rank)
    TextView tvWeeklyRank;
    @BindView(R.id.rv_plan)
    RecyclerView rvPlan;
    @BindView(R.id.rv_challenge)
    RecyclerView rvChallenge;
    @BindView(R.id.rl_challenger)
    RelativeLayout rlChallenger;
    @BindView(R.id.srl_train)
    SwipeRefreshLayout srlTrain;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_head)
    TextView tvHead;

    private TrainPlanAdapter mPlanAdapter;
    private TrainChallengeAdapter mChallengeAdapter;
    private View mPlanEmptyView;
    private View mChallengeEmptyView;

    /**
     * Last challenger passed to showChallenger; the avatar tap reads its id, nickname and photo to
     * open that user's homepage.
     */
    private ChallengeQueryResult.ChallengeBean mChallengeInfo;

    /**
     * Stays false until showConsumeData runs, so taps on the weekly panels do nothing before the
     * first weekly result arrives.
     */
    private boolean mRankLoaded = false;
    /**
     * mConsume, mRank and mTime hold String.valueOf copies of the weekly figures, kept for the
     * extras passed to RankActivity and WeekDailyActivity.
     */
    private String mConsume;
    private String mRank;
    private String mTime;

    /**
     * Lets onResume skip the first resume, so the first load comes from setUserVisibleHint and
     * later resumes, such as returning from another screen, trigger a reload.
     */
    private boolean mIsFirst = true;

    /**
     * Attaches an empty Bundle; the fragment reads no arguments.
     */
    public static TrainFragment newInstance() {
        Bundle args = new Bundle();
        TrainFragment fragment = new TrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected TrainPresenter getPresenter() {
        return new TrainPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_train;
    }

    /**
     * Sets the header text, hides the back button, and prepares both lists with identical
     * decoration, animation and nested-scroll settings, each with its own empty view.
     */
    @Override
    protected void initView() {
        tvHead.setText("训练");
        ivBack.setVisibility(View.GONE);

        mChallengeAdapter = new TrainChallengeAdapter();
        rvChallenge.setLayoutManager(new LinearLayoutManager(getThis()));
        LinearLayoutDecoration decoration = new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build();
        rvChallenge.addItemDecoration(decoration);
        rvChallenge.setAdapter(mChallengeAdapter);
        // Disabling nested scrolling keeps each list from starting nested scrolls of its own, so
        // it scrolls together with the surrounding layout.
        rvChallenge.setNestedScrollingEnabled(false);
        // A zero change duration makes item updates appear at once instead of cross-fading when a
        // list is reloaded.
        rvChallenge.getItemAnimator().setChangeDuration(0);
        // Tapping the empty challenge view opens DetailActivity, the same target as the
        // add-challenge link.
        mChallengeEmptyView = getEmptyView(rvChallenge, getString(R.string.challenge_empty));
        mChallengeEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DetailActivity.class);
            }
        });

        // The plan adapter starts with an empty list, while the challenge adapter is built without
        // one; both are filled later through DataLoadUtils.loadData.
        mPlanAdapter = new TrainPlanAdapter(new ArrayList<Plan.PlanBean>());
        rvPlan.setLayoutManager(new LinearLayoutManager(getThis()));
        rvPlan.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
        rvPlan.setAdapter(mPlanAdapter);
        rvPlan.setNestedScrollingEnabled(false);
        rvPlan.getItemAnimator().setChangeDuration(0);
        mPlanEmptyView = getEmptyView(rvPlan, getString(R.string.plan_empty));
        mPlanEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ListActivity.class);
            }
        });


        // A pull reloads all four sections through start(); only showConsumeData turns the spinner
        // off, so it keeps spinning until the weekly figures come back.
        srlTrain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.start();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // isAdded() guards against calling the presenter while the fragment is detached from its
        // activity.
        if (isAdded() && !mIsFirst) {
            mPresenter.start();
        }
        mIsFirst = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isAdded()) {
            mPresenter.start();
        }
    }

    @Override
    protected boolean getIsLazyLoad() {
        return true;
    }

    /**
     * Builds a list placeholder that the empty-view callers attach to a list: it inflates against
     * the list without attaching to it, sets the text, fixes the text height at 96dp and applies
     * the content background color. The cast to RecyclerView.LayoutParams relies on the params
     * created from the RecyclerView parent given to inflate.
     */
    private View getEmptyView(RecyclerView recyclerView, String emptyText) {
        View emptyView = LayoutInflater.from(getThis()).inflate(R.layout.view_rv_empty, recyclerView, false);
        TextView tvEmpty = ButterKnife.findById(emptyView, R.id.tv_empty);
        tvEmpty.setText(emptyText);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) tvEmpty.getLayoutParams();
        lp.height = DisplayUtils.dp2px(96);
        tvEmpty.setLayoutParams(lp);
        emptyView.setBackgroundResource(R.color.colorContent);
        return emptyView;
    }


    @Override
    public void showConsumeData(WeeklyConsumeInfo consumeInfo) {
        // Each figure is shown through String.valueOf, so a numeric value such as 3 shows as "3";
        // the same strings are cached below for navigation.
        tvTotalTime.setText(String.valueOf(consumeInfo.getTotalSportsTime()));
        tvWeeklyTime.setText(String.valueOf(consumeInfo.getCurrWeekSportsTime()));
        tvWeeklyConsume.setText(String.valueOf(consumeInfo.getCurrWeekConsumeEnergy()));
        tvWeeklyRank.setText(String.valueOf(consumeInfo.getCurrWeekRank()));
        srlTrain.setRefreshing(false);

        // Set after the cache is filled, so panel taps never see the flag true with the strings
        // still unset.
        mRankLoaded = true;
        mConsume = String.valueOf(consumeInfo.getCurrWeekConsumeEnergy());
        mRank = String.valueOf(consumeInfo.getCurrWeekRank());
        mTime = String.valueOf(consumeInfo.getCurrWeekSportsTime());
    }

    @Override
    public void showMyPlan(List<Plan.PlanBean> planList) {
        DataLoadUtils.loadData(mPlanAdapter, planList, mPlanEmptyView);
    }

    @Override
    public void showMyChallenge(List<ChallengeQueryResult.ChallengeBean> challengeList) {
        DataLoadUtils.loadData(mChallengeAdapter, challengeList, mChallengeEmptyView);
    }

    @Override
    public void showChallenger(ChallengeQueryResult.ChallengeBean challenger) {
        // Stored before the banner is shown so the avatar tap always has the challenger currently
        // on screen.
        mChallengeInfo = challenger;
        rlChallenger.setVisibility(View.VISIBLE);
        ImageLoader.get(this).displayAvatar(challenger.getChallengerHeadPhoto(), ivChallengerAvatar);
        tvChallengerName.setText(challenger.getChallengerNickname());
        // The challenge_content format string receives the exercise name and the count, in that
        // order.
        tvChallengeContent.setText(getString(R.string.challenge_content, challenger.getExerciseName(),
                challenger.getCount()));
    }

    @Override
    public void hideChallenger() {
        rlChallenger.setVisibility(View.GONE);
    }

    /**
     * Overrides a waiting callback that comes from the base view interface rather than
     * TrainContract; it shows a progress indicator with the common waiting text.
     */
    @Override
    public void waiting() {
        showProgress(R.string.common_waiting);
    }

    @Override
    public void gotoChallenge(ChallengeQueryResult.ChallengeBean challenge) {
        startActivity(VideoActivity.getChallengeIntent(challenge));
    }

    /**
     * Each bound view, listed by id in the annotation, calls this method; the branch is chosen by
     * view id, and rl_challenger has no case, so its taps reach the default branch.
     */
    @OnClick({R.id.rl_challenger, R.id.btn_accept_challenge, R.id.ib_refuse_challenge, R.id.iv_challenger_avatar,
            R.id.ll_weekly_rank, R.id.ll_weekly_info, R.id.tv_add_train, R.id.tv_add_challenge})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_accept_challenge:
                // Accept goes straight to the presenter, while refuse first asks for confirmation
                // in a dialog and calls resolveChallenge(false) only from its click listener.
                mPresenter.resolveChallenge(true);
                break;
            case R.id.ib_refuse_challenge:
                showDialog("是否拒绝挑战?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mPresenter.resolveChallenge(false);
                    }
                });
                break;
            case R.id.iv_challenger_avatar:
                startActivity(HomepageActivity.newIntent(mChallengeInfo.getChallengerId(),
                        mChallengeInfo.getChallengerNickname(), mChallengeInfo.getChallengerHeadPhoto()));
                break;
            case R.id.ll_weekly_info:
                // Weekly info passes RANK, CONSUME and TIME, while the rank panel below passes
                // only RANK and CONSUME.
                if (mRankLoaded) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", mRank);
                    bundle.putString("CONSUME", mConsume);
                    bundle.putString("TIME", mTime);
                    startActivity(WeekDailyActivity.class, bundle);
                }
                break;
            case R.id.ll_weekly_rank:
                if (mRankLoaded) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", mRank);
                    bundle.putString("CONSUME", mConsume);
                    startActivity(RankActivity.class, bundle);
                }
                break;
            case R.id.tv_add_train:
                startActivity(ListActivity.class);
                break;
            case R.id.tv_add_challenge:
                startActivity(DetailActivity.class);
                break;
            default:
                break;
        }
    }

}
