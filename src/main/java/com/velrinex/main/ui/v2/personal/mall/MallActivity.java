/*
 * Shows the points mall: a two-column grid of commodities under a full-width header that holds an
 * auto-playing banner, the user's point total and links to point and exchange records. The
 * presenter pushes data in through showBanner, showCommodityList and showMyPoint, and these write
 * into views inside the header. initHeaderView is the only place that assigns mBanner and
 * mTvMallPoint, so onStart, onStop and those callbacks depend on initView having built the header
 * first. The banner plays only between onStart and onStop.
 */
package com.velrinex.main.ui.v2.personal.mall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.personal.MallCommodityAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.DescriptionType;
import com.velrinex.main.entity.CommodityList;
import com.velrinex.main.ui.personal.description.DescriptionActivity;
import com.velrinex.main.ui.personal.mall.detail.DetailActivity;
import com.velrinex.main.ui.personal.mall.receiver.ExchangeRecordActivity;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.GridLayoutDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class MallActivity extends BaseActivity<MallContract.IPresenter> implements MallContract.IView {

    @BindView(R.id.recycler_view)
    RecyclerView mRvItem;

    @BindView(R.id.tv_title)
    AutoFitTextView mTvHead;

    @BindView(R.id.tv_right)
    TextView mTvRight;

    /**
     * These views live in the inflated header rather than the activity layout, so initHeaderView
     * looks them up by hand instead of binding them.
     */
    private Banner mBanner;
    private TextView mTvMallPoint;
    private MallCommodityAdapter mAdapter;
    private View mHeaderView;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected MallContract.IPresenter getPresenter() {
        return new MallPresenter(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Auto-play runs only while the screen is visible and is stopped again in onStop.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public void showCommodityList(List<CommodityList.CommodityBean> data) {
        // The presenter calls this only with a non-empty list, so an empty response never clears
        // an already shown grid.
        DataLoadUtils.loadData(mAdapter, data, mEmptyView);
    }

    @Override
    public void showBanner(final List<CommodityList.CommodityBean> bannerItems) {
        // Pictures and titles are built in the same order as bannerItems, so index i in every list
        // refers to the same commodity.
        List<String> bannerPictures = new ArrayList<>();
        List<String> bannerTitles = new ArrayList<>();
        for (CommodityList.CommodityBean bannerItem : bannerItems) {
            bannerPictures.add(bannerItem.getImageUrl());
            bannerTitles.add(bannerItem.getName());
        }

        WidgetUtils.setupBanner(mBanner, 180, new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getThis(), DetailActivity.class);
                // The slide position is used directly as an index into bannerItems, which is why
                // the lists above keep its order.
                intent.putExtra("COMMODITY_ID", bannerItems.get(position).getId());
                startActivity(intent);
            }
        });

        // The listener is set before start() so the slides can be tapped as soon as they show.
        mBanner.setImages(bannerPictures)
                .setBannerTitles(bannerTitles)
                .start();
    }

    @Override
    public void showMyPoint(int point) {
        // The presenter calls this on every successful load, even when both commodity lists are
        // empty.
        mTvMallPoint.setText("积分: " + point);
    }

    @Override
    protected void initView() {
        mTvHead.setText(R.string.mall);
        mTvRight.setText("规则");
        mTvRight.setVisibility(View.VISIBLE);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // the header spans the full row, commodities take one column each
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The header is always item 0 because it is added as the adapter's header. For
                // example, with four commodities, positions 1 to 4 fill two rows of two.
                return position == 0 ? 2 : 1;
            }
        });
        mRvItem.setLayoutManager(layoutManager);
        mAdapter = new MallCommodityAdapter();
        initHeaderView();
        initEmptyView(mRvItem, "暂无商品");
        // This keeps the header visible while the empty view shows, so position 0 stays the header
        // and the span lookup above still holds.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(mHeaderView);
        mRvItem.addItemDecoration(new GridLayoutDecoration(DisplayUtils.dp2px(8), 1, 0, true));
        mRvItem.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        // The RecyclerView is passed as parent only to get matching layout params. It is not
        // attached here because the adapter adds it as a header.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_personal_mall_v2, mRvItem, false);
        mBanner = mHeaderView.findViewById(R.id.banner);
        mTvMallPoint = mHeaderView.findViewById(R.id.tv_mall_point);
        mTvMallPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(PointRecordActivity.class);
            }
        });
        TextView tvMallPrize = mHeaderView.findViewById(R.id.tv_mall_prize);
        tvMallPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ExchangeRecordActivity.class);
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onRightClick() {
        // Opens the description screen of the POINT type from the title bar's right-hand text.
        startActivity(DescriptionActivity.getIntent(DescriptionType.POINT));
    }

}
