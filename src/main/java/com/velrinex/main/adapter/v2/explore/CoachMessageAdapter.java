/*
 * Shows trainee messages to a coach, each row holding an avatar, name, content, a reformatted time
 * and a nested list of replies. Every bind builds a fresh InnerReplyAdapter for that message's
 * replies and routes its clicks to the outer OnReplyClickListener. The listener receives the
 * message, its data position, the tapped reply and the reply's position, and is set through
 * setOnReplyClickListener.
 */
package com.velrinex.main.adapter.v2.explore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.v2.coach.CoachMessageList;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DateUtils;

import java.util.Locale;

public class CoachMessageAdapter extends BaseQuickAdapter<CoachMessageList.MessageBean, BaseViewHolder> {

    /**
     * Null until setOnReplyClickListener is called; reply taps are ignored while it is null.
     */
    private OnReplyClickListener mOnReplyClickListener;

    public interface OnReplyClickListener {
        void onReplyClick(CoachMessageList.MessageBean message, int messagePosition,
                          CoachMessageList.MessageBean.ReplyInfoBean reply, int replyPosition);
    }


    public CoachMessageAdapter() {
        super(R.layout.item_coach_message);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CoachMessageList.MessageBean item) {

        ImageLoader.get(mContext).displayAvatar(item.getHeadPhoto(), helper.<ImageView>getView(R.id.iv_trainee_avatar));

        // The time is parsed as yyyyMMdd HHmmss and shown as MM-dd HH:mm, so 20180305 142310
        // becomes 03-05 14:23.
        helper.setText(R.id.tv_trainee_name, item.getNickname())
                .setText(R.id.tv_trainee_comment, item.getContent())
                .setText(R.id.tv_trainee_time, DateUtils.modifyDateFormat(item.getCreateTime(), "yyyyMMdd HHmmss", "MM-dd HH:mm"));

        RecyclerView rvReply = helper.getView(R.id.rv_message_reply);
        final InnerReplyAdapter replyAdapter = new InnerReplyAdapter();
        replyAdapter.setNewData(item.getReplyInfoList());
        replyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnReplyClickListener != null && replyAdapter.getItem(position) != null) {
                    // Subtracting the header count turns the holder's adapter position into an
                    // index into the message data. It is read at click time, so it reflects the
                    // row's current position.
                    mOnReplyClickListener.onReplyClick(item, helper.getAdapterPosition() - getHeaderLayoutCount(),
                            replyAdapter.getItem(position), position);
                }
            }
        });
        // Auto-measure lets the nested list size itself to all its replies inside the row, and
        // disabling nested scrolling leaves scroll gestures to the outer list.
        rvReply.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        rvReply.setNestedScrollingEnabled(false);
        rvReply.setAdapter(replyAdapter);
    }

    public void setOnReplyClickListener(OnReplyClickListener onReplyClickListener) {
        mOnReplyClickListener = onReplyClickListener;
    }

    private static class InnerReplyAdapter extends BaseQuickAdapter<CoachMessageList.MessageBean.ReplyInfoBean, BaseViewHolder> {

        private InnerReplyAdapter() {
            super(R.layout.item_coach_message_reply);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoachMessageList.MessageBean.ReplyInfoBean item) {
            // Each reply reads as the sender nickname, the reply word, the receiver nickname, a
            // colon and then the content.
            helper.setText(R.id.tv_reply_comment, String.format(Locale.CHINA, "%s回复%s: %s",
                    item.getFromNickname(), item.getToNickname(), item.getContent()));
        }
    }


}
