// Stand-in for the RongCloud IM kit (io.rong): binds a private conversation row. The stand-in shows
// no conversation list, so binding does nothing.
package io.rong.imkit.widget.provider;

import android.view.View;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

public class PrivateConversationProvider {

    public void bindView(View view, int position, UIConversation data) {
    }

    public static class ViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;
    }
}
