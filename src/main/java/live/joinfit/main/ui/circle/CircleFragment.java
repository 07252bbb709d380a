/*
 * Shows three pages, a HotFragment and two ArticleFragments queried with CONCERNED and LATEST, in
 * a ViewPager with a MagicIndicator tab strip bound to it. initView creates the child fragments
 * once, in the same order as TAB_TITLES, and the tab click handler relies on that order: tapping
 * the tab of the page already shown calls gotoTop on that page, while tapping another tab switches
 * to it. Two header buttons open the friend search and post screens.
 */
package live.joinfit.main.ui.circle;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FragmentAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.CircleArticleQuery;
import live.joinfit.main.ui.circle.article.ArticleFragment;
import live.joinfit.main.ui.circle.article.HotFragment;
import live.joinfit.main.ui.circle.friend.SearchActivity;
import live.joinfit.main.ui.circle.post.PostActivity;
import live.joinfit.main.widget.SizeColorTransitionPagerTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class CircleFragment extends BaseFragment {
    /**
     * Resolved once when the class loads; its length sets the tab count, so it must have three
     * entries to match the three pages and the 0 to 2 cases in the click handler.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_circle_titles);

    @BindView(R.id.mi_circle)
    MagicIndicator miCircle;
    @BindView(R.id.vp_circle)
    ViewPager vpCircle;

    private HotFragment mHotFragment;
    private ArticleFragment mConcernFragment;
    private ArticleFragment mLatestFragment;

    public static CircleFragment newInstance() {
        Bundle args = new Bundle();

        CircleFragment fragment = new CircleFragment();
        fragment.setArguments(args);
        return fragment;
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
        return null;
    }

    @Override
    protected void initView() {
        // Kept in fields so the tab click handler can call gotoTop on the page shown.
        mHotFragment = HotFragment.newInstance();
        mConcernFragment = ArticleFragment.newInstance(CircleArticleQuery.CONCERNED);
        mLatestFragment = ArticleFragment.newInstance(CircleArticleQuery.LATEST);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(mHotFragment);
        fragments.add(mConcernFragment);
        fragments.add(mLatestFragment);
        vpCircle.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), fragments, TAB_TITLES));
        // A limit of 3 keeps all pages alive while swiping, so each fragment keeps its state and
        // scroll position.
        vpCircle.setOffscreenPageLimit(fragments.size());

        CommonNavigator commonNavigator = new CommonNavigator(getThis());
        // Adjust mode spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TAB_TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SizeColorTransitionPagerTitleView titleView = new SizeColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ResUtils.getColor(R.color.colorFontPrimary));
                titleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
                titleView.setText(TAB_TITLES[index]);
                // The size is in scaled pixels, so it follows the user's font size setting.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example, tapping tab 2 while page 2 is shown calls
                        // mLatestFragment.gotoTop; tapping it from page 0 only switches pages.
                        if (vpCircle.getCurrentItem() == index) {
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
                            }
                        } else {
                            vpCircle.setCurrentItem(index);
                        }
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(ResUtils.getColor(R.color.colorPrimary));
                // The underline takes the width of the title text, not of the whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return linePagerIndicator;
            }
        });
        miCircle.setNavigator(commonNavigator);
        // Keeps the strip's selection and underline position in step with pager swipes.
        ViewPagerHelper.bind(miCircle, vpCircle);
    }

    /**
     * Both header buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.ib_add_friend, R.id.ib_post})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_add_friend:
                startActivity(SearchActivity.class);
                break;
            case R.id.ib_post:
                startActivity(PostActivity.class);
                break;
        }
    }
}
