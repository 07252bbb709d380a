/*
 * Shows the training home screen: weekly consumption figures, the user's ongoing plans,
 * recommended trainers, two horizontal equipment rows and a banner. The fragment holds only views
 * and adapters. It asks TrainPresenter for data on resume, on swipe-to-refresh and when it becomes
 * visible. The presenter answers through the TrainContract.IView methods, each filling one
 * section, and the show methods rely on the adapters that initView creates. Cancelling a plan
 * starts with a long press, goes to the presenter for confirmation, and comes back through
 * cancelPlanSuccess with the row to remove.
 */
package com.velrinex.main.ui.v2.train;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.home.TrainPlanAdapter;
import com.velrinex.main.adapter.v2.train.TrainEquipmentAdapter;
import com.velrinex.main.adapter.v2.train.TrainRecommendTrainerAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.entity.v2.train.WeekConsume;
import com.velrinex.main.event.GotoExploreMallEvent;
import com.velrinex.main.ui.train.consume.RankActivity;
import com.velrinex.main.ui.train.consume.WeekDailyActivity;
import com.velrinex.main.ui.v2.explore.coach.CoachListActivity;
import com.velrinex.main.ui.v2.explore.train.list.PlanListActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.BottomDividerLinearLayout;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TrainFragment extends BaseFragment<TrainContract.IPresenter> implements TrainContract.IView {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.tv_total_time)
    TextView mTvTotalTime;
    @BindView(R.id.tv_weekly_time)
    TextView mTvWeeklyTime;
    @BindView(R.id.tv_weekly_consume)
    TextView mTvWeeklyConsume;
    @BindView(R.id.tv_weekly_rank)
    TextView mTvWeeklyRank;
    @BindView(R.id.rv_plan)
    RecyclerView mRvPlan;
    @BindView(R.id.rv_recommend_trainer)
    RecyclerView mRvRecommendTrainer;
    @BindView(R.id.rv_my_equipment)
    RecyclerView mRvMyEquipment;
    @BindView(R.id.rv_recommend_equipment)
    RecyclerView mRvRecommendEquipment;
    @BindView(R.id.srl_train)
    SwipeRefreshLayout mSrlTrain;

    @BindView(R.id.ll_recommend_trainer)
    BottomDividerLinearLayout mLlRecommendTrainer;
    @BindView(R.id.ll_my_equipment)
    BottomDividerLinearLayout mLlMyEquipment;
    @BindView(R.id.ll_recommend_equipment)
    BottomDividerLinearLayout mLlRecommendEquipment;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Last weekly figures received; it stays null until the first answer, and the two weekly click
     * targets do nothing until then.
     */
    private WeekConsume mConsumeInfo;
    private TrainPlanAdapter mPlanAdapter;
    /**
     * Row shown in the plan list when there are no plans; tapping it opens PlanListActivity, like
     * the add-training button.
     */
    private View mPlanEmptyView;
    private TrainRecommendTrainerAdapter mRecommendTrainerAdapter;
    private TrainEquipmentAdapter mMyEquipmentAdapter;
    private TrainEquipmentAdapter mRecommendEquipmentAdapter;

    public static TrainFragment newInstance() {
        Bundle args = new Bundle();
        TrainFragment fragment = new TrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads the plans each time the fragment is made visible, as a pager does when its page is
     * selected; the isAdded check skips calls made before the fragment is attached.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isAdded() && isVisibleToUser) {
            mPresenter.getMyPlans();
        }
    }

    /**
     * Every resume reruns the presenter's start, so returning from any screen this fragment opened
     * reloads the banner, first trainer page, weekly figures and plans.
     */
    @Override
    public void onResume() {
        super.onResume();
        mPresenter.start();
    }

    @Override
    public void showConsumeData(WeekConsume consumeInfo) {
        // Kept so the weekly info and rank taps can pass these figures on to the screens they
        // open.
        mConsumeInfo = consumeInfo;
        mTvTotalTime.setText(consumeInfo.getTotalTime());
        mTvWeeklyTime.setText(consumeInfo.getWeekTime());
        mTvWeeklyConsume.setText(consumeInfo.getWeekCal());
        mTvWeeklyRank.setText(String.valueOf(consumeInfo.getWeekRank()));
        // Only this answer ends the swipe-refresh spinner, so the spinner stops when the weekly
        // figures arrive, whatever state the other sections are in.
        mSrlTrain.setRefreshing(false);
    }

    @Override
    public void showMyPlans(List<PlanList.ProgramsBean> list) {
        DataLoadUtils.loadData(mPlanAdapter, list, mPlanEmptyView);
    }

    @Override
    public void showRecommendTrainers(List<ExploreCoach.CoachBean> list, int pageIndex, int totalPage) {
        // The header block and the list are hidden together when the answer just received is
        // empty.
        boolean isEmpty = CollectionUtils.isEmpty(list);
        mLlRecommendTrainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRvRecommendTrainer.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // No empty view is passed, since an empty answer hides the whole section instead.
        DataLoadUtils.loadData(mRecommendTrainerAdapter, list, pageIndex, totalPage, null);
    }

    @Override
    public void showMyEquipments(List<EquipmentDetail> list) {
        boolean isEmpty = CollectionUtils.isEmpty(list);
        mLlMyEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRvMyEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // setNewData replaces the whole row; the equipment rows have no paging.
        mMyEquipmentAdapter.setNewData(list);
    }

    @Override
    public void showRecommendEquipments(List<EquipmentDetail> list) {
        boolean isEmpty = CollectionUtils.isEmpty(list);
        mLlRecommendEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRvRecommendEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRecommendEquipmentAdapter.setNewData(list);
    }

    @Override
    public void showBanner(List<ExploreBanner.BannerBean> list) {
        WidgetUtils.setupBanner(mBanner, list);
    }

    @Override
    protected TrainContract.IPresenter getPresenter() {
        return new TrainPresenter(this);
    }

    @Override
    protected void initView() {
        mTvHead.setText("首页");
        mIvBack.setVisibility(View.GONE);

        mPlanAdapter = new TrainPlanAdapter();
        // A long press hands the plan's position and trainee program id to the presenter, which
        // asks for confirmation before cancelling; a position with no item is ignored. Returning
        // true consumes the long press so no click follows it.
        mPlanAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PlanList.ProgramsBean plan = (PlanList.ProgramsBean) mPlanAdapter.getItem(position);
                if (plan != null) {
                    mPresenter.cancelPlan(position, plan.getTraineeProgramId());
                }
                return true;
            }
        });
        mRvPlan.setLayoutManager(new LinearLayoutManager(getThis()));
        mRvPlan.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(14))
                .endOffset(1)
                .build());
        mRvPlan.setAdapter(mPlanAdapter);
        // Nested scrolling is turned off so the list moves with its outer container rather than
        // scrolling on its own.
        mRvPlan.setNestedScrollingEnabled(false);
        // A zero change duration keeps rebound rows from cross-fading when their data changes.
        mRvPlan.getItemAnimator().setChangeDuration(0);
        mPlanEmptyView = getEmptyView(mRvPlan, getString(R.string.plan_empty));
        mPlanEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PlanListActivity.newIntent());
            }
        });

        // One decoration serves both equipment rows: every item gets a 14dp left inset and the
        // last item also a 14dp right inset, so three items read 14, item, 14, item, 14, item, 14
        // dp. It reads the item count from the parent being laid out, so each row measures its own
        // last item.
        final int divider = DisplayUtils.dp2px(14);
        final RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = divider;
                } else {
                    outRect.right = 0;
                }
                outRect.left = divider;
            }
        };

        mRecommendTrainerAdapter = new TrainRecommendTrainerAdapter();
        // Load-more is requested once an item within two places of the list end comes up, and asks
        // with isRefresh false so the presenter's page counter carries on instead of resetting.
        mRecommendTrainerAdapter.setPreLoadNumber(2);
        mRecommendTrainerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getRecommendTrainers(false);
            }
        }, mRvRecommendTrainer);
        // Auto-measure lets this list size itself to all its rows, which it needs because nested
        // scrolling is off and the outer container does the scrolling.
        mRvRecommendTrainer.setLayoutManager(new LinearLayoutManager(getThis()) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvRecommendTrainer.setNestedScrollingEnabled(false);
        mRvRecommendTrainer.setAdapter(mRecommendTrainerAdapter);

        mMyEquipmentAdapter = new TrainEquipmentAdapter();
        mRvMyEquipment.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        mRvMyEquipment.setAdapter(mMyEquipmentAdapter);
        mRvMyEquipment.addItemDecoration(itemDecoration);

        mRecommendEquipmentAdapter = new TrainEquipmentAdapter();
        mRvRecommendEquipment.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        mRvRecommendEquipment.setAdapter(mRecommendEquipmentAdapter);
        mRvRecommendEquipment.addItemDecoration(itemDecoration);

        // Pull-to-refresh reruns the same loads as onResume; the spinner is stopped in
        // showConsumeData.
        mSrlTrain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.start();
            }
        });
    }

    @Override
    public void cancelPlanSuccess(int position) {
        // Removes the row at the position recorded when it was long-pressed, only after the server
        // has accepted the cancel.
        mPlanAdapter.remove(position);
    }

    /**
     * Builds the empty row for a list: the given message in a 96dp-high text view on the content
     * colour.
     */
    private View getEmptyView(RecyclerView rv, String message) {
        View view = LayoutInflater.from(getThis()).inflate(R.layout.view_rv_empty, rv, false);
        TextView tvEmpty = ButterKnife.findById(view, R.id.tv_empty);
        tvEmpty.setText(message);
        // The cast needs tv_empty's layout params to be RecyclerView ones, which inflating against
        // rv with attachToRoot false gives to the layout's root view.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) tvEmpty.getLayoutParams();
        layoutParams.height = DisplayUtils.dp2px(96);
        tvEmpty.setLayoutParams(layoutParams);
        view.setBackgroundResource(R.color.colorContent);
        return view;
    }

    @Override
    protected boolean getIsLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_train_v2;
    }

    /**
     * Dispatches taps from the six bound click targets by view id.
     */
    @OnClick({R.id.ll_weekly_info, R.id.ll_weekly_rank, R.id.tv_recommend_trainer, R.id.tv_add_train, R.id.tv_equipment_mall, R.id.tv_my_equipment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ll_weekly_info:
                // Before the first weekly answer mConsumeInfo is null and the tap does nothing.
                // The rank goes out as a string like the other extras, so rank 3 is sent as "3".
                if (mConsumeInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", String.valueOf(mConsumeInfo.getWeekRank()));
                    bundle.putString("CONSUME", mConsumeInfo.getWeekCal());
                    bundle.putString("TIME", mConsumeInfo.getWeekTime());
                    startActivity(WeekDailyActivity.class, bundle);
                }
                break;

            // Same as the weekly info tap, but without the time extra.
            case R.id.ll_weekly_rank:
                if (mConsumeInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", String.valueOf(mConsumeInfo.getWeekRank()));
                    bundle.putString("CONSUME", mConsumeInfo.getWeekCal());
                    startActivity(RankActivity.class, bundle);
                }
                break;

            case R.id.tv_recommend_trainer:
                startActivity(CoachListActivity.class);
                break;

            case R.id.tv_add_train:
                startActivity(PlanListActivity.newIntent());
                break;

            case R.id.tv_equipment_mall:
                // No activity is started here; moving to the mall is left to subscribers of this
                // event on the default EventBus.
                EventBus.getDefault().post(new GotoExploreMallEvent());
                break;

            case R.id.tv_my_equipment:
                break;
        }
    }
}
