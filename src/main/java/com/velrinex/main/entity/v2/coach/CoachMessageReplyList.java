/*
 * Wraps the replies of one message on a CommonResult and reuses the nested ReplyInfoBean of
 * CoachMessageList, so both lists share one reply shape; the getter may return null.
 */
package com.velrinex.main.entity.v2.coach;

import com.velrinex.main.entity.CommonResult;

import java.util.List;

/**
 * Replies to one message left to a coach.
 */
public class CoachMessageReplyList extends CommonResult {
    private List<CoachMessageList.MessageBean.ReplyInfoBean> replyInfoList;

    public List<CoachMessageList.MessageBean.ReplyInfoBean> getReplyInfoList() {
        return replyInfoList;
    }

    public void setReplyInfoList(List<CoachMessageList.MessageBean.ReplyInfoBean> replyInfoList) {
        this.replyInfoList = replyInfoList;
    }
}
