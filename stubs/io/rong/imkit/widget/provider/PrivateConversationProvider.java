// Stand-in for the RongCloud IM kit (io.rong): binds a private conversation row. The first binding
// fills the row with a title, a content and a time text and tags it with their ViewHolder.
package io.rong.imkit.widget.provider;

import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.rong.imkit.model.UIConversation;

public class PrivateConversationProvider {

    public void bindView(View view, int position, UIConversation data) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            ViewGroup row = (ViewGroup) view;
            holder = new ViewHolder();
            holder.title = new TextView(view.getContext());
            holder.title.setTextSize(16);
            holder.content = new TextView(view.getContext());
            holder.time = new TextView(view.getContext());
            row.addView(holder.title);
            row.addView(holder.content);
            row.addView(holder.time);
            view.setTag(holder);
        }
        holder.title.setText(data.getTitle());
        holder.content.setText(data.getContent());
        holder.time.setText(data.getTime() == 0 ? "" : DateFormat.format("MM-dd HH:mm", data.getTime()));
    }

    public static class ViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;
    }
}
