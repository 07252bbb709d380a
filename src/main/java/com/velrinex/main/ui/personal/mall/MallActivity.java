/*
 * Shows the points mall: a two-column grid of exchangeable items below a header that holds an
 * auto-playing banner, the user's point total and links to point history and exchanged items. The
 * presenter fills the screen through showBanner, showCommodityList and showMyPoint. Banner taps
 * open the detail screen with the tapped item's id. Banner autoplay follows the activity's visible
 * lifetime, starting in onStart and stopping in onStop.
 */
package com.velrinex.main.ui.personal.mall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.MallCommodityAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.ui.personal.mall.detail.DetailActivity;
import com.velrinex.main.ui.personal.mall.point.PointActivity;
import com.velrinex.main.ui.personal.mall.receiver.ExchangeRecordActivity;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.GridLayoutDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity<MallPresenter> implements MallContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private MallCommodityAdapter mAdapter;
    /**
     * These three come from the header layout inflated in initHeaderView, not from the activity
     * layout, so they are looked up by hand rather than bound.
     */
    private View mHeaderView;
    private Banner banner;
    private TextView tvMyPoint;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // banner is only assigned in initHeaderView, so this needs initView to have run first.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.mall);
        rvItem.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new MallCommodityAdapter();
        initHeaderView();
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(mHeaderView);
        rvItem.addItemDecoration(new GridLayoutDecoration(DisplayUtils.dp2px(8.0F), 1, 0, true));
        rvItem.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        // Inflated against rvItem without attaching, so it gets the list's layout params while the
        // adapter decides where it is placed.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_personal_mall, rvItem, false);
        banner = ButterKnife.findById(mHeaderView, R.id.banner);
        tvMyPoint = ButterKnife.findById(mHeaderView, R.id.tv_my_point);
        TextView tvPointDetail = ButterKnife.findById(mHeaderView, R.id.tv_point_record);
        Button btnMyCommodity = ButterKnife.findById(mHeaderView, R.id.btn_my_commodity);
        tvPointDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PointActivity.class);
            }
        });
        btnMyCommodity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExchangeRecordActivity.class);
            }
        });
    }

    @Override
    protected MallPresenter getPresenter() {
        return new MallPresenter(this);
    }

    @Override
    public void showCommodityList(List<CommodityList.CommodityBean> commodityBeans) {
        mAdapter.setNewData(commodityBeans);
    }

    @Override
    public void showBanner(final List<CommodityList.CommodityBean> bannerItems) {
        // Image and title lists are filled in the same order as bannerItems, so banner position i
        // maps back to bannerItems.get(i) in the click handler.
        List<String> imgUrls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (CommodityList.CommodityBean bean: bannerItems) {
            imgUrls.add(bean.getImageUrl());
            titles.add(bean.getName());
        }
        WidgetUtils.setupBanner(this.banner, 180, new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getThis(), DetailActivity.class);
                intent.putExtra(DetailActivity.KEY_COMMODITY_ID, bannerItems.get(position).getId());
                startActivity(intent);
            }
        });
        // Images and titles are set before start, so the banner begins with the current items.
        this.banner.setImages(imgUrls).setBannerTitles(titles).start();
    }

    @Override
    public void showMyPoint(int point) {
        tvMyPoint.setText(String.valueOf(point));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        // Reached through the back icon's listener set up in MallActivity_ViewBinding.
        this.finish();
    }
}
