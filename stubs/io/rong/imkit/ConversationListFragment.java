// Stand-in for the RongCloud IM kit (io.rong): the conversation list. One row for each conversation
// that RongIM keeps (the other user's name as the kit knows it, the last message and its time),
// bound by the registered conversation template; a tapped row opens that private chat.
package io.rong.imkit;

import android.view.View;
import android.widget.LinearLayout;

import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class ConversationListFragment extends RowsFragment {

    @Override
    void addRows() {
        List<Conversation> conversations = RongIM.getInstance().getConversationList();
        for (int i = 0; i < conversations.size(); i++) {
            final Conversation conversation = conversations.get(i);
            UserInfo user = RongIM.getInstance().getUserInfo(conversation.getTargetId());
            final String title = user != null ? user.getName() : conversation.getConversationTitle() != null
                    ? conversation.getConversationTitle() : conversation.getTargetId();
            List<Message> messages = RongIM.getInstance().getMessages(conversation.getTargetId());
            Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(12), dp(12), dp(12), dp(12));
            RongIM.getInstance().conversationTemplate().bindView(row, i, new UIConversation(title,
                    last == null ? "" : last.getContent(), last == null ? 0 : last.getSentTime()));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().startPrivateChat(getActivity(), conversation.getTargetId(), title);
                }
            });
            mRows.addView(row);
        }
    }
}
