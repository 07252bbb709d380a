/*
 * Shows a paged list of training plans, with popups for sort order and filtering and a button that
 * opens plan search. initView connects the widgets to the presenter. Load-more calls
 * getPlans(false) for the next page. Picking an order calls getPlans(true, type). Confirming the
 * filter calls filter(list). The presenter answers through bindFilterWindowData and showData. Both
 * popups share mViewMask: each shows the mask and marks its trigger text selected when it opens,
 * and undoes both when it closes.
 */
package com.velrinex.main.ui.v2.explore.train.list;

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
import com.velrinex.main.R;
import com.velrinex.main.adapter.BaseSingleSelectAdapter;
import com.velrinex.main.adapter.v2.explore.ExplorePlanAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearSpaceItemDecoration;
import com.velrinex.main.widget.window.BasePopupWindow;
import com.velrinex.main.widget.window.TrainFilterWindow;
import com.velrinex.main.widget.window.TrainOrderWindow;
import com.telbelix.base.util.BaseUtils;

import java.util.List;

/**
 * 全部计划
 */
public class PlanListActivity extends BaseActivity<BaseListContract.PlanListContract.IPresenter>
        implements BaseListContract.PlanListContract.IView {

    /**
     * Builds an explicit intent from the app package name and this class name, with no extras.
     */
    public static Intent newIntent() {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), PlanListActivity.class.getName());
        return intent;
    }

    /**
     * Labels for the order popup. The selected position goes both to PlanQueryOrderType.fromValue
     * and to mTvOrder's text, so the entries must stay in the same order as the positions
     * fromValue maps.
     */
    private static final String[] ORDERS = {"综合排序", "时长从短到长", "卡路里从高到低"};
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
     * Built once in initView. onClick then only shows them, so their listeners and data stay
     * attached for the life of the activity.
     */
    private TrainFilterWindow mTrainFilterWindow;
    private TrainOrderWindow mTrainOrderWindow;
    private ExplorePlanAdapter mExplorePlanAdapter;

    @Override
    protected BaseListContract.PlanListContract.IPresenter getPresenter() {
        // The presenter gets this activity as its view and calls back into showData and
        // bindFilterWindowData.
        return new PlanListPresenter(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_explore_plan_v2;
    }

    @Override
    protected void initView() {

        mTvHead.setText("全部训练");
        mIv1.setVisibility(View.VISIBLE);
        mIv1.setImageResource(R.drawable.ic_search);

        mExplorePlanAdapter = new ExplorePlanAdapter();
        // Load-more is requested while two items are still left before the end of the list, not
        // only when the last item appears.
        mExplorePlanAdapter.setPreLoadNumber(2);
        mExplorePlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the current order and page counter, so the presenter fetches
                // the page after the last one shown.
                mPresenter.getPlans(false);
            }
        }, mRvPlan);
        mRvPlan.setLayoutManager(new LinearLayoutManager(this));
        // Sets up the empty-state text for this list through the base activity. showData passes
        // mEmptyView on to DataLoadUtils.
        initEmptyView(mRvPlan, "暂无计划");
        mRvPlan.setAdapter(mExplorePlanAdapter);
        mRvPlan.addItemDecoration(
                new LinearSpaceItemDecoration(5, 1, 1));

        mTrainFilterWindow = new TrainFilterWindow(this, mTvFilter);
        // Clears the filter trigger's selected state and hides the shared mask when the filter
        // popup closes, whether by confirm or by outside touch.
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
        // The chosen filter entries go to the presenter, whose filter reloads from page 1 in the
        // current order.
        mTrainFilterWindow.setOnConfirmListener(new TrainFilterWindow.OnConfirmListener() {
            @Override
            public void onConfirm(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> trainFilterList) {
                mPresenter.filter(trainFilterList);
            }
        });
        // Labels are bound and item 0 is preselected before the listener is set. On a selection,
        // getPlans(true, type) resets paging and the header text changes to that label; for
        // example, position 2 shows ORDERS[2].
        mTrainOrderWindow = new TrainOrderWindow(this, mTvOrder).bindData(ORDERS).selectDefaultItem(0).setOnItemSelectedChangeListener(new BaseSingleSelectAdapter.OnItemSelectedChangeListener<String>() {
            @Override
            public void onSelected(int pos, @Nullable String data) {
                mPresenter.getPlans(true, PlanQueryOrderType.fromValue(pos));
                mTvOrder.setText(ORDERS[pos]);
            }
        });
        // Same mask handling as the filter popup. Whichever popup closes hides the mask.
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
     * The search icon opens SearchActivity in PLAN mode. The filter and order texts open their
     * popups as drop-downs under themselves with no offset, and the show listeners then turn on
     * the mask.
     */
    @OnClick({R.id.iv_1, R.id.tv_filter, R.id.tv_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                startActivity(SearchActivity.newIntent(SearchContract.IView.Type.PLAN));
                break;
            case R.id.tv_filter:
                PopupWindowCompat.showAsDropDown(mTrainFilterWindow, mTvFilter, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.tv_order:
                PopupWindowCompat.showAsDropDown(mTrainOrderWindow, mTvOrder, 0, 0, Gravity.BOTTOM);
                break;
        }
    }

    @Override
    public void bindFilterWindowData(List<TrainFilterWindow.ITrainFilter<?>> filterList) {
        // Filter options come from the presenter and are bound into the filter popup.
        mTrainFilterWindow.bindData(filterList);
    }

    @Override
    public void showData(List<PlanList.ProgramsBean> exercises, int pageNumber, int totalPages) {
        // The presenter passes the page number the response belongs to, before it advances its
        // counter. DataLoadUtils gets that page number, the total page count, the adapter and the
        // empty view.
        DataLoadUtils.loadData(mExplorePlanAdapter, exercises, pageNumber, totalPages, mEmptyView);
    }
}
