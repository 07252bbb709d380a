/*
 * Shows coach-page messages, each with an avatar, nickname, content, a time reformatted from
 * yyyyMMdd HHmmss to MM-dd HH:mm, and a nested list of replies. Every bind builds a fresh
 * InnerReplyAdapter for that message's replies. Its item clicks go to the single
 * OnReplyClickListener set from outside, which receives the message, its index excluding headers,
 * the reply and the reply's index. Until setOnReplyClickListener is called, reply taps are
 * ignored.
 */
package live.joinfit.main.adapter.v2.explore;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DateUtils;

import java.util.Locale;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.coach.CoachMessageList;
import live.joinfit.main.util.ImageLoader;

public class CoachMessageAdapter extends BaseQuickAdapter<CoachMessageList.MessageBean, BaseViewHolder> {

    /**
     * Null until set. It is read on every reply tap, so it can be set or replaced after rows are
     * bound.
     */
    private OnReplyClickListener mOnReplyClickListener;

    public CoachMessageAdapter() {
        super(R.layout.item_coach_message);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CoachMessageList.MessageBean item) {
        // 加载头像
        ImageLoader.get(mContext).displayAvatar(item.getHeadPhoto(),
                (ImageView) helper.getView(R.id.iv_trainee_avatar));
        // 设置评论信息
        helper.setText(R.id.tv_trainee_name, item.getNickname())
                .setText(R.id.tv_trainee_comment, item.getContent())
                .setText(R.id.tv_trainee_time, DateUtils.modifyDateFormat(item.getCreateTime(), "yyyyMMdd HHmmss", "MM-dd HH:mm"));
        // 设置评论回复列表
        final RecyclerView messageReplyView = helper.getView(R.id.rv_message_reply);
        // A new adapter per bind ties each row's replies and click closure to the message now
        // shown in a possibly recycled holder.
        final InnerReplyAdapter replyAdapter = new InnerReplyAdapter();
        replyAdapter.setNewData(item.getReplyInfoList());
        replyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mOnReplyClickListener != null && replyAdapter.getItem(position) != null) {
                    // The holder position is read at tap time and the header count is subtracted,
                    // so the index matches the message's place in the data. For example, with one
                    // header, holder position 3 gives index 2.
                    mOnReplyClickListener.onReplyClick(item, helper.getAdapterPosition() - getHeaderLayoutCount(),
                            replyAdapter.getItem(position), position);
                }
            }
        });
        // Auto-measure lets the nested reply list wrap its content height inside the outer row.
        messageReplyView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean isAutoMeasureEnabled() {
                return true;
            }
        });
        // Turning off nested scrolling leaves scroll gestures to the outer list.
        messageReplyView.setNestedScrollingEnabled(false);
        messageReplyView.setAdapter(replyAdapter);
    }

    public void setOnReplyClickListener(OnReplyClickListener listener) {
        mOnReplyClickListener = listener;
    }

    public interface OnReplyClickListener {
        void onReplyClick(CoachMessageList.MessageBean message, int messageIndex,
                          CoachMessageList.MessageBean.ReplyInfoBean reply, int replyIndex);
    }

    private static class InnerReplyAdapter extends BaseQuickAdapter<CoachMessageList.MessageBean.ReplyInfoBean, BaseViewHolder> {

        private InnerReplyAdapter() {
            super(R.layout.item_coach_message_reply);
        }

        @Override
        protected void convert(BaseViewHolder helper, CoachMessageList.MessageBean.ReplyInfoBean item) {
            // Each reply is rendered as sender回复receiver: content, for example A回复B: hi.
            helper.setText(R.id.tv_reply_comment, String.format(Locale.CHINA, "%s回复%s: %s",
                    item.getFromNickname(),
                    item.getToNickname(),
                    item.getContent()));
        }

    }

}
