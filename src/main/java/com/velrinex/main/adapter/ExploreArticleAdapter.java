/*
 * Lists explore articles with a picture, title, view count and a month-day date. Tapping a row
 * opens the explore DetailActivity with the article's doc id and picture URL, taken by getIntent
 * from the data at that position. The shared Calendar is set from the article's 8-character
 * created time before the month and day are read.
 */
package com.velrinex.main.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.ExploreArticle;
import com.velrinex.main.ui.explore.article.DetailActivity;
import com.velrinex.main.util.ConvertUtils;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.ResUtils;

import java.util.Calendar;

/**
 * 发现，文章列表Adapter
 */

public class ExploreArticleAdapter extends BaseQuickAdapter<ExploreArticle.ArticleBean, BaseViewHolder> {
    /**
     * One Calendar serves all rows; convert sets it before each read.
     */
    private Calendar mCalendar = Calendar.getInstance();

    public ExploreArticleAdapter() {
        super(R.layout.item_explore_article);

        // Item Click Listener
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mContext.startActivity(getIntent(position));
            }
        });
    }

    /**
     * Looks up the article at position in the current data and puts ARTICLE_ID from docId and
     * ARTICLE_PIC from picUrl into the extras.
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
        ImageLoader.get(mContext).displayCenterCropImage(item.getArticleInfo().getPicUrl(), helper.getView(R.id.iv_article_pic));

        // The view count is the raw number with the 次阅读 suffix, so 35 becomes 35次阅读.
        helper.setText(R.id.tv_article_title, item.getArticleInfo().getTitle())
                .setText(R.id.tv_view_count, item.getArticleSocial().getViewCount() + "次阅读");
        // The date is parsed only when it is exactly 8 characters. Otherwise tv_create_time is
        // cleared.
        if (!TextUtils.isEmpty(item.getArticleInfo().getCreatedTime()) && item.getArticleInfo().getCreatedTime().length() == 8) {
            mCalendar.setTime(ConvertUtils.getDate(item.getArticleInfo().getCreatedTime()));
            // Calendar's month is zero-based, so the + 1 gives the calendar month that
            // explore_article_time shows.
            helper.setText(R.id.tv_create_time, ResUtils.getString(R.string.explore_article_time, mCalendar.get(Calendar.MONTH) + 1,
                    mCalendar.get(Calendar.DAY_OF_MONTH)));
        } else {
            helper.setText(R.id.tv_create_time, "");
        }
    }

}
