/*
 * Shows the diet home page as a banner above a list of food categories, inside a swipe-to-refresh
 * layout. getPresenter supplies a DietMainPresenter. A swipe re-runs the presenter's start, which
 * requests the banner and the categories again. Results come back through showBanner and
 * showDietType, and the spinner is stopped only on the category side.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.ExploreDietAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.food.ExploreFood;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.LinearSpaceItemDecoration;
import com.youth.banner.Banner;

import java.util.List;

public class DietMainFragment extends BaseFragment<DietMainContract.IPresenter>
    implements DietMainContract.IView {

  @BindView(R.id.banner_diet)
  Banner mBanner;

  @BindView(R.id.rv_diet_type)
  RecyclerView mRvDietType;

  @BindView(R.id.srl_item)
  SwipeRefreshLayout mSrlItem;

  /**
   * No arguments are passed; the bundle is left empty.
   */
  public static DietMainFragment newInstance() {

    Bundle args = new Bundle();

    DietMainFragment fragment = new DietMainFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Created in initView; each showDietType call replaces its whole data set with the new
   * categories.
   */
  private ExploreDietAdapter mExploreDietAdapter;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_explore_v2_diet;
  }

  @Override
  public void showBanner(List<ExploreBanner.BannerBean> list) {
    WidgetUtils.setupBanner(mBanner, list);
  }

  @Override
  public void showDietType(List<ExploreFood.FoodCategoryBean> list) {
    // The category request ends the swipe spinner, here or through showRefresh when it fails;
    // the banner result does not stop it.
    mSrlItem.setRefreshing(false);
    mExploreDietAdapter.setNewData(list);
  }

  @Override
  public void showRefresh(boolean isRefreshing) {
    mSrlItem.setRefreshing(isRefreshing);
  }

  @Override
  protected DietMainContract.IPresenter getPresenter() {
    return new DietMainPresenter(this);
  }

  @Override
  protected void initView() {
    mExploreDietAdapter = new ExploreDietAdapter();
    // Auto-measure lets the list size itself to its rows when its height is not fixed; with nested
    // scrolling off just below, it moves with its parent rather than scrolling on its own.
    mRvDietType.setLayoutManager(new LinearLayoutManager(getThis()) {
      @Override
      public boolean isAutoMeasureEnabled() {
        return true;
      }
    });
    mRvDietType.setAdapter(mExploreDietAdapter);
    mRvDietType.setNestedScrollingEnabled(false);
    mRvDietType.addItemDecoration(new LinearSpaceItemDecoration(8));
    // Pulling down re-runs start, fetching the banner and the categories again; the category
    // response, or its completion, stops the spinner.
    mSrlItem.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        mPresenter.start();
      }
    });
  }
}
