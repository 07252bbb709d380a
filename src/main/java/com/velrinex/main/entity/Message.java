/*
 * Holds one page of messages for a list adapter, each a MessageBean that implements
 * MultiItemEntity so the adapter can pick a row layout from getItemType. The item type is not read
 * from the JSON. It must be set on the client through setItemType before the list is shown, or
 * every row reports 0. The raw messageType and challengeStatus values become MessageType and
 * ChallengeStatus enums through findByValue lookups. A challenge message carries its details in a
 * nested ChallengeBean.
 */
package com.velrinex.main.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.velrinex.main.constant.ChallengeStatus;
import com.velrinex.main.constant.MessageType;

import java.util.List;

/**
 * One page of messages.
 */
public class Message extends CommonPageResult {
    private List<MessageBean> messages;

    public List<MessageBean> getMessages() {
        return messages;
    }

    public void setMessages(List<MessageBean> messages) {
        this.messages = messages;
    }

    public static class MessageBean implements MultiItemEntity {
        private String id;
        /**
         * A MessageType value; social messages are PRAISE, COMMENT or CONCERN.
         */
        private String messageType;
        /**
         * Sender name.
         */
        private String messageFrom;
        private String fromUserId;
        private String headPhotoUrl;
        private String messageBody;
        /**
         * "yyyyMMdd HHmmss"
         */
        private String createdTime;
        /**
         * Article id of a social message, challenge id of a challenge message.
         */
        private String docId;
        private String docImageUrl;
        /**
         * Null when the message has no challenge key, so check it before reading its fields.
         */
        private ChallengeBean challenge;
        /**
         * List view type, set on the client from the tab's MessageType; not part of the JSON.
         */
        private transient int itemType;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessageType() {
            return messageType == null ? "" : messageType;
        }

        public void setMessageType(String messageType) {
            this.messageType = messageType;
        }

        public String getMessageFrom() {
            return messageFrom == null ? "" : messageFrom;
        }

        public void setMessageFrom(String messageFrom) {
            this.messageFrom = messageFrom;
        }

        public String getFromUserId() {
            return fromUserId == null ? "" : fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getHeadPhotoUrl() {
            return headPhotoUrl == null ? "" : headPhotoUrl;
        }

        public void setHeadPhotoUrl(String headPhotoUrl) {
            this.headPhotoUrl = headPhotoUrl;
        }

        public String getMessageBody() {
            return messageBody == null ? "" : messageBody;
        }

        public void setMessageBody(String messageBody) {
            this.messageBody = messageBody;
        }

        public String getCreatedTime() {
            return createdTime == null ? "" : createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public String getDocId() {
            return docId == null ? "" : docId;
        }

        public void setDocId(String docId) {
            this.docId = docId;
        }

        public String getDocImageUrl() {
            return docImageUrl == null ? "" : docImageUrl;
        }

        public void setDocImageUrl(String docImageUrl) {
            this.docImageUrl = docImageUrl;
        }

        public ChallengeBean getChallenge() {
            return challenge;
        }

        public void setChallenge(ChallengeBean challenge) {
            this.challenge = challenge;
        }

        /**
         * Returns 0 until setItemType runs, because the field is transient and never filled from
         * the JSON.
         */
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Null when messageType matches no MessageType.
         */
        public MessageType getMessageTypeObject() {
            // Looks up the null-safe getter's text, so a missing type passes "" to findByValue.
            return MessageType.findByValue(getMessageType());
        }

        /**
         * Stores the enum's int value; a null type throws NullPointerException, so a row whose
         * getMessageTypeObject is null must not be passed here.
         */
        public void setItemType(MessageType type) {
            this.itemType = type.getValueInt();
        }

        /**
         * The challenge part of a message: its id, exercise, count and status.
         */
        public static class ChallengeBean {
            private String id;
            private String exerciseName;
            private int count;
            /**
             * A ChallengeStatus value.
             */
            private int challengeStatus;

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getExerciseName() {
                return exerciseName == null ? "" : exerciseName;
            }

            public void setExerciseName(String exerciseName) {
                this.exerciseName = exerciseName;
            }

            /**
             * Reads 0 when the key is absent.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            /**
             * Takes the raw int, while the getter of the same name returns the enum, so there is
             * no getter for the raw number.
             */
            public void setChallengeStatus(int challengeStatus) {
                this.challengeStatus = challengeStatus;
            }

            /**
             * Null when challengeStatus matches no ChallengeStatus.
             */
            public ChallengeStatus getChallengeStatus() {
                // Looks up the stored int; an absent key leaves 0, so 0 is what gets looked up
                // then.
                return ChallengeStatus.findByValue(challengeStatus);
            }
        }
    }
}
