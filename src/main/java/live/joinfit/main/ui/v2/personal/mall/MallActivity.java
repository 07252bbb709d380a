/*
 * Shows the points mall screen: a two-column grid of exchangeable items under a full-width header.
 * The header holds a rotating banner, the user's point total, and links to the point and exchange
 * records. MallPresenter fills the screen through the three show methods, and those methods write
 * into header views that initHeaderView creates, so initView must run first. The banner's
 * auto-play runs only between onStart and onStop. The rules link in the title bar opens a
 * description page of the POINT type.
 */
package live.joinfit.main.ui.v2.personal.mall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.GridLayoutDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.personal.MallCommodityAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.DescriptionType;
import live.joinfit.main.entity.CommodityList;
import live.joinfit.main.ui.personal.description.DescriptionActivity;
import live.joinfit.main.ui.personal.mall.detail.DetailActivity;
import live.joinfit.main.ui.personal.mall.receiver.ExchangeRecordActivity;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class MallActivity extends BaseActivity<MallContract.IPresenter> implements MallContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;
    @BindView(R.id.tv_right)
    TextView mTvRight;

    private TextView mTvMallPoint;
    private MallCommodityAdapter mAdapter;
    /**
     * Inflated once and handed to the adapter as its header; mBanner and mTvMallPoint are views
     * inside it, so both stay null until initHeaderView runs.
     */
    private View mHeaderView;
    private Banner mBanner;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Relies on mBanner having been set by initHeaderView; if it has not, this throws a
        // NullPointerException.
        mBanner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onStart, so the banner only rotates while the activity is visible.
        mBanner.stopAutoPlay();
    }

    @Override
    protected MallContract.IPresenter getPresenter() {
        return new MallPresenter(this);
    }

    @Override
    public void showCommodityList(List<CommodityList.CommodityBean> itemList) {
        // Delegates to DataLoadUtils along with mEmptyView, which initView prepared through
        // initEmptyView.
        DataLoadUtils.loadData(mAdapter, itemList, mEmptyView);
    }

    @Override
    public void showBanner(List<CommodityList.CommodityBean> bannerItems) {
        // Builds two parallel lists, so index i of url and index i of title both describe
        // bannerItems.get(i).
        List<String> url = new ArrayList<>();
        List<String> title = new ArrayList<>();
        for (CommodityList.CommodityBean commodityBean : bannerItems) {
            url.add(commodityBean.getImageUrl());
            title.add(commodityBean.getName());
        }
        // The click position indexes straight into the captured bannerItems, so it relies on the
        // images being set in that same list order.
        WidgetUtils.setupBanner(mBanner, 180, new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent intent = new Intent(getThis(), DetailActivity.class);
                intent.putExtra("COMMODITY_ID", bannerItems.get(position).getId());
                startActivity(intent);
            }
        });
        // Setting the images and titles and then calling start draws the banner with this batch.
        mBanner.setImages(url).setBannerTitles(title).start();
    }

    @Override
    public void showMyPoint(int point) {
        mTvMallPoint.setText("积分: " + point);
    }

    @Override
    protected void initView() {
        mTvHead.setText(R.string.mall);
        mTvRight.setText("规则");
        mTvRight.setVisibility(View.VISIBLE);
        // Uses two columns, and the span lookup gives position 0, the header, both spans so it
        // fills its row. Each commodity takes one span, so positions 1 and 2 share the first item
        // row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return (0 == position) ? 2 : 1;
            }
        });
        mRvItem.setLayoutManager(manager);
        mAdapter = new MallCommodityAdapter();
        // Must run before addHeaderView below, which needs mHeaderView, and before any presenter
        // callback touches mBanner or mTvMallPoint.
        initHeaderView();
        initEmptyView(mRvItem, "暂无商品");
        // Keeps the header shown together with the empty view when there are no items.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(mHeaderView);
        // Applies an 8dp spacing, converted to pixels, between grid cells.
        mRvItem.addItemDecoration(new GridLayoutDecoration(DisplayUtils.dp2px(8.0F), 1, 0, true));
        mRvItem.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        // Inflating against mRvItem with attachToRoot false gives the header the list's layout
        // params without adding it; the adapter attaches it later.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_personal_mall_v2, mRvItem, false);
        mBanner = (Banner) mHeaderView.findViewById(R.id.banner);
        mTvMallPoint = (TextView) mHeaderView.findViewById(R.id.tv_mall_point);
        mTvMallPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PointRecordActivity.class);
            }
        });
        TextView mTvMallPrize = (TextView) mHeaderView.findViewById(R.id.tv_mall_prize);
        mTvMallPrize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExchangeRecordActivity.class);
            }
        });
    }

    @OnClick(R.id.tv_right)
    public void onRightClick() {
        startActivity(DescriptionActivity.getIntent(DescriptionType.POINT));
    }
}
