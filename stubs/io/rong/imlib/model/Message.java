// Stand-in for the RongCloud IM SDK (io.rong): a chat message (plain text), kept in memory by RongIM.
package io.rong.imlib.model;

public class Message {

    private String mTargetId;
    private Conversation.ConversationType mConversationType;
    private String mSenderUserId;
    private String mContent;
    private SentStatus mSentStatus = SentStatus.SENDING;
    private long mSentTime;

    /**
     * This stub takes and keeps plain text, while RongCloud's Message.obtain takes a
     * MessageContent and getContent returns one.
     */
    public static Message obtain(String targetId, Conversation.ConversationType type, String content) {
        Message message = new Message();
        message.mTargetId = targetId;
        message.mConversationType = type;
        message.mContent = content;
        message.mSentTime = System.currentTimeMillis();
        return message;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public Conversation.ConversationType getConversationType() {
        return mConversationType;
    }

    public String getSenderUserId() {
        return mSenderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        mSenderUserId = senderUserId;
    }

    public String getContent() {
        return mContent;
    }

    public SentStatus getSentStatus() {
        return mSentStatus;
    }

    public void setSentStatus(SentStatus sentStatus) {
        mSentStatus = sentStatus;
    }

    public long getSentTime() {
        return mSentTime;
    }

    /**
     * RongCloud's SentStatus also has RECEIVED, READ and DESTROYED.
     */
    public enum SentStatus {
        SENDING, FAILED, SENT
    }
}
