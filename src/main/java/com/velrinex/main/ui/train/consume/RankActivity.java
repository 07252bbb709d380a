/*
 * Shows a paged ranking list for energy consumption, with a header row for the current user. The
 * rank and consume strings arrive as intent extras and fill the header. The presenter supplies
 * list pages through showRank and the user's nickname and avatar through showMyRank. The adapter's
 * load-more callback asks the presenter for the next page, so the paging state lives in the
 * presenter, not here.
 */
package com.velrinex.main.ui.train.consume;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.RankAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.Rank;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class RankActivity extends BaseActivity<RankContract.IPresenter> implements RankContract.IView {

    public static final String KEY_RANK = "RANK";
    public static final String KEY_CONSUME = "CONSUME";

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;
    @BindView(R.id.rv_list)
    RecyclerView rvRank;

    private TextView tvNickname;
    private TextView tvRank;
    private TextView tvConsume;
    private ImageView ivAvatar;

    private RankAdapter mAdapter;
    private View mHeaderView;
    private String mRank;
    private String mConsume;

    @Override
    protected void initPreData(Intent intent) {
        // Either extra may be missing; getStringExtra then yields null and the matching header
        // text stays empty.
        mRank = intent.getStringExtra(KEY_RANK);
        mConsume = intent.getStringExtra(KEY_CONSUME);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.rank);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvRank.setLayoutManager(layoutManager);

        // The header must exist before the adapter is built, because addHeaderView below attaches
        // it and initData fills its text views.
        initHeaderView();
        initEmptyView(rvRank, getString(R.string.rank_empty), -1, DisplayUtils.dp2px(360));

        mAdapter = new RankAdapter(this, new ArrayList<>());
        // Each load-more request calls getRank again, and the presenter advances its own page
        // number after every successful load.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getRank();
            }
        }, rvRank);
        // Keeps the header visible while the empty view is shown, so the user's own rank still
        // appears when the list has no entries.
        mAdapter.setHeaderAndEmpty(true);
        // Asks for the next page once the list is scrolled to within two items of its end.
        mAdapter.setPreLoadNumber(2);
        mAdapter.addHeaderView(mHeaderView);
        rvRank.setAdapter(mAdapter);

        rvRank.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .startOffset(1)
                .endOffset(1)
                .build());
    }

    private void initHeaderView() {
        // Inflating against rvRank without attaching gives the header the list's layout params
        // while leaving its insertion to the adapter.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_rank, rvRank, false);
        tvNickname = ButterKnife.findById(mHeaderView, R.id.tv_nickname);
        tvRank = ButterKnife.findById(mHeaderView, R.id.tv_rank);
        tvConsume = ButterKnife.findById(mHeaderView, R.id.tv_consume);
        ivAvatar = ButterKnife.findById(mHeaderView, R.id.iv_avatar);
    }

    @Override
    protected void initData() {
        // Relies on initView having run first, since tvRank and tvConsume are created there by
        // initHeaderView.
        tvRank.setText(mRank);
        tvConsume.setText(mConsume);
    }

    @Override
    protected RankContract.IPresenter getPresenter() {
        return new RankPresenter(this);
    }

    @Override
    public void showRank(List<Rank.ConsumeBean> data, int currPage, int totalPage) {
        // Passes the page just loaded, the total page count and the shared empty view so that
        // DataLoadUtils can update the adapter.
        DataLoadUtils.loadData(mAdapter, data, currPage, totalPage, mEmptyView);
    }

    @Override
    public void showMyRank(String nickname, String avatarUrl) {
        tvNickname.setText(nickname);
        ImageLoader.get(this).displayAvatar(avatarUrl, ivAvatar);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

}
