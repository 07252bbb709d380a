/*
 * Shows the training tab: weekly exercise totals, the user's ongoing plans and challenges, and a
 * banner for an incoming challenge. Pull to refresh, every resume after the first, and becoming
 * visible all call the presenter's start. start fires four loads whose callbacks fill the views
 * through the IView methods, in whatever order the replies arrive. The weekly figures are cached
 * as strings so the rank and weekly-detail screens can open with them. The incoming challenge is
 * kept so an avatar tap can open that challenger's homepage. All bound clicks go through
 * onViewClick.
 */
package com.velrinex.main.ui.train;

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

import com.velrinex.main.R;
import com.velrinex.main.adapter.TrainChallengeAdapter;
import com.velrinex.main.adapter.TrainPlanAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.Plan;
import com.velrinex.main.entity.WeeklyConsumeInfo;
import com.velrinex.main.ui.train.challenge.DetailActivity;
import com.velrinex.main.ui.train.consume.RankActivity;
import com.velrinex.main.ui.train.consume.WeekDailyActivity;
import com.velrinex.main.ui.train.plan.ListActivity;
import com.velrinex.main.ui.train.video.VideoActivity;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.sweetalert.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class TrainFragment extends BaseFragment<TrainPresenter> implements TrainContract.IView {
    private TrainPlanAdapter mPlanAdapter;
    private TrainChallengeAdapter mChallengeAdapter;
    /**
     * Holds the challenge last passed to showChallenger and is read when the avatar is tapped. It
     * stays null until a challenger has been shown.
     */
    private ChallengeQueryResult.ChallengeBean mChallengeInfo;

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

    /**
     * Holds the weekly rank as text, set in showConsumeData and sent as the RANK extra.
     */
    private String mRank;

    /**
     * Holds the weekly energy as text, set in showConsumeData and sent as the CONSUME extra.
     */
    private String mConsume;

    /**
     * The arguments bundle is empty, so the fragment needs no input to build.
     */
    public static TrainFragment newInstance() {
        Bundle bundle = new Bundle();
        TrainFragment fragment = new TrainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_train;
    }

    @Override
    protected TrainPresenter getPresenter() {
        return new TrainPresenter(this);
    }

    /**
     * Both lists get the same setup. Each uses a vertical LinearLayoutManager and a divider inset
     * 16dp from the left. Nested scrolling is turned off so the outer page scrolls them. A change
     * duration of 0 makes rebound rows swap with no cross-fade.
     */
    @Override
    protected void initView() {
        tvHead.setText("训练");
        ivBack.setVisibility(View.GONE);
        mChallengeAdapter = new TrainChallengeAdapter();
        rvChallenge.setLayoutManager(new LinearLayoutManager(getThis()));
        rvChallenge.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16)).endOffset(1).build());
        rvChallenge.setAdapter(mChallengeAdapter);
        rvChallenge.setNestedScrollingEnabled(false);
        rvChallenge.getItemAnimator().setChangeDuration(0);
        // Tapping the empty challenge list opens DetailActivity, the same screen as the
        // add-challenge button.
        mChallengeEmptyView = getEmptyView(rvChallenge, getString(R.string.challenge_empty));
        mChallengeEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DetailActivity.class);
            }
        });


        mPlanAdapter = new TrainPlanAdapter(new ArrayList<Plan.PlanBean>());
        rvPlan.setLayoutManager(new LinearLayoutManager(getThis()));
        rvPlan.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16)).endOffset(1).build());
        rvPlan.setAdapter(mPlanAdapter);
        rvPlan.setNestedScrollingEnabled(false);
        rvPlan.getItemAnimator().setChangeDuration(0);
        // Tapping the empty plan list opens ListActivity, the same screen as the add-train button.
        mPlanEmptyView = getEmptyView(rvPlan, getString(R.string.plan_empty));
        mPlanEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ListActivity.class);
            }
        });

        // A pull reloads all four sections. The spinner is stopped only in showConsumeData, so it
        // stays up until the weekly figures arrive.
        srlTrain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.start();
            }
        });

    }

    /**
     * The first resume only clears mIsFirst. Each later resume, such as coming back from a screen
     * opened here, reloads every section so changes made there appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAdded() && !mIsFirst) {
            mPresenter.start();
        }

        mIsFirst = false;
    }

    /**
     * Reloads each time the fragment becomes visible, but only while it is added, so the presenter
     * is not driven for a detached fragment.
     */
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

    private View mPlanEmptyView;
    private View mChallengeEmptyView;
    /**
     * Blocks the two weekly entries until showConsumeData has run, so RankActivity and
     * WeekDailyActivity never get null figures.
     */
    private boolean mRankLoaded = false;
    /**
     * Stays true only until the end of the first onResume, which lets that first resume skip its
     * reload.
     */
    private boolean mIsFirst = true;

    /**
     * Inflates with attachToRoot false, so the view is not added to the list here and can be
     * handed to DataLoadUtils. The cast requires tv_empty in view_rv_empty to carry
     * RecyclerView.LayoutParams, otherwise it throws ClassCastException. Its height is then fixed
     * at 96dp.
     */
    private View getEmptyView(RecyclerView parent, String text) {
        View emptyView = LayoutInflater.from(getThis()).inflate(R.layout.view_rv_empty, parent, false);
        final TextView tvEmpty = ButterKnife.findById(emptyView, R.id.tv_empty);
        tvEmpty.setText(text);

        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) tvEmpty.getLayoutParams();
        layoutParams.height = DisplayUtils.dp2px(96);
        tvEmpty.setLayoutParams(layoutParams);

        emptyView.setBackgroundResource(R.color.colorContent);

        return emptyView;
    }

    /**
     * Writes the four weekly numbers as text and caches three of them for the weekly screens. For
     * example, a rank of 3 becomes "3" in both tvWeeklyRank and mRank.
     */
    @Override
    public void showConsumeData(WeeklyConsumeInfo info) {
        tvTotalTime.setText(String.valueOf(info.getTotalSportsTime()));
        tvWeeklyTime.setText(String.valueOf(info.getCurrWeekSportsTime()));
        tvWeeklyConsume.setText(String.valueOf(info.getCurrWeekConsumeEnergy()));
        tvWeeklyRank.setText(String.valueOf(info.getCurrWeekRank()));
        srlTrain.setRefreshing(false);

        // Set only after the cached strings are known to follow, so the weekly clicks are enabled
        // together with their data.
        mRankLoaded = true;
        mConsume = String.valueOf(info.getCurrWeekConsumeEnergy());
        mRank = String.valueOf(info.getCurrWeekRank());
        mTime = String.valueOf(info.getCurrWeekSportsTime());
    }

    @Override
    public void showMyPlan(List<Plan.PlanBean> planBeans) {
        DataLoadUtils.loadData(mPlanAdapter, planBeans, mPlanEmptyView);
    }

    @Override
    public void showMyChallenge(List<ChallengeQueryResult.ChallengeBean> results) {
        DataLoadUtils.loadData(mChallengeAdapter, results, mChallengeEmptyView);
    }

    @Override
    public void showChallenger(ChallengeQueryResult.ChallengeBean challengeBean) {
        // The bean is stored before the banner is filled so that the avatar click and this display
        // always refer to the same challenge.
        mChallengeInfo = challengeBean;

        rlChallenger.setVisibility(View.VISIBLE);
        ImageLoader.get(this).displayAvatar(challengeBean.getChallengerHeadPhoto(), ivChallengerAvatar);
        tvChallengerName.setText(challengeBean.getChallengerNickname());
        // challenge_content is a format string that takes the exercise name and the count as its
        // two arguments.
        tvChallengeContent.setText(getString(R.string.challenge_content, challengeBean.getExerciseName(), challengeBean.getCount()));
    }

    @Override
    public void hideChallenger() {
        rlChallenger.setVisibility(View.GONE);
    }

    @Override
    public void waiting() {
        // Shows a progress indicator with the common_waiting text.
        showProgress(R.string.common_waiting);
    }

    /**
     * Holds the weekly exercise time as text, set in showConsumeData and sent only to
     * WeekDailyActivity as TIME.
     */
    private String mTime;

    /**
     * Opens VideoActivity with an intent built from the accepted challenge.
     */
    @Override
    public void gotoChallenge(ChallengeQueryResult.ChallengeBean bean) {
        startActivity(VideoActivity.getChallengeIntent(bean));
    }

    @OnClick({R.id.rl_challenger, R.id.ib_refuse_challenge, R.id.tv_add_train, R.id.tv_add_challenge, R.id.iv_challenger_avatar, R.id.btn_accept_challenge, R.id.ll_weekly_rank, R.id.ll_weekly_info})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ib_refuse_challenge:
                // Refusing asks for confirmation first, and resolveChallenge(false) runs only from
                // the dialog's confirm button. Accepting below goes ahead at once.
                showDialog("是否拒绝挑战?", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mPresenter.resolveChallenge(false);
                    }
                });
                break;
            case R.id.btn_accept_challenge:
                mPresenter.resolveChallenge(true);
                break;
            case R.id.tv_add_train:
                startActivity(ListActivity.class);
                break;
            case R.id.tv_add_challenge:
                startActivity(DetailActivity.class);
                break;
            case R.id.iv_challenger_avatar:
                // Uses the challenger fields of the bean stored by the latest showChallenger.
                startActivity(HomepageActivity.newIntent(mChallengeInfo.getChallengerId(), mChallengeInfo.getChallengerNickname(),
                        mChallengeInfo.getChallengerHeadPhoto()));
                break;
            case R.id.ll_weekly_rank:
                // Does nothing until the weekly data has loaded. Then it opens the rank screen
                // with RANK and CONSUME.
                if (mRankLoaded) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", mRank);
                    bundle.putString("CONSUME", mConsume);
                    startActivity(RankActivity.class, bundle);
                }
                break;
            case R.id.ll_weekly_info:
                // Same gate as the rank entry. The weekly-detail screen also gets TIME.
                if (mRankLoaded) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", mRank);
                    bundle.putString("CONSUME", mConsume);
                    bundle.putString("TIME", mTime);
                    startActivity(WeekDailyActivity.class, bundle);
                }
                break;

        }
    }
}
