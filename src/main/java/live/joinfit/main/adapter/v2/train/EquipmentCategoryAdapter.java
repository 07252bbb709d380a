/*
 * Shows tag categories as circular images with labels, and opens the equipment list for a category
 * when its cell is tapped. convert fills each cell as it is bound, while the click listener,
 * registered once in the constructor, finds the tapped item by its adapter position.
 */
package live.joinfit.main.adapter.v2.train;

import android.view.View;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.TagList;
import live.joinfit.main.ui.v2.train.equipment.EquipmentByCategoryActivity;
import live.joinfit.main.util.ImageLoader;

public class EquipmentCategoryAdapter extends BaseQuickAdapter<TagList.TagBean, BaseViewHolder> {

    public EquipmentCategoryAdapter() {
        super(R.layout.item_equipment_mall_category);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the current data, so this check
                // stops a stale click from starting the activity.
                TagList.TagBean item = getItem(position);
                if (item != null) {
                    // The intent carries the tag's id and name, while the cell itself shows the
                    // label.
                    mContext.startActivity(EquipmentByCategoryActivity.newIntent(
                            item.getId(),
                            item.getName()
                    ));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, TagList.TagBean item) {
        ImageLoader.get(mContext).displayImage(
                item.getImageUrl(),
                helper.getView(R.id.iv_equipment_category_avatar),
                new RequestOptions()
                        .centerCrop()
                        .circleCrop()
        );
        helper.setText(R.id.tv_equipment_category_name, item.getLabel());
    }
}
