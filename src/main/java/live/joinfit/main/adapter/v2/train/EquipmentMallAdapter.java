/*
 * Lists equipment for sale with image, name and formatted price, and opens the equipment detail
 * page by its id when a cell is tapped. Cells are filled in convert, and the click handler is set
 * once in the constructor.
 */
package live.joinfit.main.adapter.v2.train;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

import live.joinfit.main.R;
import live.joinfit.main.entity.v2.equipment.EquipmentDetail;
import live.joinfit.main.ui.v2.train.equipment.EquipmentDetailActivity;
import live.joinfit.main.util.ImageLoader;

public class EquipmentMallAdapter extends BaseQuickAdapter<EquipmentDetail, BaseViewHolder> {
    /**
     * One formatter shared by all instances: it prefixes the currency sign and always keeps two
     * decimals, so a price of 12.5 shows as "￥12.50" and 0 as "￥0.00".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("￥0.00");

    public EquipmentMallAdapter() {
        super(R.layout.item_equipment_mall);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EquipmentDetail item = getItem(position);
                // The item is null when the position no longer maps to the data; then nothing
                // opens.
                if (item != null) {
                    mContext.startActivity(EquipmentDetailActivity
                            .newIntent(item.getEquipmentId()));
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, EquipmentDetail item) {
        ImageLoader.get(mContext).displayCenterCropImage(
                item.getImageUrl(),
                helper.getView(R.id.iv_equipment_avatar)
        );
        helper.setText(R.id.tv_equipment_name, item.getName())
                .setText(R.id.tv_equipment_price, DECIMAL_FORMAT.format(item.getPrice()));
    }
}
