/*
 * Defines the calls between the coach message screen and its presenter. The view receives pages of
 * messages and one callback for each successful write. The presenter loads pages, with refresh
 * restarting at page one, and sends a message, a reply to a message, or a reply to a reply.
 * Positions given to the presenter come back unchanged in the success callbacks, so the view
 * updates the same row.
 */
package com.velrinex.main.ui.v2.explore.coach;

import com.velrinex.main.entity.v2.coach.CoachMessageList;
import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

interface MessageListContract {
    interface IView extends IMVPView {
        void showMessages(List<CoachMessageList.MessageBean> messageBeans, int pageNo, int totalPages);
        void postMessageSuccess();
        void replyMessageSuccess(int position, String userId, String nickname, String msg, String toNickname);
        void replyCommentSuccess(int position, CoachMessageList.MessageBean.ReplyInfoBean replyInfo, int commentPosition, String nickname, String msg, String uid);
    }

    interface IPresenter extends IMVPPresenter {
        void getCoachMessages(boolean refresh);
        void postMessage(String msg);
        void replyMessage(CoachMessageList.MessageBean messageBean, int position, String msg);
        void replyComment(CoachMessageList.MessageBean messageBean, int position, CoachMessageList.MessageBean.ReplyInfoBean replyInfo, int commentPosition, String msg);
    }
}
