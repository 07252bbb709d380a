/*
 * Binds coach search results into rows showing nickname, avatar and an optional distance, and
 * opens the coach's homepage when a row is tapped. The click listener set in the constructor reads
 * the tapped position back from the adapter's data through getIntent. Each tap therefore resolves
 * against the list as it stands at click time.
 */
package com.velrinex.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrinex.main.R;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.ui.v2.personal.homepage.HomepageActivity;
import com.velrinex.main.util.ImageLoader;

public class ExploreCoachAdapter extends BaseQuickAdapter<ExploreCoach.CoachBean, BaseViewHolder> {

    public ExploreCoachAdapter() {
        super(R.layout.item_explore_coach);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // mContext is the base adapter's context field, filled in once rows are created,
                // so it is set by the time a row can be tapped.
                mContext.startActivity(getIntent(mContext, position));
            }
        });
    }

    private Intent getIntent(Context context, int position) {
        ExploreCoach.CoachBean bean = getData().get(position);
        return HomepageActivity.newIntent(bean.getId(), bean.getNickname(), bean.getHeadPhotoUrl());
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreCoach.CoachBean item) {
        // The distance label is visible only when the raw distance is non-empty and not the
        // literal "0", and gone otherwise. Its text is still set from the formatted value in both
        // cases.
        helper.setText(R.id.tv_nickname, item.getNickname())
                .setGone(R.id.tv_distance, !TextUtils.isEmpty(item.getDistance()) &&
                        !"0".equals(item.getDistance()))
                .setText(R.id.tv_distance, item.getDistanceHandled());
        ImageLoader.get(mContext).displayAvatar(item.getHeadPhotoUrl(), helper.getView(R.id.iv_avatar));
    }
}
