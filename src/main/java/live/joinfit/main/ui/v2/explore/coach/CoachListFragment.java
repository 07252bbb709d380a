/*
 * Displays coaches in a vertical RecyclerView and serves as the view for a CoachListPresenter,
 * which it builds from its arguments. The host activities add it to a container and then drive its
 * presenter directly. Each page the presenter delivers is passed to DataLoadUtils.loadData along
 * with the adapter, the page numbers and mEmptyView.
 */
package live.joinfit.main.ui.v2.explore.coach;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.ExploreTrainerAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class CoachListFragment extends BaseFragment<CoachListContract.IPresenter>
        implements CoachListContract.IView {

    private static final String KEY_LOAD_DATA = "LOAD_DATA";

    public static CoachListFragment newInstance() {
        // The no-argument factory turns automatic loading on, which CoachListActivity relies on to
        // show coaches right away.
        return newInstance(true);
    }

    /**
     * Passing false keeps the presenter's start() from fetching. CoachSearchActivity uses this so
     * that nothing loads until the user searches.
     */
    public static CoachListFragment newInstance(boolean loadData) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_LOAD_DATA, loadData);
        CoachListFragment fragment = new CoachListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_item) RecyclerView mRvItem;

    private ExploreTrainerAdapter mAdapter;

    @Override
    protected CoachListContract.IPresenter getPresenter() {
        // Falls back to true when the argument is missing, matching the no-argument factory.
        return new CoachListPresenter(this, getArguments().getBoolean(KEY_LOAD_DATA, true));
    }

    @Override
    public void showCoaches(List<ExploreCoach.CoachBean> coaches, int pageIndex, int totalPages) {
        DataLoadUtils.loadData(mAdapter, coaches, pageIndex, totalPages, mEmptyView);
    }

    @Override
    protected void initView() {
        mAdapter = new ExploreTrainerAdapter();

        mRvItem.setBackgroundColor(Color.WHITE);
        mRvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvItem.setAdapter(mAdapter);
        mRvItem.addItemDecoration(new LinearLayoutDecoration.Builder().build());
        initEmptyView(mRvItem, "暂无教练");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_list;
    }

}
