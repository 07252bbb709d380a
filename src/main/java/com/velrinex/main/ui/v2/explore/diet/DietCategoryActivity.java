/*
 * Shows diet categories in a two-column grid. initView sets a fixed title and the grid, and
 * getPresenter builds a DietCategoryPresenter. showDietCategories replaces the adapter's data with
 * whatever list the presenter sends. Back only finishes the screen.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.DietCategoryAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.GridSpacingDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class DietCategoryActivity extends BaseActivity<DietCategoryContract.IPresenter> implements DietCategoryContract.IView {

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;         // 头部
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private DietCategoryAdapter mCategoryAdapter;

    @Override
    protected void initView() {
        mTvHead.setText("食物分类");
        mCategoryAdapter = new DietCategoryAdapter();
        // Two columns are used here, and the GridSpacingDecoration below is also given 2.
        mRvItem.setLayoutManager(new GridLayoutManager(getThis(), 2));
        // Horizontal padding of dp2px(16) on each side insets the whole grid, while the top and
        // bottom stay 0.
        mRvItem.setPadding(DisplayUtils.dp2px(16), 0, DisplayUtils.dp2px(16), 0);
        mRvItem.setAdapter(mCategoryAdapter);
        // The decoration is added after the adapter; it takes the column count, a dp2px(4) spacing
        // and false.
        mRvItem.addItemDecoration(new GridSpacingDecoration(2, DisplayUtils.dp2px(4), false));
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    public void showDietCategories(List<String> categories) {
        mCategoryAdapter.setNewData(categories);
    }

    @Override
    protected DietCategoryContract.IPresenter getPresenter() {
        return new DietCategoryPresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
