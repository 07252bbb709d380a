/*
 * Binds a hot-article row with the author avatar, the first image, the text, nickname and a like
 * count. Tapping a row opens the circle article detail screen with the author id, the article id
 * and whether the author is followed. The constructor flag chooses coach-homepage mode, which
 * changes the like label and leaves ll_like without a child click.
 */
package live.joinfit.main.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.constant.ConcernStatus;
import live.joinfit.main.constant.LikeStatus;
import live.joinfit.main.entity.CircleArticleDetail;
import live.joinfit.main.ui.circle.article.DetailActivity;
import live.joinfit.main.util.ImageLoader;

public class CircleHotAdapter extends BaseQuickAdapter<CircleArticleDetail, BaseViewHolder> {
    private boolean mIsCoachHomepage = true;

    public CircleHotAdapter(boolean isCoachHomepage) {
        super(R.layout.item_circle_hot);
        mIsCoachHomepage = isCoachHomepage;
        // The listener reads the row from getData() at click time, so the position must still
        // index the current list.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CircleArticleDetail circleArticleDetail = (CircleArticleDetail) getData().get(position);
                Intent intent = new Intent(mContext, DetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("AUTHOR_ID", circleArticleDetail.getAuthorId());
                bundle.putString("ARTICLE_ID", circleArticleDetail.getId());
                // IS_CONCERNED is derived the same way as in the article list: the status string
                // equals the CONCERNED value.
                bundle.putBoolean("IS_CONCERNED", ConcernStatus.CONCERNED.getValue().equals(circleArticleDetail.getConcernedStatus()));
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Without an argument the adapter runs in coach-homepage mode.
     */
    public CircleHotAdapter() {
        this(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleArticleDetail item) {
        ImageLoader.get(mContext).displayAvatar(item.getAuthorHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_avatar));
        // With null or empty images, an empty URL is passed so the ImageView is still rebound and
        // does not keep a recycled row's picture.
        String imageUrl = "";
        if (item.getImages() != null && item.getImages().size() != 0){
            imageUrl = item.getImages().get(0).getImageUrl();
        }
        ImageLoader.get(mContext).displayCenterCropImage(imageUrl, (ImageView) helper.getView(R.id.iv_content));
        helper.setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_nickname, item.getAuthorNickname());

        // The like icon's visibility flag is the negation of coach-homepage mode.
        helper.setGone(R.id.iv_like, !mIsCoachHomepage);
        helper.getView(R.id.iv_like).setSelected(item.getIsPraised() == LikeStatus.LIKED.getValue());
        // Coach-homepage mode appends a "people liked" suffix, so 12 shows as "12人点赞". The other
        // mode shows "12" and registers ll_like as a child click.
        if (mIsCoachHomepage) {
            helper.setText(R.id.tv_like_count, item.getPraisedNum() + "人点赞");
        } else {
            helper.setText(R.id.tv_like_count, String.valueOf(item.getPraisedNum()));
            helper.addOnClickListener(R.id.ll_like);
        }
    }
}
