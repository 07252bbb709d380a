/*
 * Lists third-party platform bindings and lets the user bind or unbind one from its row. The list
 * arrives through showPlatformInfo after the presenter loads it. A tap on a row's bind view goes
 * to the presenter with that row's item and position. Once the server call succeeds, bindSuccess
 * redraws only that row.
 */
package com.velrinex.main.ui.personal.config;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.PlatformAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.PlatformBindInfo;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class PlatformActivity extends BaseActivity<PlatformPresenter> implements PlatformContract.IView {
    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private PlatformAdapter mAdapter;

    @Override
    protected void initView() {
        tvHead.setText("绑定第三方平台");

        mAdapter = new PlatformAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_bind) {
                    // Passes the adapter's own item, so the presenter's status change on it is
                    // what notifyItemChanged then shows.
                    mPresenter.whenItemClicked(mAdapter.getData().get(position), position);
                }
            }
        });

        rvItem.setLayoutManager(new LinearLayoutManager(this));
        // The empty view shows the "no third-party platforms" text when the loaded list is empty.
        initEmptyView(rvItem, "暂无第三方平台");
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                        .left(DisplayUtils.dp2px(16))
                        .endOffset(1)
                        .build()
        );
        rvItem.setAdapter(mAdapter);
        // A zero change duration makes the row update from notifyItemChanged appear at once
        // instead of cross-fading.
        rvItem.getItemAnimator().setChangeDuration(0);
    }

    @Override
    protected PlatformPresenter getPresenter() {
        return new PlatformPresenter(this);
    }

    @Override
    public void bindSuccess(int position) {
        // Redraws only the clicked row; the presenter has already flipped that item's binding
        // status.
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void showPlatformInfo(List<PlatformBindInfo.PlatformsBean> data) {
        DataLoadUtils.loadData(mAdapter, data, mEmptyView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
