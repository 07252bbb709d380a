/*
 * Shows a paged list of messages left for one coach and lets the user post a new message, reply to
 * a message, or reply to a reply. Tapping a message or a reply stores it and its adapter position
 * in the focus fields and opens the keyboard. The post button then picks one of three presenter
 * calls, depending on which focus fields are set. On success, a new post reloads the list from
 * page one. A reply is instead appended to its message's reply list and only that row is redrawn.
 */
package com.velrinex.main.ui.v2.explore.coach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.explore.CoachMessageAdapter;
import com.velrinex.main.base.BaseActivity;
import com.velrinex.main.entity.v2.coach.CoachMessageList;
import com.velrinex.main.util.DataLoadUtils;
import com.velrinex.main.util.KeyboardUtils;
import com.velrinex.main.widget.AutoFitTextView;
import com.velrinex.main.widget.LinearLayoutDecoration;
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity<MessageListContract.IPresenter> implements MessageListContract.IView {
    /**
     * Extra key under which newIntent stores the coach id and getPresenter reads it back.
     */
    private static final String KEY_COACH_ID = "COACH_ID";

    @BindView(R.id.tv_head)
    AutoFitTextView mTvHead;
    @BindView(R.id.rv_message)
    RecyclerView mRvMessage;
    @BindView(R.id.et_message)
    EditText mEtMessage;
    private CoachMessageAdapter mAdapter;
    /**
     * Focus state decides where the next post goes. A null mFocusMessage means a new top-level
     * message. A message with a null mFocusComment means a reply to that message, and both set
     * means a reply to that reply. Positions are -1 while nothing is focused.
     */
    private CoachMessageList.MessageBean mFocusMessage;
    private CoachMessageList.MessageBean.ReplyInfoBean mFocusComment;
    private int mFocusPosition = -1;
    private int mFocusCommentPosition = -1;

    /**
     * Targets this activity by class name within the app's own package and carries only the coach
     * id in its extras.
     */
    public static Intent newIntent(String coachId) {
        Intent intent = new Intent();
        intent.setClassName(BaseUtils.getAppPackageName(), MessageListActivity.class.getName());
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COACH_ID, coachId);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_coach_message;
    }

    @Override
    protected void initView() {
        mTvHead.setText("留言");

        mAdapter = new CoachMessageAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a message clears any earlier reply focus first, so a reply-to-reply
                // target left from a previous tap is not kept. If getItem returns null,
                // mFocusMessage stays null and the next post goes out as a new message.
                mFocusMessage = mAdapter.getItem(position);
                mFocusComment = null;
                mFocusCommentPosition = -1;
                if (mFocusMessage != null) {
                    mEtMessage.setHint("@" + mFocusMessage.getNickname());
                    mFocusPosition = position;
                }
                KeyboardUtils.showSoftInput(mEtMessage);
            }
        });
        mAdapter.setOnReplyClickListener(new CoachMessageAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(CoachMessageList.MessageBean message, int parentPosition, CoachMessageList.MessageBean.ReplyInfoBean info, int position) {
                // The listener supplies both the parent message and the tapped reply with their
                // two positions, and the hint names the reply's author. The focus fields are
                // assigned even when one is null, and onClick then branches on whichever is null.
                mFocusMessage = message;
                mFocusComment = info;
                if (mFocusMessage != null && mFocusComment != null) {
                    mEtMessage.setHint("@" + mFocusComment.getFromNickname());
                    mFocusPosition = parentPosition;
                    mFocusCommentPosition = position;
                }
                KeyboardUtils.showSoftInput(mEtMessage);
            }
        });
        // Asks for the next page when two items remain before the end of the list, without
        // resetting the page counter.
        mAdapter.setPreLoadNumber(2);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.getCoachMessages(false);
            }
        }, mRvMessage);
        mRvMessage.setLayoutManager(new LinearLayoutManager(this));
        mRvMessage.setAdapter(mAdapter);
        mRvMessage.addItemDecoration(new LinearLayoutDecoration.Builder().left(DisplayUtils.dp2px(67.0F)).build());
        initEmptyView(mRvMessage, "暂无留言");
    }

    @Override
    protected MessageListContract.IPresenter getPresenter() {
        // The coach id comes from the launching intent, so an intent built without newIntent
        // yields a null id.
        return new MessageListPresenter(this, getIntent().getStringExtra(KEY_COACH_ID));
    }

    @OnClick(R.id.tv_post)
    public void onClick() {
        // For example, after tapping reply 1 under message 3, both focus fields are set with
        // positions 3 and 1, so replyComment receives (message, 3, reply, 1, msg).
        String msg = getString(mEtMessage);
        // Empty input only shows a tip and sends nothing.
        if (TextUtils.isEmpty(msg)) {
            showTips("说些什么吧");
            return;
        }
        if (mFocusMessage == null) {
            mPresenter.postMessage(msg);
        } else if (mFocusComment == null) {
            mPresenter.replyMessage(mFocusMessage, mFocusPosition, msg);
        } else {
            mPresenter.replyComment(mFocusMessage, mFocusPosition, mFocusComment, mFocusCommentPosition, msg);
        }
    }

    @Override
    public void showMessages(List<CoachMessageList.MessageBean> messageBeans, int pageNo, int totalPages) {
        // The page number and total page count go to DataLoadUtils together with the empty view,
        // which decides how the adapter is filled.
        DataLoadUtils.loadData(mAdapter, messageBeans, pageNo, totalPages, mEmptyView);
    }

    @Override
    public void postMessageSuccess() {
        // A new top-level post has no local copy, so the list is reloaded from page one. The input
        // is then reset and the keyboard hidden.
        showTips("发布成功");
        mPresenter.getCoachMessages(true);
        mEtMessage.setText("");
        mEtMessage.setHint("");
        mEtMessage.clearFocus();
        KeyboardUtils.hideSoftInput(this, mEtMessage);
    }

    @Override
    public void replyMessageSuccess(int position, String userId, String nickname, String msg, String toNickname) {
        // Only message focus is reset here, because tapping the message already cleared the
        // comment focus.
        mFocusMessage = null;
        mFocusPosition = -1;
        // Instead of reloading, the reply is built from values the presenter passed back and added
        // to the message at the position captured when it was tapped.
        CoachMessageList.MessageBean messageBean = mAdapter.getItem(position);
        if (messageBean != null) {
            List<CoachMessageList.MessageBean.ReplyInfoBean> replyInfoBeans = messageBean.getReplyInfoList();
            if (replyInfoBeans == null) {
                replyInfoBeans = new ArrayList<>();
            }
            // A newly created list is set on the bean before the add, so the reply is not lost
            // when the message had no replies yet.
            messageBean.setReplyInfoList(replyInfoBeans);
            CoachMessageList.MessageBean.ReplyInfoBean replyInfoBean = new CoachMessageList.MessageBean.ReplyInfoBean();
            replyInfoBean.setFromNickname(nickname);
            replyInfoBean.setFromUserId(userId);
            replyInfoBean.setContent(msg);
            replyInfoBean.setToNickname(toNickname);
            replyInfoBeans.add(replyInfoBean);
            // Redraws only this row so its reply list shows the new entry.
            mAdapter.notifyItemChanged(position);
        }
        // Clearing text, hint and focus returns the input to new-post mode for the next send.
        mEtMessage.setText("");
        mEtMessage.setHint("");
        mEtMessage.clearFocus();
        KeyboardUtils.hideSoftInput(this, mEtMessage);
    }

    @Override
    public void replyCommentSuccess(int position, CoachMessageList.MessageBean.ReplyInfoBean replyInfo, int commentPosition, String nickname, String msg, String uid) {
        // All four focus fields are reset because this reply used both message and comment focus.
        mFocusMessage = null;
        mFocusPosition = -1;
        mFocusComment = null;
        mFocusCommentPosition = -1;
        CoachMessageList.MessageBean messageBean = mAdapter.getItem(position);
        if (messageBean != null) {
            List<CoachMessageList.MessageBean.ReplyInfoBean> replyInfoBeans = messageBean.getReplyInfoList();
            if (replyInfoBeans == null) {
                replyInfoBeans = new ArrayList<>();
            }
            messageBean.setReplyInfoList(replyInfoBeans);
            CoachMessageList.MessageBean.ReplyInfoBean replyInfoBean = new CoachMessageList.MessageBean.ReplyInfoBean();
            replyInfoBean.setFromUserId(uid);
            replyInfoBean.setFromNickname(nickname);
            replyInfoBean.setContent(msg);
            // The new reply is addressed to the author of the reply that was answered, while its
            // sender fields hold the current user's id and nickname.
            replyInfoBean.setToNickname(replyInfo.getFromNickname());
            replyInfoBean.setToId(replyInfo.getFromUserId());
            replyInfoBeans.add(replyInfoBean);
            mAdapter.notifyItemChanged(position);
        }
        mEtMessage.setText("");
        mEtMessage.setHint("");
        mEtMessage.clearFocus();
        KeyboardUtils.hideSoftInput(this, mEtMessage);
    }
}
