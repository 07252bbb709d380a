/*
 * Binds recommended coaches into rows that each hold two nested lists: wrapping tags parsed from
 * the coach's comma-separated mark, and a horizontal list of the coach's programs. Every bind
 * builds fresh inner adapters and layout managers, while item decorations and the empty-program
 * placeholder stay on the recycled inner RecyclerViews so they are created once per view. Tapping
 * a row opens the coach homepage by coach id.
 */
package com.velrinex.main.adapter.v2.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.velrinex.main.R;
import com.velrinex.main.entity.ExploreCoach;
import com.velrinex.main.entity.v2.TagList;
import com.velrinex.main.ui.v2.train.coach.CoachHomepageActivity;
import com.velrinex.main.util.ImageLoader;
import com.velrinex.main.util.WidgetUtils;
import com.velrinex.main.widget.LinearSpaceItemDecoration;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainRecommendTrainerAdapter extends BaseQuickAdapter<ExploreCoach.CoachBean, BaseViewHolder> {

    public TrainRecommendTrainerAdapter() {
        super(R.layout.item_train_v2_trainer);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExploreCoach.CoachBean item = getItem(position);
                // A null item means no data at that position, so nothing opens.
                if (item != null) {
                    mContext.startActivity(CoachHomepageActivity.newIntent(item.getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreCoach.CoachBean item) {
        // The crop fills the target before rounding, so the corners are rounded on the cropped
        // bounds; 4dp is converted to pixels for the current screen density.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(4))));

        ImageLoader.get(mContext).displayImage(item.getHeadPhotoUrl(), helper.<ImageView>getView(R.id.iv_trainer_avatar),
                requestOptions);
        helper.setText(R.id.tv_trainer_name, item.getNickname())
                .setText(R.id.tv_trainer_description, item.getComments());

        RecyclerView rvTag = helper.getView(R.id.rv_trainer_tag);
        TrainerTagAdapter tagAdapter = new TrainerTagAdapter();
        List<TagList.TagBean> tagList = new ArrayList<>();
        // A null or empty mark yields no tags. split drops only trailing empty strings: "a,b,"
        // gives two tags, while "a,,b" gives three, the middle one with an empty label.
        if (!TextUtils.isEmpty(item.getMark())) {
            for (String tagName : item.getMark()
                    .split(",")) {
                TagList.TagBean tagBean = new TagList.TagBean();
                tagBean.setLabel(tagName);
                tagList.add(tagBean);
            }
        }
        tagAdapter.setNewData(tagList);
        // GONE removes the tag list from the row's layout when there are no tags; the else branch
        // is needed because the view may be recycled from a row that had none.
        if (tagList.size() == 0) {
            rvTag.setVisibility(View.GONE);
        } else {
            rvTag.setVisibility(View.VISIBLE);
        }
        // A new layout manager and adapter replace those left on a recycled view by an earlier
        // row.
        rvTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvTag.setAdapter(tagAdapter);
        // Decorations persist on the recycled RecyclerView across binds, so this check adds the
        // transparent divider once instead of stacking another on every bind.
        if (rvTag.getItemDecorationCount() == 0) {
            FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(mContext);
            flexboxItemDecoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
            flexboxItemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
            rvTag.addItemDecoration(flexboxItemDecoration);
        }

        RecyclerView rvTrainerPlan = helper.getView(R.id.rv_trainer_plan);
        TrainTrainerPlanAdapter trainerPlanAdapter = new TrainTrainerPlanAdapter();
        trainerPlanAdapter.setNewData(item.getPrograms());
        // When the program list is empty, a placeholder text view becomes the inner adapter's
        // empty view.
        if (CollectionUtils.isEmpty(item.getPrograms())) {
            // the empty view is cached on the RecyclerView so recycled rows reuse it
            TextView empty = (TextView) rvTrainerPlan.getTag();
            if (empty == null) {
                empty = new TextView(mContext);
                empty.setText("暂时没有训练~");
                empty.setGravity(Gravity.CENTER);
                empty.setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
                empty.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                rvTrainerPlan.setTag(empty);
            }
            // A view can have only one parent, and the cached placeholder may still sit in the
            // previous inner adapter's empty layout, so it is detached before the new adapter
            // takes it.
            WidgetUtils.removeFromParent(empty);
            trainerPlanAdapter.setEmptyView(empty);

            ViewGroup.LayoutParams params = empty.getLayoutParams();
            params.height = DisplayUtils.dp2px(86);
            empty.setLayoutParams(params);
        }

        rvTrainerPlan.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rvTrainerPlan.setAdapter(trainerPlanAdapter);
        // Same once-only guard as the tag list, so the spacing decoration of 16 is added only on
        // this view's first bind.
        if (rvTrainerPlan.getItemDecorationCount() == 0) {
            rvTrainerPlan.addItemDecoration(new LinearSpaceItemDecoration(16));
        }
    }
}
