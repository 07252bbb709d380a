/*
 * Binds explore-list coach rows: an avatar, a name, optional store and distance labels, and a
 * wrapping tag list parsed from a comma-separated mark string. Tapping a row opens the coach
 * homepage for that coach's id. Row views are recycled, so convert rebuilds the tag list and its
 * adapter on every bind but adds the tag spacing decoration only once per RecyclerView.
 */
package live.joinfit.main.adapter.v2.explore;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.telbelix.base.util.DisplayUtils;
import com.telbelix.base.util.ResUtils;

import java.util.ArrayList;
import java.util.List;

import live.joinfit.main.R;
import live.joinfit.main.adapter.v2.train.TrainerTagAdapter;
import live.joinfit.main.entity.ExploreCoach;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.ui.v2.train.coach.CoachHomepageActivity;
import live.joinfit.main.util.ImageLoader;

public class ExploreTrainerAdapter extends BaseQuickAdapter<ExploreCoach.CoachBean, BaseViewHolder> {

    public ExploreTrainerAdapter() {
        super(R.layout.item_explore_trainer);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem yields null for a position outside the data, so this check stops a stale
                // click from crashing.
                ExploreCoach.CoachBean item = getItem(position);
                if (item != null) {
                    mContext.startActivity(CoachHomepageActivity.newIntent(item.getId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, ExploreCoach.CoachBean item) {
        // Center-crop runs before the 4dp rounding, so the corners are cut on the final cropped
        // bitmap rather than on the source image.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DisplayUtils.dp2px(4))));
        ImageLoader.get(mContext).displayImage(item.getHeadPhotoUrl(), (ImageView) helper.getView(R.id.iv_trainer_avatar), requestOptions);
        // setGone shows a view only when its flag is true. The store label shows when a store name
        // exists. The distance label shows unless the raw distance is empty or exactly "0", so a
        // value such as "0.0" still shows. Visibility checks the raw distance, while the text uses
        // the handled one.
        helper.setText(R.id.tv_trainer_name, item.getNickname())
                .setGone(R.id.tv_trainer_store, !TextUtils.isEmpty(item.getStoreName()))
                .setText(R.id.tv_trainer_store, item.getStoreName())
                .setGone(R.id.tv_trainer_distance, !TextUtils.isEmpty(item.getDistance()) && !"0".equals(item.getDistance()))
                .setText(R.id.tv_trainer_distance, item.getDistanceHandled());
        RecyclerView rvTag = helper.getView(R.id.rv_trainer_tag);
        TrainerTagAdapter adapter = new TrainerTagAdapter();
        List<TagList.TagBean> list = new ArrayList<>();
        // For example, mark "yoga,boxing" yields two tags. split drops trailing empty pieces but
        // keeps inner ones, so "a,,b" gives an empty middle tag.
        if(!TextUtils.isEmpty(item.getMark())) {
            for(String mark : item.getMark().split(",")) {
                TagList.TagBean t = new TagList.TagBean();
                t.setLabel(mark);
                list.add(t);
            }
        }
        adapter.setNewData(list);
        rvTag.setLayoutManager(new FlexboxLayoutManager(mContext));
        rvTag.setAdapter(adapter);
        // Without this guard, each rebind of a recycled row would stack another decoration and
        // widen the spacing.
        if (rvTag.getItemDecorationCount() == 0) {
            FlexboxItemDecoration itemDecoration = new FlexboxItemDecoration(mContext);
            itemDecoration.setDrawable(ResUtils.getDrawable(R.drawable.divider_transparent));
            itemDecoration.setOrientation(FlexboxItemDecoration.BOTH);
            rvTag.addItemDecoration(itemDecoration);
        }
     }


}
