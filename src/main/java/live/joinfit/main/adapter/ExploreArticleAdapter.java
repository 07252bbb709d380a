/*
 * Binds explore articles with picture, title, a read count and a month/day date. Tapping a row
 * starts the explore article detail screen with the article's doc id and picture URL. A Calendar
 * held by the adapter is reused on each bind to split the parsed date into month and day.
 */
package live.joinfit.main.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telbelix.base.util.ResUtils;

import java.util.Calendar;

import live.joinfit.main.R;
import live.joinfit.main.entity.ExploreArticle;
import live.joinfit.main.ui.explore.article.DetailActivity;
import live.joinfit.main.util.ConvertUtils;
import live.joinfit.main.util.ImageLoader;

public class ExploreArticleAdapter extends BaseQuickAdapter<ExploreArticle.ArticleBean, BaseViewHolder> {

    private Calendar mCalendar;

    public ExploreArticleAdapter() {
        super(R.layout.item_explore_article);

        mCalendar = Calendar.getInstance();

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(getIntent(position));
            }
        });
    }

    /**
     * Reads the row from getData() by position at click time and passes the doc id and picture URL
     * as extras.
     */
    private Intent getIntent(int position) {
        Intent intent = new Intent(mContext, DetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ARTICLE_ID", getData().get(position).getArticleInfo().getDocId());
        bundle.putString("ARTICLE_PIC", getData().get(position).getArticleInfo().getPicUrl());
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreArticle.ArticleBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getArticleInfo().getPicUrl(), (ImageView) helper.getView(R.id.iv_article_pic));
        // A view count of 42 is shown as "42次阅读".
        helper.setText(R.id.tv_article_title, item.getArticleInfo().getTitle())
                .setText(R.id.tv_view_count, item.getArticleSocial().getViewCount() + "次阅读");
        // Only an 8-character createdTime is parsed. Otherwise tv_create_time is cleared.
        if (!TextUtils.isEmpty(item.getArticleInfo().getCreatedTime()) && item.getArticleInfo().getCreatedTime().length() == 8) {
            // The one-argument getDate overload is used here, unlike the circle adapters, which
            // pass an explicit pattern.
            mCalendar.setTime(ConvertUtils.getDate(item.getArticleInfo().getCreatedTime()));
            // MONTH is zero-based, so +1 gives the calendar month shown in the date string.
            helper.setText(R.id.tv_create_time, ResUtils.getString(R.string.explore_article_time,
                    mCalendar.get(Calendar.MONTH) + 1,
                    mCalendar.get(Calendar.DAY_OF_MONTH)));
        } else {
            helper.setText(R.id.tv_create_time, "");
        }
    }
}
