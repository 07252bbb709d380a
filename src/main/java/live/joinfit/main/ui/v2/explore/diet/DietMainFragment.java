/*
 * Shows the diet home page: a banner above a list of food categories, inside a pull-to-refresh
 * layout. Pulling down calls the presenter's start, which requests the banner and the categories
 * separately. Each result arrives through its own view method, and only the category path stops
 * the spinner. The adapter is created in initView, so the show methods rely on initView having run
 * first.
 */
package live.joinfit.main.ui.v2.explore.diet;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.youth.banner.Banner;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.ExploreDietAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.food.ExploreFood;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.LinearSpaceItemDecoration;

public class DietMainFragment extends BaseFragment<DietMainContract.IPresenter>
        implements DietMainContract.IView {

    @BindView(R.id.banner_diet)
    Banner mBanner;
    @BindView(R.id.rv_diet_type)
    RecyclerView mRvDietType;
    @BindView(R.id.srl_item)
    SwipeRefreshLayout mSrlItem;

    private ExploreDietAdapter mExploreDietAdapter;

    /**
     * The fragment takes no parameters, so its argument bundle is empty.
     */
    public static DietMainFragment newInstance() {
        Bundle args = new Bundle();
        DietMainFragment fragment = new DietMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showBanner(List<ExploreBanner.BannerBean> list) {
        WidgetUtils.setupBanner(mBanner, list);
    }

    @Override
    public void showDietType(List<ExploreFood.FoodCategoryBean> list) {
        // The category request stops the spinner, here or through showRefresh when it fails; the
        // banner result does not touch it.
        mSrlItem.setRefreshing(false);
        mExploreDietAdapter.setNewData(list);
    }

    @Override
    public void showRefresh(boolean isRefreshing) {
        mSrlItem.setRefreshing(isRefreshing);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_explore_v2_diet;
    }

    @Override
    protected DietMainContract.IPresenter getPresenter() {
        return new DietMainPresenter(this);
    }

    @Override
    protected void initView() {
        mExploreDietAdapter = new ExploreDietAdapter();


        // Auto-measure makes the list measure the height of all its rows instead of filling a
        // fixed area; with nested scrolling switched off below, scrolling is left to the list's
        // parents.
        mRvDietType.setLayoutManager(new LinearLayoutManager(getThis()) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        mRvDietType.setAdapter(mExploreDietAdapter);
        mRvDietType.setNestedScrollingEnabled(false);
        mRvDietType.addItemDecoration(new LinearSpaceItemDecoration(8));
        mSrlItem.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reloads both the banner and the categories, not just the list.
                mPresenter.start();
            }
        });
    }

}
