/*
 * Binds mall commodity rows with a center-cropped image, a name, and a price shown as accumulated
 * points. Tapping a row opens the commodity detail screen and passes the id as the COMMODITY_ID
 * extra.
 */
package live.joinfit.main.adapter.v2.personal;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.text.DecimalFormat;

import live.joinfit.main.R;
import live.joinfit.main.entity.CommodityList;
import live.joinfit.main.ui.personal.mall.detail.DetailActivity;
import live.joinfit.main.util.ImageLoader;

public class MallCommodityAdapter extends BaseQuickAdapter<CommodityList.CommodityBean, BaseViewHolder> {
    /**
     * One instance is shared by all adapters. It keeps at most two decimals and drops trailing
     * zeros: 100 shows "100", 12.5 shows "12.5" and 3.456 shows "3.46".
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("0.##");

    public MallCommodityAdapter() {
        super(R.layout.item_equipment_mall);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommodityList.CommodityBean item = getItem(position);
                if (item != null) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    // The detail screen gets the id only through this key name.
                    // getData().get(position) is the same item that was already null-checked.
                    intent.putExtra("COMMODITY_ID", getData().get(position).getId());
                    mContext.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityList.CommodityBean item) {
        ImageLoader.get(mContext).displayCenterCropImage(item.getImageUrl(), (ImageView) helper.getView(R.id.iv_equipment_avatar));
        helper.setText(R.id.tv_equipment_name, item.getName())
                .setText(R.id.tv_equipment_price, DECIMAL_FORMAT.format(item.getAccumulatePoints()));
    }
}
