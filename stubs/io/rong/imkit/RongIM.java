// Stand-in for the RongCloud IM kit (io.rong): the IM service. There is no IM server here: connect
// answers success with the token as the user id, and sent messages are kept in memory per
// conversation. The user of a conversation is asked of the app's user-info provider once
// connected. Callbacks are posted to the main looper. A message from another user reaches the
// connected one when a run delivers it (deliverText). The kit's two screens are
// ConversationListFragment and ConversationFragment, which show what it keeps.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static UserInfoProvider sUserInfoProvider;
    private static ConversationClickListener sConversationClickListener;

    private ConnectionStatus mStatus = ConnectionStatus.DISCONNECTED;
    private String mUserId;
    private OnSendMessageListener mSendMessageListener;
    private PrivateConversationProvider mConversationTemplate;
    private final Map<String, UserInfo> mUserInfoCache = new HashMap<>();
    private final Map<String, Conversation> mConversations = new LinkedHashMap<>();
    private final Map<String, List<Message>> mMessages = new HashMap<>();
    private final List<Runnable> mWatchers = new ArrayList<>();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    INSTANCE.mStatus = ConnectionStatus.TOKEN_INCORRECT;
                    callback.onTokenIncorrect();
                    return;
                }
                INSTANCE.mStatus = ConnectionStatus.CONNECTED;
                INSTANCE.mUserId = token;
                callback.onSuccess(token);
                for (String targetId : INSTANCE.mConversations.keySet()) {
                    INSTANCE.askUserInfo(targetId);
                }
            }
        });
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        sUserInfoProvider = provider;
    }

    public static void setConversationClickListener(ConversationClickListener listener) {
        sConversationClickListener = listener;
    }

    public ConnectionStatus getCurrentConnectionStatus() {
        return mStatus;
    }

    public void logout() {
        disconnect();
    }

    public void disconnect() {
        mStatus = ConnectionStatus.DISCONNECTED;
        mUserId = null;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        mUserInfoCache.put(userInfo.getUserId(), userInfo);
        changed();
    }

    /** The user as the kit shows them, from its cache (null until known). */
    public UserInfo getUserInfo(String userId) {
        return mUserInfoCache.get(userId);
    }

    public void registerConversationTemplate(PrivateConversationProvider provider) {
        mConversationTemplate = provider;
    }

    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        mSendMessageListener = listener;
    }

    /**
     * Opens the conversation screen through its intent filter:
     * rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=..
     */
    public void startPrivateChat(Context context, String targetId, String title) {
        conversation(targetId, title);
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("private")
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The conversations so far, in the order they were opened. */
    public List<Conversation> getConversationList() {
        return new ArrayList<>(mConversations.values());
    }

    /** The messages sent in a conversation so far, oldest first. */
    public List<Message> getMessages(String targetId) {
        List<Message> messages = mMessages.get(targetId);
        return messages == null ? new ArrayList<Message>() : new ArrayList<>(messages);
    }

    /** A text that another user sends to the connected one, as the IM server would push it. */
    public void deliverText(final String fromUserId, String text) {
        final Message message = Message.obtain(fromUserId, Conversation.ConversationType.PRIVATE, text);
        message.setSenderUserId(fromUserId);
        message.setSentStatus(Message.SentStatus.SENT);
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                store(message);
            }
        });
    }

    /** Sends a text typed into the input bar: onSend first, then onSent once it is stored. */
    void sendText(String targetId, String text) {
        Message message = Message.obtain(targetId, Conversation.ConversationType.PRIVATE, text);
        message.setSenderUserId(mUserId);
        if (mSendMessageListener != null) {
            message = mSendMessageListener.onSend(message);
            if (message == null) {
                return;
            }
        }
        final Message sent = message;
        HANDLER.post(new Runnable() {
            @Override
            public void run() {
                SentMessageErrorCode errorCode = null;
                if (mStatus == ConnectionStatus.CONNECTED) {
                    sent.setSentStatus(Message.SentStatus.SENT);
                    store(sent);
                } else {
                    sent.setSentStatus(Message.SentStatus.FAILED);
                    errorCode = SentMessageErrorCode.UNKNOWN;
                }
                if (mSendMessageListener != null) {
                    mSendMessageListener.onSent(sent, errorCode);
                }
            }
        });
    }

    private void store(Message message) {
        conversation(message.getTargetId(), null);
        List<Message> messages = mMessages.get(message.getTargetId());
        if (messages == null) {
            messages = new ArrayList<>();
            mMessages.put(message.getTargetId(), messages);
        }
        messages.add(message);
        changed();
    }

    /** The kit's screens watch what it keeps while they show. */
    void watch(Runnable watcher) {
        mWatchers.add(watcher);
    }

    void unwatch(Runnable watcher) {
        mWatchers.remove(watcher);
    }

    private void changed() {
        for (final Runnable watcher : new ArrayList<>(mWatchers)) {
            HANDLER.post(watcher);
        }
    }

    String currentUserId() {
        return mUserId;
    }

    /** The registered row provider, or the plain one while none is registered. */
    PrivateConversationProvider conversationTemplate() {
        return mConversationTemplate == null ? new PrivateConversationProvider() : mConversationTemplate;
    }

    static ConversationClickListener conversationClickListener() {
        return sConversationClickListener;
    }

    private void conversation(String targetId, String title) {
        Conversation conversation = mConversations.get(targetId);
        if (conversation == null) {
            mConversations.put(targetId,
                    new Conversation(Conversation.ConversationType.PRIVATE, targetId, title));
            askUserInfo(targetId);
        } else if (title != null) {
            conversation.setConversationTitle(title);
        }
    }

    /** A conversation's user that the cache lacks is asked of the app's provider, once connected. */
    private void askUserInfo(String userId) {
        if (mStatus == ConnectionStatus.CONNECTED && sUserInfoProvider != null
                && !mUserInfoCache.containsKey(userId)) {
            UserInfo userInfo = sUserInfoProvider.getUserInfo(userId);
            if (userInfo != null) {
                refreshUserInfoCache(userInfo);
            }
        }
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationClickListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
                                    UserInfo userInfo, String targetId);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
                                        UserInfo userInfo, String targetId);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface OnSendMessageListener {
        Message onSend(Message message);

        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    public enum SentMessageErrorCode {
        UNKNOWN
    }
}
