/*
 * Shows the train home screen: a banner, weekly workout stats, the user's current plans, a paged
 * list of recommended trainers, and two horizontal equipment rows. initView builds the adapters.
 * onResume and pull-to-refresh call the presenter's start, which fires several loads at once, and
 * each result lands in its own show method. The weekly stats are kept in mConsumeInfo so the
 * header clicks can pass them to the stats screens. Plans reload each time the fragment becomes
 * visible, and a long press on a plan asks the presenter to cancel it, which removes the row on
 * success.
 */
package live.joinfit.main.ui.v2.train;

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
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;
import com.youth.banner.Banner;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.home.TrainPlanAdapter;
import live.joinfit.main.adapter.v2.train.TrainEquipmentAdapter;
import live.joinfit.main.adapter.v2.train.TrainRecommendTrainerAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.entity.v2.train.WeekConsume;
import live.joinfit.main.event.GotoExploreMallEvent;
import live.joinfit.main.ui.train.consume.RankActivity;
import live.joinfit.main.ui.train.consume.WeekDailyActivity;
import live.joinfit.main.ui.v2.explore.coach.CoachListActivity;
import live.joinfit.main.ui.v2.explore.train.list.PlanListActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.BottomDividerLinearLayout;
import live.joinfit.main.widget.LinearLayoutDecoration;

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

    private TrainPlanAdapter mPlanAdapter;
    private TrainRecommendTrainerAdapter mRecommendTrainerAdapter;
    private TrainEquipmentAdapter mMyEquipmentAdapter;
    private TrainEquipmentAdapter mRecommendEquipmentAdapter;

    /**
     * Shown by the plan adapter when the user has no current plans. It is built in initView and
     * opens the plan catalogue when tapped.
     */
    private View mPlanEmptyView;
    /**
     * Holds the most recent weekly stats from showConsumeData. It stays null until the first load,
     * so the weekly header clicks do nothing before then.
     */
    private WeekConsume mConsumeInfo;

    public static TrainFragment newInstance() {
        Bundle args = new Bundle();
        TrainFragment fragment = new TrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isAdded() && isVisibleToUser) {
            mPresenter.getMyPlans();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // start loads the banner, the first trainer page, the weekly stats and the plans. It runs
        // on every resume, not just the first.
        mPresenter.start();
    }

    @Override
    public void showConsumeData(WeekConsume consumeData) {
        // Saved for onViewClick, which forwards these values to the weekly detail and rank
        // screens.
        mConsumeInfo = consumeData;
        mTvTotalTime.setText(consumeData.getTotalTime());
        mTvWeeklyTime.setText(consumeData.getWeekTime());
        mTvWeeklyConsume.setText(consumeData.getWeekCal());
        // The rank is turned into a String because TextView.setText(int) would read an int as a
        // string resource id.
        mTvWeeklyRank.setText(String.valueOf(consumeData.getWeekRank()));

        // This is the only place that stops the pull-to-refresh spinner, so the spinner stays on
        // until the weekly stats arrive.
        mSrlTrain.setRefreshing(false);
    }

    @Override
    public void showMyPlans(List<PlanList.ProgramsBean> data) {
        DataLoadUtils.loadData(mPlanAdapter, data, mPlanEmptyView);
    }

    @Override
    public void showRecommendTrainers(List<ExploreCoach.CoachBean> data, int currentPage, int totalPages) {
        // The header and the list are hidden whenever the page just received is empty, on a later
        // page as well as the first.
        boolean isEmpty = CollectionUtils.isEmpty(data);
        mLlRecommendTrainer.setVisibility(isEmpty? View.GONE : View.VISIBLE);
        mRvRecommendTrainer.setVisibility(isEmpty? View.GONE : View.VISIBLE);

        // Page 1 replaces whatever the adapter held, which is what a refresh needs. Later pages
        // are handled by DataLoadUtils alone.
        if(currentPage == 1) {
            mRecommendTrainerAdapter.setNewData(data);
        }
        DataLoadUtils.loadData(mRecommendTrainerAdapter, data, currentPage, totalPages, null);
    }

    @Override
    public void showMyEquipments(List<EquipmentDetail> data) {
        boolean isEmpty = CollectionUtils.isEmpty(data);
        mLlMyEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRvMyEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        // Both equipment rows show only the single page the presenter fetched, so each call
        // replaces the row's contents.
        mMyEquipmentAdapter.setNewData(data);
    }

    @Override
    public void showRecommendEquipments(List<EquipmentDetail> data) {
        boolean isEmpty = CollectionUtils.isEmpty(data);
        mLlRecommendEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mRvRecommendEquipment.setVisibility(isEmpty ? View.GONE : View.VISIBLE);

        mRecommendEquipmentAdapter.setNewData(data);
    }

    @Override
    public void showBanner(List<ExploreBanner.BannerBean> data) {
        WidgetUtils.setupBanner(mBanner, data);
    }

    @Override
    protected boolean getIsLazyLoad() {
        return true;
    }

    @Override
    protected TrainContract.IPresenter getPresenter() {
        return new TrainPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_train_v2;
    }

    @Override
    protected void initView() {
        // The back arrow is hidden because this fragment is a top-level page with nothing to go
        // back to.
        mTvHead.setText("首页");
        mIvBack.setVisibility(View.GONE);

        mPlanAdapter = new TrainPlanAdapter();
        mPlanAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                PlanList.ProgramsBean bean = mPlanAdapter.getItem(position);
                if(bean != null) {
                    mPresenter.cancelPlan(position, bean.getTraineeProgramId());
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
        mRvPlan.setNestedScrollingEnabled(false);
        // With a change duration of zero, row updates appear at once without the default
        // cross-fade.
        mRvPlan.getItemAnimator().setChangeDuration(0);
        mPlanEmptyView = getEmptyView(mRvPlan, getString(R.string.plan_empty));
        mPlanEmptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PlanListActivity.newIntent());
            }
        });

        // left spacing on every item, right spacing only after the last one
        final int divider = DisplayUtils.dp2px(14);
        // One instance is shared by both equipment rows. This works because it reads the item
        // count from whichever RecyclerView asks. With 3 items, positions 0 and 1 get only the
        // left offset, and position 2 gets both, so the row ends with a 14dp margin.
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                int position = parent.getChildAdapterPosition(view);
                if(position == adapter.getItemCount() - 1) {
                    outRect.right = divider;
                } else {
                    outRect.right = 0;
                }
                outRect.left = divider;
            }
        };

        mRecommendTrainerAdapter = new TrainRecommendTrainerAdapter();
        // The adapter asks for the next trainer page when two items remain before the end. It then
        // calls getRecommendTrainers(false), which continues from the presenter's page counter.
        mRecommendTrainerAdapter.setPreLoadNumber(2);
        mRecommendTrainerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getRecommendTrainers(false);
            }
        }, mRvRecommendTrainer);
        // The list is measured by its content, and nested scrolling is off. Together these let it
        // grow inside the fragment's outer scroll instead of scrolling on its own.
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
        mRvMyEquipment.addItemDecoration(decoration);

        mRecommendEquipmentAdapter = new TrainEquipmentAdapter();
        mRvRecommendEquipment.setLayoutManager(new LinearLayoutManager(getThis(), LinearLayoutManager.HORIZONTAL, false));
        mRvRecommendEquipment.setAdapter(mRecommendEquipmentAdapter);
        mRvRecommendEquipment.addItemDecoration(decoration);

        mSrlTrain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the same sections as onResume. showConsumeData later clears
                // the spinner.
                mPresenter.start();
            }
        });
    }

    @Override
    public void cancelPlanSuccess(int pos) {
        // pos is the adapter position taken when the long press happened and passed through the
        // presenter unchanged.
        mPlanAdapter.remove(pos);
    }

    private View getEmptyView(RecyclerView parent, String text) {
        // Inflating with the RecyclerView as parent, but not attaching, gives the root
        // RecyclerView.LayoutParams. The cast below holds only when tv_empty is that root view.
        View view = LayoutInflater.from(getThis()).inflate(R.layout.view_rv_empty, parent, false);
        TextView emptyView = ButterKnife.findById(view, R.id.tv_empty);
        emptyView.setText(text);

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) emptyView.getLayoutParams();
        // The empty placeholder has a fixed height of 96dp, whatever the layout file says.
        params.height = DisplayUtils.dp2px(96);
        emptyView.setLayoutParams(params);

        view.setBackgroundResource(R.color.colorContent);
        return view;
    }

    @OnClick({
            R.id.tv_add_train, R.id.tv_recommend_trainer,
            R.id.tv_my_equipment, R.id.tv_equipment_mall,
            R.id.ll_weekly_info, R.id.ll_weekly_rank,
    })
    public void onViewClick(View view) {
        // Any bound id without a case here, such as tv_my_equipment, reaches default and does
        // nothing.
        switch (view.getId()) {
            case R.id.ll_weekly_info: {
                // The stats screens get their values as strings under fixed keys, so renaming a
                // key would break the screen that reads it.
                if(mConsumeInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", String.valueOf(mConsumeInfo.getWeekRank()));
                    bundle.putString("CONSUME", mConsumeInfo.getWeekCal());
                    bundle.putString("TIME", mConsumeInfo.getWeekTime());
                    startActivity(WeekDailyActivity.class, bundle);
                }
                break;
            }
            case R.id.ll_weekly_rank: {
                if(mConsumeInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("RANK", String.valueOf(mConsumeInfo.getWeekRank()));
                    // The rank screen gets only the rank and the calories, not the time.
                    bundle.putString("CONSUME", mConsumeInfo.getWeekCal());
                    startActivity(RankActivity.class, bundle);
                }
                break;
            }
            case R.id.tv_add_train: {
                startActivity(PlanListActivity.newIntent());
                break;
            }
            case R.id.tv_recommend_trainer: {
                startActivity(CoachListActivity.class);
                break;
            }
            case R.id.tv_equipment_mall: {
                // The mall is reached by posting an event instead of starting an activity, so
                // whichever screen subscribes switches to it.
                EventBus.getDefault().post(new GotoExploreMallEvent());
                break;
            }
            default: {
                break;
            }
        }
    }
}
