/*
 * Shows a paged two-column grid of equipment for one category. The category id and display name
 * arrive as intent extras built by newIntent. The name fills the header, and the id goes to the
 * presenter made in getPresenter. The presenter fetches pages and hands each one to
 * showEquipments, which passes it to DataLoadUtils.loadData with its page number, page count and
 * the empty view. The adapter's load-more listener asks the presenter for the next page.
 */
package com.velrinex.main.ui.v2.train.equipment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.train.EquipmentMallAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.equipment.EquipmentDetail;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;
import com.telbelix.base.widget.GridLayoutDecoration;

import java.util.List;

public class EquipmentByCategoryActivity extends BaseActivity<EquipmentByCategoryContract.IPresenter> implements EquipmentByCategoryContract.IView {

	private static final String KEY_CATEGORY_ID = "CATEGORY_ID";

	private static final String KEY_CATEGORY_NAME = "CATEGORY_NAME";

	/**
	 * Targets this class by explicit package and class name. The two extras are read back under
	 * the same keys in initView (name) and getPresenter (id).
	 */
	public static Intent newIntent(String categoryId, String categoryName) {
		Intent intent = new Intent();
		intent.setClassName(BaseUtils.getAppPackageName(), EquipmentByCategoryActivity.class.getName());
		Bundle bundle = new Bundle();
		bundle.putString(KEY_CATEGORY_ID, categoryId);
		bundle.putString(KEY_CATEGORY_NAME, categoryName);
		intent.putExtras(bundle);
		return intent;
	}

	@BindView(R.id.tv_head)
	AutoFitTextView mTvHead;
	@BindView(R.id.rv_item)
	RecyclerView mRvItem;

	private EquipmentMallAdapter mEquipmentAdapter;

	@Override
	protected int getLayoutRes() {
		return R.layout.layout_common_list;
	}

	@Override
	protected void initView() {
		mTvHead.setText(getIntent().getStringExtra(KEY_CATEGORY_NAME));
		mEquipmentAdapter = new EquipmentMallAdapter();
		mRvItem.setBackgroundColor(ResUtils.getColor(R.color.colorContent));
		mRvItem.setLayoutManager(new GridLayoutManager(this, 2));
		mRvItem.setAdapter(mEquipmentAdapter);
		// The callback only triggers a request. The page counter lives in the presenter and moves
		// forward only after a page has loaded.
		mEquipmentAdapter.setOnLoadMoreListener(() -> mPresenter.getEquipments(), mRvItem);
		mRvItem.addItemDecoration(new GridLayoutDecoration(DisplayUtils.dp2px(16), 0, 0, true));
		// Sets up mEmptyView, the empty-state view that showEquipments later passes to
		// DataLoadUtils.loadData.
		initEmptyView(mRvItem, "暂无器材");
	}

	@Override
	protected EquipmentByCategoryContract.IPresenter getPresenter() {
		return new EquipmentByCategoryPresenter(this, getIntent().getStringExtra(KEY_CATEGORY_ID));
	}

	@OnClick(R.id.iv_back)
	public void onBackClick() {
		finish();
	}

	/**
	 * pageNumber is the 1-based page the presenter just fetched, so the first call carries 1 and
	 * the next carries 2.
	 */
	@Override
	public void showEquipments(List<EquipmentDetail> equipments, int pageNumber, int totalPages) {
		DataLoadUtils.loadData(mEquipmentAdapter, equipments, pageNumber, totalPages, mEmptyView);
	}
}
