/*
 * Binds circle article rows for a RecyclerView, one item_circle_article row per
 * CircleArticleDetail. convert fills the avatar, the image grid, the text, the nickname, a
 * time-and-address line, the follow button, and the like and comment counters. It registers the
 * like, comment, share, more and follow views as child clicks for the host's item-child listener.
 * Taps on the avatar or nickname go straight to gotoHomepage. One Calendar is shared by all binds,
 * so each bind sets its time before reading fields from it.
 */
package com.velrinex.main.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.constant.LikeStatus;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.StorageUtils;
import com.velrinex.main.widget.PhotoLayout;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

/**
 * 圈子文章列表 Adapter
 */

public class CircleArticleAdapter extends BaseQuickAdapter<CircleArticleDetail, BaseViewHolder> {
    /**
     * Reused by every bind; convert always sets its time before reading any field, so a row never
     * shows another row's date.
     */
    private Calendar mCalendar = Calendar.getInstance();
    /**
     * When true, goneConcern is false for every row, whatever the author or follow status.
     */
    private boolean mIsQueryConcerned = false; // 是否是查询关注动态

    public CircleArticleAdapter(boolean queryConcerned) {
        super(R.layout.item_circle_article);
        mIsQueryConcerned = queryConcerned;
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleArticleDetail item) {
        ImageLoader.get(mContext)
                .displayAvatar(item.getAuthorHeadPhotoUrl(), helper.getView(R.id.iv_avatar));

        PhotoLayout photoLayout = helper.getView(R.id.pl_content);
        // Image URLs are copied out of the ImagesBean list in their original order, so PhotoLayout
        // receives plain strings.
        ArrayList<String> list = new ArrayList<>();
        for (CircleArticleDetail.ImagesBean bean : item.getImages()) {
            list.add(bean.getImageUrl());
        }
        photoLayout.setStringData(list);

        // createdTime is parsed with the pattern yyyyMMdd HHmmss. Calendar.MONTH is zero-based,
        // hence the + 1 below, so a post from March shows month 3.
        mCalendar.setTime(ConvertUtils.getDate(item.getCreatedTime(), "yyyyMMdd HHmmss"));
        boolean concerned = ConcernStatus.CONCERNED.getValue().equals(item.getConcernedStatus());
        // goneConcern is true only when all three hold: the author differs from the id stored
        // under USER_ID, this is not the followed-posts query, and the author is not already
        // followed. It is passed to setGone for btn_concern.
        boolean goneConcern = !StorageUtils.getString("USER_ID").equals(item.getAuthorId()) && !mIsQueryConcerned && !concerned;

        // The info line is built through circle_article_time_address from month, day, hour, minute
        // and address. The follow text switches between circle_concerned and circle_concern by the
        // concerned flag. addOnClickListener only registers the child ids; the host's item-child
        // listener does the handling.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_nickname, item.getAuthorNickname())
                .setText(R.id.tv_info, ResUtils.getString(R.string.circle_article_time_address,
                        mCalendar.get(Calendar.MONTH) + 1, mCalendar.get(Calendar.DAY_OF_MONTH),
                        mCalendar.get(Calendar.HOUR_OF_DAY), mCalendar.get(Calendar.MINUTE), item.getAddress()))
                .setText(R.id.btn_concern, concerned ? R.string.circle_concerned : R.string.circle_concern)
                .setGone(R.id.btn_concern, goneConcern)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.btn_concern);
        // The selected state repeats the concerned test, so the button's selector agrees with its
        // text.
        helper.getView(R.id.btn_concern)
                .setSelected(ConcernStatus.CONCERNED.getValue().equals(item.getConcernedStatus()));
        // Liked is an int comparison of isPraised against LikeStatus.LIKED's value.
        helper.getView(R.id.iv_like).setSelected(LikeStatus.LIKED.getValue() == item.getIsPraised());
        helper.setText(R.id.tv_like_count, String.valueOf(item.getPraisedNum()));
        // A null comments list counts as 0 comments.
        helper.setText(R.id.tv_comment_count, String.valueOf(getCollectionCount(item.getComments())));
        // Nickname and avatar both open the author's homepage. Their listeners are replaced on
        // every bind, so a recycled view targets its current item.
        helper.getView(R.id.tv_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHomepage(item);
            }
        });
        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoHomepage(item);
            }
        });
    }

    // 跳转到用户主页
    private void gotoHomepage(CircleArticleDetail item) {
        // Author id, nickname and head photo URL all come from the tapped item.
        mContext.startActivity(HomepageActivity.newIntent(item.getAuthorId(), item.getAuthorNickname(), item.getAuthorHeadPhotoUrl()));
    }

    /**
     * Returns 0 for a null collection, otherwise its size.
     */
    private int getCollectionCount(Collection collection) {
        return collection == null ? 0 : collection.size();
    }

}
