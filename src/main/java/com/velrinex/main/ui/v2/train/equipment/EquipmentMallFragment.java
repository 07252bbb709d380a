/*
 * Builds the equipment mall page as a single two-column RecyclerView. A full-width header holds a
 * banner, a five-column category grid and a link to the full list, and recommended equipment
 * follows two per row. initView inflates the header and creates its category adapter and banner
 * reference. The three show methods each fill one part: categories go into the header grid,
 * banners into the banner, and recommended pages into the main adapter along with the empty view.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.train.EquipmentCategoryAdapter;
import com.velrinex.main.adapter.v2.train.EquipmentMallAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.entity.ExploreBanner;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.WidgetUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.GridLayoutDecoration;
import com.youth.banner.Banner;

import java.util.List;

public class EquipmentMallFragment extends BaseFragment<EquipmentMallContract.IPresenter> implements EquipmentMallContract.IView {

	/**
	 * Passes an empty argument bundle; the fragment takes no parameters.
	 */
	public static EquipmentMallFragment newInstance() {
		Bundle bundle = new Bundle();
		EquipmentMallFragment fragment = new EquipmentMallFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	private View mHeaderView;

	private Banner mBanner;

	private EquipmentCategoryAdapter mCategoryAdapter;

	private EquipmentMallAdapter mEquipmentAdapter;

	@BindView(R.id.rv_item)
	RecyclerView mRvItem;

	@Override
	protected int getLayoutRes() {
		return R.layout.layout_common_notitle_list;
	}

	@Override
	protected void initView() {
		GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
		manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				return position == 0 ? 2 : 1; // header占2列，其他占1列
			}
		});
		mRvItem.setLayoutManager(manager);
		mRvItem.setBackgroundColor(ResUtils.getColor(R.color.colorContent));
		mEquipmentAdapter = new EquipmentMallAdapter();
		mRvItem.setAdapter(mEquipmentAdapter);
		mRvItem.addItemDecoration(new GridLayoutDecoration(DisplayUtils.dp2px(16), 1, 0, true));
		initEmptyView(mRvItem, "暂无器械");
		// Must run before addHeaderView on the next line. It also creates mCategoryAdapter and
		// mBanner, which showEquipmentCategories and showBanner rely on.
		initHeaderView();
		mEquipmentAdapter.addHeaderView(mHeaderView);
	}

	private void initHeaderView() {
		// Inflated against mRvItem without attaching it, so it gets RecyclerView layout params
		// while the adapter decides where it is placed.
		mHeaderView = getLayoutInflater().inflate(R.layout.header_equipment_mall, mRvItem, false);
		mHeaderView.findViewById(R.id.tv_more_equipment).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reuses the category list screen for the "more" link, passing an empty category
				// id and a fixed title.
				startActivity(EquipmentByCategoryActivity.newIntent("", "热门器械"));
			}
		});
		RecyclerView rvCategory = (RecyclerView) mHeaderView.findViewById(R.id.rv_equipment_category);
		// Five categories per row inside the header.
		rvCategory.setLayoutManager(new GridLayoutManager(getContext(), 5));
		mCategoryAdapter = new EquipmentCategoryAdapter();
		rvCategory.setAdapter(mCategoryAdapter);
		mBanner = (Banner) mHeaderView.findViewById(R.id.banner_equipment);
	}

	@Override
	protected EquipmentMallContract.IPresenter getPresenter() {
		return new EquipmentMallPresenter(this);
	}

	@Override
	public void showEquipmentCategories(List<TagList.TagBean> categories) {
		// setNewData replaces the whole category list rather than appending to it.
		mCategoryAdapter.setNewData(categories);
	}

	@Override
	public void showRecommendEquipments(List<EquipmentDetail> equipments, int pageNumber, int totalPages) {
		// Same paging handoff as the category screen; the header stays at position 0 above the
		// loaded items.
		DataLoadUtils.loadData(mEquipmentAdapter, equipments, pageNumber, totalPages, mEmptyView);
	}

	@Override
	public void showBanner(List<ExploreBanner.BannerBean> banners) {
		WidgetUtils.setupBanner(mBanner, banners);
	}
}
