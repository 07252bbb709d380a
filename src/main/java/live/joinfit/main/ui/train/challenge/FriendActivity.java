/*
 * Shows a paged list of the users the current user follows and lets the user pick one to
 * challenge. Picking returns that person to the caller as an activity result and closes the
 * screen. The presenter fetches pages and hands each one to showFriends, which passes it to the
 * adapter. Scrolling near the end of the list asks the presenter for the next page.
 */
package live.joinfit.main.ui.train.challenge;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.ChallengeFriendAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class FriendActivity extends BaseActivity<FriendContract.IPresenter>
        implements FriendContract.IView {

    /**
     * Extras key under which the chosen friend is returned in the result intent.
     */
    public static final String KEY_FRIEND = "FRIEND";

    private ChallengeFriendAdapter mAdapter;

    @BindView(R.id.tv_head)
    AutoFitTextView tvHead;

    @BindView(R.id.rv_friend)
    RecyclerView rvFriend;

    @Override
    protected void initView() {
        tvHead.setText(R.string.challenge_friend);

        mAdapter = new ChallengeFriendAdapter();
        // Only the challenge button inside a row selects a friend; taps on other child views of
        // the row do nothing.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final Fans.ConcernedPersonsBean friend = mAdapter.getItem(position);

            if (view.getId() == R.id.btn_challenge) {
                final Intent intent = new Intent();
                final Bundle bundle = new Bundle();
                bundle.putParcelable(KEY_FRIEND, friend);
                intent.putExtras(bundle);

                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // Each load-more request simply calls getFriends again, because the presenter advances its
        // own page counter after every successful load.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getFriends(), rvFriend);
        // Starts the next-page request while two items are still left below the last visible row.
        mAdapter.setPreLoadNumber(2);

        rvFriend.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvFriend, getString(R.string.train_concerned_empty));
        rvFriend.setAdapter(mAdapter);

        rvFriend.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16.0f))
                .endOffset(1)
                .build());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_list;
    }

    @Override
    protected FriendContract.IPresenter getPresenter() {
        return new FriendPresenter(this);
    }

    @Override
    public void showFriends(List<Fans.ConcernedPersonsBean> friends, int currentPage, int totalPage) {
        DataLoadUtils.loadData(mAdapter, friends, currentPage, totalPage, mEmptyView);
    }

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }
}
