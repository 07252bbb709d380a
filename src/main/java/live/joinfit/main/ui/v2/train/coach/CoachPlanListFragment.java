/*
 * Shows a coach's training plans in a vertical list. There is no presenter, so plans arrive only
 * through setPlanList from code in the same package, which hands them with the empty-state view to
 * DataLoadUtils.
 */
package live.joinfit.main.ui.v2.train.coach;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.telbelix.base.mvp.IMVPPresenter;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.ExplorePlanAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearSpaceItemDecoration;

public class CoachPlanListFragment extends BaseFragment {

    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    /**
     * Created in initView and null until the view is set up.
     */
    private ExplorePlanAdapter mPlanAdapter;

    /**
     * The arguments bundle is empty; the fragment takes no parameters at creation.
     */
    public static CoachPlanListFragment newInstance() {
        Bundle args = new Bundle();
        CoachPlanListFragment fragment = new CoachPlanListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mPlanAdapter = new ExplorePlanAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        initEmptyView(mRvItem, "暂无训练");
        mRvItem.setAdapter(mPlanAdapter);
        mRvItem.addItemDecoration(new LinearSpaceItemDecoration(8));
    }

    /**
     * A call made before initView is dropped, not kept, because the adapter does not exist yet;
     * data must be pushed after the view is created.
     */
    void setPlanList(List<PlanList.ProgramsBean> list) {
        if (mPlanAdapter != null) {
            DataLoadUtils.loadData(mPlanAdapter, list, mEmptyView);
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_list;
    }

    /**
     * Returning null leaves the fragment with no presenter; its list is filled only from outside.
     */
    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }
}
