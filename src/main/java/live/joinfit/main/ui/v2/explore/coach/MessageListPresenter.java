/*
 * Talks to the repository for one coach's message board. It fetches messages 20 per page, sends
 * new messages and replies, and reports each success to the view. All page loads share one
 * counter, which is reset to 1 for a first-page load and advanced only after a page arrives. Reply
 * calls carry the view's row positions through to the success callbacks.
 */
package live.joinfit.main.ui.v2.explore.coach;

import live.joinfit.main.base.BasePresenter;
import live.joinfit.main.entity.CommonResult;
import live.joinfit.main.entity.v2.coach.CoachMessageList;
import live.joinfit.main.repository.AbsDataLoadAdapter;

class MessageListPresenter extends BasePresenter<MessageListContract.IView>
    implements MessageListContract.IPresenter {

  /**
   * Number of the next page to request. It starts at 1.
   */
  private int mPageNumber = 1;
  private String mCoachId;

  MessageListPresenter(MessageListContract.IView view, String coachId) {
    super(view);
    mCoachId = coachId;
  }

  @Override
  public void start() {
    getCoachMessages(true);
  }

  @Override
  public void getCoachMessages(final boolean isFirstPage) {
    if (isFirstPage) {
      mPageNumber = 1;
    }

    mRepo.getCoachComment(mCoachId, mPageNumber, 20, new AbsDataLoadAdapter<CoachMessageList>() {
      @Override
      public void onLoadSucceed(CoachMessageList coachMessageList) {
        // The view is given the page just loaded, and only then does the counter move on. For
        // example, the first load requests page 1, reports 1, and leaves the counter at 2 for
        // load-more. A failed request leaves the counter unchanged, so the next load-more retries
        // the same page.
        mView.showMessages(coachMessageList.getMessageInfoList(), mPageNumber, coachMessageList.getPages().getTotalPages());
        mPageNumber++;
      }
    });
  }

  @Override
  public void postMessage(final String string) {
    mRepo.postCoachMessage(mCoachId, string, new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult result) {
        mView.postMessageSuccess();
      }
    });
  }

  @Override
  public void replyMessage(final CoachMessageList.MessageBean item, final int position, final String string) {
    // A missing target or negative position returns without a request, so the view gets no
    // callback.
    if (item == null || position < 0) {
      return;
    }

    mRepo.replyCoachMessage(item.getUserId(), item.getMessageId(), string, new AbsDataLoadAdapter<CommonResult>(mView) {
      @Override
      public void onLoadSucceed(CommonResult result) {
        // The callback carries the sender id and nickname from getUserId and getNickname, plus the
        // message author's nickname as the addressee.
        mView.replyMessageSuccess(position, getUserId(), getNickname(), string, item.getNickname());
      }
    });
  }

  @Override
  public void replyComment(final CoachMessageList.MessageBean parentItem, final int position,
                           final CoachMessageList.MessageBean.ReplyInfoBean item,
                           final int itemPosition, final String string) {
    // Only the comment and its position are checked. The parent message's id is read below without
    // a check.
    if (item == null || itemPosition < 0) {
      return;
    }

    // The reply goes to the tapped comment's author, under the parent message's id.
    mRepo.replyCoachMessage(item.getFromUserId(), parentItem.getMessageId(), string,
        new AbsDataLoadAdapter<CommonResult>(mView) {
          @Override
          public void onLoadSucceed(CommonResult result) {
            mView.replyCommentSuccess(position, item, itemPosition, getNickname(), string, getUserId());
          }
        });
  }
}
