/*
 * Contract for the coach message board. The presenter loads pages and sends messages or replies,
 * and the view shows pages and applies each success. Row positions passed into the reply methods
 * come back unchanged in the matching success callbacks, so the view can update the right row.
 */
package live.joinfit.main.ui.v2.explore.coach;

import com.telbelix.base.mvp.IMVPPresenter;
import com.telbelix.base.mvp.IMVPView;

import java.util.List;

import live.joinfit.main.entity.v2.coach.CoachMessageList;

/**
 *  教练留言
 */
interface MessageListContract {

  interface IView extends IMVPView {
    void showMessages(List<CoachMessageList.MessageBean> messageInfoList, int page, int total);
    void postMessageSuccess();
    void replyMessageSuccess(int position, String id, String nickname, String content, String toNickName);
    void replyCommentSuccess(int position, CoachMessageList.MessageBean.ReplyInfoBean item, int itemPosition, String nickname, String content, String id);
  }

  interface IPresenter extends IMVPPresenter {
    /**
     * True restarts at page 1; false fetches the page after the last one loaded.
     */
    void getCoachMessages(boolean isFirstPage);
    void postMessage(String string);
    void replyMessage(CoachMessageList.MessageBean item, int itemPosition, String string);
    void replyComment(CoachMessageList.MessageBean item, int itemPosition, CoachMessageList.MessageBean.ReplyInfoBean replyInfo, int replyPosition, String string);
  }
}
