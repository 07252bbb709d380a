/*
 * Holds one page of messages left to a coach. The class adds to CommonPageResult a list of
 * MessageBean. Each message carries its author, text, creation time string and a nested list of
 * ReplyInfoBean replies that name both sender and addressee. Every string getter returns an empty
 * string for null, while the list getters may return null.
 */
package com.velrinex.main.entity.v2.coach;

import com.velrinex.main.entity.CommonPageResult;

import java.util.List;

/**
 * One page of messages left to a coach, each with its replies.
 */
public class CoachMessageList extends CommonPageResult {
    private List<MessageBean> messageInfoList;

    /**
     * Null when the page carries no list; check before iterating.
     */
    public List<MessageBean> getMessageInfoList() {
        return messageInfoList;
    }

    public void setMessageInfoList(List<MessageBean> messageInfoList) {
        this.messageInfoList = messageInfoList;
    }

    public static class MessageBean {
        private String messageId;
        private String userId;
        private String nickname;
        private String headPhoto;
        private String content;
        /**
         * "yyyyMMdd HHmmss"
         */
        private String createTime;
        private List<ReplyInfoBean> replyInfoList;

        /**
         * Id getters give an empty string rather than null when nothing was sent, so test ids for
         * emptiness, not null.
         */
        public String getMessageId() {
            return messageId == null ? "" : messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public String getUserId() {
            return userId == null ? "" : userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickname() {
            return nickname == null ? "" : nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadPhoto() {
            return headPhoto == null ? "" : headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        /**
         * Returned as raw text in the format noted on the field; nothing here parses or sorts by
         * it.
         */
        public String getCreateTime() {
            return createTime == null ? "" : createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * May be null; treat that as no replies before counting or iterating.
         */
        public List<ReplyInfoBean> getReplyInfoList() {
            return replyInfoList;
        }

        public void setReplyInfoList(List<ReplyInfoBean> replyInfoList) {
            this.replyInfoList = replyInfoList;
        }

        /**
         * One reply of a thread, sent from one user to another; CoachMessageReplyList reuses this
         * same type.
         */
        public static class ReplyInfoBean {
            private String fromUserId;
            private String fromNickname;
            /**
             * Addressee id, paired with toNickname just as fromUserId pairs with fromNickname.
             */
            private String toId;
            private String toNickname;
            private String content;

            public String getFromUserId() {
                return fromUserId == null ? "" : fromUserId;
            }

            public void setFromUserId(String fromUserId) {
                this.fromUserId = fromUserId;
            }

            public String getFromNickname() {
                return fromNickname == null ? "" : fromNickname;
            }

            public void setFromNickname(String fromNickname) {
                this.fromNickname = fromNickname;
            }

            public String getToId() {
                return toId == null ? "" : toId;
            }

            public void setToId(String toId) {
                this.toId = toId;
            }

            public String getToNickname() {
                return toNickname == null ? "" : toNickname;
            }

            public void setToNickname(String toNickname) {
                this.toNickname = toNickname;
            }

            public String getContent() {
                return content == null ? "" : content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
