/*
 * Builds the circle screen: a ViewPager of three feed pages (hot, concerned, latest) with a
 * MagicIndicator tab bar whose titles come from a string array, plus two buttons that open the
 * search and post screens. initView creates the pages, binds them to the pager and the bar, and
 * keeps references so tapping the already selected tab can call gotoTop on its page. The order of
 * fragmentList, TAB_TITLES and the click switch must stay aligned, since all three are matched by
 * index.
 */
package com.velrinex.main.ui.circle;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.CircleArticleQuery;
import com.velrinex.main.ui.circle.article.ArticleFragment;
import com.velrinex.main.ui.circle.article.HotFragment;
import com.velrinex.main.ui.circle.friend.SearchActivity;
import com.velrinex.main.ui.circle.post.PostActivity;
import com.velrinex.main.widget.SizeColorTransitionPagerTitleView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CircleFragment extends BaseFragment {
    /**
     * Loaded once when the class initializes, so resources must be available by then; its length
     * sets the tab count, and each title position maps to the pager page at the same index.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_circle_titles);

    @BindView(R.id.mi_circle)
    MagicIndicator miCircle;
    @BindView(R.id.vp_circle)
    ViewPager vpCircle;

    private ArticleFragment mConcernFragment;
    private ArticleFragment mLatestFragment;
    private HotFragment mHotFragment;

    public static CircleFragment newInstance() {
        // Arguments are empty; the fragment takes no parameters.
        Bundle args = new Bundle();

        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        mHotFragment = HotFragment.newInstance();
        mConcernFragment = ArticleFragment.newInstance(CircleArticleQuery.CONCERNED);
        mLatestFragment = ArticleFragment.newInstance(CircleArticleQuery.LATEST);

        // Index 0 is hot, 1 concerned and 2 latest; the click switch below relies on this order.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(mHotFragment);
        fragmentList.add(mConcernFragment);
        fragmentList.add(mLatestFragment);
        vpCircle.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), fragmentList, TAB_TITLES));
        // A limit equal to the page count keeps all three pages alive off screen, so none is
        // destroyed when the user swipes between them.
        vpCircle.setOffscreenPageLimit(fragmentList.size());

        CommonNavigator commonNavigator = new CommonNavigator(getThis());
        // Adjust mode spreads the tabs over the bar's full width instead of letting the bar
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SizeColorTransitionPagerTitleView colorTransitionPagerTitleView = new SizeColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(ResUtils.getColor(R.color.colorFontPrimary));
                colorTransitionPagerTitleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
                colorTransitionPagerTitleView.setText(TAB_TITLES[position]);
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 再次点击当前标签时回到顶部
                        if (vpCircle.getCurrentItem() == position) {
                            // Cases follow the page order in fragmentList; any other index does
                            // nothing.
                            switch (vpCircle.getCurrentItem()) {
                                case 0:
                                    mHotFragment.gotoTop();
                                    break;
                                case 1:
                                    mConcernFragment.gotoTop();
                                    break;
                                case 2:
                                    mLatestFragment.gotoTop();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Tapping another tab only switches page; scrolling to the top needs
                            // that tab to be selected already.
                            vpCircle.setCurrentItem(position);
                        }
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(ResUtils.getColor(R.color.colorPrimary));
                // Wrap-content mode makes the underline as wide as the title text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        miCircle.setNavigator(commonNavigator);
        // Ties the bar to the pager so page scrolls and selections move the indicator and title
        // colours.
        ViewPagerHelper.bind(miCircle, vpCircle);
    }

    @Override
    protected boolean getIsLazyLoad() {
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_circle;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // No presenter: this screen only hosts child pages and navigation.
        return null;
    }

    @OnClick({R.id.ib_add_friend, R.id.ib_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_add_friend:
                startActivity(SearchActivity.class);
                break;
            case R.id.ib_post:
                startActivity(PostActivity.class);
                break;
            default:
                break;
        }
    }
}
