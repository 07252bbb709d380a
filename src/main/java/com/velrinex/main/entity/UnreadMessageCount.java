/*
 * Holds unread message counts, one entry per message type, and lets each entry turn its type
 * string into a MessageType through MessageType.findByValue.
 */
package com.velrinex.main.entity;

import com.velrinex.main.constant.MessageType;

import java.util.List;

public class UnreadMessageCount extends CommonResult {
    private List<NewMessageCountBean> newMessageCountEachType;

    public List<NewMessageCountBean> getNewMessageCountEachType() {
        return newMessageCountEachType;
    }

    public void setNewMessageCountEachType(List<NewMessageCountBean> newMessageCountEachType) {
        this.newMessageCountEachType = newMessageCountEachType;
    }

    public static class NewMessageCountBean {
        /**
         * messageType : 0
         * newMessageCount : 0
         */

        private String messageType;
        private int newMessageCount;

        public String getMessageType() {
            return messageType == null ? "" : messageType;
        }

        /**
         * Passes getMessageType rather than the raw field, so findByValue receives "" instead of
         * null when the type is missing; what comes back for an unmatched value is decided inside
         * MessageType.
         */
        public MessageType getMessageTypeObject() {
            return MessageType.findByValue(getMessageType());
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public int getNewMessageCount() {
            return newMessageCount;
        }

        public void setNewMessageCount(int newMessageCount) {
            this.newMessageCount = newMessageCount;
        }
    }
}
