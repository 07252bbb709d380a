/*
 * Shows the equipment mall as one RecyclerView in a two-column grid. Its first row is a header
 * holding a banner, a five-column category grid and a link to more equipment, and recommended
 * equipment fill the rows below. initView builds the grid, adapter, empty view and header. The
 * presenter, created in getPresenter, pushes banner, category and paged equipment data back
 * through the three show methods, each writing into a view or adapter made in initView.
 */
package live.joinfit.main.ui.v2.train.equipment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.GridLayoutDecoration;
import com.youth.banner.Banner;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.train.EquipmentCategoryAdapter;
import live.joinfit.main.adapter.v2.train.EquipmentMallAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.entity.ExploreBanner;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.WidgetUtils;

public class EquipmentMallFragment extends BaseFragment<EquipmentMallContract.IPresenter> implements EquipmentMallContract.IView {

    public static EquipmentMallFragment newInstance () {

        Bundle args = new Bundle();

        EquipmentMallFragment fragment = new EquipmentMallFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private EquipmentMallAdapter mEquipmentAdapter;
    private EquipmentCategoryAdapter mCategoryAdapter;
    private Banner mBanner;

    private View mHeaderView;

    @Override
    public void showBanner (List<ExploreBanner.BannerBean> list) {
        WidgetUtils.setupBanner(mBanner, list);
    }

    @Override
    public void showEquipmentCategories (List<TagList.TagBean> list) {
        mCategoryAdapter.setNewData(list);
    }

    @Override
    public void showRecommendEquipments (List<EquipmentDetail> list, int pageNumber, int totalPage) {
        // Paging is left to DataLoadUtils, which gets the page number and total page count along
        // with the list and the empty view.
        DataLoadUtils.loadData(mEquipmentAdapter, list, pageNumber, totalPage, mEmptyView);
    }

    @Override
    protected void initView () {

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize (int position) {
                // Position 0 holds the header added to the adapter, so it spans both columns.
                // Every later item takes one column, so positions 1 and 2 share a row.
                return position == 0 ? 2 : 1;
            }
        });
        mRvItem.setLayoutManager(layoutManager);
        mRvItem.setBackgroundColor(ResUtils.getColor(R.color.colorContent));

        mEquipmentAdapter = new EquipmentMallAdapter();
        mRvItem.setAdapter(mEquipmentAdapter);
        mRvItem.addItemDecoration(new GridLayoutDecoration(DisplayUtils.dp2px(16.0F), 1, 0, true));

        initEmptyView(mRvItem, "暂无器械");

        initHeaderView();

        // initHeaderView must run first, since it creates mHeaderView. It also creates
        // mCategoryAdapter and mBanner, which the show methods use.
        mEquipmentAdapter.addHeaderView(mHeaderView);

    }

    private void initHeaderView () {

        // Inflated with mRvItem as parent only for layout params and not attached, because the
        // adapter inserts it as a header.
        mHeaderView = getLayoutInflater().inflate(R.layout.header_equipment_mall, mRvItem, false);
        mHeaderView.findViewById(R.id.tv_more_equipment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {

                // The more-equipment link opens EquipmentByCategoryActivity with an empty first
                // argument instead of a category picked from the grid.
                startActivity(EquipmentByCategoryActivity.newIntent("", "热门器械"));

            }
        });

        RecyclerView rvCategory = (RecyclerView) mHeaderView.findViewById(R.id.rv_equipment_category);
        // Categories are laid out five per row.
        rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mCategoryAdapter = new EquipmentCategoryAdapter();
        rvCategory.setAdapter(mCategoryAdapter);

        mBanner = (Banner) mHeaderView.findViewById(R.id.banner_equipment);

    }

    @Override
    protected EquipmentMallContract.IPresenter getPresenter () {
        return new EquipmentMallPresenter(this);
    }

    @Override
    protected int getLayoutRes () {
        return R.layout.layout_common_notitle_list;
    }
}
