/*
 * Shows a paged list of coaches, plus a search button that opens SearchActivity.
 * CoachPresenter.start asks for the first page, and the adapter's load-more callback requests each
 * later page. Every page returned arrives through showCoach and is passed to
 * DataLoadUtils.loadData with its page number, the total page count and the base class's empty
 * view.
 */
package com.velrinex.main.ui.explore.coach;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ExploreCoachAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.ExploreCoachOrder;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class CoachFragment extends BaseFragment<CoachContract.IPresenter>
    implements CoachContract.IView {
  @BindView(R.id.iv_order) ImageView ivOrder;

  @BindView(R.id.iv_search) ImageView ivSearch;

  @BindView(R.id.rv_coach) RecyclerView rvCoach;

  private ExploreCoachAdapter mAdapter;

  /**
   * The arguments bundle is empty because the fragment needs no input.
   */
  public static CoachFragment newInstance() {
    Bundle args = new Bundle();
    CoachFragment fragment = new CoachFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_explore_coach;
  }

  @Override
  protected CoachContract.IPresenter getPresenter() {
    return new CoachPresenter(this);
  }

  @Override
  protected void initView() {
    mAdapter = new ExploreCoachAdapter();
    rvCoach.setLayoutManager(new LinearLayoutManager(getThis()));
    initEmptyView(rvCoach, "暂无教练");
    // Load-more always asks for ascending order and an empty keyword, the same as start. The
    // presenter therefore keeps its page counter and fetches the next page instead of starting
    // over.
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        mPresenter.getCoach(ExploreCoachOrder.ASC, "");
      }
    }, rvCoach);
    // Requests the next page once the list is scrolled to within two items of its end.
    mAdapter.setPreLoadNumber(2);
    rvCoach.setAdapter(mAdapter);
    rvCoach.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16.0F))
        .endOffset(1).build());
  }

  @Override
  public void showCoach(List<ExploreCoach.CoachBean> coach, int pageNumber, int totalPages) {
    DataLoadUtils.loadData(mAdapter, coach, pageNumber, totalPages, mEmptyView);
  }

  @OnClick({ R.id.iv_order, R.id.iv_search })
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_order:
        break;
      case R.id.iv_search:
        startActivity(SearchActivity.class);
        break;
      default:
        break;
    }
  }
}
