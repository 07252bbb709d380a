/*
 * Screen that searches users by name and lets the viewer follow or unfollow each result. Two
 * things call the presenter's searchUser with the current box text: the keyboard's search action,
 * and scrolling near the list end. The presenter returns each page through showItems, which hands
 * it to DataLoadUtils with the empty view. Tapping a row's concern area sends doConcern with the
 * row's current state. showConcernResult then rewrites that row's concern and mutual-concern
 * values and redraws the row.
 */
package com.velrinex.main.ui.circle.friend;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.FriendAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.entity.Fans;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.KeyboardUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索好友页面
 */

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.IView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private FriendAdapter mAdapter;

    /**
     * Remembers, per person id, whether the row showed mutual concern when it was first tapped, so
     * showConcernResult can restore that state after a re-follow.
     */
    private HashMap<String, Boolean> mFriendMutualConcernedMap = new HashMap<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initView() {
        etSearch.setHint("请输入用户名字");

        mAdapter = new FriendAdapter(this, new ArrayList<>());
        // Load-more reuses whatever text is in the box. The presenter keeps its page number only
        // when the keyword matches its last one, so if the box was edited without pressing search,
        // the next scroll restarts at page 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.searchUser(getString(etSearch));
            }
        }, rvItem);
        // Requests the next page while two rows still remain before the end of the list.
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Fans.ConcernedPersonsBean bean = mAdapter.getData().get(position);
                // Recorded at the first click, before any concern request, so an unfollow does not
                // make a later re-follow forget a mutual concern.
                if (!mFriendMutualConcernedMap.containsKey(bean.getId())) {
                    mFriendMutualConcernedMap.put(bean.getId(), ConcernStatus.MUTUAL_CONCERNED.getValue().equals(bean.getMutualConcern()));
                }
                // Only the ll_concern child sends a request; other child clicks only record the
                // mutual state above. The boolean passed is whether the row is followed now, so
                // the presenter unfollows when it is true and follows when it is false.
                if (view.getId() == R.id.ll_concern) {
                    mPresenter.doConcern(bean.getId(), ConcernStatus.CONCERNED.getValue().equals(bean.getConcernedStatus()));
                }
            }
        });
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is set up here, before the adapter is attached; showItems later passes
        // mEmptyView on to DataLoadUtils.
        initEmptyView(rvItem, "暂无搜索结果");
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16f))
                .endOffset(1)
                .build());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Any other editor action returns false, so the EditText keeps its default
                // handling for it.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPresenter.searchUser(getString(etSearch));
                    KeyboardUtils.hideSoftInput(getThis());

                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @Override
    public void showItems(List<Fans.ConcernedPersonsBean> items, int page, int totalPage) {
        // page is the number of the page just fetched, counted from 1, because the presenter
        // increments its counter only after calling this.
        DataLoadUtils.loadData(mAdapter, items, page, totalPage,mEmptyView);
    }

    @Override
    public void showConcernResult(String personId, boolean isConcerned) {
        // Scans every loaded row, so each row whose id matches personId is updated and redrawn.
        for (Fans.ConcernedPersonsBean bean : mAdapter.getData()) {
            if (personId.equals(bean.getId())) {
                bean.setConcernedStatus((isConcerned ? ConcernStatus.CONCERNED : ConcernStatus.NOT_CONCERN).getValue());
                // Unfollowing always clears mutual concern. Re-following sets it back only if the
                // row was mutual when first tapped; otherwise the value is left unchanged.
                if (!isConcerned) {
                    bean.setMutualConcern(ConcernStatus.NOT_MUTUAL_CONCERNED.getValue());
                } else {
                    boolean status = mFriendMutualConcernedMap.get(personId);
                    if (status) {
                        bean.setMutualConcern(ConcernStatus.MUTUAL_CONCERNED.getValue());
                    }
                }

                // indexOf gives the bean's position in the adapter list, so only that row is
                // rebound instead of the whole list.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(bean));
            }
        }
    }
}
