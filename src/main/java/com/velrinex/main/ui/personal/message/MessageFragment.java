/*
 * Shows one category of messages as a paged list that loads more pages as the user scrolls; the
 * category is a MessageType passed in the arguments. newInstance stores the type and initArguments
 * reads it back. getPresenter builds a MessagePresenter from mType, so initArguments must already
 * have run when it is called. The presenter loads pages and calls showMessage, which tags each
 * item with this fragment's type and passes the page to DataLoadUtils. Taps open an article or a
 * homepage directly, or ask the presenter for a challenge record, which comes back through
 * gotoChallenge.
 */
package com.velrinex.main.ui.personal.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.MessageAdapter;
import com.velrinex.main.base.BaseFragment;
import com.velrinex.main.constant.MessageType;
import com.velrinex.main.entity.ChallengeQueryResult;
import com.velrinex.main.entity.Message;
import com.velrinex.main.ui.circle.article.DetailActivity;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ChallengeNavigation;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends BaseFragment<MessageContract.IPresenter> implements MessageContract.IView {

    /**
     * Bundle key for the serialized MessageType; newInstance writes it and initArguments reads it.
     */
    static final String KEY_TYPE = "TYPE";
    @BindView(R.id.rv_item)
    RecyclerView rvItem;
    private MessageAdapter mAdapter;
    private MessageType mType;
    /**
     * True until the first onResume has run, so only later resumes trigger a reload.
     */
    private boolean mIsFirst = true;

    public static MessageFragment newInstance(MessageType type) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_TYPE, type);
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; each later return to the fragment calls start(), which
        // resets the presenter to page 1 and loads again.
        if (!mIsFirst) {
            mPresenter.start();
        }
        mIsFirst = false;
    }

    @Override
    protected void initArguments(Bundle bundle) {
        mType = (MessageType) bundle.getSerializable(KEY_TYPE);
    }

    @Override
    protected MessageContract.IPresenter getPresenter() {
        return new MessagePresenter(mType, this);
    }

    @Override
    protected void initView() {
        mAdapter = new MessageAdapter(this, new ArrayList<>());
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Message.MessageBean messageBean = mAdapter.getData().get(position);
                // showMessage tags every item with this fragment's type, so within one fragment
                // only one of these branches can apply.
                if (messageBean.getItemType() == MessageType.SOCIAL.getValueInt()) {
                    switch (messageBean.getMessageTypeObject()) {
                        case COMMENT:
                        case PRAISE:
                            // Comment and praise messages open the article detail screen for the
                            // message's document id, passing the sender as the author.
                            Bundle articleBundle = new Bundle();
                            articleBundle.putString("ARTICLE_ID", messageBean.getDocId());
                            articleBundle.putString("AUTHOR_ID", messageBean.getFromUserId());
                            articleBundle.putBoolean("KNOW_CONCERN", false);
                            startActivity(DetailActivity.class, articleBundle);
                            break;
                        case CONCERN:
                            startActivity(HomepageActivity.newIntent(messageBean.getFromUserId(),
                                    messageBean.getMessageFrom(), messageBean.getHeadPhotoUrl()));
                            break;
                        default:
                            break;
                    }
                } else if (messageBean.getItemType() == MessageType.CHALLENGE.getValueInt()) {
                    // Challenge messages need a lookup first; the presenter fetches the record and
                    // calls gotoChallenge only when one is found.
                    mPresenter.getChallengeRecord(messageBean.getDocId());
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getMessage();
            }
        }, rvItem);
        // Requests the next page once two items remain before the end of the list.
        mAdapter.setPreLoadNumber(2);

        rvItem.setLayoutManager(new LinearLayoutManager(getThis()));
        // All three message view types get the same 16dp padding, so the decoration fits whichever
        // type this list holds.
        LinearLayoutDecoration.Padding padding =
                new LinearLayoutDecoration.Padding(DisplayUtils.dp2px(16));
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
    protected int getLayoutRes() {
        return R.layout.view_common_list;
    }

    @Override
    public void showMessage(List<Message.MessageBean> messages, int pageNumber, int totalPages) {
        // Sets the view type of each item to this fragment's type; the click handler and the item
        // decoration both read it.
        for (Message.MessageBean messageBean : messages) {
            messageBean.setItemType(mType);
        }
        DataLoadUtils.loadData(mAdapter, messages, pageNumber, totalPages, mEmptyView);
    }

    @Override
    public void gotoChallenge(ChallengeQueryResult.ChallengeBean challengeBean) {
        Intent intent = ChallengeNavigation.getIntent(challengeBean);
        // When ChallengeNavigation returns no intent for the challenge, the tap does nothing.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
