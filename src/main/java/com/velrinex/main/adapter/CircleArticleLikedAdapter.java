/*
 * Shows the avatars of users who liked an article. The count is capped at as many 28dp avatars as
 * fit in the screen width minus 104dp.
 */
package com.velrinex.main.adapter;


import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DisplayUtils;

/**
 * 圈子文章点赞用户列表 Adapter
 */

public class CircleArticleLikedAdapter extends BaseQuickAdapter<CircleArticleDetail.LikedPersonBean, BaseViewHolder> {
    private int mSize = DisplayUtils.dp2px(28); // 头像尺寸
    /**
     * Integer division: on a 1080px screen at density 3, (1080 - 312) / 84 = 9 avatars.
     */
    private int mItemCount = (DisplayUtils.getScreenWidth() - DisplayUtils.dp2px(104)) / mSize; // 显示的头像数量，根据屏幕宽度计算

    public CircleArticleLikedAdapter() {
        super(R.layout.item_circle_article_liked);
    }

    @Override
    public int getItemCount() {
        // Rows beyond mItemCount are never bound, even when the data list is longer.
        return Math.min(super.getItemCount(), mItemCount);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleArticleDetail.LikedPersonBean item) {
        ImageLoader.get(mContext).displayAvatar(item.getHeadPhotoUrl(), helper.getView(R.id.iv_avatar));
    }

}
