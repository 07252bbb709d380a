/*
 * Shows the points mall: a two-column product grid whose header holds an auto-playing banner of
 * recommended items, the user's point total and links to the point record and exchange record
 * screens. initView builds the header before attaching the adapter, and the presenter then fills
 * the banner, grid and points through the view methods. Tapping a banner image opens
 * DetailActivity with that item's id.
 */
package live.joinfit.main.ui.personal.mall;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.widget.GridLayoutDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.MallCommodityAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.CommodityList;
import live.joinfit.main.ui.personal.mall.detail.DetailActivity;
import live.joinfit.main.ui.personal.mall.point.PointActivity;
import live.joinfit.main.ui.personal.mall.receiver.ExchangeRecordActivity;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.AutoFitTextView;

public class MallActivity extends BaseActivity<MallPresenter> implements MallContract.IView {
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private MallCommodityAdapter mAdapter;
    private View mHeaderView;
    private Banner banner;
    private TextView tvMyPoint;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    /**
     * Uses banner, which initHeaderView sets during initView; if it is still null here this throws
     * NullPointerException. Playback runs only while the screen is visible and stops in onStop.
     */
    @Override
    protected void onStart() {
        super.onStart();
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
        // The header must exist before addHeaderView below, which also needs mAdapter to be
        // created first.
        initHeaderView();
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(mHeaderView);
        rvItem.addItemDecoration(new GridLayoutDecoration(
                DisplayUtils.dp2px(8f), 1, 0, true));
        rvItem.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        // Inflating with rvItem as parent but attachToRoot false gives the header layout params
        // from the RecyclerView without adding it there; the adapter adds it instead.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_personal_mall, rvItem, false);
        banner = ButterKnife.findById(mHeaderView, R.id.banner);
        tvMyPoint = ButterKnife.findById(mHeaderView, R.id.tv_my_point);
        TextView tvPointRecord = ButterKnife.findById(mHeaderView, R.id.tv_point_record);
        Button btnMyCommodity = ButterKnife.findById(mHeaderView, R.id.btn_my_commodity);
        tvPointRecord.setOnClickListener(new View.OnClickListener() {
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
    public void showCommodityList(List<CommodityList.CommodityBean> list) {
        mAdapter.setNewData(list);
    }

    @Override
    public void showBanner(final List<CommodityList.CommodityBean> bannerItems) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // images and titles are filled in the same order as bannerItems, so a click position
        // indexes straight back into it: clicking position 2 opens the item at bannerItems.get(2).
        for (CommodityList.CommodityBean bean : bannerItems) {
            images.add(bean.getImageUrl());
            titles.add(bean.getName());
        }
        WidgetUtils.setupBanner(banner, 180, new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                Intent it = new Intent(getThis(), DetailActivity.class);
                // The id goes under DetailActivity.KEY_COMMODITY_ID, the key DetailActivity reads
                // in initPreData.
                it.putExtra(DetailActivity.KEY_COMMODITY_ID, bannerItems.get(position).getId());
                startActivity(it);
            }
        });
        banner.setImages(images).setBannerTitles(titles).start();
    }

    @Override
    public void showMyPoint(int point) {
        // String.valueOf is needed because TextView.setText(int) would treat the number as a
        // string resource id.
        tvMyPoint.setText(String.valueOf(point));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
