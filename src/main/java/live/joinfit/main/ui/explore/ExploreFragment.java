/*
 * Holds two tabbed pages, articles first and then coaches. A ViewPager hosts them and a TabLayout
 * shows their titles. The fragment has no presenter, so it loads no data itself. Each page fetches
 * its own content.
 */
package live.joinfit.main.ui.explore;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FragmentAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.ui.explore.article.ArticleFragment;
import live.joinfit.main.ui.explore.coach.CoachFragment;

public class ExploreFragment extends BaseFragment {

    /**
     * Loaded once when the class initialises. Index 0 must be the article title and index 1 the
     * coach title, to match the order in initView.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_explore_titles);
    @BindView(R.id.tl_explore) TabLayout  tlExplore;
    @BindView(R.id.vp_explore) ViewPager  vpExplore;

    public static ExploreFragment newInstance() {
        Bundle args = new Bundle();
        ExploreFragment fragment = new ExploreFragment();
        // The arguments Bundle is empty. No parameters are passed.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_explore;
    }

    @Override
    protected void initView() {
        // Page order here fixes tab order and must stay in step with TAB_TITLES.
        List<Fragment> fragments=new ArrayList<>();
        fragments.add(ArticleFragment.newInstance());
        fragments.add(CoachFragment.newInstance());

        // Uses the child fragment manager because the pages are nested inside this fragment.
        vpExplore.setAdapter(new FragmentAdapter(getChildFragmentManager(),fragments,TAB_TITLES));
        // Builds the tabs from the adapter's page titles and keeps tab selection and paging in
        // sync.
        tlExplore.setupWithViewPager(vpExplore);
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // Returns null because the screen has no presenter logic.
        return null;
    }

    @Override
    protected boolean getIsLazyLoad() {
        return true;
    }
}
