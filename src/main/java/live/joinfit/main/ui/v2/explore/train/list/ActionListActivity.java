/*
 * Shows a paged, sortable, filterable list of exercises and plays an exercise's video once it has
 * been fetched. initView builds the list adapter, the video downloader and two dropdown popups,
 * one for sort order and one for filters. Choices made in those popups go to the presenter, which
 * calls back into showData with each page and into bindFilterWindowData once filter options are
 * ready. Both popups share one dimming mask view and set their anchor text as selected while open.
 * The downloader is released in onDestroy.
 */
package live.joinfit.main.ui.v2.explore.train.list;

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
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ActionAdapter;
import live.joinfit.main.adapter.BaseSingleSelectAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.PlanQueryOrderType;
import live.joinfit.main.entity.Action;
import live.joinfit.main.entity.v2.train.Exercise;
import live.joinfit.main.ui.v2.explore.train.exercise.ExerciseVideoActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.VideoProgressDownloader;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;
import live.joinfit.main.widget.window.BasePopupWindow;
import live.joinfit.main.widget.window.TrainFilterWindow;
import live.joinfit.main.widget.window.TrainOrderWindow;

public class ActionListActivity extends BaseActivity<BaseListContract.ActionListContract.IPresenter>
        implements BaseListContract.ActionListContract.IView {

    /**
     * The order popup reports a position in this array, and that position is used twice: it is
     * passed to PlanQueryOrderType.fromValue and it picks the label shown on the sort button, so
     * each entry's index ties its label to an order type.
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

    private ActionAdapter mActionAdapter;
    private TrainFilterWindow mTrainFilterWindow;
    private TrainOrderWindow mTrainOrderWindow;
    /**
     * Shared across item clicks; each click replaces its exercise list and download listener
     * before calling go().
     */
    private VideoProgressDownloader mVideoDownloader;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_explore_action_v2;
    }

    @Override
    protected BaseListContract.ActionListContract.IPresenter getPresenter() {
        return new ActionListPresenter(this);
    }

    @OnClick({R.id.iv_1, R.id.tv_order, R.id.tv_filter})
    public void onClick(View v) {
        // The search icon opens search scoped to actions; the other two ids drop their popup
        // directly below the tapped text with no offset.
        switch (v.getId()) {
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
    protected void initView() {
        mTvHead.setText("动作库");
        mIv1.setImageResource(R.drawable.ic_search);
        mIv1.setVisibility(View.VISIBLE);
        // The progress callback is left empty, so only the start, success and failure events set
        // below drive the UI.
        mVideoDownloader = new VideoProgressDownloader(this, new VideoProgressDownloader.OnVideoDownloadProgressListener() {
            @Override
            public void onUpdate(int progress, long current, long total) {
            }
        });
        mActionAdapter = new ActionAdapter();
        mActionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the adapter's data, hence the check.
                Action.ExerciseBean exercise = mActionAdapter.getItem(position);
                if (exercise != null) {
                    // A one-element list is built because the downloader and the video screen both
                    // take a list; the same final list is later handed to ExerciseVideoActivity,
                    // so the screen gets exactly what was downloaded.
                    final List<Exercise> exercises = new ArrayList<>();
                    exercises.add(Exercise.from(exercise));
                    mVideoDownloader.setExercises(exercises);
                    mVideoDownloader.setOnVideoDownloadListener(new VideoProgressDownloader.OnVideoDownloadListener() {
                        @Override
                        public void onStart() {
                            // waiting() shows progress here, and both onSuccess and onFailed call
                            // hideProgress to remove it again.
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
                    }).go();
                }
            }
        });
        // Load-more fires when the list is within two items of its end, so the next page is
        // requested before the user reaches the bottom.
        mActionAdapter.setPreLoadNumber(2);
        mActionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false keeps the page counter and the current order, so this fetches the next
                // page instead of restarting.
                mPresenter.getActions(false);
            }
        }, mRvAction);
        mRvAction.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is set up here so that mEmptyView exists by the time showData hands it to
        // DataLoadUtils.
        initEmptyView(mRvAction, "暂无动作");
        mRvAction.setAdapter(mActionAdapter);
        // Item dividers are inset 14dp from the left, converted to pixels for the screen's
        // density.
        mRvAction.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(14)).build());
        mTrainFilterWindow = new TrainFilterWindow(this, mTvFilter);
        // The dismiss and show listeners undo each other: the anchor's selected state and the
        // shared mask change together, and the mask is hidden whenever either popup closes.
        mTrainFilterWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTvFilter.setSelected(false);
                mViewMask.setVisibility(View.GONE);
            }
        });
        mTrainFilterWindow.setOnShowListener(new BasePopupWindow.OnShowListener() {
            @Override
            public void onShow(PopupWindow basePopupWindow) {
                mTvFilter.setSelected(true);
                mViewMask.setVisibility(View.VISIBLE);
            }
        });
        mTrainFilterWindow.setOnConfirmListener(new TrainFilterWindow.OnConfirmListener() {
            @Override
            public void onConfirm(List<TrainFilterWindow.ITrainFilter.ITrainFilterInner> data) {
                // The presenter rewrites its filter map from these selections and reloads from
                // page one.
                mPresenter.filter(data);
            }
        });
        // Item 0 is marked selected before the change listener is attached.
        mTrainOrderWindow = new TrainOrderWindow(this, mTvOrder)
                .bindData(ORDERS)
                .selectDefaultItem(0)
                .setOnItemSelectedChangeListener(new BaseSingleSelectAdapter.OnItemSelectedChangeListener<String>() {
                    @Override
                    public void onSelected(int position, @Nullable String data) {
                        // true restarts paging; for example, choosing index 2 requests page 1 with
                        // PlanQueryOrderType.fromValue(2) and sets the button to the third label.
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
            public void onShow(PopupWindow basePopupWindow) {
                mTvOrder.setSelected(true);
                mViewMask.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The downloader is created in initView, so it can still be null here; it is released
        // before super.onDestroy runs.
        if (mVideoDownloader != null) {
            mVideoDownloader.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void bindFilterWindowData(List<TrainFilterWindow.ITrainFilter<?>> data) {
        // The presenter calls this only once levels, parts and equipment have all loaded, and the
        // list arrives in that order.
        mTrainFilterWindow.bindData(data);
    }

    @Override
    public void showData(List<Action.ExerciseBean> data, int page, int totalPages) {
        // page is the page number this batch belongs to (1 right after any reset), and totalPages
        // comes from the response; DataLoadUtils uses both along with the empty view.
        DataLoadUtils.loadData(mActionAdapter, data, page, totalPages, mEmptyView);
    }

}
