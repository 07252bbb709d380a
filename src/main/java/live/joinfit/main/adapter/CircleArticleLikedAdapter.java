/*
 * Shows the avatars of people who liked an article, one per row, capped at the number of 28dp
 * slots that fit across the screen.
 */
package live.joinfit.main.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.DisplayUtils;

import live.joinfit.main.R;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.util.ImageLoader;

public class CircleArticleLikedAdapter extends BaseQuickAdapter<CircleArticleDetail.LikedPersonBean, BaseViewHolder> {

    private int mSize = DisplayUtils.dp2px(28);
    /**
     * Width left after 104dp of fixed space, divided by the slot size: a 1080px screen at density
     * 3 gives (1080 - 312) / 84 = 9 avatars.
     */
    private int mItemCount = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(16 + 4 + 56 + 16 + 12)) / mSize;
    public CircleArticleLikedAdapter() {
        super(R.layout.item_circle_article_liked);
    }

    @Override
    public int getItemCount() {
        // The data list is never trimmed, but only the first mItemCount entries are bound.
        return Math.min(super.getItemCount(), mItemCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleArticleDetail.LikedPersonBean item) {
        ImageLoader.get(mContext).displayAvatar(item.getHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));
    }
}
