/*
 * Binds hot circle articles as item_circle_hot cards with the author avatar, first image, text,
 * nickname and like state. Tapping a card opens the circle DetailActivity with the author id,
 * article id and follow flag. mIsCoachHomepage picks between a read-only like count with a text
 * suffix and a bare count whose ll_like view is a child click target.
 */
package com.velrinex.main.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.constant.ConcernStatus;
import com.velrinex.main.constant.LikeStatus;
import com.velrinex.main.entity.CircleArticleDetail;
import com.velrinex.main.ui.circle.article.DetailActivity;
import com.velrinex.main.util.ImageLoader;

/**
 * 圈子热点 Adapter
 */

public class CircleHotAdapter extends BaseQuickAdapter<CircleArticleDetail, BaseViewHolder> {
    /**
     * Starts as true, the same value the no-argument constructor passes.
     */
    private boolean mIsCoachHomepage = true; // 是否教练主页

    public CircleHotAdapter() {
        this(true);
    }

    public CircleHotAdapter(boolean coachHomepage) {
        super(R.layout.item_circle_hot);
        mIsCoachHomepage = coachHomepage;
        // 点击进入文章详情
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleArticleDetail item = (CircleArticleDetail) getData().get(position);
                Intent intent = new Intent(mContext, DetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("AUTHOR_ID", item.getAuthorId());
                bundle.putString("ARTICLE_ID", item.getId());
                // IS_CONCERNED is true only when concernedStatus equals ConcernStatus.CONCERNED's
                // value.
                bundle.putBoolean("IS_CONCERNED", ConcernStatus.CONCERNED.getValue().equals(item.getConcernedStatus()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleArticleDetail item) {
        ImageLoader.get(mContext).displayAvatar(item.getAuthorHeadPhotoUrl(), helper.getView(R.id.iv_avatar));
        String photoUrl;
        // A null or empty image list falls back to an empty URL; otherwise only the first image is
        // shown.
        if (null == item.getImages() || 0 == item.getImages().size()) {
            photoUrl = "";
        } else {
            photoUrl = item.getImages().get(0).getImageUrl();
        }
        ImageLoader.get(mContext).displayCenterCropImage(photoUrl, helper.getView(R.id.iv_content));

        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_nickname, item.getAuthorNickname());
        // The flag given to setGone for iv_like is the inverse of mIsCoachHomepage.
        helper.setGone(R.id.iv_like, !mIsCoachHomepage);

        helper.getView(R.id.iv_like).setSelected(item.getIsPraised() == LikeStatus.LIKED.getValue());
        // On a coach homepage the count gets the 人点赞 suffix and no like click. Elsewhere it shows
        // the bare number and ll_like becomes a child click target.
        if (mIsCoachHomepage) {
            helper.setText(R.id.tv_like_count, item.getPraisedNum() + "人点赞");
        } else {
            helper.setText(R.id.tv_like_count, String.valueOf(item.getPraisedNum()));
            helper.addOnClickListener(R.id.ll_like);
        }
    }
}
