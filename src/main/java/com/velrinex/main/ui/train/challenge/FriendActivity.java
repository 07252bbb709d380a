/*
 * Shows a paged list of the people the current user follows and returns the one whose challenge
 * button is tapped to the calling screen. The presenter's getFriends loads one page at a time, and
 * showFriends hands each page, its number and the page total to DataLoadUtils, which fills the
 * adapter. The presenter's start requests the first page, and the adapter's load-more callback
 * requests every later one. The presenter's page counter is the only paging state, so the listener
 * passes no page itself.
 */
package com.velrinex.main.ui.train.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.ChallengeFriendAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

public class FriendActivity extends BaseActivity<FriendContract.IPresenter> implements FriendContract.IView {

    /**
     * Extras key under which the chosen ConcernedPersonsBean is returned; the caller must read the
     * result with the same key.
     */
    public static final String KEY_FRIEND = "FRIEND";
    @BindView(R.id.tv_1)
    AutoFitTextView tvHead;
    @BindView(R.id.rv)
    RecyclerView rvFriend;

    private ChallengeFriendAdapter mAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected FriendContract.IPresenter getPresenter() {
        return new FriendPresenter(this);
    }

    @Override
    protected void initView() {
        tvHead.setText(R.string.challenge_friend);

        mAdapter = new ChallengeFriendAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the challenge button ends the screen: it returns the tapped item as a
                // Parcelable with RESULT_OK, and other child clicks do nothing.
                Fans.ConcernedPersonsBean item = (Fans.ConcernedPersonsBean) mAdapter.getItem(position);
                if (view.getId() == R.id.btn_challenge) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(KEY_FRIEND, item);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        // Each load-more request simply asks the presenter for its next page, since the presenter
        // advances its own page number after a successful load.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getFriends();
            }
        }, rvFriend);
        // Load-more is requested once the list scrolls to within two items of its end, so the next
        // page starts loading before the user reaches the bottom.
        mAdapter.setPreLoadNumber(2);

        rvFriend.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvFriend, getString(R.string.train_concerned_empty));
        rvFriend.setAdapter(mAdapter);
        // Dividers are inset 16 dp from the left, converted to pixels for the current screen
        // density.
        rvFriend.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(16f)).endOffset(1).build());

    }

    @Override
    public void showFriends(List<Fans.ConcernedPersonsBean> friends, int pageNumber, int totalPages) {
        // pageNumber is the page just loaded, because the presenter passes it before incrementing
        // its counter; DataLoadUtils takes care of the adapter and the empty view.
        DataLoadUtils.loadData(mAdapter, friends, pageNumber, totalPages, mEmptyView);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
