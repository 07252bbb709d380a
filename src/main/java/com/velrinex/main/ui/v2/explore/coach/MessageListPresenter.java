/*
 * Fetches one coach's messages in pages of 20 and sends posts and replies through the repository,
 * reporting each success back to the view. mPageNumber holds the next page to request: a refresh
 * resets it to 1, and each successful load reports its page to the view and then advances it. Both
 * reply kinds go through replyCoachMessage and differ only in whose user id is sent and which view
 * callback runs.
 */
package com.velrinex.main.ui.v2.explore.coach;

import com.velrinex.main.base.BasePresenter;
import com.velrinex.main.entity.CommonResult;
import com.velrinex.main.entity.v2.coach.CoachMessageList;
import com.velrinex.main.repository.AbsDataLoadAdapter;

class MessageListPresenter extends BasePresenter<MessageListContract.IView> implements MessageListContract.IPresenter {
    private String mCoachId;
    private int mPageNumber = 1;

    MessageListPresenter(MessageListContract.IView view, String coachId) {
        super(view);
        this.mCoachId = coachId;
    }

    @Override
    public void start() {
        getCoachMessages(true);
    }

    @Override
    public void getCoachMessages(boolean isRefresh) {
        if (isRefresh) {
            // Example: after pages 1 and 2 have loaded, mPageNumber is 3, and a refresh sets it
            // back to 1.
            mPageNumber = 1;
        }
        mRepo.getCoachComment(mCoachId, mPageNumber, 20, new AbsDataLoadAdapter<CoachMessageList>() {
            @Override
            public void onLoadSucceed(CoachMessageList messageList) {
                // The page number is read before the increment, so the view gets the page this
                // response belongs to.
                mView.showMessages(messageList.getMessageInfoList(), mPageNumber, messageList.getPages().getTotalPages());
                mPageNumber += 1;
            }
        });
    }

    @Override
    public void postMessage(final String msg) {
        mRepo.postCoachMessage(mCoachId, msg, new AbsDataLoadAdapter<CommonResult>(mView) {
            @Override
            public void onLoadSucceed(CommonResult commonResult) {
                mView.postMessageSuccess();
            }
        });
    }

    @Override
    public void replyMessage(final CoachMessageList.MessageBean messageBean, final int position, final String msg) {
        // Nothing is sent without a message or with a negative position, such as the -1 the
        // activity holds when no row is focused.
        if (messageBean != null && position >= 0) {
            // The reply is sent to the message author's user id under the message's id.
            mRepo.replyCoachMessage(messageBean.getUserId(), messageBean.getMessageId(), msg, new AbsDataLoadAdapter<CommonResult>(mView) {
                @Override
                public void onLoadSucceed(CommonResult commonResult) {
                    mView.replyMessageSuccess(position, getUserId(), getNickname(), msg, messageBean.getNickname());
                }
            });
        }
    }

    @Override
    public void replyComment(CoachMessageList.MessageBean messageBean, final int parentPosition, final CoachMessageList.MessageBean.ReplyInfoBean replyInfo, final int position, final String msg) {
        if (replyInfo != null && position >= 0) {
            // A reply to a reply is sent to that reply's author but under the parent message's id.
            mRepo.replyCoachMessage(replyInfo.getFromUserId(), messageBean.getMessageId(), msg, new AbsDataLoadAdapter<CommonResult>(mView) {
                @Override
                public void onLoadSucceed(CommonResult commonResult) {
                    // parentPosition is passed first so the view updates the parent message's row.
                    mView.replyCommentSuccess(parentPosition, replyInfo, position, getNickname(), msg, getUserId());
                }
            });
        }
    }
}
