/*
 * Shows one category of messages in a paged list and routes taps on them. newInstance stores the
 * MessageType in the arguments, initArguments reads it back, and getPresenter hands it to a
 * MessagePresenter. The presenter's requests and the rows' item types therefore both follow that
 * one value. The presenter pushes each loaded page into showMessage, which stamps every bean with
 * the fragment's type before passing the list to DataLoadUtils, and scrolling near the end asks
 * the presenter for the next page. Taps on challenge rows go through the presenter and come back
 * through gotoChallenge as an Intent to start.
 */
package live.joinfit.main.ui.personal.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.MessageAdapter;
import live.joinfit.main.base.BaseFragment;
import live.joinfit.main.constant.MessageType;
import live.joinfit.main.entity.ChallengeQueryResult;
import live.joinfit.main.entity.Message;
import live.joinfit.main.ui.circle.article.DetailActivity;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ChallengeNavigation;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.widget.LinearLayoutDecoration;

//消息中心
public class MessageFragment extends BaseFragment<MessageContract.IPresenter>
        implements MessageContract.IView {

    @BindView(R.id.rv_item) RecyclerView rvItem;

    /**
     * Argument key shared by newInstance and initArguments; both must use it for the type to reach
     * the fragment.
     */
    static final String KEY_TYPE = "TYPE";
    private MessageAdapter mAdapter;
    private MessageType mType;
    /**
     * Skips the reload on the first onResume; every later resume calls start, which resets the
     * presenter to page 1 and fetches again.
     */
    private boolean mIsFirst = true;

    public static MessageFragment newInstance(MessageType messageType) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_TYPE, messageType);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mIsFirst) mPresenter.start();
        mIsFirst = false;
    }

    @Override protected int getLayoutRes() { return R.layout.view_common_list; }

    @Override protected void initArguments(Bundle arguments) {
        mType = (MessageType) arguments.getSerializable(KEY_TYPE);
    }

    /**
     * Reads mType, so it depends on initArguments having run first; the presenter keeps whatever
     * value it receives here.
     */
    @Override protected MessageContract.IPresenter getPresenter() {
        return new MessagePresenter(mType, this);
    }

    @Override protected void initView() {
        mAdapter = new MessageAdapter(this, new ArrayList<>());
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Message.MessageBean bean = mAdapter.getData().get(position);
            // Works because showMessage set every bean's item type to the fragment's own type; in
            // a SYSTEM fragment neither branch matches and a tap does nothing.
            if (bean.getItemType() == MessageType.SOCIAL.getValueInt()) {
                Bundle bundle;
                // Subtypes other than PRAISE, COMMENT and CONCERN fall through without opening
                // anything.
                switch (bean.getMessageTypeObject()) {
                    case PRAISE:
                    case COMMENT:
                        bundle = new Bundle();
                        bundle.putString("ARTICLE_ID", bean.getDocId());
                        bundle.putString("AUTHOR_ID", bean.getFromUserId());
                        bundle.putBoolean("KNOW_CONCERN", false);
                        startActivity(DetailActivity.class, bundle);
                        break;
                    case CONCERN:
                        Intent intent = HomepageActivity.newIntent(bean.getFromUserId(),
                                bean.getMessageFrom(), bean.getHeadPhotoUrl());
                        startActivity(intent);
                        break;
                }
            } else if (bean.getItemType() == MessageType.CHALLENGE.getValueInt()) {
                mPresenter.getChallengeRecord(bean.getDocId());
            }
        });
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getMessage(), rvItem);
        mAdapter.setPreLoadNumber(2);
        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        // The same 16dp padding is registered for all three message view types, so rows are spaced
        // alike whatever the fragment's type.
        LinearLayoutDecoration.Padding padding = new LinearLayoutDecoration.Padding(DisplayUtils.dp2px(16));
        LinearLayoutDecoration decoration = new LinearLayoutDecoration.Builder()
                .addViewTypePadding(MessageType.SOCIAL.getValueInt(), padding)
                .addViewTypePadding(MessageType.CHALLENGE.getValueInt(), padding)
                .addViewTypePadding(MessageType.SYSTEM.getValueInt(), padding)
                .endOffset(1)
                .build();
        rvItem.addItemDecoration(decoration);
        initEmptyView(rvItem, getString(R.string.message_empty));
        rvItem.setAdapter(mAdapter);
    }

    @Override
    public void showMessage(List<Message.MessageBean> messages, int pageNumber, int totalPages) {
        // Overwrites each bean's item type with mType, which drives both the click branches in
        // initView and the decoration's per-type padding.
        for(Message.MessageBean bean : messages) {
            bean.setItemType(mType);
        }
        DataLoadUtils.loadData(mAdapter, messages, pageNumber, totalPages, mEmptyView);
    }

    @Override
    public void gotoChallenge(ChallengeQueryResult.ChallengeBean bean) {
        Intent intent = ChallengeNavigation.getIntent(bean);
        // ChallengeNavigation may return null, in which case the tap is ignored.
        if (intent != null) {
            startActivity(intent);
        }
    }



}
