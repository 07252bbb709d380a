/*
 * Binds recommended trainer cards, each with a rounded photo, a name, a description, a wrapping
 * row of tags and a horizontal row of training plans. Every bind builds new child adapters and
 * layout managers for the two nested lists. State that must survive view recycling lives on the
 * views themselves: item decorations are added only once, and the empty-plan placeholder is kept
 * in the plan list's tag. Tapping a card opens the coach homepage for the trainer id.
 */
package live.joinfit.main.adapter.v2.train;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telbelix.base.util.CollectionUtils;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.ui.v2.train.coach.CoachHomepageActivity;
import live.joinfit.main.util.ImageLoader;
import live.joinfit.main.util.WidgetUtils;
import live.joinfit.main.widget.LinearSpaceItemDecoration;

public class TrainRecommendTrainerAdapter extends BaseQuickAdapter<ExploreCoach.CoachBean, BaseViewHolder> {

    public TrainRecommendTrainerAdapter() {
        super(R.layout.item_train_v2_trainer);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ExploreCoach.CoachBean item = getItem(position);
                if (item != null) {
                    mContext.startActivity(CoachHomepageActivity.newIntent(item.getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreCoach.CoachBean item) {
        // The photo is center-cropped first and then given 4dp rounded corners, so the rounding is
        // applied to the already cropped image.
        RequestOptions options = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCorners(DisplayUtils.dp2px(4))));
        ImageLoader.get(mContext).displayImage(
                item.getHeadPhotoUrl(),
                helper.getView(R.id.iv_trainer_avatar),
                options
        );
        helper.setText(R.id.tv_trainer_name, item.getNickname())
                .setText(R.id.tv_trainer_description, item.getComments());

        RecyclerView rvTrainerTag = helper.getView(R.id.rv_trainer_tag);
        TrainerTagAdapter trainerTagAdapter = new TrainerTagAdapter();
        List<TagList.TagBean> tagBeans = new ArrayList<>();
        // Tags come from one comma-separated string. For example, "yoga,boxing" becomes two tag
        // beans with only the label set, and String.split drops any trailing empty pieces.
        if (!TextUtils.isEmpty(item.getMark())) {
            String[] split = item.getMark().split(",");
            for (String s : split) {
                TagList.TagBean temp = new TagList.TagBean();
                temp.setLabel(s);
                tagBeans.add(temp);
            }
        }
        trainerTagAdapter.setNewData(tagBeans);
        // Hiding the tag list when there are no tags keeps it from taking space in the card.
        if (tagBeans.size() == 0) {
            rvTrainerTag.setVisibility(View.GONE);
        } else {
            rvTrainerTag.setVisibility(View.VISIBLE);
        }
        rvTrainerTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvTrainerTag.setAdapter(trainerTagAdapter);
        // A recycled cell keeps its decorations across binds, so checking the count stops another
        // spacing decoration from being stacked on each rebind.
        if (rvTrainerTag.getItemDecorationCount() == 0) {
            FlexboxItemDecoration decoration = new FlexboxItemDecoration(mContext);
            decoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
            decoration.setOrientation(FlexboxItemDecoration.BOTH);
            rvTrainerTag.addItemDecoration(decoration);
        }

        RecyclerView rvTrainerPlan = helper.getView(R.id.rv_trainer_plan);
        TrainTrainerPlanAdapter trainerPlanAdapter = new TrainTrainerPlanAdapter();
        trainerPlanAdapter.setNewData(item.getPrograms());
        // With no plans, the adapter shows a placeholder text view in place of the empty row.
        if (CollectionUtils.isEmpty(item.getPrograms())) {
            // the empty view is cached on the RecyclerView's tag and reused on rebind
            TextView emptyView = (TextView) rvTrainerPlan.getTag();
            // On the first bind of this view the placeholder is created with small, centered text
            // in the secondary color; later binds reuse it.
            if (emptyView == null) {
                emptyView = new TextView(mContext);
                emptyView.setText("暂时没有训练~");
                emptyView.setGravity(Gravity.CENTER);
                emptyView.setTextColor(ResUtils.getColor(R.color.colorFontSecondary));
                emptyView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                rvTrainerPlan.setTag(emptyView);
            }
            // The cached view may still be attached to the empty container of an adapter from an
            // earlier bind. A view that has a parent cannot be added to another, so it is detached
            // first.
            WidgetUtils.removeFromParent(emptyView);
            trainerPlanAdapter.setEmptyView(emptyView);
            // The params are read only after setEmptyView has attached the view to its container.
            // The height is then fixed at 86dp.
            ViewGroup.LayoutParams parentLayoutParams = emptyView.getLayoutParams();
            parentLayoutParams.height = DisplayUtils.dp2px(86);
            emptyView.setLayoutParams(parentLayoutParams);
        }
        rvTrainerPlan.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL,
                false));
        rvTrainerPlan.setAdapter(trainerPlanAdapter);
        // This follows the same once-only rule as the tag list: a spacing of 16 between plan cells
        // is added on the first bind only.
        if (rvTrainerPlan.getItemDecorationCount() == 0) {
            rvTrainerPlan.addItemDecoration(new LinearSpaceItemDecoration(16));
        }
    }
}
