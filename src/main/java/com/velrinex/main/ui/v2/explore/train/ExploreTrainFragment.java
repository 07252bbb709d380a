/*
 * Shows the training explore page as one paged list: a header that holds the banner and shortcut
 * entries, followed by recommended plans. getPresenter supplies an ExploreTrainPresenter, which
 * delivers results through showBanner and showRecommendPlans. A swipe calls start to reload from
 * the first page, and scrolling near the end asks for the next page. mBanner lives inside the
 * header, so it is only set once initHeaderView has run during initView.
 */
package com.velrinex.main.ui.v2.explore.train;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.ExplorePlanAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.train.PlanList;
import com.velrinex.main.ui.v2.explore.train.list.ActionListActivity;
import com.velrinex.main.ui.v2.explore.train.list.PlanListActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.WidgetUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.youth.banner.Banner;

import java.util.List;

public class ExploreTrainFragment extends BaseFragment<ExploreTrainContract.IPresenter>
    implements ExploreTrainContract.IView {


  @BindView(R.id.rv_item)
  RecyclerView mRvItem;

  @BindView(R.id.srl_item)
  SwipeRefreshLayout mSrlItem;

  /**
   * Inflated with the list as its layout parent but not attached to it; the adapter adds it as a
   * header.
   */
  private View mHeaderView;

  private ExplorePlanAdapter mPlanAdapter;

  /**
   * Found inside the header view rather than bound from the fragment layout.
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
    // Any page response stops the swipe spinner. The page, its number, the total pages and the
    // empty view then go to DataLoadUtils to fill the adapter.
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
    // The header must exist before the adapter adds it below, and the banner field is set during
    // this call.
    initHeaderView();
    // Empty-state text, meaning that no recommended training is available yet.
    initEmptyView(mRvItem, "暂无推荐训练");
    mPlanAdapter.addHeaderView(mHeaderView);
    // Load-more fires once the list scrolls within two items of its end.
    mPlanAdapter.setPreLoadNumber(2);
    // Passing false keeps the presenter's page counter, so it requests the next page instead of
    // page one.
    mPlanAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        mPresenter.getRecommendPlans(false);
      }
    },mRvItem);
    mRvItem.setBackgroundColor(ResUtils.getColor(R.color.colorContent));
    mRvItem.setAdapter(mPlanAdapter);
    mRvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
      @Override
      public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == 0 || position == 1) {
          outRect.top = 0;
        }else {
          outRect.top = DisplayUtils.dp2px(8);
        }
        if (position == parent.getAdapter().getItemCount() - 1) {
          outRect.bottom = DisplayUtils.dp2px(8);
        }else {
          outRect.bottom = 0;
        }
      }
    });
    mRvItem.setAdapter(mPlanAdapter);
    // A swipe re-runs start, reloading the banner and restarting the plans from page one.
    mSrlItem.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        mPresenter.start();
      }
    });
  }

  /**
   * Inflates the header and wires its entries: the plan title and the plan area both open the plan
   * list, the action area opens the action list, and the devices area only shows a tip saying it
   * is not open yet. The banner is taken from this header last.
   */
  private void initHeaderView() {
    mHeaderView = getLayoutInflater().inflate(R.layout.header_explore_train, mRvItem, false);
    mHeaderView.findViewById(R.id.tv_plan_title).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(PlanListActivity.newIntent());
      }
    });
    mHeaderView.findViewById(R.id.ll_plan).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(PlanListActivity.newIntent());
      }
    });
    mHeaderView.findViewById(R.id.ll_action).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        startActivity(ActionListActivity.class);
      }
    });
    mHeaderView.findViewById(R.id.ll_devices).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showTips("暂未开放，请等待精彩到来!");
      }
    });
    mBanner = mHeaderView.findViewById(R.id.banner);
  }

}
