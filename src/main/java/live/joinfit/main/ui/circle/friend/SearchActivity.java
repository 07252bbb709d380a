/*
 * Shows a user search screen where each result row can be followed or unfollowed. Pressing the
 * keyboard's search action and reaching the end of the list both send the current text to the
 * presenter, which answers through showItems with one page of results. Tapping a row's child view
 * first records whether that person is currently mutually concerned. Tapping the concern button
 * then asks the presenter to toggle the follow state, and showConcernResult later updates the row,
 * reading the recorded mutual flag when the result is a follow.
 */
package live.joinfit.main.ui.circle.friend;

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
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FriendAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.KeyboardUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class SearchActivity extends BaseActivity<SearchPresenter>
        implements SearchContract.IView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private FriendAdapter mAdapter;
    /**
     * Keyed by person id. onItemChildClick writes the person's mutual flag before any request is
     * sent, and showConcernResult reads it back for that id when the follow succeeds.
     */
    private HashMap<String, Boolean> mFriendMutualConcernedMap = new HashMap<>();

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_search_friend;
    }

    @Override
    protected void initView() {
        etSearch.setHint("请输入用户名字");
        mAdapter = new FriendAdapter(this, new ArrayList<Fans.ConcernedPersonsBean>());
        // Load-more sends the same text field's content. The presenter keeps the keyword and page
        // number, so unchanged text fetches the next page and edited text starts again at page 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.searchUser(getString(etSearch));
            }
        }, rvItem);
        // The adapter asks for more data once the list scrolls to within two items of its end,
        // before the last row is reached.
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Fans.ConcernedPersonsBean bean = mAdapter.getData().get(position);
                // This runs for a click on any child view of the row, not only the concern button,
                // and it overwrites any earlier value for the same id.
                mFriendMutualConcernedMap.put(bean.getId(),
                        ConcernStatus.MUTUAL_CONCERNED.getValue().equals(bean.getMutualConcern()));
                if (view.getId() == R.id.ll_concern) {
                    // Passes the state before the tap. The presenter cancels the follow when this
                    // is true and follows when it is false.
                    mPresenter.doConcern(bean.getId(),
                            ConcernStatus.CONCERNED.getValue().equals(bean.getConcernedStatus()));
                }
            }
        });
        rvItem.setLayoutManager(new LinearLayoutManager(this));
        initEmptyView(rvItem, "暂无搜索结果");
        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed, by returning true. Other editor actions
                // return false and keep their default handling.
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

    @OnClick({R.id.iv_back})
    public void onClick() {
        finish();
    }

    @Override
    public void showItems(List<Fans.ConcernedPersonsBean> persons, int pageNumber, int totalPage) {
        // Page number and total pages let the shared loader decide whether to replace or append
        // the rows, whether more pages remain, and when to show the empty view.
        DataLoadUtils.loadData(mAdapter, persons, pageNumber, totalPage, mEmptyView);
    }

    @Override
    public void showConcernResult(String personId, boolean concerned) {
        for (Fans.ConcernedPersonsBean bean : mAdapter.getData()) {
            if (personId.equals(bean.getId())) {
                bean.setConcernedStatus((concerned ? ConcernStatus.CONCERNED : ConcernStatus.NOT_CONCERN).getValue());
                if (!concerned) {
                    bean.setMutualConcern(ConcernStatus.NOT_MUTUAL_CONCERNED.getValue());
                } else {
                    if (mFriendMutualConcernedMap.get(personId)) {
                        bean.setMutualConcern(ConcernStatus.MUTUAL_CONCERNED.getValue());
                    }
                }
                // Redraws only the changed row, found by its index in the adapter data.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(bean));
            }
        }
    }
}
