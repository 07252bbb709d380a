/*
 * Hosts three pages in a ViewPager with a tab strip above it. initView builds a CommonNavigator
 * whose adapter makes one title view per entry of TITLES plus a line indicator. It then binds the
 * strip to the pager so swipes and taps stay in step, and fills the pager with three child
 * fragments in the same order as TITLES. The fragment opts in to EventBus so it can receive
 * GotoExploreMallEvent on the main thread.
 */
package com.velrinex.main.ui.v2.explore;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.event.GotoExploreMallEvent;
import com.velrinex.main.ui.explore.article.ArticleFragment;
import com.velrinex.main.ui.v2.explore.diet.DietMainFragment;
import com.velrinex.main.ui.v2.explore.train.ExploreTrainFragment;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreMainFragment extends BaseFragment {
    /**
     * Tab labels; index i must match the i-th fragment added in initView. The array length also
     * sets the navigator count and the offscreen page limit.
     */
    private static final String[] TITLES = new String[]{"训练", "精选", "饮食"};
    @BindView(R.id.mi_explore_main)
    MagicIndicator mMiExploreMain;
    @BindView(R.id.vp_explore_main)
    ViewPager mVpExploreMain;

    public static ExploreMainFragment newInstance() {
        
        // Attaches an empty argument Bundle, so getArguments returns non-null for this fragment.
        Bundle args = new Bundle();
        
        ExploreMainFragment fragment = new ExploreMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_explore_v2_main;
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }

    @OnClick(R.id.iv_explore_main_search)
    public void onSearchClick() {
    }

    @Override
    protected void initView() {

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles evenly across the strip's full width instead of laying
        // them out as a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SizeColorTransitionPagerTitleView simplePagerTitleView = new SizeColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ResUtils.getColor(R.color.colorFontPrimary));
                simplePagerTitleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
                simplePagerTitleView.setText(TITLES[index]);
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpExploreMain.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResUtils.getColor(R.color.colorPrimary));
                // MODE_WRAP_CONTENT sizes the underline to the title's content width rather than
                // the whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });

        mMiExploreMain.setNavigator(commonNavigator);

        // Keeps the indicator in step with pager scrolls and page selections; without it the strip
        // would not follow swipes.
        ViewPagerHelper.bind(mMiExploreMain, mVpExploreMain);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ExploreTrainFragment.newInstance());
        fragments.add(ArticleFragment.newInstance());
        fragments.add(DietMainFragment.newInstance());
        // The child fragment manager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        FragmentAdapter adapter = new FragmentAdapter<>(getChildFragmentManager(), fragments);
        // The limit equals the title count, 3. From any page this covers all other pages, so every
        // page stays alive once created and switching tabs does not rebuild it.
        mVpExploreMain.setOffscreenPageLimit(TITLES.length);
        mVpExploreMain.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOnMainGotoMall(GotoExploreMallEvent message) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts this fragment in to EventBus registration. The @Subscribe handler above is only
        // delivered to registered subscribers.
        return true;
    }


    public interface RefreshParent {
        void refreshComplete();
    }

    public interface RefreshChild {
        void onRefresh();
    }
}
