// Stand-in for the RongCloud IM kit (io.rong): a row of the conversation list: the other user's
// name, the last message and its time (0 while there is none).
package io.rong.imkit.model;

public class UIConversation {

    private final String mTitle;
    private final String mContent;
    private final long mTime;

    public UIConversation(String title, String content, long time) {
        mTitle = title;
        mContent = content;
        mTime = time;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getContent() {
        return mContent;
    }

    public long getTime() {
        return mTime;
    }
}
