/*
 * Shows a two-tab pager of point records: the first page lists point changes and the second lists
 * exchange records, each as a PointRecordFragment built for one record Type. The activity loads
 * nothing itself and has no presenter, so each fragment drives its own paging. The right header
 * text opens the point description screen.
 */
package com.velrinex.main.ui.personal.mall.point;

import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.FragmentAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.DescriptionType;
import com.velrinex.main.ui.personal.description.DescriptionActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class PointActivity extends BaseActivity {
    /**
     * Read once when the class is loaded, and its entries supply the tab titles to the pager
     * adapter.
     */
    private static final String[] TAB_TITLES = ResUtils.getStringArray(R.array.tab_point)
            ;
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_point)
    ViewPager vpPoint;
    @BindView(R.id.tl_point)
    TabLayout tlPoint;


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_point;
    }

    @Override
    protected void initView() {
        tvRight.setText(R.string.point_record_obtain);
        tvRight.setVisibility(View.VISIBLE);
        tvHead.setText(R.string.point_record);
        // The capacity of 2 matches the two record types, and POINT is added before EXCHANGE.
        List<PointRecordFragment> fragments = new ArrayList<>(2);
        fragments.add(PointRecordFragment.newInstance(PointRecordContract.IView.Type.POINT));
        fragments.add(PointRecordFragment.newInstance(PointRecordContract.IView.Type.EXCHANGE));
        PagerAdapter adapter = new FragmentAdapter<>(getSupportFragmentManager(), fragments, TAB_TITLES);
        vpPoint.setAdapter(adapter);
        // Called after the adapter is set so that the tabs are built from the pager's pages and
        // stay in step with swipes.
        tlPoint.setupWithViewPager(vpPoint);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onClick(View view) {
        // Both the back icon and the right header text reach this method through the click
        // binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                startActivity(DescriptionActivity.getIntent(DescriptionType.POINT));
                break;
        }
    }

    @Override
    protected IMVPPresenter getPresenter() {
        // Returning null means the screen has no presenter, so its data comes only from the
        // fragments.
        return null;
    }
}
