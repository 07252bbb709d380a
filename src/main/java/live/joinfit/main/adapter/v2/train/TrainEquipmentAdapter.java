/*
 * Shows equipment as image-only cells; unlike the mall list, it binds neither name nor price.
 * Tapping a cell opens the equipment detail page for the item's equipment id.
 */
package live.joinfit.main.adapter.v2.train;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.ui.v2.train.equipment.EquipmentDetailActivity;
import live.joinfit.main.util.ImageLoader;

public class TrainEquipmentAdapter extends BaseQuickAdapter<EquipmentDetail, BaseViewHolder> {

    public TrainEquipmentAdapter() {
        super(R.layout.item_train_v2_equipment);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item means the position is outside the current data, so the click is
                // ignored.
                EquipmentDetail item = getItem(position);
                if (item != null) {
                    mContext.startActivity(EquipmentDetailActivity
                            .newIntent(item.getEquipmentId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentDetail item) {
        // The image is center-cropped to fill the avatar view.
        ImageLoader.get(mContext).displayCenterCropImage(
                item.getImageUrl(),
                helper.getView(R.id.iv_equipment_avatar)
        );
    }
}
