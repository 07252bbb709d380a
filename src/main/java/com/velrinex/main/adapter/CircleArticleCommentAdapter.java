/*
 * Binds comments on a circle article, one item_circle_article_comment row per CommentsBean. Each
 * row shows the nickname, a month-day-hour-minute time, the avatar and content built by
 * ConvertUtils.getRealComment. A delete link's visibility depends on whether the comment author
 * matches the stored user id. Taps on delete are left to the host's item-child listener.
 */
package com.velrinex.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.StorageUtils;
import com.telbelix.base.util.ResUtils;

import java.util.Calendar;

/**
 * 圈子文章评论 Adapter
 */

public class CircleArticleCommentAdapter extends BaseQuickAdapter<CircleArticleDetail.CommentsBean, BaseViewHolder> {
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * Read once when the adapter is built, so this instance never sees a later change to the
     * stored USER_ID.
     */
    private String mUserId = StorageUtils.getString("USER_ID");

    public CircleArticleCommentAdapter() {
        super(R.layout.item_circle_article_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleArticleDetail.CommentsBean item) {
        // The + 1 below turns the zero-based Calendar.MONTH into the calendar month.
        mCalendar.setTime(ConvertUtils.getDate(item.getCreatedTime(), "yyyyMMdd HHmmss"));
        helper.setText(R.id.tv_nickname, item.getAuthorNickname())
                .setText(R.id.tv_create_time, ResUtils.getString(R.string.circle_article_time,
                        mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH),
                        mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE)))
                .setText(R.id.tv_content, ConvertUtils.getRealComment(mContext, item.getContent(), new ConvertUtils.OnCommentReplyClickListener() {
                    @Override
                    public void setInfoClick(View view, String userName) {
                        mContext.startActivity(HomepageActivity.newIntent(item.getAuthorId(), item.getAuthorNickname(), item.getAuthorHeadPhotoUrl()));
                    }
                }))
                .setGone(R.id.tv_delete, mUserId.equals(item.getAuthorId()))
                .addOnClickListener(R.id.tv_delete);
        ImageLoader.get(mContext).displayAvatar(item.getAuthorHeadPhotoUrl(), helper.getView(R.id.iv_avatar));
    }

}
