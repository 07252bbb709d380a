/*
 * Binds one article comment per row: the commenter's nickname, avatar, a "month/day hour:minute"
 * time and the content after ConvertUtils.getRealComment has processed it. The content carries a
 * listener that opens the comment author's homepage. A delete view is registered as a child click.
 */
package live.joinfit.main.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import java.util.Calendar;

import live.joinfit.main.R;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.ui.v2.personal.homepage.HomepageActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.StorageUtils;

public class CircleArticleCommentAdapter extends BaseQuickAdapter<CircleArticleDetail.CommentsBean, BaseViewHolder> {
    private Calendar mCalendar;
    /**
     * Read once at construction from storage; a later change to USER_ID is not seen until a new
     * adapter is created.
     */
    private String mUserId;

    public CircleArticleCommentAdapter() {
        super(R.layout.item_circle_article_comment);
        mCalendar = Calendar.getInstance();
        mUserId = StorageUtils.getString("USER_ID");
    }

    @Override
    protected void convert(BaseViewHolder helper, final CircleArticleDetail.CommentsBean item) {
        // The created time uses the same "yyyyMMdd HHmmss" pattern as articles, and the shared
        // Calendar is overwritten on each bind.
        mCalendar.setTime(ConvertUtils.getDate(item.getCreatedTime(), "yyyyMMdd HHmmss"));

        helper.setText(R.id.tv_nickname, item.getAuthorNickname())
                .setText(R.id.tv_create_time, ResUtils.getString(R.string.circle_article_time,
                        mCalendar.get(Calendar.MONTH) + 1,
                        mCalendar.get(Calendar.DAY_OF_MONTH),
                        mCalendar.get(Calendar.HOUR_OF_DAY),
                        mCalendar.get(Calendar.MINUTE)))
                .setText(R.id.tv_content, ConvertUtils.getRealComment(mContext, item.getContent(), new ConvertUtils.OnCommentReplyClickListener() {
                    @Override
                    public void setInfoClick(View View, String userId) {
                        mContext.startActivity(HomepageActivity.newIntent(
                                item.getAuthorId(),
                                item.getAuthorNickname(),
                                item.getAuthorHeadPhotoUrl()));
                    }
                }))
                .setGone(R.id.tv_delete, mUserId.equals(item.getAuthorId()))
                .addOnClickListener(R.id.tv_delete);

        ImageLoader.get(mContext).displayAvatar(item.getAuthorHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
