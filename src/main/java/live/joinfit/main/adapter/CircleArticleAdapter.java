/*
 * Binds one circle article per list row: the author's avatar and nickname, the article text, its
 * image grid, a "month/day hour:minute plus address" line, like and comment counts, and a follow
 * button. Each bind parses the article's created time into one Calendar held by the adapter and
 * then reads its fields. Taps on the like, comment, share, more and follow views go through the
 * adapter's child-click listener. Taps on the nickname or the avatar open the author's homepage
 * directly.
 */
package live.joinfit.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;

import live.joinfit.main.R;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.constant.LikeStatus;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.StorageUtils;
import live.joinfit.main.widget.PhotoLayout;

public class CircleArticleAdapter extends BaseQuickAdapter<CircleArticleDetail, BaseViewHolder> {
    /**
     * One Calendar is reused for every row, so it stays valid only between the setTime call and
     * the field reads in the same convert call.
     */
    private Calendar mCalendar;
    /**
     * Passed in by the constructor; it is one of the three conditions that decide the follow
     * button's visibility flag.
     */
    private boolean mIsQueryConcerned = false; //查询关注状态

    public CircleArticleAdapter(boolean isQueryConcerned) {
        super(R.layout.item_circle_article);
        mCalendar = Calendar.getInstance();
        mIsQueryConcerned = isQueryConcerned;
    }

    /**
     * Builds the image list by copying each ImagesBean's URL in order, so the PhotoLayout receives
     * plain strings.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CircleArticleDetail item) {
        ImageLoader.get(mContext)
                .displayAvatar(item.getAuthorHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        PhotoLayout photoLayout = helper.getView(R.id.pl_content);
        ArrayList<String> imageList = new ArrayList<>();
        for (CircleArticleDetail.ImagesBean imagesBean : item.getImages()) {
            imageList.add(imagesBean.getImageUrl());
        }
        photoLayout.setStringData(imageList);

        // The time string is parsed with the pattern "yyyyMMdd HHmmss", so a date part and a time
        // part are separated by one space.
        mCalendar.setTime(ConvertUtils.getDate(item.getCreatedTime(), "yyyyMMdd HHmmss"));

        // The article counts as followed only when its status string equals the CONCERNED value; a
        // null status counts as not followed.
        boolean isConcerned = ConcernStatus.CONCERNED.getValue().equals(item.getConcernedStatus());
        // The flag is true only when the author is not the stored USER_ID, the adapter is not in
        // query mode, and the author is not followed.
        boolean isConcernButtonGone = !StorageUtils.getString("USER_ID").equals(item.getAuthorId())
                && !mIsQueryConcerned
                && !isConcerned; //如果该动态是自己发布的。则不显示关注按钮，

        // Calendar.MONTH is zero-based, hence the +1: an article parsed as created in March gives
        // MONTH 2, so the line shows 3.
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_nickname, item.getAuthorNickname())
                .setText(R.id.tv_info, ResUtils.getString(R.string.circle_article_time_address,
                        mCalendar.get(Calendar.MONTH) + 1,
                        mCalendar.get(Calendar.DAY_OF_MONTH),
                        mCalendar.get(Calendar.HOUR_OF_DAY),
                        mCalendar.get(Calendar.MINUTE),
                        item.getAddress()))
                .setText(R.id.btn_concern, isConcerned ? R.string.circle_concerned : R.string.circle_concern)
                .setGone(R.id.btn_concern, isConcernButtonGone)
                .addOnClickListener(R.id.ll_like)
                .addOnClickListener(R.id.ll_comment)
                .addOnClickListener(R.id.ll_share)
                .addOnClickListener(R.id.iv_more)
                .addOnClickListener(R.id.btn_concern);

        // The button's selected state uses the same CONCERNED comparison as its text, so the
        // drawable state and the label stay in step.
        helper.getView(R.id.btn_concern).setSelected(ConcernStatus.CONCERNED.getValue().equals(item.getConcernedStatus()));

        // Liked is an int compare of isPraised against LIKED.
        helper.getView(R.id.iv_like).setSelected(LikeStatus.LIKED.getValue() == item.getIsPraised());
        helper.setText(R.id.tv_like_count, String.valueOf(item.getPraisedNum()));
        // A null comment list shows 0, through getCollectionCount.
        helper.setText(R.id.tv_comment_count, String.valueOf(getCollectionCount(item.getComments())));

        // These two listeners are set directly on the views, not registered as child clicks, so
        // the adapter's child-click listener never sees them.
        helper.getView(R.id.tv_nickname).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHomepage(item);
            }
        });
        helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoHomepage(item);
            }
        });
    }

    /**
     * Passes the author's id, nickname and avatar URL to HomepageActivity.newIntent and starts
     * that activity from the adapter's context.
     */
    private void gotoHomepage(final CircleArticleDetail item) {
        mContext.startActivity(HomepageActivity.newIntent(
                item.getAuthorId(),
                item.getAuthorNickname(),
                item.getAuthorHeadPhotoUrl()));
    }

    /**
     * Raw Collection so any list getter can be passed; null maps to 0 instead of throwing.
     */
    private int getCollectionCount(Collection collection) {
        return collection == null ? 0 : collection.size();
    }
}
