/*
 * Shows a paged list of training plans, with an order popup, a filter popup and a search icon on
 * the header. initView builds the adapter and both popup windows and wires their callbacks to the
 * presenter. The presenter loads pages and calls back through showData and bindFilterWindowData.
 * Load-more asks for the next page in the current order, while choosing an order or confirming
 * filters reloads from the first page. Both popups share one mask view, which is shown while
 * either popup is open.
 */
package live.joinfit.main.ui.v2.explore.train.list;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.BaseUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.BaseSingleSelectAdapter;
import live.joinfit.main.adapter.v2.explore.ExplorePlanAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.PlanQueryOrderType;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearSpaceItemDecoration;
import live.joinfit.main.widget.window.BasePopupWindow;
import live.joinfit.main.widget.window.TrainFilterWindow;
import live.joinfit.main.widget.window.TrainOrderWindow;

public class PlanListActivity extends BaseActivity<BaseListContract.PlanListContract.IPresenter> implements BaseListContract.PlanListContract.IView {

    /**
     * Order labels, indexed by the position the order window reports. The same index is passed to
     * PlanQueryOrderType.fromValue and used to pick the label shown on the order tab, so the order
     * of this array must match that mapping.
     */
    private static final String[] ORDERS = new String[]{"综合排序", "时长从短到长", "卡路里从高到低"};

    /**
     * Builds the intent by class name and the app package from BaseUtils, so callers need no
     * Context to create it.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), PlanListActivity.class.getName());
        return intent;
    }

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.iv_1)
    ImageView mIv1;
    @BindView(R.id.tv_order)
    TextView mTvOrder;
    @BindView(R.id.tv_filter)
    TextView mTvFilter;
    @BindView(R.id.rv_plan)
    RecyclerView mRvPlan;
    @BindView(R.id.view_mask)
    View mViewMask;

    /**
     * Built once in initView and reused each time the filter tab is tapped.
     */
    private TrainFilterWindow mTrainFilterWindow;
    /**
     * Built in initView with ORDERS and with the first entry selected by default.
     */
    private TrainOrderWindow mTrainOrderWindow;
    /**
     * The plan list adapter; it also drives load-more through its RequestLoadMoreListener.
     */
    private ExplorePlanAdapter mExplorePlanAdapter;

    @Override
    protected void initView() {
        mTvHead.setText("全部训练");
        mIv1.setVisibility(View.VISIBLE);
        mIv1.setImageResource(R.drawable.ic_search);
        mExplorePlanAdapter = new ExplorePlanAdapter();
        // Load-more is requested while two items are still left before the end of the list, so the
        // next page arrives before the user reaches the bottom.
        mExplorePlanAdapter.setPreLoadNumber(2);
        mExplorePlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the current page counter and order, so the presenter fetches
                // the next page and appends it.
                mPresenter.getPlans(false);
            }
        }, mRvPlan);
        mRvPlan.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is set up on the RecyclerView before the adapter is attached; showData
        // later hands mEmptyView to DataLoadUtils.
        initEmptyView(mRvPlan, "暂无计划");
        mRvPlan.setAdapter(mExplorePlanAdapter);
        mRvPlan.addItemDecoration(new LinearSpaceItemDecoration(5, 1, 1));
        mTrainFilterWindow = new TrainFilterWindow(this, mTvFilter);
        // Dismissing clears the tab highlight and hides the shared mask; the show listener below
        // reverses both, so the tab state and the mask follow the popup.
        mTrainFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvFilter.setSelected(false);
                mViewMask.setVisibility(View.GONE);
            }
        });
        mTrainFilterWindow.setOnShowListener(new BasePopupWindow.OnShowListener() {
            @Override
            public void onShow(PopupWindow window) {
                mTvFilter.setSelected(true);
                mViewMask.setVisibility(View.VISIBLE);
            }
        });
        mTrainFilterWindow.setOnConfirmListener(new TrainFilterWindow.OnConfirmListener() {
            @Override
            public void onConfirm(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> filters) {
                // The presenter stores the chosen filters and reloads from page one.
                mPresenter.filter(filters);
            }
        });
        // Selecting an order reloads from page one in that order and puts its label on the tab.
        // For example, picking position 2 sends fromValue(2) to the presenter and shows ORDERS[2].
        mTrainOrderWindow = new TrainOrderWindow(this, mTvOrder).bindData(ORDERS).selectDefaultItem(0).setOnItemSelectedChangeListener(new BaseSingleSelectAdapter.OnItemSelectedChangeListener<String>() {
            @Override
            public void onSelected(int position, @Nullable String item) {
                mPresenter.getPlans(true, PlanQueryOrderType.fromValue(position));
                mTvOrder.setText(ORDERS[position]);
            }
        });

        // Same highlight and mask handling as the filter popup, applied to the order tab.
        mTrainOrderWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvOrder.setSelected(false);
                mViewMask.setVisibility(View.GONE);
            }
        });
        mTrainOrderWindow.setOnShowListener(new BasePopupWindow.OnShowListener() {
            @Override
            public void onShow(PopupWindow window) {
                mTvOrder.setSelected(true);
                mViewMask.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Routes the three bound click targets: the search icon opens a plan-type search, and each tab
     * drops its popup below itself.
     */
    @OnClick({R.id.iv_1, R.id.tv_order, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                startActivity(SearchActivity.newIntent(SearchContract.IView.Type.PLAN));
                break;
            case R.id.tv_order:
                // Anchored at the tab with zero offsets and bottom gravity, so the popup opens
                // just below the tab.
                PopupWindowCompat.showAsDropDown(mTrainOrderWindow, mTvOrder, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.tv_filter:
                PopupWindowCompat.showAsDropDown(mTrainFilterWindow, mTvFilter, 0, 0, Gravity.BOTTOM);
                break;
        }
    }

    /**
     * Called by the presenter to hand over the filter options to show in the filter window.
     */
    @Override
    public void bindFilterWindowData(List<TrainFilterWindow.ITrainFilter<?>> filters) {
        mTrainFilterWindow.bindData(filters);
    }

    /**
     * Gives the page of plans, its page number and the total page count to DataLoadUtils, together
     * with the empty view.
     */
    @Override
    public void showData(List<PlanList.ProgramsBean> plans, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mExplorePlanAdapter, plans, pageNumber, totalPages, mEmptyView);
    }

    /**
     * Creates this screen's presenter with this activity as its view.
     */
    @Override
    protected BaseListContract.PlanListContract.IPresenter getPresenter() {
        return new PlanListPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_explore_plan_v2;
    }
}
