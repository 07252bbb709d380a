/*
 * Lists foods for a query. newIntent stores a DietListQueryType and a key string. initView titles
 * the screen with the key and sets up a spaced vertical list with an empty view, and getPresenter
 * passes both extras to a DietListPresenter. showDietList puts the returned FoodBean list into the
 * adapter, then hands the adapter, the list and the empty view to DataLoadUtils.loadData.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.DietListAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.DietListQueryType;
import com.velrinex.main.entity.v2.food.FoodList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearSpaceItemDecoration;
import com.telbelix.base.util.BaseUtils;

import java.util.List;

public class DietListActivity extends BaseActivity<DietListContract.IPresenter> implements DietListContract.IView {

    private static final String KEY_TYPE = "TYPE";      // 列表类型
    private static final String KEY_KEY = "KEY";        // 相应key

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;          // 头部
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private DietListAdapter mDietListAdapter;

    public static Intent newIntent(DietListQueryType type, String key) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), DietListActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_TYPE, type);
        // The key is a String stored through putSerializable, and getStringExtra in initView and
        // getPresenter still reads it back as a String.
        bundle.putSerializable(KEY_KEY, key);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView() {
        mTvHead.setText(getIntent().getStringExtra(KEY_KEY));
        mDietListAdapter = new DietListAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        mRvItem.setAdapter(mDietListAdapter);
        mRvItem.addItemDecoration(new LinearSpaceItemDecoration(8));
        // Registers the empty-state text for mRvItem before any data arrives.
        initEmptyView(mRvItem, "这里是空的");
    }

    @Override
    protected DietListContract.IPresenter getPresenter() {
        // The cast to DietListQueryType is not checked at compile time, and a missing type extra
        // gives null.
        return new DietListPresenter(this, (DietListQueryType) getIntent().getSerializableExtra(KEY_TYPE), getIntent().getStringExtra(KEY_KEY));
    }

    @Override
    public void showDietList(List<FoodList.FoodBean> dietList) {
        mDietListAdapter.setNewData(dietList);
        // The adapter already holds dietList when loadData receives it together with mEmptyView.
        DataLoadUtils.loadData(mDietListAdapter, dietList, mEmptyView);
    }
}
