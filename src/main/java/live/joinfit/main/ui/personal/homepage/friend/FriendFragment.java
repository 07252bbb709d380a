/*
 * Paged list of fans or followed people, with a follow button on each row. The fragment builds a
 * FriendPresenter from its arguments; load-more and refresh call getFriends, and each page comes
 * back through showFriends. Tapping a row child records that person's mutual-follow state in
 * mFriendMutualConcernedMap before doConcern is called. Once the server call succeeds,
 * showConcernResult uses that record to rewrite the row's follow and mutual flags.
 */
package live.joinfit.main.ui.personal.homepage.friend;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.FriendAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.constant.FansQueryType;
import live.joinfit.main.entity.Fans;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

public class FriendFragment extends BaseFragment<FriendContract.IPresenter> implements
        FriendContract.IView {
    private static final String KEY_USER_ID = "USER_ID";
    private static final String KEY_TYPE = "TYPE";

    public static FriendFragment newInstance(String userId, FansQueryType type) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putSerializable(KEY_TYPE, type);
        FriendFragment fragment = new FriendFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.rv_item)
    RecyclerView rvItem;

    private String mUserId;
    private FansQueryType mType;
    private FriendAdapter mAdapter;
    /**
     * Maps a person id to whether that person was mutually followed when last seen as followed, so
     * the mutual flag can be restored after an unfollow followed by a re-follow.
     */
    private HashMap<String, Boolean> mFriendMutualConcernedMap = new HashMap<>();

    @Override
    protected void initArguments(Bundle bundle) {
        super.initArguments(bundle);
        mUserId = bundle.getString(KEY_USER_ID);
        mType = (FansQueryType) bundle.getSerializable(KEY_TYPE);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.layout_common_notitle_list;
    }

    @Override
    protected FriendContract.IPresenter getPresenter() {
        // Reads mUserId and mType, so it relies on initArguments having run first.
        return new FriendPresenter(mUserId, mType, this);
    }

    @Override
    protected void initView() {
        mAdapter = new FriendAdapter(getThis(), new ArrayList<>());
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Passing false keeps the presenter's page counter, so the next page is fetched
                // rather than page one.
                mPresenter.getFriends(false);
            }
        }, rvItem);
        // Load-more fires once the list comes within two items of its end.
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Fans.ConcernedPersonsBean bean = mAdapter.getData().get(position);

                // Recorded before the follow call while the row is followed (or not yet recorded),
                // so showConcernResult sees the mutual state from before the unfollow.
                if (!mFriendMutualConcernedMap.containsKey(bean.getId())
                        || ConcernStatus.CONCERNED.getValue().equals(bean.getConcernedStatus())) {
                    mFriendMutualConcernedMap.put(bean.getId(),
                            ConcernStatus.MUTUAL_CONCERNED.getValue().equals(bean.getMutualConcern()));
                }

                if (view.getId() == R.id.ll_concern) {
                    // Passes the current follow state; the presenter unfollows when it is true and
                    // follows otherwise.
                    mPresenter.doConcern(bean.getId(),
                            ConcernStatus.CONCERNED.getValue().equals(bean.getConcernedStatus()));
                }
            }
        });

        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        initEmptyView(rvItem, getString(R.string.friend_empty));

        rvItem.setAdapter(mAdapter);
        rvItem.addItemDecoration(new LinearLayoutDecoration.Builder()
                .left(DisplayUtils.dp2px(16))
                .endOffset(1)
                .build());
    }

    @Override
    public void showFriends(List<Fans.ConcernedPersonsBean> persons, int pageNum, int totalPages) {
        DataLoadUtils.loadData(mAdapter, persons, pageNum, totalPages, mEmptyView);
    }

    @Override
    public void showConcernResult(String personId, boolean isConcerned) {
        for (Fans.ConcernedPersonsBean bean : mAdapter.getData()) {
            if (personId.equals(bean.getId())) {
                // Example: a mutual fan is unfollowed, so the map holds true and the mutual flag
                // is cleared below. On the re-follow tap the row is not followed, so the entry is
                // kept, and this success sets the mutual flag again.
                bean.setConcernedStatus((isConcerned ? ConcernStatus.CONCERNED : ConcernStatus.NOT_CONCERN).getValue());

                if (!isConcerned) {
                    bean.setMutualConcern(ConcernStatus.NOT_MUTUAL_CONCERNED.getValue());
                } else if (mFriendMutualConcernedMap.get(personId)) {
                    bean.setMutualConcern(ConcernStatus.MUTUAL_CONCERNED.getValue());
                }

                // The loop checks every row, so each row with this id is updated and redrawn.
                mAdapter.notifyItemChanged(mAdapter.getData().indexOf(bean));
            }
        }
    }

    /**
     * Reloads the list from page one.
     */
    public void refresh() {
        mPresenter.getFriends(true);
    }
}
