// Stand-in for the RongCloud IM kit (io.rong): a private chat. It shows the messages that RongIM
// keeps with the chat's target (the targetId of the screen's rong:// data), the newest at the
// bottom, each beside its sender's portrait; a tapped portrait goes to the registered
// ConversationClickListener.
package io.rong.imkit;

import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationFragment extends RowsFragment {

    @Override
    void addRows() {
        Uri data = getActivity().getIntent().getData();
        final String targetId = data == null ? null : data.getQueryParameter("targetId");
        if (targetId == null) {
            return;
        }
        int size = dp(40);
        for (Message message : RongIM.getInstance().getMessages(targetId)) {
            final String sender = message.getSenderUserId();
            boolean mine = sender != null && sender.equals(RongIM.getInstance().currentUserId());
            UserInfo known = RongIM.getInstance().getUserInfo(sender);
            final UserInfo user = known != null ? known : new UserInfo(sender, sender, null);
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(mine ? Gravity.END : Gravity.START);
            ImageView portrait = new ImageView(getContext());
            portrait.setBackgroundColor(Color.LTGRAY);
            if (user.getPortraitUri() != null) {
                Glide.with(this).load(user.getPortraitUri()).into(portrait);
            }
            portrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.ConversationClickListener listener = RongIM.conversationClickListener();
                    if (listener != null) {
                        listener.onUserPortraitClick(getActivity(), Conversation.ConversationType.PRIVATE,
                                user, targetId);
                    }
                }
            });
            TextView content = new TextView(getContext());
            content.setText(message.getContent());
            content.setPadding(size / 4, 0, size / 4, 0);
            row.addView(content);
            // The own portrait stands after the text, another's before it.
            row.addView(portrait, mine ? 1 : 0, new LinearLayout.LayoutParams(size, size));
            mRows.addView(row);
        }
        mScroll.post(new Runnable() {
            @Override
            public void run() {
                mScroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }
}
