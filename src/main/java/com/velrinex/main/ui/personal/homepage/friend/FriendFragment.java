/*
 * Shows a paged list of Fans.ConcernedPersonsBean rows, each with a follow button. The presenter
 * is built from the user id and type read from arguments. Its pages arrive in showFriends, and the
 * adapter's load-more listener asks for the next page. A tap on a follow button saves the row's
 * mutual flag in a map and asks the presenter to flip the follow. showConcernResult then rewrites
 * the row from the answer and that map.
 */
package com.velrinex.main.ui.personal.homepage.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.FriendAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.constant.FansQueryType;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FriendFragment extends BaseFragment<FriendContract.IPresenter> implements FriendContract.IView {
    /**
     * These are the argument keys written by newInstance and read by initArguments.
     */
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_TYPE = "TYPE";

    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private FriendAdapter mAdapter;
    private String mUserId;
    private FansQueryType mType;
    private HashMap<String, Boolean> mFriendMutualConcernedMap = new HashMap<String, Boolean>();// 用于记录每个好友的互相关注的记录，key:好友id，value:是否与该好友互相关注


    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_list;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);

        mUserId = bundle.getString(KEY_USER_ID);
        mType = (FansQueryType) bundle.getSerializable(KEY_TYPE);
    }

    public static FriendFragment newInstance(String userId, FansQueryType type) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_USER_ID, userId);
        bundle.putSerializable(KEY_TYPE, type);
        FriendFragment fragment = new FriendFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FriendContract.IPresenter getPresenter() {
        // The presenter is built from the fields that initArguments filled.
        return new FriendPresenter(mUserId, mType, this);
    }

    @Override
    protected void initView() {

        mAdapter = new FriendAdapter(getThis(), new ArrayList<Fans.ConcernedPersonsBean>());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the presenter's page counter, so each call asks for the page
                // after the last one shown.
                mPresenter.getFriends(false);
            }
        }, rvItem);
        // Load-more fires when the list is within two items of its end.
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Fans.ConcernedPersonsBean p = mAdapter.getData().get(position);
                // The mutual flag is saved before the request, while the row is followed (or not
                // yet saved). On unfollow showConcernResult clears the row's flag, and on re-follow
                // it needs this saved value to restore it.
                if (!mFriendMutualConcernedMap.containsKey(p.getId())
                        || ConcernStatus.CONCERNED.getValue().equals(p.getConcernedStatus())) {
                    mFriendMutualConcernedMap.put(p.getId(), ConcernStatus.MUTUAL_CONCERNED.getValue().equals(p.getMutualConcern()));
                }
                switch (view.getId()) {
                    case R.id.ll_concern:
                        // The row's current state is passed in, and the presenter sends the
                        // opposite: a followed row is unfollowed, and any other status is
                        // followed.
                        mPresenter.doConcern(p.getId(), ConcernStatus.CONCERNED.getValue().equals(p.getConcernedStatus()));
                        break;
                }
            }
        });

        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));

        initEmptyView(rvItem, getString(R.string.friend_empty));
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16.0F))
                .endOffset(1)
                .build());
    }

    @Override
    public void showFriends(List<Fans.ConcernedPersonsBean> datas, int pageNumber, int totalPages) {
        DataLoadUtils.loadData(mAdapter, datas, pageNumber, totalPages, mEmptyView);
    }

    @Override
    public void showConcernResult(String personId, boolean isConcerned) {
        // Every row with a matching id is updated and redrawn at its index.
        for (Fans.ConcernedPersonsBean fans : mAdapter.getData()) {
            if (personId.equals(fans.getId())) {
                fans.setConcernedStatus((isConcerned ? ConcernStatus.CONCERNED : ConcernStatus.NOT_CONCERN).getValue());
                if (!isConcerned)// 如果没关注
                    fans.setMutualConcern(ConcernStatus.NOT_MUTUAL_CONCERNED.getValue());// 不互相关注
                else {// 如果是关注的话
                    // For a row whose button was tapped here, the map already holds an entry,
                    // because the tap writes it before the request. For example, a mutual row is
                    // unfollowed: the map keeps true, since the save happened while the row was
                    // followed. When it is followed again, the mutual flag comes back.
                    if (mFriendMutualConcernedMap.get(personId))// 并且以前是互相关注的
                        fans.setMutualConcern(ConcernStatus.MUTUAL_CONCERNED.getValue());// 互相关注
                }
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(fans));
            }
        }
    }


    /**
     * Resets the presenter to page 1, so the adapter receives a first page again.
     */
    public void refresh() {
        mPresenter.getFriends(true);
    }
}
