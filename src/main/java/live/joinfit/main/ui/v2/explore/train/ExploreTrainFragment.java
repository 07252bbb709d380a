/*
 * Shows the training explore page: recommended plans under a header that holds the banner and
 * shortcuts to the plan list, the action list and a devices entry. Pulling down calls start, which
 * reloads the banner and page one. Scrolling near the end asks for the next page. Each page is
 * handed, with its number and the total page count, to a shared loader that fills the adapter or
 * shows the empty view.
 */
package live.joinfit.main.ui.v2.explore.train;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.youth.banner.Banner;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.ExplorePlanAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.train.PlanList;
import live.joinfit.main.ui.v2.explore.train.list.ActionListActivity;
import live.joinfit.main.ui.v2.explore.train.list.PlanListActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.WidgetUtils;

public class ExploreTrainFragment extends BaseFragment<ExploreTrainContract.IPresenter>
        implements ExploreTrainContract.IView {

    private ExplorePlanAdapter mPlanAdapter;

    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(R.id.srl_item)
    SwipeRefreshLayout mSrlItem;
    private View mHeaderView;
    /**
     * This comes from the header view, so it stays null until initHeaderView runs.
     */
    private Banner mBanner;


    public static ExploreTrainFragment newInstance() {
        Bundle args = new Bundle();
        ExploreTrainFragment fragment = new ExploreTrainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBanner(List<ExploreBanner.BannerBean> list) {
        WidgetUtils.setupBanner(mBanner, list);
    }

    @Override
    public void showRecommendPlans(List<PlanList.ProgramsBean> list, int pageNumber, int totalPages) {
        // A page result also ends any pull-to-refresh, so a refresh keeps its spinner until page
        // one is loaded.
        mSrlItem.setRefreshing(false);
        DataLoadUtils.loadData(mPlanAdapter, list, pageNumber, totalPages, mEmptyView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_refreshable_list;
    }

    @Override
    protected ExploreTrainContract.IPresenter getPresenter() {
        return new ExploreTrainPresenter(this);
    }

    @Override
    protected void initView() {
        mPlanAdapter = new ExplorePlanAdapter();

        mRvItem.setLayoutManager(new LinearLayoutManager(getContext()));
        // Must run before addHeaderView below, which adds the view built here; it is also what
        // sets the banner field.
        initHeaderView();
        initEmptyView(mRvItem, "暂无推荐训练");

        mPlanAdapter.addHeaderView(mHeaderView);
        // The adapter asks for more when the user is within two items of the end, so the next page
        // is usually requested before the list runs out.
        mPlanAdapter.setPreLoadNumber(2);
        mPlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the presenter's page counter, so this fetches the page after
                // the last one shown.
                mPresenter.getRecommendPlans(false);
            }
        }, mRvItem);
        mRvItem.setBackgroundColor(ResUtils.getColor(R.color.colorContent));
        mRvItem.setAdapter(mPlanAdapter);

        mRvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Position 0 is the header and position 1 the first plan, so neither gets top
                // spacing; every later row gets 8dp above, and the last position gets 8dp below.
                // For example, with three rows after the header, positions 2 and 3 get top spacing
                // and position 3 also gets bottom spacing.
                int pos = parent.getChildAdapterPosition(view);
                //第一和第二个推荐内容的view，不画间隔
                if (pos == 0 || pos == 1) {
                    outRect.top = 0;
                } else {
                    //其他的绘制间隔8dp
                    outRect.top = DisplayUtils.dp2px(8);
                }
                //最后一个推荐内容的的view需要画间隔
                if (pos == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = DisplayUtils.dp2px(8);

                } else {
                    outRect.bottom = 0;
                }


            }
        });
        mRvItem.setAdapter(mPlanAdapter);
        mSrlItem.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.start();
            }
        });

    }

    private void initHeaderView() {
        // Inflating with the list as parent, but not attached, gives the header the list's layout
        // parameters and leaves adding it to the adapter.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_explore_train, mRvItem, false);
        mHeaderView.findViewById(R.id.tv_plan_title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExploreTrainFragment.this.startActivity(PlanListActivity.newIntent());

            }
        });
        mHeaderView.findViewById(R.id.ll_plan).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExploreTrainFragment.this.startActivity(PlanListActivity.newIntent());
            }
        });
        mHeaderView.findViewById(R.id.ll_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExploreTrainFragment.this.startActivity(ActionListActivity.class);
            }
        });
        mHeaderView.findViewById(R.id.ll_devices).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The devices entry only shows a tip; it opens no screen.
                ExploreTrainFragment.this.showTips("暂未开放，请等待精彩到来!");
            }
        });
        mBanner = (Banner) mHeaderView.findViewById(R.id.banner);
    }

}
