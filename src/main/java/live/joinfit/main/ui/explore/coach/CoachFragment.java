/*
 * Lists coaches in a paged RecyclerView. The presenter loads the first page on start, and each
 * load-more request from the adapter asks the presenter for the following page; every result goes
 * through showCoach, which hands the page and its position in the total to DataLoadUtils for
 * appending and end-of-list handling. The search icon opens SearchActivity.
 */
package live.joinfit.main.ui.explore.coach;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ExploreCoachAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.ExploreCoachOrder;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class CoachFragment extends BaseFragment<CoachContract.IPresenter>
    implements CoachContract.IView {

  @BindView(R.id.iv_order)
  ImageView ivOrder;

  @BindView(R.id.iv_search)
  ImageView ivSearch;

  @BindView(R.id.rv_coach)
  RecyclerView rvCoach;

  private ExploreCoachAdapter mAdapter;

  /**
   * The arguments bundle is empty; the fragment takes no parameters.
   */
  public static CoachFragment newInstance() {
    Bundle args = new Bundle();
    CoachFragment fragment = new CoachFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected CoachContract.IPresenter getPresenter() {
    return new CoachPresenter(this);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_explore_coach;
  }

  @Override
  protected void initView() {
    mAdapter = new ExploreCoachAdapter();
    rvCoach.setLayoutManager(new LinearLayoutManager(getThis()));
    // Prepares the empty view that showCoach later passes to DataLoadUtils for the case of no
    // coaches.
    initEmptyView(rvCoach, "暂无教练");
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Ascending order with an empty nickname matches the start call, so the presenter keeps
        // its page counter and fetches the next page instead of restarting at page 1.
        mPresenter.getCoach(ExploreCoachOrder.ASC, "");
      }
    }, rvCoach);
    // Triggers load-more two items before the end of the list is reached.
    mAdapter.setPreLoadNumber(2);
    rvCoach.setAdapter(mAdapter);
    rvCoach.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16.0F)).endOffset(1).build());
  }

  @Override
  public void showCoach(List<ExploreCoach.CoachBean> list, int pageNumber, int totalPageNumber) {
    DataLoadUtils.loadData(mAdapter, list, pageNumber, totalPageNumber, mEmptyView);
  }

  @OnClick({R.id.iv_order, R.id.iv_search})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_order:
        break;
      case R.id.iv_search:
        startActivity(SearchActivity.class);
        break;
    }
  }
}
