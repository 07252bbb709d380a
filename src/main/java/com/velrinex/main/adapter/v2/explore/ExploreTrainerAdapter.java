/*
 * Binds coach entries to explore list rows and opens a coach's homepage on tap. Each bind loads a
 * rounded avatar and shows the store and distance only when they carry a value. It also rebuilds a
 * nested flexbox tag list from the coach's comma-joined mark string. Rows are recycled, so the
 * nested list gets a new adapter and layout manager on every bind, while its spacing decoration is
 * added only once.
 */
package com.velrinex.main.adapter.v2.explore;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.adapter.v2.train.TrainerTagAdapter;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.ImageLoader;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class ExploreTrainerAdapter extends BaseQuickAdapter<ExploreCoach.CoachBean, BaseViewHolder> {

    public ExploreTrainerAdapter() {
        super(R.layout.item_explore_trainer);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item, for a position outside the data, means nothing is opened.
                ExploreCoach.CoachBean coachBean = getItem(position);
                if (coachBean != null) {
                    mContext.startActivity(CoachHomepageActivity.newIntent(coachBean.getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ExploreCoach.CoachBean item) {
        // Center crop runs first so the image fills the view, then the corners are rounded by 4 dp
        // converted to pixels.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(4))));
        ImageLoader.get(mContext)
                .displayImage(item.getHeadPhotoUrl(), holder.getView(R.id.iv_trainer_avatar), options);

        // Store shows when its name is non-empty; distance shows only when the raw value is
        // non-empty and not the string "0", while its text comes from getDistanceHandled.
        holder.setText(R.id.tv_trainer_name, item.getNickname())
                .setGone(R.id.tv_trainer_store, !TextUtils.isEmpty(item.getStoreName()))
                .setText(R.id.tv_trainer_store, item.getStoreName())
                .setGone(R.id.tv_trainer_distance, !TextUtils.isEmpty(item.getDistance()) && !"0".equals(item.getDistance()))
                .setText(R.id.tv_trainer_distance, item.getDistanceHandled());

        RecyclerView rvTrainerTag = holder.getView(R.id.rv_trainer_tag);

        final TrainerTagAdapter tagAdapter = new TrainerTagAdapter();

        List<TagList.TagBean> tagList = new ArrayList<>();

        // Tags come as a comma-separated string
        if (!TextUtils.isEmpty(item.getMark())) {
            // String.split keeps inner empty parts but drops trailing ones, so "yoga,,core,"
            // yields yoga, an empty label and core.
            for (String tag : item.getMark().split(",")) {
                TagList.TagBean tagBean = new TagList.TagBean();
                tagBean.setLabel(tag);
                tagList.add(tagBean);
            }
        }

        // An empty list is still set when mark is empty, so a recycled row does not keep the
        // previous coach's tags.
        tagAdapter.setNewData(tagList);

        rvTrainerTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvTrainerTag.setAdapter(tagAdapter);
        // Without this check, each rebind of a recycled view would add another decoration and
        // stack the gaps.
        if (rvTrainerTag.getItemDecorationCount() == 0) {
            FlexboxItemDecoration decoration = new FlexboxItemDecoration(mContext);
            decoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
            decoration.setOrientation(FlexboxItemDecoration.HORIZONTAL | FlexboxItemDecoration.VERTICAL);
            rvTrainerTag.addItemDecoration(decoration);
        }
    }
}
