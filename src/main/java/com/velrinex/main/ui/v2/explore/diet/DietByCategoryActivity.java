/*
 * Shows one diet category's items as a vertical list. newIntent packs the category id and name
 * into an explicit intent. initView titles the screen with the name and sets up the list, and
 * getPresenter hands the id to a DietByCategoryPresenter. The presenter pushes a list of strings
 * back through showDiets, which replaces the adapter's data. The back button only finishes the
 * screen.
 */
package com.velrinex.main.ui.v2.explore.diet;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.DietAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.widget.AutoFitTextView;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class DietByCategoryActivity extends BaseActivity<DietByCategoryContract.IPresenter> implements DietByCategoryContract.IView {

    /**
     * These extra keys are shared by newIntent and by the reads in initView and getPresenter, so
     * changing only one side breaks the hand-off.
     */
    private static final String KEY_CATEGORY_ID = "CATEGORY_ID";
    private static final String KEY_CATEGORY_NAME = "CATEGORY_NAME";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;          // 头部
    @BindView(R.id.rv_item)
    RecyclerView mRvItem;

    private DietAdapter mDietAdapter;
    
    public static Intent newIntent(int categoryId, String categoryName) {
        Intent intent = new Intent();
        // The component is named by package and class-name strings, so the intent is explicit and
        // needs no other matching.
        intent.setClassName(BaseUtils.getAppPackageName(), DietByCategoryActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_CATEGORY_ID, categoryId);
        bundle.putString(KEY_CATEGORY_NAME, categoryName);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected void initView() {
        // If the intent has no name extra, getStringExtra returns null.
        mTvHead.setText(getIntent().getStringExtra(KEY_CATEGORY_NAME));
        mDietAdapter = new DietAdapter();
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        mRvItem.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Only the top offset is set, so every item, including the first, gets
                // DisplayUtils.dp2px(8) of space above it and none below.
                outRect.top = DisplayUtils.dp2px(8);
            }
        });
        mRvItem.setAdapter(mDietAdapter);
    }

    @Override
    protected DietByCategoryContract.IPresenter getPresenter() {
        // Falls back to 0 when the intent carries no category id extra.
        return new DietByCategoryPresenter(this, getIntent().getIntExtra(KEY_CATEGORY_ID, 0));
    }

    @Override
    public void showDiets(List<String> diets) {
        mDietAdapter.setNewData(diets);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
