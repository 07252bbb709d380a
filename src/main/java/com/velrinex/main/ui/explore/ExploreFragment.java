/*
 * Hosts the explore section as two swipeable tabs, articles first and coaches second, with no
 * presenter of its own. initView builds both child fragments and places them in a pager adapter
 * together with the tab titles. It then links the tab strip to the pager.
 */
package com.velrinex.main.ui.explore;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.ui.explore.article.ArticleFragment;
import com.velrinex.main.ui.explore.coach.CoachFragment;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ExploreFragment extends BaseFragment {

    /**
     * Loaded once, when the class initialises. Titles pair with pages by index, so their order
     * must match the order in the fragment list.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_explore_titles);

    @BindView(R.id.tl_explore)
    TabLayout tlExplore;
    @BindView(R.id.vp_explore)
    ViewPager vpExplore;

    public static ExploreFragment newInstance() {
        Bundle args = new Bundle();
        ExploreFragment fragment = new ExploreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean getIsLazyLoad() {
        return true;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ArticleFragment.newInstance());
        fragments.add(CoachFragment.newInstance());
        // The child fragment manager is used because the pages live inside this fragment.
        vpExplore.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), fragments, TAB_TITLES));
        // Runs after setAdapter so that the tabs are built from the pages already in place.
        tlExplore.setupWithViewPager(vpExplore);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_explore;
    }
}
