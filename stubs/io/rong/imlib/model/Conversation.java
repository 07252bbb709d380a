// Stand-in for the RongCloud IM SDK (io.rong): a conversation, kept in memory by RongIM.
package io.rong.imlib.model;

public class Conversation {

    private final ConversationType mConversationType;
    private final String mTargetId;
    private String mConversationTitle;

    public Conversation(ConversationType conversationType, String targetId, String conversationTitle) {
        mConversationType = conversationType;
        mTargetId = targetId;
        mConversationTitle = conversationTitle;
    }

    public ConversationType getConversationType() {
        return mConversationType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public String getConversationTitle() {
        return mConversationTitle;
    }

    public void setConversationTitle(String conversationTitle) {
        mConversationTitle = conversationTitle;
    }

    public enum ConversationType {
        /**
         * Only three conversation types here; RongCloud's ConversationType also has others, such
         * as CHATROOM.
         */
        PRIVATE, GROUP, SYSTEM
    }
}
