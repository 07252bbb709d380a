/*
 * Shows a paged, sortable and filterable list of exercises, and plays a tapped exercise's video
 * once its download finishes. initView builds the adapter, the downloader and the order and filter
 * popups, and then forwards user actions to the presenter. A chosen sort position becomes
 * getActions(true, type), confirmed filters become filter(...), and scrolling near the end becomes
 * getActions(false). The presenter answers through showData with each loaded page and through
 * bindFilterWindowData with the popup options. Both popups share one mask view, which is visible
 * while either of them is open.
 */
package com.velrinex.main.ui.v2.explore.train.list;

import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ActionAdapter;
import com.velrinex.main.adapter.BaseSingleSelectAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.PlanQueryOrderType;
import com.velrinex.main.entity.Action;
import com.velrinex.main.entity.v2.train.Exercise;
import com.velrinex.main.ui.v2.explore.train.exercise.ExerciseVideoActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.VideoProgressDownloader;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.velrinex.main.widget.window.BasePopupWindow;
import com.velrinex.main.widget.window.TrainFilterWindow;
import com.velrinex.main.widget.window.TrainOrderWindow;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ActionListActivity extends BaseActivity<BaseListContract.ActionListContract.IPresenter>
        implements BaseListContract.ActionListContract.IView {

    /**
     * The index of a label is passed to PlanQueryOrderType.fromValue in the selection listener, so
     * reordering these entries changes which order type each label requests.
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
    @BindView(R.id.ll_tool_bar)
    LinearLayout mLlToolBar;
    @BindView(R.id.rv_action)
    RecyclerView mRvAction;
    @BindView(R.id.view_mask)
    View mViewMask;

    /**
     * Fetches the videos of a tapped exercise before playback starts, and is released in
     * onDestroy.
     */
    private VideoProgressDownloader mVideoDownloader;
    private ActionAdapter mActionAdapter;
    private TrainFilterWindow mTrainFilterWindow;
    private TrainOrderWindow mTrainOrderWindow;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_explore_action_v2;
    }

    @Override
    protected BaseListContract.ActionListContract.IPresenter getPresenter() {
        return new ActionListPresenter(this);
    }

    @Override
    protected void initView() {
        mTvHead.setText("动作库");
        mIv1.setImageResource(R.drawable.ic_search);
        mIv1.setVisibility(View.VISIBLE);

        // The progress callback is left empty, so only the start, success and failure callbacks
        // set on each tap drive the UI.
        mVideoDownloader = new VideoProgressDownloader(this, new VideoProgressDownloader.OnVideoDownloadProgressListener() {
            @Override
            public void onUpdate(int i, long l, long l1) {
            }
        });

        mActionAdapter = new ActionAdapter();
        mActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter.getItem returns null for a position outside its data, and in
                // that case the tap is ignored.
                Action.ExerciseBean actionBean = mActionAdapter.getItem(position);
                if (actionBean != null) {
                    // The same one-item list goes to the downloader and, after a successful
                    // download, to the video screen.
                    final ArrayList<Exercise> exercises = new ArrayList<>();
                    exercises.add(Exercise.from(actionBean));
                    mVideoDownloader.setExercises(exercises);
                    // onStart shows a waiting state, success hides it and opens the video screen
                    // with that list, and failure only hides it.
                    mVideoDownloader.setOnVideoDownloadListener(new VideoProgressDownloader.OnVideoDownloadListener() {
                                @Override
                                public void onStart() {
                                    waiting();
                                }

                                @Override
                                public void onSuccess() {
                                    hideProgress();
                                    startActivity(ExerciseVideoActivity.newIntent(exercises));
                                }

                                @Override
                                public void onFailed() {
                                    hideProgress();
                                }
                            })
                            .go();
                }
            }
        });
        // Load-more fires when the list is scrolled to within two items of its end.
        mActionAdapter.setPreLoadNumber(2);
        mActionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the presenter's page counter, so the next page is requested
                // rather than page 1.
                mPresenter.getActions(false);
            }
        }, mRvAction);
        mRvAction.setLayoutManager(new LinearLayoutManager(this));
        // Sets up the placeholder that showData later passes to DataLoadUtils as mEmptyView.
        initEmptyView(mRvAction, "暂无动作");
        mRvAction.setAdapter(mActionAdapter);
        mRvAction.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(14))
                .build());

        // The filter popup is anchored to the filter label, and its options arrive later through
        // bindFilterWindowData.
        mTrainFilterWindow = new TrainFilterWindow(this, mTvFilter);
        // Showing and dismissing either popup toggles its own label's selected state and the one
        // shared mask.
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
                // The presenter replaces its stored filter ids with this selection and reloads
                // from page 1.
                mPresenter.filter(filters);
            }
        });

        // Selecting an entry reloads from page 1 with the order type for that position and copies
        // the entry's label into mTvOrder.
        mTrainOrderWindow = new TrainOrderWindow(this, mTvOrder)
                .bindData(ORDERS)
                .selectDefaultItem(0)
                .setOnItemSelectedChangeListener(new BaseSingleSelectAdapter.OnItemSelectedChangeListener<String>() {
                    @Override
                    public void onSelected(int position, @Nullable String item) {
                        mPresenter.getActions(true, PlanQueryOrderType.fromValue(position));
                        mTvOrder.setText(ORDERS[position]);
                    }
                });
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
     * The search icon opens the search screen with type ACTION, and each label drops its popup
     * down below itself.
     */
    @OnClick({R.id.iv_1, R.id.tv_order, R.id.tv_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1:
                startActivity(SearchActivity.newIntent(SearchContract.IView.Type.ACTION));
                break;
            case R.id.tv_order:
                PopupWindowCompat.showAsDropDown(mTrainOrderWindow, mTvOrder, 0, 0, Gravity.BOTTOM);
                break;
            case R.id.tv_filter:
                PopupWindowCompat.showAsDropDown(mTrainFilterWindow, mTvFilter, 0, 0, Gravity.BOTTOM);
                break;
        }
    }

    @Override
    public void showData(List<Action.ExerciseBean> data, int pageNumber, int total) {
        // Hands the page to DataLoadUtils together with the page number, the total page count and
        // the empty placeholder.
        DataLoadUtils.loadData(mActionAdapter, data, pageNumber, total, mEmptyView);
    }

    @Override
    protected void onDestroy() {
        // The downloader is released before the base teardown, and the null check covers a destroy
        // that happens before initView has run.
        if (mVideoDownloader != null) {
            mVideoDownloader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void bindFilterWindowData(List<TrainFilterWindow.ITrainFilter<?>> data) {
        // Called by the presenter only after data for every filter category has arrived.
        mTrainFilterWindow.bindData(data);
    }
}
