/*
 * Builds the explore screen: a three-title tab strip linked to a ViewPager that holds three child
 * fragments. initView creates a CommonNavigator whose adapter turns each TITLES entry into a
 * colored title view that pages the ViewPager when tapped. It binds the indicator to the pager
 * through ViewPagerHelper so their positions move together, then fills the pager with the
 * training, article and diet fragments in that order. Page i shows under title TITLES[i], so the
 * fragment list and TITLES must stay in the same order. The fragment has no presenter and opts
 * into EventBus.
 */
package live.joinfit.main.ui.v2.explore;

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
import live.joinfit.main.event.GotoExploreMallEvent;
import live.joinfit.main.ui.explore.article.ArticleFragment;
import live.joinfit.main.ui.v2.explore.diet.DietMainFragment;
import live.joinfit.main.ui.v2.explore.train.ExploreTrainFragment;
import live.joinfit.main.widget.SizeColorTransitionPagerTitleView;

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
     * Tab labels. Their count drives getCount() and the pager's off-screen limit, and entry i must
     * line up with the i-th fragment added in initView.
     */
    private static final String[] TITLES = {"训练", "精选", "饮食"};

    /**
     * Sets an empty argument Bundle, so getArguments() returns non-null for this fragment.
     */
    public static ExploreMainFragment newInstance() {
        Bundle args = new Bundle();
        ExploreMainFragment fragment = new ExploreMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.mi_explore_main) MagicIndicator mMiExploreMain;
    @BindView(R.id.vp_explore_main) ViewPager mVpExploreMain;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_explore_v2_main;
    }

    @Override
    protected void initView() {
        CommonNavigator navigator = new CommonNavigator(getContext());
        // Adjust mode spreads the titles across the indicator's full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);
        CommonNavigatorAdapter adapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SizeColorTransitionPagerTitleView titleView = new SizeColorTransitionPagerTitleView(context);
                titleView.setNormalColor(ResUtils.getColor(R.color.colorFontPrimary));
                titleView.setSelectedColor(ResUtils.getColor(R.color.colorPrimary));
                titleView.setText(TITLES[index]);
                // Size 19 is in sp units, so the titles follow the user's font scale.
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVpExploreMain.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(ResUtils.getColor(R.color.colorPrimary));
                indicator.setMode(1);
                return indicator;
            }
        };
        navigator.setAdapter(adapter);
        mMiExploreMain.setNavigator(navigator);
        // Binds the indicator to the pager so that swiping the pager scrolls and highlights the
        // matching title.
        ViewPagerHelper.bind(mMiExploreMain, mVpExploreMain);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(
                ExploreTrainFragment.newInstance()
        );
        fragments.add(
                ArticleFragment.newInstance()
        );
        fragments.add(
                DietMainFragment.newInstance()
        );

        // Uses the child fragment manager because the pages are nested inside this fragment.
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        // With the limit equal to the tab count (3), every page stays alive once created.
        // Switching tabs therefore never destroys and rebuilds a child fragment.
        mVpExploreMain.setOffscreenPageLimit(TITLES.length);
        mVpExploreMain.setAdapter(fragmentAdapter);
    }

    @Override
    protected IMVPPresenter getPresenter() {
        return null;
    }


    @OnClick(R.id.iv_explore_main_search)
    public void onSearchClick(){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeOnMainGotoMall(GotoExploreMallEvent event) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    public interface RefreshParent {
        void refreshComplete();
    }
    public interface RefreshChild {
        void onRefresh();
    }
}
