/*
 * Coach message board screen. It lists messages page by page and sends the input text as a new
 * message, as a reply to a message, or as a reply to a comment under a message. Tapping a message
 * or a comment stores the target in the focus fields and shows "@nickname" as the hint, and the
 * post button chooses the presenter call from which focus fields are set. On success a new message
 * reloads the first page, while a reply is appended to that message's reply list and only its row
 * is redrawn. After any success the input is cleared and the keyboard is hidden.
 */
package live.joinfit.main.ui.v2.explore.coach;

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
import com.telbelix.base.util.BaseUtils;
import com.telbelix.base.util.DisplayUtils;

import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.explore.CoachMessageAdapter;
import live.joinfit.main.base.BaseActivity;
import live.joinfit.main.entity.v2.coach.CoachMessageList;
import live.joinfit.main.util.DataLoadUtils;
import live.joinfit.main.util.KeyboardUtils;
import live.joinfit.main.widget.AutoFitTextView;
import live.joinfit.main.widget.LinearLayoutDecoration;

/**
 * 教练留言界面
 */
public class MessageListActivity extends BaseActivity<MessageListContract.IPresenter>
    implements MessageListContract.IView {

  private CoachMessageAdapter mAdapter;
  /**
   * Extras key that newIntent writes the coach id under and getPresenter reads it back from.
   */
  private static final String KEY_COACH_ID = "COACH_ID";

  @BindView(R.id.tv_head)
  AutoFitTextView mTvHead;
  @BindView(R.id.rv_message)
  RecyclerView mRvMessage;
  @BindView(R.id.et_message)
  EditText mEtMessage;

  /**
   * The tapped message. Null means the next post is a new top-level message.
   */
  private CoachMessageList.MessageBean mFocusMessage;
  /**
   * The comment under mFocusMessage being replied to. Null while mFocusMessage is set means the
   * reply goes to the message itself.
   */
  private CoachMessageList.MessageBean.ReplyInfoBean mFocusComment;

  /**
   * Adapter positions of the focused message and comment, or -1 when there is none. They travel
   * through the presenter so the success callback can find the row to update.
   */
  private int mFocusPosition = -1;
  private int mFocusCommentPosition = -1;

  public static Intent newIntent(String coachId) {
    Intent intent = new Intent();
    // The component is set by package name and class name, so the intent can be built without a
    // Context.
    intent.setClassName(BaseUtils.getAppPackageName(), MessageListActivity.class.getName());
    Bundle bundle = new Bundle();
    bundle.putString(KEY_COACH_ID, coachId);
    intent.putExtras(bundle);
    return intent;
  }

  @Override
  protected void initView() {
    mTvHead.setText("留言");

    mAdapter = new CoachMessageAdapter();
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mFocusMessage = mAdapter.getItem(position);
        // a click on a message replies to the message itself, not to an earlier chosen comment
        mFocusComment = null;
        // If no item is found at the position, the hint and position keep their old values, but
        // the keyboard still opens.
        if (mFocusMessage != null) {
          mEtMessage.setHint("@" + mFocusMessage.getNickname());
          mFocusPosition = position;
        }
        KeyboardUtils.showSoftInput(mEtMessage);
      }
    });
    mAdapter.setOnReplyClickListener(new CoachMessageAdapter.OnReplyClickListener() {
      @Override
      public void onReplyClick(CoachMessageList.MessageBean item, int itemPosition,
          CoachMessageList.MessageBean.ReplyInfoBean replyInfo, int replyPosition) {
        mFocusMessage = item;
        mFocusComment = replyInfo;
        // The hint names the comment's author, because the reply is addressed to that person
        // rather than to the message's author.
        if (mFocusMessage != null && mFocusComment != null) {
          mEtMessage.setHint("@" + mFocusComment.getFromNickname());
          mFocusPosition = itemPosition;
          mFocusCommentPosition = replyPosition;
        }
        KeyboardUtils.showSoftInput(mEtMessage);
      }
    });
    // Asks for the next page when two items from the end remain visible.
    mAdapter.setPreLoadNumber(2);
    mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // Passing false continues from the presenter's page counter instead of going back to page
        // 1.
        mPresenter.getCoachMessages(false);
      }
    }, mRvMessage);
    mRvMessage.setLayoutManager(new LinearLayoutManager(this));
    mRvMessage.setAdapter(mAdapter);
    mRvMessage.addItemDecoration(new LinearLayoutDecoration.Builder()
        .left(DisplayUtils.dp2px(67))
        .build());

    initEmptyView(mRvMessage, "暂无留言");
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.activity_coach_message;
  }

  @Override
  protected MessageListContract.IPresenter getPresenter() {
    // The coach id comes from the extra that newIntent writes. An intent without that extra gives
    // null.
    return new MessageListPresenter(this, getIntent().getStringExtra(KEY_COACH_ID));
  }

  @OnClick({R.id.tv_post})
  public void onClick() {
    String content = getString(mEtMessage);
    if (TextUtils.isEmpty(content)) {
      showTips("说些什么吧");
      return;
    }

    // No focused message sends a new message. A message without a comment replies to the message,
    // and both set reply to the comment. For example, after tapping the second comment under the
    // fourth row, replyComment gets positions 3 and 1.
    if (mFocusMessage == null) {
      mPresenter.postMessage(content);
    } else {
      if (mFocusComment == null) {
        mPresenter.replyMessage(mFocusMessage, mFocusPosition, content);
      } else {
        mPresenter.replyComment(mFocusMessage, mFocusPosition, mFocusComment, mFocusCommentPosition, content);
      }
    }
  }

  @Override
  public void showMessages(List<CoachMessageList.MessageBean> messageInfoList, int page, int total) {
    DataLoadUtils.loadData(mAdapter, messageInfoList, page, total, mEmptyView);
  }

  @Override
  public void postMessageSuccess() {
    showTips("发布成功");
    // Reloads from page 1 so the new message comes from the server's list instead of being
    // inserted locally.
    mPresenter.getCoachMessages(true);
    mEtMessage.setText("");
    mEtMessage.setHint("");
    mEtMessage.clearFocus();
    KeyboardUtils.hideSoftInput(this, mEtMessage);
  }

  @Override
  public void replyMessageSuccess(int position, String id, String nickname, String content, String toNickName) {
    // Only the message focus is reset here, because a reply to a message was sent with
    // mFocusComment already null.
    mFocusMessage = null;
    mFocusPosition = -1;

    // The row is found by the position recorded at tap time, so the list must not change between
    // the tap and the success callback, or the reply lands on another message.
    CoachMessageList.MessageBean item = mAdapter.getItem(position);
    if (item != null) {
      List<CoachMessageList.MessageBean.ReplyInfoBean> commentsList = item.getReplyInfoList();
      item.setReplyInfoList(commentsList);
      CoachMessageList.MessageBean.ReplyInfoBean comment = new CoachMessageList.MessageBean.ReplyInfoBean();
      comment.setFromNickname(nickname);
      comment.setFromUserId(id);
      comment.setContent(content);
      comment.setToNickname(toNickName);
      // The reply is added to the message's own list and only that row is rebound, which avoids
      // reloading the page.
      commentsList.add(comment);
      mAdapter.notifyItemChanged(position);
    }

    mEtMessage.setText("");
    mEtMessage.setHint("");
    mEtMessage.clearFocus();
    KeyboardUtils.hideSoftInput(this, mEtMessage);
  }

  @Override
  public void replyCommentSuccess(int position, CoachMessageList.MessageBean.ReplyInfoBean item,
                                  int itemPosition, String nickname, String content, String id) {
    // All four focus fields are reset, so the next post is a new message unless another item is
    // tapped.
    mFocusMessage = null;
    mFocusPosition = -1;
    mFocusComment = null;
    mFocusCommentPosition = -1;

    CoachMessageList.MessageBean parentItem = mAdapter.getItem(position);
    if (parentItem != null) {
      List<CoachMessageList.MessageBean.ReplyInfoBean> commentsList = parentItem.getReplyInfoList();
      parentItem.setReplyInfoList(commentsList);
      CoachMessageList.MessageBean.ReplyInfoBean comment = new CoachMessageList.MessageBean.ReplyInfoBean();
      comment.setFromUserId(id);
      comment.setFromNickname(nickname);
      comment.setContent(content);
      // The local copy is addressed to the author of the tapped comment, taken from the comment
      // object the presenter passes back.
      comment.setToNickname(item.getFromNickname());
      comment.setToId(item.getFromUserId());
      commentsList.add(comment);
      mAdapter.notifyItemChanged(position);
    }

    mEtMessage.setText("");
    mEtMessage.setHint("");
    mEtMessage.clearFocus();
    KeyboardUtils.hideSoftInput(this, mEtMessage);
  }
}
